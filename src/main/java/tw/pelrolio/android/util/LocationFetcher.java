/*
 * Hands positions from the shared LocationHelper to callers, either once or on every update. A
 * one-shot request is answered at once from the last position, or else by a listener that removes
 * itself after its first delivery. Continuous callbacks are wrapped in listeners kept in a map
 * keyed by callback, so stopLocation can remove the exact listener it registered.
 */
package tw.pelrolio.android.util;

import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

/**
 * 取位置：requestLocation / addCallback 取一次，startLocation 每次定位都回调。
 */
public class LocationFetcher {

    /** 只要一次位置 */
    public abstract static class SingleLocationCallback {
        public void onLocation(BDLocation location) {
            // The fetcher calls onLocation; subclasses override onLocationReceived, which does
            // nothing by default.
            onLocationReceived(location);
        }

        public void onLocationReceived(BDLocation location) {
        }
    }

    /** 每次定位都回调 */
    public interface ContinuousLocationCallback {
        void onLocation(BDLocation location);
    }

    private static LocationFetcher instance;

    private final Map<ContinuousLocationCallback, LocationHelper.Listener> continuousListeners = new HashMap<>();

    private LocationFetcher() {
    }

    public static synchronized LocationFetcher getInstance() {
        if (instance == null) {
            instance = new LocationFetcher();
        }
        return instance;
    }

    /** 已有位置时立即回调，否则等下一次定位 */
    public void requestLocation(final SingleLocationCallback callback) {
        LocationHelper helper = LocationHelper.getInstance();
        BDLocation last = helper.getLastLocation();
        if (last != null) {
            callback.onLocation(last);
            return;
        }
        helper.addListener(new LocationHelper.Listener() {
            @Override
            public void onLocation(BDLocation location) {
                // Because the listener removes itself before calling back, each one-shot callback
                // fires only once, while the helper goes on delivering updates.
                LocationHelper.getInstance().removeListener(this);
                callback.onLocation(location);
            }
        });
    }

    public void addCallback(SingleLocationCallback callback) {
        requestLocation(callback);
    }

    public void startLocation(final ContinuousLocationCallback callback) {
        LocationHelper helper = LocationHelper.getInstance();
        if (helper.getLastLocation() != null) {
            // A known position is delivered at once, and later updates then come through the
            // listener registered below.
            callback.onLocation(helper.getLastLocation());
        }
        LocationHelper.Listener listener = callback::onLocation;
        LocationHelper.Listener old;
        synchronized (continuousListeners) {
            // Starting the same callback again replaces its listener, and the old one is taken off
            // the helper so updates are not delivered twice.
            old = continuousListeners.put(callback, listener);
        }
        if (old != null) {
            helper.removeListener(old);
        }
        helper.addListener(listener);
    }

    /** 停止 startLocation 注册的回调 */
    public void stopLocation(ContinuousLocationCallback callback) {
        LocationHelper.Listener listener;
        synchronized (continuousListeners) {
            listener = continuousListeners.remove(callback);
        }
        if (listener != null) {
            LocationHelper.getInstance().removeListener(listener);
        }
    }
}
