/*
 * Call setTexts and then start. The next runnable steps through the titles and schedules itself
 * again. Detaching the switcher cancels the pending step, and reattaching schedules a fresh one if
 * rotation is on.
 */
package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告轮播：ViewSwitcher 的两个 TextView 轮流显示各条标题，每 3 秒换一条（只有一条时不换）
 */
public class NoticeSwitcherHelper {

    private static final long INTERVAL = 3000;
    private final ViewSwitcher switcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> texts = new ArrayList<>();
    private int index;
    private boolean rotating;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps past the last title: with three titles the index runs 0, 1, 2, 0.
            index = (index + 1) % texts.size();
            show(texts.get(index));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public NoticeSwitcherHelper(ViewSwitcher switcher) {
        this.switcher = switcher;
        switcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (rotating) {
                    handler.removeCallbacks(next);
                    // Removing first leaves only one pending step after reattaching, and the full
                    // interval starts again.
                    handler.postDelayed(next, INTERVAL);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    public void setTexts(List<String> texts) {
        // Only the list and index change here; call start to show the first title and reschedule.
        this.texts = texts == null ? new ArrayList<String>() : texts;
        index = 0;
    }

    /** 显示第一条；多于一条时开始轮播 */
    public void start() {
        handler.removeCallbacks(next);
        rotating = texts.size() > 1;
        if (texts.isEmpty()) {
            return;
        }
        show(texts.get(0));
        if (texts.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    private void show(String text) {
        ((TextView) switcher.getNextView()).setText(text);
        switcher.showNext();
    }
}
