/*
 * A TabLayout with the two standard view constructors and a setViewPager method that only forwards
 * to setupWithViewPager, so callers can link it to a pager under that name.
 */
package tw.pelrolio.android.view.TabLayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 标签栏（设备页的 m_tab_layout）
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 页签跟随 ViewPager（标题取自其 adapter） */
    public void setViewPager(android.support.v4.view.ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
