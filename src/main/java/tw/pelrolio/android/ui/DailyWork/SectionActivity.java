/*
 * Shows the first level of a department list, lets the user pick a department and supports a
 * search by name. The presenter receives this activity as its view. It can call initActionBar,
 * initListView, initAsk, getNameAsk and setList, and it receives the selected items and the
 * request results. Both requests report back through the presenter rather than touching the
 * adapter. On failure they pass null, so the presenter learns that the load ended without data,
 * and then they show the error text. setList is the path from the presenter into the adapter.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.SectionAdapter;
import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.SectionPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.SectionPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.SectionView;

/**
 * 部门选择（第1级）
 */

@ContentView(R.layout.activity_section)
public class SectionActivity extends BaseActivity implements SectionView{

    //头部
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    //部门列表
    @ViewInject(R.id.lv_section)
    private ListView listView;
    /**
     * Created in initListView, which also installs the click listener that reads it, so the
     * adapter exists before any row can be tapped.
     */
    private SectionAdapter adapter;
    private SectionPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过xUtils注入控件
        x.view().inject(this);
        // Runs after injection so the toolbar and list view fields are already bound when the
        // presenter's init() calls back.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new SectionPresenterImpl(this);
        presenter.init();
    }
    /**
     * 初始化标题栏
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // 头部
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText("部门选择(第1级)");
    }
    /**
     * 点击监听事件
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CrashTrail.getInstance().onItemClickEnter(view,position,SectionActivity.class);
            // The item is looked up by position in the adapter and checked for null, so a missing
            // entry is ignored instead of being sent to the presenter.
            SectionBean item = (SectionBean) adapter.getItem(position);
            if (item != null) {
                presenter.onSectionSelected(item);
            }
        }
    };
    /**
     * 初始化List列表
     */
    @Override
    public void initListView() {
        adapter = new SectionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
    @Override
    public void initAsk() {
        /*发送请求url*/
        addRequest(PropertyRequests.getSectionList(),new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onSuccess(Object result) {
                // The cast assumes getSectionList emits a BaseResponse wrapping a list of
                // SectionBean.
                handleSectionList((BaseResponse<List<SectionBean>>) result);
            }
            protected void handleSectionList(BaseResponse<List<SectionBean>> response) {

                presenter.onSectionsLoaded(response.getData());

            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                // Null tells the presenter that the list load failed; the error message is shown
                // afterwards.
                presenter.onSectionsLoaded(null);
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }
    /**
     * 部门列表设置
     * @param data 数据
     * @param hasMore
     */
    @Override
    public void setList(List<SectionBean> data, boolean hasMore) {
        adapter.setSections(data);
    }
    /**
     * 查询结果
     * @param name 查询的名字
     */
    @Override
    public void getNameAsk(String name) {
        // Follows the same observer flow as initAsk, but results go to onSearchResult rather than
        // onSectionsLoaded, so a search reaches the presenter separately from the full list.
        addRequest(PropertyRequests.getSectionByName(name),new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onSuccess(Object result) {
                handleSectionSearch((BaseResponse<List<SectionBean>>) result );
            }
            protected void handleSectionSearch(BaseResponse<List<SectionBean>> response) {
                presenter.onSearchResult(response.getData());

            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                // As with the full list, a failed search is reported to the presenter as null
                // before the message is shown.
                presenter.onSearchResult(null);
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 函数作用：菜单选择
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow set in initActionBar; it closes this screen and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


}
