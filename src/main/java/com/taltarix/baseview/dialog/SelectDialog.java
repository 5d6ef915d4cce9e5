/*
 * Shows a searchable pick list in an alert dialog and reports the chosen items to a listener. The
 * Builder fills one Params object, and build passes it to the private constructor, which loads the
 * lists and field names into a single SelectAdapter. Each call to show inflates a fresh dialog
 * view around that same adapter, wires the search box to filter and resets the filter. The
 * positive button hands the adapter's selection list to the listener, the neutral button hands
 * null, and the negative button only closes the dialog.
 */
package com.taltarix.baseview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.taltarix.baseview.R;
import com.taltarix.baseview.adapter.SelectAdapter;
import com.taltarix.baseview.databinding.SelectDialogBinding;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

/**
 * 显示数据选择列表对话框<br/>
 * 使用建造者模式进行实例化<br/>
 * 示例：
 * <pre class="prettyprint">
 *
 * SelectDialog.Builder builder = SelectDialog.builder(context);
 * dialog = builder.setDisplayFields("taskName")
                   .setHintField("ruleName")
                   .<Rule>setItems(rules)
                   .setStatusFields("online,position,reportRate,reportTime")
                   .<Vehicle>setSelected(vehicles)
                   .setMultiSelect(true)
                   .setDisplayFields("plateNo")
                   .<Vehicle>setItems(vehicles2)
                   .<Vehicle>setSelected(list22List)
                   .setMultiSelect(false)
                   .build();
 dialog.show();
 </pre>
 */
public class SelectDialog {

    /**
     * This is the same object the Builder holds, so a listener set on the builder after build
     * still reaches this dialog; changes to lists or fields made after build do not reach the
     * adapter.
     */
    private final Params params;
    /**
     * Built once here and shared by every show, so selection state carries over between showings.
     */
    private final SelectAdapter adapter;

    /**
     * 构造对话框
     *
     * @param params 参数集
     */
    private SelectDialog(Params params) {
        this.params = params;
        // The adapter keeps the given selected list, so clicks in the dialog edit the caller's
        // list directly.
        adapter = new SelectAdapter(params.context, params.items, params.selected);
        adapter.setDisplayFields(params.displayFields);
        adapter.setHintField(params.hintField);
        adapter.setStatusFields(params.statusFields);
        adapter.setMultiSelect(params.multiSelect);
    }

    /**
     * 显示选择对话框
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        // A fresh view per show; the listeners below are attached to this new view each time.
        final SelectDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(params.context), R.layout.dialog_base_select, null, false);
        binding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelectDialog.class);
                binding.etText.setText("");
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while the box holds text.
                if ("".equals(editable.toString()) || (editable.toString().length() == 0))
                    binding.ivClean.setVisibility(View.GONE);
                else
                    binding.ivClean.setVisibility(View.VISIBLE);
                // Every edit re-filters; clearing the box through the icon lands here with "" and
                // restores all rows.
                adapter.filter(editable.toString());
            }
        });
        // The reused adapter is reset to match the empty search box.
        adapter.filter("");
        binding.lvList.setAdapter(adapter);
        builder.setView(binding.getRoot());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Hands over the adapter's live selection list rather than a copy.
                if (params.listener != null)
                    params.listener.onSelected(adapter.getSelected());
                dialogInterface.dismiss();
            }
        });

        // Choices toggled while the dialog was open stay in the selection list, because the
        // adapter edited that list directly.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // The neutral button reports null rather than an empty list, so a listener must handle
        // null.
        builder.setNeutralButton("不选", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (params.listener != null)
                    params.listener.onSelected(null);
                dialogInterface.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colours are
        // set after show; the neutral button keeps its default colour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    /**
     * 获取一个对话框建造者
     *
     * @param context 对话框所在的context
     * @return 对话框建造者
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * A plain holder with public fields; raw use of it in the builder and constructor means its
     * type parameter is not checked.
     */
    private static final class Params<H> {
        public Context context;
        public List<H> items;
        public List<H> selected;
        public String displayFields;
        public String statusFields;
        public String hintField;
        public boolean multiSelect;
        public OnSelectListener listener;

        public Params(Context context) {
            this.context = context;
        }
    }

    /**
     * 对话框建造者
     */
    public static class Builder {
        /**
         * Each setter overwrites one field, so the last call wins: in the example above,
         * setDisplayFields runs twice and "plateNo" is the value used.
         */
        private final Params params;

        /**
         * 对话框建造者构造函数
         *
         * @param context context
         */
        private Builder(Context context) {
            params = new Params(context);
        }

        /**
         * 设置数据源
         *
         * @param items 数据源
         */
        public <H> Builder setItems(List<H> items) {
            // The type parameter is per call and not tied to the Builder, so items and selected
            // are not checked against each other.
            params.items = items;
            return this;
        }

        /**
         * 设置选中项
         *
         * @param selected 选中项
         */
        public <H> Builder setSelected(List<H> selected) {
            params.selected = selected;
            return this;
        }

        /**
         * 设置是否多选
         *
         * @param multiSelect true为多选，false为单选
         */
        public <H> Builder setMultiSelect(boolean multiSelect) {
            params.multiSelect = multiSelect;
            return this;
        }

        /**
         * 设置Item的显示字段，多个字段由逗号（,）分隔
         *
         * @param displayFields 显示字段
         */
        public Builder setDisplayFields(String displayFields) {
            params.displayFields = displayFields;
            return this;
        }

        /**
         * 设置Item的状态字段<br/>
         * 该字段由逗号（,）分隔，字段顺序不变<br/>
         * 若设置该值，则列表显示方式变为复杂方式
         *
         * @param statusFields 状态字段
         */
        public Builder setStatusFields(String statusFields) {
            params.statusFields = statusFields;
            return this;
        }

        /**
         * 设置标签字段<br/>
         * 设置该字段后，Item下方显示标签字段
         *
         * @param hintField 标签字段
         */
        public Builder setHintField(String hintField) {
            params.hintField = hintField;
            return this;
        }

        /**
         * 设置选择事件
         *
         * @param listener 选择事件监听
         */
        public Builder setListener(OnSelectListener listener) {
            params.listener = listener;
            return this;
        }

        /**
         * 返回一个选择对话框
         *
         * @return 选择对话框
         */
        public SelectDialog build() {
            // Passes this builder's Params object itself, not a copy.
            return new SelectDialog(params);
        }
    }

    /**
     * onSelected gets the selection list from the positive button, or null from the neutral
     * button.
     */
    public interface OnSelectListener<H> {
        /**
         * 数据选择完毕发生的事件
         *
         * @param selected 选择完毕后选中的数据
         */
        void onSelected(List<H> selected);
    }
}
