package tw.pelrolio.android.adapter.trash;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.inspection.StandardGroupAdapter;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;

/**
 * 垃圾清运点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class StandardAdapter extends StandardGroupAdapter<TrashStandard> {
    private final StandardClickListener listener;
    private final TrashBeanModel model = new TrashBeanModel();

    public StandardAdapter(Context context, StandardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setList(List<TrashStandard> standards) {
        putStandards(standards);
    }

    /** True once the point is scanned: only then can standards be ticked. */
    public void setPointScanned(boolean scanned) {
        setScanned(scanned);
    }

    /** True for a scored task: failed standards then offer a risk level. */
    public void setTaskScored(boolean scored) {
        setScored(scored);
    }

    public List<TrashStandard> getList() {
        return allStandards();
    }

    /** True when there is at least one standard and every one is ticked. */
    public boolean isSelectAll() {
        return allTicked();
    }

    public void setSelectAll(boolean selected) {
        tickAll(selected);
    }

    /** Gives the ticked standards the result ("合格" / "不合格"). */
    public void setResult(String result) {
        giveResult(result);
    }

    @Override
    protected void onTicked(List<TrashStandard> standards) {
        listener.onClick(standards);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openGuideActivity(standardId);
    }

    @Override
    protected void onRiskLevelChosen(List<TrashStandard> group) {
        listener.submitStandards(group);
    }

    @Override
    protected void saveStandard(TrashStandard standard) {
        model.updateTaskStandard(standard);
    }

    public interface StandardClickListener {
        void onClick(List<TrashStandard> list);

        void openGuideActivity(String standardId);

        void submitStandards(List<TrashStandard> standards);
    }
}
