/*
 * Shows warnings page by page: setData replaces the rows and addData appends another page, and
 * each call redraws every row. Each row shows the number, the community and place, the content,
 * and one stage line that stage() picks by the mode field. text() turns every null field into an
 * empty string. A tap hands the row's bean to the listener when one is set.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * Warning list. The mode is the warning tab (1 accept, 2 receive, 3 dispatch, 4 deal, 5 reply)
 * and picks the stage line each row shows; tapping a row hands its warning to the listener.
 */
public class ReportWarningAdapter extends RecyclerView.Adapter<ReportWarningAdapter.Holder> {

    public interface ItemClickListener {
        void onClick(ReportWarningBean bean);
    }

    private final Context context;
    private final ItemClickListener listener;
    private List<ReportWarningBean> data = new ArrayList<>();
    /**
     * Starts at 1, so rows show the report time until setMode is called.
     */
    private int mode = 1;

    public ReportWarningAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not notify, so the new stage line appears only on rows bound after the next notify.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setData(List<ReportWarningBean> list) {
        data = list == null ? new ArrayList<ReportWarningBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by setData, which is the caller's own list when one was given, so
     * that list grows too and must accept additions. Null adds nothing but still notifies.
     */
    public void addData(List<ReportWarningBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_warning, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ReportWarningBean bean = data.get(position);
        holder.numText.setText(text(bean.getIncidentNum()));
        // Community and place are joined by a space, so when both are null the field holds just
        // that space.
        holder.placeText.setText(text(bean.getCommName()) + " " + text(bean.getIncidentPlace()));
        holder.contentText.setText(text(bean.getIncidentContent()));
        holder.stageText.setText(stage(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportWarningAdapter.class);
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });
    }

    private String stage(ReportWarningBean bean) {
        // Modes 2 to 5 each pick one field, and mode 1 or any other value falls through to the
        // report time. For example, mode 3 with a null dispatch date gives the dispatch label
        // followed by nothing.
        switch (mode) {
            case 2:
                return "接单时间：" + text(bean.getReceivingDate());
            case 3:
                return "分派时间：" + text(bean.getDispDate());
            case 4:
                return "处理人：" + text(bean.getDealMan());
            case 5:
                return "回复人：" + text(bean.getReplyMan());
            default:
                return "报事时间：" + text(bean.getIncidentDate());
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView numText;
        final TextView placeText;
        final TextView contentText;
        final TextView stageText;

        Holder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_warning_num);
            placeText = itemView.findViewById(R.id.tv_warning_place);
            contentText = itemView.findViewById(R.id.tv_warning_content);
            stageText = itemView.findViewById(R.id.tv_warning_stage);
        }
    }
}
