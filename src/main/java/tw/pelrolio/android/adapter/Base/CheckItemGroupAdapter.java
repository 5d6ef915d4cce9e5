package tw.pelrolio.android.adapter.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Base.CheckItem;

/**
 * Check items grouped by object (ObjName). A group row shows whether all its items are selected.
 * While editable, a tap on an item selects it (the selection lives in the items, isChecked) and
 * the whole list is reported; a tap on an item's text opens its standard guide. Where the list
 * sends single items, a long press in scan mode sends that one item. Excluded items can't be
 * selected and don't count for "all selected".
 *
 * @param <T> the item
 */
public abstract class CheckItemGroupAdapter<T extends CheckItem> extends BaseExpandableListAdapter {

    private final Context context;
    private final boolean sendsItems;
    private final List<T> items = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private final Map<String, List<T>> children = new LinkedHashMap<>();
    private boolean editable;
    private boolean scanMode;

    /**
     * @param sendsItems whether a long press sends one item (submit); without it rows take no long press
     */
    protected CheckItemGroupAdapter(Context context, boolean sendsItems) {
        this.context = context;
        this.sendsItems = sendsItems;
    }

    /** Reports the whole list after the selection changed. */
    protected abstract void onSelect(List<T> items);

    /** Opens an item's standard guide. */
    protected abstract void openGuide(String standardId);

    /** Sends one item on its own (long press in scan mode). */
    protected void submit(T item) {
    }

    /** Whether an item is left out of the selection. */
    protected boolean isExcluded(T item) {
        return false;
    }

    /** The text under an item, from its result ("" for none). */
    protected String infoText(T item, String result) {
        return result;
    }

    /** Takes the items (nulls dropped) and groups them by object. */
    protected void group(List<T> list) {
        items.clear();
        groups.clear();
        children.clear();
        if (list != null) {
            for (T item : list) {
                if (item == null) continue;
                items.add(item);
                String name = item.getObjName() == null ? "" : item.getObjName();
                if (!children.containsKey(name)) {
                    groups.add(name);
                    children.put(name, new ArrayList<T>());
                }
                children.get(name).add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** The whole list; the selected ones are marked checked. */
    protected List<T> getItems() {
        return items;
    }

    /** Whether the items may be selected. */
    protected void setEditableState(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    protected void setScanState(boolean scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAllSelected() {
        for (T item : items) {
            if (!isExcluded(item) && !item.isChecked()) return false;
        }
        return !items.isEmpty();
    }

    public void setAllSelected(boolean selected) {
        for (T item : items) {
            if (!isExcluded(item)) item.setChecked(selected);
        }
        notifyDataSetChanged();
        onSelect(items);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false);
        boolean all = true;
        for (T item : children.get(groups.get(groupPosition))) {
            if (!isExcluded(item) && !item.isChecked()) all = false;
        }
        ((CheckBox) view.findViewById(R.id.cb_row)).setChecked(all);
        ((TextView) view.findViewById(R.id.tv_row_title)).setText(groups.get(groupPosition));
        view.findViewById(R.id.tv_row_info).setVisibility(View.GONE);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false);
        final T item = (T) getChild(groupPosition, childPosition);
        CheckBox check = view.findViewById(R.id.cb_row);
        check.setChecked(item.isChecked());
        check.setEnabled(editable && !isExcluded(item));
        TextView title = view.findViewById(R.id.tv_row_title);
        title.setText(item.getCheckStandard());
        TextView info = view.findViewById(R.id.tv_row_info);
        info.setVisibility(View.VISIBLE);
        info.setText(infoText(item, item.getTaskResult() == null ? "" : item.getTaskResult()));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGuide(item.getStandardId());
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable || isExcluded(item)) return;
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
                onSelect(items);
            }
        });
        if (sendsItems) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!editable || !scanMode) return false;
                    submit(item);
                    return true;
                }
            });
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
