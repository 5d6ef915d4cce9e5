/*
 * Declares the profile-edit presenter: setup, gender choice, image-picker result handling,
 * head-image change, and saving the edited fields.
 */
package tw.pelrolio.android.ui.User.presenter;

import android.content.Intent;

/**
 * P层接口
 */

public interface UserInfoEditPresenter {

    void init();

    void setGender(int gender);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void saveUserInfo(String userName, String homeTownVal, String birthdayVal);

    void changeHeadImg();
}
