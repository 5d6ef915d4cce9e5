/*
 * Shows a list of inspection points in a RecyclerView and filters it by name. Each row gets its
 * name, address, scan state and status icons from SecureBeanModel lookups keyed by the point's
 * task id and point id, and each clickable area forwards the bound point to a SecurePointListener.
 * setPoints puts one list in both allPoints and shownPoints. filterPoints rebuilds shownPoints
 * from allPoints, and getItemCount and bindHolder both read shownPoints, so row count and row
 * content stay in step after a filter. onCreateViewHolder and onBindViewHolder only delegate to
 * createHolder and bindHolder.
 */
package tw.pelrolio.android.adapter.secure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.databinding.ItemSecureUnPointBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class SecurePointAdapter2 extends RecyclerView.Adapter {

    /**
     * The unfiltered list from the last setPoints call; filterPoints always starts again from this
     * list, so a narrower key never filters an already filtered result.
     */
    private List<SecurePoint> allPoints;
    /**
     * The list that is actually rendered: either the same object as allPoints or a new list built
     * by filterPoints; it is null until setPoints or filterPoints first runs.
     */
    private List<SecurePoint> shownPoints;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Both icons are shared by every row and get 20dp square bounds once here, because
     * setCompoundDrawables draws a drawable at its existing bounds and shows nothing if the bounds
     * were never set.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;
    /**
     * One model instance serves every per-row lookup in bindHolder; each bind makes several
     * lookups for the same task id and point id.
     */
    private SecureBeanModel model;
    /**
     * Used in the click handlers with no null check, so a non-null listener must be passed in if
     * rows can be clicked.
     */
    private SecurePointListener listener;

    public SecurePointAdapter2(Context context, SecurePointListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        selectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        selectedIcon.setBounds(0, 0, DensityUtil.dipToPx(context, 20.0F), DensityUtil.dipToPx(context, 20.0F));

        unselectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dipToPx(context, 20.0F), DensityUtil.dipToPx(context, 20.0F));

        this.listener = listener;
        model = new SecureBeanModel();
    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 rather than failing. The
     * caller's list is stored as it is, not copied, and any filter in force is dropped.
     */
    public void setPoints(List<SecurePoint> points) {
        if (null == points) {
            points = new ArrayList<>();
        }
        shownPoints = points;
        allPoints = points;
        notifyDataSetChanged();
    }

    /**
     * The layout is inflated with attachToParent false because RecyclerView attaches the row
     * itself; the binding is stored on the holder so bindHolder can get it back without a
     * findViewById.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemSecureUnPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_secure_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Every view in the row is set on every bind because the row may be a recycled view that still
     * shows another point.
     */
    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        final ItemSecureUnPointBinding binding = (ItemSecureUnPointBinding) holder.getBinding();
        final SecurePoint point = shownPoints.get(position);
        // A null entry skips all updates, so a recycled row keeps the content of the point it
        // showed before.
        if (null != point) {
            model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            binding.tvPointName.setText(point.getPointName());
            // The photo, registration and unqualified ticks show selected only when the point is
            // scanned and the model also reports the matching record; the incident tick below
            // depends on the model alone.
            if (point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())) {
                binding.ivPicture.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.ivPicture.setImageResource(R.mipmap.picture_unchek);
            }

            if (point.isScan() && model.isRegist(point.getTaskId(), point.getPointId())) {
                binding.tvRegistState.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvRegistState.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            if (point.isScan() && model.hasUnQualified(point.getTaskId(), point.getPointId())) {
                binding.tvUnqualifiedState.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvUnqualifiedState.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            if (model.isIncident(point.getTaskId(), point.getPointId())) {
                binding.tvIncidentState.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvIncidentState.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            binding.badgeFile.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.badgeIncident.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.tvAddr.setText(point.getAddr());
            // Only the value 1 selects the must-check icon; 0 and any other value show the
            // spot-check icon.
            if (point.getIsMustCheck() == 1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            if (point.isScanUn()) {
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.tvScan.setText("已扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.tvScan.setText("扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            // New listeners are created on every bind and capture the final point, so a click on a
            // recycled row reports the point most recently bound to it.
            binding.layoutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onPhotoClick(point);
                }
            });
            binding.badgeFile.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.layoutRegist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onRegistClick(point);
                }
            });
            binding.badgeIncident.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onIncidentClick(point);
                }
            });
            binding.layoutUnqualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onUnqualifiedClick(point);
                }
            });
            binding.tvStandardState.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onPointSelected(point);
                }
            });
            binding.layoutStandard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SecurePointAdapter2.class);
                    listener.onStandardClick(point);
                }
            });
        }
        // Applies pending binding changes now, before RecyclerView measures the row; this also
        // runs when the point is null.
        binding.executePendingBindings();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first setPoints call, while shownPoints is still null.
        return null == shownPoints ? 0 : shownPoints.size();
    }

    /**
     * One callback per clickable area of a row; each receives the point the row was bound to.
     */
    public interface SecurePointListener {

        void onPointSelected(SecurePoint point);

        void onPhotoClick(SecurePoint point);

        void onRegistClick(SecurePoint point);

        void onIncidentClick(SecurePoint point);

        void onUnqualifiedClick(SecurePoint point);

        void onStandardClick(SecurePoint point);
    }

    /**
     * The match is a case-sensitive substring test on the point name, and null entries are left
     * out. For example, with the names "East Gate", "West Gate" and "Lobby", the key "Gate" shows
     * two rows, and a blank key restores all three.
     */
    public void filterPoints(String key) {
        List<SecurePoint> points = new ArrayList<>();
        shownPoints = allPoints;
        if (!CommonUtils.isBlank(key)) {
            for (SecurePoint point : shownPoints) {
                if (null != point && point.getPointName().contains(key)) {
                    points.add(point);
                }
            }
            shownPoints = points;
        }
        notifyDataSetChanged();
    }
}
