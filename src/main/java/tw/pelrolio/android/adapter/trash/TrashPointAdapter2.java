/*
 * Shows trash inspection points in a RecyclerView, one layout per row, with state indicators and
 * tap areas. Each bind looks up the row's task and point ids in a TrashBeanModel to choose the
 * photo, register, unqualified and incident icons and the photo and incident badge counts. Taps on
 * six areas of a row are forwarded, with that row's TrashPoint, to the TrashPointListener given at
 * construction. setData supplies the list, and filter narrows what is shown by a point-name
 * substring, always starting again from the full list.
 */
package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.ItemAmbientUnPointBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class TrashPointAdapter2 extends RecyclerView.Adapter {
    private TrashBeanModel trashBeanModel;
    /**
     * The list currently displayed. After setData it is the same object as allTrashPoints, and
     * after a non-blank filter it is a new filtered list.
     */
    private List<TrashPoint> trashPoints;
    private List<TrashPoint> allTrashPoints;
    private Context context;
    private LayoutInflater inflater;
    private TrashPointListener listener;
    /**
     * Both icons are shared by every row and every indicator, so their bounds are set once in the
     * constructor.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    public TrashPointAdapter2(Context context, TrashPointListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable at its existing bounds and does not measure it, so
        // without these setBounds calls the icons would have no size.
        selectedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 20.0F), DensityUtil.dp2px(context, 20.0F));
        unselectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 20.0F), DensityUtil.dp2px(context, 20.0F));
        this.listener = listener;
        this.trashBeanModel = new TrashBeanModel();

    }


    /**
     * Stores the caller's list without copying it. A null list becomes an empty one, so
     * getItemCount and filter never iterate null.
     */
    public void setData(List<TrashPoint> trashPoints) {
        if (trashPoints == null) {
            trashPoints = new ArrayList<>();
        }
        this.trashPoints = trashPoints;
        this.allTrashPoints = trashPoints;
        notifyDataSetChanged();
    }

    /**
     * The view type is ignored, since every row inflates the same data-binding layout and keeps
     * its binding in the holder.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int position) {
        ItemAmbientUnPointBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, final int position) {
        ItemAmbientUnPointBinding binding = (ItemAmbientUnPointBinding) holder.getBinding();

        // A null entry skips every view update and listener below, and only the pending bindings
        // are flushed.
        final TrashPoint tp = trashPoints.get(position);
        if (tp != null) {
            trashBeanModel.loadUnStandardList(tp.getTaskId(), tp.getPointId(), "不合格").size();
            binding.tvPointName.setText(tp.getPointName());
            // 照片
            if (tp.isScan()&&trashBeanModel.hasFile(tp.getTaskId(), tp.getPointId())) {
                binding.ivPicture.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.ivPicture.setImageResource(R.mipmap.picture_unchek);
            }
            if (tp.isScan()&&trashBeanModel.isRegist(tp.getTaskId(), tp.getPointId())) {
                binding.tvRegist.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvRegist.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // 不合格
            if (tp.isScan()&&trashBeanModel.hasUnQualified(tp.getTaskId(), tp.getPointId())) {
                binding.tvUnqualified.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvUnqualified.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // 异常
            if (trashBeanModel.isIncident(tp.getTaskId(), tp.getPointId())) {
                binding.tvIncident.setCompoundDrawables(selectedIcon, null, null, null);
            }else  {
                binding.tvIncident.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // 展示图片和计划异常数量
            binding.badgeFile.setBadgeCount(trashBeanModel.loadPointFileList(tp.getTaskId(), tp.getPointId()).size());
            binding.badgeIncident.setBadgeCount(trashBeanModel.loadInspectionPlanIncidentList(tp.getTaskId(), tp.getPointId()).size());

            binding.tvAddr.setText(tp.getAddr());
            // Only a value of exactly 1 shows the must-check icon. Any other value shows the
            // spot-check icon.
            if (tp.getIsMustCheck() == 1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            // The scan label uses isScanUn, a different flag from the isScan checks above.
            if (tp.isScanUn()) {
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.tvScan.setText("已扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.tvScan.setText("扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }

            // Listeners are replaced on every bind, and each captures the final tp, so a recycled
            // row reports the point it currently shows.
            binding.layoutFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onFileClick(tp);
                }
            });

            binding.badgeFile.setBadgeCount(trashBeanModel.loadPointFileList(tp.getTaskId(), tp.getPointId()).size());
            binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onIncidentClick(tp);
                }
            });
            binding.badgeIncident.setBadgeCount(trashBeanModel.loadInspectionPlanIncidentList(tp.getTaskId(), tp.getPointId()).size());

            binding.layoutRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onRecordClick(tp);
                }
            });
            binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onPointClick(tp);
                }
            });
            // The mark indicator is always set to the unselected icon, whatever the point's state.
            binding.tvMark.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onCheckClick(tp);
                }
            });
            binding.layoutDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter2.class);
                    listener.onDetailClick(tp);
                }
            });
        }
        // Applies the binding now, not on the next frame, so a recycled row does not briefly show
        // the previous point's data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // trashPoints is null until setData is first called.
        return trashPoints == null ? 0 : trashPoints.size();
    }

    /**
     * Resets to the full list before matching, so filters do not stack. For example, with names
     * "A1" and "B2", filtering "A" and then "B" shows B2, not an empty list. A blank query shows
     * everything. Matching is a case-sensitive contains check, and null entries are dropped.
     */
    public void filter(String plateNo) {
        List<TrashPoint> tempList = new ArrayList<>();
        trashPoints = allTrashPoints;
        if (!CommonUtils.isBlank(plateNo)) {
            for (TrashPoint tp : trashPoints) {
                if (tp == null) {
                    continue;
                }
                if (tp.getPointName().contains(plateNo)) {
                    tempList.add(tp);
                }
            }
            trashPoints = tempList;
        }
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the TrashPoint bound to the tapped row at its latest bind.
     */
    public interface TrashPointListener {
        void onFileClick(TrashPoint tp);// 图片
        void onIncidentClick(TrashPoint tp);// 异常
        void onRecordClick(TrashPoint tp);// 执行记录
        void onPointClick(TrashPoint tp);
        void onCheckClick(TrashPoint tp);
        void onDetailClick(TrashPoint tp);// 点详情
    }
}
