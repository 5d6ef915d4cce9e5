/*
 * Renders ReportCloseBean records as item_report_close cards in a RecyclerView and forwards taps
 * on a card's detail and phone views to the ReportCloseListener passed in. setReports replaces the
 * list, appendReports adds to its end, and both redraw every card. Binding picks an indoor or
 * public-area presentation from the incident place text. Area and project names show only in
 * builds whose VERSION_TYPE resource starts with longtai. Blank fields get the placeholder 无.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ItemReportCloseBinding;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Description: 报事列表
 */
public class ReportCloseAdapter extends RecyclerView.Adapter {
    private final Context context;

    private List<ReportCloseBean> reports;
    private final ReportCloseListener listener;

    public ReportCloseAdapter(Context context, ReportCloseListener listener) {
        this.context = context;
        this.reports = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void setReports(List<ReportCloseBean> reports) {
        // A null list becomes empty. A non-null one is kept by reference, so a later appendReports
        // adds into the caller's own list.
        this.reports = reports == null ? new ArrayList<ReportCloseBean>() : reports;
        this.notifyDataSetChanged();
    }

    public void appendReports(List<ReportCloseBean> reports) {
        // A null batch counts as empty, so the call only redraws.
        reports = reports == null ? new ArrayList<ReportCloseBean>() : reports;
        if (this.reports == null) {
            this.reports = new ArrayList<>();
        }

        this.reports.addAll(reports);
        this.notifyDataSetChanged();
    }

    /**
     * 接口回调，用来监听点击事件
     */
    public interface ReportCloseListener {
        void callPhone(String phoneStr);

        void click(ReportCloseBean bean);
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated as the generic ViewDataBinding type. bindViewHolder casts it back to
        // ItemReportCloseBinding, the class data binding generates for this layout.
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_report_close, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * The lint suppression covers the many setText calls that join literal labels with bean
     * values.
     */
    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        final ReportCloseBean bean = reports.get(position);
        ItemReportCloseBinding binding = (ItemReportCloseBinding) holder.getBinding();

        // Every view update and both click listeners below are set only for a non-null bean.
        if (bean != null) {
            // 报事位置
            binding.placeView.setText(CommonUtils.isBlank(bean.getIncidentPlace()) ? "无" : bean.getIncidentPlace() + "报事");
            // 是否投诉
            binding.touSuView.setVisibility(bean.getIsTouSu() == 1 ? View.VISIBLE : View.GONE);

            //特定版本显示区域名称和项目名称
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                //区域名称
                binding.organNameView.setVisibility(View.VISIBLE);
                //项目名称
                binding.commNameView.setVisibility(View.VISIBLE);
                // Runs only when the VERSION_TYPE string starts with longtai; other builds leave
                // these two views as the layout defines them.
                binding.organNameView.setText("区域名称: " + bean.getOrganName());
                binding.commNameView.setText("项目名称: " + bean.getCommName());

            }
            // 报事编号
            binding.numberView.setText(CommonUtils.isBlank(bean.getIncidentNum()) ? "报事编号: 无" :
                    CommonUtils.createStarRating(
                            "报事编号: " + bean.getIncidentNum(), bean.getIncidentLevel()));
            // 报事内容
            binding.contentView.setText("报事内容:" + (CommonUtils.isBlank(bean.getIncidentContent()) ? "无" : bean.getIncidentContent()));
            //判断报事类型
            if (bean.getIncidentPlace() != null && bean.getIncidentPlace().contains("户内")) {
                //户内
                binding.placeView.setTextColor(
                        ContextCompat.getColor(context, R.color.text_blue));
                // This indoor branch is taken when incidentPlace contains 户内. A null place skips
                // the contains call and falls to the public-area branch.
                binding.placeView.setBackgroundResource(R.drawable.report_type_indoor);
                // 房屋编号
                binding.roomSignView.setVisibility(View.VISIBLE);
                // The room sign is shown here and hidden in the other branch, so a recycled card
                // always matches its current bean's place type.
                binding.roomSignView.setText("房屋编号:" + (CommonUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign()));
                // 房屋名称
                binding.regionOrRoomNameView.setText("房屋名称:" +
                        (CommonUtils.isBlank(bean.getRoomName()) ? "无" : bean.getRoomName()));
            } else {
                //公区
                binding.placeView.setTextColor(
                        ContextCompat.getColor(context, R.color.text_yellow));
                binding.placeView.setBackgroundResource(R.drawable.report_type_public);
                // 隐藏房屋编号
                binding.roomSignView.setVisibility(View.GONE);
                // regionOrRoomNameView carries the room name in the indoor branch and the
                // public-area name here.
                binding.regionOrRoomNameView.setText("公区名称:" + (CommonUtils.isBlank(bean.getRegionalPlace()) ? "无" : bean.getRegionalPlace()));
            }
            // 报事类别
            String reportType = "报事类别: " + (CommonUtils.isBlank(bean.getBigTypeName()) ? "无" : bean.getBigTypeName());

            // Appends the fine type only when it is present. Big type A with fine type B gives
            // 报事类别: A - B, and a blank fine type leaves just 报事类别: A.
            String s = CommonUtils.isBlank(bean.getFineTypeName()) ? reportType : (reportType + " - " + bean.getFineTypeName());
            binding.typeView.setText(s);
            // 预约时间
            binding.reserveDateView.setText("预约处理时间:" +
                    (CommonUtils.isBlank(bean.getReserveDate()) ? "无" : bean.getReserveDate()));
            // 责任人
            binding.dealManView.setText("责任人:" +
                    (CommonUtils.isBlank(bean.getDealMan()) ? "无" : bean.getDealMan()));

            //详情
            binding.detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ReportCloseAdapter.class);
                    // bean is final, so each card's listener reports the bean it was bound with.
                    listener.click(bean);
                }
            });
            //打电话
            binding.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ReportCloseAdapter.class);
                    // Passes the bean's phone value as it is, with no blank check here.
                    listener.callPhone(bean.getPhone());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(reports) ? 0 : reports.size();
    }
}
