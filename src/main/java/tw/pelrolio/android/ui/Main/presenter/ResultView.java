/*
 * Contract for the profile page presenter. Changing the avatar is a chain of steps: chooseHeadImg
 * picks an image, onActivityResult receives it, submitHeadImg sends the uploaded address, and
 * updateHeadImg stores it once the change is accepted.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

/**
 * “我的”页面的 presenter
 */
public interface ResultView {

    /**
     * 注册点击事件，显示用户信息
     */
    void init();

    /**
     * 没有待上传的任务时注销登录
     */
    void checkUploadTasks();

    /**
     * 选择头像
     */
    void chooseHeadImg();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 头像已上传，提交修改
     */
    void submitHeadImg(String headImg);

    /**
     * 修改已提交，保存新头像
     */
    void updateHeadImg(String headImg);

    /**
     * 打开用户中心的某一页
     */
    void openUserCenter(String title);
}
