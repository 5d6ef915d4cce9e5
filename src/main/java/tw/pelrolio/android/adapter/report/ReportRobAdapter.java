/*
 * Shows report tickets open for claiming as single-row cards. Each card shows the report number,
 * an indoor or public-area badge with the matching location, the category and the reserved time.
 * setData replaces the list and addData appends to it, each followed by a full redraw. The adapter
 * itself listens for clicks on the contact icon and the card body. It tags both views with the row
 * position and passes the tapped View to the ItemClickListener, which can read the tag and call
 * getItem to find the ReportBean.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事抢单
 */
@Instrumented
public class ReportRobAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<ReportBean> data;
    private ItemClickListener listener;
    private Context context;

    public interface ItemClickListener {
        void click(View view);
    }

    public ReportRobAdapter(Context context, ItemClickListener listener) {
        super();
        this.context = context;
        data = new ArrayList<>();
        this.listener = listener;
    }

    public void setData(List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        data = list;
        notifyDataSetChanged();

    }

    /**
     * Appends to the current list in place, so the list last passed to setData grows as well. A
     * null argument appends nothing.
     */
    public void addData(List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns null when data is null or the position is at or past the end. For example, position
     * 5 on a five-item list gives null instead of throwing.
     */
    public ReportBean getItem(int position) {
        return data != null && data.size() > position ? data.get(position) : null;
    }

    public ReportViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_report_rob_single, parent, false);
        return new ReportViewHolder(view);
    }

    public void bindViewHolder(ReportViewHolder holder, int position) {
        ReportBean reportBen = data.get(position);
        if (reportBen != null) {
            holder.titleView.setText("报事编号:" + (CommonUtils.isBlank(reportBen.getIncidentNum()) ? "无" : reportBen.getIncidentNum()));
            // The literal is the receiver, so a null place falls to the else branch. Only an exact
            // match selects the indoor badge, blue text and room number; anything else gets the
            // public-area badge, yellow text and region name.
            if ("业主权属".equals(reportBen.getIncidentPlace())) {
                holder.typeView.setText("户内");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                holder.typeView.setBackgroundResource(R.drawable.report_type_indoor);
                holder.areaView.setText("房屋编号:" + (CommonUtils.isBlank(reportBen.getRoomSign()) ? "无" : reportBen.getRoomSign()));
            } else {
                holder.typeView.setText("公区");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                holder.typeView.setBackgroundResource(R.drawable.report_type_public);
                holder.areaView.setText("公区名称:" + (CommonUtils.isBlank(reportBen.getRegionalPlace()) ? "无" : reportBen.getRegionalPlace()));
            }
            holder.reportTypeView.setText("报事类别:" + (CommonUtils.isBlank(reportBen.getBigTypeName()) ? "无" : reportBen.getBigTypeName()));
            holder.timeView.setText("预约时间:" + (CommonUtils.isBlank(reportBen.getReserveDate()) ? "无" : reportBen.getReserveDate()));
            // The tags hold the position at bind time. setData and addData both redraw everything,
            // so rows are rebound and their tags refreshed after each change.
            holder.contactIcon.setTag(position);
            // One listener instance serves both views, so the receiver tells them apart by the
            // view itself, for example its id.
            holder.contactIcon.setOnClickListener(this);
            holder.contentLayout.setTag(position);
            holder.contentLayout.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(data) ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReportViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, ReportRobAdapter.class);
        listener.click(v);
    }


    /**
     * Looks each child view up once, when the holder is created, so binding only sets values. The
     * casts need item_report_rob_single to declare these ids with these view types.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public final ImageView contactIcon;
        public final TextView timeView;
        public final TextView reportTypeView;
        public final TextView areaView;
        public final TextView titleView;
        public final TextView typeView;
        public final LinearLayout contentLayout;

        public ReportViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            areaView = (TextView) itemView.findViewById(R.id.tv_report_area);
            reportTypeView = (TextView) itemView.findViewById(R.id.tv_report_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contactIcon = (ImageView) itemView.findViewById(R.id.iv_contact);
        }
    }
}
