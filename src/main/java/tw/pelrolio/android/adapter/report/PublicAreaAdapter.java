/*
 * List adapter that shows public areas by their regional place name and filters them by a place
 * substring. setAreas stores the given list as both the source and the shown rows, and
 * filterByPlace rebuilds the shown rows from that source.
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
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.databinding.ItemSelectAreaNameBinding;
import tw.pelrolio.android.util.CommonUtils;

public class PublicAreaAdapter extends BaseAdapter {

    private Context context;
    private List<ReportPublicAreaBean> allAreas;
    private List<ReportPublicAreaBean> displayedAreas;

    public PublicAreaAdapter(Context context) {
        this.context = context;
        // The shown list starts empty so the count is zero before setAreas; the full list is set
        // only by setAreas.
        displayedAreas = new ArrayList<>();
    }

    public void setAreas(List<ReportPublicAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        // Source and shown rows are the same list until a filter is applied.
        allAreas = areas;
        displayedAreas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayedAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item ID is the row's position in the shown list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        ItemSelectAreaNameBinding binding;
        // The binding is kept inside a BaseViewHolder in the view's tag and recovered from it when
        // a row is reused.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_area_name, parent, false);
            viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
            binding = (ItemSelectAreaNameBinding) viewHolder.getBinding();
        }

        ReportPublicAreaBean area = displayedAreas.get(position);
        if (area != null) {
            binding.tvAreaName.setText(area.getRegionalPlace());
        }

        return convertView;
    }

    /**
     * Reads the list given to setAreas. A blank place shows all areas again; otherwise only areas
     * whose place contains the text are kept, in original order.
     */
    public void filterByPlace(String place) {
        List<ReportPublicAreaBean> areas = new ArrayList<>();
        if (CommonUtils.isBlank(place)) {
            areas = allAreas;
        } else {
            for (ReportPublicAreaBean area : allAreas) {
                if (area.getRegionalPlace().contains(place)) {
                    areas.add(area);
                }
            }
        }
        displayedAreas = areas;
        notifyDataSetChanged();
    }
}
