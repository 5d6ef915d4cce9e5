/*
 * Lists the fee items of one cost entry, with optional check marks, and turns a tap on a row's
 * select area into a selection callback. The constructor takes the fee list from the given costs
 * once, and setPaymentCycle, setPositions and setCheckable set how taps are handled.
 * bindItemHolder fills amounts, counts and meter rows. updateSelection uses the payment cycle's
 * type, monthNum and isHis to report a year and month, the IDs of checked fees, or a select-all
 * toggle, and for most paths it first writes the new check state back into costs. The host applies
 * the result through FeesClickListener.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.databinding.FeesDetailItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class FeesDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final LayoutInflater inflater;

    /**
     * Null until setPaymentCycle is called; while it is null, taps on the select area do nothing.
     */
    private ArrearsDetailBean.PaymentCycleBean paymentCycle;
    /**
     * The same list object as costs.getFees() at construction, and check flags are changed on
     * these objects directly.
     */
    private final List<ArrearsDetailBean.FeesBean> fees;
    private final FeesClickListener listener;
    /**
     * Only controls whether the check icon is visible; the select area still reacts to taps when
     * this is false.
     */
    private boolean checkable;
    /**
     * groupPosition and childPosition stay 0 until setPositions is called. They are sent as the
     * group and child positions in every range and id callback.
     */
    private int groupPosition;
    private int childPosition;

    /**
     * Receives the overall check flag and the fee list before most range or ID callbacks.
     */
    private final ArrearsDetailBean.CostsBean costs;

    @SuppressLint({"DefaultLocale", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * costs must not be null, since its fee list is read here once and never reloaded.
     */
    public FeesDetailAdapter(ArrearsDetailBean.CostsBean costs, Context context, FeesClickListener listener) {
        this.costs = costs;
        this.fees = costs.getFees();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setPaymentCycle(ArrearsDetailBean.PaymentCycleBean paymentCycle) {
        this.paymentCycle = paymentCycle;
    }

    public void setPositions(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        FeesDetailItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_fees_detail, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }


    @SuppressLint({"DefaultLocale", "RecyclerView"})
    public void bindItemHolder(@NonNull BaseViewHolder holder, final int position) {
        FeesDetailItemBinding binding = (FeesDetailItemBinding) holder.getBinding();
        final ArrearsDetailBean.FeesBean fee = fees.get(position);
        if (fee != null) {
            binding.date.setText(fee.getFeesDueDate());
            binding.parkName.setVisibility(CommonUtils.isBlank(fee.getParkName()) ? View.GONE : View.VISIBLE);
            binding.parkName.setText(fee.getParkName());
            // Amounts use two decimals in the default locale, so 12.5 shows as 12.50 元 before
            // being colored.
            binding.feesAmount.setText(CommonUtils.createColoredSpan(String.format("%.2f", fee.getDebtsAmount()) + " 元", R.color.text_yellow, 0, 1));
            binding.feesLateAmount.setText(CommonUtils.createColoredSpan(String.format("%.2f", fee.getDebtsLateAmount()) + " 元", R.color.text_yellow, 0, 1));
            binding.urgeCount.setText(CommonUtils.createColoredSpan(fee.getUrgeFeesCount() + " 次", R.color.text_yellow, 0, 1));
            binding.sendCount.setText(CommonUtils.createColoredSpan(fee.getSendLetterCount() + " 次", R.color.text_yellow, 0, 1));

            // The urge result row appears only when at least one urge was made.
            if (fee.getUrgeFeesCount() == 0) {
                binding.urgeForResult.setVisibility(View.GONE);
            } else {
                binding.urgeForResult.setVisibility(View.VISIBLE);
            }

            //指定版本类型时显示抄表信息
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("dajia")) {
                binding.meterLl.setVisibility(View.VISIBLE);
                binding.meterTypeRl.setVisibility(View.VISIBLE);
                binding.meterReading.setText(CommonUtils.isBlank(fee.getMeterInfo()) ? "" : fee.getMeterInfo());
            } else {
                binding.meterLl.setVisibility(View.GONE);
                binding.meterTypeRl.setVisibility(View.GONE);
            }

            binding.nodeSelect.setVisibility(checkable ? View.VISIBLE : View.GONE);
            // A blank arrears type name shows 无.
            binding.tvMeterType.setText(CommonUtils.isBlank(fee.getArrearsTypeName()) ? "无" : fee.getArrearsTypeName());//欠费类型
            // The icon shows the fee's own click flag, which updateSelection sets, so the mark
            // survives row recycling.
            if (fee.isClick()) {
                binding.nodeSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.nodeSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            binding.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, FeesDetailAdapter.class);
                    // position is the final parameter captured at bind time. The new state is the
                    // opposite of the fee's flag at tap time.
                    updateSelection(position, !fee.isClick());
                }
            });

            binding.meterTypeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, FeesDetailAdapter.class);
                    // Tapping the meter type row hands the fee record to the host.
                    listener.onFeeDetailClick(fee);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return fees.size();
    }

    /**
     * 更新是否被选中
     *
     * @param position           当前的位置信息
     * @param currentDateChecked 当前是否选中
     */
    private void updateSelection(int position, boolean currentDateChecked) {
        if (paymentCycle != null) {
            int monthNum = paymentCycle.getMonthNum();
            // In versions starting with longtai, the clicked fee's year and month are sent
            // directly, ignoring currentDateChecked and changing no check flags. feesDueDate must
            // start with dash-separated year and month numbers, or parsing throws.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                final ArrearsDetailBean.FeesBean fee = fees.get(position);
                int year = Integer.parseInt(fee.getFeesDueDate().split("-")[0]);
                int month = Integer.parseInt(fee.getFeesDueDate().split("-")[1]);
                listener.onMonthRangeSelected(costs, this.groupPosition, this.childPosition, year, month);
            } else if (paymentCycle.getType() == 0) {
                // Type 0 toggles the whole house and passes the stored group position.
                listener.onSelectAllChanged(currentDateChecked, groupPosition);
            } else {
                // Checking a fee, or any tap while isHis is 0, computes a new selection.
                // Unchecking while isHis is not 0 goes to the else branch, which clears every fee.
                if (currentDateChecked || paymentCycle.getIsHis() == 0) {

                    // year and month stay 0 when no case below sets them, and the host then
                    // receives 0 and 0 as the range.
                    int year = 0;
                    int month = 0;

                    List<Long> ids = new ArrayList<>();
                    switch (paymentCycle.getType()) {
                        case 0:
                            for (int i = 0; i < fees.size(); i++) {
                                final ArrearsDetailBean.FeesBean fee = fees.get(i);
                                if (fee != null && i <= 0) {
                                    year = Integer.parseInt(fee.getFeesDueDate().split("-")[0]);
                                    month = Integer.parseInt(fee.getFeesDueDate().split("-")[1]);
                                    int day = Integer.parseInt(fee.getFeesDueDate().split("-")[2]);
                                    break;
                                }
                            }
                            break;
                        case 1:
                            if (paymentCycle.getIsHis() == 0) {
                                // For type 1 with isHis 0, only the tapped fee flips and the IDs
                                // of all checked fees are collected. If none remain checked, ids
                                // is empty and the call below falls back to a range of 0 and 0.
                                fees.get(position).setClick(currentDateChecked);
                                for (int i = 0; i < fees.size(); i++) {
                                    final ArrearsDetailBean.FeesBean fee = fees.get(i);
                                    if (fee.isClick()) {
                                        ids.add(fee.getFeesID());
                                    }
                                }
                            } else {
                                // For type 1 with isHis not 0, the loop only finds the tapped
                                // position and takes its year and month; no flags change.
                                for (int i = 0; i < fees.size(); i++) {
                                    final ArrearsDetailBean.FeesBean fee = fees.get(i);
                                    if (i == position) {
                                        year = Integer.parseInt(fee.getFeesDueDate().split("-")[0]);
                                        month = Integer.parseInt(fee.getFeesDueDate().split("-")[1]);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 2:
                            final ArrearsDetailBean.FeesBean fee = fees.get(position);
                            year = Integer.parseInt(fee.getFeesDueDate().split("-")[0]);
                            month = Integer.parseInt(fee.getFeesDueDate().split("-")[1]);

                            // Rounds the month up to the end of its period. With monthNum 3, month
                            // 5 gives i 1 and j 1, so 6, and month 7 gives 9. With 6, months up to
                            // 6 give 6 and later ones give 12. With 12 the result is always 12,
                            // and any other monthNum gives 0.
                            switch (monthNum) {
                                case 1:
                                    break;
                                case 3:
                                    int i = month / 3;
                                    int j = (month % 3 > 0) ? 1 : 0;
                                    month = (i + j) * 3;
                                    break;
                                case 6:
                                    if (month > 6) {
                                        month = 12;
                                    } else {
                                        month = 6;
                                    }
                                    break;
                                case 12:
                                    month = 12;
                                    break;
                                default:
                                    month = 0;
                                    break;
                            }
                            break;
                        case 3:
                            final ArrearsDetailBean.FeesBean fee2 = fees.get(position);
                            year = Integer.parseInt(fee2.getFeesDueDate().split("-")[0]);
                            month = Integer.parseInt(fee2.getFeesDueDate().split("-")[1]);
                            // Moves the month forward by monthNum, carrying into the year. For
                            // month 11 with monthNum 3 the sum is 14, so i is (11 + 3 - 1) / 12 =
                            // 1, month becomes 2 and year rises by 1.
                            if (month + monthNum <= 12) {
                                month = month + monthNum;
                            } else {
                                int i = (month + monthNum - 1) / 12;
                                month = month + monthNum - i * 12;
                                year += i;
                            }

                            break;
                    }
                    // costs is marked checked only when no fee is unchecked, so an empty fee list
                    // counts as all checked.
                    boolean isAll = true;
                    //只要不全选中，就表示没有全选中
                    for (ArrearsDetailBean.FeesBean fes : fees) {
                        if (!fes.isClick()) {
                            isAll = false;
                            break;
                        }
                    }
                    costs.setClick(isAll);
                    // Written back before the callback so the host reads the updated flags from
                    // costs.
                    costs.setFees(fees);
                    // A non-empty ID list takes priority; otherwise the computed year and month
                    // are sent.
                    if (ids.size() > 0) {
                        listener.onFeeIdsSelected(costs, this.groupPosition, this.childPosition, ids);
                    } else {
                        listener.onMonthRangeSelected(costs, this.groupPosition, this.childPosition, year, month);
                    }
                } else {
                    // Here currentDateChecked is false, so every non-null fee is unchecked. The
                    // loop variable named fees is a single fee that shadows the list.
                    for (ArrearsDetailBean.FeesBean fees : fees) {
                        if (fees != null) {
                            fees.setClick(currentDateChecked);
                        }
                    }
                    costs.setClick(false);
                    costs.setFees(fees);
                    // After clearing, the range is reported as 0 and 0.
                    listener.onMonthRangeSelected(costs, this.groupPosition, this.childPosition, 0, 0);
                }
            }
        }
    }

    /**
     * 欠费选择监听
     */
    public interface FeesClickListener {
        /**
         * Receives the year and month from the click handling above, including 0 and 0 after a
         * clear or when no case set them.
         */
        void onMonthRangeSelected(ArrearsDetailBean.CostsBean costs, int groupPosition, int childPosition, int selectYear, int selectMonth);

        /**
         * Receives the IDs of every checked fee, only for type 1 cycles with isHis 0.
         */
        void onFeeIdsSelected(ArrearsDetailBean.CostsBean costs, int groupPosition, int childPosition, List<Long> ids);

        void onFeeDetailClick(ArrearsDetailBean.FeesBean fee);

        //选择该房屋的所有欠费信息
        void onSelectAllChanged(boolean isChecked, int groupPosition);
    }
}
