package tw.pelrolio.android.adapter.green;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.inspection.StandardGroupAdapter;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;

/**
 * 绿化点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class StandardAdapter extends StandardGroupAdapter<GreenStandard> {
    private final OnStandardClickListener listener;
    private final GreenBeanModel model = new GreenBeanModel();

    public StandardAdapter(Context context, OnStandardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setData(List<GreenStandard> standards) {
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

    public List<GreenStandard> getData() {
        return allStandards();
    }

    /** True when there is at least one standard and every one is ticked. */
    public boolean isAllSelected() {
        return allTicked();
    }

    public void setAllSelected(boolean selected) {
        tickAll(selected);
    }

    /** Gives the ticked standards the result ("合格" / "不合格"). */
    public void setAllResult(String result) {
        giveResult(result);
    }

    @Override
    protected void onTicked(List<GreenStandard> standards) {
        listener.onClick(standards);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.navigateToGuide(standardId);
    }

    @Override
    protected void onRiskLevelChosen(List<GreenStandard> group) {
        listener.refreshStandards(group);
    }

    @Override
    protected void saveStandard(GreenStandard standard) {
        model.updateTaskStandard(standard);
    }

    public interface OnStandardClickListener {
        void onClick(List<GreenStandard> list);

        void navigateToGuide(String standardId);

        void refreshStandards(List<GreenStandard> standards);
    }
}
