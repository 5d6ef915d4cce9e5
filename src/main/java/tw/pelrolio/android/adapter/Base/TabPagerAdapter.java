/*
 * Shows titled tabs as ViewPager pages; each TabItem pairs a title for getPageTitle with a
 * fragment whose view becomes the page. The fragment is added to the FragmentManager on first use
 * and its view is placed in the pager; destroying a page only detaches the view. The constructor
 * makes the adapter the pager's adapter and its page-change listener. On selection it pauses the
 * fragment at currentPosition, resumes the new one and records the index.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class TabPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    List<TabItem> tabs;
    private FragmentManager fragmentManager;
    private PageListener pageListener;
    private ViewPager viewPager;
    /**
     * Index of the last selected tab. It starts at 0, so the first selection pauses tab 0.
     */
    private int currentPosition = 0;

    public TabPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<TabItem> tabs) {
        this.tabs = tabs;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = tabs.get(position).fragment;
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // No container id, only a tag from the class's simple name, so the created view is
            // placed in the pager below instead.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fragmentManager.executePendingTransactions();
        }

        // Relies on the pending add having run. A view still attached from before is not added
        // again, because adding a child that already has a parent throws.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }

        // The view is the page key, checked by identity in isViewFromObject.
        return fragment.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment stays added, so the next instantiateItem reattaches the same view.
        container.removeView(tabs.get(position).fragment.getView());
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.pageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pause and resume are called directly on the fragments, not through the FragmentManager.
        // Pause runs unconditionally; resume runs only for an added fragment.
        CrashTrail.getInstance().onPageSelectedEnter(position, TabPagerAdapter.class);
        //调用Fragment的onPause()方法
        tabs.get(currentPosition).fragment.onPause();
        //调用Fragment的onResume()方法
        if (tabs.get(position).fragment.isAdded()) {
            tabs.get(position).fragment.onResume();
        }
        currentPosition = position;
        if (pageListener != null) {
            pageListener.pageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.pageScrollStateChanged(state);
        }
    }

    public static class TabItem {
        String title;
        Fragment fragment;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /**
     * Empty base methods, so a subclass overrides only the events it needs.
     */
    static class PageListener {
        public void pageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void pageSelected(int position) {
        }

        public void pageScrollStateChanged(int state) {
        }
    }
}
