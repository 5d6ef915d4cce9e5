/*
 * Shows point search results as RecyclerView rows from item_search_point. Each row lists the point
 * code, name, address and remark after a label, with 无 in place of a blank value. setItems
 * replaces the list, appendItems extends it in place, and both redraw all rows. A tap is logged to
 * CrashTrail and then handed, with the row's bean, to the listener set by setItemClickListener.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.CodeTypeBinding;
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.util.CommonUtils;

public class PointSearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private List<NewPointSearchBean> items;

    private PointSearchAdapter.ItemClickListener itemClickListener;

    /**
     * Must be called before any row can be tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setItemClickListener(PointSearchAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PointSearchAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty ArrayList that appendItems can add to. A list passed in is kept
     * as given, so a later appendItems adds to the caller's own list.
     */
    public PointSearchAdapter(Context context, List<NewPointSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItems(List<NewPointSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * For example, with 20 rows shown, appending a page of 20 gives getItemCount 40. All 40 rows
     * are rebound, not just the new ones.
     */
    public void appendItems(List<NewPointSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CodeTypeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.item_search_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates holders carrying a
        // CodeTypeBinding.
        CodeTypeBinding binding = (CodeTypeBinding) holder.getBinding();
        final NewPointSearchBean itemBean = this.items.get(position);
        if (itemBean != null) {
            binding.b.setText("点位代码：" + (CommonUtils.isBlank(itemBean.getPointCode()) ? "无" : itemBean.getPointCode()));
            binding.c.setText("点位名称：" + (CommonUtils.isBlank(itemBean.getPointName()) ? "无" : itemBean.getPointName()));
            binding.e.setText("点位地址：" + (CommonUtils.isBlank(itemBean.getAddr()) ? "无" : itemBean.getAddr()));
            binding.d.setText("点位备注：" + (CommonUtils.isBlank(itemBean.getRemark()) ? "无" : itemBean.getRemark()));
            // The listener is replaced on each bind, so it always refers to the bean at this
            // position.
            binding.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view,PointSearchAdapter.class);
                    itemClickListener.onItemClick(itemBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    /**
     * Receives the tapped row's bean.
     */
    public interface ItemClickListener {
        void onItemClick(NewPointSearchBean item);
    }
}
