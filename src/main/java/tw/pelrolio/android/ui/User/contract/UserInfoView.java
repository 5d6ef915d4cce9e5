/*
 * Contract for a profile-editing screen: changing and cropping the head image, showing the
 * nickname, saving profile fields and showing messages.
 */
package tw.pelrolio.android.ui.User.contract;

public interface UserInfoView {
    void changeHeadImg();
    void initActionBar();
    void initListener();
    void setTvNickNaemText(String nickName);
    void clipHeadImg(String destPath);
    void getSave(String head_img,String nick_name,int sex,String birthday,String email);
    void showMsg(String msg);
}
