/*
 * Drives the apply screen. It reads the request title and report from the Intent, checks them
 * along with the signed-in user, and lays out the view for the chosen request type. The title
 * string, kept in a field, is the switch key for both the layout and submit, so the same literals
 * must match in each. Defer hours and defer time are kept consistent in both directions, each
 * derived from the report's reserve date plus its deal limit. submit validates the fields the type
 * needs, then calls the matching view request method.
 */
package tw.pelrolio.android.ui.apply.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.ui.apply.contract.ApplyContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ApplyPresenter implements ApplyContract.Presenter {

    private ApplyContract.View2 view;
    /**
     * title, user and report are set in loadIntent, and the other methods use them without null
     * checks, relying on loadIntent having passed its checks.
     */
    private String title;
    private UserInfo user;
    private ReportDealDetailBean report;
    private UserRepository userManager;

    public ApplyPresenter(ApplyContract.View2 view) {
        this.view = view;
        // The user repository comes from the SessionManager singleton rather than from the caller.
        userManager = SessionManager.getInstance();
    }

    @Override
    public void loadIntent(Intent intent) {
        title = intent.getStringExtra(ApplyActivity.Title);
        report = intent.getParcelableExtra(ApplyActivity.ReportDealDetailBean);
        user = userManager.getUserInfo();
        // Any missing piece stops setup: a message is shown and the screen closes after 1000 ms.
        // Listeners are never attached, so no other presenter method is reached through the UI.
        if (CommonUtils.isBlank(title)
                || user == null
                || report == null) {
            view.showMsg("参数错误");
            view.postDelayed(() -> view.exit(), 1000);
            return;
        }
        // Setup happens only after validation, since applyTypeLayout reads user and report.
        view.initActionBar(title);
        view.initListener();
        applyTypeLayout();
    }

    private void applyTypeLayout() {
        // The summary line joins the user name, the report's incident number and the title itself.
        view.setTvTitleText(user.getUserName() + "提交的报事编号为【" + report.getIncidentNum() + "】的" + title);
        // Each known title shows only its own rows: the delay title shows hours and time, the
        // assist title the helper count, and the free title neither. Any other title matches no
        // case, so the rows keep their layout visibility.
        switch (title) {
            case "延期申请":
                view.setTvContentText("延期原因：");
                view.setEdContentHint("请输入延期原因");
                view.setLlDeferHourVisible(View.VISIBLE);
                view.setLlDeferTimeVisible(View.VISIBLE);
                view.setLlHelpSumVisible(View.GONE);
                break;
            case "协助申请":
                view.setTvContentText("协助原因：");
                view.setEdContentHint("请输入协助原因");
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpSumVisible(View.VISIBLE);
                break;
            case "免费申请":
                view.setTvContentText("免费原因：");
                view.setEdContentHint("请输入免费原因");
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpSumVisible(View.GONE);
                break;
        }
    }

    @Override
    public void onDeferHoursInput(String deferHour) {
        if (CommonUtils.isBlank(deferHour)) {
            view.showMsg("请输入延期时数");
            return;
        }
        // Logs the raw reserve date at error level before it is parsed.
        Log.e("查看时间", report.getReserveDate());
        // New defer time = reserve date + (deal limit + entered hours) hours, so entered hours
        // count from the end of the regular period. Example: deal limit 24 and 48 entered gives 72
        // h after the reserve date. deferHour is parsed as a float, so decimals such as "1.5"
        // are accepted. Reserve dates containing "-" are read dash-style and others
        // slash-style, but the result is always slash-style.
        String deferTime = DateUtils.formatMillis(DateUtils.parseTimeMillis(report.getReserveDate(),
                report
                        .getReserveDate()
                        .contains("-")
                        ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + (long) (
               (report.getDealLimit()+ Float.parseFloat(deferHour))*60f*60f*1000f),
                "yyyy/MM/dd HH:mm:ss");
        // Hours are written back as entered. The time goes through setTvDeferTimeText, whose flag
        // keeps the watcher from sending it on to onDeferTimeInput.
        view.setEdDeferHourText(deferHour);
        view.setTvDeferTimeText(deferTime);
    }

    @Override
    public void onDeferTimeInput(String deferTime) {
        // The picker's text is parsed as yyyy-MM-dd HH:mm, a different pattern from the reserve
        // date handling below.
        long selectedMillis = DateUtils.parseTimeMillis(deferTime, "yyyy-MM-dd HH:mm");
        // End of the regular handling period: reserve date plus the deal limit in hours
        long limitMillis = DateUtils.parseTimeMillis(report.getReserveDate(), report.getReserveDate()
                .contains("-")
                ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                + (long) (report.getDealLimit() * 60f * 60f * 1000f);
        // A time at or before the end of the regular period is rejected and cleared; the clear
        // goes through setTvDeferTimeText, so it does not loop back here.
        if (selectedMillis <= limitMillis){
            view.showMsg("延期时间不能小于或等于预约处理时间");
            view.setTvDeferTimeText("");
            return;
        }
        // Hours are the millisecond gap divided by 3,600,000, with 2 as divideFloat's last
        // argument. Example: a pick 90 minutes past the limit gives 5,400,000 / 3,600,000 = 1.5.
        // This is the inverse of onDeferHoursInput, so both fields describe the same extension.
        float time = CommonUtils.divideFloat(Float.parseFloat(String.valueOf(selectedMillis - limitMillis)), Float.parseFloat(String.valueOf(60 * 60 * 1000)), 2);
        view.setEdDeferHourText(String.valueOf(time));
    }

    @Override
    public void showInputDialog() {
        // The presenter only forwards here; the dialog's confirm comes back through
        // onDeferHoursInput.
        view.showDialog();
    }

    @Override
    public void submit(String content, String deferHour, String deferTime, String helpNum) {
        // Each case checks its required fields in order and stops at the first blank one with its
        // own message. Other titles match no case, so nothing is sent.
        switch (title) {
            case "延期申请":
                if (CommonUtils.isBlank(content)) {
                    view.showMsg("请输入延期原因");
                    return;
                }
                if (CommonUtils.isBlank(deferHour)) {
                    view.showMsg("请输入延期时数");
                    return;
                }
                if (CommonUtils.isBlank(deferTime)) {
                    view.showMsg("请选择延期时间");
                    return;
                }
                // The limit is 30 days in hours, 720: "720" passes and "720.5" is rejected. This
                // check runs after the blank checks, so parseFloat only sees non-blank text.
                if (Float.parseFloat(deferHour) > (30f * 24f)) {
                    view.showMsg("延期时数不能超过30天");
                    return;
                }
                // Hours go second and the time third, matching the order of View2.getDelayApply.
                view.getDelayApply(report.getIncidentID(), deferHour, deferTime, content);
                break;
            case "协助申请":
                if (CommonUtils.isBlank(content)) {
                    view.showMsg("请输入协助原因");
                    return;
                }
                if (CommonUtils.isBlank(helpNum)) {
                    view.showMsg("请输入协助人数");
                    return;
                }
                view.getAssistApply(report.getIncidentID(), content, helpNum);
                break;
            case "免费申请":
                if (CommonUtils.isBlank(content)) {
                    view.showMsg("请输入免费原因");
                    return;
                }
                // Only this request passes the report's commID.
                view.getIncidentFees(report.getCommID(), report.getIncidentID(), content);
                break;
        }
    }
}
