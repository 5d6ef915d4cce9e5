/*
 * Feeds a RecyclerView with supervision task rows, each inflated from one data-bound layout and
 * filled from a SuperviseBean. Callers replace the list with setItems or append to it with
 * addItems, and both call notifyDataSetChanged so every visible row is rebound. Binding turns the
 * bean's task status into a three-step progress display, shows the time range and assignee,
 * enables the two action views from their flags, and wires view s to the PressClickListener given
 * to the constructor. The checked and unchecked drawables are loaded once and shared by all rows.
 */
package tw.pelrolio.android.adapter.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.databinding.ItemQualityListBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class SuperviseAdapter extends RecyclerView.Adapter {
    private Context context;

    private PressClickListener listener;

    private List<SuperviseBean> items;

    private LayoutInflater inflater;

    /**
     * One instance of each drawable is reused across every row, and each is given 18dp bounds in
     * the constructor before any row uses it.
     */
    private Drawable unchecked, checked;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns the BaseViewHolder built by
        // createItemViewHolder.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 初始化
     *
     * @param context
     * @param listener
     */
    public SuperviseAdapter(Context context, PressClickListener listener) {
        this.context = context;
        this.listener=listener;
        inflater = LayoutInflater.from(context);
        // Starting with an empty list lets getItemCount return 0 before any data arrives.
        items = new ArrayList<>();

        // setCompoundDrawables draws with the drawable's own bounds, so each drawable must be
        // sized here; without bounds it would be drawn at zero size.
        checked = ContextCompat.getDrawable(context,R.mipmap.checked);
        checked.setBounds(0,0, DensityUtil.dp2px(context,18.0F),DensityUtil.dp2px(context,18.0F));
        unchecked = ContextCompat.getDrawable(context,R.mipmap.unchecked);
        unchecked.setBounds(0,0, DensityUtil.dp2px(context,18.0F),DensityUtil.dp2px(context,18.0F));
    }

    public void setItems(List<SuperviseBean> items) {
        // A null or empty list becomes a new empty list, so items is never null. A non-empty list
        // is kept by reference, so a later addItems appends into the caller's list.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<SuperviseBean>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<SuperviseBean> items) {
        // Null input is swapped for an empty list so that addAll never receives null.
        items = CommonUtils.isListEmpty(items) ? new ArrayList<SuperviseBean>() : items;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The binding is
        // stored on the holder so bindItemViewHolder can reach the views directly.
        ItemQualityListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_list, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ItemQualityListBinding binding = (ItemQualityListBinding) holder.getBinding();
        // A null entry sets nothing, so the recycled row keeps whatever its last binding showed.
        final SuperviseBean bean = items.get(position);
        if (bean != null) {
            binding.n.setText(CommonUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
            binding.o.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());

            //巡检下发
            if (bean.getTaskStatue() >= 0) {
                binding.r.setCompoundDrawables(null,null,checked,null);
                binding.r.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
            }else {
                binding.r.setCompoundDrawables(null,null,unchecked,null);
                binding.r.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
            }

            //巡检进行中
            if (bean.getTaskStatue() >= 1) {
                binding.q.setCompoundDrawables(null,null,checked,null);
                binding.q.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
                binding.b.setImageResource(R.mipmap.rate_check);
            }else {
                binding.q.setCompoundDrawables(null,null,unchecked,null);
                binding.q.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
                binding.b.setImageResource(R.mipmap.rate_uncheck);
            }

            //巡检关闭
            if (bean.getTaskStatue() >= 2) {
                binding.p.setCompoundDrawables(null,null,checked,null);
                binding.p.setTextColor(ContextCompat.getColor(context,R.color.text_blue_4e));
                binding.a.setImageResource(R.mipmap.rate_check);
                binding.s.setVisibility(View.GONE);
            }else {
                binding.p.setCompoundDrawables(null,null,unchecked,null);
                binding.p.setTextColor(ContextCompat.getColor(context,R.color.text_color_4));
                binding.a.setImageResource(R.mipmap.rate_uncheck);
                binding.s.setVisibility(View.VISIBLE);
                binding.s.setEnabled(true);
                binding.s.setBackgroundResource(R.color.blue_10);
            }

            binding.e.setVisibility(View.GONE);

            //巡检时间
            String beginTime = "";
            // A blank time stays an empty string. If both times are blank, the text is just the
            // separator with spaces.
            if (!CommonUtils.isBlank(bean.getTaskBeginTime())) {
                String fromTime = bean.getTaskBeginTime();
                if (bean.getTaskBeginTime().contains("-")) {
                }
                beginTime = DateUtils.convertDateFormat(fromTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            }
            String endTime = "";
            if (!CommonUtils.isBlank(bean.getTaskEndTime())) {
                String fromTime = bean.getTaskEndTime();
                if (bean.getTaskEndTime().contains("-")) {
                }
                endTime = DateUtils.convertDateFormat(fromTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            }
            binding.m.setText(beginTime + " 至 " + endTime);

            //巡检人
            binding.t.setText(CommonUtils.isBlank(bean.getTaskUserName())?(CommonUtils.isBlank(bean.getTaskRoleName())?"":bean.getTaskRoleName()):bean.getTaskUserName());

            //处置下发是否能点击
            if (1 == bean.getCanHandover()) {
                binding.f.setEnabled(true);
                binding.f.setBackgroundResource(R.color.blue_10);
            }else {
                binding.f.setEnabled(false);
                binding.f.setBackgroundResource(R.color.report_deal_cannot_deal);
            }

            //关闭
            if (1 == bean.getCanClose()) {
                binding.g.setEnabled(true);
                binding.g.setBackgroundResource(R.color.blue_10);
            }else {
                binding.g.setEnabled(false);
                binding.g.setBackgroundResource(R.color.report_deal_cannot_deal);
            }

            // Each bind replaces the listener, so the captured bean is always the bean for this
            // row's current position. The click grays out s and then calls the listener, which
            // must be non-null. notifyDataSetChanged then rebinds every row, and that rebind
            // enables s again unless the status has reached 2.
            binding.s.setOnClickListener(new View.OnClickListener() {
               @SuppressLint("SetTextI18n")
               @Override
                public void onClick(View v) {
                   CrashTrail.getInstance().onClickEventEnter(v, SuperviseAdapter.class);
                   binding.s.setEnabled(false);
                   binding.s.setBackgroundResource(R.color.report_deal_cannot_deal);
                   listener.pressClick(bean);
                   SuperviseAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This cannot be null, because the constructor, setItems and addItems all keep a list
        // assigned.
        return items.size();
    }

    public interface PressClickListener {
        void pressClick(SuperviseBean bean);
    }
}
