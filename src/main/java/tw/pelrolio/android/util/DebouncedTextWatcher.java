/*
 * Delays a callback until typing pauses. Each text change cancels the pending runnable and reposts
 * it after the given delay, so only the last change in a burst fires. The runnable sends message
 * 1000 to the handler, which reads the field's current text and passes it to the listener.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DebouncedTextWatcher {
    private final EditText editText;
    private final TextChangeListener listener;

    public interface TextChangeListener {
        void onTextSettled(String keyword);
    }

    public DebouncedTextWatcher(EditText editText, long delay, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
        // Field initializers for handler and searchRunnable run before this constructor body, so
        // both exist when the watcher is attached.
        watchTextChanges(delay);
    }

    private void watchTextChanges(final long delay) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 移除上一次尚未执行的任务
                handler.removeCallbacks(searchRunnable);
                // 重新延迟执行
                handler.postDelayed(searchRunnable, delay);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // The text is read when the message arrives, not when it changed, so the
                    // listener gets the settled content.
                    String keyword = editText.getText().toString();
                    listener.onTextSettled(keyword);
                default:
                    break;
            }
        }
    };

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // 发送一个消息
            handler.sendEmptyMessage(1000);
        }
    };
}
