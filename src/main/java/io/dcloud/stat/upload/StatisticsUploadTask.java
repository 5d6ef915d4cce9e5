/*
 * Gathers device and environment fields into the caller's map, turns them into an encrypted form
 * body and posts it to a fixed host list until one answers. run changes the shared params map: it
 * merges in device info, adds channel and stream-environment flags, and drops null and "null"
 * values and the oaid and imsi keys. The map is then serialized as JSON, zipped, AES-encrypted,
 * Base64-encoded and URL-encoded into an edata field. HostPostCallback.doRequest is called for
 * each host in list order and stops at the first success.
 */
package io.dcloud.stat.upload;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONObjectInstrumentation;

import io.dcloud.security.EncryptionKeys;
import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.adapter.util.AndroidResources;
import io.dcloud.common.adapter.util.PlatformUtil;
import io.dcloud.common.adapter.util.SP;
import io.dcloud.common.util.AESUtil;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.common.util.ZipUtils;
import io.dcloud.common.util.hostpicker.HostPicker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@Instrumented
final class StatisticsUploadTask implements Runnable{


    final Activity activity;
    final IApp app;
    final HashMap params;

    StatisticsUploadTask(Activity activity, IApp app, HashMap params) {
        this.activity = activity;
        this.app = app;
        this.params = params;
    }

    @Override
    public void run() {

        //提交统计数据
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        SharedPreferences sp = SP.getOrCreateBundle(activity, "start_statistics_data");
        HashMap<Object, Object> deviceInfoParams = DeviceInfoCollector.collect(activity, sp, app);
        if (PdrUtil.isEmpty("1.9.9.80627")) {
            BaseInfo.parseControl();
        }
        // putAll runs after collection, so device fields overwrite any caller entry that has the
        // same key.
        params.putAll(deviceInfoParams);

        // The channel comes from BaseInfo.sChannel, else the manifest meta-data, else an empty
        // string. An exception during the lookup counts as no value.
        if (TextUtils.isEmpty(BaseInfo.sChannel)) {
            // 从 manifest meta-data 读取渠道
            String metaChannel;
            try {
                metaChannel = AndroidResources.getMetaValue("DCLOUD_STREAMAPP_CHANNEL");
            } catch (Exception e) {
                e.printStackTrace();
                metaChannel = null;
            }
            if (!TextUtils.isEmpty(metaChannel)) {
                params.put("mc", metaChannel);
            } else {
                params.put("mc", "");
            }
        } else {
            params.put("mc", BaseInfo.sChannel);
        }

        // One try covers all three puts, so an exception from the scheme lookup also skips ps and
        // psd.
        try {
            if (!BaseInfo.isChannelGooglePlay()) { // Google Play渠道不收集streamapp列表
                params.put("streamapps", PlatformUtil.getStartupSechemeList(activity, "streamapp://"));
            }
            // streamapp环境标识
            params.put("ps", BaseInfo.existsStreamEnv() ? 1 : 0);
            // 是否为加载调试环境
            params.put("psd", BaseInfo.ISDEBUG ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (params.size() == 0) {
            return;
        }

        // 移除空值
        while(params.values().remove(null)){}
        while(params.values().remove("null")){}

        params.remove("oaid");
        params.remove("imsi");

        JSONObject jsonObject = new JSONObject(params);
        byte[] bytes = ZipUtils.zipString(JSONObjectInstrumentation.toString(jsonObject));
        byte[] data = AESUtil.encrypt(EncryptionKeys.getAesKey(), EncryptionKeys.getAesIv(), bytes);
        // NO_WRAP keeps the Base64 on one line. URL encoding then escapes its plus, slash and
        // equals characters for the form body.
        String encode = Base64.encodeToString(data, Base64.NO_WRAP);
        String encodeStr = null;
        try {
            encodeStr = URLEncoder.encode(encode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        encodeStr = "edata=" + encodeStr;



        String firstHost = "YHx8eHsyJyd7OSZsa2RnfWwmZm18JmtmJ3hscg==";
        String normalHost = "YHx8eHsyJyd7OiZsa2RnfWwmZm18JmtmJ3hscg==";
        String backupHost = "YHx8eHsyJydrO2k/Pzs7OCU7a207JTw5Pm0lMWowOSU9Pzk4aT9tbjhtaj8mant4aXh4JmtnZSdgfHx4J3hscg==";

        List<HostPicker.Host> list = new ArrayList<>();
        list.add(new HostPicker.Host(firstHost, HostPicker.Host.PriorityEnum.FIRST));
        list.add(new HostPicker.Host(normalHost, HostPicker.Host.PriorityEnum.NORMAL));
        list.add(new HostPicker.Host(backupHost, HostPicker.Host.PriorityEnum.BACKUP));

        HostPostCallback callback = new HostPostCallback(encodeStr, header);
        // Hosts are tried directly in FIRST, NORMAL, BACKUP order, not through HostPicker. A null
        // response moves on to the next host, and if all three fail the data is not sent.
        for (HostPicker.Host host : list) {
            if (callback.doRequest(host)) {
                return;
            }
        }
    }
}
