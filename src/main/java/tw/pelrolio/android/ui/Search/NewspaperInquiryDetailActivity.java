/*
 * Shows one incident's details in a tabbed screen and serves as the view half of a presenter pair.
 * onCreate binds the layout, creates IncidentDealPresenterImpl and passes it the launch intent,
 * while the ReportDealDetailView overrides build the toolbar, pager, tabs and cursor, load the
 * record and redraw tab state on request. Tab clicks, page swipes, the More label and dialog picks
 * are forwarded to the presenter rather than acted on here. getTaskDetails fetches and parses the
 * record and hands the bean to the presenter, and setReportDealDetailBean fans a bean out to every
 * page. The init methods share fields, so initViewPager must run before initCursorPos,
 * addServiceFeeView and setReportDealDetailBean, and initServiceFeeView before addServiceFeeView
 * or setTvServiceFeeTextColor.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.databinding.ActivityNewspaperInquiryBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.deal.FollowUpFragment;
import tw.pelrolio.android.ui.Report.deal.ForwardFragment;
import tw.pelrolio.android.ui.Report.deal.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Search.presenter2.ReportPublicAreaView;
import tw.pelrolio.android.ui.Search.fragment.NewspaperInquiryDetailFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.IncidentDealPresenterImpl;
import tw.pelrolio.android.ui.Search.view.ReportDealDetailView;

/**
 * Detail screen for one searched incident. Pages 0 to 2 (info, follow-up, forward) always exist;
 * page 3 (service fee) appears only after addServiceFeeView. The tab and pager callbacks pass a
 * page index to presenter.selectTab.
 */
@Instrumented
public class NewspaperInquiryDetailActivity extends BaseActivity implements ReportDealDetailView{

    /**
     * Public string keys that this class never reads itself.
     */
    public static final String IncidentID = "IncidentID";
    public static final String CommID = "CommID";
    private ReportPublicAreaView presenter;
    private ActivityNewspaperInquiryBinding detailBinding;
    /**
     * Pixel width of the tab cursor, set by initCursorPos; switchView multiplies it by a tab index
     * to get the cursor's x offset.
     */
    private int cursorWidth;
    private TextView serviceFeeView;
    /**
     * The pager's page list, filled by initViewPager with the three fixed pages.
     */
    private ArrayList<Fragment> fragments;
    private FragmentPageAdapter pagerAdapter;
    private NewspaperInquiryDetailFragment dealInfoFragment;
    private FollowUpFragment listFragment;
    private ForwardFragment summaryFragment;
    /**
     * Created with the other pages but shown only after addServiceFeeView; setReportDealDetailBean
     * gives it its data as fragment arguments.
     */
    private ReportDealServiceFeeFragment detailFragment;
    /**
     * Tab the cursor was last moved to; starts at 0, matching the cursor's unmoved start position.
     */
    private int currentIndex = 0;
    /**
     * Created on the first showDialog call and reused by every later dialog.
     */
    private PublicAreaAdapter publicAreaAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin and end trace calls wrap the whole setup, so binding, presenter creation and
        // intent handling all fall inside the timed span.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding has to exist before the presenter is built, because any view callback that
        // handleIntent triggers reads detailBinding.
        detailBinding = DataBindingUtil.setContentView(this,R.layout.activity_newspaper_inuirt_detail);
        presenter = new IncidentDealPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(detailBinding.toolbarLayout.toolbar);
        // The built-in title is blanked so that only the tvTitle text from the toolbar layout
        // shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        detailBinding.toolbarLayout.tvTitle.setText("报事搜索详情");
        detailBinding.toolbarLayout.tvMore.setText("更多");
    }

    @Override
    public void initServiceFeeView() {
        // The tab is only built here; it joins the tab row when addServiceFeeView runs, and until
        // this runs serviceFeeView is null.
        serviceFeeView = new TextView(this);
        // Zero width with weight 1 lets the row share space out by weight; once addServiceFeeView
        // sets the weight sum to 4, this tab takes a quarter of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        serviceFeeView.setLayoutParams(params);
        serviceFeeView.setGravity(Gravity.CENTER);
        serviceFeeView.setText("费用情况");
        serviceFeeView.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        // setTextSize(float) uses scaled pixels, so this is 14sp.
        serviceFeeView.setTextSize(14);
        serviceFeeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewspaperInquiryDetailActivity.class);
                // Index 3 is the service-fee page, which exists only after addServiceFeeView has
                // added it to the adapter.
                presenter.selectTab(3);
            }
        });
    }

    @Override
    public void initViewPager() {
        // The list is created once, but each call appends three new fragments, so a second call
        // would double the list.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        dealInfoFragment = new NewspaperInquiryDetailFragment();
        listFragment = new FollowUpFragment();
        summaryFragment = new ForwardFragment();
        // Created now but kept out of the list; addServiceFeeView adds it as page 3.
        detailFragment = new ReportDealServiceFeeFragment();
        fragments.add(dealInfoFragment);
        fragments.add(listFragment);
        fragments.add(summaryFragment);
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(),detailBinding.viewPager,fragments);
        detailBinding.viewPager.setAdapter(pagerAdapter);
        detailBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, NewspaperInquiryDetailActivity.class);
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps every page's view alive when swiped away, so
        // content pushed into the fragments is not rebuilt on return.
        detailBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // Goes through the presenter, the same call a tap on the first tab makes, so the start
        // state follows the usual path.
        presenter.selectTab(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams lp = detailBinding.cursor.getLayoutParams();
        // Uses the page count at call time: on a 1080 px wide screen with three pages, each tab
        // gets 360 px. addServiceFeeView does not recompute it, and fragments must already be set
        // by initViewPager.
        cursorWidth = screenW / fragments.size();
        lp.width = cursorWidth;
        detailBinding.cursor.setLayoutParams(lp);
    }

    @Override
    public void initListener() {
        // Each tab label sends its fixed page index, 0 to 2 in tab order, to the presenter.
        detailBinding.tvDealInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewspaperInquiryDetailActivity.class);
                presenter.selectTab(0);
            }
        });

        detailBinding.tvDealFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewspaperInquiryDetailActivity.class);
                presenter.selectTab(1);
            }
        });

        detailBinding.tvDealForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewspaperInquiryDetailActivity.class);
                presenter.selectTab(2);
            }
        });

        detailBinding.toolbarLayout.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewspaperInquiryDetailActivity.class);
                // The More label does nothing itself; it only notifies the presenter.
                presenter.showMoreDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, NewspaperInquiryDetailActivity.class);
        boolean result = false;
        // Only the toolbar's up arrow is handled here, closing the screen through exit; other
        // items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                exit();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskDetails(String commId, String IncidentID) {
        // The observer's start and finish hooks toggle the progress indicator, and a failure only
        // shows the message it carries.
        addRequest(PropertyRequests.getIncidentDetail(commId, IncidentID), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object object) {
                // The success payload must be the raw response text; the cast throws
                // ClassCastException for any other type.
                parseResult((String) object);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean errorResponse, String msg) {
                showMsg(msg);
            }

            // Expects an object holding a boolean "Result" and a string "data". When Result is
            // true, data is itself JSON for the detail bean; otherwise data is the message shown
            // to the user. A JSONException, such as a missing key, is logged and a parse error
            // message is shown.
            protected void parseResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean also accepts the strings "true" and "false"; any other value, or
                    // a missing key, throws JSONException and lands in the catch below.
                    boolean Result = jsonObject.getBoolean("Result");
                    String message = jsonObject.getString("data");
                    if (Result) {
                        Gson gson = new Gson();
                        // data holds a second JSON document inside a string, so it is parsed
                        // separately from the outer reply; the anonymous TypeToken subclass
                        // carries the bean type to Gson.
                        ReportDealDetailBean reportDealDetailBean = gson.fromJson(message, new TypeToken<ReportDealDetailBean>() {
                        }.getType());
                        presenter.showDealDetail(reportDealDetailBean);
                    } else {
                        showMsg(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg("数据解析失败");
                }
            }
        });
    }

    @Override
    public void setTvDealInfoTextColor(@ColorRes int textColor) {
        // Each colour setter takes a resource id, hence @ColorRes, and resolves it to a colour int
        // through ContextCompat.
        detailBinding.tvDealInfo.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void setTvDealFollowUpTextColor(@ColorRes int textColor) {
        detailBinding.tvDealFollowUp.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void setTvDealForwordTextColor(@ColorRes int textColor) {
        detailBinding.tvDealForword.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void setTvServiceFeeTextColor(@ColorRes int textColor) {
        // Needs initServiceFeeView to have run, since serviceFeeView is null before that.
        serviceFeeView.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void switchView(int offset) {

        // A call for the current index does nothing. currentIndex is updated before
        // setCurrentItem, so if the page change that setCurrentItem fires leads back here with the
        // same index, this guard ends the loop.
        if (offset != currentIndex) {
            // A TranslateAnimation moves only the drawing, not the layout position, so both ends
            // are measured from the cursor's original spot: with 360 px tabs, going from tab 0 to
            // tab 2 slides from 0 to 720 px.
            Animation animation = new TranslateAnimation(cursorWidth * currentIndex, cursorWidth * offset, 0, 0);
            currentIndex = offset;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            detailBinding.cursor.startAnimation(animation);
            // true asks for a smooth scroll rather than a jump.
            detailBinding.viewPager.setCurrentItem(offset,true);
        }
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> listBean) {
        // The adapter outlives each dialog; only the inflated view and the dialog itself are new
        // on each call.
        if (publicAreaAdapter == null) {

            publicAreaAdapter = new PublicAreaAdapter(this);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the dialog supplies its own container.
        View myView = inflater.inflate(R.layout.dialog_select_work, null);

        ListView listView = (ListView) myView.findViewById(R.id.lv_select);
        listView.setAdapter(publicAreaAdapter);

        builder.setView(myView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        publicAreaAdapter.setAreas(listBean);
        //设置点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, NewspaperInquiryDetailActivity.class);
                // The row object is cast back to ReportPublicAreaBean; a null item is skipped, but
                // the dialog is dismissed either way.
                ReportPublicAreaBean publicAreaBean = (ReportPublicAreaBean) publicAreaAdapter.getItem(position);
                if (null != publicAreaBean) {
                    presenter.showPublicArea(publicAreaBean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean reportDealDetailBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the task, delivering
        // this intent to its onNewIntent instead of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        // The bean goes in as a Parcelable extra, under key names the target class defines.
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, reportDealDetailBean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean reportDealDetailBean) {
        Intent intent = new Intent();
        // Same launch pattern as toRetreatCloseActivity, with RetreatVisitActivity's keys.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, reportDealDetailBean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean reportDealDetailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, reportDealDetailBean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // Same launch pattern as the two methods above, plus IsAdd set to false.
        intent.putExtra(MaterialActivity.IsAdd, false);
        startActivity(intent);
    }

    @Override
    public void addServiceFeeView() {
        // The weight sum rises to 4 to fit a fourth weighted tab. This must run only once, after
        // initServiceFeeView and initViewPager: a second addView of the same view throws
        // IllegalStateException because it already has a parent.
        detailBinding.llTab.setWeightSum(4);
        detailBinding.llTab.addView(serviceFeeView);
        pagerAdapter.addFragment(detailFragment);
        // Re-applied with fragments.size() so the limit is re-read from the page list after the
        // change.
        detailBinding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean reportDealDetailBean, boolean isOffLine) {
        Bundle args = new Bundle();
        // The service-fee page gets its data through arguments, while the other three pages get it
        // by direct calls; all four fragments must already exist from initViewPager.
        args.putParcelable("mDetailBean", reportDealDetailBean);
        args.putBoolean("isOffLine", false);
        detailFragment.setArguments(args);

        dealInfoFragment.showDealDetail(commId, reportDealDetailBean);
        listFragment.setDealDetail(commId, reportDealDetailBean, false, false);
        summaryFragment.setDealDetail(commId, reportDealDetailBean, false);
    }

    @Override
    public void finish() {
        // The base finish runs before the monitor is told the activity is finishing.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, whereas onStop reports after super.onStop.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume trace brackets super.onResume.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
