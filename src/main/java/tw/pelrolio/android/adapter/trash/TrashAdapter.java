/*
 * Renders inspection tasks as cards. For each TrashBean the bind fills the name, number, time
 * range and assignee, and colours three stage markers from planState. It shows checked counts for
 * must-check and spot-check points from TrashBeanModel, computes a score percentage from server
 * totals plus local standards, and finally sets tvComplete to either a disabled message or an
 * active 完成任务 button. Every bind queries the model by taskId. The listener receives both card
 * clicks and completion clicks.
 */
package tw.pelrolio.android.adapter.trash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.AmbientItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * <p>任务巡查Adapter</p>
 *
 */
public class TrashAdapter extends RecyclerView.Adapter {
	private List<TrashBean> trashes;
	private Context context;
	/**
	 * Both icons get 18dp square bounds once in the constructor, because setCompoundDrawables
	 * draws a drawable only within the bounds already set on it.
	 */
	private Drawable checkedIcon;
	private Drawable uncheckedIcon;
	private LayoutInflater inflater;
	private TrashActionListener listener;
	/**
	 * Local store queried on every bind for point counts, standards and plan points of a task.
	 */
	private TrashBeanModel model;

	public TrashAdapter(Context context, TrashActionListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
		checkedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 18), DensityUtil.dp2px(this.context, 18));
		uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
		uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 18), DensityUtil.dp2px(this.context, 18));
		this.listener = listener;
		this.model = new TrashBeanModel();
	}

	public void setTrashes(List<TrashBean> trashes) {
		// Only null is replaced here; an empty list is kept as given. Until this is called,
		// trashes is null and getItemCount returns 0.
		this.trashes = trashes == null ? new ArrayList<TrashBean>() : trashes;
		notifyDataSetChanged();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AmbientItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_ambient, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AmbientItemBinding binding = (AmbientItemBinding) ((BaseViewHolder) holder).getBinding();
		final TrashBean bean = this.trashes.get(position);
		if (bean != null) {
			binding.tvPlanName.setText(CommonUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());  // 任务名称
			binding.tvTaskNo.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());     // 任务编号
			String beginTime = bean.getBeginTime();
			if (beginTime != null && beginTime.contains("-")) ;  // 开始时间
			beginTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
			String endTime = bean.getEndTime();
			if (endTime != null && endTime.contains("-")) ;  // 结束时间
			endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
			// Both times are shown as one string joined by 至.
			binding.tvTaskTime.setText(beginTime + " 至 " + endTime);
			// Falls back from user name to role name, and to an empty string when both are blank.
			binding.tvTaskUser.setText(CommonUtils.isBlank(bean.getTaskUserName()) ?
					(CommonUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()) : bean.getTaskUserName());
			// Stages are cumulative. For example, planState 1 turns the first two stage labels
			// blue with the checked icon, sets ivProgressFirst to rate_check and leaves the third
			// stage and ivProgressSecond unchecked. A negative state leaves all three unchecked.
			if (bean.getPlanState() >= 0) {
				binding.tvStageFirst.setCompoundDrawables(null, null, checkedIcon, null);
				binding.tvStageFirst.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
			} else {
				binding.tvStageFirst.setCompoundDrawables(null, null, uncheckedIcon, null);
				binding.tvStageFirst.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
			}
			if (bean.getPlanState() >= 1) {
				binding.tvStageSecond.setCompoundDrawables(null, null, checkedIcon, null);
				binding.tvStageSecond.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
				binding.ivProgressFirst.setImageResource(R.mipmap.rate_check);
			} else {
				binding.tvStageSecond.setCompoundDrawables(null, null, uncheckedIcon, null);
				binding.tvStageSecond.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
				binding.ivProgressFirst.setImageResource(R.mipmap.rate_uncheck);
			}
			if (bean.getPlanState() >= 2) {
				binding.tvStageThird.setCompoundDrawables(null, null, checkedIcon, null);
				binding.tvStageThird.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
				binding.ivProgressSecond.setImageResource(R.mipmap.rate_check);
			} else {
				binding.tvStageThird.setCompoundDrawables(null, null, uncheckedIcon, null);
				binding.tvStageThird.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
				binding.ivProgressSecond.setImageResource(R.mipmap.rate_uncheck);
			}
			// The score area is shown only when isScore is exactly 1.
			binding.scoreLayout.setVisibility(bean.getIsScore() == 1 ? View.VISIBLE : View.GONE);
			int selective = bean.selective();// 抽查点总个数
			float otherPointPercentage = bean.getOtherPointPercentage();
			int mustCheckPointNum = bean.getMustCheckPointNum();// 必查点总个数
			binding.tvMustCheckCount.setText("已查" + model.getCompleteMustCheckPointCount(bean.getTaskId()) + "/总数" + mustCheckPointNum);  // 必查项已完成数
			// The required spot-check count is the ceiling of selective × percentage / 100. For
			// example, 7 points at 30 gives 2.1, which is not whole, so (int) 2.1 + 1 = 3. With 10
			// points at 30 the result is exactly 3.0 and shows 3.
			binding.tvOtherCheckCount.setText("已查" + model.getCompleteOtherCheckPointCount(bean.getTaskId()) + "/应查"
					+ (int) ((((selective) * otherPointPercentage / 100.0F) % 1 == 0) ? (
					(selective) * otherPointPercentage / 100.0F) : (int) ((selective) * otherPointPercentage / 100.0F) + 1) + "/总数" + (selective) + "");  // 抽查点已完成数
			// 先加上服务器返回的基本分数
			float totalOccupiedScore = bean.getServerStandardTotalOccupiedScore();
			float deduction = bean.getUnqualifiedDeduction();// 不合格扣分
			float riskDeduction = bean.getRiskDeduction();// 风险扣分
			// Each non-null local standard (loaded with true) adds its occupied score and both
			// deductions on top of the server-supplied totals.
			List<TrashStandard> list = model.loadTaskStandardList(bean.getTaskId(), true);
			list = CommonUtils.isListEmpty(list) ? new ArrayList<TrashStandard>() : list;
			for (TrashStandard standard : list) {
				if (standard != null) {
					totalOccupiedScore += standard.getOccupiedScore();
					deduction += standard.getUnqualifiedDeduction();
					riskDeduction += standard.getRiskDeduction();
				}
			}
			// Score is (total − deduction − risk) / total × 100, or 0 when total is 0. For
			// example, 80 total, 6 and 2 deducted gives 72 / 80 × 100 = 90, formatted as 90.00.
			// Deductions above the total give a negative figure.
			float percentage = 0 != totalOccupiedScore ?
					(totalOccupiedScore - deduction - riskDeduction) / totalOccupiedScore * 100 : 0F;
			binding.tvScore.setText(new DecimalFormat("##0.00").format(percentage));//%
			// The card click reaches the listener only if one was supplied, after CrashTrail logs
			// it.
			binding.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CrashTrail.getInstance().onClickEventEnter(v, TrashAdapter.class);
					if (listener != null) listener.onItemClick(bean);
				}
			});
			// With no local points, a completed task (state 2) shows 任务已完成 and any other is
			// offered completion directly. Otherwise the checks run in order: not begun, state 2,
			// any must-check point present, then spot-check coverage.
			List<TrashPoint> points = model.loadInspectionPlanPointList(bean.getTaskId(), false);
			// Each disabled state clears the click listener, so a recycled view cannot keep an
			// earlier 完成任务 handler. Each return ends the bind, so the overdue check and
			// executePendingBindings below run only when the button ends as 完成任务.
			if (!CommonUtils.isListEmpty(points)) {
				if (CommonUtils.isBlank(bean.getDidBeginTime())) {    // 没有开始
					binding.tvComplete.setVisibility(View.VISIBLE);
					binding.tvComplete.setText("任务未开始");
					binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
					binding.tvComplete.setOnClickListener(null);
					return;
				} else if (bean.getPlanState() == 2) {
					binding.tvComplete.setVisibility(View.VISIBLE);
					binding.tvComplete.setText("任务已完成");
					binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
					binding.tvComplete.setOnClickListener(null);
					return;
				} else {
					boolean mustCheck = false;
					// The first point with isMustCheck 1 in the list loaded with false sets the
					// flag and stops the loop.
					for (TrashPoint point : points) {
						if (1 == point.getIsMustCheck()) {  // 1.必查点
							mustCheck = true;
							break;
						}
					}
					if (mustCheck) {
						binding.tvComplete.setVisibility(View.VISIBLE);
						binding.tvComplete.setText("必查点位未查完，无法完成");
						binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
						binding.tvComplete.setOnClickListener(null);
						return;
					} else {
						long completCount = model.getCompleteOtherCheckPointCount(bean.getTaskId());
						// The coverage rate is scaled to a percentage and compared with
						// otherPointPercentage, and equality passes. For example, a rate of 0.25
						// gives 25 and blocks completion at a ratio of 30, while 0.5 gives 50 and
						// allows it.
						float percent = bean.selectiveRate(completCount) * 100;
						float ratio = bean.getOtherPointPercentage();
						/**
						 * 完成任务的条件：
						 * 抽查点位覆盖率大于等于抽查比时（否则不能完成）
						 */
						Log.e("mmpgrd", bean.selectiveRate(completCount) + ":" + percent + ":" + ratio);
						if (percent < ratio) {
							binding.tvComplete.setVisibility(View.VISIBLE);
							binding.tvComplete.setText("抽查点位覆盖率未达标，无法完成");
							binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
							binding.tvComplete.setOnClickListener(null);
							return;
						} else {
							binding.tvComplete.setVisibility(View.VISIBLE);
							binding.tvComplete.setText("完成任务");
							binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
							binding.tvComplete.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									CrashTrail.getInstance().onClickEventEnter(v, TrashAdapter.class);
									// The listener is called without a null check, so one must be
									// supplied whenever this button can be tapped.
									listener.onCompleteClick(bean);
								}
							});
						}
					}
				}
			} else {
				if (bean.getPlanState() == 2) {
					binding.tvComplete.setVisibility(View.VISIBLE);
					binding.tvComplete.setText("任务已完成");
					binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
					binding.tvComplete.setOnClickListener(null);
					return;
				}
				binding.tvComplete.setVisibility(View.VISIBLE);
				binding.tvComplete.setText("完成任务");
				binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
				binding.tvComplete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CrashTrail.getInstance().onClickEventEnter(v, TrashAdapter.class);
						listener.onCompleteClick(bean);
					}
				});
			}
			// When compareDateTime returns -1 for the end time against the current time in
			// yyyy-MM-dd HH:mm, the 完成任务 button set above is overwritten as 任务已逾期 and its handler
			// is removed.
			if (-1 == CommonUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {  // 任务逾期了
				binding.tvComplete.setVisibility(View.VISIBLE);
				binding.tvComplete.setText("任务已逾期");
				binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
				binding.tvComplete.setOnClickListener(null);
			}
		}
		// Reached for a null bean as well, and on the paths that did not return early.
		binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		// Guards the null list that exists before setTrashes is first called.
		return this.trashes == null ? 0 : this.trashes.size();
	}

	public interface TrashActionListener {
		void onItemClick(TrashBean bean);               // item点击事件通知

		void onCompleteClick(TrashBean bean);   // 完成点击事件通知
	}
}
