/*
 * Lists the unfinished points of an inspection plan task and passes each tap area of a row to
 * PointAdapterListener. The row itself opens the point, and separate views start a scan, take
 * photos, report an incident or complete the point. setPoints stores the full list, filter narrows
 * the shown rows by name, and setShowEmpty turns on a delete action for temporary tasks. Photo and
 * incident counts are read from InspectionPlanModel each time a row is bound, so they reflect what
 * the model returns at bind time.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 巡检计划未完成点位：名称、地址、必查/抽查、扫码状态，带照片与报事数；点各区域交给 PointAdapterListener
 * （进入点位、扫码、拍照、报事、完成）。临时任务（setShowEmpty(true)）另显示删除，交 onDeleteClick(点位id, tpId)。
 * filter 按名称在全部点位中筛选。
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {
    private final Context context;
    private final PointAdapterListener listener;
    private final InspectionPlanModel model = new InspectionPlanModel();
    /**
     * filter always searches this full list, so filtering by one key and then another starts from
     * all points each time rather than narrowing further.
     */
    private List<TaskPoint> allPoints = new ArrayList<>();
    /**
     * getItemCount and onBindViewHolder read this list. After setPoints it is the same object as
     * allPoints; after filter it is a new list.
     */
    private List<TaskPoint> shownPoints = new ArrayList<>();
    /**
     * Set through setShowEmpty; delete stays hidden until a caller turns it on.
     */
    private boolean showDelete = false;

    public PointAdapter(Context context, PointAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPoints(List<TaskPoint> points) {
        // Null becomes an empty list; a non-null list is kept as given, not copied, and the filter
        // is reset to show all points.
        allPoints = null == points ? new ArrayList<TaskPoint>() : points;
        shownPoints = allPoints;
        notifyDataSetChanged();
    }

    public void setShowEmpty(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    /** Keeps the points whose name contains key (from the full list); a blank key shows all. */
    public void filter(String key) {
        List<TaskPoint> found = new ArrayList<>();
        for (TaskPoint point : allPoints) {
            // Null entries are skipped. Unless the key is blank, points without a name are skipped
            // too. For example, the key "门" keeps "东门" and "南门" but drops "花坛".
            if (point != null && (CommonUtils.isBlank(key) || (point.getPointName() != null && point.getPointName().contains(key)))) {
                found.add(point);
            }
        }
        shownPoints = found;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_plan_point, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TaskPoint point = shownPoints.get(position);
        holder.name.setText(point.getPointName());
        holder.addr.setText(point.getAddr());
        // An isMustCheck value of 1 shows the must-check icon; any other value shows the
        // spot-check icon.
        holder.checkType.setImageResource(point.getIsMustCheck() == 1 ? R.mipmap.must_check : R.mipmap.spot_check);
        // A scanned point shows "已扫码" in blue_10; otherwise the row shows "扫码" in the normal text
        // color.
        holder.scan.setText(point.isScanUn() ? "已扫码" : "扫码");
        holder.scan.setTextColor(ContextCompat.getColor(context, point.isScanUn() ? R.color.blue_10 : R.color.text_color));
        // The counts come from the files and incidents stored for this task and point. Three
        // stored photos, for example, show "拍照(3)".
        holder.photo.setText("拍照(" + model.loadPointFileList(point.getTaskId(), point.getPointId()).size() + ")");
        holder.report.setText("报事(" + model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size() + ")");
        // Delete visibility follows showDelete on every bind, so setShowEmpty takes effect through
        // its refresh.
        holder.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Every listener holds this row's point, and each bind replaces all of them when the row
        // is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPointClicked(point);
            }
        });
        holder.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.checkCameraForPoint(point);
            }
        });
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoClick(point);
            }
        });
        holder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportClick(point);
            }
        });
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompleteClick(point);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes the point id and tpId rather than the whole point.
                listener.onDeleteClick(point.getPointId(), point.getTpId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownPoints.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView checkType;
        final TextView name, addr, scan, photo, report, complete, delete;

        Holder(View view) {
            super(view);
            checkType = view.findViewById(R.id.iv_check_type);
            name = view.findViewById(R.id.tv_point_name);
            addr = view.findViewById(R.id.tv_addr);
            scan = view.findViewById(R.id.tv_scan);
            photo = view.findViewById(R.id.tv_photo);
            report = view.findViewById(R.id.tv_report);
            complete = view.findViewById(R.id.tv_complete);
            delete = view.findViewById(R.id.tv_delete);
        }
    }

    public interface PointAdapterListener {
        /** 进入点位（对象核查） */
        void onPointClicked(TaskPoint point);

        /** 扫描该点位 */
        void checkCameraForPoint(TaskPoint point);

        /** 拍照 */
        void onPhotoClick(TaskPoint point);

        /** 报事 */
        void onReportClick(TaskPoint point);

        /** 完成点位 */
        void onCompleteClick(TaskPoint point);

        /** 删除临时任务的点位：点位 id 与 tpId */
        void onDeleteClick(String pointId, String tpId);
    }
}
