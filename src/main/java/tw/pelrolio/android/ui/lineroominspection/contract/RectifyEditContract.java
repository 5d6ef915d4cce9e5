package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Rectify edit form: text fields, three pick-lists (type, cause, unit) and a photo list.
 */
public interface RectifyEditContract {
    public interface RectifyEditView extends BaseHostDelegate {
        void setList(List<String> photoList);

        void setTvQuestionTypeText(String type);

        void setTvObjectNameText(String name);

        void setEdQueryText(String desc);

        void setTvCauseText(String cause);

        void setTvDutyUnitText(String duty);

        void setTvReformUnitText(String reformUnit);

        void setTvCompleteTimeText(String completeTime);

        void exit();

        void initActionBar();

        void initListener();

        void initRecycleView();

        void toSelectView(int type);

        void showTypeDialog(List<ProblemTypeBean> problemTypeBeans);

        void showCauseDialog(List<LineRoomCause> lineRoomCauseList);

        void showUnitDialog(List<CommonUnitBean> commonUnits);

        void toPictureEditView(String edit);

        void toCameraView(int i);
    }

    public interface RectifyEditPresenter {
        void openPicker();

        /**
         * Only the result Intent arrives, with no request or result code, so the presenter cannot
         * tell from these which picker returned or whether it was cancelled.
         */
        void handleActivityResult(Intent data);

        void onPhotoSelected(int itemPosition);

        void setUnitOptions(List<CommonUnitBean> commonUnits);

        void pickDutyUnit(String title, String unitName);

        void setCauseOptions(List<LineRoomCause> lineRoomCauseList);

        void onCompleteTimeSet(String time);

        /**
         * index refers to the photo list last passed to setList.
         */
        void removePhoto(int index);

        void saveForm();

        void resetForm();

        void setProblemTypes(List<ProblemTypeBean> problemTypeBeans);

        void onPictureTaken(String path);

        void setDescription(String content);

        /**
         * position indexes the list given to setCauseOptions.
         */
        void onCauseSelected(int position);
    }
}
