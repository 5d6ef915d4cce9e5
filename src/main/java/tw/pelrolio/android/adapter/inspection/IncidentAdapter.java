/*
 * Shows a point's reported incidents, one row per PointIncident with its category and number,
 * content and place. The host loads the list through setList and decides through setEditable or
 * setNormal whether rows offer delete. A delete tap only passes the incident to
 * IncidentAdapterListener, so removing it and calling setList again is left to the host.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位上报的问题：类别（编号）、内容、位置；可编辑时每项有删除，点删除回调 onClick(问题)。
 */
public class IncidentAdapter extends RecyclerView.Adapter<IncidentAdapter.Holder> {

    public interface IncidentAdapterListener {
        void onClick(PointIncident incident);
    }

    private final LayoutInflater inflater;
    private final IncidentAdapterListener listener;
    /**
     * Starts empty so getItemCount works before setList is first called.
     */
    private List<PointIncident> list = new ArrayList<>();
    /**
     * Rows start editable until setEditable or setNormal says otherwise.
     */
    private boolean editable = true;

    public IncidentAdapter(Context context, IncidentAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<PointIncident> list) {
        // A null list becomes an empty one; otherwise the given list object itself is kept, not a
        // copy, so the caller's later changes to it appear at the next refresh.
        this.list = list == null ? new ArrayList<PointIncident>() : list;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /** 查看他人的（非本人执行的）点位时只读 */
    public void setNormal(boolean isOtherMode) {
        setEditable(!isOtherMode);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_point_incident, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PointIncident incident = list.get(position);
        // A blank type name falls back to "问题". The number is added in full-width brackets only
        // when present: type "X" with number "7" gives "X（7）", and with no number just "X".
        String type = CommonUtils.isBlank(incident.getTypeName()) ? "问题" : incident.getTypeName();
        holder.type.setText(CommonUtils.isBlank(incident.getIncidentNum()) ? type : type + "（" + incident.getIncidentNum() + "）");
        // Blank content shows "无".
        holder.content.setText(CommonUtils.isBlank(incident.getIncidentContent()) ? "无" : incident.getIncidentContent());
        // A blank place is set to an empty string, so a recycled row doesn't keep the previous
        // incident's place.
        holder.place.setText(CommonUtils.isBlank(incident.getIncidentPlace()) ? "" : incident.getIncidentPlace());
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, even while the delete view is hidden, and holds this
        // row's incident.
        holder.delete.setOnClickListener(v -> listener.onClick(incident));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView content;
        final TextView place;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_incident_type);
            content = itemView.findViewById(R.id.tv_incident_content);
            place = itemView.findViewById(R.id.tv_incident_place);
            delete = itemView.findViewById(R.id.tv_incident_delete);
        }
    }
}
