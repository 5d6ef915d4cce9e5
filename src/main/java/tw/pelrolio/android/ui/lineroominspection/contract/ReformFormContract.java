/*
 * Declares the view and presenter of a reform form. The view shows question type, object, check
 * time, flow, units, completion explanation, plan, remark, degree and photos, and it can hide the
 * save area, check time, time row and camera button. The presenter takes the launch intent and
 * photo additions and removals from the camera or gallery. It also receives text typed for the
 * explanation, remark and plan fields.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReformFormContract {
    interface ReformFormView extends BaseHostDelegate {
        void initActionBar(String unitName);

        void initRecycleView();

        void setTvQuestionTypeText(String questionType);

        void setTvObjectNameText(String objectName);

        void setTvCheckTimeText(String checkTime);

        void setFlowText(String flowText);

        void setTvDutyUnitText(String dutyUnit);

        void setTvCompleteExplainText(String explain);

        void setTvReformUnitText( String reformUnit);

        void setTvCompleteTimeText( String completeTime);

        void setTvPlanDataText( String planData);

        void setTvRemarkText( String remark);

        void setEdFollowText(String followText);

        void setTvDegreeText( String degreeText);

        void setList(List<String> photoList);

        /**
         * Each visibility method here takes a View visibility constant.
         */
        void setLlSaveVisible(int visible);

        void setTvCheckTimeVisible(int visible);

        void setLlTimeVisible(int visible);

        void setBtnCameraVisible(int visible);

        /**
         * Switches whether the flow field can be edited.
         */
        void setEdFlowEnable(boolean isNeedClose);

        void exit();

        void initListener();

        void toCameraView(int i);

        void toPictureEditView(String edit);

        void toSelectView(int i);

        void showDialog();
    }

    interface ReformFormPresenter {
        void takePhoto();

        void handleIntent(Intent intent);

        /**
         * onPictureAdded takes only a path, while addPicture also carries a date string.
         */
        void onPictureAdded(String path);

        void addPicture(String path, String date);

        void openCamera(int requestCode);

        void showInputDialog();

        void removePicture(String path);

        void openGallery(int requestCode);

        /**
         * Each callback carries the typed text for one field, matching setTvCompleteExplainText,
         * setTvRemarkText and setTvPlanDataText on the view.
         */
        void onExplainEntered(String text);

        void onRemarkEntered(String text);

        void onPlanEntered(String text);
    }
}
