/*
 * Shows the detail screen for one reported incident in either warning mode or query mode, chosen
 * by the activityFrom string that the presenter passes to initActionBar and setTaskDetails. The
 * activity is the view half of a presenter pair: onCreate hands the launching intent to the
 * presenter, and the presenter calls back into the view methods here. getTaskDetails fetches the
 * record over the network and returns the bean, or null on failure, to the presenter. Phone
 * numbers go from the adapters through the presenter to a picker dialog, then a confirmation
 * prompt, and then to the dialer or the clipboard. Lifecycle overrides report each transition to
 * the tracing agent's ActivityInfo.
 */
package tw.pelrolio.android.ui.reportWarningDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ClickableListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.LayoutReportwarningDetailsBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.reportWarningDetail.presenter.ReportWarningDetailPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.presenter.impl.ReportWarningDetailPresenterImpl;
import tw.pelrolio.android.ui.reportWarningDetail.view.ReportWarningDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;

/**
 * Function: 报事预警/查询
 */
@Instrumented
public class ReportWarningDetailActivity extends BaseActivity implements ClickableListAdapter.Listener, PhoneAdapter.PhoneClickListener, ReportWarningDetailView {
    /**
     * 来源 warning为报事预警,否则为报事查询
     */
    public static final String ActivityFrom = "ActivityFrom";
    /**
     * Receives the intent, the fetched record and the phone clicks, and decides which view methods
     * to call.
     */
    private ReportWarningDetailPresenter presenter;
    /**
     * Set in onCreate before the presenter exists, because every view method below dereferences
     * it.
     */
    private LayoutReportwarningDetailsBinding binding;
    /**
     * Created in initActionBar, so setScheduleList must not run before initActionBar.
     */
    private ClickableListAdapter scheduleAdapter;
    /**
     * Created lazily on the first phone dialog and then reused, with only its phone array replaced
     * each time.
     */
    private PhoneAdapter phoneAdapter;
    /**
     * Holds the most recently shown phone picker, so that picking a number can dismiss it.
     */
    private AlertDialog phoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is inflated before the presenter is built and fed the intent, so callbacks
        // from handleIntent find the binding ready.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_reportwarning_details);
        presenter = new ReportWarningDetailPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String activityFrom) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // Only the exact string "warning" gives the warning title; any other value gives the query
        // title. A null activityFrom would throw here.
        binding.titleBar.titleText.setText(activityFrom.equals("warning")?"报事预警":"报事查询");

        scheduleAdapter = new ClickableListAdapter(this, this);
        binding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // page.
        binding.rvSchedule.setNestedScrollingEnabled(false);
        binding.rvSchedule.setHasFixedSize(true);
        binding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        binding.rvSchedule.setAdapter(scheduleAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskDetails(String commID, String incidentID) {
        // The request is registered through the base activity, and onStart and onFinish bracket it
        // with the progress indicator.
        addRequest(PropertyRequests.getReportDealDetail(commID, incidentID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The raw result is cast unchecked to a response that wraps a
                // ReportDealDetailBean.
                BaseResponse<ReportDealDetailBean> response = (BaseResponse<ReportDealDetailBean>) o;
                presenter.showTaskDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                // Null is still forwarded after the message, so the presenter can react to the
                // failed load.
                presenter.showTaskDetail(null);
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
    public void setTaskDetails(ReportDealDetailBean bean, String activityFrom) {
        // Warning mode shows the warning block with an overtime figure, and hides the query block.
        if (activityFrom.equals("warning")){
            binding.llSearch.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.VISIBLE);
            binding.tvProjectName.setText(bean.getCommName());
            binding.tvTaskNum.setText(bean.getIncidentNum());
            binding.tvTaskContent.setText(CommonUtils.isEmpty(bean.getIncidentContent())?"":bean.getIncidentContent());
            binding.tvReportDate.setText(bean.getIncidentDate());
            // The customer name is shown when present; otherwise the incident reporter's name is
            // used.
            binding.tvReporterName.setText(CommonUtils.isEmpty(bean.getCustName())?bean.getIncidentMan():bean.getCustName());
            // The room is shown as community name plus room sign, or left blank when there is no
            // room sign.
            binding.tvRoomNum.setText(CommonUtils.isEmpty(bean.getRoomSign())?"":(bean.getCommName()+bean.getRoomSign()));
            // The three limits are hours, shown with the hour suffix.
            binding.tvDispatchLimit.setText(bean.getDispLimit()+"小时");
            binding.tvDealLimit.setText(bean.getDealLimit()+"小时");
            binding.tvReplyLimit.setText(bean.getReplyLimit()+"小时");
            //已超时的时间计算
            //当前时间
            long currentTimeMillis = System.currentTimeMillis();
            //当前时间
            String currentDate = DateUtils.formatMillis(currentTimeMillis,"yyyy-MM-dd HH:mm:ss");
            //截止时间
            long dispatchTimeMillis=0;
            //当任务已分派时
            if (!CommonUtils.isEmpty(bean.getDispDate())){
                // The deadline base is chosen in three cases. If a main end date exists, the
                // deadline is the end date plus the reply limit. If the task is dispatched but has
                // no end date, it is the dispatch date plus the deal limit. Otherwise it is the
                // incident date plus the dispatch limit. Each date string is parsed with the dash
                // pattern if it contains "-", and with the slash pattern otherwise.
                if (!CommonUtils.isEmpty(bean.getMainEndDate())){
                    //当 已答复 时
                    if (!CommonUtils.isEmpty(bean.getReplyDate())){
                        //以答复时间代替当前时间
                        currentDate = DateUtils.formatMillis(DateUtils.parseTimeMillis(bean.getReplyDate(),bean.getReplyDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
                        //设置截止日期为 完结日期后 预计的时间
                        dispatchTimeMillis=DateUtils.parseTimeMillis(bean.getMainEndDate(),bean.getMainEndDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                        // Hours become milliseconds, so a reply limit of 2 adds 2*60*60*1000 =
                        // 7,200,000. In this branch the reference time is the reply time rather
                        // than now.
                        dispatchTimeMillis+=bean.getReplyLimit() * 60 * 60 * 1000;
                    }else {
                        //未答复
                        //设置截止日期为 完结日期后 预计的时间
                        dispatchTimeMillis=DateUtils.parseTimeMillis(bean.getMainEndDate(),bean.getMainEndDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                        // The deadline matches the replied branch; only the reference time
                        // differs, which here stays the current time.
                        dispatchTimeMillis+=bean.getReplyLimit() * 60 * 60 * 1000;
                    }
                }else {
                    //未完结状态下的截止时间
                    //设置截止日期为 处理限时后 预计的时间
                    dispatchTimeMillis=DateUtils.parseTimeMillis(bean.getDispDate(),bean.getDispDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                    // The product is computed in float and truncated to whole milliseconds. A
                    // fractional limit, if the bean returns one, works, so 0.5 hours adds
                    // 1,800,000.
                    dispatchTimeMillis+=(long) (bean.getDealLimit() *60f* 60f * 1000);
                }
            }else {
                //未分派的截止时间
                //设置截止日期为 分派限时后 预计的时间
                dispatchTimeMillis=DateUtils.parseTimeMillis(bean.getIncidentDate(),bean.getIncidentDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss");
                // Example: a dispatch limit of 24 adds 86,400,000 ms to the incident time. The
                // deadline is then formatted back into the dash pattern, so that it and the
                // reference time share one format when passed to DateUtils.getTimeDiff for the
                // overtime text.
                dispatchTimeMillis+=(long) (bean.getDispLimit() *60f* 60f * 1000);
            }
            //设置日期显示
            String currentDate2 = DateUtils.formatMillis(dispatchTimeMillis,"yyyy-MM-dd HH:mm:ss");
            //计算超时时间
            binding.tvOvertime.setText(DateUtils.getTimeDiff(currentDate2,currentDate,0));
        }else {
            // Query mode shows the plain fields and a coloured progress chain instead of the
            // overtime figure.
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llWarning.setVisibility(View.GONE);

            binding.tvTaskNumSearch.setText(bean.getIncidentNum());
            binding.tvRoomNumSearch.setText(CommonUtils.isEmpty(bean.getRoomSign())?"":bean.getRoomSign());
            binding.tvTaskContentSearch.setText(CommonUtils.isEmpty(bean.getIncidentContent())?"":bean.getIncidentContent());
            binding.tvReportDateSearch.setText(bean.getIncidentDate());
            binding.tvPhoneSearch.setText(CommonUtils.isEmpty(bean.getPhone())?"":bean.getPhone());
            binding.tvDispatchType.setText(CommonUtils.isEmpty(bean.getDuty())?"":bean.getDuty());
            binding.tvDealName.setText(CommonUtils.isEmpty(bean.getDealMan())?"":bean.getDealMan());

            // Only DispType 1 counts as dispatched. DealState and IsClose count as done only when
            // they equal the string "1", so anything else reads as not done.
            String dispatch = bean.getDispType() == 1 ? "已分派" : "未分派";//任务是否已分派
            String overInstall = bean.getDealState().equals("1") ? "已完结" : "未完结";//任务是否已完结
            String closeState = bean.getIsClose().equals("1") ? "已关闭" : "未关闭";//报事是否已关闭
            // The visit step shows the reply text itself, or "未回访" (not visited) when it is empty.
            String visitState = CommonUtils.isEmpty(bean.getIncidentReply())? "未回访" : bean.getIncidentReply();//回访状态
            String stateText = "";
            String seriesNum = "";
            // seriesNum is copied from the still-empty stateText, so its length is 0 and every
            // span offset below starts from 0.
            seriesNum = stateText + "";
            stateText = stateText + "已受理";
            stateText = stateText + "->";
            stateText = stateText + dispatch;
            stateText = stateText + "->";
            stateText = stateText + overInstall;
            stateText = stateText + "->";
            stateText = stateText + closeState;
            stateText = stateText + "->";
            stateText = stateText + visitState;
            // The chain reads 已受理->dispatch->deal->close->visit. Steps reached are coloured blue
            // and the rest black. The nested checks stop at the first unmet step and paint from
            // there to the end of the text in black.
            SpannableStringBuilder builder = new SpannableStringBuilder(stateText);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), 0, seriesNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), seriesNum.length(), seriesNum.length() + "已受理".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (dispatch.equals("已分派")) {
                // Each blue span also covers the "->" before its step, which is 2 characters.
                // Example: with "已受理" at 0–3, "->已分派" takes offsets 3 to 3+2+3 = 8.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), seriesNum.length() + "已受理".length(), seriesNum.length() + "已受理".length() + 2 + dispatch.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (overInstall.equals("已完结")) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), seriesNum.length() + "已受理".length() + 2 + dispatch.length(), seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (closeState.equals("已关闭")) {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length()), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        //判断回访状态
                        if (visitState.equals("已回访")) {
                            // The visit step is blue only when the reply text is exactly "已回访".
                            // Any other reply text stays black even though it is displayed.
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length()), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length() + 2 + visitState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length()), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length() + 2 + visitState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else {
                        // When the task is finished but not closed, black runs from the close
                        // step's arrow to the end of the whole chain.
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length()), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length() + 2 + visitState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // When the task is dispatched but not finished, black starts after the
                    // dispatch step, at offset 8 in the example above.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (seriesNum.length() + "已受理".length() + 2 + dispatch.length()), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length() + 2 + visitState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else {
                // When the task is not dispatched, everything after "已受理" (offset 3 onward) is
                // black.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), seriesNum.length() + "已受理".length(), (seriesNum.length() + "已受理".length() + 2 + dispatch.length() + 2 + overInstall.length() + 2 + closeState.length() + 2 + visitState.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The builder is set directly, so the colour spans reach the TextView.
            binding.tvDealState.setText(builder);
        }
    }

    @Override
    public String getAppName() {
        // The name is read through the xUtils global application context rather than this
        // activity.
        return x.app().getString(R.string.app_name);
    }

    @Override
    public void setScheduleList(List<ScheduleBean> beans) {
        // This relies on initActionBar having already created the adapter.
        scheduleAdapter.setSchedules(beans);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // A fresh dialog and view binding are built on every call, while the adapter instance
        // carries over.
        if (phoneAdapter == null) {
            phoneAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogPhoneListBinding bd = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        bd.rvPhones.setLayoutManager(new LinearLayoutManager(this));
        bd.rvPhones.setHasFixedSize(true);
        // The phone list is replaced before the adapter is attached to the new RecyclerView.
        phoneAdapter.setPhones(phones);
        bd.rvPhones.setAdapter(phoneAdapter);
        builder.setView(bd.getRoot());
        // The new dialog is kept in the field so that picking a number can close it.
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void hintDialog(final String phone) {
        //提示框
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否拨打电话:" + phone)
                .setSingleButton("取消", null)
                .setRightButton("立即呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is logged to the crash trail before the presenter routes the
                        // number back to callPhone.
                        CrashTrail.getInstance().onClickEventEnter(v, ReportWarningDetailActivity.class);
                        //回调  跳到呼叫界面
                        presenter.callPhone(phone);
                    }
                }).show();
    }

    @Override
    public void callPhone(final String phone) {
        // The permission result arrives as a Boolean in the consumer.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // presses call there.
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //复制到剪贴板
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                    assert cm != null;
                    // On denial the number is placed on the clipboard under the label "报事联系电话"
                    // (incident contact phone), so the user can dial it by hand.
                    cm.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu event is logged before dispatch; only the toolbar's home arrow is handled here.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportWarningDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // exit ends in finish, which also reports the finish to the tracer.
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onclick(String[] phones) {
        // This is the adapter callback for a list item carrying several numbers; the presenter
        // decides whether to open the picker.
        presenter.showPhoneDialog(phones);
    }

    @Override
    public void onclick(String phone) {
        // The field is null until the first picker has been shown.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        // The presenter receives the chosen number and leads on to the confirmation prompt.
        presenter.showHint(phone);
    }

    @Override
    public void finish() {
        super.finish();
        // Reported after super.finish, so it covers every exit path, including the home arrow.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is recorded before the superclass pause runs.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing brackets the superclass call, with start and end marks around it.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, whereas the other hooks use the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The stop is recorded after the superclass has stopped the activity.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
