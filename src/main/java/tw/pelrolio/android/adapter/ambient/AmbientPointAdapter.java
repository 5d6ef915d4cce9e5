/*
 * Lists ambient cleaning points in one of two modes, chosen by whether a callback was given. With
 * a callback, each row uses ItemAmbientUnPointBinding and shows name, address, check type, scan
 * and photo state, plus photo and incident counts read from AmbientBeanModel; each action area
 * reports its point to the callback. Without a callback, each row is a plain numbered
 * ItemTaskLineBinding on a route. allPoints holds what setList was given and shownPoints holds
 * what is drawn. filter rebuilds shownPoints from allPoints, so filters do not stack.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.databinding.ItemAmbientUnPointBinding;
import tw.pelrolio.android.databinding.ItemTaskLineBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 环境保洁点位。带回调创建时是未完成点位列表（扫码、拍照、报事、完成、备注，setList/filter）；
 * 只给 Context 时是任务线路图上横排的点位（setData）。
 */
public class AmbientPointAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final AdapterCallback callback;
    /**
     * Created only by the callback constructor and read only on the callback path, so it stays
     * null in route mode.
     */
    private AmbientBeanModel model;
    private List<AmbientPoint> allPoints = new ArrayList<>();
    /**
     * After setList this is the same list object as allPoints; filter swaps in a new list.
     */
    private List<AmbientPoint> shownPoints = new ArrayList<>();

    public AmbientPointAdapter(Context context, AdapterCallback callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.model = new AmbientBeanModel();
    }

    public AmbientPointAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null callback selects the route layout in onCreateViewHolder and the route branch in
        // onBindViewHolder.
        this.callback = null;
    }

    public void setList(List<AmbientPoint> points) {
        allPoints = null == points ? new ArrayList<AmbientPoint>() : points;
        shownPoints = allPoints;
        notifyDataSetChanged();
    }

    public void setData(List<AmbientPoint> points) {
        // Same as setList, so any filter applied earlier is dropped.
        setList(points);
    }

    /** Keeps the points whose name contains key (from the full list); a blank key shows all. */
    public void filter(String key) {
        // Each call starts again from allPoints. For names "A1", "B2" and "A3", key "A" shows A1
        // and A3, and a later blank key shows all three again. Matching uses String.contains, so
        // it is case-sensitive, and null entries are dropped even when the key is blank.
        List<AmbientPoint> found = new ArrayList<>();
        for (AmbientPoint point : allPoints) {
            if (point != null && (CommonUtils.isBlank(key) || (point.getPointName() != null && point.getPointName().contains(key)))) {
                found.add(point);
            }
        }
        shownPoints = found;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the mode, so the casts in onBindViewHolder rely on callback, which is
        // final, never changing.
        android.databinding.ViewDataBinding binding = callback == null
                ? DataBindingUtil.<ItemTaskLineBinding>inflate(inflater, R.layout.item_task_line, parent, false)
                : DataBindingUtil.<ItemAmbientUnPointBinding>inflate(inflater, R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AmbientPoint point = shownPoints.get(position);
        // A null entry gets nothing bound.
        if (point == null) {
            return;
        }
        if (callback == null) {
            ItemTaskLineBinding line = (ItemTaskLineBinding) ((BaseViewHolder) holder).getBinding();
            line.tvIndex.setText(String.valueOf(position + 1));
            line.tvPointName.setText(point.getPointName());
            // Route mode has no walked list, so the mark is hidden on every row.
            line.viewMark.setVisibility(View.INVISIBLE);
            // The same end rules as the route adapter, counted over the shown and possibly
            // filtered list: one point gets blue_un; otherwise the first row gets blue_left, the
            // last gets blue_right and the middle rows get blue.
            line.viewLine.setBackgroundResource(shownPoints.size() == 1 ? R.drawable.blue_un
                    : position == 0 ? R.drawable.blue_left : position == shownPoints.size() - 1 ? R.drawable.blue_right : R.drawable.blue);
            return;
        }
        ItemAmbientUnPointBinding binding = (ItemAmbientUnPointBinding) ((BaseViewHolder) holder).getBinding();
        binding.tvPointName.setText(point.getPointName());
        binding.tvAddr.setText(point.getAddr());
        // An isMustCheck of 1 shows the must-check icon; any other value shows the spot-check
        // icon.
        binding.ivCheckType.setImageResource(point.getIsMustCheck() == 1 ? R.mipmap.must_check : R.mipmap.spot_check);
        binding.ivScan.setImageResource(point.isScanUn() ? R.mipmap.scan_check : R.mipmap.scan_uncheck);
        binding.tvScan.setText(point.isScanUn() ? "已扫码" : "扫码");
        binding.tvScan.setTextColor(ContextCompat.getColor(context, point.isScanUn() ? R.color.blue_10 : R.color.text_color));
        // The picture icon is ticked only when isScan() is true and the model has a file for this
        // task and point. The scan icon and label above depend on isScanUn() alone.
        binding.ivPicture.setImageResource(point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())
                ? R.mipmap.picture_chek : R.mipmap.picture_unchek);
        // Both badges query the model by task id and point id on every bind.
        binding.badgePhoto.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
        binding.badgeIncident.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
        binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(point);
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
                callback.onReportClick(point);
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
                callback.onRemarkClick(point);
            }
        });
        // This list does not offer these three action areas of the shared layout, so they are
        // hidden on each bind.
        binding.layoutRegister.setVisibility(View.GONE);
        binding.layoutUnqualifiedLedger.setVisibility(View.GONE);
        binding.layoutRecheck.setVisibility(View.GONE);
        // Applies the pending binding changes now, so the row is drawn with this point's values
        // rather than waiting for the next scheduled binding pass.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return shownPoints.size();
    }

    public interface AdapterCallback {
        void onItemClick(AmbientPoint info);

        void onScanClick(AmbientPoint info);

        void onPhotoClick(AmbientPoint info);

        void onReportClick(AmbientPoint info);

        void onFinishClick(AmbientPoint info);

        void onRemarkClick(AmbientPoint info);
    }
}
