/*
 * Posts a prepared request to the host it is given and reports whether any response came back,
 * acting as a HostPicker callback. The stored string and map are passed unchanged to
 * NetTool.httpPost on each doRequest call.
 */
package io.dcloud.stat.upload;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.NetTool;
import io.dcloud.common.util.hostpicker.HostPicker;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class HostPostCallback implements HostPicker.HostPickCallback{


    final String url;
    final HashMap params;

    HostPostCallback(String url, HashMap params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public void onOneSelected(HostPicker.Host host) {

    }

    @Override
    public boolean doRequest(HostPicker.Host host) {
        // Success depends only on getting non-null bytes. If the body is not JSON or not UTF-8,
        // the call still returns true and a null jsonObject is logged.
        byte[] bytes = NetTool.httpPost(host.getRealHost(), url, params, false);
        if (bytes != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(new String(bytes, "utf-8"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.d("commitTid", jsonObject);

            return true;
        }

        return false;
    }

    @Override
    public void onNoOnePicked() {

    }
}
