/*
 * Lists patrol points with a search over their names and sends each tapped area of a row to its
 * own listener method. setList sets both the full list and the shown list to the given reference.
 * filter rebuilds only the shown list, always from the full one, so filters never stack. Every
 * bind reads the photo and incident counts from PubLickBeanModel by the point's task and point
 * ids, so the counts are as current as the last redraw.
 */
package tw.pelrolio.android.adapter.publicarea;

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
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 公区巡查未完成点位：名称、地址、必查/抽查、扫码状态，带照片与报事数；点各区域交给 PointClickListener
 * （进入点位、扫码、拍照、报事、完成、备注、合同信息）。filter 按名称在全部点位中筛选。
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {
    private final Context context;
    private final PointClickListener listener;
    /**
     * Used on every bind to count a point's stored files and incidents.
     */
    private final PubLickBeanModel model;
    /**
     * All points from the last setList; filter reads only this list.
     */
    private List<PublicPointBean> allPoints = new ArrayList<>();
    /**
     * The rows on screen. It is the same list as allPoints until filter runs, and bind positions
     * index this list.
     */
    private List<PublicPointBean> shownPoints = new ArrayList<>();

    public PointAdapter(Context context, PointClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.model = new PubLickBeanModel();
    }

    public void setList(List<PublicPointBean> points) {
        allPoints = null == points ? new ArrayList<PublicPointBean>() : points;
        shownPoints = allPoints;
        notifyDataSetChanged();
    }

    /** Keeps the points whose name contains key (from the full list); a blank key shows all. */
    public void filter(String key) {
        // A new list is built each time, so filtering never changes allPoints.
        List<PublicPointBean> found = new ArrayList<>();
        for (PublicPointBean point : allPoints) {
            // Null points are dropped even for a blank key, and matching is a case-sensitive
            // substring test: key 楼 keeps 一号楼 and 二号楼, while key 一号 keeps only the first.
            if (point != null && (CommonUtils.isBlank(key) || (point.getPointName() != null && point.getPointName().contains(key)))) {
                found.add(point);
            }
        }
        shownPoints = found;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_public_point, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PublicPointBean point = shownPoints.get(position);
        if (point == null) {
            return;
        }
        holder.name.setText(point.getPointName());
        holder.addr.setText(point.getAddr());
        // Only the value 1 shows the must-check icon; any other value shows the spot-check icon.
        holder.checkType.setImageResource(point.getIsMustCheck() == 1 ? R.mipmap.must_check : R.mipmap.spot_check);
        // isScanUn drives both the label and its color.
        holder.scan.setText(point.isScanUn() ? "已扫码" : "扫码");
        holder.scan.setTextColor(ContextCompat.getColor(context, point.isScanUn() ? R.color.blue_10 : R.color.text_color));
        // Two model lookups per bind, of which only the list sizes are used.
        holder.photo.setText("拍照(" + model.loadPointFileList(point.getTaskId(), point.getPointId()).size() + ")");
        holder.report.setText("报事(" + model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size() + ")");
        // Each handler captures this bind's point, so the callback gets the point shown in the
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(point);
            }
        });
        holder.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onScanClick(point);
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
        holder.remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemarkClick(point);
            }
        });
        holder.contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContractClick(point);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownPoints.size();
    }

    /**
     * Finds the row's views once; each TextView area gets its own click handler in
     * onBindViewHolder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView checkType;
        final TextView name, addr, scan, photo, report, complete, remark, contract;

        Holder(View view) {
            super(view);
            checkType = view.findViewById(R.id.iv_check_type);
            name = view.findViewById(R.id.tv_point_name);
            addr = view.findViewById(R.id.tv_addr);
            scan = view.findViewById(R.id.tv_scan);
            photo = view.findViewById(R.id.tv_photo);
            report = view.findViewById(R.id.tv_report);
            complete = view.findViewById(R.id.tv_complete);
            remark = view.findViewById(R.id.tv_remark);
            contract = view.findViewById(R.id.tv_contract);
        }
    }

    /**
     * All seven methods get the point of the tapped row as it was at bind time.
     */
    public interface PointClickListener {
        void onClick(PublicPointBean bean);

        void onScanClick(PublicPointBean bean);

        void onPhotoClick(PublicPointBean bean);

        void onReportClick(PublicPointBean bean);

        void onCompleteClick(PublicPointBean bean);

        void onRemarkClick(PublicPointBean bean);

        void onContractClick(PublicPointBean bean);
    }
}
