/*
 * Lists unfinished green-maintenance points with scan, photo, incident, finish and remark actions,
 * each sent to OnPointActionListener with the bound point. setData sets the full list and shows
 * all of it. filter narrows the shown list by point name without touching the full list, and a
 * later setData discards any filter. Each bind also asks GreenBeanModel whether files exist and
 * how many photos and incidents the point has, so the icons and badges reflect the model at bind
 * time.
 */
package tw.pelrolio.android.adapter.green;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.databinding.ItemAmbientUnPointBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 绿化养护未完成点位列表：点位、扫码、拍照、报事、完成、备注各回调一项（setData/filter）。
 */
public class PointAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final OnPointActionListener callback;
    /**
     * Created once in the constructor and queried on every bind for file and incident data, keyed
     * by task id and point id.
     */
    private GreenBeanModel model;
    private List<GreenPoint> allPoints = new ArrayList<>();
    /**
     * Right after setData this is the same list as allPoints; after filter it is a new list.
     * Positions always index this list.
     */
    private List<GreenPoint> shownPoints = new ArrayList<>();

    public PointAdapter(Context context, OnPointActionListener callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.model = new GreenBeanModel();
    }

    public void setData(List<GreenPoint> points) {
        allPoints = null == points ? new ArrayList<GreenPoint>() : points;
        // Sharing the list is enough here because filter never changes a list in place; it always
        // builds a new one.
        shownPoints = allPoints;
        notifyDataSetChanged();
    }

    /** Keeps the points whose name contains key (from the full list); a blank key shows all. */
    public void filter(String key) {
        List<GreenPoint> found = new ArrayList<>();
        for (GreenPoint point : allPoints) {
            // Null points are dropped even for a blank key. A point with a null name is kept only
            // when the key is blank.
            if (point != null && (CommonUtils.isBlank(key) || (point.getPointName() != null && point.getPointName().contains(key)))) {
                found.add(point);
            }
        }
        shownPoints = found;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAmbientUnPointBinding binding = DataBindingUtil.<ItemAmbientUnPointBinding>inflate(inflater, R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GreenPoint point = shownPoints.get(position);
        // A null entry returns early. Such an entry can appear only in the unfiltered list,
        // because filter drops nulls.
        if (point == null) {
            return;
        }
        ItemAmbientUnPointBinding binding = (ItemAmbientUnPointBinding) ((BaseViewHolder) holder).getBinding();
        binding.tvPointName.setText(point.getPointName());
        binding.tvAddr.setText(point.getAddr());
        // Only isMustCheck equal to 1 gets the must-check icon; any other value shows the
        // spot-check icon.
        binding.ivCheckType.setImageResource(point.getIsMustCheck() == 1 ? R.mipmap.must_check : R.mipmap.spot_check);
        binding.ivScan.setImageResource(point.isScanUn() ? R.mipmap.scan_check : R.mipmap.scan_uncheck);
        binding.tvScan.setText(point.isScanUn() ? "已扫码" : "扫码");
        binding.tvScan.setTextColor(ContextCompat.getColor(context, point.isScanUn() ? R.color.blue_10 : R.color.text_color));
        // The picture icon is checked only when isScan is true and the model has a file for this
        // task and point; hasFile is not called when isScan is false. The scan icon and text above
        // are driven by isScanUn, not isScan.
        binding.ivPicture.setImageResource(point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())
                ? R.mipmap.picture_chek : R.mipmap.picture_unchek);
        // Badge counts are the sizes of the lists the model loads for this task and point, and
        // they are queried again on every bind.
        binding.badgePhoto.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
        binding.badgeIncident.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
        binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPointClick(point);
            }
        });
        binding.layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onScanClick(point);
            }
        });
        binding.layoutPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPhotoClick(point);
            }
        });
        binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onIncidentClick(point);
            }
        });
        binding.layoutFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFinishClick(point);
            }
        });
        binding.layoutRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.navigateToRemark(point);
            }
        });
        // The register, unqualified-ledger and recheck actions are hidden on every row, and no
        // click listener is set on them here.
        binding.layoutRegister.setVisibility(View.GONE);
        binding.layoutUnqualifiedLedger.setVisibility(View.GONE);
        binding.layoutRecheck.setVisibility(View.GONE);
        // Forces the binding to apply now so the row is measured with its new values.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return shownPoints.size();
    }

    public interface OnPointActionListener {
        void onPointClick(GreenPoint bean);

        void onScanClick(GreenPoint bean);

        void onPhotoClick(GreenPoint bean);

        void onIncidentClick(GreenPoint bean);

        void onFinishClick(GreenPoint bean);

        void navigateToRemark(GreenPoint bean);
    }
}
