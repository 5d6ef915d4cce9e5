/*
 * Lists the inspection points of one task, ordered by didTime each time setPoints is called. Each
 * row shows the point name followed by a styled count of unqualified items, plus the address, a
 * must-check or spot-check icon and didTime. The count comes from the point itself, or from
 * TrashBeanModel's local list when the point is marked as updated. Row clicks pass the clicked
 * View, not the point, to the listener.
 */
package tw.pelrolio.android.adapter.trash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.ItemAmbientCompletePointBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>任务点位巡查Adapter</p>
 *
 */
public class TrashPointAdapter extends RecyclerView.Adapter {
	private List<TrashPoint> points;
	private Context context;
	private LayoutInflater inflater;
	private TrashPointClickListener listener;
	private TrashBeanModel model;

	public TrashPointAdapter(Context context, TrashPointClickListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.listener = listener;
		this.model = new TrashBeanModel();
	}

	public void setPoints(List<TrashPoint> points) {
		// Null becomes an empty list; otherwise the given list is sorted in place and kept, so the
		// caller's list order changes too.
		this.points = sortPoints(points == null ? new ArrayList<TrashPoint>() : points);
		notifyDataSetChanged();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemAmbientCompletePointBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_ambient_complete_point, parent, false);
		BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemAmbientCompletePointBinding binding = (ItemAmbientCompletePointBinding) ((BaseViewHolder) holder).getBinding();
		final TrashPoint point = this.points.get(position);
		if (point != null) {
			int unqualifiedTotal;
			// isUpdate 0 uses the stored unqualifiedCount. Any other value counts the local
			// records tagged 不合格 for this task and point.
			if (point.getIsUpdate() == 0) {
				unqualifiedTotal = point.getUnqualifiedCount();
			} else {
				unqualifiedTotal = model.loadUnStandardList(point.getTaskId(),
						point.getPointId(),
						"不合格").size();
			}
			// For example, name A1 with 3 items gives "A1  — 不合项:  3项", which is 14 characters
			// long.
			String text = point.getPointName() + "  — 不合项:  " + unqualifiedTotal + "项";
			// The first three spans cover everything after the name: grey hint colour, normal
			// style (0) and a 39px size. The last colours the three characters before the final 项,
			// which for the 14-character example is indexes 10 to 12, that is two spaces and the
			// 3. A four-digit count would have only its last three digits coloured.
			SpannableStringBuilder spannable = new SpannableStringBuilder(text);
			// 字体颜色
			spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint))
					, point.getPointName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 字体样式：正常
			spannable.setSpan(new StyleSpan(0)
					, point.getPointName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 字体大小
			spannable.setSpan(new AbsoluteSizeSpan(39)
					, point.getPointName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 字体颜色
			spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow))
					, text.length() - 1 - 3, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Adds 1.5px of extra line spacing with a multiplier of 1.0, for when the name wraps.
			binding.tvPointName.setLineSpacing(1.5F, 1.0F);
			binding.tvPointName.setText(spannable);
			binding.tvAddr.setText(point.getAddr());
			if (point.getIsMustCheck() == 1) {
				binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
			} else {
				binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
			}
			binding.tvDidTime.setText(point.getDidTime());
		}
		// Set even for a null point. The listener receives the row view and must work out which
		// point it belongs to, and it is called without a null check.
		binding.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, TrashPointAdapter.class);
				listener.onPointClick(view);
			}
		});
		binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		// Returns 0 both before setPoints is called and for an empty list.
		return this.points == null || this.points.size() == 0 ? 0 : this.points.size();
	}

	// <----------------------------------------------------------------------------------->
	// <--------------------------------内部工具方法------------------------------------------>
	// <----------------------------------------------------------------------------------->
	private List<TrashPoint> sortPoints(List<TrashPoint> points) {
		// Lists of two or more are sorted by didTime in ascending Chinese-locale collation order.
		// Blank times compare as an empty string and so come before set ones, and null points sort
		// first of all.
		if (points.size() > 1) {
			Collections.sort(points, new Comparator() {
				@Override
				public int compare(Object lhs, Object rhs) {
					return compareByDidTime((TrashPoint) lhs, (TrashPoint) rhs);
				}

				public int compareByDidTime(TrashPoint lhs, TrashPoint rhs) {
					if (lhs == null && rhs == null) {
						return 0;
					} else if (rhs == null) {
						return 1;
					} else if (lhs == null) {
						return -1;
					} else {
						String left = CommonUtils.isBlank(lhs.getDidTime()) ? "" : lhs.getDidTime();
						String right = CommonUtils.isBlank(rhs.getDidTime()) ? "" : rhs.getDidTime();
						return Collator.getInstance(Locale.CHINA).compare(left, right);
					}
				}
			});
		}
		return points;
	}

	public interface TrashPointClickListener {
		void onPointClick(View view);    // 点击事件通知
	}
}
