/*
 * Backs a RecyclerView of meter readings, one row per reading. Each row shows a sign, the meter
 * name, the last end reading to two decimals, the meter box name and the usage. The list stays
 * null until setMeters is called, and getItemCount returns 0 until then. RecyclerView's create and
 * bind calls go to createItemHolder and bindItem, and a row tap sends its reading to the optional
 * ItemClickListener.
 */
package tw.pelrolio.android.adapter.meterread;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.MeterRead.MeterReadBean;
import tw.pelrolio.android.databinding.ItemTableBoxMeterBinding;
import tw.pelrolio.android.util.CommonUtils;

public class MeterReadAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Built once from the context in the constructor and reused for every row.
     */
    private LayoutInflater inflater;
    private List<MeterReadBean> meters;
    /**
     * The pattern 0.00 gives at least one integer digit and exactly two decimals, so 7 shows as
     * 7.00 and 0.5 as 0.50.
     */
    private DecimalFormat decimalFormat;
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createItemHolder, so the cast to BaseViewHolder holds.
        this.bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    /**
     * item点击监听器
     */
    public interface ItemClickListener {
        void onItemClick(MeterReadBean meterReadBean);
    }

    public MeterReadAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        decimalFormat = new DecimalFormat("0.00");
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemTableBoxMeterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_table_box_meter, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItem(BaseViewHolder viewHolder, int position) {
        ItemTableBoxMeterBinding binding = (ItemTableBoxMeterBinding) viewHolder.getBinding();
        // Indexes meters directly. getItemCount reports no rows while it is null, so binding only
        // happens after setMeters.
        final MeterReadBean bean = meters.get(position);
        if (bean != null) {
            //抄表区域IsPublic为1公共抄表区域  为0住宅
            if (1 == bean.getIsPublic()) {
                binding.tvSignTitle.setText("表计编号");
                binding.tvSign.setText(CommonUtils.isBlank(bean.getMeterSign()) ? "无" : bean.getMeterSign());
            } else {
                binding.tvSignTitle.setText("房屋编号");
                binding.tvSign.setText(CommonUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign());
            }
            binding.tvMeterName.setText(CommonUtils.isBlank(bean.getMeterName()) ? "无" : bean.getMeterName());
            // Formatted through decimalFormat, so 1234.567 shows as 1234.57.
            binding.tvLastEndDegree.setText(decimalFormat.format(bean.getLastEndDegree()));
            binding.tvMeterBoxName.setText(CommonUtils.isBlank(bean.getMeterBoxName()) ? "无" : bean.getMeterBoxName());
            // Usage is handled as text and checked for blankness like the names, not formatted as
            // a number.
            binding.tvDosage.setText(CommonUtils.isBlank(bean.getDosage()) ? "无" : bean.getDosage());
            // Replaced on each bind, so a recycled row reports the reading it currently shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, MeterReadAdapter.class);
                    // With a null listener, row taps do nothing beyond the CrashTrail record.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
        // Applies the binding changes at once, so the row is correct before RecyclerView lays it
        // out.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return meters == null ? 0 : meters.size();
    }

    public void setMeters(List<MeterReadBean> meters) {
        // A null argument becomes an empty list. A non-null list is stored as passed and all rows
        // are redrawn.
        this.meters = meters == null ? new ArrayList<MeterReadBean>() : meters;
        this.notifyDataSetChanged();
    }
}
