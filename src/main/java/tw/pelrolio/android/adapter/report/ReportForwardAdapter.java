/*
 * Lists the forwarding records of a report: the reason, the category, the responsible person, the
 * forwarding time and the forwarding user, with 无 for any blank value. setData replaces the rows
 * and appendData adds a page to them, each refreshing every row. createHolder keeps the data
 * binding on the holder, and bindHolder casts it back to fill the card for a position.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.databinding.ItemReportDealForwardBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Title:转发
 */

public class ReportForwardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportForwardBean> dataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportForwardAdapter(Context context) {
        this.context = context;
        // Starting empty lets getItemCount and appendData work before setData.
        this.dataList = new ArrayList<>();
    }

    /**
     * 初始化数据
     *
     * @param list 数据
     */
    public void setData(List<ReportForwardBean> list) {
        // Null is treated as no rows; otherwise the caller's list is stored as is, not copied.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param list 数据
     */
    public void appendData(List<ReportForwardBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // appendData adds into whatever list setData stored, including the caller's own list
        // object.
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the context on every holder creation; attachToRoot is false
        // because the RecyclerView attaches the view.
        ItemReportDealForwardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_forward, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        // The bean is read first; a null entry skips all the text, so a reused holder keeps its
        // previous row's values.
        ReportForwardBean bean = dataList.get(position);
        ItemReportDealForwardBinding binding = (ItemReportDealForwardBinding) baseViewHolder.getBinding();
        if (bean != null) {
            binding.tvReasons.setText("转发原因 :" + (CommonUtils.isBlank(bean.getTransmitReasons()) ? "无" : bean.getTransmitReasons()));
            binding.tvType.setText("报事类别 :" + (CommonUtils.isBlank(bean.getCorpTypeName()) ? "无" : bean.getCorpTypeName()));
            binding.tvPersonLiable.setText("责任人 :" + (CommonUtils.isBlank(bean.getPersonLiable()) ? "无" : bean.getPersonLiable()));
            binding.tvDateTime.setText("转发时间 :" + (CommonUtils.isBlank(bean.getTransmitDateTime()) ? "无" : bean.getTransmitDateTime()));
            binding.tvTransmitUser.setText("转发人 :" + (CommonUtils.isBlank(bean.getTransmitUserName()) ? "无" : bean.getTransmitUserName()));
        }
        // Runs any pending binding-variable updates immediately, with or without a bean.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list as empty, otherwise its size.
        return CommonUtils.isListEmpty(dataList) ? 0 : dataList.size();
    }
}
