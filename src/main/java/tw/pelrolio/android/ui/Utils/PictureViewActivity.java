/*
 * Shows one image full-screen on a black background, taken from a local file path or a web address
 * passed in the launching intent. onCreate works out the source, builds the view tree in code,
 * sets a bitmap from ImageUtils, and then hands the same ImageView to Picasso with placeholder and
 * error drawables. Tapping the image closes the viewer. Each lifecycle method is wrapped in
 * ActivityInfo tracing calls, and both exits from onCreate close the trace it opened.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtils;

/**
 * 名称：图片查看Activity
 */
@Instrumented
public class PictureViewActivity extends Activity {
    /**
     * Intent extra key for the image source. A value starting with http in any letter case is
     * loaded as a URL, and anything else is loaded as a file path.
     */
    public static final String param = "Path";
    private String path;
    private boolean isUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(param);//直接获取参数然后自动处理
        if (path != null && path.toLowerCase().startsWith("http")) {
            isUrl = true;
        }

        if (CommonUtils.isBlank(path)) {//切切实实的防止入参无参
            // When Path is missing or blank, the Url extra is tried instead and is always treated
            // as a web address, whatever its prefix.
            path = getIntent().getStringExtra("Url");
            isUrl = true;

            if (CommonUtils.isBlank(path)) {
                finish();
                // The early return skips the end of onCreate, so the trace started at the top has
                // to be closed here as well.
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
        }

        LinearLayout pic = new LinearLayout(this);   //新建一个显示图片的控件
        pic.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置大小为充满格局
        pic.setOrientation(LinearLayout.VERTICAL);
        pic.setBackgroundColor(Color.rgb(0, 0, 0)); //背景颜色为黑色

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Bitmap bi = ImageUtils.loadBitmap(this, path);
        imageView.setImageBitmap(bi);
        imageView.setOnClickListener(backClickListener);

        pic.addView(imageView);

        setContentView(pic);

        // isUrl picks the Picasso source: either the string URL or a File built from the path for
        // local images.
        if (isUrl) {
            Picasso.with(this)
                    .load(path)
                    .placeholder(R.mipmap.sync_no_imgae)
                    .error(R.mipmap.file_no_image)
                    .into(imageView);
        } else {
            Picasso.with(this)
                    .load(new File(path))
                    .placeholder(R.mipmap.sync_no_imgae)
                    .error(R.mipmap.file_no_image)
                    .into(imageView);
        }
    ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void finish(){
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * Attached to the image view, so any tap on the picture records the click and closes the
     * viewer.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CrashTrail.getInstance().onClickEventEnter(v, PictureViewActivity.class);
            finish();
        }
    };
}
