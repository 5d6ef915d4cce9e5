package tw.pelrolio.android.adapter.decorate;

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
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;

/**
 * A renovation room's check items grouped by decoration object (ObjName). While editable, a tap
 * on an item selects it (the selection lives in the items, isChecked) and the whole list is
 * reported; a tap on an item's text opens its standard guide; in scan mode a long press sends
 * that one item as failed.
 */
public class ObjectExpandableAdapter extends BaseExpandableListAdapter {

    public interface ObjectAdapterListener {
        void onClick(List<DecorateObjectBean> data);

        void openGuide(String standardId);

        void updateObjects(List<DecorateObjectBean> data);

        void submitObject(DecorateObjectBean objectBean);
    }

    private final Context context;
    private final ObjectAdapterListener listener;
    private final List<DecorateObjectBean> data = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private final Map<String, List<DecorateObjectBean>> children = new LinkedHashMap<>();
    private boolean editable;
    private boolean scanMode;

    public ObjectExpandableAdapter(Context context, ObjectAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<DecorateObjectBean> list) {
        data.clear();
        groups.clear();
        children.clear();
        if (list != null) {
            for (DecorateObjectBean bean : list) {
                if (bean == null) continue;
                data.add(bean);
                String name = bean.getObjName() == null ? "" : bean.getObjName();
                if (!children.containsKey(name)) {
                    groups.add(name);
                    children.put(name, new ArrayList<DecorateObjectBean>());
                }
                children.get(name).add(bean);
            }
        }
        notifyDataSetChanged();
        listener.updateObjects(data);
    }

    public List<DecorateObjectBean> getData() {
        return data;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setScanMode(boolean scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAllSelected() {
        for (DecorateObjectBean bean : data) {
            if (!bean.isChecked()) return false;
        }
        return !data.isEmpty();
    }

    public void setAllSelected(boolean selected) {
        for (DecorateObjectBean bean : data) {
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
        for (DecorateObjectBean bean : children.get(groups.get(groupPosition))) {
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
        final DecorateObjectBean bean = (DecorateObjectBean) getChild(groupPosition, childPosition);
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
                listener.openGuide(bean.getStandardId());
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
                listener.submitObject(bean);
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
