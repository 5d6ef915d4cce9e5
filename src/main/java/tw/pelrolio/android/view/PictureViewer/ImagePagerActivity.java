/*
 * Shows a list of pictures full screen, one page each, loaded through Picasso from a web address
 * or a local file path. Callers pass a PictureConfig to startActivity as a serialised intent
 * extra. onCreate reads it back, backs the ViewPager with an adapter over config.list, clamps the
 * starting page, and wires the page counter and the save button. saveCurrent writes the page now
 * in view as a JPEG under AppPaths.getRootDir().
 */
package tw.pelrolio.android.view.PictureViewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;

/**
 * 全屏看图：左右翻页，可显示 "序号/总数"，可把当前图片存到 AppPaths 根目录下的下载目录。
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_CONFIG = "config";

    /**
     * Set once in onCreate and not null afterwards; the adapter, the page listener and saveCurrent
     * all read it.
     */
    private PictureConfig config;
    private ViewPager pager;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing extra falls back to a default config, whose list is empty, so the pager shows
        // no pages.
        if (config == null) {
            config = new PictureConfig.Builder().build();
        }
        pager = findViewById(R.id.view_pager);
        final TextView number = findViewById(R.id.tv_number);
        TextView download = findViewById(R.id.tv_download);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                String item = config.list.get(position);
                // Any item starting with http in any letter case, which includes https, is loaded
                // as a URL; everything else is treated as a file path.
                RequestCreator request = item.toLowerCase().startsWith("http")
                        ? Picasso.with(ImagePagerActivity.this).load(item)
                        : Picasso.with(ImagePagerActivity.this).load(new File(item));
                // Zero means no placeholder; otherwise the same resource is shown while loading
                // and when loading fails.
                if (config.placeHolder != 0) {
                    request = request.placeholder(config.placeHolder).error(config.placeHolder);
                }
                request.into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + config.list.size());
            }
        });
        // Clamps the requested start into the list. With 3 items and position 5, min(5, 2) gives
        // 2, shown as 3/3. With an empty list, min(position, -1) is -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(config.position, config.list.size() - 1));
        pager.setCurrentItem(start);
        // The counter for the starting page is set here, and an empty list leaves it blank instead
        // of showing 1/0.
        number.setText(config.list.isEmpty() ? "" : (start + 1) + "/" + config.list.size());
        number.setVisibility(config.showNumber ? View.VISIBLE : View.GONE);
        download.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> saveCurrent());
    }

    private void saveCurrent() {
        View current = null;
        // The page in view is the child whose left edge equals the pager's scroll offset;
        // mid-swipe no child may match, and current stays null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                current = child;
            }
        }
        Drawable drawable = current instanceof ImageView ? ((ImageView) current).getDrawable() : null;
        // A null page, a child that is not an ImageView, or a drawable that is not yet a bitmap
        // all end here with the not-loaded toast.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(this, "图片还未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // A null download path falls back to the same directory name as the builder's default.
        File dir = new File(AppPaths.getRootDir(), config.downloadPath == null ? "pictureviewer" : config.downloadPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "已保存到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
