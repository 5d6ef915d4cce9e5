/*
 * Declares the view and presenter contract for the screen that adds or edits a single inspection
 * entry. The presenter reads the launching Intent in handleIntent and loads data. The view offers
 * setters for text fields, pictures, score limits, check states and button visibility, plus
 * navigation to selection, camera, type and picture screens. User-entered position, coordinates,
 * content and measures go back through the presenter's update and save methods.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface InspectionAddContract {

    interface InspectionAddView extends BaseHostDelegate {
        // 初始化
        void initActionBar();

        void initListener();

        void initRecycleView();

        void exit();

        void toSelectView(int mapType);

        void toCameraView(int cameraType);

        void toSelectType(List<QuestionTypeBean> typeList);

        void toPictureView(String picUrl);

        void setTvTypeText(String typeName);

        void setTvContentText(String content);

        void setEdContentText(String questionInstructions);

        void setEdRequireText(String content);

        void setEdSiteText(String content);

        void setTvDateText(String questionCreateTime);

        void setTvUpdateVisible(int updateVisible);

        void setTvDeleteVisible(int deleteVisible);

        void setImageList(List<String> picList);

        /**
         * Bounds the score input by a minimum and a maximum, and also passes the standard score
         * for the item.
         */
        void setEdScoreLimit(float min, float max, float standardScore);

        /**
         * Takes a float rather than a boolean, so the implementation decides how that value maps
         * to enabled or disabled.
         */
        void setEdScoreEnable(float enable);

        void setState1Checked(boolean checked);

        void setState2Checked(boolean checked);

        void setTvTitleText(String title);

        void setTvSaveVisible(int saveVisible);
    }

    interface InspectionAddPresenter {

        // 加载数据
        void loadData();

        // 数据初始化
        void handleIntent(Intent intent);

        void selectImage(int cameraType);

        /**
         * Takes the same five text fields as saveDetail, so both can be fed from one read of the
         * form.
         */
        void updateDetail(String position, String coord, String coordStr, String content, String upMeasures);

        void setQuestionTypes(List<QuestionTypeBean> items);

        void requestType(String typeName);

        /**
         * Pictures are removed by the same string key that setImageList and toPictureView work
         * with.
         */
        void removePicture(String pictureKey);

        void deleteItem();

        void loadItemAt(int position);

        void saveDetail(String position, String coord, String coordStr, String content, String upMeasures);

        /**
         * The score arrives as raw text, so parsing and range checks belong to the presenter.
         */
        void saveScore(String score, String upMeasures);

        void saveItem(String upMeasures);

    }

}
