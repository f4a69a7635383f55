/*
 * Two-column picker: provinces loaded by SpUtils under the key "xbapp_adress_loacal" fill the left
 * list, and the first province's cities fill the right list. Tapping a province refills the shared
 * city-name list in place and refreshes the right list. Tapping a city reports its name through
 * the getCitys listener. Every constructor runs initView, which creates the name list before
 * initAdapters fills it and adds the inflated layout last.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;
import unnamed.ProvinceAdapter;
import unnamed.SpUtils;

public class AdressListView extends LinearLayout {
    public Context context;

    public RecyclerView privinceRecycler, cityRecycler;
    public LinearLayout popLayout;
    public ProvinceAdapter privinceAdapter;
    public CityAdapter cityAdapter;
    public getCitys citysListener;
    public List<BaseBean> provinces;
    public List<String> cityNames;

    public AdressListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AdressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public AdressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflated without a parent, so the root's XML layout params are dropped; addView below
        // attaches it with this LinearLayout's default params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.adress_list_layout, null);
        privinceRecycler = rootView.findViewById(R.id.recycler_privnce_view);
        cityRecycler = rootView.findViewById(R.id.recycler_city_view);
        popLayout = rootView.findViewById(R.id.ll_adress_layout_pop);
        privinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Must exist before initAdapters runs, because it adds the first province's cities to this
        // list.
        cityNames = new ArrayList<>();
        initAdapters();
        addView(rootView);
    }


    public final void initAdapters() {
        // The loaded list must hold at least one province, since get(0) below throws on an empty
        // list.
        provinces = SpUtils.getBean("xbapp_adress_loacal").getList();
        cityNames.addAll(provinces.get(0).getReal());
        privinceAdapter = new ProvinceAdapter(provinces);
        privinceRecycler.setAdapter(privinceAdapter);
        cityAdapter = new CityAdapter(cityNames);
        cityRecycler.setAdapter(cityAdapter);
        privinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears and refills the same list object that was given to CityAdapter instead of
                // assigning a new one, then notifies so the right column redraws.
                cityNames.clear();
                cityNames.addAll(provinces.get(position).getReal());
                cityAdapter.notifyDataSetChanged();
            }
        });

        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener registered, a city tap does nothing.
                if (citysListener != null) {
                    citysListener.onCitySelected(cityNames.get(position));
                }
            }
        });
    }

    public void setGetCitys(getCitys listener) {
        this.citysListener = listener;
    }

    public void setGetPrivence(getPrivence listener){
    }

    public interface getCitys {
        void onCitySelected(String cityName);
    }


    public interface getPrivence {
    }

}
