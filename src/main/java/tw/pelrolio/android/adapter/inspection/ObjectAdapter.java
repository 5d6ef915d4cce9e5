package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/**
 * A point's check standards grouped by inspected object. While editing is allowed, a tap on a
 * standard selects it; the selection lives in the standards themselves (isChecked) and is
 * reported with the whole list. An object row shows whether all its standards are selected; a
 * tap on a standard's text opens its guide.
 */
public class ObjectAdapter extends BaseExpandableListAdapter {

    public interface ObjectAdapterListener {
        void onClick(List<TaskStandard> standards);

        void openStandardGuide(String standardId);

        void setStandards(List<TaskStandard> standards);

        void submitStandard(TaskStandard standard);
    }

    private final Context context;
    private final ObjectAdapterListener listener;
    private final List<TaskStandard> standards = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private final Map<String, List<TaskStandard>> children = new LinkedHashMap<>();
    private boolean normal;
    private boolean offline;
    private boolean black;

    public ObjectAdapter(Context context, ObjectAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<TaskStandard> list) {
        standards.clear();
        groups.clear();
        children.clear();
        if (list != null) {
            for (TaskStandard standard : list) {
                if (standard == null) continue;
                standards.add(standard);
                String name = standard.getObjName() == null ? "" : standard.getObjName();
                if (!children.containsKey(name)) {
                    groups.add(name);
                    children.put(name, new ArrayList<TaskStandard>());
                }
                children.get(name).add(standard);
            }
        }
        notifyDataSetChanged();
    }

    /** Whether the standards may be selected (the point is scanned or needs no scan). */
    public void setNormal(boolean normal) {
        this.normal = normal;
        notifyDataSetChanged();
    }

    /** Special (server) mode: results are sent at once instead of stored. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** Whether each standard shows its deductions. */
    public void setBlack(boolean black) {
        this.black = black;
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        for (TaskStandard standard : standards) {
            if (!standard.getIsDiscard() && !standard.isChecked()) return false;
        }
        return !standards.isEmpty();
    }

    public void setAllSelected(boolean selected) {
        for (TaskStandard standard : standards) {
            if (!standard.getIsDiscard()) standard.setChecked(selected);
        }
        notifyDataSetChanged();
        listener.onClick(standards);
    }

    /**
     * Gives the selected standards the chosen result ("正常" or "不正常"), so that the whole list
     * read through getSelected shows it, and lets the host recount the deductions.
     */
    public void setCheckState(String state) {
        if (offline) {
            for (TaskStandard standard : standards) {
                if (standard.isChecked() && !standard.getIsDiscard()) standard.setTaskResult(state);
            }
            listener.setStandards(standards);
        }
    }

    /** The whole list; the selected ones are marked checked. */
    public List<TaskStandard> getSelected() {
        return standards;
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false);
        final List<TaskStandard> list = children.get(groups.get(groupPosition));
        boolean all = true;
        for (TaskStandard standard : list) {
            if (!standard.getIsDiscard() && !standard.isChecked()) all = false;
        }
        ((CheckBox) view.findViewById(R.id.cb_row)).setChecked(all);
        ((TextView) view.findViewById(R.id.tv_row_title)).setText(groups.get(groupPosition));
        view.findViewById(R.id.tv_row_info).setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false);
        final TaskStandard standard = (TaskStandard) getChild(groupPosition, childPosition);
        CheckBox check = view.findViewById(R.id.cb_row);
        check.setChecked(standard.isChecked());
        check.setEnabled(normal && !standard.getIsDiscard());
        TextView title = view.findViewById(R.id.tv_row_title);
        title.setText(standard.getCheckStandard());
        TextView info = view.findViewById(R.id.tv_row_info);
        info.setVisibility(View.VISIBLE);
        String result = standard.getTaskResult() == null ? "" : standard.getTaskResult();
        info.setText(black ? result + " 扣分:" + (standard.getUnqualifiedDeduction() + standard.getRiskDeduction()) : result);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openStandardGuide(standard.getStandardId());
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!normal || standard.getIsDiscard()) return;
                standard.setChecked(!standard.isChecked());
                notifyDataSetChanged();
                listener.onClick(standards);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
