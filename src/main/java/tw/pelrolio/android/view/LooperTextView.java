/*
 * Custom FrameLayout that cycles through a list of one-line text tips, sliding the current one up
 * and out while the next slides up into place. Two stacked TextViews take turns, and the parity of
 * curTipIndex decides which receives the next tip and which leaves. The end of the incoming
 * animation starts the next round through a time check, so once setTipList starts it with two or
 * more tips the cycle keeps running without further calls. Clicking a tip hands its text to the
 * registered CallBack.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

public class LooperTextView extends FrameLayout {

    /**
     * Both animations wait this long before moving and then run for ANIM_DURATION, so a tip rests
     * in place during the delay and each change takes about two seconds.
     */
    private static final int ANIM_DELAYED_MILLIONS = 1000;
    private static final int DEFAULT_TEXT_SIZE = 12;
    private static final int ANIM_DURATION = 1000;

    /**
     * Time of the last accepted round; rounds that come within ANIM_DURATION of it are skipped.
     */
    private long lastTimeMillis;

    private List<String> tipList;
    private TextView tv_tip_in;
    private TextView tv_tip_out;

    /**
     * Counts tips taken so far without wrapping: modulo the list size it picks the tip, and its
     * parity picks the view.
     */
    private int curTipIndex = 0;
    private Animation anim_out;
    private Animation anim_in;
    private String content;
    private int position;
    private CallBack mCallBack;

    public LooperTextView(Context context) {
        super(context);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attr) {
        super(context, attr);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initTipFrame();
        initAnimation();
    }

    /**
     * tv_tip_out is added last, so it is drawn on top at the start.
     */
    private void initTipFrame() {
        tv_tip_out = newTextView();
        tv_tip_in = newTextView();
        addView(tv_tip_in);
        addView(tv_tip_out);
    }

    private TextView newTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        textView.setCompoundDrawablePadding(10);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        return textView;
    }

    /**
     * Bounds are 10 pixels smaller than the drawable's minimum size in each direction, e.g. 48x48
     * gives 38x38.
     */
    private Drawable loadDrawable(int drawRes) {
        Drawable drawable = getResources().getDrawable(drawRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() - 10,
                drawable.getMinimumHeight() - 10);
        return drawable;
    }

    private void initAnimation() {
        anim_out = newAnimation(0.0f, -1.0f);
        anim_in = newAnimation(1f, 0f);
        anim_in.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateTipAndPlayAnimationWithCheck();
            }
        });
    }

    /**
     * Y values are fractions of the view's own height: 0 to -1 moves it up by its full height, and
     * 1 to 0 brings it up from one height below.
     */
    private Animation newAnimation(float fromYValue, float toYValue) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        animation.setDuration(ANIM_DURATION);
        animation.setStartOffset(ANIM_DELAYED_MILLIONS);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    private void updateTipAndPlayAnimationWithCheck() {
        // Example: an end event 600 ms after the last round is ignored, and one 1000 ms or more
        // later starts the next round.
        if (System.currentTimeMillis() - lastTimeMillis < ANIM_DURATION) {
            return;
        }
        lastTimeMillis = System.currentTimeMillis();
        updateTipAndPlayAnimation();
    }

    private void updateTipAndPlayAnimation() {
        if (tipList == null) {
            tipList = new ArrayList<>();
        }
        // With no tips or only one, nothing animates and the text set by setTipList stays.
        if (tipList.size() <= 1) {
            return;
        }
        // Example after setTipList: the index is 1, odd, so tip 1 goes into tv_tip_in, which
        // slides in; the next round finds index 2 and fills tv_tip_out.
        if (curTipIndex % 2 == 0) {
            updateTip(tv_tip_out);
            tv_tip_in.startAnimation(anim_out);
            tv_tip_out.startAnimation(anim_in);
            bringChildToFront(tv_tip_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.startAnimation(anim_in);
            bringChildToFront(tv_tip_out);
        }
    }

    private void updateTip(TextView textView) {
        final String tip = getNextTip();
        // An empty tip leaves the view's old text and click listener in place.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        textView.setText(tip);
        // The listener captures this tip, so a click reports the text shown rather than whatever
        // the index points to by then.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LooperTextView.class);
                if (mCallBack != null) {
                    mCallBack.onclick(tip);
                }
            }
        });
    }

    private String getNextTip() {
        String temp = null;
        if (isListEmpty(tipList)) {
            return temp;
        }
        // Each call advances curTipIndex by one. Example: four tips at index 0 set content to
        // tip 0 and position to 0, return tip 0, and leave the index at 1.
        content = tipList.get(curTipIndex % tipList.size());
        position = curTipIndex % tipList.size();
        temp = tipList.get(curTipIndex++ % tipList.size());
        return temp;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in the following tips. Resets
     * to the first tip, puts it in tv_tip_out and starts the first round.
     */
    public void setTipList(List<String> list) {
        this.tipList = list;
        curTipIndex = 0;
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    public void initCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onclick(String tip);
    }
}
