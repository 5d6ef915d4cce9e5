/*
 * Shows one server-provided KPI text under a titled toolbar. onCreate binds the views, sets the
 * title from pageTitle and requests dynamicUrl. It writes the reply, or the failure message, into
 * the detail text, and a progress indicator shows while the request runs. Subclasses reuse the
 * whole page by overriding only those two hooks.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 收费动态：标题与服务器给出的说明（KPI）。客服、人事、物资、设备动态只换标题与取数地址。
 */
@ContentView(R.layout.layout_dynamic_kpi)
public class ChargeDynamicActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;

    /**
     * Hook read once in onCreate; each subclass returns its own page name.
     */
    protected String pageTitle() {
        return "收费动态";
    }

    protected String dynamicUrl() {
        return PropertyRequests.chargeKpiUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the @ContentView layout and binds the @ViewInject fields. They are null before
        // this call, so it must come before any use of toolbar or the text views.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only toolbarTitle shows the page name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(pageTitle());
        addRequest(PropertyRequests.queryDynamic(dynamicUrl()), new RequestObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // A null data field is shown as empty text rather than as the word null.
                detailText.setText(response.getData() == null ? "" : response.getData());
            }

            @Override
            protected void onFailure(Throwable ex, boolean isCallbackError, String msg) {
                // On failure the error message takes the place of the KPI text.
                detailText.setText(msg);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
