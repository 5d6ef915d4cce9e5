/*
 * Lists device inspection tasks in the quality-list row layout through data binding.
 * QualityAdapter.bindTask fills each row's task fields, using two step icons that are built once
 * in the constructor. After that, two bound views are hidden and a third forwards taps to the
 * DeviceClickListener with that row's bean. setItems replaces the adapter-owned list, addItems
 * appends to it, and either call refreshes all rows.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.databinding.ItemQualityListBinding;

/**
 * 设备巡检任务的列表（行同 QualityAdapter）：只有督办
 */
public class DeviceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final DeviceClickListener listener;
    private final List<DeviceBean> items = new ArrayList<>();
    /**
     * Built once and shared by every row, rather than created on each bind.
     */
    private final Drawable checked;
    private final Drawable unchecked;

    public DeviceAdapter(Context context, DeviceClickListener listener) {
        this.context = context;
        this.listener = listener;
        checked = QualityAdapter.stepIcon(context, R.mipmap.checked);
        unchecked = QualityAdapter.stepIcon(context, R.mipmap.unchecked);
    }

    public void setItems(List<DeviceBean> list) {
        items.clear();
        // Clears, then appends through addItems, so setItems(null) leaves an empty list and
        // refreshes once.
        addItems(list);
    }

    public void addItems(List<DeviceBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is stored on the holder, so onBindViewHolder can fetch it again without
        // looking up views.
        ItemQualityListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_quality_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemQualityListBinding binding = holder.getBinding();
        final DeviceBean bean = items.get(position);
        QualityAdapter.bindTask(context, binding, bean.getPlanName(), bean.getTaskNO(), bean.getTaskStatue(), bean.getTaskBeginTime(),
                bean.getTaskEndTime(), bean.getTaskUserName(), bean.getTaskRoleName(), checked, unchecked);
        // Hidden on every bind, so every row, recycled or new, leaves them hidden.
        binding.f.setVisibility(View.GONE);
        binding.g.setVisibility(View.GONE);
        // The listener is replaced on each bind, so a recycled row reports the bean it shows now.
        binding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pressClick(bean);
            }
        });
        // Applies pending binding changes at once instead of on the next frame, so the row is
        // complete before RecyclerView measures it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface DeviceClickListener {
        void pressClick(DeviceBean deviceBean);
    }
}
