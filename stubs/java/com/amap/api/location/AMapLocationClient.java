// Stand-in for AMap's AMapLocationClient (AMap's location SDK answers from AMap's servers, which
// cannot be reached). Fixes come from Android's LocationManager (the last known fix first, then
// updates), each filled in by Android's Geocoder on a worker thread and handed to the listener on
// the main thread. Missing permission or no enabled provider is reported as an error location.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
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
    };

    private static Geocoder geocoder;

    /** The app's one Geocoder (location and POI search share it), so what a run feeds the host's Geocoder reaches the app. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
        return geocoder;
    }

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        for (String provider : providersFor(option.getLocationMode())) {
            if (manager != null && manager.isProviderEnabled(provider)) providers.add(provider);
        }
        if (providers.isEmpty()) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位服务未开启");
            return;
        }
        started = true;
        Location last = null;
        try {
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            }
            if (last != null) {
                deliver(last);
                if (option.isOnceLocation()) return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            started = false;
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String[] providersFor(AMapLocationClientOption.AMapLocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private void deliver(final Location location) {
        if (option.isOnceLocation()) stopLocation();
        final AMapLocation result = new AMapLocation(location);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (option.isNeedAddress()) fillAddress(result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onLocationChanged(result);
                    }
                });
            }
        }, "AMapLocationClient-geocode").start();
    }

    private void fillAddress(AMapLocation result) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> list = geocoder(context).getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (list == null || list.isEmpty()) return;
            Address address = list.get(0);
            result.setCountry(orEmpty(address.getCountryName()));
            result.setProvince(orEmpty(address.getAdminArea()));
            result.setCity(orEmpty(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()));
            result.setCityCode(result.getCity());
            result.setDistrict(orEmpty(address.getSubLocality()));
            result.setAdCode(orEmpty(address.getPostalCode()));
            result.setStreet(orEmpty(address.getThoroughfare()));
            result.setPoiName(orEmpty(address.getFeatureName()));
            result.setAddress(orEmpty(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        } catch (Exception e) {
            // no address for this fix: the coordinates still stand
        }
    }

    private void deliverError(final int code, final String info) {
        final AMapLocation result = new AMapLocation("amap");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(result);
            }
        });
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
