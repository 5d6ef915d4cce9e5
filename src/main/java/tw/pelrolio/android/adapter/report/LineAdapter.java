/*
 * Shows one of two lists of saved work orders in a shared row layout, chosen by the indoor flag.
 * getItemCount and onBindViewHolder both read that flag, so they index the same list. Callers set
 * the flag with setIndoor, then pass lists to setIndoorList or setPublicList, whose notify redraws
 * the rows. Each bind fills the four text fields through Holder.bind and attaches new click
 * handlers that report the row's bean to the ItemActionListener, as either a pick or a delete
 * request.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;

/**
 * Work orders saved on the device, indoor or public area: the flag set through setIndoor
 * (true for indoor) picks which of the two lists shows. Tapping a row picks the order, its
 * delete button asks to remove it.
 */
public class LineAdapter extends RecyclerView.Adapter<LineAdapter.Holder> {

    /**
     * Callbacks for a row and its delete button; the indoor or public variant fires according to
     * the flag at bind time.
     */
    public interface ItemActionListener {
        void onIndoorClick(LineIndoorBean bean);

        void onPublicClick(LinePublicBean bean);

        void deleteIndoor(LineIndoorBean bean);

        void deletePublic(LinePublicBean bean);
    }

    private final Context context;
    private final ItemActionListener listener;
    /**
     * False by default, so a new adapter shows the public list until setIndoor(true) is called.
     */
    private boolean indoor;
    private List<LineIndoorBean> indoorList = new ArrayList<>();
    private List<LinePublicBean> publicList = new ArrayList<>();

    public LineAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not notify, so the switch shows only after the next notify; call it before a list
     * setter or follow it with notifyDataSetChanged.
     */
    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    /**
     * Null becomes a new empty list; otherwise the caller's list is kept by reference, not copied.
     * It notifies even when the public list is the one showing.
     */
    public void setIndoorList(List<LineIndoorBean> list) {
        indoorList = list == null ? new ArrayList<LineIndoorBean>() : list;
        notifyDataSetChanged();
    }

    public void setPublicList(List<LinePublicBean> list) {
        publicList = list == null ? new ArrayList<LinePublicBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (indoor) {
            // The bean is captured as final so that the handlers below report the row that was
            // bound, not whatever the position holds later.
            final LineIndoorBean bean = indoorList.get(position);
            // Indoor rows put the room name in the place field, while public rows put the regional
            // place there.
            holder.bind(bean.getTitle(), bean.getRoomName(), bean.getContent(), bean.getContSubDate());
            // Handlers are set on every bind because holders are recycled, and each one replaces
            // the previous row's handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineAdapter.class);
                    listener.onIndoorClick(bean);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineAdapter.class);
                    listener.deleteIndoor(bean);
                }
            });
        } else {
            final LinePublicBean bean = publicList.get(position);
            holder.bind(bean.getTitle(), bean.getRegionalPlace(), bean.getContent(), bean.getContSubDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineAdapter.class);
                    listener.onPublicClick(bean);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, LineAdapter.class);
                    listener.deletePublic(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Must pick the same list that onBindViewHolder reads, so that every position passed to
        // get() lies within that list.
        return indoor ? indoorList.size() : publicList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView placeText;
        final TextView contentText;
        final TextView timeText;
        final Button deleteButton;

        Holder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_line_title);
            placeText = itemView.findViewById(R.id.tv_line_place);
            contentText = itemView.findViewById(R.id.tv_line_content);
            timeText = itemView.findViewById(R.id.tv_line_time);
            deleteButton = itemView.findViewById(R.id.btn_line_delete);
        }

        /**
         * Null fields become empty strings, so a recycled row never keeps text from the row it
         * showed before.
         */
        void bind(String title, String place, String content, String time) {
            titleText.setText(title == null ? "" : title);
            placeText.setText(place == null ? "" : place);
            contentText.setText(content == null ? "" : content);
            timeText.setText(time == null ? "" : time);
        }
    }
}
