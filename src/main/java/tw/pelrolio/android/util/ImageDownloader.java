/*
 * Handles two image jobs. downloadImage fetches a URL on a new background thread, saves the body
 * as a timestamp-named JPEG in the given directory and passes the path to a callback. addWatermark
 * copies each local photo, shrinks it through ImageUtil, stamps location, address and the
 * logged-in user's name with a capture time in red, and rewrites it as a lower-quality JPEG.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.HttpInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.session.SessionManager;

@Instrumented
public class ImageDownloader
{
    private static ImageDownloader instance = null;
    
    private DownloadCallback callback;

    /**
     * Creation is not synchronized, so a single shared instance is guaranteed only when calls come
     * from one thread.
     */
    public static ImageDownloader getInstance()
    {
        if (instance == null)
        {
            instance = new ImageDownloader();
        }
        return instance;
    }
    
    public interface DownloadCallback
    {
        public void onDownloaded(String path);
    }

    public void downloadImage(final String url, final String dir, DownloadCallback callback)
    {
        this.callback = callback;

        // A one-element array lets the anonymous thread assign the path, since captured locals
        // must be effectively final.
        final String[] path = {""};

        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    URL u = new URL(url);
                    URLConnection conn = u.openConnection();
                    HttpURLConnection httpConn = (HttpURLConnection) HttpInstrumentation.openConnection(conn);
                    httpConn.setConnectTimeout(6000);
                    // Only status 200 is saved. Any other status, like an I/O error, ends in the
                    // catch, where it is printed and the callback is never called.
                    if (httpConn.getResponseCode() == 200)
                    {
                        InputStream inputStream = httpConn.getInputStream();
                        path[0] = dir + "/" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd HHmmss") + ".jpg";
                        copyStream(inputStream, new File(path[0]));
                        // The callback runs on the download thread, not the caller's, so any UI
                        // work it does has to be posted back to the main thread.
                        callback.onDownloaded(path[0]);//返回路径
                    } else
                    {
                        throw new RuntimeException("请求url失败");
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //从流中取数据写到本地
    private static void copyStream(InputStream is, File file) throws Exception
    {
        // Reads 1 KB at a time until read returns -1, then closes both streams.
        FileOutputStream fos = new FileOutputStream(file);

        byte[] buffer = new byte[1024];

        int len = -1;

        while ((len = is.read(buffer)) != -1)
        {
            fos.write(buffer, 0, len);
        }

        fos.close();
        is.close();

    }

    public static List<String> addWatermark(Context context, List<String> path, String baseStation, String address, String time)
    {
        String name = SessionManager.getInstance().getUser().getUserName();
        List<String> compressBitmapPaths = new ArrayList<>();
        try
        {
            for (String photoPath : path)
            {
                // The photo is re-saved at full quality under a new name made of the camera dir, a
                // seconds timestamp and five random digits, so the source file is never written.
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(photoPath);
                String newPath = AppPaths.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                ImageUtils.saveBitmapAsJpeg(newPath, bitmap);
                if (!bitmap.isRecycled())
                {
                    bitmap.recycle();
                }
                Bitmap screenSizedBitmap = ImageUtil.loadScreenSizedBitmap(newPath, context);

                // The location line is drawn only when the VERSION_TYPE string resource starts
                // with longtai.
                if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
                    screenSizedBitmap = ImageUtil.drawText2(context, screenSizedBitmap, "当前位置：" + baseStation, 7, Color.RED, 10, 30);
                }

                screenSizedBitmap = ImageUtil.drawText2(context, screenSizedBitmap, address, 7, Color.RED, 10, 20);

                screenSizedBitmap = ImageUtil.drawAutoSizedText(context, screenSizedBitmap, name + " 拍摄于:" + time, 14, Color.RED, 10, 10);

                File f = new File(newPath);

                FileOutputStream fos = new FileOutputStream(f);
                // Quality 50 overwrites the full-quality copy at the same path. A
                // FileNotFoundException ends the loop and returns the paths finished so far.
                screenSizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                compressBitmapPaths.add(f.getAbsolutePath());
            }

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return compressBitmapPaths;
    }
}
