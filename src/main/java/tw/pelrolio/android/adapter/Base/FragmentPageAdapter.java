/*
 * Shows a list of fragments as ViewPager pages, adding each fragment to the FragmentManager and
 * placing its view in the pager. The constructor installs the adapter as both the pager's adapter
 * and its page-change listener. On selection it pauses the fragment at currentPosition, resumes
 * the new one and stores the new index. Scroll and selection events are passed on to pageListener
 * when it is set.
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
public class FragmentPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * The caller's list itself, so addFragment changes that list too.
     */
    List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private PageListener pageListener;
    private ViewPager viewPager;
    private int currentPosition = 0;

    public FragmentPageAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> mFragments) {
        this.fragments = mFragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Added with no container id and with the class's simple name as tag, so its view is
            // created but not placed anywhere; the pager container receives it below.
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

        // getView() is non-null here only because the pending add ran above. The parent check
        // skips a view that is still attached, since adding a child that already has a parent
        // throws.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }

        return fragment.getView();
    }

    public void addFragment(Fragment fragment){
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the fragment stays added, so a later instantiateItem
        // reattaches the same view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.pageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        CrashTrail.getInstance().onPageSelectedEnter(position, FragmentPageAdapter.class);
        //调用Fragment的onPause()方法

        try {
            fragments.get(currentPosition).onPause();
            // At or past the end, the old page has already been paused, but currentPosition and
            // the listener are left untouched.
            if(position==fragments.size() || position > fragments.size()){
        		return;
        	}
            //调用Fragment的onResume()方法
            if (fragments.get(position).isAdded()) {
                fragments.get(position).onResume();
            }
            // Set only after both callbacks return. Any exception in this block is dropped, which
            // keeps the old index.
            currentPosition = position;
            if (pageListener != null) {
                pageListener.pageSelected(position);
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.pageScrollStateChanged(state);
        }
    }

    static class PageListener {
        public void pageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        public void pageSelected(int position) {
        }
        public void pageScrollStateChanged(int state) {
        }
    }
}
