/*
 * Declares the view and presenter for a form that edits one rectification record: problem type,
 * object name, description, cause, duty and reform units, completion time and a photo list. The
 * view has a setter for each field and opens option dialogs once the presenter holds problem
 * types, causes or units. Photos move through camera, gallery and picture-editing calls before
 * saveForm takes the entered content.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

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

        /**
         * type is an int code that tells the selection screen which kind of choice to offer.
         */
        void toSelectView(int type);

        void showTypeDialog(List<ProblemTypeBean> problemTypeBeans);

        void showCauseDialog(List<LineRoomCause> lineRoomCauseList);

        void showUnitDialog(List<CommonUnitBean> commonUnits);

        void toPictureEditView(String edit);

        void toCameraView(int i);
    }

    public interface RectifyEditPresenter {
        void takePhoto();

        void handleIntent(Intent intent);

        void selectUnit(int unitType);

        /**
         * setUnitOptions, setCauseOptions and setProblemTypes hand option lists to the presenter;
         * they pair with showUnitDialog, showCauseDialog and showTypeDialog on the view.
         */
        void setUnitOptions(List<CommonUnitBean> commonUnits);

        /**
         * addPicture takes a path plus a date string, while removePicture takes only the path, so
         * the path alone identifies a photo to remove.
         */
        void addPicture(String path, String date);

        void setCauseOptions(List<LineRoomCause> lineRoomCauseList);

        void removePicture(String path);

        /**
         * openCamera and openGallery both carry a requestCode.
         */
        void openCamera(int requestCode);

        void selectQuestionType();

        void selectCause();

        void setProblemTypes(List<ProblemTypeBean> problemTypeBeans);

        void onPictureTaken(String path);

        void saveForm(String content);

        void openGallery(int requestCode);
    }
}
