/*
 * Binds pest inspection points into RecyclerView rows, showing each point's name, address, check
 * type, scan state, and per-section status icons and badge counts. The icons and counts are looked
 * up from one PestBeanModel by task id and point id. setPestPoints stores a list as both the shown
 * list and the full list. filterPoints then narrows the shown list by point name, starting from
 * the full list each time. The register, photo, incident, scan, unqualified-ledger and recheck
 * areas of a row each pass that row's PestPoint to the OnPestPointClickListener given to the
 * constructor.
 */
package tw.pelrolio.android.adapter.pest;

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
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.databinding.ItemAmbientUnPointBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * Rows are BaseViewHolder instances wrapping an ItemAmbientUnPointBinding; createItemHolder stores
 * the binding and bindViewHolder casts it back, so both must use the same layout type.
 */
public class PestPointAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * These two drawables are shared by every row. The constructor gives each a 20dp square
     * bounds, which setCompoundDrawables needs because it draws a drawable at its own bounds.
     */
    private Drawable checkedIcon, uncheckedIcon;
    /**
     * pestPoints is what the list shows and allPestPoints is the full set. After setPestPoints
     * they are the same list. filterPoints replaces only pestPoints with a new list, so the full
     * set stays intact for later searches.
     */
    private List<PestPoint> pestPoints,allPestPoints;
    /**
     * Every click handler in bindViewHolder calls this without a null check, so the constructor
     * must receive a non-null listener.
     */
    private OnPestPointClickListener listener;
    private PestBeanModel pestModel;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PestPointAdapter(Context context, OnPestPointClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected);
        this.checkedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 20.0F), DensityUtil.dp2px(this.context, 20.0F));
        this.uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected);
        this.uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 20.0F), DensityUtil.dp2px(this.context, 20.0F));
        this.listener = listener;
        // One model instance serves every lookup in bindViewHolder, each keyed by the point's task
        // id and point id.
        this.pestModel = new PestBeanModel();
    }

    /**
     * A null input is stored as a new empty list, so getItemCount and filterPoints can iterate
     * without null checks. Both fields are reset, so any earlier filter is dropped.
     */
    public void setPestPoints(List<PestPoint> pestPoints) {
        if (null == pestPoints) {
            pestPoints = new ArrayList<>();
        }
        this.pestPoints = pestPoints;
        this.allPestPoints= pestPoints;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final ItemAmbientUnPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(final BaseViewHolder holder, int position) {
        ItemAmbientUnPointBinding binding = (ItemAmbientUnPointBinding) holder.getBinding();
        // position indexes the currently shown list, which after filterPoints may be the filtered
        // one. A null entry skips every view update below.
        final PestPoint pestPoint = this.pestPoints.get(position);
        if (null != pestPoint) {
            pestModel.loadUnStandardList(pestPoint.getTaskId(), pestPoint.getPointId(),"不合格").size();//加载不合格项
            binding.tvPointName.setText(pestPoint.getPointName());//设置点位名称
            // The photo, register and unqualified icons turn on only when the point is scanned and
            // the model also reports the item. An unscanned point shows them off even if records
            // exist.
            if (pestPoint.isScan() && pestModel.hasFile(pestPoint.getTaskId(), pestPoint.getPointId())) {
                binding.ivPhoto.setImageResource(R.mipmap.picture_chek);//修改拍照图标颜色
            } else {
                binding.ivPhoto.setImageResource(R.mipmap.picture_unchek);//修改拍照图标颜色
            }
            //判断是否登记
            if (pestPoint.isScan() && pestModel.isRegist(pestPoint.getTaskId(), pestPoint.getPointId())) {
                binding.tvRegister.setCompoundDrawables(checkedIcon, null, null, null);//修改点位巡检图标
            } else {
                binding.tvRegister.setCompoundDrawables(uncheckedIcon, null, null, null);//修改点位巡检图标
            }
            //是否有不合格项
            if (pestPoint.isScan() && pestModel.hasUnQualified(pestPoint.getTaskId(), pestPoint.getPointId())) {
                binding.tvUnqualified.setCompoundDrawables(checkedIcon, null, null, null);//修改点位巡检图标
            } else {
                binding.tvUnqualified.setCompoundDrawables(uncheckedIcon, null, null, null);//修改点位巡检图标
            }
            //是否登记突发事件
            if (pestModel.isIncident(pestPoint.getTaskId(), pestPoint.getPointId())) {
                binding.tvIncident.setCompoundDrawables(checkedIcon, null, null, null);//修改点位巡检图标
            } else {
                binding.tvIncident.setCompoundDrawables(uncheckedIcon, null, null, null);//修改点位巡检图标
            }
            int photoCount = pestModel.loadPointFileList(pestPoint.getTaskId(), pestPoint.getPointId()).size();//获取该点位文件数量
            binding.badgePhoto.setBadgeCount(photoCount);
            int countIncidentFile = pestModel.loadInspectionPlanIncidentList(pestPoint.getTaskId(), pestPoint.getPointId()).size();//突发事件文件个数
            binding.badgeIncident.setBadgeCount(countIncidentFile);
            //绑定地址
            binding.tvAddress.setText(pestPoint.getAddr());
            // Only the value 1 shows the must-check icon; any other value, such as 0, shows the
            // spot-check icon.
            if (pestPoint.getIsMustCheck()==1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));//修改是否抽查图标
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));//修改是否抽查图标
            }

            // The scan label follows isScanUn, a flag separate from the isScan that gates the
            // icons above.
            if(pestPoint.isScanUn()){
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.tvScan.setText("已扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            }else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.tvScan.setText("扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }

            //登记功能点击事件
            binding.layoutRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onRecordClick(pestPoint);
                }
            });
            //拍照按钮点击事件
            int countFile = pestModel.loadPointFileList(pestPoint.getTaskId(), pestPoint.getPointId()).size();//点位照片文件个数
            binding.badgePhoto.setBadgeCount(countFile);
            binding.layoutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onPhotoClick(pestPoint);
                }
            });
            binding.badgeIncident.setBadgeCount(pestModel.loadInspectionPlanIncidentList(pestPoint.getTaskId(), pestPoint.getPointId()).size());
            binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onIncidentClick(pestPoint);
                }
            });
            //二维码扫描/取消监听
            binding.layoutScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onScanClick(pestPoint);
                }
            });
            // The ledger icon is set to unchecked on every bind, whatever the point's state.
            binding.tvUnqualifiedLedger.setCompoundDrawables(uncheckedIcon, null, null, null);//修改不合格项台账图标颜色
            //不合格项台账点击跳转监听
            binding.layoutUnqualifiedLedger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onDetailClick(pestPoint);
                }
            });
            //复查按钮点击事件
            binding.layoutRecheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PestPointAdapter.class);
                    listener.onRecheckClick(pestPoint);
                }
            });
        }
        // Applies pending binding changes now rather than on the next frame, so the row measures
        // with its new content. This runs even when the entry is null.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setPestPoints is first called.
        return pestPoints == null ? 0 : pestPoints.size();
    }

    /**
     * Always restarts from allPestPoints, so a new keyword searches the full set rather than the
     * previous result, and a blank keyword restores every point. Matching is a case-sensitive
     * substring test on the point name: with names A-01 and B-02, keyword 01 keeps only A-01. Null
     * entries are skipped.
     */
    public void filterPoints(String keyword){
        List<PestPoint> pestPoints = new ArrayList<>();
        this.pestPoints=this.allPestPoints;
        if (!CommonUtils.isBlank(keyword)) {
            for (PestPoint pestPoint : this.pestPoints) {
                if(null != pestPoint) {
                   if( pestPoint.getPointName().contains(keyword)){
                       pestPoints.add(pestPoint);
                   }
                }
            }
            this.pestPoints = pestPoints;
        }
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the PestPoint bound to the tapped row; the adapter does nothing else
     * on these taps.
     */
    public interface OnPestPointClickListener {
        void onDetailClick(PestPoint pestPoint);//不合格项台账点击监听
        void onRecordClick(PestPoint planPoint);//巡检登记点击监听
        void onPhotoClick(PestPoint planPoint);//照片点击监听
        void onIncidentClick(PestPoint planPoint);//突发事件台账点击监听
        void onScanClick(PestPoint planPoint);//二维码扫描监听
        void onRecheckClick(PestPoint pestPoint);//复查点击监听
    }
}
