/*
 * Shows message rows with title, sender name and send time from the adapter's own list, which
 * setList replaces and addList extends. Each holder keeps its data-binding object, so binding a
 * row reads the views from it. A click on the row layout hands that row's bean to the listener.
 */
package tw.pelrolio.android.adapter.OnLineSMS;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.databinding.ItemOnlineSmsBinding;

/**
 * 在线短信列表：标题、发件人、时间
 */
public class OnLineSMSAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * The list object is the adapter's own: beans are added with addAll, so a caller's later
     * changes to its list do not show until that list is passed in again.
     */
    private final List<OnLineSMSBean> list = new ArrayList<>();

    public OnLineSMSAdapter(@NonNull Context context, @Nullable OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(@Nullable List<OnLineSMSBean> beans) {
        // Because the list is cleared before addList runs, a null argument here leaves the list
        // empty.
        list.clear();
        addList(beans);
    }

    public void addList(@Nullable List<OnLineSMSBean> beans) {
        if (beans != null) {
            list.addAll(beans);
        }
        // Notifies even when beans is null, so the list redraws either way.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOnlineSmsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemOnlineSmsBinding binding = holder.getBinding();
        final OnLineSMSBean bean = list.get(position);
        binding.tvTitle.setText(bean.getMsgTitle());
        binding.tvTypeName.setText(bean.getSendManName());
        binding.tvIssueDate.setText(bean.getSendTime());
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor allows a null listener; clicks then do nothing.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
        // Applies pending binding changes now rather than on the next frame, so the row is
        // complete when it is laid out.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable OnLineSMSBean bean);
    }
}
