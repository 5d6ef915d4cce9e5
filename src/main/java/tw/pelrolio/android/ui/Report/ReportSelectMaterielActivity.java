/*
 * Lets the user choose a material and a quantity and returns the choice to the calling screen. The
 * presenter is built in onCreate and loads the launch intent. Page requests and keyword searches
 * go through getIncidentMaterialCheckOutList with a page index and size. Loaded pages reach
 * setList or addList through the presenter, and idle scrolling to the last row asks the presenter
 * for the next page. A tapped material goes to the presenter, which can open the quantity dialog.
 * The confirmed text goes back to the presenter, and setResult(MaterialTypeBean) closes the
 * screen.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.MaterialCheckOutPresenter;
import tw.pelrolio.android.ui.Report.presenter2.MaterialTypeView;
import tw.pelrolio.android.ui.Report.view.ReportMaterielCheckOutView;

/**
 * Material choice for a requisition (extras commId, mWareHouseId, mTypeId): a searchable list of
 * the materials in stock; the tapped one, with the quantity typed in, is returned under
 * "MaterialTypeBean".
 */
public class ReportSelectMaterielActivity extends BaseActivity implements ReportMaterielCheckOutView {

    private MaterialTypeView presenter;
    /**
     * Every material loaded so far across pages, in the same order as the adapter rows, so a click
     * position indexes into it.
     */
    private final List<MaterialTypeBean> materials = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple_list);
        // Created before loadIntent because every listener and callback below goes through this
        // field.
        presenter = new MaterialCheckOutPresenter(this);
        presenter.loadIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择物资");
    }

    @Override
    public void initRecycleView() {
        ListView listView = findViewById(R.id.lv_list);
        // The adapter must exist before setList or addList run, since both rewrite it.
        adapter = new ArrayAdapter<>(this, R.layout.item_report_text_row, R.id.tv_row, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps directly to materials because addList rebuilds the adapter
                // from this list in order.
                presenter.selectMaterial(materials.get(position));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging trigger: with 20 materials loaded, coming to rest with row 19 as the last
                // visible row calls loadMore, while stopping anywhere earlier does nothing.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == materials.size() - 1) {
                    presenter.loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void initOnRefresh() {
        // Reveals the search bar that the shared layout hides by default.
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed keyword, possibly empty, to the presenter, which chooses how
                // to requery.
                presenter.onKeywordChanged(((EditText) findViewById(R.id.et_search)).getText().toString().trim());
            }
        });
    }

    @Override
    public void getIncidentMaterialCheckOutList(String commId, String depotId, String genreId, String keyword, int pageIndex, int pageSize) {
        // commId, depotId and genreId are passed through unchanged. pageIndex and pageSize come
        // from the presenter, which tracks paging.
        addRequest(PropertyRequests.getIncidentMaterialCheckOutList(commId, depotId, genreId, keyword, pageIndex, pageSize),
                new RequestObserver<BaseResponse<List<MaterialTypeBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<MaterialTypeBean>> response) {
                        // On a negative result flag only the message is shown, and the presenter
                        // is not told, so the list keeps its current pages.
                        if (response.isResult()) {
                            presenter.onMaterialsLoaded(response.getData());
                        } else {
                            showMsg(response.toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void setList(List<MaterialTypeBean> list) {
        // A fresh first page: clear, then reuse addList so the row labels and empty state are
        // built in one place.
        materials.clear();
        addList(list);
    }

    @Override
    public void addList(List<MaterialTypeBean> list) {
        // A null page adds nothing but still rebuilds the rows and the empty-state visibility.
        if (list != null) {
            materials.addAll(list);
        }
        // Labels are rebuilt for all materials rather than only the new page, which keeps adapter
        // positions equal to list indexes.
        List<String> names = new ArrayList<>();
        for (MaterialTypeBean material : materials) {
            // Each label is the name, two spaces, the specification or nothing when it is null,
            // then the stock label and quantity.
            names.add(material.getName() + "  " + (material.getSpecification() == null ? "" : material.getSpecification())
                    + "  库存:" + material.getQuantity());
        }
        adapter.clear();
        adapter.addAll(names);
        // The empty text shows only when no page has yielded any material.
        findViewById(R.id.tv_empty).setVisibility(materials.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNumberDialog(double quantity) {
        final EditText input = new EditText(this);
        // Decimal number input allows fractional quantities. The hint shows the stock passed in.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setHint("库存 " + quantity);
        new AlertDialog.Builder(this)
                .setTitle("请输入数量")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The raw trimmed text, which may be empty, goes to the presenter for
                        // checking. Cancel just dismisses the dialog with no callback.
                        presenter.confirmQuantity(input.getText().toString().trim());
                    }
                }).show();
    }

    @Override
    public void setResult(MaterialTypeBean material) {
        Intent data = new Intent();
        // The key constant comes from ReportMaterielGenreActivity so that the caller reads the
        // extra under the same name.
        data.putExtra(ReportMaterielGenreActivity.MaterialTypeBean, material);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the up arrow sets no result, so the caller gets RESULT_CANCELED without a
        // material.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
