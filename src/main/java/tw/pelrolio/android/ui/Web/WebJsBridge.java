/*
 * Exposes URL lookups to JavaScript running in a WebView. Each method carries JavascriptInterface,
 * so page scripts can call it once the object is registered on a WebView. Each one returns the
 * address built by the matching PropertyRequests method. The class holds no state, so one instance
 * can serve any number of calls. The first nine methods also log the URL at error level under the
 * tag "url", and the last six return it without logging.
 */
package tw.pelrolio.android.ui.Web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tw.pelrolio.android.service.PropertyRequests;

public class WebJsBridge {

    /**
     * Calls from page script arrive on the WebView's bridge thread, not the UI thread, so code
     * added to these methods must not touch views directly.
     */
    @JavascriptInterface
    public String getEquipmentDynamicUrl() {
        String mUrl = PropertyRequests.equipmentDynamicUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getChargeDynamicRateUrl() {
        String mUrl = PropertyRequests.chargeRateUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    /**
     * The three numbers from script arrive as int and are forwarded unchanged, in the same order.
     */
    @JavascriptInterface
    public String getChargeDynamicListUrl(int type, int year, int month) {
        String mUrl = PropertyRequests.chargeListUrl(type, year, month);
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getChargeKPIUrl() {
        String mUrl = PropertyRequests.chargeKpiUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getQualityDynamicQuestionUrl() {
        String mUrl = PropertyRequests.qualityQuestionUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getQualityDynamicStaffingUrl(int cityId, int communityId) {
        String mUrl = PropertyRequests.qualityCompanyStaffingUrl(cityId, communityId);
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getPersonelDynamicStructureUrl() {
        String mUrl = PropertyRequests.personelCompanyStructureUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getPersonelDynamicCompileUrl(int cityId, int communityId,int months) {
        String mUrl = PropertyRequests.personelCompanyStaffingUrl(cityId,communityId, months);
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getPersonelKPIUrl() {
        String mUrl = PropertyRequests.personelKpiUrl();
        Log.e("url", mUrl);
        return mUrl;
    }

    @JavascriptInterface
    public String getServiceComplaintsUrl(){
        return PropertyRequests.serviceComplaintsUrl();
    }

    @JavascriptInterface
    public String getServiceTrendsUrl(){
        return PropertyRequests.serviceTrendsUrl();
    }

    @JavascriptInterface
    public String getServiceKPIUrl(){
        return PropertyRequests.getServiceKpiUrl();
    }

    /**
     * The type number is passed straight to getProjectUrl.
     */
    @JavascriptInterface
    public String getResourceDynamicMapUrl(int type){
        return PropertyRequests.getProjectUrl(type);
    }

    @JavascriptInterface
    public String getResourceKPIUrl(){
        return PropertyRequests.getResourceKpiUrl();
    }

    @JavascriptInterface
    public String getManageformatUrl(int year) {
        return PropertyRequests.getManageformatUrl(year);
    }

}
