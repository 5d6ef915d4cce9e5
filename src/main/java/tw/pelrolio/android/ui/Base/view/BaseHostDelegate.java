package tw.pelrolio.android.ui.Base.view;

import android.text.SpannableStringBuilder;

/**
 * @Title: BaseHostDelegate
 */
public interface BaseHostDelegate {

    void showMsg(String msg);

    boolean checkPermission(String permission);

    void post(Runnable runnable);

    void run(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);

    /**
     * In the shown implementation, endOffset counts characters back from the end of field.
     */
    SpannableStringBuilder setString(String field, int colorId, int start, int endOffset);

}
