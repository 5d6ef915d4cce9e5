/*
 * Builds a reusable dialog around one inflated binding. The constructor inflates the layout and
 * reads the default display. build() clears the flags, hides the optional views and wraps the root
 * in a fresh Dialog. The setters then fill the title, message and buttons and record which ones
 * were set. show() runs updateButtonsLayout(), which turns those flags into visibility and button
 * backgrounds, and then shows the dialog. Calls must go constructor, build(), setters, show():
 * build() clears any flags set before it, and setCancelable() and show() dereference the dialog
 * that only build() creates.
 */
package tw.pelrolio.android.util;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.AlertDialogBinding;

// 自定义显示对话框
public class CustomAlertDialog {
    private final Context context;
    /**
     * Inflated once and reused by every build(). Texts and listeners set during an earlier use
     * stay on the views until a setter overwrites them.
     */
    private final AlertDialogBinding binding;
    /**
     * Null until the first build(), which replaces it with a new Dialog each time.
     */
    private Dialog dialog;

    private final Display display;
    /**
     * These four flags are set by the setters, cleared by reset() and read only by
     * updateButtonsLayout() at show time.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositiveButton = false;
    private boolean hasNegativeButton = false;

    public CustomAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        // Inflated with no parent, so build() can place the root as the dialog's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog, null, false);
    }

    public CustomAlertDialog build() {
        // Starts a reused instance from the same state, with flags cleared and optional views
        // hidden, before any setter runs.
        reset();

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View root = binding.getRoot();
        // A previous build() left the root inside the old dialog. A view that already has a parent
        // cannot be added to a second one, so it is detached first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // After attaching, the background gets 85% of the display width at content height. For
        // example, a 1080 px wide display gives (int)(1080 * 0.85) = 918 px.
        dialog.setContentView(root);

        // 调整dialog背景大小
        binding.layoutBackground.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomAlertDialog reset() {
        // Hides every optional child so that updateButtonsLayout() only shows what the flags ask
        // for. etInput is not among them, so setInputHint() leaves it visible for later uses.
        if (binding.layoutBackground != null) {
            binding.txtTitle.setVisibility(View.GONE);
            binding.txtMessage.setVisibility(View.GONE);
            binding.btnNegative.setVisibility(View.GONE);
            binding.btnPositive.setVisibility(View.GONE);
            binding.lineDivider.setVisibility(View.GONE);
        }

        hasTitle = false;
        hasMessage = false;
        hasPositiveButton = false;
        hasNegativeButton = false;
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        hasTitle = true;
        // Calling setTitle marks the title as shown even for null or empty input, which falls back
        // to a fixed default text.
        if (TextUtils.isEmpty(title)) {
            binding.txtTitle.setText("提示");
        } else {
            binding.txtTitle.setText(title);
        }
        return this;
    }

    public CustomAlertDialog setMessage(String msg) {
        hasMessage = true;
        // A null or empty message shows empty text but still sets hasMessage, so the message view
        // becomes visible.
        if (TextUtils.isEmpty(msg)) {
            binding.txtMessage.setText("");
        } else {
            binding.txtMessage.setText(msg);
        }

        return this;
    }

    /**
     * 设置编辑框状态
     *
     * @param enabled the enabled
     */
    public void setInputEnabled(boolean enabled) {
        // The message view serves as the edit field here. Its background is switched to the input
        // drawable whatever the enabled value is.
        binding.txtMessage.setEnabled(enabled);
        binding.txtMessage.setBackground(ContextCompat
                .getDrawable(context, R.drawable.input_bg));
    }

    /**
     * @return 编辑框的内容
     */
    public String getInputText() {
        // Reads the message view, not etInput; getTypedText() reads etInput.
        return binding.txtMessage.getText().toString();
    }

    /**
     * 设置提示文字
     *
     * @param hint the hint
     */
    public void setInputHint(String hint) {
        // Setting a hint is what makes etInput visible.
        binding.etInput.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(hint)) {
            binding.etInput.setHint("");
        } else {
            binding.etInput.setHint(hint);
        }
    }

    /**
     * @return 输入框的内容
     */
    public String getTypedText() {
        return binding.etInput.getText().toString();
    }

    public CustomAlertDialog setCancelable(boolean cancel) {
        // Requires build() first, because dialog is null before it.
        dialog.setCancelable(cancel);
        return this;
    }

    // 取消按钮
    public CustomAlertDialog setLeftButton(String text, final View.OnClickListener listener) {
        // -1 means no color was given, so the overload picks the default.
        return setLeftButton(text, -1, listener);
    }

    public CustomAlertDialog setLeftButton(String text, int color, final View.OnClickListener listener) {
        hasNegativeButton = true;

        // Only the exact empty string takes this branch; null reaches the else branch.
        if ("".equals(text)) {
            binding.btnNegative.setText("");
        } else {
            binding.btnNegative.setText(text);
        }

        // color is used as a color resource id passed to ContextCompat.getColor, not as an ARGB
        // value. The -1 default selects material_blue.
        int colorRes = color == -1 ? R.color.material_blue : color;

        // These views are hidden now, but updateButtonsLayout() shows them again at show() if a
        // right button is also set.
        binding.btnPositive.setVisibility(View.GONE);
        binding.lineDivider.setVisibility(View.GONE);
        binding.btnNegative.setTextColor(ContextCompat.getColor(
                context, colorRes));


        // Each click reports to CrashTrail, runs the caller's listener if there is one, then
        // dismisses. The listener therefore runs while the dialog is still showing.
        binding.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomAlertDialog.class);
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    //设置确定按钮
    public CustomAlertDialog setRightButton(String text, final View.OnClickListener listener) {
        return setRightButton(text, -1, listener);
    }

    public CustomAlertDialog setRightButton(String text, int color, final View.OnClickListener listener) {
        hasPositiveButton = true;
        if ("".equals(text)) {
            binding.btnPositive.setText("");
        } else {
            binding.btnPositive.setText(text);
        }

        // The right button defaults to text_blue, unlike the left button's material_blue.
        int colorRes = color == -1 ? R.color.text_blue : color;

        binding.btnPositive.setTextColor(ContextCompat.getColor(
                context, colorRes));
        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomAlertDialog.class);
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });

        return this;
    }

    // 自定义确定按钮
    public CustomAlertDialog setSingleButton(String text, final View.OnClickListener listener) {
        return setSingleButton(text, -1, listener);
    }

    public CustomAlertDialog setSingleButton(String text, int color, final View.OnClickListener listener) {
        // Fills the same negative slot and flag as setLeftButton, so a later call to either
        // replaces the text and listener. Without a right button, it is laid out alone with the
        // full-width background.
        hasNegativeButton = true;

        if ("".equals(text)) {
            binding.btnNegative.setText("");
        } else {
            binding.btnNegative.setText(text);
        }

        int colorRes = color == -1 ? R.color.text_blue : color;

        binding.btnNegative.setTextColor(ContextCompat.getColor(
                context, colorRes));
        binding.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomAlertDialog.class);
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });

        return this;
    }

    private void updateButtonsLayout() {
        // With neither a title nor a message, an empty title is shown so the dialog keeps a title
        // area.
        if (!hasTitle && !hasMessage) {
            binding.txtTitle.setText("");
            binding.txtTitle.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            binding.txtTitle.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            binding.txtMessage.setVisibility(View.VISIBLE);
        }

        // With no button set, the positive button is shown with empty text and a listener that
        // only dismisses, so the dialog still has a tap target that closes it.
        if (!hasPositiveButton && !hasNegativeButton) {
            binding.btnPositive.setText("");
            binding.btnPositive.setVisibility(View.VISIBLE);
            binding.btnPositive
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
            binding.btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CustomAlertDialog.class);
                    dismiss();
                }
            });
        }

        // With both buttons set, they get the left and right selector backgrounds with the divider
        // between them. For example, setLeftButton followed by setRightButton reaches this branch.
        if (hasPositiveButton && hasNegativeButton) {
            binding.btnPositive.setVisibility(View.VISIBLE);
            binding.btnPositive
                    .setBackgroundResource(R.drawable.alert_dialog_right_selector);
            binding.btnNegative.setVisibility(View.VISIBLE);
            binding.btnNegative
                    .setBackgroundResource(R.drawable.alert_dialog_left_selector);
            binding.lineDivider.setVisibility(View.VISIBLE);
        }

        // With exactly one button set, it gets the single full-width selector background.
        if (hasPositiveButton && !hasNegativeButton) {
            binding.btnPositive.setVisibility(View.VISIBLE);
            binding.btnPositive
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
        }

        if (!hasPositiveButton && hasNegativeButton) {
            binding.btnNegative.setVisibility(View.VISIBLE);
            binding.btnNegative
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
        }
    }

    public void show() {
        // The layout must be applied before showing, because visibility depends on flags gathered
        // from every setter called since build().
        updateButtonsLayout();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before build(). The button handlers call this after running the caller's
        // listener.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
