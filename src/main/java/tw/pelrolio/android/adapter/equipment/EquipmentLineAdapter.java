/*
 * Renders a checklist of inspection lines and picks one of three row layouts per bean from its
 * input type: a two-label switch, a number shown as text that opens an input dialog when tapped,
 * or a free-text field. setLines sorts the given list by its sort value, stores it with the
 * read-only flag and refreshes everything; until it runs the list is null and no rows are shown.
 * Every edit is written straight into the bean at the bound position, and the whole list is then
 * passed to OnEditListener.onEditer, so the listener sees the live list rather than a copy. In
 * read-only mode the switch, number and text controls are disabled or made unclickable.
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
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.databinding.EquipmentLineNumberBinding;
import tw.pelrolio.android.databinding.EquipmentLineSwitchBinding;
import tw.pelrolio.android.databinding.EquipmentLineTextBinding;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Supplied once by the constructor. The switch and text paths check it for null, but the
     * number dialog's confirm button calls it directly, so it must be non-null before that dialog
     * is confirmed.
     */
    private OnEditListener listener;
    /**
     * Null until setLines, and getItemCount counts null as empty. It holds the caller's list
     * itself, sorted in place.
     */
    private List<EquipmentLineBean> lines;
    private boolean readOnly;
    public EquipmentLineAdapter(Context context, OnEditListener listener) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.listener=listener;
        this.readOnly = false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final BaseViewHolder holder;
        // viewType comes from getItemViewType: 1 inflates the switch layout, 2 the number layout,
        // and any other value, including the default 3, the text layout.
        if(viewType == 1){
            EquipmentLineSwitchBinding sbinding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_switch, parent, false);
            holder = new BaseViewHolder(sbinding.getRoot());
            holder.setBinding(sbinding);
        }else if(viewType == 2){
            EquipmentLineNumberBinding nbinding =DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_num, parent, false);
            holder=new BaseViewHolder(nbinding.getRoot());
            holder.setBinding(nbinding);
        }else {
            EquipmentLineTextBinding tbinding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text, parent, false);
            holder = new BaseViewHolder(tbinding.getRoot());
            holder.setBinding(tbinding);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The listeners below capture position and look the bean up again when they fire, so they
        // act on whatever bean sits at that index in lines at that moment.
        final EquipmentLineBean bean = lines.get(position);

        if(bean !=null){
            // 控件显示赋值
            switch (getItemViewType(position)){
                // switch类型
                case 1:
                    final EquipmentLineSwitchBinding sbinding= (EquipmentLineSwitchBinding) holder.getBinding();
                    // Enabled and clickable are set in both branches because a recycled holder may
                    // have been bound in the other mode.
                    if(this.readOnly){
                        sbinding.switchValue.setEnabled(false);
                        sbinding.switchValue.setClickable(false);
                    }else {
                        sbinding.switchValue.setEnabled(true);
                        sbinding.switchValue.setClickable(true);
                    }
                    sbinding.tvCheckContent.setText(bean.getCheckContent());
                    // Switch.setShowText exists only from API 21, so older devices skip this call;
                    // the current label is shown in tvValue instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        sbinding.switchValue.setShowText(false);
                    }
                    // Yes/no labels are the default. A check type of pass/fail, done/not done or
                    // normal/abnormal replaces both labels, and any other type keeps the default.
                    // getCheckType must not be null, because a switch on a null String throws
                    // NullPointerException.
                    String trueshow="是";
                    String falseshow="否";
                    switch (bean.getCheckType()){
                        case "合格/不合格":
                            falseshow="不合格";
                            trueshow="合格";
                            break;
                        case "完成/未完成":
                            falseshow="未完成";
                            trueshow="完成";
                            break;
                        case "正常/不正常":
                            falseshow="不正常";
                            trueshow="正常";
                            break;
                    }
                    final String f=falseshow;
                    final String t=trueshow;
                    // A blank value counts as checked. Otherwise the switch is on only when the
                    // value equals the true label exactly, so with type 合格/不合格 a stored 不合格, or
                    // any unrelated text, shows off.
                    boolean isTrue=true;
                    if(!CommonUtils.isBlank(bean.getValue())){
                        isTrue=trueshow.equals(bean.getValue());
                    }
                    // The old listener is cleared and the initial state is set before the new
                    // listener is attached, so binding does not fire it. A blank value is stored
                    // as the "true" label it shows.
                    sbinding.switchValue.setOnCheckedChangeListener(null);
                    sbinding.tvValue.setText(!isTrue ? falseshow :trueshow);
                    sbinding.switchValue.setChecked(isTrue);
                    sbinding.switchValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isChecked){
                                lines.get(position).setValue(t);
                                sbinding.tvValue.setText(t);
                            }else {
                                lines.get(position).setValue(f);
                                sbinding.tvValue.setText(f);
                            }
                            if(listener !=null){
                                listener.onEditer(lines);
                            }
                        }
                    });
                    // This write happens during binding, so onEditer can be called from
                    // onBindViewHolder when the list is first shown, once for each blank switch
                    // row.
                    if(CommonUtils.isBlank(bean.getValue())){
                        bean.setValue(t);
                        if(listener !=null){
                            listener.onEditer(lines);
                        }
                    }
                    break;
                // 数字类型
                case 2:
                    final EquipmentLineNumberBinding nbinding= (EquipmentLineNumberBinding) holder.getBinding();
                    if(this.readOnly){
                        nbinding.tvValue.setClickable(false);
                    }else {
                        nbinding.tvValue.setClickable(true);
                    }
                    nbinding.tvCheckContent.setText(bean.getCheckContent());
                    // Although named max, this is the default shown when the bean has no usable
                    // value, taken from numType written as "code,ref" or "code,low,high". With no
                    // numType, fewer than two parts or an unknown code it stays 0.0, and the label
                    // is the bare check content.
                    double max = 0.0;
                    if(!CommonUtils.isBlank(bean.getNumType())){
                        String tag = bean.getNumType();
                        String[] array = tag.split(",");
                        if(array.length>=2){
                            switch (array[0]){
                                // Code 1 means greater than ref, so the default sits just above
                                // it: "1,5" gives 5.1. An unparsable ref leaves 0.0.
                                case "1":
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+"(参考值："+">"+array[1]+")");
                                    try {
                                        max = Double.parseDouble(array[1])+ 0.1 ;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "2":
                                    // Code 2 means less than ref: "2,5" gives about 4.9. The
                                    // 9999.99 is kept only if ref fails to parse.
                                    max = 9999.99 ;
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+"(参考值："+"<"+array[1]+")");
                                    try {
                                        max = Double.parseDouble((array[1]))- 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                // Codes 3 and 4 are ≥ and ≤ and use ref itself as the default. On
                                // a parse failure, code 3 falls back to 0.0 and code 4 to 9999.99.
                                case "3":
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+"(参考值："+"≥"+array[1]+")");
                                    try {
                                        max = Double.parseDouble((array[1]));
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "4":
                                    max = 9999.99 ;
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+"(参考值："+"≤"+array[1]+")");
                                    try {
                                        max = Double.parseDouble(array[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                // Codes 5 and 6 are inclusive and exclusive ranges from low to
                                // high, and they read array[2] for the label, so numType needs
                                // three parts for them. The default is low, plus 0.1 for the
                                // exclusive range, so "6,1,3" gives about 1.1 and an unparsable
                                // low gives 0.1.
                                case "5":
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+ "(参考值："+array[1]+ "≤?≤"+ array[2]+")");
                                    try {
                                        max = Double.parseDouble(array[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                case "6":
                                    nbinding.tvCheckContent.setText(bean.getCheckContent()+ "(参考值："+array[1] +"<?<"+array[2]+")");
                                    try {
                                        max = Double.parseDouble(array[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    max = max + 0.1;
                                    break;
                            }
                        }
                    }
                    // A stored value that parses wins. A blank or non-numeric value shows the
                    // default instead, while the bean keeps its text. String.valueOf of a double
                    // always has a decimal part, so a stored "5" shows as "5.0".
                    double value = max;
                    if(!CommonUtils.isBlank(bean.getValue())){
                        try {
                            value = Double.parseDouble(bean.getValue());
                        } catch (NumberFormatException e) {
                        }
                    }
                    final double result = value;
                    // The dialog is prefilled with the row's current text, not the bean's stored
                    // value.
                    nbinding.tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineAdapter.class);
                            showNumberDialog(nbinding.tvValue.getText().toString(), nbinding,position);
                        }
                    });
                    // Reapplied after setOnClickListener, because registering a click listener
                    // makes an Android view clickable again, which would undo the read-only
                    // setting above.
                    nbinding.tvValue.setClickable(!this.readOnly);
                    nbinding.tvValue.setText(String.valueOf(result));
                    break;
                // 文本类型
                default:
                    final EquipmentLineTextBinding tbinding= (EquipmentLineTextBinding) holder.getBinding();
                    if(this.readOnly){
                        tbinding.etValue.setEnabled(false);
                    }else {
                        tbinding.etValue.setEnabled(true);
                    }
                    tbinding.tvCheckContent.setText(bean.getCheckContent());
                    String text = "";
                    if(!CommonUtils.isBlank(bean.getValue())){
                        text = (bean.getValue());
                    }
                    // The current watcher is kept in the EditText's tag so it can be removed on
                    // rebind. Without that, a recycled field would also keep writing into the bean
                    // of its previous position.
                    if(tbinding.etValue.getTag() instanceof TextWatcher){
                        tbinding.etValue.removeTextChangedListener((TextWatcher) tbinding.etValue.getTag());
                    }
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable editable) {
                            lines.get(position).setValue(editable.toString());
                            if(listener !=null){
                                listener.onEditer(lines);
                            }
                        }
                    };
                    tbinding.etValue.addTextChangedListener(watcher);
                    tbinding.etValue.setTag(watcher);
                    // setText runs after the new watcher is attached, so afterTextChanged fires,
                    // writes the shown text back into the bean and notifies the listener. A blank
                    // value thus becomes an empty string once bound.
                    tbinding.etValue.setText(text);

                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of lines, and any input type other than "1"/"1.0" or "2"/"2.0",
        // map to 3, the text row. The input type must not be null, because a String switch on null
        // throws.
        int result = 3 ;
        if(lines.size()>position){
            switch (lines.get(position).getInputType()){
                case "1":
                case "1.0":
                    result = 1;
                    break;
                case "2":
                case "2.0":
                    result = 2;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return (lines == null) ? 0 : lines.size();
    }

    /**
     * The given list is sorted in place and kept rather than copied, so later edits show in the
     * caller's list. The list must not be null, since sortLines reads its size.
     */
    public void setLines(List<EquipmentLineBean> lines, boolean readOnly) {
        this.lines = sortLines(lines) ;
        this.readOnly = readOnly;
        this.notifyDataSetChanged();
    }


    /**
     * Orders beans by getSort ascending, with the comparator returning -1, 0 or 1.
     * Collections.sort is stable, so lines with equal sort values keep their given order. Lists of
     * zero or one element are returned untouched.
     */
    private List<EquipmentLineBean> sortLines(List<EquipmentLineBean> list) {
        if(list.size()>1){
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    EquipmentLineBean p1=(EquipmentLineBean) o1;
                    EquipmentLineBean p2=(EquipmentLineBean) o2;
                    return compareBeans(p1, p2);
                }

                public int compareBeans(EquipmentLineBean p1, EquipmentLineBean p2) {
                    int i=0;
                    int p1state=p1.getSort();
                    int p2state=p2.getSort();
                    if(p1state <p2state){
                        i=-1;
                    }else if(p1state > p2state){
                        i=1;
                    }
                    return i;
                }
            });
        }
        return  list;
    }
    /**
     * 展示文本编辑框
     */
    public void showNumberDialog(String text, final EquipmentLineNumberBinding binding,final int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a parent here.
        final DialogNumberBinding dbinding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number,null,false);
        builder.setView(dbinding.getRoot());
        final AlertDialog dialog=builder.create();
        dbinding.tvTitle.setText("请输入内容");
        // TYPE_CLASS_NUMBER with the decimal flag selects a numeric keyboard.
        dbinding.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dbinding.etNumber.setText(text);
        dbinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineAdapter.class);
                dialog.dismiss();
            }
        });
        dbinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, EquipmentLineAdapter.class);
                lines.get(position).setValue(dbinding.etNumber.getText().toString());
                listener.onEditer(lines);
                binding.tvValue.setText(dbinding.etNumber.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called after every edit, and during binding for blank switch values, always with the
     * adapter's full live list.
     */
    public interface OnEditListener{
        void onEditer(List<EquipmentLineBean> lines) ;
    }
}
