package tw.pelrolio.android.adapter.visit;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

/**
 * The incidents of one visited room: the point-incident list of the inspection screens. A visit
 * has no request that removes an incident, so the delete action does nothing here.
 */
public class IncidentAdapter extends tw.pelrolio.android.adapter.inspection.IncidentAdapter {

    public IncidentAdapter(Context context) {
        super(context, incident -> {
        });
    }

    public void setData(List<PointIncident> data) {
        setList(data);
    }
}
