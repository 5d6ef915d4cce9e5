/*
 * Lists meter areas as text rows and narrows them by a search string. allAreas is the last list
 * handed in, and areas is what the rows show: either that same list or a filtered copy built by
 * filter. setAreas and resetAreas both point the two fields at one list and redraw, which clears
 * any filter. filter always scans allAreas, never the shown list.
 */
package tw.pelrolio.android.adapter.meter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.util.CommonUtils;

public class MeterAreaAdapter extends BaseAdapter {
    private Context context;
    private List<MeterAreaBean> areas;
    /**
     * filter never changes this list; it builds a fresh one instead, so a blank query can restore
     * the full list.
     */
    private List<MeterAreaBean> allAreas;

    public MeterAreaAdapter(Context context) {
        this.context = context;
        areas = new ArrayList<>();
        // Both fields start as the same empty list, so filtering before any set call yields no
        // rows.
        allAreas = areas;
    }

    public void setAreas(List<MeterAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        this.allAreas = areas;
        this.areas = areas;
        notifyDataSetChanged();
    }

    /**
     * Does exactly what setAreas does.
     */
    public void resetAreas(List<MeterAreaBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        this.allAreas = rooms;
        this.areas = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty, otherwise the size of the
        // shown list.
        return CommonUtils.isListEmpty(areas) ? 0 : areas.size();
    }

    public MeterAreaBean getArea(int position) {
        // Returns null for an empty list instead of indexing it. For a non-empty list, an
        // out-of-range position still throws.
        return CommonUtils.isListEmpty(areas) ? null : areas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeterAreaHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root view's layout parameters from item_room_item
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_item, null);
            holder = new MeterAreaHolder();
            // xUtils fills the holder's label field from the view with id tv_text.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MeterAreaHolder) convertView.getTag();
        }

        // Indexes the shown list, so positions follow the current filter.
        MeterAreaBean bean = areas.get(position);
        if (bean != null) {
            String text = "";
            // Maps the meter type to a one-character label: 1 is water, 2 is electricity, 3 is
            // gas, and any other value gets the "other" label.
            switch (bean.getMeterType()) {
                case 1:
                    text = "水";
                    break;
                case 2:
                    text = "电";
                    break;
                case 3:
                    text = "气";
                    break;
                default:
                    text = "其他";
                    break;
            }
            // Appends the sign in full-width brackets, then the name. For example, type 2 with
            // sign A01 and name Main gives 电（A01）Main.
            text += "（"+bean.getMeterSign()+"）"+bean.getMeterName();
            holder.label.setText(text);
        }
        return convertView;
    }

    static class MeterAreaHolder {
        @ViewInject(R.id.tv_text)
        public TextView label;
    }

    /**
     * Blank input restores the full list. Otherwise a row stays if the input is a case-sensitive
     * substring of its meter sign or meter name. The scan runs over the full list, so each call
     * starts from all areas.
     */
    public void filter(String input) {
        List<MeterAreaBean> filterMeterAreaBeans = new ArrayList<>();
        if (CommonUtils.isBlank(input)) {
            areas = allAreas;
        } else {
            for (MeterAreaBean bean : allAreas) {
                if (bean.getMeterSign().contains(input) || bean.getMeterName().contains(input)) {
                    filterMeterAreaBeans.add(bean);
                }
            }
            areas = filterMeterAreaBeans;
        }
        notifyDataSetChanged();
    }
}
