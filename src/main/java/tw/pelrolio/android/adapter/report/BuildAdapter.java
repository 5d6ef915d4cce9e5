/*
 * Feeds a list of BuildBean entries to an AdapterView, showing each entry's building name in a row
 * inflated from item_report_build_select. setBuilds replaces the backing list and redraws. getView
 * recycles rows by storing each row's data binding in a BaseViewHolder set as the view's tag.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ItemReportBuildSelectBinding;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.BuildBean;

/**
 * Description: 楼栋 适配器
 */
public class BuildAdapter extends BaseAdapter {
    private Context context;
    private List<BuildBean> builds;

    public BuildAdapter(Context context) {
        this.context = context;
        this.builds = new ArrayList<>();
    }

    public void setBuilds(List<BuildBean> builds) {
        // A null list becomes an empty one, so getCount and getView never see null. A non-null
        // list is kept by reference, not copied.
        this.builds = builds == null ? new ArrayList<BuildBean>() : builds;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return builds.size();
    }

    @Override
    public Object getItem(int i) {
        return getBuild(i);
    }

    public BuildBean getBuild(int i) {
        return builds.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so a row's id changes whenever setBuilds reorders the data.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        ItemReportBuildSelectBinding binding;
        // A null view means a new row: it is inflated and tagged with its holder, so the else
        // branch can pull the binding back out when the row is recycled.
        if (view == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_report_build_select,
                    viewGroup, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) view.getTag();
            binding = (ItemReportBuildSelectBinding) holder.getBinding();
        }

        BuildBean build = builds.get(i);
        if (build != null) {
            binding.nameView.setText(build.getBuildName());
        }
        // Applies pending binding changes now rather than on the next frame, so the row is
        // measured with its new text.
        binding.executePendingBindings();
        return view;
    }
}
