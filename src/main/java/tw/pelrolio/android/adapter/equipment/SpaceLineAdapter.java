/*
 * Shows inspection check items as list rows, each drawn as one of three editors chosen by the
 * item's input type: a two-state switch, a number edited in a dialog, or free text. setData sorts
 * the given list in place by sort value, stores the read-only flag and redraws the list. bindItem
 * then fills each row and attaches handlers that write the edited value back into that same list,
 * and it passes the whole list to the listener after each change. Binding can also write values
 * itself: a blank switch value becomes its "yes" label, and setting the text editor's text fires
 * its watcher. getItemCount gives 0 until setData supplies a list.
 */
package tw.pelrolio.android.adapter.equipment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.databinding.EquipmentLineNumberBinding;
import tw.pelrolio.android.databinding.EquipmentLineSwitchBinding;
import tw.pelrolio.android.databinding.EquipmentLineTextBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备巡检点检项目适配器
 */

public class SpaceLineAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * When true, bindItem disables the switch and text editors and removes the number row's click
     * handler; it starts false and changes only through setData.
     */
    private boolean readOnly;
    /**
     * setData sorts this list in place, and the handlers change its elements by position, so the
     * caller's list object is the one edited and reported.
     */
    private List<SpaceLineBean> items;
    /**
     * Called with the whole list after every value change, including changes made while binding;
     * it is called without a null check.
     */
    private final OnDataChangeListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public SpaceLineAdapter(Context context, OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;

        readOnly = false;
    }

    /**
     * View type 1 maps to the switch layout, 2 to the number layout, and every other value to the
     * text layout; the binding is stored on the holder so bindItem can cast it back to the same
     * class.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 1) {
            EquipmentLineSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_switch, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            EquipmentLineNumberBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_num, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            EquipmentLineTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }

        return holder;
    }

    /**
     * Handlers capture the position at bind time, so they act on whichever item held that position
     * when the row was bound; a null item leaves the views as the recycled holder last set them.
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SpaceLineBean item = items.get(position);
        if (item != null) {
            switch (getItemViewType(position)) {
                case 1:
                    final EquipmentLineSwitchBinding switchBinding = (EquipmentLineSwitchBinding) holder.getBinding();

                    switchBinding.switchValue.setEnabled(!readOnly);
                    switchBinding.switchValue.setClickable(!readOnly);

                    switchBinding.tvContent.setText(item.getCheckContent());

                    // Switch.setShowText exists only from API 21, so older devices skip the call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        switchBinding.switchValue.setShowText(false);
                    }

                    // The check type picks the pair of labels that is stored as the value; any
                    // other type keeps 是/否.
                    String type1 = item.getCheckType();
                    String yesstr = "是";
                    String nostr = "否";
                    boolean beginchecked = true;//默认开始时为开的状态
                    switch (type1) {
                        case "正常/不正常":
                            yesstr = "正常";
                            nostr = "不正常";
                            break;
                        case "合格/不合格":
                            yesstr = "合格";
                            nostr = "不合格";
                            break;
                        case "完成/未完成":
                            yesstr = "完成";
                            nostr = "未完成";
                            break;
                        default:
                    }

                    // Example: for type 合格/不合格, a stored value of 不合格, or any text other than 合格,
                    // starts the switch off; a blank value or 合格 starts it on.
                    if (!CommonUtils.isBlank(item.getValue())) {
                        if (!yesstr.equals(item.getValue()))//如果该值已设置，且不等于"是"的意思，那么开始时的状态为关
                        {
                            beginchecked = false;
                        }
                    }

                    // The labels are copied into final locals so the anonymous listener below can
                    // capture them.
                    final String finalYesstr = yesstr;
                    final String finalNostr = nostr;
                    // The old listener is cleared and the initial state is set before the new
                    // listener is attached, so binding does not fire it. A blank value is stored
                    // as the "yes" label it shows.
                    switchBinding.switchValue.setOnCheckedChangeListener(null);
                    switchBinding.tvValue.setText(beginchecked ? yesstr : nostr);
                    switchBinding.switchValue.setChecked(beginchecked);
                    switchBinding.switchValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The stored value is the label text, not a boolean, so it is always
                            // one of the two labels for this check type.
                            items.get(position).setValue(isChecked ? finalYesstr : finalNostr);

                            switchBinding.tvValue.setText(isChecked ? finalYesstr : finalNostr);
                            listener.onDataChanged(items);
                        }
                    });
                    if (CommonUtils.isBlank(item.getValue())) {
                        item.setValue(yesstr);
                        // The listener is therefore notified during binding, with no user action.
                        listener.onDataChanged(items);
                    }

                    break;
                case 2:
                    final EquipmentLineNumberBinding numberBinding = (EquipmentLineNumberBinding) holder.getBinding();

                    // In read-only mode the number cannot change, because the dialog can no longer
                    // be opened.
                    if (readOnly) {
                        numberBinding.tvValue.setClickable(false);
                        numberBinding.tvValue.setOnClickListener(null);
                    } else {
                        numberBinding.tvValue.setClickable(true);
                        numberBinding.tvValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, SpaceLineAdapter.class);
                                // The dialog starts from the text now shown, which is either the
                                // formatted default or the last confirmed input.
                                showNumberDialog(numberBinding.tvValue.getText().toString(), numberBinding, position);
                            }
                        });
                    }

                    numberBinding.tvContent.setText(item.getCheckContent());

                    // numType holds a rule code, then one or two bounds, separated by commas; the
                    // code picks the hint added to the content and the starting number. For
                    // example, "1,5" shows >5 and starts at 5.1, and "6,2,8" shows 2<?<8 and
                    // starts at 2.1.
                    String numType = item.getNumType();
                    double defaultValue = 0.0;
                    if (!CommonUtils.isBlank(numType)) {
                        String[] arr = numType.split(",");
                        if (arr.length >= 2) {
                            //1:">a" 2:"<a" 3:">=a" 4:"<=a" 5:"a<=x<=b" 6:"a<x<b" 其中a,b为数字参数。
                            switch (arr[0]) {
                                case "1":
                                    try {
                                        numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：>" + arr[1] + ")");
                                        defaultValue = Double.parseDouble(arr[1]) + 0.1;//以a值+0.1作为默认值
                                    } catch (NumberFormatException ignored) {
                                    }
                                    break;
                                case "2":
                                    // 9999.99 is kept only if the bound fails to parse; "2,10"
                                    // gives 9.9.
                                    defaultValue = 9999.99;
                                    try {
                                        numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：<" + arr[1] + ")");
                                        defaultValue = Double.parseDouble(arr[1]) - 0.1;//以a值-0.1作为默认值
                                    } catch (NumberFormatException ignored) {
                                    }
                                    break;
                                case "3":
                                    try {
                                        numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：≥" + arr[1] + ")");
                                        defaultValue = Double.parseDouble(arr[1]);//以a值作为默认值
                                    } catch (NumberFormatException ignored) {
                                    }
                                    break;
                                case "4":
                                    // As in code 2, 9999.99 is kept only if parsing fails; "4,10"
                                    // gives 10.
                                    defaultValue = 9999.99;
                                    try {
                                        numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：≤" + arr[1] + ")");
                                        defaultValue = Double.parseDouble(arr[1]);//以a值作为默认值
                                    } catch (NumberFormatException ignored) {
                                    }
                                    break;
                                case "5":
                                    numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：" + arr[1] + "≤?≤" + arr[2] + ")");
                                    try {
                                        defaultValue = Double.parseDouble(arr[1]);//以a值作为默认值
                                    } catch (NumberFormatException ignored) {
                                    }
                                    break;
                                case "6":
                                    numberBinding.tvContent.setText(item.getCheckContent() + "(参考值：" + arr[1] + "<?<" + arr[2] + ")");
                                    // Unlike the other codes, a lower bound that fails to parse
                                    // still gets 0.1 added, so the start value becomes 0.1.
                                    double lowerbound = 0.0;
                                    try {
                                        lowerbound = Double.parseDouble(arr[1]);
                                    } catch (NumberFormatException ignored) {
                                    }
                                    defaultValue = lowerbound + 0.1;//以a值+0.1作为默认值
                                    break;
                            }
                        }
                    }
                    // A stored numeric value replaces any default from the rule; a non-numeric one
                    // is ignored, so the rule default is shown instead.
                    if (!CommonUtils.isBlank(item.getValue())) {
                        try {
                            defaultValue = Double.parseDouble(item.getValue());
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // Only the display is set; the default is not written to the item, so the item
                    // keeps its stored value until the dialog is confirmed.
                    numberBinding.tvValue.setText(CommonUtils.formatTwoDecimals(defaultValue));
                    break;
                default:
                    final EquipmentLineTextBinding textBinding = (EquipmentLineTextBinding) holder.getBinding();

                    textBinding.etValue.setEnabled(!readOnly);

                    textBinding.tvContent.setText(item.getCheckContent());

                    // A blank value is shown as empty text.
                    String text = CommonUtils.isBlank(item.getValue()) ? "" : item.getValue();

                    // The watcher from this holder's previous bind is kept in the view tag and
                    // removed here; without this, a recycled row would keep writing into the
                    // position it had before.
                    if (textBinding.etValue.getTag() instanceof TextWatcher) {
                        textBinding.etValue.removeTextChangedListener((TextWatcher) textBinding.etValue.getTag());
                    }
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            items.get(position).setValue(editable.toString());
                            listener.onDataChanged(items);
                        }
                    };
                    // The watcher is added before setText, so setting the text runs
                    // afterTextChanged, which writes the shown text back and notifies the listener
                    // during binding.
                    textBinding.etValue.addTextChangedListener(watcher);
                    textBinding.etValue.setTag(watcher);
                    textBinding.etValue.setText(text);
                    break;
            }
        }
    }

    /**
     * Input types 1 and 2 get their own row types; any other value, or a position past the end of
     * the list, gives 3, the text row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.size() > position) {
            SpaceLineBean item = items.get(position);
            switch (item.getInputType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    return 3;
            }
        }

        return 3;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null list fails inside sortItems; otherwise the sorted list is the same object that was
     * passed in.
     */
    public void setData(List<SpaceLineBean> items, boolean isReadOnly) {
        this.items = sortItems(items);
        this.readOnly = isReadOnly;
        notifyDataSetChanged();
    }

    /**
     * 根据Sort字段来进行数据排序
     */
    private List<SpaceLineBean> sortItems(List<SpaceLineBean> orginlist) {
        if (orginlist.size() > 1) {
            // Sorts by ascending sort value using comparisons instead of subtraction;
            // Collections.sort is stable, so items with equal sort values keep their incoming
            // order. For example, sort values 3, 1, 1 become 1, 1, 3.
            Collections.sort(orginlist, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    return compareSort((SpaceLineBean) obj1, (SpaceLineBean) obj2);
                }

                public int compareSort(SpaceLineBean obj1, SpaceLineBean obj2) {
                    int i = obj1.getSort();
                    int j = obj2.getSort();
                    if (i < j) {
                        return -1;
                    } else if (i > j) {
                        return 1;
                    }
                    return 0;
                }
            });
        }

        return orginlist;
    }

    /**
     * The owner implements this to receive the full list every time a row changes an item's value.
     */
    public interface OnDataChangeListener {
        void onDataChanged(List<SpaceLineBean> objects);
    }

    /**
     * 弹出输入内容的对话框，确认后写回该项的值
     */
    public void showNumberDialog(String initvalue, EquipmentLineNumberBinding numberBinding, int position) {
        // A new dialog is built on each click, using the adapter's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogNumberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        binding.tvTitle.setText("请输入内容");
        // The input accepts digits and a decimal point only, with no sign.
        binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etInput.setText(initvalue);


        //取消按钮
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SpaceLineAdapter.class);
                dialog.dismiss();
            }
        });
        //确认按钮
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SpaceLineAdapter.class);
                // Confirm stores the raw text, unformatted and possibly empty, then shows the same
                // text on the row; cancel leaves the item unchanged.
                items.get(position).setValue(binding.etInput.getText().toString());
                listener.onDataChanged(items);

                numberBinding.tvValue.setText(binding.etInput.getText().toString());

                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
