/*
 * Replacement for the Doodle picture-drawing library (not served by any registry): the dialog that asks for a text; the
 * text typed is handed to the confirm listener as the tag of the view it gets.
 */
package cn.hzw.doodle.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public class DialogController {

    public static AlertDialog showInputTextDialog(Activity activity, String text, final View.OnClickListener confirmListener,
                                                  final View.OnClickListener cancelListener) {
        final EditText editText = new EditText(activity);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        editText.setTag(editText.getText().toString());
                        if (confirmListener != null) {
                            confirmListener.onClick(editText);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (cancelListener != null) {
                            cancelListener.onClick(editText);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
