/*
 * A RecyclerView adapter for the cards in the report order pool. setReports replaces the data, and
 * addReports appends to the current list for further pages. bindViewHolder fills each card with
 * labelled fields and styles the place badge differently depending on the incident place. It also
 * wires the select and call buttons to ReportActionListener. findRobReport scans the loaded
 * reports for the first one whose isRob flag is 1.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.databinding.ItemReportOrderPoolBinding;
import tw.pelrolio.android.util.CommonUtils;

public class ReportAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * addReports appends into this object, so the list passed to the constructor or to setReports
     * must support addAll. Appending through addReports also grows that same list object.
     */
    private List<ReportBean> reports;
    private final ReportActionListener listener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportAdapter(Context context, List<ReportBean> reports, final ReportActionListener listener) {
        this.context = context;
        this.reports = reports == null ? new ArrayList<ReportBean>() : reports;
        this.listener = listener;
    }

    public void setReports(List<ReportBean> reports) {
        this.reports = reports == null ? new ArrayList<ReportBean>() : reports;
        notifyDataSetChanged();
    }

    public void addReports(List<ReportBean> reports) {
        // A null page adds nothing but still triggers a refresh.
        List<ReportBean> addReports = (reports == null ? new ArrayList<ReportBean>() : reports);
        this.reports.addAll(addReports);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored as a generic ViewDataBinding here; bindViewHolder casts it to
        // ItemReportOrderPoolBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_order_pool, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder helper, int position) {
        final ReportBean report = reports.get(position);
        ItemReportOrderPoolBinding b = (ItemReportOrderPoolBinding) helper.getBinding();
        if (report != null) {
            b.tvCommName.setText("项目名称:" + report.getCommName());
            // the incident number is shown together with its level
            b.tvIncidentNum.setText(CommonUtils.isBlank(report.getIncidentNum()) ? "报事编号: 无" : CommonUtils.createStarRating("报事编号: " + report.getIncidentNum(), report.getIncidentLevel()));
            b.tvIncidentContent.setText("报事内容:" + report.getIncidentContent());
            b.tvIncidentPlace.setText(report.getIncidentPlace() + "报事");
            // Both branches set the badge colour, the badge background, the visibility of
            // tvRoomSign and the text of tvPlaceName. A recycled holder therefore keeps none of
            // the other branch's styling. tvPlaceName shows the room name in the first branch and
            // the regional place in the second.
            if ("户内".equals(report.getIncidentPlace())) {
                b.tvIncidentPlace.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                b.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_indoor);
                b.tvRoomSign.setVisibility(View.VISIBLE);
                // Each optional field falls back to a fixed placeholder when it is blank. The same
                // pattern is used for the category and the reserve date below.
                b.tvRoomSign.setText("房屋编号:" + (CommonUtils.isBlank(report.getRoomSign()) ? "无" : report.getRoomSign()));
                b.tvPlaceName.setText("房屋名称:" + (CommonUtils.isBlank(report.getRoomName()) ? "无" : report.getRoomName()));
            } else {
                b.tvIncidentPlace.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                b.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_public);
                // tvRoomSign keeps its old text here, but GONE hides it and removes its space.
                b.tvRoomSign.setVisibility(View.GONE);
                b.tvPlaceName.setText("公区名称:" + (CommonUtils.isBlank(report.getRegionalPlace()) ? "无" : report.getRegionalPlace()));
            }
            b.tvBigTypeName.setText("报事类别:" + (CommonUtils.isBlank(report.getBigTypeName()) ? "无" : report.getBigTypeName()));
            b.tvReserveDate.setText("预约处理时间:" + (CommonUtils.isBlank(report.getReserveDate()) ? "无" : report.getReserveDate()));
            // Only isTouSu equal to 1 shows the tag. INVISIBLE hides the tag but keeps its space,
            // so the row layout does not shift.
            b.complaintTag.setVisibility(report.getIsTouSu() == 1 ? View.VISIBLE : View.INVISIBLE);
            b.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportAdapter.class);
                    if (listener != null)
                        listener.onOrderSelect(report);
                }
            });
            b.btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportAdapter.class);
                    // The phone may be null or blank. ReportActionListener marks the parameter
                    // @Nullable.
                    if (listener != null)
                        listener.callContact(report.getPhone());
                }
            });
        }
        // Applies pending binding changes right away. This runs even when report is null.
        b.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.reports == null ? 0 : this.reports.size();
    }

    /**
     * Returns the first match in list order, or null when no report has isRob equal to 1.
     */
    public ReportBean findRobReport() {
        for (ReportBean r : this.reports) {
            if (1 == r.getIsRob()) {
                return r;
            }
        }
        return null;
    }

    public interface ReportActionListener {
        void onOrderSelect(@Nullable ReportBean report);

        void callContact(@Nullable String phone);
    }

}
