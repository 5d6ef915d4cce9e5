/*
 * Drives the settings screen as the view half of a MinePresenter: clicks are forwarded to the
 * presenter, and the presenter calls back through the ProgressView methods to fill text, show the
 * avatar, run requests and navigate. The presenter is created in onCreateView and init runs in
 * onActivityCreated, so the binding exists before init is called. An avatar change runs
 * toImageSelector, then onActivityResult hands the result to the presenter. uploadHeadImg posts
 * the file and passes the returned value to submitHeadImg, and modifyHeadImg saves a value and
 * calls updateHeadImg on success.
 */
package tw.pelrolio.android.ui.Main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.util.Objects;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.SettingsBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.PALoginActivity;
import tw.pelrolio.android.ui.Main.contract.ProgressView;
import tw.pelrolio.android.ui.Main.presenter.ResultView;
import tw.pelrolio.android.ui.Main.presenter.MinePresenter;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Settings screen. The ProgressView callbacks fill the user fields and handle the avatar, logout and
 * user-center navigation.
 */
public class UserFragment extends BaseNewFragment implements ProgressView {
    private SettingsBinding binding;
    /**
     * Typed as ResultView though built as a MinePresenter. Every click handler and request
     * callback reaches it through this field.
     */
    private ResultView presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mian_user, container, false);
        presenter = new MinePresenter(this);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.versionText.setText("当前版本号:V " + AppUtils.getVersionName(getContext()));
        presenter.init();
    }

    /**
     * Not called from this class. It wires each settings row, and each handler reports the click
     * to CrashTrail before acting.
     */
    @Override
    public void initListener() {
        binding.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                // The picker opens only when CommonUtils.requestUploadPermissions returns true;
                // otherwise the tap does nothing further.
                if (CommonUtils.requestUploadPermissions(getActivity()))
                    presenter.chooseHeadImg();
            }
        });
        binding.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                // The three user-center rows differ only in the title string passed to
                // openUserCenter.
                presenter.openUserCenter("用户");
            }
        });
        binding.alterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                presenter.openUserCenter("密码");
            }
        });
        binding.cleanCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                presenter.openUserCenter("清理");
            }
        });

        //用户协议
        binding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                String title = "用户协议";
                // The current time is appended as a query value, so each open requests a distinct
                // URL and a cached copy is not reused.
                String url = getString(R.string.service) + "/TWInterface/user_agreement.htm?A=" + System.currentTimeMillis();
                openWebPage(title, url);
            }
        });

        binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                String title = "隐私协议";
                String url = getString(R.string.service) + "/TWInterface/property_privacy.htm?A=" + System.currentTimeMillis();
                openWebPage(title, url);
            }
        });

        binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                // Logout asks for confirmation first. Only the right button proceeds, and it calls
                // checkUploadTasks rather than going to the login screen directly.
                new CustomAlertDialog(getContext()).build().reset()
                        .setTitle("提示")
                        .setMessage("确定要退出重新登录吗")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, UserFragment.class);
                                presenter.checkUploadTasks();
                            }
                        }).show();
            }
        });
    }

    public void openWebPage(String title, String url) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the web activity if it is already on top. The title and URL are passed
        // under the keys URL_Title and Url.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("URL_Title", title);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    //对话框
    @Override
    public void showMessageDialog(String msg) {
        // requireNonNull throws a NullPointerException at once if the fragment has no activity
        // when the message arrives.
        new CustomAlertDialog(Objects.requireNonNull(getActivity())).build().reset()
                .setTitle("").setMessage(msg)
                .setLeftButton("确定", null).show();
    }

    //设置别名
    @Override
    public void setAlias(String alias) {
        // Push is resumed first if it was stopped, then the alias is set with the fixed sequence
        // number 2222.
        if (JPushInterface.isPushStopped(App.getApplication())) {
            JPushInterface.resumePush(App.getApplication());
        }
        JPushInterface.setAlias(App.getApplication(), 2222, alias);
    }


    //注销登录
    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The login screen is chosen by the VERSION_TYPE string resource: pms opens
        // LoginNewActivity, pa and pa_test open PALoginActivity, and any other value opens
        // LoginActivity.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "pms":
                intent.setClass(getActivity(), LoginNewActivity.class);
                break;
            case "pa":
            case "pa_test":
                intent.setClass(getActivity(), PALoginActivity.class);
                break;
            default:
                intent.setClass(getActivity(), LoginActivity.class);
                break;
        }
        startActivity(intent);
        // Finishing the host activity removes the settings screen from the back stack after
        // logout.
        getActivity().finish();
    }

    @Override
    public void setUserNameText(String text) {
        binding.usernameText.setText(text);
    }

    @Override
    public void setUserPhoneText(String text) {
        binding.userPhoneText.setText(text);
    }

    @Override
    public void setNameText(String text) {
        binding.nameText.setText(text);
    }

    //打开图片选择器
    @Override
    public void toImageSelector() {
        // Request code 9 marks this pick when onActivityResult forwards the result to the
        // presenter, and a max_select_count of 1 limits the picker to one image.
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 9);
    }

    //展示头像
    @Override
    public void setHeadImg(String headImg) {
        // A blank value loads the bundled default and a value containing http loads from the
        // network. Anything else is read as a local file path, such as a picked image before
        // upload.
        if (CommonUtils.isBlank(headImg))
            Picasso.with(getContext()).load(R.mipmap.my_user).placeholder(R.mipmap.my_user).into(binding.userAvatar);
        else if (headImg.contains("http"))
            Picasso.with(getContext()).load(headImg)
                    .placeholder(R.mipmap.my_user).into(binding.userAvatar);
        else Picasso.with(getContext()).load(new File(headImg)).placeholder(R.mipmap.my_user).into(binding.userAvatar);
    }

    //上传文件
    @Override
    public void uploadHeadImg(String path) {
        // The picked file is uploaded alone as a one-element array. Progress shows from onStart
        // until onFinish, whether the request succeeds or fails.
        addRequest(PropertyRequests.uploadFiles(new String[]{path}), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((BaseResponse<String>) response);
            }

            @Override
            protected void onFailure(Throwable e, boolean logicFail, String reason) {
                showMsg(reason);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            protected void handleResponse(BaseResponse<String> response) {
                // On success, the returned data is handed to submitHeadImg. On a false result, the
                // same data field is shown as the message.
                if (response.isResult()) {
                    presenter.submitHeadImg(response.getData());
                } else {
                    showMsg(response.getData());
                }
            }
        });
    }

    //提交修改
    @Override
    public void modifyHeadImg(String headImg) {
        // The value saved locally is the one passed in, not anything from the reply, and it is
        // applied only after the server reports success.
        addRequest(PropertyRequests.modifyUserInfo(headImg), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean logicFail, String reason) {
                showMsg(reason);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            protected void handleResponse(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // A false result shows nothing and leaves the old avatar in place.
                if (baseResponseBean.isResult()) {
                    showMsg("修改成功");
                    presenter.updateHeadImg(headImg);
                }
            }
        });
    }

    //跳转到用户中心
    @Override
    public void toUserCenter(String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserCenterActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including ones not from the image picker, is forwarded to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
