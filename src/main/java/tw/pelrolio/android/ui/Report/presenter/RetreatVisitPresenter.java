package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;

public interface RetreatVisitPresenter {
    void initData(Intent intent);
    void loadVisitList();
    void showList(List<RetreatVisitBean> items);
}
