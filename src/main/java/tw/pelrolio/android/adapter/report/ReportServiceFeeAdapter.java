/*
 * Lists the fee lines attached to a report. Each line shows the cost name, the standard, the due
 * date, and the due, paid and owed amounts, plus an action button that passes the bean to
 * ReportServiceFeeListener.onFeeClick. setData swaps in a new list and refreshes every row, while
 * setShowAction decides whether the button shows on rows bound after the call. createHolder
 * inflates the item into a generic ViewDataBinding that bindHolder casts to the fee item binding.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.databinding.ItemReportDealServiceFeeBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Title:报事服务费
 */

public class ReportServiceFeeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Defaults to true in the constructor; a change reaches only rows bound afterwards.
     */
    private boolean showAction;//是否显示操作按钮

    private List<ReportServiceFeeBean> dataList;
    private ReportServiceFeeListener listener;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportServiceFeeAdapter(Context context, ReportServiceFeeListener listener) {
        this.context = context;
        this.listener = listener;
        // Starting empty lets getItemCount return 0 before setData.
        this.dataList = new ArrayList<>();
        showAction = true;
    }

    /**
     * 初始化数据
     *
     * @param list 数据
     */
    public void setData(List<ReportServiceFeeBean> list) {
        // Null is treated as no rows; otherwise the caller's list is kept without copying.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag without refreshing, so call it before setData or before the rows are
     * next rebound.
     */
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_service_fee, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        final ReportServiceFeeBean bean = dataList.get(position);
        ItemReportDealServiceFeeBinding binding = (ItemReportDealServiceFeeBinding) baseViewHolder.getBinding();
        // Both the binding and the bean must be present; otherwise the row's views are left as
        // they were.
        if (binding != null && bean != null) {
            //费用名称
            binding.tvCostName.setText("费用名称:" + bean.getCostName());
            //标准名称
            binding.tvStanName.setText("标准名称:" + bean.getStanName());
            //应收日期
            if (!CommonUtils.isBlank(bean.getAccountsDueDate()) && bean.getAccountsDueDate().contains("/")) {
                binding.tvDueDate.setText("应收日期:" + DateUtils.convertDateFormat(bean.getAccountsDueDate(), "yyyy/MM/dd HH:mm:ss",
                        "yyyy/MM/dd"));
            } else if (!CommonUtils.isBlank(bean.getAccountsDueDate()) && bean.getAccountsDueDate().contains("-")) {
                binding.tvDueDate.setText("应收日期:" + DateUtils.convertDateFormat(bean.getAccountsDueDate(), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"));
            } else {
                binding.tvDueDate.setText("应收日期:");
            }
            //应收
            binding.tvDueAmount.setText("应收:" + bean.getDueAmount());
            //实收
            binding.tvPaidAmount.setText("实收:" + bean.getPaidAmount());
            //欠费
            binding.tvDebtsAmount.setText("欠费:" + bean.getDebtsAmount());
            // Visibility is set on every bind because holders are reused across rows.
            if (showAction) {
                binding.btnAction.setVisibility(View.VISIBLE);
            } else {
                binding.btnAction.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so that the captured bean is always the
            // current row's, even while the button is hidden.
            binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportServiceFeeAdapter.class);listener.onFeeClick(bean);
                }
            });
        }
        // Reads the binding from the holder again, so this also runs when the bean was null.
        baseViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Counts rows with a plain null check rather than CommonUtils.isListEmpty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Implemented by the hosting screen to act on a fee line when its action button is tapped.
     */
    public interface ReportServiceFeeListener {
        void onFeeClick(ReportServiceFeeBean bean);
    }
}
