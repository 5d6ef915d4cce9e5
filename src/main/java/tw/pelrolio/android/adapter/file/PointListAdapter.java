/*
 * A multi-select list of points. all holds a copy of the points, shown holds the name-filtered
 * subset, and selectedIds holds the ids of the selected points. Because selection is kept by id,
 * apart from shown, filtering never drops it. getSelected walks all, so it returns hidden points
 * that are selected, in their order in all. Tapping a row toggles its id and updates that row's
 * checkmark directly, without refreshing the list.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/** 多选点位的列表：点一行切换选中；filter 按点位名过滤，选中的点位不受过滤影响 */
public class PointListAdapter extends BaseAdapter {
    private final Context context;
    private List<QualityDetailPoint> all = new ArrayList<>();
    private final List<QualityDetailPoint> shown = new ArrayList<>();
    /**
     * Ids are compared with equals; a point whose id is missing from this list counts as
     * unselected.
     */
    private final List<String> selectedIds = new ArrayList<>();

    public PointListAdapter(Context context, List<QualityDetailPoint> points, List<QualityDetailPoint> checked) {
        this.context = context;
        setList(points, checked);
    }

    public void setList(List<QualityDetailPoint> points, List<QualityDetailPoint> checked) {
        // points and checked must both be non-null; a null list throws NullPointerException here
        // or in the loop below.
        all = new ArrayList<>(points);
        selectedIds.clear();
        // Ids from checked that match no point in points stay in selectedIds, but getSelected
        // never returns them, because it walks all.
        for (QualityDetailPoint point : checked) {
            selectedIds.add(point.getPointId());
        }
        filter("");
    }

    public void filter(String keyword) {
        shown.clear();
        for (QualityDetailPoint point : all) {
            // A case-sensitive substring match; the empty keyword shows every point whose name is
            // not null.
            if (point.getPointName() != null && point.getPointName().contains(keyword)) {
                shown.add(point);
            }
        }
        notifyDataSetChanged();
    }

    public List<QualityDetailPoint> getSelected() {
        List<QualityDetailPoint> selected = new ArrayList<>();
        for (QualityDetailPoint point : all) {
            // Results follow the order of all, not the order of taps. Points that share a selected
            // id are all returned.
            if (selectedIds.contains(point.getPointId())) {
                selected.add(point);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        final QualityDetailPoint point = shown.get(position);
        final CheckedTextView text = (CheckedTextView) convertView;
        text.setText(point.getPointName());
        text.setChecked(selectedIds.contains(point.getPointId()));
        // The listener is replaced on every getView, because a recycled convertView may now show a
        // different point.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was not selected, and the id is then added,
                // which makes a toggle. For example, with [A] selected, tapping A leaves [], and
                // tapping B then gives [B].
                if (!selectedIds.remove(point.getPointId())) {
                    selectedIds.add(point.getPointId());
                }
                // Only this row's view is updated; the list itself is not refreshed.
                text.setChecked(selectedIds.contains(point.getPointId()));
            }
        });
        return convertView;
    }
}
