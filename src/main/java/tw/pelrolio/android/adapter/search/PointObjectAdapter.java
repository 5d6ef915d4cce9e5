/*
 * Shows point-check objects in a RecyclerView. Each row holds the object name, remark and standard
 * count, and a tap on the row's content layout is passed to an optional PointObjectListener.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. The holder's
 * constructor finds the row views once, and bindHolder fills them from the entry at the given
 * position. setList replaces the list and refreshes every row.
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
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位核查的-对象
 */

public class PointObjectAdapter extends RecyclerView.Adapter {

   /**
    * The context is used only to get the LayoutInflater in createHolder.
    */
   private Context context;
    private List<PointObjectBean> list;
    private PointObjectListener listener;

    public interface PointObjectListener {
        //item点击方法
        void onItemClick(PointObjectBean bean);
    }

    public PointObjectAdapter(Context c, List<PointObjectBean> list) {
        // A null list becomes empty so counting and binding never meet null.
        if (list == null) {
            list = new ArrayList<>();
        }

        this.context = c;
        this.list = list;
        // Nothing is observing the adapter yet, so this call redraws nothing.
        notifyDataSetChanged();
    }


    /**
     * listener
     */
    public void setListener(PointObjectListener listener) {
        // May be left unset. The click handler checks for null before calling it.
        this.listener = listener;
    }

    /**
     * 设置设置列表
     *
     * @param list 点位对象列表
     */
    public void setList(List<PointObjectBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A non-null argument is stored as the same object, not copied.
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because createHolder always builds a PointObjectViewHolder.
        bindHolder((PointObjectViewHolder) holder, position);
    }

    public PointObjectViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PointObjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_object, parent, false));
    }

    public void bindHolder(PointObjectViewHolder holder, int position) {

        // Final so the click handler below can capture this row's entry.
        final PointObjectBean bean = list.get(position);

        if (bean != null) {
            // Blank name or remark shows 无. For example, a blank remark gives 点位备注：无.
            holder.nameText.setText("对象名称：" + (CommonUtils.isBlank(bean.getObjName()) ? "无" : bean.getObjName()));
            holder.remarkText.setText("点位备注：" + (CommonUtils.isBlank(bean.getRemark()) ? "无" : bean.getRemark()));
            // The standard count is joined as is, with no blank check or placeholder.
            holder.standardNumText.setText("点位标准数量：" + bean.getStandardNum());


            //item点击事件
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CrashTrail records the click, then the listener, if set, receives the
                    // captured entry.
                    CrashTrail.getInstance().onClickEventEnter(view, PointObjectAdapter.class);
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty or null, otherwise its size.
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }

    /**
     * viewHolder
     */
    public static class PointObjectViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;//对象名称
        public final TextView remarkText;
        public final TextView standardNumText;
        public final LinearLayout contentLayout;

        public PointObjectViewHolder(View itemView) {
            super(itemView);

            // R.id.main_content must be a LinearLayout for this cast to succeed.
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            standardNumText = (TextView) itemView.findViewById(R.id.tv_standard_num);

        }
    }
}
