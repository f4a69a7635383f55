// Stand-in for AMap search's PoiSearch (AMap's search SDK answers from AMap's servers, which cannot
// be reached). Places come from Android's Geocoder: with no keyword, the addresses around the bound's
// centre; with a keyword (and city), the named places inside the bound's box. Results are sorted by
// distance from the centre, cut into pages (page numbers from 1), and handed to the listener on the
// main thread with code 1000, or an empty page with code 1900 when the Geocoder fails.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNKNOWN = 1900;

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> page;
                int code;
                try {
                    page = searchPage();
                    code = CODE_SUCCESS;
                } catch (Exception e) {
                    page = new ArrayList<>();
                    code = CODE_UNKNOWN;
                }
                final PoiResult result = new PoiResult(query, page);
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onPoiSearched(result, rCode);
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private ArrayList<PoiItem> searchPage() throws Exception {
        if (!Geocoder.isPresent()) {
            throw new IllegalStateException("no geocoder");
        }
        Geocoder geocoder = AMapLocationClient.geocoder(context);
        int wanted = query.getPageSize() * query.getPageNum();
        String keyword = query.getQueryString();
        List<Address> addresses;
        if (TextUtils.isEmpty(keyword)) {
            if (bound == null) {
                return new ArrayList<>();
            }
            addresses = geocoder.getFromLocation(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), wanted);
        } else {
            String name = TextUtils.isEmpty(query.getCity()) ? keyword : keyword + " " + query.getCity();
            if (bound == null) {
                addresses = geocoder.getFromLocationName(name, wanted);
            } else {
                double dLat = bound.getRange() / 111320.0;
                double dLon = dLat / Math.max(0.01, Math.cos(Math.toRadians(bound.getCenter().getLatitude())));
                double lat = bound.getCenter().getLatitude();
                double lon = bound.getCenter().getLongitude();
                addresses = geocoder.getFromLocationName(name, wanted, lat - dLat, lon - dLon, lat + dLat, lon + dLon);
            }
        }
        List<PoiItem> all = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (!address.hasLatitude() || !address.hasLongitude()) continue;
                PoiItem item = toPoiItem(address);
                if (bound != null && item.getDistance() > bound.getRange()) continue;
                all.add(item);
            }
        }
        Collections.sort(all, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });
        int from = query.getPageSize() * (query.getPageNum() - 1);
        int to = Math.min(all.size(), from + query.getPageSize());
        return from >= to ? new ArrayList<PoiItem>() : new ArrayList<>(all.subList(from, to));
    }

    private PoiItem toPoiItem(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        String title = address.getFeatureName() != null ? address.getFeatureName()
                : address.getThoroughfare() != null ? address.getThoroughfare() : line;
        LatLonPoint point = new LatLonPoint(address.getLatitude(), address.getLongitude());
        PoiItem item = new PoiItem(address.getLatitude() + "," + address.getLongitude(), point,
                title == null ? "" : title, line == null ? "" : line);
        item.setAdName(orEmpty(address.getSubLocality()));
        item.setCityName(orEmpty(address.getLocality()));
        item.setProvinceName(orEmpty(address.getAdminArea()));
        if (bound != null) {
            float[] distance = new float[1];
            Location.distanceBetween(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                    address.getLatitude(), address.getLongitude(), distance);
            item.setDistance(Math.round(distance[0]));
        }
        return item;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
