/*
 * Hosts four payment pages in a ViewPager under a row of four tab labels, with a sliding cursor
 * bar beneath them. After the binding is set, TabPresenterImpl is built with this activity and
 * started. Tab taps, page swipes and the initial selection all call presenter.onTabChanged with an
 * index from 0 to 3, and the presenter answers through the text-color setters and switchView. The
 * cursor width and the page order both come from the fragments list, so the order in initViewPager
 * must match the tab indices wired in initListener.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.databinding.ActivityLinePaymentBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.TabContract;
import tw.pelrolio.android.ui.LinePayment.fragment.CarFeeFragment;
import tw.pelrolio.android.ui.LinePayment.fragment.ElseHouseFragment;
import tw.pelrolio.android.ui.LinePayment.fragment.PaymentHouseFragment;
import tw.pelrolio.android.ui.LinePayment.fragment.ServeFragment;
import tw.pelrolio.android.ui.LinePayment.presenter.TabPresenterImpl;

@Instrumented
public class LinePaymentActivity extends BaseActivity implements TabContract.TabView {
    private ActivityLinePaymentBinding binding;
    private TabContract.TabPresenter presenter;
    /**
     * Width in pixels of one tab slot, set by initCursorPos; switchView multiplies it by a tab
     * index to get the cursor's x offset.
     */
    private int cursorWidth;
    /**
     * Index of the tab the cursor last moved to; switchView uses it as the animation's start point
     * and skips the move when the index is unchanged.
     */
    private int currentPosition = 0;
    private ArrayList<Fragment> fragments;
    private FragmentPageAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_payment);
        presenter = new TabPresenterImpl(this);
        presenter.start();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeToolbar.tvTitle.setText("在线收费");
    }

    @Override
    public void initViewPager() {
        // The list is created only if absent, then the four pages are appended in tab order. Index
        // 0 is CarFeeFragment and index 3 is PaymentHouseFragment, matching the taps wired in
        // initListener.
        if (fragments == null)
            fragments = new ArrayList<>();
        CarFeeFragment carFee = new CarFeeFragment();
        ServeFragment server = new ServeFragment();
        ElseHouseFragment elseHouse = new ElseHouseFragment();
        PaymentHouseFragment paymentHouse = new PaymentHouseFragment();
        fragments.add(carFee);
        fragments.add(server);
        fragments.add(elseHouse);
        fragments.add(paymentHouse);
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes reach the presenter here, through the same entry point as taps on the tab
                // labels.
                CrashTrail.getInstance().onPageSelectedEnter(position, LinePaymentActivity.class);
                presenter.onTabChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // With the limit equal to the page count, all four pages stay created as the user moves
        // between them instead of being torn down off-screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Reports the first tab once the pager is set up. switchView does nothing for index 0
        // while currentPosition is still 0.
        presenter.onTabChanged(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // fragments must already be filled by initViewPager, since its size divides the screen
        // width. For a 1080-pixel screen and four pages, each slot and the cursor are 270 pixels
        // wide.
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams cursorLParams = binding.viewCursor.getLayoutParams();
        this.cursorWidth = screenWidth / fragments.size();
        cursorLParams.width = this.cursorWidth;
        binding.viewCursor.setLayoutParams(cursorLParams);
    }

    @Override
    public void initListener() {
        binding.tvLineStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LinePaymentActivity.class);
                presenter.onTabChanged(0);
            }
        });
        binding.tvServe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LinePaymentActivity.class);
                presenter.onTabChanged(1);
            }
        });
        binding.tvElseHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LinePaymentActivity.class);
                presenter.onTabChanged(2);
            }
        });
        binding.tvPaymentHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LinePaymentActivity.class);
                presenter.onTabChanged(3);
            }
        });
    }

    @Override
    public void setTvLineStopTextColor(int resId) {
        // resId is a color resource id that ContextCompat.getColor resolves into a color value;
        // the same holds for the three setters below.
        binding.tvLineStop.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvServeTextColor(int resId) {
        binding.tvServe.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvElseHouseTextColor(int resId) {
        binding.tvElseHouse.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvPaymentHouseTextColor(int resId) {
        binding.tvPaymentHouse.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void switchView(int index) {
        // The cursor slides from its old slot to the new one. With 270-pixel slots, going from tab
        // 1 to tab 3 animates x from 270 to 810.
        if (index != currentPosition) {
            Animation animation = new TranslateAnimation(
                    this.cursorWidth * this.currentPosition,
                    this.cursorWidth * index, 0, 0);
            // currentPosition is updated before the animation starts, so the next switch begins
            // from the new slot.
            this.currentPosition = index;
            // A view animation does not move the view's layout, so fill-after is what keeps the
            // drawn cursor at the end offset; without it the bar would snap back to its layout
            // position.
            animation.setFillAfter(true);
            animation.setDuration(300);
            binding.viewCursor.startAnimation(animation);
            // The page change also uses smooth scrolling.
            binding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home arrow finishes the screen.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LinePaymentActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The tracing agent's pause mark comes before super.onPause. The resume and start traces
        // wrap the super call with a begin mark and an end mark, and stop is reported after
        // super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());

        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
