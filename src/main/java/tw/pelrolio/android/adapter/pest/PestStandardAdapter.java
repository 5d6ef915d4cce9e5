package tw.pelrolio.android.adapter.pest;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.inspection.StandardGroupAdapter;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;

/**
 * 消杀点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class PestStandardAdapter extends StandardGroupAdapter<PestStandard> {
    private final PestStandardAdapterListener listener;
    private final PestBeanModel model = new PestBeanModel();

    public PestStandardAdapter(Context context, PestStandardAdapterListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setList(List<PestStandard> standards) {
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

    public List<PestStandard> getStandards() {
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
    public void setCheckedResult(String result) {
        giveResult(result);
    }

    @Override
    protected void onTicked(List<PestStandard> standards) {
        listener.onClick(standards);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.openGuide(standardId);
    }

    @Override
    protected void onRiskLevelChosen(List<PestStandard> group) {
        listener.submitStandards(group);
    }

    @Override
    protected void saveStandard(PestStandard standard) {
        model.updateTaskStandard(standard);
    }

    public interface PestStandardAdapterListener {
        void onClick(List<PestStandard> list);

        void openGuide(String standardId);

        void submitStandards(List<PestStandard> standards);
    }
}
