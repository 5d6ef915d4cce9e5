/*
 * Checks for and installs app updates. check() posts to the version endpoint and parses the reply
 * as a JSON list of UpdateInfo. If the first entry's Version is higher than the installed version
 * code, it posts that entry to handler as message NEW_VERSION. The main-looper handler then shows
 * a dialog; accepting it downloads the package to update.apk in the app file directory and opens
 * it with the system installer through a FileProvider URI. Other code can send a NEW_VERSION
 * message with an UpdateInfo to handler to get the same dialog.
 */
package tw.pelrolio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.net.XCallback;
import tw.pelrolio.android.service.ServiceApi;

/**
 * 版本更新：check() 向服务器要最新版本，比本机新时提示；handler 收到 what=2（obj 为 UpdateInfo）时提示并可下载安装。
 */
public class UpdateChecker {

    /**
     * The what value handler reacts to; a message with another what, or with an obj that is not an
     * UpdateInfo, is ignored.
     */
    private static final int NEW_VERSION = 2;

    private final Context context;

    /**
     * Bound to the main looper, so handleMessage and the dialog it builds run on the UI thread
     * whichever thread sent the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NEW_VERSION && msg.obj instanceof UpdateInfo) {
                showUpdateDialog((UpdateInfo) msg.obj);
            }
        }
    };

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /** 有新版本时提示 */
    public void check() {
        x.http().post(ServiceApi.getInstance().getVersionUpdateInfo(), new XCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                List<UpdateInfo> list = new Gson().fromJson(result, new TypeToken<List<UpdateInfo>>() {
                }.getType());
                // Only the first list element is compared; a null or empty list, or a null first
                // element, means no prompt. Example: server Version 12 against installed code 11
                // prompts, 11 against 11 does not.
                if (list != null && !list.isEmpty() && list.get(0) != null
                        && list.get(0).Version > AppUtils.getVersionCode(context)) {
                    // Goes through handler instead of calling showUpdateDialog directly, so the
                    // dialog is created on the main thread.
                    handler.sendMessage(handler.obtainMessage(NEW_VERSION, list.get(0)));
                }
            }
        });
    }

    private void showUpdateDialog(final UpdateInfo info) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本号:V " + info.Name + "，是否更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("更新", (dialog, which) -> download(info))
                .show();
    }

    private void download(UpdateInfo info) {
        // A blank Url stops here with a toast and no request.
        if (CommonUtils.isBlank(info.Url)) {
            Toast.makeText(context, "没有新版本的下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(info.Url);
        // Auto-rename is off, so the file is saved at exactly this path, the same name on every
        // download.
        params.setSaveFilePath(AppPaths.getFileDir() + "update.apk");
        params.setAutoRename(false);
        Toast.makeText(context, "正在下载新版本...", Toast.LENGTH_SHORT).show();
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // The authority is the package name plus ".provider", so a FileProvider with that
                // authority covering the download directory must be declared, or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK lets startActivity work from a non-Activity context; the read grant
                // lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(context, "下载失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
