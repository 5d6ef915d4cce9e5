/*
 * Lists PurposeBean names as tappable item_select rows and narrows them by name prefix.
 * setPurposes stores two lists: items, which is what the adapter shows, and allPurposes, the full
 * set. filterByName filters from allPurposes and restores it when the filter is blank. A tap on a
 * row's text passes that row's bean to the listener, which the constructor takes as a
 * ReportLyLcActivity.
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
import tw.pelrolio.android.databinding.ItemSelectBinding;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.ui.Report.ReportLyLcActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Description: 用途
 */
public class PurposeAdapter extends BaseAdapter {
    private Context context;
    private List<PurposeBean> items;
    private List<PurposeBean> allPurposes;
    private ItemClickListener listener;

    /**
     * Assigning the activity to an ItemClickListener field compiles only because
     * ReportLyLcActivity implements that interface.
     */
    public PurposeAdapter(Context context, ReportLyLcActivity listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.allPurposes = new ArrayList<>();
    }

    public void setPurposes(List<PurposeBean> items, List<PurposeBean> allPurposes) {
        this.items = items == null ? new ArrayList<PurposeBean>() : items;
        // allPurposes is stored as given, without the null fallback used for items.
        this.allPurposes = allPurposes;
        this.notifyDataSetChanged();
    }

    /**
     * 接口回调，用来监听点击事件
     */
    public interface ItemClickListener {
        void onclick(PurposeBean purpose);
    }

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemSelectBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_select,
                    viewGroup, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) view.getTag();
            binding = (ItemSelectBinding) holder.getBinding();
        }

        // Final so the click listener created below sends this row's bean, not whatever sits at
        // this position later.
        final PurposeBean purpose = items.get(i);
        if (purpose != null) {
            binding.textView.setText(purpose.getName());
            binding.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PurposeAdapter.class);
                    listener.onclick(purpose);
                }
            });
        }
        return view;
    }

    public void filterByName(String filterName) {
        if (CommonUtils.isBlank(filterName)) {
            // A blank filter shows the full list again, and items then refers to the same list
            // object as allPurposes.
            items = allPurposes;
        } else {
            List<PurposeBean> list = new ArrayList<>();
            for (PurposeBean bean : allPurposes) {
                // The prefix match is case-sensitive and exact. With names Water pipe, Wall and
                // Door, filter Wa keeps the first two and wa keeps none.
                if (bean.getName().startsWith(filterName)) {
                    list.add(bean);
                }
            }
            items = list;
        }
        this.notifyDataSetChanged();
    }
}
