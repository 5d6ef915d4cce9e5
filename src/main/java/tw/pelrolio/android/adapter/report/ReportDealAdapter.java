/*
 * Shows dispatched incident reports as cards. Each card carries the project, the report number,
 * the content, the place, the category, the booking time, a countdown to the handling deadline, a
 * progress bar and action buttons. setData replaces the rows and records the reportType and
 * subStatus that decide which buttons appear; appendData adds a further page, and both refresh
 * every row. createHolder inflates the card and keeps its data binding on a BaseViewHolder, which
 * bindHolder casts back each time a row is shown. Button and card taps are handed to the
 * ReportDealListener with the row's bean, so the hosting screen performs the actual action.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.databinding.ItemReportDealBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Title: 处理派工 适配器
 */

public class ReportDealAdapter extends RecyclerView.Adapter {

    /**
     * Used in bindHolder to look up colours and drawables; the inflater below is built from it
     * once and reused for every holder.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * May be null; every click handler except the follow-up one checks it before calling.
     */
    private final ReportDealListener listener;

    /**
     * Rows in display order: replaced by setData, grown by appendData and read by position in
     * bindHolder.
     */
    private List<ReportDealBean> dataList;

    /**
     * A value of 1 selects the receive, arrive and follow-up button flow; any other value,
     * including 2, gets the complete, written and delete flow. A value of 2 also appends the
     * second-level category and sends card taps to toReportMouth.
     */
    private int reportType;

    /**
     * Checked only together with reportType 1, where the value 1 hides every button on the card.
     */
    private int subStatus;

    /**
     * Final and set to false in the only constructor, so bindHolder always takes its
     * hidden-and-disabled branch for the delete button.
     */
    private final boolean deletable;

    /**
     * dataList starts empty, so getItemCount returns 0 and appendData works before setData is ever
     * called.
     */
    public ReportDealAdapter(Context context, ReportDealListener listener) {
        this.context = context;
        dataList = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(this.context);
        deletable = false;
    }

    @Override
    @SuppressLint({"NewApi", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setData(List<ReportDealBean> list, int type, int subStatus) {
        // Type and sub-status are stored before the refresh so that the rebinding of every row
        // already sees the new values.
        reportType = type;
        this.subStatus = subStatus;
        // A null list is treated as no rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The list is kept as passed, not copied, so appendData later adds into this same object.
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param list 数据
     */
    public void appendData(List<ReportDealBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // notifyDataSetChanged rebinds all rows, not just the appended ones.
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemReportDealBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_report_deal,
                parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        // The binding is stored on the holder so bindHolder can cast it back instead of looking
        // views up again.
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        // The binding and bean are final because the anonymous click listeners below capture them.
        final ItemReportDealBinding binding = (ItemReportDealBinding) baseViewHolder.getBinding();
        final ReportDealBean bean = dataList.get(position);
        // A null entry skips all of the binding below, so a reused holder keeps the views set for
        // its previous row.
        if (bean != null) {
            //项目名称
            binding.tvCommName.setText("项目名称:" + bean.getCommName());
            //报事编号
            binding.tvIncidentNum.setText(CommonUtils.isBlank(bean.getIncidentNum()) ? "报事编号: 无" : CommonUtils.createStarRating("报事编号: " + bean.getIncidentNum(), bean.getIncidentLevel()));
            //报事内容
            binding.tvContent.setText("报事内容:" + (CommonUtils.isBlank(bean.getIncidentContent()) ? "无" : bean.getIncidentContent()));
            //户内或公共区域
            if ("户内".equals(bean.getIncidentPlace())) {
                binding.tvPlaceType.setText("户内报事");
                binding.tvPlaceType.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
                binding.tvPlaceType.setBackgroundResource(R.drawable.report_type_indoor);
                binding.tvPlace.setVisibility(View.VISIBLE);
                binding.tvPlace.setText("房屋编号: " + (CommonUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign()));
                binding.tvRoomName.setVisibility(View.VISIBLE);
                binding.tvRoomName.setText("房屋名称:" + (CommonUtils.isBlank(bean.getRoomName()) ? "无" : bean.getRoomName()));
            } else {
                binding.tvPlaceType.setText("公区报事");
                binding.tvPlaceType.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                binding.tvPlaceType.setBackgroundResource(R.drawable.report_type_public);
                binding.tvPlace.setVisibility(View.VISIBLE);
                binding.tvPlace.setText("公区名称: " + (CommonUtils.isBlank(bean.getRegionalPlace()) ? "无" : bean.getRegionalPlace()));
                // tvPlace is made visible in both branches and tvRoomName hidden here, because a
                // reused holder may still carry the other branch's state.
                binding.tvRoomName.setVisibility(View.GONE);
            }
            //投诉标识
            if (bean.getIsTouSu() == 1) {
                binding.ivComplaint.setVisibility(View.VISIBLE);
            } else {
                binding.ivComplaint.setVisibility(View.INVISIBLE);
            }
            //报事类别
            String category = "报事类别: " + (CommonUtils.isBlank(bean.getBigTypeName()) ? "无" : bean.getBigTypeName());
            //类别二级
            if (reportType == 2) {
                category += "—";
                category += (CommonUtils.isBlank(bean.getSmallTypeName()) ? "无" : bean.getSmallTypeName());
            }
            binding.tvType.setText(category);
            //预约时间
            binding.tvReserveDate.setText("预约处理时间:" + (CommonUtils.isBlank(bean.getReserveDate()) ? "无" : bean.getReserveDate()));
            // 处理超时
            String overTime;
            // The deadline is counted from the reserve date, falling back to the dispatch date and
            // then to the incident date.
            if (CommonUtils.isBlank(bean.getReserveDate())) {
                overTime = bean.getDispDate();
            } else {
                overTime = bean.getReserveDate();
            }
            if (CommonUtils.isBlank(overTime)) {
                overTime = bean.getIncidentDate();
            }
            String timeOverHint = "";
            if (!CommonUtils.isBlank(overTime)) {
                // The current time is formatted and parsed back, which drops milliseconds, so it
                // has the same whole-second precision as the parsed start time.
                String nowtime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                long now = DateUtils.parseTimeMillis(nowtime, "yyyy-MM-dd HH:mm:ss");
                long end;
                // A slash in the string selects the slash pattern; anything else is parsed with
                // the dash pattern.
                if (overTime.contains("/")) {
                    end = DateUtils.parseTimeMillis(overTime, "yyyy/MM/dd HH:mm:ss");
                } else {
                    end = DateUtils.parseTimeMillis(overTime, "yyyy-MM-dd HH:mm:ss");
                }
                // The deal limit is in hours and is converted to milliseconds; adding it to the
                // start time gives the deadline.
                final float timeLimit = bean.getDealLimit() * 60 * 60 * 1000;
                end = end + (long) timeLimit;
                long dis = end - now;
                if (dis > 0) {
                    // The remaining time is split into days, hours and minutes; for example, 1 day
                    // 3 h 20 min left gives day 1, hour 27−24=3 and min 1640−1440−180=20, shown as
                    // "1天3时20分后超时".
                    long day = dis / (24 * 60 * 60 * 1000);
                    long hour = (dis / (60 * 60 * 1000) - day * 24);
                    long min = ((dis / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    if (day > 0) {
                        timeOverHint += day + "天" + hour + "时" + min + "分后超时";
                    } else if (hour > 0) {
                        timeOverHint += hour + "时" + min + "分后超时";
                    } else {
                        timeOverHint += min + "分后超时";
                    }
                } else {
                    // Reached when the remaining time is zero or negative, so exactly at the
                    // deadline already counts as overdue.
                    timeOverHint = "已超时";
                }
            } else {
                // With no start date of any kind, the timer text is "0".
                timeOverHint = "0";
            }
            binding.tvTimeOut.setText(timeOverHint);
            //按钮
            binding.btnAction.setVisibility(View.VISIBLE);
            // In this state the card has no actions: all buttons are hidden and their listeners
            // cleared.
            if (reportType == 1 && subStatus == 1) {
                binding.btnOther.setVisibility(View.GONE);
                binding.btnAction.setVisibility(View.GONE);
                binding.btnAction.setOnClickListener(null);
                binding.btnWritten.setVisibility(View.GONE);
                binding.btnDelete.setVisibility(View.GONE);
                binding.btnWritten.setOnClickListener(null);
                binding.btnDelete.setOnClickListener(null);
            } else if (reportType == 1) {
                binding.btnOther.setVisibility(View.GONE);
                binding.btnWritten.setVisibility(View.GONE);
                binding.btnDelete.setVisibility(View.GONE);
                // The label follows the order of handling: no receiving date gives 接单, then no
                // arrive date gives 到场, and with both dates set it gives 跟进.
                if (CommonUtils.isBlank(bean.getReceivingDate())) {
                    binding.btnAction.setText("接单");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                                listener.onReceiving(bean);
                            }
                        }
                    });
                } else if (CommonUtils.isBlank(bean.getArriveData())) {
                    binding.btnAction.setText("到场");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                                listener.onArrive(bean);
                            }
                        }
                    });
                } else {
                    binding.btnAction.setText("跟进");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);listener.onFollowUp(bean);
                        }
                    });
                }
            } else {
                binding.btnOther.setVisibility(View.GONE);
                // VERSION_TYPE is read from the xUtils application's string resources; for jh or
                // jhtest the label depends on whether a dealing person code is already set.
                if (org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("jh") || org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                    if (CommonUtils.isBlank(bean.getDealManCode())) {
                        binding.btnAction.setText("接单");
                    } else {
                        binding.btnAction.setText("完成");
                    }
                } else {
                    binding.btnAction.setText("完成");
                }
                // btnDelete is made visible here but then overridden by the deletable check below.
                binding.btnWritten.setVisibility(View.VISIBLE);
                binding.btnDelete.setVisibility(View.VISIBLE);
                if (deletable) {
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    binding.btnDelete.setEnabled(true);
                    binding.btnDelete.setBackground(ContextCompat.getDrawable(context, R.drawable.fragment_btn));

                } else {
                    binding.btnDelete.setVisibility(View.GONE);
                    binding.btnDelete.setEnabled(false);
                    binding.btnDelete.setBackground(ContextCompat.getDrawable(context, R.drawable.fragment_ban));

                }
                // The handler chooses its callback from the button's current text, so the label
                // set above decides between onComplete and onJHOralReceiving; any other text calls
                // nothing.
                binding.btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                            if (binding.btnAction.getText().toString().equals("完成")) {
                                listener.onComplete(bean);
                            } else if (binding.btnAction.getText().toString().equals("接单")) {
                                listener.onJHOralReceiving(bean);
                            }
                        }
                    }
                });
                binding.btnWritten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                            listener.toWritten(bean);
                        }
                    }
                });
                binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                            listener.onDel(bean);
                        }
                    }
                });
            }
            //处理进度百分比
            long currentTime = System.currentTimeMillis();
            long incidentdate;
            String incidentdateStr;
            // The start time is chosen in the same order as for the countdown, but here a dash
            // selects the dash pattern and anything else the slash pattern.
            if (CommonUtils.isBlank(bean.getReserveDate())) {
                incidentdateStr = bean.getDispDate();
            } else {
                incidentdateStr = bean.getReserveDate();
            }
            if (CommonUtils.isBlank(incidentdateStr)) {
                incidentdateStr = bean.getIncidentDate();
                if (!CommonUtils.isBlank(incidentdateStr)) {
                    if (incidentdateStr.contains("-")) {
                        incidentdate = DateUtils.parseTimeMillis(incidentdateStr, "yyyy-MM-dd HH:mm:ss");
                    } else {
                        incidentdate = DateUtils.parseTimeMillis(incidentdateStr, "yyyy/MM/dd HH:mm:ss");
                    }
                } else {
                    // Without any date the start is now, so the deadline is now plus the limit and
                    // the progress comes out as 0 when the limit is positive.
                    incidentdate = currentTime;
                }
            } else {
                if (incidentdateStr.contains("-")) {
                    incidentdate = DateUtils.parseTimeMillis(incidentdateStr, "yyyy-MM-dd HH:mm:ss");
                } else {
                    incidentdate = DateUtils.parseTimeMillis(incidentdateStr, "yyyy/MM/dd HH:mm:ss");
                }
            }
            float date = bean.getDealLimit();
            long middleTime = (long) (incidentdate + (date * 3600 * 1000));
            float percentage;
            // Worked case: with a 2 h limit and a start 30 min ago, dis is 1.5 h, total is 2 h and
            // the percentage is 100−75=25. A start in the future makes dis exceed total, giving 0.
            // A passed deadline gives 100, and a limit of 0 or less gives 0 while the deadline
            // lies ahead.
            if (currentTime >= middleTime) {
                percentage = 100f;
            } else {
                if (bean.getDealLimit() > 0) {
                    long dis = middleTime - currentTime;
                    float total = bean.getDealLimit() * 3600 * 1000;
                    if (dis > total) {
                        percentage = 0;
                    } else {
                        percentage = 100 - dis / total * 100;
                    }
                } else {
                    percentage = 0;
                }
            }
            Log.e("比例%", percentage + "");
            binding.progressView.setPercentage(percentage);
            //电话
            binding.btnCall.setTag(position);
            binding.btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);if (listener != null) {
                        listener.onCallContact(bean);
                    }
                }
            });
            //点击整个item
            binding.itemLayout.setTag(position);
            // Tapping the card opens toReportMouth when reportType is 2, and toReportDealDetail
            // otherwise.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportDealAdapter.class);Log.e("ssssss", "type:" + reportType);
                    if (listener != null) {
                        if (reportType == 2) {
                            listener.toReportMouth(bean);
                        } else {
                            listener.toReportDealDetail(bean);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list as empty, otherwise its size.
        return CommonUtils.isListEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Each callback receives the row's bean; which ones can fire depends on reportType and
     * subStatus as applied in bindHolder.
     */
    public interface ReportDealListener {
        /**
         * Fired from btnWritten, which is shown only when reportType is not 1.
         */
        void toWritten(ReportDealBean bean);

        //接单
        void onReceiving(ReportDealBean bean);

        //接单(jh 版本)
        void onJHOralReceiving(ReportDealBean bean);

        //到场
        void onArrive(ReportDealBean bean);

        //跟进
        void onFollowUp(ReportDealBean bean);

        /**
         * Fired when the action button reads 完成.
         */
        void onComplete(ReportDealBean bean);

        /**
         * Fired from btnDelete, which bindHolder keeps hidden and disabled while deletable is
         * false.
         */
        void onDel(ReportDealBean bean);

        void onCallContact(ReportDealBean bean);

        /**
         * Fired by a card tap when reportType is 2.
         */
        void toReportMouth(ReportDealBean bean);

        //跳转到报事处理详情
        void toReportDealDetail(ReportDealBean bean);
    }
}
