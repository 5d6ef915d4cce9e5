/*
 * Lists the main technical parameters of a piece of equipment as name and value pairs, one row per
 * MainTechnicalParametersBean with no labels added. The list is set by the constructor or replaced
 * by setList, which copies it and redraws. Rows take no clicks.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备主要技术参数列表：名称和值。
 */
public class TechnicalParametersAdapter extends RecyclerView.Adapter<TechnicalParametersAdapter.Holder> {
    private Context context;
    private List<MainTechnicalParametersBean> items = new ArrayList<>();

    public TechnicalParametersAdapter(Context context, List<MainTechnicalParametersBean> items) {
        this.context = context;
        // Keeps a non-null list as given; null leaves the empty default, so getItemCount is 0.
        if (items != null) {
            this.items = items;
        }
    }

    /** 换成新的列表（null 为空） */
    public void setList(List<MainTechnicalParametersBean> list) {
        // Passing null clears all rows.
        items = list == null ? new ArrayList<MainTechnicalParametersBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_technical_parameter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MainTechnicalParametersBean item = items.get(position);
        TextView[] texts = holder.texts;
        // No label is prefixed, so a blank name or value leaves that text empty.
        texts[0].setText(CommonUtils.isBlank(item.getParameterName()) ? "" : item.getParameterName());
        texts[1].setText(CommonUtils.isBlank(item.getParameterValue()) ? "" : item.getParameterValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // Index 0 is the name view and index 1 is the value view.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_parameter_name), (TextView) itemView.findViewById(R.id.tv_parameter_value)};
        }
    }
}
