/*
 * Shows a shareable QR code for the signed-in user. onCreate binds the layout, then creates the
 * presenter and calls start. That call sets up the toolbar and share listener and has this view
 * fetch a link for the user code. The JSON reply is unpacked here and the link is handed back to
 * the presenter, which encodes it and calls setQrCode. Tapping the image makes the presenter
 * re-encode the same link and pass it to share. The lifecycle overrides wrap the framework calls
 * with ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.QrCode;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.databinding.QrShareBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;

@Instrumented
public class QrCodeActivity extends BaseActivity implements QrCodeContract.QrCodeView {

    private QrCodeContract.QrCodePresenter presenter;
    private QrShareBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    	ActivityInfo.startTraceActivity(QrCodeActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must run before the presenter is created and started, because start calls initActionBar
        // and initListener, which both reach the views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
        presenter = new QrCodePresenterImpl(this);
        presenter.start();
        ActivityInfo.endTraceActivity(QrCodeActivity.this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        // setSupportActionBar comes first so that the following getSupportActionBar calls
        // configure this bound toolbar.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("和院通推广");
    }

    @Override
    public void initListener() {
        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CrashTrail.getInstance().onClickEventEnter(v, QrCodeActivity.class);
                presenter.share2();
            }
        });
    }

    @Override
    public void getQrCode(String url, String code) {
        // Runs the request through BaseActivity's addRequest. onStart and onFinish show and hide
        // the progress indicator around it, and a failure shows the observer's message.
        addRequest(PropertyRequests.createNotice(url, code), new RequestObserver() {

            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // getString throws JSONException when a key is missing. bizContent is read
                    // before the success check, so both keys must be present even in a non-success
                    // reply. Such errors are only printed, and no code appears.
                    String msg = json.getString("exceptionMsg");
                    String content = json.getString("bizContent");
                    // Any other exceptionMsg leaves the screen without a code and shows nothing to
                    // the user.
                    if ("success".equals(msg)) {
                        // bizContent is itself a JSON string, so it is parsed a second time to
                        // reach its url field.
                        JSONObject object = new JSONObject(content);
                        String url = object.getString("url");
                        presenter.generateQrCode(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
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
    public void setQrCode(Bitmap code) {
        binding.codeImage.setImageBitmap(code);
    }

    @Override
    public void share(Bitmap code) {
        // Sending is left to the inherited sendReq; this view only forwards the bitmap the
        // presenter built.
        sendReq(code);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QrCodeActivity.class);
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the close to the trace agent after the framework finish call.
        ActivityInfo.finishActivity(QrCodeActivity.this.getClass().getName());
    }
    
    @Override
	public void onPause() {
    	ActivityInfo.pauseActivity(QrCodeActivity.this.getClass().getName());
		super.onPause();
	}

	@Override
	public void onResume() {
		ActivityInfo.resumeActivity(QrCodeActivity.this.getClass().getName(),
				QrCodeActivity.this.getClass().getName());
		super.onResume();
		ActivityInfo.endResumeTrace(QrCodeActivity.this.getClass().getName());
	}

	@Override
	public void onStart() {
		// Start tracing uses the simple class name, while the other trace calls here use the full
		// name.
		ActivityInfo.onStartTrace(QrCodeActivity.this.getClass().getSimpleName());
		super.onStart();
		ActivityInfo.endStartTrace(QrCodeActivity.this.getClass().getSimpleName());
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ActivityInfo.stopActivity();
	}
}
