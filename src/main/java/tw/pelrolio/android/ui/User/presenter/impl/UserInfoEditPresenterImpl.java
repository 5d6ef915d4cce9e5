/*
 * Backs the profile-edit screen with user data from the SessionManager singleton. init sets up the
 * view and shows the stored user name. A picked image path is kept and handed to the view for
 * clipping. The gender from setGender is held until saveUserInfo passes it, with the edited fields
 * and the stored mobile number, to the view's save call.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.User.contract.UserInfoView;
import tw.pelrolio.android.ui.User.presenter.UserInfoEditPresenter;

/**
 * P层实现
 */

public class UserInfoEditPresenterImpl implements UserInfoEditPresenter {

    private UserInfoView view;
    private UserInfo userInfo;
    private UserRepository sessionManager;
    /**
     * Set only when the picker returns exactly one path; otherwise it keeps any earlier value.
     */
    private String headImagePath;
    /**
     * Defaults to 0 until setGender is called, and that value is what saveUserInfo sends.
     */
    private int gender;

    public UserInfoEditPresenterImpl(UserInfoView view) {
        this.view = view;
        sessionManager = SessionManager.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        this.loadUserInfo();
    }

    private void loadUserInfo() {
        // Keeps the profile in a field; with no stored profile the name text is left unchanged.
        userInfo = sessionManager.getUserInfo();
        if (userInfo != null) {
            view.setTvNickNaemText(userInfo.getUserName());
        }
    }

    @Override
    public void changeHeadImg() {
        view.changeHeadImg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9 is handled; a cancelled or data-less result is ignored without a
        // message.
        switch (requestCode) {
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> selectedList = data.getStringArrayListExtra("select_result");
                    // Exactly one selected path is required; an empty list, or two or more paths,
                    // shows the failure message.
                    if (selectedList != null && selectedList.size() == 1) {
                        headImagePath = selectedList.get(0);
                        view.clipHeadImg(headImagePath);
                    } else {
                        view.showMsg("选择图片失败!");
                    }
                }
                break;
        }
    }

    @Override
    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public void saveUserInfo(String userName, String homeTownVal, String birthdayVal) {
        // The profile is read fresh from the session; with no stored profile nothing is saved.
        UserInfo user = sessionManager.getUserInfo();
        if (user != null) {
            view.getSave(user.getMobileTel(), userName, gender, homeTownVal, birthdayVal);
        }
    }

}
