/*
 * Lists the follow-up records of a report, one card each with type, reasons, time and person, with
 * 无 in place of blank values. setData sorts the incoming list by the bean's natural order before
 * showing it, while appendData adds a page at the end unsorted; both refresh every row.
 * createHolder keeps the data binding on the holder for bindHolder to fill.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.databinding.ItemReportDealFollowUpBinding;
import tw.pelrolio.android.util.CommonUtils;

public class ReportFollowUpAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportFollowUpBean> dataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportFollowUpAdapter(Context context) {
        this.context = context;
        // Starting with an empty list lets getItemCount return 0 before any data arrives.
        this.dataList = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setData(List<ReportFollowUpBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sorts the caller's list in place, which needs ReportFollowUpBean to be Comparable; its
        // compareTo decides the display order.
        Collections.sort(list);
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param list 数据
     */
    public void appendData(List<ReportFollowUpBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // Appended items are not sorted, so they stay in page order after the block sorted by
        // setData.
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemReportDealFollowUpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_follow_up, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        ItemReportDealFollowUpBinding binding = (ItemReportDealFollowUpBinding) baseViewHolder.getBinding();
        ReportFollowUpBean bean = dataList.get(position);
        if (bean != null) {
            binding.tvType.setText("跟进类型:" + (CommonUtils.isBlank(bean.getForwardType()) ? "无" : bean.getForwardType()));
            // The reasons carry no label and are trimmed of surrounding whitespace.
            binding.tvReasons.setText((CommonUtils.isBlank(bean.getForwardReasons()) ? "无" : bean.getForwardReasons()).trim());
            binding.tvDateTime.setText("跟进时间:" + (CommonUtils.isBlank(bean.getForwardDateTime()) ? "无" : bean.getForwardDateTime()));
            binding.tvUserName.setText("跟进人:" + (CommonUtils.isBlank(bean.getUserName()) ? "无" : bean.getUserName()));
        }
        // Runs any pending binding-variable updates at once; it runs even when the bean is null.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(dataList) ? 0 : dataList.size();
    }
}
