/*
 * Feeds department lists, from the full load or a name search, to the view. On a pick it appends
 * the department name to the static ReportTargetActivity.pag array, which the target screen also
 * reads, and then closes.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.ui.DailyWork.ReportTargetActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.SectionPresenter;
import tw.pelrolio.android.ui.DailyWork.view.SectionView;

/**
 * 选部门作汇报对象：选中的部门名加入 ReportTargetActivity.pag（已有的不重复），然后返回
 */
public class SectionPresenterImpl implements SectionPresenter {
    private final SectionView view;

    public SectionPresenterImpl(SectionView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListView();
        view.initAsk();
    }

    @Override
    public void onSectionsLoaded(List<SectionBean> sections) {
        // A null list shows as empty, and the view is never told that more items follow.
        view.setList(sections == null ? new ArrayList<SectionBean>() : sections, false);
    }

    @Override
    public void onSearchResult(List<SectionBean> sections) {
        onSectionsLoaded(sections);
    }

    @Override
    public void onSectionSelected(SectionBean section) {
        // pag is copied into a growable list and a new array is written back, so {"A","B"} plus
        // "C" becomes {"A","B","C"}. Picking "B" again only shows the message and keeps this
        // screen open.
        List<String> targets = new ArrayList<>(Arrays.asList(ReportTargetActivity.pag));
        if (targets.contains(section.getDepName())) {
            view.showMsg("已是汇报对象");
            return;
        }
        targets.add(section.getDepName());
        ReportTargetActivity.pag = targets.toArray(new String[0]);
        view.finish();
    }
}
