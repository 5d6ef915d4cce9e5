/*
 * Shows internal messages as a RecyclerView list, one item_online_sms row per
 * InternalInformationListBean, with title, issue date and type name coloured by read state.
 * setItems replaces the data and addItems appends to it, and both redraw the whole list. A tap on
 * a row hands that row's bean to the optional ItemClickListener given at construction.
 */
package tw.pelrolio.android.adapter.internalinformation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemOnlineSmsBinding;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.util.CommonUtils;

/*
*内部信息适配器
* */
public class InternalInformationAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    /**
     * Null until setItems or addItems first runs. After setItems it is the caller's own list
     * object, not a copy, so a later addItems appends into that object.
     */
    private List<InternalInformationListBean> items;
    private Context context;
    private Pattern pattern;
    private ItemClickListener listener;

    public InternalInformationAdapter(@NonNull Context context,@Nullable ItemClickListener listener){
        this.context = context;
        this.listener = listener;
        pattern = Pattern.compile("<a[ ]+href=[\"'](/[^>]+)[\"'][^>]?>([\\s\\S]+)?\\d\\d\\d\\d-\\d\\d-\\d\\d");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding databinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms,parent,false);
        BaseViewHolder holder = new BaseViewHolder(databinding.getRoot());
        holder.setBinding(databinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemOnlineSmsBinding binding = holder.getBinding();
        final InternalInformationListBean item = items.get(position);
        if (item!=null){
            // Both branches set all three colours because rows are recycled, and a row reused from
            // another message would otherwise keep that message's colour. isRead 0 means unread
            // and gets text_show; any other value gets userlime.
            if (item.getIsRead() == 0){
                binding.tvIssueDate.setTextColor(context.getResources().getColor(R.color.text_show));
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_show));
                binding.tvTypeName.setTextColor(context.getResources().getColor(R.color.text_show));
            } else {
                binding.tvIssueDate.setTextColor(context.getResources().getColor(R.color.userlime));
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.userlime));
                binding.tvTypeName.setTextColor(context.getResources().getColor(R.color.userlime));
            }
            binding.tvTitle.setText(item.getTitle());
            binding.tvIssueDate.setText(item.getIssueDate());
            binding.tvTypeName.setText(item.getTypeName());

            // The handler captures the item from this bind. The listener is checked for null only
            // at tap time, which matches the @Nullable listener the constructor accepts.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InternalInformationAdapter.class);
                    if (listener!=null){
                        listener.onItemClick(item);
                    }
                }
            });
        }
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // new texts during this layout pass.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // size() is read only when CommonUtils.isListEmpty reports the list as non-empty;
        // otherwise the count is 0.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public void setItems(@Nullable List<InternalInformationListBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }
    /**
     * A null argument appends nothing but still refreshes. The held list is created on first use,
     * so addItems works even before any setItems call.
     */
    public void addItems(@Nullable List<InternalInformationListBean> items) {
        items = items == null ? new ArrayList<>() : items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(@Nullable InternalInformationListBean item);
    }
}
