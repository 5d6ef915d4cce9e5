/*
 * Wraps a SelectAdapter in an AlertDialog that has a search box, a clear icon, and confirm and
 * cancel buttons. The builder only collects settings; build() hands them to the dialog, which
 * creates the adapter once and keeps it for every later show(). Each show() inflates a fresh view
 * through data binding. Every edit of the text box filters the adapter and toggles the clear icon,
 * and confirm passes the adapter's selection to the listener.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择对话框<br/>
 * 使用建造者模式进行实例化：
 * <pre class="prettyprint">
 * ListSelectDialog.builder(context)
 *         .setData(list)
 *         .setShowField("name")
 *         .setMultiSelect(false)
 *         .setOnSelectListener(listener)
 *         .build()
 *         .show();
 * </pre>
 * String items are shown as they are; other items show the value of the show field. The
 * listener receives the chosen items on confirm, an empty list when nothing was chosen.
 */
public class ListSelectDialog {

    private final Context context;
    /**
     * Created once in the constructor and shared by every show(), so whatever state it holds
     * carries over from one display to the next.
     */
    private final SelectAdapter adapter;
    private final OnSelectListener listener;

    @SuppressWarnings("unchecked")
    private ListSelectDialog(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        // The third argument is a new empty list. data is passed exactly as the builder holds it,
        // which is null when setData was never called.
        adapter = new SelectAdapter(context, builder.data, new ArrayList());
        // showField stays null unless setShowField was called, and multiSelect stays false unless
        // it was set.
        adapter.setDisplayFields(builder.showField);
        adapter.setMultiSelect(builder.multiSelect);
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
     * 显示选择对话框
     */
    public void show() {
        // A new view tree is inflated on each show(), with no parent, and the listeners below
        // close over this binding.
        final SelectDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_base_select, null, false);
        binding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ListSelectDialog.class);
                // Setting empty text triggers afterTextChanged below, which hides this icon and
                // calls filter with "".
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
                // An empty box hides the clear icon and any text shows it. The filter runs on
                // every edit; for example, typing "ab" calls filter("a") and then filter("ab").
                binding.ivClean.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                adapter.filter(editable.toString());
            }
        });
        binding.lvList.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // With no listener, confirm only dismisses the dialog. The selection is copied
                // into a new ArrayList, so the listener's list is separate from the adapter's.
                if (listener != null)
                    listener.onSelected(new ArrayList(adapter.getSelected()));
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, which is why the
        // colours are set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    /**
     * 对话框建造者
     */
    public static class Builder {
        private final Context context;
        /**
         * A raw list: setData accepts any element type, and nothing checks it against the
         * listener's type.
         */
        private List data;
        private String showField;
        private boolean multiSelect;
        private OnSelectListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置数据源
         */
        public <T> Builder setData(List<T> data) {
            this.data = data;
            return this;
        }

        /**
         * 设置非字符串数据的显示字段
         */
        public Builder setShowField(String showField) {
            this.showField = showField;
            return this;
        }

        /**
         * 设置是否多选
         */
        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * 设置选择事件
         */
        public <T> Builder setOnSelectListener(OnSelectListener<T> listener) {
            // Stored raw, so the listener's type argument is not tied to the data's element type.
            this.listener = listener;
            return this;
        }

        public ListSelectDialog build() {
            return new ListSelectDialog(this);
        }
    }

    /**
     * Receives the chosen items on confirm.
     */
    public interface OnSelectListener<T> {
        void onSelected(List<T> data);
    }
}
