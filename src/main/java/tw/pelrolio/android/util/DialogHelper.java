/*
 * Shows confirm dialogs built from the item_dialog layout through one shared instance from
 * getInstance(). Each show call stores the given callback in an instance field. Its buttons
 * dismiss and then call whatever callback that field holds at click time. A dialog still on screen
 * therefore notifies the callback of the latest show call. showConfirmDialog can relabel and
 * recolor both buttons and hides a blank description. showSingleDialog sets only the message, the
 * confirm color and the cancel visibility.
 */
package tw.pelrolio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ItemDialogBinding;

public class DialogHelper {
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Created on the first getInstance() call and returned on every later one.
     */
    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Overwritten by each show call and read only when a button is clicked, not captured per
     * dialog.
     */
    private DialogCallback callback;

    public void showConfirmDialog(final Context ctx, DialogCallback callback, String title, String description,
                                  int textColor, boolean hideCancel, String confirm, String cancel) {
        this.callback = callback;

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        ItemDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.item_dialog, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        // Hides the cancel button and the divider beside it, leaving confirm on its own.
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.dividerLine.setVisibility(View.GONE);
        }

        // Blank labels keep the text from the layout.
        if (!CommonUtils.isBlank(confirm)) {
            binding.tvConfirm.setText(confirm);
        }
        if (!CommonUtils.isBlank(cancel)) {
            binding.tvCancel.setText(cancel);
        }

        binding.tvTitle.setText(title);
        // A blank description hides the content view; its text is set either way.
        binding.tvContent.setVisibility(CommonUtils.isBlank(description) ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(description);
        // textColor is a color resource id, resolved for both buttons through
        // ContextCompat.getColor.
        binding.tvCancel.setTextColor(ContextCompat.getColor(ctx, textColor));
        binding.tvConfirm.setTextColor(ContextCompat.getColor(ctx, textColor));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DialogHelper.class);
                // Dismisses first, then notifies, so the callback runs while the dialog is already
                // closing.
                dialog.dismiss();
                DialogHelper.this.callback.onCancel();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DialogHelper.class);
                dialog.dismiss();
                DialogHelper.this.callback.onConfirm();
            }
        });
        dialog.show();
    }

    /**
     * message is shown in tvContent; tvTitle keeps its layout text. Cancel only dismisses and never
     * calls onCancel.
     */
    public void showSingleDialog(final Context ctx, DialogCallback callback, String message,
                                 int textColor, boolean hideCancel) {
        this.callback = callback;

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        ItemDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.item_dialog, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.dividerLine.setVisibility(View.GONE);
        }

        binding.tvContent.setText(message);
        // Only the confirm button is recolored; cancel keeps the layout's color.
        binding.tvConfirm.setTextColor(ContextCompat.getColor(ctx, textColor));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DialogHelper.class);
                dialog.dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, DialogHelper.class);
                dialog.dismiss();
                DialogHelper.this.callback.onConfirm();
            }
        });
        dialog.show();
    }
}
