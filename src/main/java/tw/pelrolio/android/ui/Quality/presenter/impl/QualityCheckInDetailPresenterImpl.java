/*
 * Shows one check-in record passed in the Intent and deletes it on request. init copies the stored
 * fields to the view, then looks up the record's task so that the delete button appears only while
 * that task exists and its register state is unset. delete relies on init having set the record.
 * Success closes the screen; failure shows a message and keeps the screen open.
 */
package tw.pelrolio.android.ui.Quality.presenter.impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckInDetailPresenter;
import tw.pelrolio.android.ui.Quality.view.TaskDetailView;

public class QualityCheckInDetailPresenterImpl implements QualityCheckInDetailPresenter {
    private final TaskDetailView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private QualityCheckIn checkIn;

    public QualityCheckInDetailPresenterImpl(TaskDetailView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        // Read before anything else, because every setter below and delete use it.
        checkIn = (QualityCheckIn) intent.getSerializableExtra(QualityCheckInDetailActivity.param);
        view.initActionBar();
        view.setTvTaskType(checkIn.getProblemType());
        view.setTvTaskPoints(checkIn.getPointNames());
        view.setTvTaskSampleText(checkIn.getSample());
        view.setTvTaskCheck(checkIn.getCheckContent());
        view.setTvTaskConclusion(checkIn.getConclusion());
        view.setTvTaskAdvice(checkIn.getAdvice());
        view.setTvTaskPerson(checkIn.getUserName());
        view.setTvTaskTerm(checkIn.getTerm());
        view.setTvTaskPenalty(checkIn.getPenalty());
        view.setTvTaskPenaltyPerson(checkIn.getPenaltyUserName());
        QualityCheck check = repository.findCheck(checkIn.getTaskId());
        // A missing task or a set register state hides delete, so records of registered tasks can
        // only be viewed here.
        view.setBtnDelVisible(check != null && !check.isTaskRegisterState() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void delete() {
        // The repository's boolean decides the message and whether the screen closes.
        if (repository.deleteCheckIn(checkIn)) {
            view.showMsg("已删除");
            view.exit();
        } else {
            view.showMsg("删除失败");
        }
    }
}
