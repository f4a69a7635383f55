/*
 * Lets the user pick a nearby place from a paged list of map points of interest. It asks for one
 * location fix, then searches within 10 km of that point in the located city, and tapping a row
 * returns the encoded PoiItem as the activity result. The refresh listener, the load-more
 * listener, the text watcher and the handler all read the shared cityCode, latitude, longitude and
 * pageNum fields. Each one sets pageNum before calling searchPoi. The no-position button instead
 * returns RESULT_OK with no data.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.LocationInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.MapNavigator;
import unnamed.ItemListAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ValidateUtils;
import unnamed.AppUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.PoiItemParcelizer;

/**
 * 选择地理位置
 */
public class SelecteLocationActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_no_display_position)
    public TextView tvNoDisplayPosition;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the city code of the located position once a fix arrives; searchPoi returns early only
     * when this is null.
     */
    public String cityCode = "";
    /**
     * One-based page of the current query. Refresh and text edits reset it to 1, load-more
     * increments it, and each search response is checked against it.
     */
    public int pageNum = 1;

    /**
     * The caller receives the chosen place in onActivityResult under request code 101.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelecteLocationActivity.class), 101);
    }

    /**
     * Caches the icon, distance, name and address views of one item_choose_location row, so
     * binding does no view lookups.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView distance;
        public TextView name;
        public TextView address;

        public PoiViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_address_ico);
            this.distance = (TextView) itemView.findViewById(R.id.tv_distance);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Built in initView; its data is replaced when page 1 arrives and appended to for later pages.
     */
    public ItemListAdapter<PoiItem> poiAdapter;

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("地址选择");
        // The dialog is dismissed in the location callback, and only when the views are still
        // bound.
        AppUtils2.showLoadingDialogWithMessage(SelecteLocationActivity.this, "定位数据获取中...");
        MapNavigator.getInstance().requestSingleLocation(1, new MapNavigator.LocationCallback() {
            @Override
            public void onLocated(LocationInfo locationInfo) {
                // A null bound view is taken to mean the screen's views are gone, so the callback
                // returns before dismissing the dialog or touching state.
                if (tvNoDisplayPosition == null) {
                    return;
                }
                AppUtils2.dismissProgressDialog();
                // On a null fix no watcher is attached and no search is sent, so the list stays
                // empty until a manual refresh.
                if (locationInfo != null) {
                    cityCode = locationInfo.getCityCode();
                    latitude = locationInfo.getLatitude();
                    longitude = locationInfo.getLongitude();
                    // The watcher keeps these coordinates as doubles from this moment, while
                    // refresh, load-more and the handler reparse the latitude and longitude
                    // strings on every search.
                    bindSearchWatcher(locationInfo.getCityCode(), Double.valueOf(locationInfo.getLatitude()), Double.valueOf(locationInfo.getLongitude()));
                    AppUtils2.logFooter("locationInfo===" + locationInfo.getAddress());
                    // Starts the first search through searchHandler; the handler ignores the
                    // message code.
                    searchHandler.sendEmptyMessage(1);
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                searchPoi(getSearchText(), cityCode, ValidateUtils.parseCoordinate(latitude), ValidateUtils.parseCoordinate(longitude));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A response whose requested page no longer matches pageNum when it arrives is
                // discarded.
                pageNum++;
                searchPoi(getSearchText(), cityCode, ValidateUtils.parseCoordinate(latitude), ValidateUtils.parseCoordinate(longitude));
            }
        });

        poiAdapter = new ItemListAdapter<PoiItem>(R.layout.item_choose_location) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PoiItem poiItem = getData().get(position);
                PoiViewHolder poiViewHolder = (PoiViewHolder) holder;
                poiViewHolder.name.setText(poiItem.getTitle());
                // The distance is shown in metres, for example 350 becomes "350m".
                poiViewHolder.distance.setText(poiItem.getDistance() + "m");
                poiViewHolder.address.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                poiViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The caller must decode the "poiItem" extra with PoiItemParcelizer to get
                        // the PoiItem back.
                        intent.putExtra("poiItem", PoiItemParcelizer.encode(poiItem));
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(Baseapplicton.getContext()).inflate(getItemLayoutId(), parent, false);
                return new PoiViewHolder(mView);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(SelecteLocationActivity.this));
        recyclerView.setAdapter(poiAdapter);
    }

    /**
     * @param locationSearchCode 定位结果关键字
     * @param latC               地址所在纬度
     * @param lonC               地址所在经度
     */
    public final void searchPoi(String locationSearchCode, String cityCode, double latC, double lonC) {
        if (cityCode == null) {
            return;
        }
        // 检索参数为城市和详细地址搜索
        PoiSearch.Query query = new PoiSearch.Query(locationSearchCode, "", cityCode);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查询页码
        // Snapshot of the page this request asked for. For example, while page 2 is loading a
        // keystroke sets pageNum to 1, so the late page-2 response sees 2 != 1 and is dropped.
        final int requestPage = pageNum;
        PoiSearch poiSearch = new PoiSearch(SelecteLocationActivity.this, query);
        // 设置周边搜索
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latC, lonC), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                AppUtils2.logFooter("onPoiItemSearched===========" + poiItem.toString());
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (requestPage != pageNum) {
                    return;
                }
                // A null result only stops both spinners and leaves the current list as it is.
                if (poiResult == null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                AppUtils2.logFooter("onPoiSearched===========" + poiResult.toString());
                List<PoiItem> list = poiResult.getPois();
                // On page 1 the old rows are cleared before the new list is set; later pages are
                // appended only when they are non-null.
                if (pageNum == 1) {
                    poiAdapter.getData().clear();
                    poiAdapter.setData(list);
                } else {
                    if (list != null) {
                        poiAdapter.addData(list);
                    }
                }
                // A page with fewer than 20 items, the page size set above, is taken as the last
                // one: 13 items on page 3 means no page 4. A null list falls to the else branch
                // and re-enables load-more.
                if (list != null && list.size() < 20) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // One full redraw covers both the replace and the append paths.
                poiAdapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    public final String getSearchText() {
        // Gives the current field text, or "" when it is empty.
        String name = TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString();
        return name;
    }

    @SuppressLint("CheckResult")
    public final void bindSearchWatcher(String cityCode, double latC, double lonC) {
        // Each call adds another listener and keeps any earlier ones.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search from page 1 straight away, with no delay between
                // keystrokes.
                pageNum = 1;
                String locationSearchCode = TextUtils.isEmpty(getSearchText()) ? "" : getSearchText();
                searchPoi(locationSearchCode, cityCode, latC, lonC);
            }
        });
    }

    /**
     * 定位获取的纬度、经度
     */
    public String latitude;
    public String longitude;
    @SuppressLint("HandlerLeak")
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String locationSearchCode = getSearchText();
            // Uses the latest typed text and the coordinates stored from the location fix.
            searchPoi(locationSearchCode, cityCode, ValidateUtils.parseCoordinate(latitude), ValidateUtils.parseCoordinate(longitude));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to the inflated layout; they are null
        // before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selecte_adress;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_no_display_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_no_display_position:
                // The caller gets RESULT_OK with null data, unlike a row tap, which carries the
                // poiItem extra.
                setResult(Activity.RESULT_OK, null);
                finish();
                break;
        }
    }
}
