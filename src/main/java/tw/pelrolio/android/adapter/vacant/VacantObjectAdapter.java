package tw.pelrolio.android.adapter.vacant;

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
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;

/**
 * A vacant room's check items grouped by object (ObjName). While the room may be checked
 * (setExpand), a tap on an item selects it (the selection lives in the items, isChecked) and the
 * whole list is reported; a tap on an item's text opens its standard guide; in score mode
 * (setShowForm) a long press sends that one item on its own.
 */
public class VacantObjectAdapter extends BaseExpandableListAdapter {

    public interface VacantObjectClickListener {
        void onClick(List<VacantObjectBean> data);

        void openGuidePage(String standardId);

        void showList(List<VacantObjectBean> data);

        void onObjectClick(VacantObjectBean objectBean);
    }

    private final Context context;
    private final VacantObjectClickListener listener;
    private final List<VacantObjectBean> data = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private final Map<String, List<VacantObjectBean>> children = new LinkedHashMap<>();
    private boolean editable;
    private boolean scanMode;

    public VacantObjectAdapter(Context context, VacantObjectClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<VacantObjectBean> list) {
        data.clear();
        groups.clear();
        children.clear();
        if (list != null) {
            for (VacantObjectBean bean : list) {
                if (bean == null) continue;
                data.add(bean);
                String name = bean.getObjName() == null ? "" : bean.getObjName();
                if (!children.containsKey(name)) {
                    groups.add(name);
                    children.put(name, new ArrayList<VacantObjectBean>());
                }
                children.get(name).add(bean);
            }
        }
        notifyDataSetChanged();
        listener.showList(data);
    }

    public List<VacantObjectBean> getSelectedList() {
        return data;
    }

    public void setExpand(boolean expand) {
        this.editable = expand;
        notifyDataSetChanged();
    }

    public void setShowForm(boolean showForm) {
        this.scanMode = showForm;
    }

    public boolean isAllSelected() {
        for (VacantObjectBean bean : data) {
            if (!bean.isChecked()) return false;
        }
        return !data.isEmpty();
    }

    public void setAllSelected(boolean selected) {
        for (VacantObjectBean bean : data) {
            bean.setChecked(selected);
        }
        notifyDataSetChanged();
        listener.onClick(data);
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
        for (VacantObjectBean bean : children.get(groups.get(groupPosition))) {
            if (!bean.isChecked()) all = false;
        }
        ((CheckBox) view.findViewById(R.id.cb_row)).setChecked(all);
        ((TextView) view.findViewById(R.id.tv_row_title)).setText(groups.get(groupPosition));
        view.findViewById(R.id.tv_row_info).setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false);
        final VacantObjectBean bean = (VacantObjectBean) getChild(groupPosition, childPosition);
        CheckBox check = view.findViewById(R.id.cb_row);
        check.setChecked(bean.isChecked());
        check.setEnabled(editable);
        TextView title = view.findViewById(R.id.tv_row_title);
        title.setText(bean.getCheckStandard());
        TextView info = view.findViewById(R.id.tv_row_info);
        info.setVisibility(View.VISIBLE);
        info.setText(bean.getTaskResult() == null ? "" : bean.getTaskResult());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openGuidePage(bean.getStandardId());
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) return;
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
                listener.onClick(data);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editable || !scanMode) return false;
                listener.onObjectClick(bean);
                return true;
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
