/*
 * Lists either departments or department users in the shared message row layout, depending on the
 * type given to setList. The type field is read both when a title is bound and when a row is
 * clicked, so it chooses the cast and the listener method for every row. Type 1 means
 * OnLineSMSDepBean rows and onDepSelect; any other value means OnLineSMSDepUserBean rows and
 * onDepUserSelect.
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
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.databinding.ItemOnlineSmsBinding;

/**
 * 部门（type 1）或部门人员（type 2）的列表；点一项交给监听者
 */
public class OnLineSMSPersonAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final OnPersonSelectListener listener;
    private final List<Object> list = new ArrayList<>();
    /**
     * Zero until the first setList call, and zero counts as the user list.
     */
    private int type;

    public OnLineSMSPersonAdapter(@NonNull Context context, @NonNull OnPersonSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(@Nullable List<?> items, int type) {
        // Set before notifying, so the rebind that follows casts with the new type.
        this.type = type;
        list.clear();
        if (items != null) {
            // All items must be of the class matching the type, since binding casts each one
            // without a check.
            list.addAll(items);
        }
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
        final Object item = list.get(position);
        // Only the title is filled; the other text views of the shared layout keep their inflated
        // content.
        binding.tvTitle.setText(type == 1 ? ((OnLineSMSDepBean) item).getDepName() : ((OnLineSMSDepUserBean) item).getUserName());
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at the moment of the click.
                if (type == 1) {
                    listener.onDepSelect((OnLineSMSDepBean) item);
                } else {
                    listener.onDepUserSelect((OnLineSMSDepUserBean) item);
                }
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnPersonSelectListener {
        void onDepSelect(@NonNull OnLineSMSDepBean bean);

        void onDepUserSelect(@NonNull OnLineSMSDepUserBean bean);
    }
}
