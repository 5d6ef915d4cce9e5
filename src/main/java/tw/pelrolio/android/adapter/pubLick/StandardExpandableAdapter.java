package tw.pelrolio.android.adapter.pubLick;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.inspection.StandardGroupAdapter;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;

/**
 * 公区巡查点位的检查标准：按检查对象分组，可勾选（扫码后）、批量判合格/不合格，不合格项可选风险等级
 * （计分任务时），点结果看检查指引。
 */
public class StandardExpandableAdapter extends StandardGroupAdapter<PublicStandard> {
    private final OnStandardClickListener listener;
    private final PubLickBeanModel model = new PubLickBeanModel();

    public StandardExpandableAdapter(Context context, OnStandardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Groups the standards by object name; standards without a name are left out, and ticks are cleared. */
    public void setStandardList(List<PublicStandard> standards) {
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

    public List<PublicStandard> getStandardList() {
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
    protected void onTicked(List<PublicStandard> standards) {
        listener.onClick(standards);
    }

    @Override
    protected void openGuide(String standardId) {
        listener.startInspectionGuide(standardId);
    }

    @Override
    protected void onRiskLevelChosen(List<PublicStandard> group) {
        listener.onStandardSelected(group);
    }

    @Override
    protected void saveStandard(PublicStandard standard) {
        model.updateTaskStandard(standard);
    }

    public interface OnStandardClickListener {
        void onClick(List<PublicStandard> list);

        void startInspectionGuide(String code);

        void onStandardSelected(List<PublicStandard> list);
    }
}
