/*
 * Lets the user pick a location to send and returns it to the calling screen as an activity
 * result. The map acts as its own location source: when it calls activate, an AMap location client
 * starts and every good fix updates the shared latitude, longitude, cityCode and poiName fields,
 * then triggers a POI search. searchPoi looks for places within 10 km of a point, 20 per page, and
 * pageNum decides whether results replace or extend the list under the pull-to-refresh layout.
 * Tapping a list row or the send button reads those same fields in returnResult, which puts
 * coordinates, name and a static map thumbnail URL into the result intent.
 */
package com.galnotix.xyapp.ui.activity.rongyun;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AppUtils2;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ItemListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 发送位置
 */

public class SendPositionActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Handed over by the map in activate and cleared in deactivate; onLocationChanged does nothing
     * while it is null.
     */
    public LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClientOption locationOption;
    public AMapLocationClient locationClient;
    public ItemListAdapter<PoiItem> adapter;
    public AMap aMap;
    public MyLocationStyle locationStyle;
    /**
     * One-based page for the next search; page 1 replaces the list and higher pages append to it.
     */
    public int pageNum = 1;
    /**
     * Starts empty rather than null, so searchPoi's null guard lets a search run before the first
     * fix.
     */
    public String cityCode = "";
    /**
     * Selection to send, written by location fixes and by list taps; returnResult treats 0,0 with
     * an empty name as no location.
     */
    public String poiName;
    public double longitude;
    public double latitude;


    @Override
    public int getLayoutId() {
        return R.layout.activity_postion_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it: onCreate with the saved state
        // here, and onResume, onSaveInstanceState and onDestroy below.
        map.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Releases the map first, then the location client if activate created one.
        map.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("发送");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        tvTopTitle.setText("位置选择");
        ivTopBack.setImageResource(R.mipmap.return_icon);

        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        // With this activity as the location source, enabling my-location makes the map call
        // activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);

        locationStyle = new MyLocationStyle();
        // Blue-dot refresh interval in milliseconds.
        locationStyle.interval(2000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        locationStyle.showMyLocation(true);

        //定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Searches only while on the first page, so a location update cannot replace a
                // list the user has paged through. It uses the map's own fix, not the stored
                // fields.
                if (pageNum == 1) {
                    searchPoi(cityCode, location.getLatitude(), location.getLongitude());
                }
            }
        });

        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so the result callback clears the list; the search uses the last
                // stored point, from a fix or a tapped row.
                pageNum = 1;
                searchPoi(cityCode, latitude, longitude);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before searching, e.g. after two load-mores pageNum is 3 and page 3
                // is requested.
                pageNum++;
                searchPoi(cityCode, latitude, longitude);
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        if (locationChangedListener != null && location != null) {

            // An error code of 0 is a successful fix; any other code leaves the stored fields
            // unchanged.
            if (location != null && location.getErrorCode() == 0) {

                locationChangedListener.onLocationChanged(location);// 显示系统小蓝点

                latitude = location.getLatitude();//获取纬度
                longitude = location.getLongitude();//获取经度
                cityCode = location.getCityCode(); //获取城市编码

                poiName = location.getStreet() + location.getPoiName(); //街道信息+地点信息
                // The search starts only when the combined street and POI text is not empty.
                if (!TextUtils.isEmpty(poiName)) {
                    searchPoi(cityCode, latitude, longitude);
                }

            } else {
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                AppUtils2.logFooter(errText);
            }

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // The client is built only once; a repeated activate just swaps the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so the next activate builds a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;

    }

    /**
     * @param cityCode  城市代码
     * @param latitude  纬度
     * @param longitude 经度
     */
    public final void searchPoi(String cityCode, double latitude, double longitude) {
        // No city code means no search, so the list stays as it is until a fix supplies one.
        if (null == cityCode) {
            return;
        }

        // Empty keyword and type with a city code; the page size of 20 matches the last-page check
        // in the callback.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(pageNum);
        PoiSearch search = new PoiSearch(SendPositionActivity.this, query);
        // Circular bound around the given point with a radius of 10 * 1000 = 10,000 m.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10 * 1000));
        //搜索结果监听
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                AppUtils2.logFooter("onPoiItemSearched===========" + poiItem.toString());

            }

            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // A null result only stops the refresh and load-more indicators and keeps the
                // current list.
                if (result == null) {
                    AppUtils2.logFooter("onPoiSearched===========" + i);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                AppUtils2.logFooter("onPoiSearched===========" + result.toString());
                List<PoiItem> items = result.getPois();
                // Page 1 replaces the data; later pages append only when items is non-null.
                if (pageNum == 1) {
                    adapter.getData().clear();
                    adapter.setData(items);

                } else if (null != items) {
                    adapter.addData(items);
                }

                // A short page marks the end, e.g. 13 items disables load-more and shows a toast,
                // while exactly 20 keeps it enabled; null items also re-enable it.
                if (null != items && items.size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }
        });
        //发送请求
        search.searchPOIAsyn();
    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back://back
                finish();
                break;
            case R.id.tv_top_right://send
                returnResult();
                break;
        }
    }

    /**
     * 获取高德地图缩略图
     */
    public final String buildStaticMapUrl(double lat, double lng) {
        // AMap's static map API takes "longitude,latitude", so lng comes first in both the centre
        // and the marker. The image is 408*240 at zoom 16 and scale 2, with a mid-size marker
        // labelled A.
        return "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=16&scale=2&size=408*240&" +
                "markers=mid,,A:"
                + lng + "," + lat + "&key=" + "YOUR_AMAP_WEB_KEY";
    }

    /**
     * 给返回的地图信息赋值
     */
    public final void returnResult() {
        // A selection counts as missing only when both coordinates are zero and the name is empty;
        // any other state is sent.
        if (latitude == 0 && longitude == 0 && TextUtils.isEmpty(poiName)) {
            showToast(getString(R.string.rc_location_temp_failed));
        } else {
            // The caller reads the extras thumb, lat, lng and poi after getting RESULT_OK.
            Intent intent = new Intent();
            String url = buildStaticMapUrl(latitude, longitude);
            intent.putExtra("thumb", url);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            intent.putExtra("poi", poiName); //街道信息+地点信息
            setResult(RESULT_OK, intent);

            finish();
        }
    }


    public final void initAdapter() {
        // Anonymous adapter bound to the choose-location row layout; getData holds the PoiItems
        // set by searchPoi.
        adapter = new ItemListAdapter<PoiItem>(R.layout.item_choose_location) {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                // Captured as final so the click handler below sends this row's POI.
                final PoiItem item = getData().get(i);
                PoiViewHolder holder = (PoiViewHolder) viewHolder;
                holder.nameView.setText(item.getTitle());
                // Distance is shown as a bare number followed by "m".
                holder.distanceView.setText(item.getDistance() + "m");
                holder.addressView.setText(item.getCityName() + item.getAdName() + item.getSnippet());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overwrites the shared selection with the tapped POI's point and title,
                        // then returns at once, so the POI rather than the device fix is sent.
                        latitude = item.getLatLonPoint().getLatitude();
                        longitude = item.getLatLonPoint().getLongitude();
                        poiName = item.getTitle();
                        returnResult();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
                // Rows are inflated with the application context from Baseapplicton, and the
                // holder type matches the cast in onBindViewHolder.
                return new PoiViewHolder(LayoutInflater.from(Baseapplicton.getContext()).inflate(getItemLayoutId(), parent, false));
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Looks up each row's views once when the holder is created, so onBindViewHolder only sets
     * their text.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView distanceView;
        public TextView nameView;
        public TextView addressView;

        public PoiViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_address_ico);
            distanceView = itemView.findViewById(R.id.tv_distance);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
        }
    }

}
