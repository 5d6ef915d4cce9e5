/*
 * Shows sub-point coverage rows in one layout for either public area patrol or quality check,
 * chosen by the checkType string. Each mode keeps its own list and model: public area rows read
 * PublicPointBean through PubLickBeanModel, and quality rows read TaskPoint through
 * InspectionPlanModel. Both compute a completion rate and color it against the point's target
 * percentage. setCheckType has to be called before the adapter binds or counts, since both switch
 * on it.
 */
package tw.pelrolio.android.adapter.publicarea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.databinding.ItemCurrencyPointBinding;
import tw.pelrolio.android.util.CommonUtils;

public class CurrencyPointAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private PubLickBeanModel publicPointModel;
    private InspectionPlanModel inspectionPlanModel;
    /**
     * Rows appear only when this equals 公区巡查 or 品质核查. Any other non-null value makes getItemCount
     * return 0, and a null value makes the switch throw NullPointerException.
     */
    private String checkType;//判断进入公区,还是品质页面
    private List<PublicPointBean> publicPoints;//公区点位
    private List<TaskPoint> taskPoints;//品质核查点位

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int parentPosition) {
        return createItemHolder(parent, parentPosition);
    }

    public CurrencyPointAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Both lists start empty, so only the list matching checkType needs to be set.
        this.publicPoints = new ArrayList<>();
        this.taskPoints = new ArrayList<>();
        this.publicPointModel = new PubLickBeanModel();
        this.inspectionPlanModel = new InspectionPlanModel();
    }

    /**
     * 设置公区点位信息列表
     *
     * @param publicPoints 公区点位信息列表
     */
    public void setPublicPoints(List<PublicPointBean> publicPoints) {
        // When isListEmpty reports the input empty, a fresh empty list is stored instead of the
        // caller's.
        if (CommonUtils.isListEmpty(publicPoints)) {
            publicPoints = new ArrayList<>();
        }
        this.publicPoints = publicPoints;
        notifyDataSetChanged();
    }

    /**
     * 设置品质检查点位信息列表
     *
     * @param taskPoints 品质检查点位信息列表
     */
    public void setTaskPoints(List<TaskPoint> taskPoints) {
        if (CommonUtils.isListEmpty(taskPoints)) {
            taskPoints = new ArrayList<>();
        }
        this.taskPoints = taskPoints;
        notifyDataSetChanged();
    }

    /**
     * 设置数据类型,公区巡查/品质核查
     */
    public void setCheckType(String checkType) {
        // This does not call notifyDataSetChanged. Set it before the data setters, whose notify
        // call then redraws with the right branch.
        this.checkType = checkType;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int parentPosition) {
        final ItemCurrencyPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_currency_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemCurrencyPointBinding binding = (ItemCurrencyPointBinding) holder.getBinding();
        // The branch decides which list position indexes; the other list is never read while this
        // mode is set.
        switch (checkType) {
            case "公区巡查"://公区
                PublicPointBean publicPoint = publicPoints.get(position);
                if (null != publicPoint) {
                    binding.tvPointName.setText(publicPoint.getSysPointName());//子项名称
                    binding.tvShouldCheckNum.setText(String.valueOf(publicPointModel.getSysPointNum(publicPoint.getTaskId(), publicPoint.getSysPointId())));//应查数量
                    binding.tvCoverage.setText(publicPoint.getSysPointPercentage() + "%");//覆盖率
                    //根据子巡检项覆盖率,填写完成率分别设置不同颜色
                    float rate = CommonUtils.calculateRate(publicPointModel.getSysPointList(publicPoint.getTaskId(), publicPoint.getSysPointId(), 1), publicPointModel.getSysPointNum(publicPoint.getTaskId(), publicPoint.getSysPointId()), 4) * 100;//计算覆盖率
                    binding.tvCompletionRate.setText(rate + "%");
                    if (rate >= publicPoint.getSysPointPercentage()) {
                        binding.tvCompletionRate.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.tvCompletionRate.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            case "品质核查"://品质核查
                // This follows the same steps as the public area branch, but the values come from
                // InspectionPlanModel using the TaskPoint's ids.
                TaskPoint taskPoint = taskPoints.get(position);
                if (null != taskPoint) {
                    binding.tvPointName.setText(taskPoint.getSysPointName());//子项名称
                    binding.tvShouldCheckNum.setText(String.valueOf(inspectionPlanModel.getSysPointNum(taskPoint.getTaskId(), taskPoint.getSysPointId())));//应查数量
                    binding.tvCoverage.setText(taskPoint.getSysPointPercentage() + "%");//覆盖率
                    //根据子巡检项覆盖率,填写完成率分别设置不同颜色
                    float rate = CommonUtils.calculateRate(inspectionPlanModel.getSysPointList(taskPoint.getTaskId(), taskPoint.getSysPointId(), 1), inspectionPlanModel.getSysPointNum(taskPoint.getTaskId(), taskPoint.getSysPointId()), 4) * 100;//计算覆盖率
                    binding.tvCompletionRate.setText(rate + "%");
                    if (rate >= taskPoint.getSysPointPercentage()) {
                        binding.tvCompletionRate.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.tvCompletionRate.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list matching checkType; the switch has no default case, so any other
        // value leaves the count at 0.
        int countView = 0;
        switch (checkType) {
            case "公区巡查"://公区
                countView = publicPoints.size();
                break;
            case "品质核查"://品质核查
                countView = taskPoints.size();
                break;
        }
        return countView;
    }
}
