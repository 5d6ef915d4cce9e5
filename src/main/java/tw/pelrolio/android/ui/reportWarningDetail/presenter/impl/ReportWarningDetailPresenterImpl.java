/*
 * Validates the ids that open a report warning detail screen and turns one ReportDealDetailBean
 * into a list of ScheduleBean timeline entries for the view. handleIntent reads the intent extras
 * and either closes the screen after a delay or asks the view to load details. showTaskDetail then
 * builds the entries newest stage first: return visit, close, completion, arrival, acceptance,
 * dispatch, creation. Each timed stage compares its actual timestamp with a deadline. If that
 * timestamp is still blank, it compares the deadline with the current time and adds an overdue
 * entry only when the deadline has passed. activityFrom is set by handleIntent and read by
 * showTaskDetail, so handleIntent must run first.
 */
package tw.pelrolio.android.ui.reportWarningDetail.presenter.impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.reportWarningDetail.presenter.ReportWarningDetailPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.view.ReportWarningDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportWarningDetailPresenterImpl implements ReportWarningDetailPresenter {
    private ReportWarningDetailView view;
    /**
     * Both ids come only from the intent extras and must be non-blank before details are
     * requested.
     */
    private String incidentId;
    private String commId;
    /**
     * Holds the last bean given to showTaskDetail, including null; no other method here reads it.
     */
    private ReportDealDetailBean dealDetail;
    /**
     * Stays null until handleIntent runs; showTaskDetail passes it to setTaskDetails whether or
     * not it was set.
     */
    private String activityFrom;

    public ReportWarningDetailPresenterImpl(ReportWarningDetailView view) {
        this.view = view;
    }

    /**
     * Reads the three extras; only IncidentID and CommID are validated, and activityFrom may be
     * null or blank.
     */
    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        activityFrom = intent.getStringExtra("ActivityFrom");
        // A missing or blank id shows an error and closes the screen instead of requesting
        // details.
        if (CommonUtils.isBlank(incidentId) || CommonUtils.isBlank(commId)) {
            view.showMsg("参数错误");
            // The exit is posted 1000 ms later on the xUtils task scheduler, not run at once, so
            // the message can be seen before the screen closes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            // The action bar is set up before the detail request, using the screen the user came
            // from.
            view.initActionBar(activityFrom);
            view.getTaskDetails(commId, incidentId);
        }
    }

    /**
     * Stores the bean, gives it to the view, then derives the timeline; a null bean shows an error
     * and exits after 1000 ms without touching the view's list.
     */
    @Override
    public void showTaskDetail(ReportDealDetailBean dealDetailBean) {
        this.dealDetail = dealDetailBean;
        if (dealDetail == null) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        view.setTaskDetails(dealDetail, activityFrom);
        // Entries are appended in reverse chronological order, so the view receives the latest
        // stage first and the creation entry last.
        List<ScheduleBean> list = new ArrayList<>();
        //判断已处理过
        //判断回访是否超时
        if (!CommonUtils.isBlank(dealDetail.getReplyDate())) {
            // A value containing '-' is parsed with the dashed pattern and any other value with
            // the slashed one. It is then reformatted in the dashed pattern, so both strings given
            // to getTimeDiff share one format.
            String format = dealDetail.getReplyDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long replyDateMillis = DateUtils.parseTimeMillis(dealDetail.getReplyDate(), format);
            String replyDateStr = DateUtils.formatMillis(replyDateMillis, "yyyy-MM-dd HH:mm:ss");

            String formatD = dealDetail.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            // The return-visit deadline is the close time plus ReplyLimit hours; a limit of 24
            // adds 24*60*60*1000 = 86,400,000 ms.
            long replyLimitMillis = DateUtils.parseTimeMillis(dealDetail.getCloseTime(), formatD) + dealDetail.getReplyLimit() * 60 * 60 * 1000;
            String replyLimitStr = DateUtils.formatMillis(replyLimitMillis, "yyyy-MM-dd HH:mm:ss");
            // Mode 1 yields a numeric string that is parsed as a long. The branch labels treat a
            // positive value as the actual time falling after the deadline.
            String timeDiff = DateUtils.getTimeDiff(replyLimitStr, replyDateStr, 1);
            float diff = Long.parseLong(timeDiff);
            // Zero or less means the visit happened on or before the deadline and gets the plain
            // visit entry; otherwise the same fields are shown plus an overdue text.
            if (diff <= 0) {
                //说明不超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName("回访结果：" + "成功回访");
                bean.setServiceQuality(CommonUtils.isBlank(dealDetail.getIncidentServiceQuality()) ? "" : "服务质量评价："
                        + dealDetail.getIncidentServiceQuality());
                bean.setCustComments(CommonUtils.isBlank(dealDetail.getCustComments()) ? "" : "客户评价："
                        + dealDetail.getCustComments());
                bean.setData("回访时间  " + dealDetail.getReplyDate());
                bean.setState("报事回访");
                list.add(bean);
            } else {
                //回访超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName("回访结果：" + "成功回访");
                bean.setServiceQuality(CommonUtils.isBlank(dealDetail.getIncidentServiceQuality()) ? "" : "服务质量评价："
                        + dealDetail.getIncidentServiceQuality());
                bean.setCustComments(CommonUtils.isBlank(dealDetail.getCustComments()) ? "" : "客户评价："
                        + dealDetail.getCustComments());
                // Mode 0 of getTimeDiff supplies the readable overdue amount appended after the
                // overdue prefix.
                bean.setOverTime("已逾期" + DateUtils.getTimeDiff(replyLimitStr, replyDateStr, 0));
                bean.setData("回访时间  " + dealDetail.getReplyDate());
                bean.setState("回访超时");
                list.add(bean);
            }
        } else {
            //判断当前是否某处理超时
            if (!CommonUtils.isBlank(dealDetail.getCloseTime())) {
                // With no reply date yet, the current time stands in for the reply time when
                // checking the return-visit deadline.
                String replyDateStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                String format = dealDetail.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long replyLimitMillis = DateUtils.parseTimeMillis(dealDetail.getCloseTime(), format)
                        + dealDetail.getReplyLimit() * 60 * 60 * 1000;
                String replyLimitStr = DateUtils.formatMillis(replyLimitMillis, "yyyy-MM-dd HH:mm:ss");
                String timeDiff = DateUtils.getTimeDiff(replyLimitStr, replyDateStr, 1);

                float diff = Long.parseLong(timeDiff);
                // Only an already-passed deadline adds an entry; a still-open stage within its
                // limit adds nothing to the list.
                if (diff > 0) {
                    //当前处理回访超时
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiff(replyLimitStr, replyDateStr, 0));
                    // The current time is shown in the same separator style as the source close
                    // time, so it matches the other dates on screen.
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(dealDetail.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("回访超时");
                    list.add(bean);
                }
            }
        }

        //判断报事完结
        //判断关闭是否超时
        if (!CommonUtils.isBlank(dealDetail.getCloseTime())) {
            // For the close stage the deadline is MainEndDate itself with no limit added. The
            // entry is overdue when the close time is later than MainEndDate.
            String format = dealDetail.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long closeTimeMillis = DateUtils.parseTimeMillis(dealDetail.getCloseTime(), format);
            String closeTimeStr = DateUtils.formatMillis(closeTimeMillis, "yyyy-MM-dd HH:mm:ss");

            String formatD = dealDetail.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long mainEndDateMillis = DateUtils.parseTimeMillis(dealDetail.getMainEndDate(), formatD);
            String mainEndDateStr = DateUtils.formatMillis(mainEndDateMillis, "yyyy-MM-dd HH:mm:ss");
            String timeDiff = DateUtils.getTimeDiff(mainEndDateStr, closeTimeStr, 1);
            float diff = Long.parseLong(timeDiff);
            if (diff <= 0) {
                //说明不超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName("关闭人-" + dealDetail.getFinishUser());
                bean.setData("关闭时间  " + dealDetail.getCloseTime());
                bean.setState("报事关闭");
                list.add(bean);
            } else {
                //关闭超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName("关闭人-" + dealDetail.getFinishUser());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiff(mainEndDateStr, closeTimeStr, 0));
                bean.setData("关闭时间  " + dealDetail.getCloseTime());
                bean.setState("关闭超时");
                list.add(bean);
            }
        } else {
            //判断当前是否某处理超时
            if (!CommonUtils.isBlank(dealDetail.getMainEndDate())) {
                // With no close time, now is compared against MainEndDate, and an entry is added
                // only once MainEndDate has passed.
                String mainEndDateStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                String format = dealDetail.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long mainEndDateMillis = DateUtils.parseTimeMillis(dealDetail.getMainEndDate(), format);
                String mainEndDateStrTrue = DateUtils.formatMillis(mainEndDateMillis, "yyyy-MM-dd HH:mm:ss");
                String timeDiff = DateUtils.getTimeDiff(mainEndDateStrTrue, mainEndDateStr, 1);

                float diff = Long.parseLong(timeDiff);
                if (diff > 0) {
                    //当前处理超时
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiff(mainEndDateStrTrue, mainEndDateStr, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(dealDetail.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("关闭超时");
                    list.add(bean);
                }
            }
        }

        //判断完结是否超时
        if (!CommonUtils.isBlank(dealDetail.getMainEndDate())) {

            String format = dealDetail.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long mainEndDateMillis = DateUtils.parseTimeMillis(dealDetail.getMainEndDate(), format);
            String mainEndDateStr = DateUtils.formatMillis(mainEndDateMillis, "yyyy-MM-dd HH:mm:ss");

            String formatD = dealDetail.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            // The completion deadline is the dispatch date plus DealLimit hours. The product is
            // cast to long before being added to the parsed milliseconds.
            long dealLimitMillis = DateUtils.parseTimeMillis(dealDetail.getDispDate(), formatD)
                    + (long) (dealDetail.getDealLimit() * 60 * 60 * 1000);
            String dealLimitStr = DateUtils.formatMillis(dealLimitMillis, "yyyy-MM-dd HH:mm:ss");
            String timeDiff = DateUtils.getTimeDiff(dealLimitStr, mainEndDateStr, 1);
            float diff = Long.parseLong(timeDiff);
            if (diff <= 0) {
                //说明不超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName(CommonUtils.isBlank(dealDetail.getDealMan()) ? "" : "处理人：" + dealDetail.getDealMan());
                // A DealState of "1" shows as finished and "0" as unfinished; any other non-blank
                // value is shown as is, and a blank one leaves the text empty.
                if (!CommonUtils.isBlank(dealDetail.getDealState())) {
                    if (dealDetail.getDealState().equals("1"))
                        bean.setTaskState("处理情况：" + "已完结");
                    else if (dealDetail.getDealState().equals("0"))
                        bean.setTaskState("处理情况：" + "未完结");
                    else
                        bean.setTaskState("处理情况：" + dealDetail.getDealState());
                } else {
                    bean.setTaskState("");
                }

                bean.setFollowContent(CommonUtils.isBlank(dealDetail.getReasons()) ? "" : "协调/跟进内容：" + dealDetail.getReasons());
                bean.setData("完结时间  " + dealDetail.getMainEndDate());
                // The handler's mobile numbers go on the entry, letting the view offer them for
                // dialing.
                bean.setPhone(dealDetail.getDealManMobiles());
                bean.setState("报事完结");
                list.add(bean);
            } else {
                //处理超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName(CommonUtils.isBlank(dealDetail.getDealMan()) ? "" : "处理人：" + dealDetail.getDealMan());
                if (!CommonUtils.isBlank(dealDetail.getDealState())) {
                    if (dealDetail.getDealState().equals("1"))
                        bean.setTaskState("处理情况：" + "已完结");
                    else if (dealDetail.getDealState().equals("0"))
                        bean.setTaskState("处理情况：" + "未完结");
                    else
                        bean.setTaskState("处理情况：" + dealDetail.getDealState());
                } else {
                    bean.setTaskState("");
                }

                bean.setFollowContent(CommonUtils.isBlank(dealDetail.getReasons()) ? "" : "协调/跟进内容：" + dealDetail.getReasons());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiff(dealLimitStr, mainEndDateStr, 0));
                bean.setData("完结时间  " + dealDetail.getMainEndDate());
                bean.setPhone(dealDetail.getDealManMobiles());
                bean.setState("处理超时");
                list.add(bean);
            }

        } else {
            //判断当前是否某处理超时
            if (!CommonUtils.isBlank(dealDetail.getDispDate())) {
                // Before completion, now is compared with dispatch date plus DealLimit hours, and
                // an overdue entry with the handler's name and phone is added only when that limit
                // has passed.
                String dispDateEndStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                String format = dealDetail.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long dispDateMillis = DateUtils.parseTimeMillis(dealDetail.getDispDate(), format);
                long dispDateLimit = dispDateMillis + (long) (dealDetail.getDealLimit() * 60 * 60 * 1000);
                String mainEndDateStrTrue = DateUtils.formatMillis(dispDateLimit, "yyyy-MM-dd HH:mm:ss");
                String timeDiff = DateUtils.getTimeDiff(mainEndDateStrTrue, dispDateEndStr, 1);

                float diff = Long.parseLong(timeDiff);
                if (diff > 0) {
                    //当前处理超时
                    ScheduleBean bean = new ScheduleBean();
                    bean.setName(CommonUtils.isBlank(dealDetail.getDealMan()) ? "" : "处理人：" + dealDetail.getDealMan());
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiff(mainEndDateStrTrue, dispDateEndStr, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(dealDetail.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setPhone(dealDetail.getDealManMobiles());
                    bean.setState("处理超时");
                    list.add(bean);
                }
            }
        }
        //添加到场的条目
        if (!CommonUtils.isBlank(dealDetail.getArriveData())) {
            ScheduleBean bean = new ScheduleBean();
            bean.setName("处理人-" + dealDetail.getDealMan() + "到场，开始处理任务");
            bean.setData("到场时间  " + dealDetail.getArriveData());
            bean.setState("任务处理中");
            list.add(bean);
        }
        //添加接受的条目
        if (!CommonUtils.isBlank(dealDetail.getReceivingDate())) {
            ScheduleBean bean = new ScheduleBean();
            bean.setName("处理人-" + dealDetail.getDealMan() + "接单，准备处理任务");
            bean.setData("受理时间  " + dealDetail.getReceivingDate());
            bean.setState("受理任务");
            list.add(bean);
        }

        //判断当前是否派工超时
        if (!CommonUtils.isBlank(dealDetail.getDispDate())) {
            String format = dealDetail.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long dealDateMillis = DateUtils.parseTimeMillis(dealDetail.getDispDate(), format);
            String dealDateStr = DateUtils.formatMillis(dealDateMillis, "yyyy-MM-dd HH:mm:ss");

            String formatD = dealDetail.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long dealLimitMillis = DateUtils.parseTimeMillis(dealDetail.getIncidentDate(), formatD)
                    + (long) (dealDetail.getDispLimit() * 60 * 60 * 1000);
            String dealLimitStr = DateUtils.formatMillis(dealLimitMillis, "yyyy-MM-dd HH:mm:ss");
            String timeDiff = DateUtils.getTimeDiff(dealLimitStr, dealDateStr, 1);
            float diff = Long.parseLong(timeDiff);
            if (diff <= 0) {
                //说明不超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName(CommonUtils.isBlank(dealDetail.getDispMan()) ? "" : "派工人：" + dealDetail.getDispMan());
                bean.setData("分派时间  " + dealDetail.getDispDate());
                bean.setState("报事分派");
                list.add(bean);
            } else {
                //分派超时
                ScheduleBean bean = new ScheduleBean();
                bean.setName(CommonUtils.isBlank(dealDetail.getDispMan()) ? "" : "派工人：" + dealDetail.getDispMan());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiff(dealLimitStr, dealDateStr, 0));
                bean.setData("分派时间  " + dealDetail.getDispDate());
                bean.setState("分派超时");
                list.add(bean);
            }
        } else {
            //判断当前是否某处理超时
            if (!CommonUtils.isBlank(dealDetail.getIncidentDate())) {
                String dispDateStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                String format = dealDetail.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long dispDateMillis = DateUtils.parseTimeMillis(dealDetail.getIncidentDate(), format);
                long dispDateLimit = dispDateMillis + (long) (dealDetail.getDispLimit() * 60 * 60 * 1000);
                String dispDateStrTrue = DateUtils.formatMillis(dispDateLimit, "yyyy-MM-dd HH:mm:ss");

                String timeDiff = DateUtils.getTimeDiff(dispDateStrTrue, dispDateStr, 1);
                float diff = Long.parseLong(timeDiff);
                if (diff > 0) {
                    //当前处理超时
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiff(dispDateStrTrue, dispDateStr, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(dealDetail.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("分派超时");
                    list.add(bean);
                }
            }
        }

        //添加报事条目
        if (!CommonUtils.isBlank(dealDetail.getIncidentDate())) {
            //根据报事来源确定提交渠道
            String addPeople;
            // A null IncidentSource is switched on as an empty string.
            // Unknown sources fall through to default and show as 物业中心.
            switch (dealDetail.getIncidentSource() == null ? "" : dealDetail.getIncidentSource()) {
                case "客户前台来访":
                case "客户前台来电":
                case "员工线下报事":
                    addPeople = "物业中心";
                    break;
                case "呼叫中心报事":
                    addPeople = "呼叫中心";
                    break;
                case "员工线上报事":
                    addPeople = view.getAppName() + "APP";
                    break;
                default:
                    addPeople = "物业中心";
            }
            ScheduleBean bean = new ScheduleBean();
            // The submitter is the customer name, or the incident reporter when the customer name
            // is blank, followed by the quoted submission channel.
            bean.setName((CommonUtils.isBlank(dealDetail.getCustName()) ? dealDetail.getIncidentMan() : dealDetail.getCustName()) + "通过 " + "\""
                    + (CommonUtils.isBlank(addPeople) ? "物业中心" : addPeople) + "\" " + "提交了报事");
            bean.setData("报事时间  " + dealDetail.getIncidentDate());
            bean.setPhone(dealDetail.getPhone());
            bean.setState("创建任务");
            list.add(bean);
        }

        //将集合展示出来
        Log.e("添加的状态", list.size() + "");
        // The whole list is handed to the view in one call after every stage has been evaluated.
        view.setScheduleList(list);
    }


    /**
     * Forwards the numbers unchanged for the view to present as choices.
     */
    @Override
    public void showPhoneDialog(String[] strings) {
        view.showPhoneDialog(strings);
    }

    /**
     * Delegates to the view's hint dialog with the message as given.
     */
    @Override
    public void showHint(String msg) {
        view.hintDialog(msg);
    }

    /**
     * Passes the chosen number straight to the view, which carries out the dialing.
     */
    @Override
    public void callPhone(String phone) {
        view.callPhone(phone);
    }

}
