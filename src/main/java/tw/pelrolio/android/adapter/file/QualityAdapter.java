/*
 * Lists quality-check tasks in a RecyclerView using a data-bound row. Each row shows plan, task
 * number, period and assignee, plus a three-step progress track driven by the task state. Three
 * buttons hand the row's bean to QualityClickListener. The two step icons are built once per
 * adapter and shared by every row. bindTask, enable and the icon helper are static and
 * package-visible, and take everything they need as parameters.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.databinding.ItemQualityListBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 品质核查任务的列表（行同 SuperviseAdapter）：督办、转交（能转交时）、关闭（能关闭时）
 */
public class QualityAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final QualityClickListener listener;
    private final List<QualityBean> items = new ArrayList<>();
    /**
     * Both drawables are single instances shared by every row's step views; stepIcon sets their
     * bounds once.
     */
    private final Drawable checked;
    private final Drawable unchecked;

    public QualityAdapter(Context context, QualityClickListener listener) {
        this.context = context;
        this.listener = listener;
        checked = stepIcon(context, R.mipmap.checked);
        unchecked = stepIcon(context, R.mipmap.unchecked);
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, so the bounds are fixed here to
     * an 18dp square; without them the icon would have empty bounds.
     */
    static Drawable stepIcon(Context context, int id) {
        Drawable d = ContextCompat.getDrawable(context, id);
        d.setBounds(0, 0, DensityUtil.dp2px(context, 18.0F), DensityUtil.dp2px(context, 18.0F));
        return d;
    }

    /**
     * Replaces the contents; addItems appends instead, ignores a null list and refreshes the whole
     * list either way.
     */
    public void setItems(List<QualityBean> list) {
        items.clear();
        addItems(list);
    }

    public void addItems(List<QualityBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQualityListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_quality_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /** 任务的各项：计划、编号、时间、执行人与进度 */
    static void bindTask(Context context, ItemQualityListBinding binding, String planName, String taskNo, int state,
                         String begin, String end, String user, String role, Drawable checked, Drawable unchecked) {
        // A blank plan name or task number shows 无. A null begin or end becomes empty, so a
        // missing end gives "begin 至 ". The assignee falls back to the role name, then to empty
        // text.
        binding.n.setText(CommonUtils.isBlank(planName) ? "无" : planName);
        binding.o.setText(CommonUtils.isBlank(taskNo) ? "无" : taskNo);
        binding.m.setText((begin == null ? "" : begin) + " 至 " + (end == null ? "" : end));
        binding.t.setText(CommonUtils.isBlank(user) ? (role == null ? "" : role) : user);
        // The steps are cumulative. State 0 marks only the first step done, 1 also marks the
        // second step and swaps its image, and 2 or more marks all three; a negative state leaves
        // all unchecked. Example: state 1 gives checked, checked, unchecked.
        step(context, binding.r, state >= 0, checked, unchecked);
        step(context, binding.q, state >= 1, checked, unchecked);
        binding.b.setImageResource(state >= 1 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        step(context, binding.p, state >= 2, checked, unchecked);
        binding.a.setImageResource(state >= 2 ? R.mipmap.rate_check : R.mipmap.rate_uncheck);
        // The view wired to pressClick is hidden once the state reaches 2. The other view set here
        // is always hidden by this method.
        binding.s.setVisibility(state >= 2 ? View.GONE : View.VISIBLE);
        binding.e.setVisibility(View.GONE);
    }

    private static void step(Context context, android.widget.TextView view, boolean done, Drawable checked, Drawable unchecked) {
        view.setCompoundDrawables(null, null, done ? checked : unchecked, null);
        view.setTextColor(ContextCompat.getColor(context, done ? R.color.text_blue_4e : R.color.text_color_4));
    }

    /**
     * Enabled state and background colour change together, so a button's look always matches
     * whether it can be pressed.
     */
    static void enable(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setBackgroundResource(enabled ? R.color.blue_10 : R.color.report_deal_cannot_deal);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemQualityListBinding binding = holder.getBinding();
        final QualityBean bean = items.get(position);
        bindTask(context, binding, bean.getPlanName(), bean.getTaskNO(), bean.getTaskStatue(), bean.getTaskBeginTime(),
                bean.getTaskEndTime(), bean.getTaskUserName(), bean.getTaskRoleName(), checked, unchecked);
        // Handover and close are allowed only when their flag equals exactly 1. A disabled view
        // does not deliver clicks, so the listeners set below fire only for enabled buttons.
        enable(binding.f, bean.getCanHandover() == 1);
        enable(binding.g, bean.getCanClose() == 1);
        // Listeners are set on every bind so that a recycled row reports the bean now at this
        // position, which is captured as final.
        binding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pressClick(bean);
            }
        });
        binding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.changeClick(bean);
            }
        });
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeClick(bean);
            }
        });
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // new content.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface QualityClickListener {
        void pressClick(QualityBean qualityBean);

        void closeClick(QualityBean qualityBean);

        void changeClick(QualityBean qualityBean);
    }
}
