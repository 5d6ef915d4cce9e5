/*
 * Shows a bottom sheet with an optional title, three options and a cancel row, all from one
 * binding inflated in the constructor. The constructor pins the window to the bottom, removes
 * decor padding and stretches it to full width. showWithOptions fills only the top and bottom
 * options, then shows the dialog; the middle option keeps the layout's text. Option taps reach the
 * caller only after setOnSelectListener. Each option then dismisses and passes its text, read at
 * click time, to the listener.
 */
package tw.pelrolio.android.util;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DialogMySelectBinding;

public class SelectDialog {
    public interface SelectListener {
        void onSelect(String selected);
    }

    private final DialogMySelectBinding binding;
    private final Context context;
    private final Dialog dialog;

    public SelectDialog(Context context) {
        this.context = context;
        // Built in a local variable and assigned to the final field only after the window is
        // configured.
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_my_select, null, false);
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus MATCH_PARENT width let the sheet span the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        dialogWindow.setAttributes(lp);
        this.dialog = dialog;
    }

    public void setTitle(String title) {
        // The title and its divider are only ever made visible here; no method hides them again.
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.titleDivider.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
    }

    public void showWithOptions(String firstOption, String secondOption) {
        binding.tvTopOption.setText(firstOption);
        // Both filled options get the same color resource.
        binding.tvTopOption.setTextColor(ContextCompat.getColor(context, R.color.pager_title_color));
        binding.tvBottomOption.setText(secondOption);
        binding.tvBottomOption.setTextColor(ContextCompat.getColor(context, R.color.pager_title_color));
        dialog.show();
    }

    public void setOnSelectListener(final SelectListener listener) {
        binding.tvTopOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectDialog.class);
                dialog.dismiss();
                // The text is read at click time, so it reflects what showWithOptions or the
                // layout set.
                listener.onSelect(binding.tvTopOption.getText().toString());
            }
        });
        binding.tvMiddleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectDialog.class);
                dialog.dismiss();
                listener.onSelect(binding.tvMiddleOption.getText().toString());
            }
        });
        binding.tvBottomOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectDialog.class);
                dialog.dismiss();
                listener.onSelect(binding.tvBottomOption.getText().toString());
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectDialog.class);
                // Cancel only dismisses and never calls the listener.
                dialog.dismiss();
            }
        });
    }
}
