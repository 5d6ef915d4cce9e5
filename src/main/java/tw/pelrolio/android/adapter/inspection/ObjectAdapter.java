package tw.pelrolio.android.adapter.inspection;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.CheckItemGroupAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/**
 * A point's check standards grouped by inspected object. While editing is allowed, a tap on a
 * standard selects it; the selection lives in the standards themselves (isChecked) and is
 * reported with the whole list. An object row shows whether all its standards are selected; a
 * tap on a standard's text opens its guide.
 */
public class ObjectAdapter extends CheckItemGroupAdapter<TaskStandard> {

    public interface ObjectAdapterListener {
        void onClick(List<TaskStandard> standards);

        void openStandardGuide(String standardId);

        void setStandards(List<TaskStandard> standards);

        void submitStandard(TaskStandard standard);
    }

    private final ObjectAdapterListener listener;
    private boolean offline;
    private boolean black;

    public ObjectAdapter(Context context, ObjectAdapterListener listener) {
        super(context, false);
        this.listener = listener;
    }

    public void setList(List<TaskStandard> list) {
        group(list);
    }

    /** Whether the standards may be selected (the point is scanned or needs no scan). */
    public void setNormal(boolean normal) {
        setEditableState(normal);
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

    /**
     * Gives the selected standards the chosen result ("正常" or "不正常"), so that the whole list
     * read through getSelected shows it, and lets the host recount the deductions.
     */
    public void setCheckState(String state) {
        if (offline) {
            for (TaskStandard standard : getItems()) {
                if (standard.isChecked() && !standard.getIsDiscard()) standard.setTaskResult(state);
            }
            listener.setStandards(getItems());
        }
    }

    /** The whole list; the selected ones are marked checked. */
    public List<TaskStandard> getSelected() {
        return getItems();
    }

    @Override
    protected void onSelect(List<TaskStandard> items) {
        listener.onClick(items);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openStandardGuide(standardId);
    }

    /** Discarded standards can't be selected. */
    @Override
    protected boolean isExcluded(TaskStandard standard) {
        return standard.getIsDiscard();
    }

    @Override
    protected String infoText(TaskStandard standard, String result) {
        return black ? result + " 扣分:" + (standard.getUnqualifiedDeduction() + standard.getRiskDeduction()) : result;
    }
}
