/*
 * Gives QBadgeView the names setTargetView, setBadgeCount and setBadgeMargin, each delegating to
 * one call; the margin is applied in dp to both offsets.
 */
package tw.pelrolio.android.view;

import android.content.Context;

import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * 角标（数字）：setTargetView 指定显示在哪个 view 的右上角
 */
public class BadgeView extends QBadgeView {

    public BadgeView(Context context) {
        super(context);
    }

    public void setTargetView(android.view.View target) {
        bindTarget(target);
    }

    public void setBadgeCount(int count) {
        setBadgeNumber(count);
    }

    /** 与目标右上角的距离（dp） */
    public void setBadgeMargin(int dipMargin) {
        setGravityOffset(dipMargin, dipMargin, true);
    }
}
