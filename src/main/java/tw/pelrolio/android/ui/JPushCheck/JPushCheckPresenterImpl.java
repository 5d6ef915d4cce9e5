/*
 * Drives the push check as a chain of delayed steps. startCheck marks all five rows yellow and
 * asks the view to run step 1. Each view answer (toStepN, finishCheck or a failure handler) is
 * posted with a delay, so a step's row stays pending for about one second, measured from
 * stepStartTime. Success turns the previous row green and starts the next check. Failure turns
 * that step's row red, shows a repair message and calls resetCheck, which clears the running flag
 * and shows the button again.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckContract.JPushCheckPresenter;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckContract.JPushCheckView;
import tw.pelrolio.android.util.CommonUtils;

public class JPushCheckPresenterImpl implements JPushCheckPresenter{

    /**
     * The activity; it also supplies postDelayed, which every transition uses.
     */
    private JPushCheckView view;
    /**
     * Taken from the SessionManager singleton; supplies the logged-in user for the header and the
     * user info for the alias comparison.
     */
    private UserRepository userService;

    /*=====状态位*/
    //=====检查控制
    private boolean checking = false;
    /**
     * Filled by setAlias from the step-2 callback; it stays empty until an alias result arrives.
     */
    private String alias = "";
    /**
     * Time at which the current step began; -1 means no step is timed, and any pending transition
     * then runs without delay.
     */
    private long stepStartTime = -1;

    public JPushCheckPresenterImpl(JPushCheckView view){
        this.view = view;
        userService = SessionManager.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        LoginUser loginUser = userService.getLoginUser();
        // Shows "无" when no one is logged in, otherwise the username.
        view.setTvLoginUserText(loginUser == null ? "无" : loginUser.getUsername());
        view.initSystemInfo();
        view.initListener();
    }

    @Override
    public void startCheck() {
        // Guards against repeated taps; checking stays true until resetCheck runs at the end of a
        // run.
        if (!checking) {
            checking = true;
            //开始检测，隐藏按钮，重置状态图标
            view.setBtnPushCheckVisible(View.GONE);
            // Runs for steps 1 to 5 (the upper bound is exclusive) so that earlier red or green
            // results are cleared before the new run.
            for (int step = 1; step < 6; step++) {
                view.setSetpStatus(step, R.mipmap.ic_yellow);
            }
            //检测流程start
            runStep1();
        }
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public boolean isAliasMatch() {
        //======检测别名是否匹配
        UserInfo userInfo = userService.getUserInfo();
        // A match needs user info, a non-empty alias and an exact, case-sensitive String.equals
        // with the reserved mobile number; no trimming is done, so an extra space makes it a
        // mismatch.
        return userInfo != null
                && !CommonUtils.isEmpty(alias)
                && alias.equals(userInfo.getMobileTel());
    }

    @Override
    public void onConnectFailed() {
        //======step1失败
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setSetpStatus(1, R.mipmap.ic_red);
                view.showRepairMsg("未能链接到极光推送服务器,请检查网络状态后重试");
                resetCheck();
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

    @Override
    public void onGetAliasFailed(final int errorCode) {
        //======step2失败
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Step-2 failure; the error code from the alias callback becomes a readable
                // message.
                view.setSetpStatus(2, R.mipmap.ic_red);
                String errorStr;
                // Known codes map to fixed texts, and any other code falls to "未知错误代码".
                switch (errorCode) {
                    case 6001:
                        errorStr = "无效的设置";
                        break;
                    case 6002:
                        errorStr = "设置超时";
                        break;
                    case 6003:
                        errorStr = "alias不合法";
                        break;
                    case 6004:
                        errorStr = "alias 超长";
                        break;
                    case 6005:
                        errorStr = "某一个 tag 字符串不合法";
                        break;
                    case 6006:
                        errorStr = "某一个 tag 超长";
                        break;
                    case 6007:
                        errorStr = "tags 数量超出限制";
                        break;
                    case 6008:
                        errorStr = "tag 超出总长度限制";
                        break;
                    case 6009:
                        errorStr = "未知错误";
                        break;
                    case 6011:
                        errorStr = "短时间内操作过于频繁";
                        break;
                    case 6012:
                        errorStr = "在 JPush 服务 stop 状态下设置了 tag 或 alias 或手机号码";
                        break;
                    case 6013:
                        errorStr = "用户设备时间轴异常";
                        break;
                    case 6014:
                        errorStr = "服务器繁忙,建议重试";
                        break;
                    case 6015:
                        errorStr = "appkey 在黑名单中";
                        break;
                    case 6016:
                        errorStr = "无效用户";
                        break;
                    case 6017:
                        errorStr = "无效请求";
                        break;
                    case 6018:
                        errorStr = "Tags 过多";
                        break;
                    case 6019:
                        errorStr = "查询请求已过期";
                        break;
                    case 6020:
                        errorStr = "tag/alias 操作暂停";
                        break;
                    case 6021:
                        errorStr = "tags 操作正在进行中，暂时不能进行其他 tags 操作";
                        break;
                    case 6022:
                        errorStr = "alias 操作正在进行中，暂时不能进行其他 alias 操作";
                        break;
                    case 6023:
                        errorStr = "手机号码不合法";
                        break;
                    case 6024:
                        errorStr = "服务器内部错误";
                        break;
                    case 6025:
                        errorStr = "手机号码太长";
                        break;
                    case 6026:
                        errorStr = "数据包体过大";
                        break;
                    case 1008:
                        errorStr = "AppKey 非法";
                        break;
                    case 1005:
                        errorStr = "包名和 AppKey 不匹配";
                        break;
                    case 1009:
                        errorStr = "推送SDK版本过低或未找到当前应用";
                        break;
                    case -994:
                        errorStr = "网络连接超时";
                        break;
                    case -996:
                        errorStr = "网络连接断开";
                        break;
                    case -997:
                        errorStr = "注册失败/登录失败";
                        break;
                    default:
                        errorStr = "未知错误代码";
                }
                // The raw code is always appended, so 6002 shows "设置超时(6002)" and an unmapped
                // 12345 shows "未知错误代码(12345)".
                final String returnContent = errorStr + "(" + errorCode + ")";
                view.showRepairMsg(returnContent);
                resetCheck();
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

    @Override
    public void onAliasMismatch() {
        //======step3失败
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setSetpStatus(3, R.mipmap.ic_red);
                UserInfo userInfo = userService.getUserInfo();
                // Repeats the three tests of isAliasMatch in order to pick the most specific
                // message: no user info, then an empty alias, then unequal values.
                if (userInfo == null) {
                    view.showRepairMsg("用户信息不存在");
                    resetCheck();
                } else {
                    if (CommonUtils.isEmpty(alias)) {
                        view.showRepairMsg("推送别名未设置");
                        resetCheck();
                    } else {
                        if (!alias.equals(userInfo.getMobileTel())) {
                            view.showRepairMsg("推送别名与用户预留手机号不一致,请检查手机号设置是否存在空格等特殊字符");
                            resetCheck();
                        }
                    }
                }
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

    @Override
    public void onNotificationDisabled() {
        //======step4失败
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setSetpStatus(4, R.mipmap.ic_red);
                view.showRepairMsg("检测到推送通知已被关闭,请到系统设置中打开");
                resetCheck();
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

    @Override
    public void onPushSoundDisabled() {
        //======step5失败
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setSetpStatus(5, R.mipmap.ic_red);
                view.showRepairMsg("请到个人中心打开推送语音提示音");
                resetCheck();
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

    public void runStep1() {
        // Timing starts here, so the delay before step 1's result is measured from the tap.
        stepStartTime = System.currentTimeMillis();
        view.startCheckStep1();
    }

    @Override
    public void toStep2() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each transition restarts the timer when the next step begins, so each step's row
                // is pending for at least about a second.
                stepStartTime = System.currentTimeMillis();
                // Reaching step 2 means step 1 passed, so its row turns green only now, after the
                // padding delay.
                view.setSetpStatus(1, R.mipmap.ic_green);
                view.startCheckStep2();
            }
        }, (stepStartTime == -1 ? 0
                : (System.currentTimeMillis() - stepStartTime > 1000) ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime)));
    }

    @Override
    public void toStep3() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepStartTime = System.currentTimeMillis();
                // Step 2 is marked green only after the alias has arrived and been stored.
                view.setSetpStatus(2, R.mipmap.ic_green);
                view.startCheckStep3();
            }
        }, (stepStartTime == -1 ? 0
                : (System.currentTimeMillis() - stepStartTime > 1000) ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime)));
    }

    @Override
    public void toStep4() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepStartTime = System.currentTimeMillis();
                view.setSetpStatus(3, R.mipmap.ic_green);
                view.startCheckStep4();
            }
        }, (stepStartTime == -1 ? 0
                : (System.currentTimeMillis() - stepStartTime > 1000) ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime)));
    }

    @Override
    public void toStep5() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepStartTime = System.currentTimeMillis();
                // Step 4 passed; step 5 runs next and ends with finishCheck or
                // onPushSoundDisabled.
                view.setSetpStatus(4, R.mipmap.ic_green);
                view.startCheckStep5();
            }
        }, (stepStartTime == -1 ? 0
                : (System.currentTimeMillis() - stepStartTime > 1000) ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime)));
    }

    /**
     * Ends a run on every path. Clearing stepStartTime and checking lets the next tap start fresh,
     * and the button hidden by startCheck becomes visible again.
     */
    public void resetCheck() {
        stepStartTime = -1;
        checking = false;
        view.setBtnPushCheckVisible(View.VISIBLE);
    }

    @Override
    public void finishCheck(final boolean passed) {
        //======step5完成
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // startCheckStep5 passes true, so step 5 turns green. With false, row 5 would keep
                // the yellow icon it got at the start of the run.
                stepStartTime = System.currentTimeMillis();
                if (passed) {
                    view.setSetpStatus(5, R.mipmap.ic_green);
                }
                resetCheck();
            }
        }, stepStartTime == -1 ? 0
                : System.currentTimeMillis() - stepStartTime > 1000 ? 0
                : 1000 - (System.currentTimeMillis() - stepStartTime));
    }

}
