/*
 * Binds CustomerHousing records to item_housing rows of a RecyclerView, one row per room.
 * setHousings replaces the data and addHousings appends to it, each refreshing all rows.
 * createHolder and bindHolder handle inflation and field filling behind the RecyclerView
 * callbacks. bindHolder maps blank strings to empty text, two integer flags to yes or no labels,
 * and five area values to text with a square-metre suffix.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.databinding.ItemHousingBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 业主的房屋信息Adapter
 */
public class CustomerHousingAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until a setter runs; getItemCount checks it with CommonUtils.isListEmpty before reading
     * size().
     */
    private List<CustomerHousing> housings;

    //======================================Constructor============================================
    public CustomerHousingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    //======================================Inherit Method=========================================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(housings) ? 0 : housings.size();
    }

    //======================================Getter/Setter==========================================
    public void setHousings(List<CustomerHousing> list) {
        housings = list == null ? new ArrayList<CustomerHousing>() : list;
        notifyDataSetChanged();
    }

    /**
     * Extends the held list in place. A null argument is treated as empty, and a null held list is
     * created first.
     */
    public void addHousings(List<CustomerHousing> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (housings == null) {
            housings = new ArrayList<>();
        }
        housings.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater built once in the constructor; viewType is ignored because there is
        // one layout.
        ItemHousingBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_housing, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ItemHousingBinding binding = (ItemHousingBinding) holder.getBinding();
        CustomerHousing housing = housings.get(position);
        // Null records are skipped without writing to the views.
        if (housing != null) {
            binding.tvRoomSign.setText(CommonUtils.isBlank(housing.getRoomSign()) ? "" : housing.getRoomSign());//房间概要
            binding.tvRoomName.setText(CommonUtils.isBlank(housing.getRoomName()) ? "" : housing.getRoomName());//房间名称
            binding.tvRoomModel.setText(CommonUtils.isBlank(housing.getRoomModel()) ? "" : housing.getRoomModel());//房间型号
            // Only 0 maps to 否 (no); any other value, for example 1 or 2, shows 是 (yes). The debts
            // flag below follows the same rule.
            binding.tvIsSale.setText(housing.getIsSale() == 0 ? "否" : "是");
            binding.tvIsDebts.setText(housing.getIsDebts() == 0 ? "否" : "是");
            binding.tvPayStateName.setText(CommonUtils.isBlank(housing.getPayStateName()) ? "" : housing.getPayStateName());//交款状态名称
            // The blank check runs before the suffix is added, so a blank area shows nothing
            // instead of a bare ㎡, while 89.5 shows as 89.5㎡. The four areas that follow work the
            // same way.
            binding.tvBuildArea.setText(CommonUtils.isBlank(housing.getBuildArea()) ? "" : housing.getBuildArea() + "㎡");  //建筑面积
            binding.tvInteriorArea.setText(CommonUtils.isBlank(housing.getInteriorArea()) ? "" : housing.getInteriorArea() + "㎡");  //套内面积
            binding.tvCommonArea.setText(CommonUtils.isBlank(housing.getCommonArea()) ? "" : housing.getCommonArea() + "㎡");  //公摊面积
            binding.tvGardenArea.setText(CommonUtils.isBlank(housing.getGardenArea()) ? "" : housing.getGardenArea() + "㎡");  //花园面积
            binding.tvYardArea.setText(CommonUtils.isBlank(housing.getYardArea()) ? "" : housing.getYardArea() + "㎡");  //院子面积
            // Dates and times are displayed as the strings received, with blank values shown as
            // empty.
            binding.tvActualSubDate.setText(CommonUtils.isBlank(housing.getActualSubDate()) ? "" : housing.getActualSubDate());
            binding.tvRoomFittingTime.setText(CommonUtils.isBlank(housing.getRoomFittingTime()) ? "" : housing.getRoomFittingTime());
            binding.tvRoomStayTime.setText(CommonUtils.isBlank(housing.getRoomStayTime()) ? "" : housing.getRoomStayTime());
            binding.tvPayBeginDate.setText(CommonUtils.isBlank(housing.getPayBeginDate()) ? "" : housing.getPayBeginDate());//缴费计算点日期
        }
    }
}
