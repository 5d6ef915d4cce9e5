/*
 * Shows point-check history records in a RecyclerView. Each row holds check time, checker and
 * result text, and a tap on the row's content layout is passed to an optional
 * PointHistoryListener. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder, which work on a PointHistoryViewHolder whose views are found once in its
 * constructor. setList replaces and addList appends to one shared list, each followed by a full
 * refresh.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.util.CommonUtils;

public class PointHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PointCheckingHistoryBean> list;
    private PointHistoryListener listener;

    public interface PointHistoryListener {
        //item点击方法
        void onItemClick(PointCheckingHistoryBean bean);
    }

    /**
     * The listener may be set at any time. Clicks before that, or with null, do nothing, because
     * the click handler checks for null.
     */
    public void setListener(PointHistoryListener listener) {
        this.listener = listener;
    }

    public PointHistoryAdapter(Context c, List<PointCheckingHistoryBean> list) {
        // A null list is replaced by an empty one so getItemCount and addList can use the field
        // directly.
        if (list == null) {
            list = new ArrayList<>();
        }

        this.context = c;
        this.list = list;
        // No observer is attached yet during construction, so this refresh has no rows to redraw.
        notifyDataSetChanged();
    }


    /**
     * 设置设置列表
     *
     * @param list 点位核查历史列表
     */
    public void setList(List<PointCheckingHistoryBean> list) {
        // The argument is stored as the same object, not copied.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加设置列表
     *
     * @param list 点位核查历史列表
     */
    public void addList(List<PointCheckingHistoryBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        // Appends into the stored object, so a list handed to setList or to the constructor grows
        // as well.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns PointHistoryViewHolder instances.
        bindHolder((PointHistoryViewHolder) holder, position);
    }

    public PointHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PointHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_history, parent, false));
    }

    public void bindHolder(PointHistoryViewHolder holder, int position) {

        // The entry is final so the anonymous click handler can capture it for this row.
        final PointCheckingHistoryBean bean = list.get(position);

        if (bean != null) {
            holder.codeText.setText("核查时间：" + (CommonUtils.isBlank(bean.getDidTime()) ? "无" : bean.getDidTime()));
            holder.professionalText.setText("核查人：" + (CommonUtils.isBlank(bean.getDidUser()) ? "无" : bean.getDidUser()));

            // Each count is shown only if not blank, and each blank count adds its own 无. For
            // example, qualified 3 and unqualified 1 give 核查结果：合格数:3  不合格数:1. A blank qualified
            // count with unqualified 1 gives 核查结果：无  不合格数:1, and two blanks give 核查结果：无无.
            holder.typeText.setText("核查结果：" + (CommonUtils.isBlank(bean.getQualifiedNum()) ? "无" : "合格数:" + bean.getQualifiedNum())
                    + (CommonUtils.isBlank(bean.getUnqualifiedNum()) ? "无" : "  不合格数:" + bean.getUnqualifiedNum()));

            //item点击事件
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CrashTrail records the click before the optional listener is called with the
                    // captured entry.
                    CrashTrail.getInstance().onClickEventEnter(view, PointHistoryAdapter.class);
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Also returns 0 for a null list, though the constructor and setters never store one.
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }

    /**
     * viewHolder
     */
    public static class PointHistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Every view is looked up once here and kept in final fields, so binding needs no further
         * findViewById calls.
         */
        public final TextView codeText;//时间
        public final TextView professionalText;
        public final TextView typeText;
        public final TextView typeDetailText;
        public final TextView checkStandardText;//点位标准
        public final LinearLayout contentLayout;

        public PointHistoryViewHolder(View itemView) {
            super(itemView);

            // The cast requires R.id.main_content in the row layout to be a LinearLayout.
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            codeText = (TextView) itemView.findViewById(R.id.tv_code);
            professionalText = (TextView) itemView.findViewById(R.id.tv_professional);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            typeDetailText = (TextView) itemView.findViewById(R.id.tv_type_detail);
            checkStandardText = (TextView) itemView.findViewById(R.id.tv_checkstandard);


        }
    }
}
