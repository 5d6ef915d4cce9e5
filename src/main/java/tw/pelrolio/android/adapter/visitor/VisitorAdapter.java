/*
 * Shows visitor records, one item_cancel_record row per VisitorBean, with the inviter's name and
 * mobile, the actual visit date and the verification state. setVisitors replaces the list and
 * addVisitors appends to it. Both treat null as empty and redraw the whole list.
 */
package tw.pelrolio.android.adapter.visitor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemCancelRecordBinding;
import tw.pelrolio.android.bean.Visitor.VisitorBean;

/**
 * 取消记录适配器
 */

public class VisitorAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Keeps the reference from setVisitors, so addVisitors appends into that same caller-supplied
     * list object.
     */
    private List<VisitorBean> visitors;

    private final LayoutInflater inflater;

    public VisitorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        visitors = new ArrayList<>();
    }

    public void setVisitors(List<VisitorBean> visitors) {
        this.visitors = visitors == null ? new ArrayList<>() : visitors;
        notifyDataSetChanged();
    }

    /**
     * A null argument appends nothing but still triggers a full refresh.
     */
    public void addVisitors(List<VisitorBean> visitors) {
        visitors = visitors == null ? new ArrayList<>() : visitors;
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCancelRecordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cancel_record, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemCancelRecordBinding binding = holder.getBinding();
        VisitorBean visitorBean = visitors.get(position);
        if (visitorBean != null) {
            binding.tvInvitorName.setText(visitorBean.getInvitorName());
            binding.tvInvitorMobile.setText(visitorBean.getInvitorMobile());
            binding.tvVisitDate.setText(visitorBean.getActualVisitDate());
            binding.tvVerifyState.setText(visitorBean.getVerifyState());
        }
    }

    @Override
    public int getItemCount() {
        // Never null: the list starts empty, setVisitors replaces null with an empty list, and
        // addVisitors never reassigns it.
        return visitors.size();
    }
}
