/*
 * Shows the incidents raised at a green point: type with an optional number, then content, then
 * place, with fallbacks for blank fields. The delete control in the row layout is always hidden,
 * so rows are read-only here. A click hands the bound GreenIncident to OnIncidentClickListener.
 */
package tw.pelrolio.android.adapter.green;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 绿化点位报事列表：类别（编号）、内容、位置；点一行回调 onClick(报事)，由界面打开该报事。
 */
public class IncidentAdapter extends RecyclerView.Adapter<IncidentAdapter.Holder> {
    private final LayoutInflater inflater;
    private final OnIncidentClickListener listener;
    /**
     * Keeps the caller's list rather than a copy; null is replaced by an empty list so
     * getItemCount never sees null.
     */
    private List<GreenIncident> incidents = new ArrayList<>();

    public IncidentAdapter(Context context, OnIncidentClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<GreenIncident> data) {
        incidents = null == data ? new ArrayList<GreenIncident>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_point_incident, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GreenIncident incident = incidents.get(position);
        // A blank type becomes 报事. A non-blank number is appended in full-width brackets, so type
        // A with number 7 gives "A（7）", while a blank number shows just "A".
        String type = CommonUtils.isBlank(incident.getTypeName()) ? "报事" : incident.getTypeName();
        holder.type.setText(CommonUtils.isBlank(incident.getIncidentNum()) ? type : type + "（" + incident.getIncidentNum() + "）");
        // Blank content shows 无 and a blank place shows empty text. Setting the text in both cases
        // also clears text left behind by a recycled row.
        holder.content.setText(CommonUtils.isBlank(incident.getIncidentContent()) ? "无" : incident.getIncidentContent());
        holder.place.setText(CommonUtils.isBlank(incident.getIncidentPlace()) ? "" : incident.getIncidentPlace());
        holder.delete.setVisibility(View.GONE);
        // The final local lets the listener report the incident bound at this position, and the
        // listener is reset on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(incident);
            }
        });
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView type, content, place, delete;

        Holder(View view) {
            super(view);
            type = view.findViewById(R.id.tv_incident_type);
            content = view.findViewById(R.id.tv_incident_content);
            place = view.findViewById(R.id.tv_incident_place);
            delete = view.findViewById(R.id.tv_incident_delete);
        }
    }

    public interface OnIncidentClickListener {
        void onClick(GreenIncident incident);
    }
}
