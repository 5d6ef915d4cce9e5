package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保点详情Contract
 */

public interface SecurePointDetailContract {

    /**
     * 安保点详情View接口
     */
    interface DetailView extends BaseHostDelegate {
        /**
         * 初始化列表
         */
        void initView();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 显示安保点数据
         * @param secureBeanPoint 安保点列表
         */
        void showPoints(List<SecurePoint> secureBeanPoint);

        /**
         * 显示完成点位确认框
         * @param pointName 点位名称
         */
        void showCompleteDialog(String pointName);

        /**
         * 打开图片编辑页面
         * @param path 图片路径
         * @param pointName 点位名称
         */
        void openPictureEditor(String path, String pointName);

        /**
         * 打开报事页面
         * @param regionalId 区域ID
         * @param regionalPlace 区域位置
         * @param planFile 照片路径
         * @param planContent 报事内容
         * @param taskId 任务ID
         * @param pointId 点位ID
         * @param spaceId 空间ID
         */
        void openReport(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId);

        /**
         * 设置空视图可见性
         */
        void setEmptyVisibility(int visibility);

        /**
         * 打开扫码页面
         */
        void openScanner(int requestCode);

        /**
         * 退出页面
         */
        void exit();

        /**
         * 显示图片类型选择框
         */
        void showPhotoTypeDialog();

        /**
         * 打开相机
         */
        void openCamera(int requestCode);

        /**
         * 打开安保点页面
         * @param taskId 任务ID
         * @param pointId 点位ID
         * @param secureBean 安保点
         * @param isScan 是否已扫描
         */
        void openPoint(String taskId, String pointId, SecurePoint secureBean, boolean isScan);

        /**
         * 刷新计划详情
         */
        void refreshPlanDetail();

        /**
         * 显示不合格项过多的提示
         */
        void showUnqualifiedDialog();

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);

        /**
         * Restated from BaseHostDelegate for the same reason. Declaring it here adds no second
         * contract, so one implementation answers calls made through DetailView or through the
         * base type.
         */
        @Override
        void showMsg(String message);
    }

    /**
     * 安保点详情Presenter接口
     */
    interface DetailPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 加载点位列表
         */
        void loadPoints();

        /**
         * 确认完成点位
         */
        void confirmComplete();

        /**
         * 开始报事
         */
        void startReport(String remark);

        /**
         * 拍照完成
         */
        void onPhotoTaken(String path);

        /**
         * 添加事件
         */
        void addIncident(PointIncident bean);

        /**
         * 扫描安保点
         */
        void scanPoint(SecurePoint point);

        /**
         * 打开安保点
         */
        void openPoint(SecurePoint point);

        /**
         * 请求扫码
         */
        void requestScan(int requestCode);

        /**
         * 设置图片类型
         */
        void setPhotoLabel(String label);

        /**
         * 保存笔记
         */
        void saveNote(String remark);

        /**
         * 添加图片
         */
        void addPhoto(String path, String time);

        /**
         * 报事
         */
        void reportIncident(SecurePoint point);

        /**
         * 拍照
         */
        void takePhoto(SecurePoint point);

        /**
         * 完成安保点
         */
        void completePoint(SecurePoint point);

        /**
         * 处理扫码结果
         */
        void onScanResult(String content, boolean checked);
    }
}
