/*
 * A ListView adapter that shows ascription names and can narrow them by name prefix.
 * setAscriptions supplies two lists: the rows to show and a full list that filter searches. filter
 * rebuilds the shown rows from that full list and refreshes the view. Each row binds the
 * item_select layout through data binding, and a tap on the name passes that row's bean to the
 * listener.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.databinding.ItemSelectBinding;
import tw.pelrolio.android.util.CommonUtils;

public class AscriptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows currently shown. After a blank filter this is the allAscriptions object itself; after a
     * non-blank filter it is a new subset list.
     */
    private List<AscriptionBean> ascriptions;
    private AscriptionClickListener listener;
    /**
     * Source list that filter searches. setAscriptions stores it exactly as passed, without a null
     * check.
     */
    private List<AscriptionBean> allAscriptions;

    public interface AscriptionClickListener{
        void onclick(AscriptionBean ascription);
    }

    public AscriptionAdapter(Context context, AscriptionClickListener listener) {
        this.context =context;
        this.listener = listener;
        this.ascriptions =  new ArrayList<>();
        this.allAscriptions = new ArrayList<>();
    }

    public void setAscriptions(List<AscriptionBean> ascriptions, List<AscriptionBean> allAscriptions) {
        // A null list of shown rows becomes an empty list, so getView and getItem index a real
        // list.
        this.ascriptions = ascriptions == null ? new ArrayList<AscriptionBean>() : ascriptions;
        this.allAscriptions = allAscriptions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ascriptions == null || ascriptions.size() ==0?0:ascriptions.size();
    }

    @Override
    public Object getItem(int position) {
        return ascriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemSelectBinding binding;
        // A new row inflates the layout and stores the binding in a BaseViewHolder set as the
        // view's tag. A recycled row takes the binding back from that tag and skips inflation.
        if(convertView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select,parent,false);
            BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        }else {
            BaseViewHolder viewHolder = (BaseViewHolder) convertView.getTag();
            binding = (ItemSelectBinding) viewHolder.getBinding();
        }
        final AscriptionBean ascription = ascriptions.get(position);
        // A null entry leaves the recycled row's previous text and click listener in place.
        if(ascription != null){
            binding.tvName.setText(ascription.getName());
            binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AscriptionAdapter.class);
                    listener.onclick(ascription);
                }
            });
        }
        return convertView;
    }

    /**
     * A blank string restores the full list. Otherwise the filter keeps items whose non-blank name
     * starts with str, matching case exactly: "Ea" keeps "East gate" but drops "east gate".
     */
    public void filter(String str) {
        List<AscriptionBean> ls;
        if (CommonUtils.isBlank(str)) {
            ascriptions = allAscriptions;
        } else {
            ls = new ArrayList<>();
            for (AscriptionBean item : allAscriptions) {
                if (!CommonUtils.isBlank(item.getName())&&item.getName().startsWith(str)) {
                    ls.add(item);
                }
            }
            ascriptions = ls;
        }
        notifyDataSetChanged();
    }
}
