/*
 * Lists point inspection standards in a RecyclerView by inflating item_point_info and filling five
 * labelled text fields from each PointStandardBean, with 无 for a blank value. Unlike the
 * data-binding adapters, it uses its own view holder, which looks up each view once with
 * findViewById when the row is created. A tap on the row's content layout goes to CrashTrail and
 * then, when one is set, to the ItemClickListener.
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
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.util.CommonUtils;

public class PointStandardAdapter2 extends RecyclerView.Adapter<PointStandardAdapter2.PointStandardViewHolder> {
    private Context context;
    private List<PointStandardBean> items;

    private ItemClickListener itemClickListener;

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder always have a list to
     * read.
     */
    public PointStandardAdapter2(Context context, List<PointStandardBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<PointStandardBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public PointStandardAdapter2.PointStandardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // parameters without adding it, because RecyclerView adds the row itself.
        return new PointStandardViewHolder((LayoutInflater.from(this.context).inflate(R.layout.item_point_info, parent, false)));
    }

    @Override
    public void onBindViewHolder(PointStandardAdapter2.PointStandardViewHolder holder, int position) {
        final PointStandardBean itemBean = this.items.get(position);
        if (itemBean != null) {
            // Holder field names do not match their content. codeText gets the check standard,
            // professionalText the code, typeText the professional field, typeDetailText the task
            // type, and checkStandardText the score.
            holder.codeText.setText("执行标准：" + (CommonUtils.isBlank(itemBean.getCheckStandard()) ? "无" : itemBean.getCheckStandard()));
            holder.professionalText.setText("标准代码：" + (CommonUtils.isBlank(itemBean.getCode()) ? "无" : itemBean.getCode()));
            holder.typeText.setText("所属专业：" + (CommonUtils.isBlank(itemBean.getProfessional()) ? "无" : itemBean.getProfessional()));
            holder.typeDetailText.setText("所属类别：" + (CommonUtils.isBlank(itemBean.getTaskType()) ? "无" : itemBean.getTaskType()));
            // The score is handled as text, so a blank score shows 分值：无.
            holder.checkStandardText.setText("分值：" + (CommonUtils.isBlank(itemBean.getScore()) ? "无" : itemBean.getScore()));
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view,PointStandardAdapter2.class);
                    // The listener is optional. Without one, a tap is only tracked by CrashTrail.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    /**
     * Receives the tapped row's standard bean.
     */
    public interface ItemClickListener {
        void onItemClick(PointStandardBean item);
    }

    /**
     * Holds the six views of item_point_info, each looked up once per inflated row. The casts
     * require main_content to be a LinearLayout and the five text ids to be TextViews in that
     * layout. An id missing from the layout leaves its field null.
     */
    public static class PointStandardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentLayout;
        public final TextView codeText;
        public final TextView professionalText;
        public final TextView typeText;
        public final TextView typeDetailText;
        public final TextView checkStandardText;

        public PointStandardViewHolder(View itemView) {
            super(itemView);
            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            this.codeText = (TextView) itemView.findViewById(R.id.tv_code);
            this.professionalText = (TextView) itemView.findViewById(R.id.tv_professional);
            this.typeText = (TextView) itemView.findViewById(R.id.tv_type);
            this.typeDetailText = (TextView) itemView.findViewById(R.id.tv_type_detail);
            this.checkStandardText = (TextView) itemView.findViewById(R.id.tv_checkstandard);
        }
    }
}
