/*
 * Shows one customer's details as twelve fragment pages in a ViewPager whose swiping is turned
 * off, so pages change only through code such as setCusrrentItem, switchView or a pick in the "更多"
 * popup grid. onCreate sets the layout and hands control to CustomerInfoPresenterImpl, which works
 * back through the CustomerSearchPopView callbacks. The presenter keeps the popup's open state
 * (togglePop, isPopShowing, closePop), while this activity owns the PopupWindow itself and reports
 * each dismissal back. Every lifecycle override also reports to the ActivityInfo tracer, and
 * showCallDialog offers to dial a number or copy it to the clipboard.
 */
package tw.pelrolio.android.ui.Search;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.adapter.search.CustomerPopAdapter;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.databinding.LayoutSearchCustomerInfoBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.fragment.CustomerAdvanceFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerArrearsFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerBasicFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerCardFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDecorationFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerDelegateFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerFamilyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerHousingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerKeyFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerParkingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerReportingFragment;
import tw.pelrolio.android.ui.Search.fragment.CustomerReportingFragment2;
import tw.pelrolio.android.ui.Search.presenter.CustomerInfoPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerInfoPresenterImpl;
import tw.pelrolio.android.ui.Search.customer.CustomerSearchPopView;

/**
 * Activity that implements both the popup adapter's item listener and the presenter's view
 * interface, so the popup grid and the presenter both call into this one object.
 */
@Instrumented
public class CustomerInfoActivity extends BaseActivity implements CustomerPopAdapter.CustomerPopListener, CustomerSearchPopView {

    private LayoutSearchCustomerInfoBinding binding;
    private CustomerInfoPresenter presenter;

    /**
     * The popup adapter, its inflated content and the PopupWindow are each built on the first
     * showMorePopWindow call and reused after that; the adapter keeps the list from that first
     * call, so lists passed in later are not used.
     */
    private CustomerPopAdapter popupAdapter;
    private PopupWindow popupWindow;
    private View popupContent;
    /**
     * Built once in initViewpager; the order of this list fixes which page each index selects.
     */
    private List<Fragment> fragments;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start/end trace calls bracket creation, so everything up to presenter.initView() counts
        // toward the traced start-up time.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        String CustID = getIntent().getStringExtra("CustID");
        String CommID = getIntent().getStringExtra("CommID");

        // initActionBar, initViewpager and the popup methods all read binding, so it is set before
        // the presenter is created and asked to initialise the view.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_customer_info);
        presenter = new CustomerInfoPresenterImpl(this);
        presenter.initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        // getSupportActionBar() is only dereferenced after the toolbar has been installed as the
        // action bar here.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The bar's own title is blanked so the screen title shows only in tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("客户查询");
        binding.toolbarLayout.tvRight.setText("更多");

        binding.toolbarLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerInfoActivity.class);
                // The same call serves both open and close; which one happens depends on the
                // presenter's state.
                presenter.togglePop();
            }
        });
    }

    @Override
    public void initViewpager() {
        // With paging off the user cannot swipe between pages; every change comes through
        // setCurrentItem.
        binding.viewPager.setPagingEnabled(false);
        if (fragments == null) {
            fragments = new ArrayList<>();
            // Index 0 is CustomerBasicFragment and index 11 is CustomerAdvanceFragment; inserting
            // or reordering entries shifts which page every later index selects.
            fragments.add(new CustomerBasicFragment());
            fragments.add(new CustomerHousingFragment());
            fragments.add(new CustomerParkingFragment());
            fragments.add(new CustomerFamilyFragment());
            fragments.add(new CustomerCardFragment());
            fragments.add(new CustomerKeyFragment());
            fragments.add(new CustomerDecorationFragment());
            fragments.add(new CustomerReportingFragment2());
            fragments.add(new CustomerReportingFragment());
            fragments.add(new CustomerDelegateFragment());
            fragments.add(new CustomerArrearsFragment());
            fragments.add(new CustomerAdvanceFragment());
        }
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        binding.viewPager.setAdapter(pageAdapter);
    }

    @Override
    public void setTitleText(String str) {

    }

    /**
     * 显示popuwindow
     */
    @Override
    public void showMorePopWindow(List<CustomerPopWindowBean> popWindowBeanList) {
        if (popupAdapter == null) {
            popupAdapter = new CustomerPopAdapter(this, this, popWindowBeanList);
        }

        if (popupContent == null) {
            popupContent = LinearLayout.inflate(this, R.layout.popup_search_custom_mode, null);
        }

        if (popupWindow == null) {
            // Full screen width, height fitted to content, and focusable because of the last
            // argument.
            popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // The grid is reconfigured on every show with three columns per row, e.g. nine items make
        // three rows.
        RecyclerView rvPop = (RecyclerView) popupContent.findViewById(R.id.rv_main);
        rvPop.setLayoutManager(new GridLayoutManager(this, 3));
        rvPop.setHasFixedSize(true);
        rvPop.setItemAnimator(new DefaultItemAnimator());
        rvPop.setAdapter(popupAdapter);

        // The activity window is dimmed to half opacity while the popup is up; the dismiss
        // listener restores it to 1.0.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(binding.viewPager, Gravity.TOP, 0, 0);
        // Any dismissal, whether from dismissPop or from the popup closing itself, goes through
        // this listener, so the presenter's state and the window alpha are reset in one place.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.closePop();
                setBackgroundAlpha(1.0f);
            }
        });

    }

    @Override
    public void onClick(CustomerPopWindowBean customerPopWindowBean) {
        // The presenter picks the page from the clicked item and the ViewPager; the popup is then
        // closed only if the presenter still counts it as open, keeping its toggle state and the
        // window in step.
        presenter.onPopItemClick(customerPopWindowBean, binding.viewPager);
        if (presenter.isPopShowing()) {
            presenter.togglePop();
        }
    }

    /**
     * 隐藏popup
     */
    @Override
    public void dismissPop() {
        // Before the first showMorePopWindow call the window is null, so this does nothing.
        if (null != popupWindow) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void setCusrrentItem(int index) {
        // false jumps straight to the page without a scroll animation; switchView does the same.
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * viewpager 切换Fragment
     */
    public void switchView(int itme) {
        binding.viewPager.setCurrentItem(itme, false);
    }

    /**
     * 查找最大值
     */
    public int findMax(int [] arr){
        int i=1;
        int max=arr[0];
        while(i<arr.length){
            max=max>=arr[i]?max:arr[i];
            i++;
        }
        return max;
    }

    /**
     * Asks before calling phone; the CALL_PHONE permission is checked only when the user confirms,
     * and if it is not granted the number goes to the clipboard with a notice instead of a call
     * being placed.
     */
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        Intent.ACTION_CALL, Uri.parse(
                        "tel:" + phone));//创建Intent

                if (ActivityCompat.checkSelfPermission(CustomerInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 该权限未被授予,复制到剪贴板
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");

                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog's buttons exist only once it has been shown, so their colour is set after
        // show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press while the presenter reports the popup open is consumed, closing
        // the popup instead of leaving the screen; every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截点击退回键事件
            if (presenter.isPopShowing()){
                presenter.togglePop();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CustomerInfoActivity.class);
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha){
        // lp.alpha sets the opacity of the whole activity window, so 0.5 fades it and 1.0 restores
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Each lifecycle override below reports to ActivityInfo: pause is reported before the
     * superclass runs, resume and start are bracketed by begin and end calls, and finish and stop
     * are reported after the superclass.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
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
