/*
 * Lets the user edit their profile: head image, gender, birthday, nickname and phone. onCreate
 * inflates the layout, creates UserInfoEditPresenterImpl with this activity as its view and calls
 * init. Tapping the head image goes through presenter.changeHeadImg to this activity's
 * changeHeadImg, which opens the image picker. The picker's result returns through
 * onActivityResult to the presenter. The save button passes the trimmed nickname, phone and
 * birthday text to presenter.saveUserInfo. getSave then sends saveBindUserInfo with gender and
 * address as well, and finishes the screen on success.
 */
package tw.pelrolio.android.ui.User;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityAlterUserBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.User.contract.UserInfoView;
import tw.pelrolio.android.ui.User.presenter.UserInfoEditPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.UserInfoEditPresenterImpl;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 个人信息修改
 */
@Instrumented
public class AlterUserActivity extends BaseActivity implements UserInfoView {

    /**
     * Receives every user action from the listeners below and decides which view method to call
     * back.
     */
    private UserInfoEditPresenter presenter;
    private ActivityAlterUserBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.init, because initActionBar and initListener
        // read their widgets through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_user);
        presenter = new UserInfoEditPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("个人中心");
    }

    @Override
    public void initListener() {

        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AlterUserActivity.class);
                presenter.changeHeadImg();
            }
        });
        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the male button maps to 0. Every other id maps to 1, including -1, which
                // the RadioGroup reports when the selection is cleared.
                if (checkedId == binding.rbMale.getId()) {
                    presenter.setGender(0);
                } else {
                    presenter.setGender(1);
                }
            }
        });
        binding.tvBirthday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AlterUserActivity.class);
                // The dialog writes the chosen date into tvBirthday in the "yyyy年MM月dd日" pattern.
                // That displayed text is what the save button later sends as the birthday.
                new DatePickDialogView(AlterUserActivity.this)
                        .dateTimePicKDialog(binding.tvBirthday, true, false, "yyyy年MM月dd日", 1916)
                        .show();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AlterUserActivity.class);
                // Gender and address are not passed here. The presenter supplies them when it
                // calls getSave.
                presenter.saveUserInfo(
                        binding.etNickName.getText().toString().trim(),
                        binding.etPhone.getText().toString().trim(),
                        binding.tvBirthday.getText().toString().trim()
                );
            }
        });
    }

    @Override
    public void changeHeadImg() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 1);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // The picker's result comes back with request code 9 through onActivityResult below, which
        // passes it to the presenter.
        startActivityForResult(intent, 9);
    }

    @Override
    public void clipHeadImg(String headHttpUrl) {
    }

    @Override
    public void getSave(final String nickName, String phone, int gender, String birthday, String address) {
        addRequest(PropertyRequests.saveBindUserInfo(nickName, phone, gender, birthday, address), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // The result is cast to String; onUserSaved ignores it and only shows a fixed
                // message before finishing.
                onUserSaved((String) result);
            }

            protected void onUserSaved(String result) {
                showMsg("更新用户资料成功");
                finish();
            }

            @Override
            protected void onFailure(Throwable e, boolean handledByHttpStatus, String message) {
                // Every failure shows the observer's message, whether or not the HTTP status
                // handled it.
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvNickNaemText(String name) {
        // The presenter can pre-fill the nickname field through this method.
        binding.etNickName.setText(name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AlterUserActivity.class);
        // The method returns true for every item, so no item reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then every result is forwarded to the presenter whatever its request
        // code.
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
