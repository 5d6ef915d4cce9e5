package tw.pelrolio.android.adapter.ambient;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.inspection.StandardGroupAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;

/**
 * 环境保洁点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class AmbientStandardAdapter extends StandardGroupAdapter<AmbientStandard> {
    private final OnStandardClickListener listener;
    private final AmbientBeanModel model = new AmbientBeanModel();

    public AmbientStandardAdapter(Context context, OnStandardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setData(List<AmbientStandard> standards) {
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

    public List<AmbientStandard> getData() {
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
    public void setAllResults(String result) {
        giveResult(result);
    }

    @Override
    protected void onTicked(List<AmbientStandard> standards) {
        listener.onClick(standards);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openGuide(standardId);
    }

    @Override
    protected void onRiskLevelChosen(List<AmbientStandard> group) {
        listener.appendStandards(group);
    }

    @Override
    protected void saveStandard(AmbientStandard standard) {
        model.updateTaskStandard(standard);
    }

    public interface OnStandardClickListener {
        void onClick(List<AmbientStandard> list);

        void openGuide(String standardId);

        void appendStandards(List<AmbientStandard> standards);
    }
}
