/*
 * Keeps one instance that requests GPS and network updates from the platform LocationManager. It
 * turns each Location into a BDLocation, adds an address looked up through Geocoder, stores it as
 * the last position and passes it to the listeners. The conversion runs as an xutils background
 * task, and delivery is posted through x.task().post. Updates are requested from getInstance;
 * until that succeeds, each later call tries again.
 */
package tw.pelrolio.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocation;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.app.App;

/**
 * 定位：getInstance() 第一次调用时开始持续定位（GPS 与网络），getLastLocation() 为最近一次位置。
 */
public class LocationHelper implements LocationListener {

    /** 收到新位置 */
    interface Listener {
        void onLocation(BDLocation location);
    }

    private static LocationHelper instance;

    private final List<Listener> listeners = new ArrayList<>();
    private BDLocation lastLocation;
    /**
     * This is set only after at least one provider is registered, so getInstance keeps retrying
     * while permission is missing or every provider is off.
     */
    private boolean started;

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        // This runs on every call, not only the first; once started is true it returns at once.
        instance.requestUpdates();
        return instance;
    }

    /** 开始定位 */
    public static void start() {
        getInstance();
    }

    public BDLocation getLastLocation() {
        return lastLocation;
    }

    synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        if (started) {
            return;
        }
        Context context = App.getApplication();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                // Asks each enabled provider for updates at a 10000 ms interval and a 10 m
                // distance, delivered on the main looper.
                manager.requestLocationUpdates(provider, 10000L, 10f, this, Looper.getMainLooper());
                started = true;
                Location known = manager.getLastKnownLocation(provider);
                // A cached fix goes through the normal path only while no position has been
                // stored.
                if (known != null && lastLocation == null) {
                    onLocationChanged(known);
                }
            }
        }
    }

    private static BDLocation toBDLocation(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        try {
            // If there is no geocoder, or the lookup throws, the BDLocation keeps only its
            // latitude and longitude.
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(App.getApplication(), Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // An address with no lines, whose max index is -1, gets an empty address
                    // string.
                    bdLocation.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                    bdLocation.setLocationDescribe(address.getFeatureName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bdLocation;
    }

    /** 地址解析（Geocoder）要联网，在后台做；解析完回到主线程记下位置并通知 */
    @Override
    public void onLocationChanged(Location location) {
        x.task().run(() -> {
            BDLocation bdLocation = toBDLocation(location);
            x.task().post(() -> {
                // lastLocation is written only after the address lookup finishes, not at the
                // moment the platform reports the fix.
                lastLocation = bdLocation;
                List<Listener> copy;
                synchronized (this) {
                    // The listeners are copied under the lock so that a listener which removes
                    // itself during delivery, as one-shot requests in LocationFetcher do, leaves
                    // the loop intact.
                    copy = new ArrayList<>(listeners);
                }
                for (Listener listener : copy) {
                    listener.onLocation(bdLocation);
                }
            });
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
