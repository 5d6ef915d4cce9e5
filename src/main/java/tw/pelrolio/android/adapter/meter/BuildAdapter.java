/*
 * Feeds a list widget with one row per building, each showing the building name in the
 * item_meter_build_select layout with its download label hidden. The caller replaces the whole
 * list through setBuilds, which triggers a redraw. getView reuses recycled rows through a
 * BaseViewHolder tag that carries the row's binding.
 */
package tw.pelrolio.android.adapter.meter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding;

public class BuildAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null after construction or setBuilds, so getCount and getBuild can use it directly.
     */
    private List<BuildBean> builds;

    public BuildAdapter(Context context) {
        this.context = context;
        builds = new ArrayList<>();
    }

    public void setBuilds(List<BuildBean> builds) {
        // A null argument becomes an empty list. A non-null list is stored as passed, so later
        // changes the caller makes to it appear at the next redraw.
        this.builds = builds == null ? new ArrayList<BuildBean>() : builds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return builds.size();
    }

    public BuildBean getBuild(int position) {
        return builds.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBuild(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMeterBuildSelectBinding binding;
        // New rows store a holder with their binding as the view tag, and recycled rows read it
        // back. Every convertView passed in must therefore have come from this branch.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meter_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemMeterBuildSelectBinding) holder.getBinding();
        }

        BuildBean buildBean = builds.get(position);
        if (buildBean != null) {
            binding.tvDownload.setVisibility(View.GONE);
            binding.tvName.setText(buildBean.getBuildName());
        }
        // Applies the binding changes at once, so a reused row shows this building before it is
        // returned.
        binding.executePendingBindings();
        return convertView;
    }
}
