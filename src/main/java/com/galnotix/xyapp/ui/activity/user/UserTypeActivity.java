/*
 * Loads the types for one sex into a two-column grid and returns the one the user checks.
 * startForResult passes the sex as "sextag", and initView reads it with 1 as the default. The list
 * is requested at start, on pull-to-refresh and from the empty view's button. Each successful
 * non-empty reply refills typeList in place, and the grid's tap handler keeps the choice in the
 * items' check flags. The confirm button takes the first checked item from typeList and returns
 * its type name and small image in the launching intent with RESULT_OK.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.AccountPresenter;
import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;
import unnamed.LoginView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;

/**
 * 类型选择 (我的类型 / 喜欢的类型). 按 "sextag" 加载该性别的类型, 选一个后把
 * "user_type" (类型名) 和 "user_type_icon" (类型小图) 交回调用方.
 */
public class UserTypeActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    public List<BaseBean> typeList;
    public TypeAdapter adapter;
    public int sexTag = 1;

    /**
     * 调用方在 onActivityResult(requestCode, RESULT_OK, data) 里读 "user_type" / "user_type_icon".
     */
    public static void startForResult(Activity context, int sexTag, int requestCode) {
        // The extra key must match the one initView reads, or the default sex 1 is used.
        context.startActivityForResult(new Intent(context, UserTypeActivity.class).putExtra("sextag", sexTag), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("选择类型");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        sexTag = getIntent().getIntExtra("sextag", 1);
        presenter = new AccountPresenter();
        presenter.attachView(this);
        typeList = new ArrayList<>();
        adapter = new TypeAdapter(typeList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is offered, since the request has no page parameter and one reply
        // holds the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestTypeList();
            }
        });
        requestTypeList();
    }

    public final void requestTypeList() {
        // Only the sex and a fixed system number are sent. Unlike the gift requests, no user id,
        // sign or token is set.
        BaseModel params = new BaseModel();
        params.setSex(sexTag);
        params.setSysNum("5");
        presenter.userModel.getUserType(params)
                .compose(RxSchedulers.applySchedulers())
                .to(bindAutoDispose())
                .subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The indicator shown here is stopped by hideLoading on both error and
                        // completion.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(BaseObjectBean<List<BaseBean>> bean) {
                        onListResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserTypeActivity.this.onError(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listData) {
        // A null title view is taken to mean the views were cleared by unbind, so a late reply is
        // dropped.
        if (tvTopTitle == null)
            return;
        // The refresh animation stops before the status is checked, so it ends on every reply that
        // gets this far.
        refreshLayout.finishRefresh();
        if (listData.getStatus() == 200) {
            // An empty or null list with status 200 leaves the old items and the empty view
            // unchanged.
            if (listData.getData() != null && listData.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                typeList.clear();
                typeList.addAll(listData.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 status hides the grid and puts the server message in the empty view.
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(listData.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onError(String msg) {
        // Ends the refresh animation so a failed request does not leave it running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                requestTypeList();
                break;
            case R.id.tv_top_right:
                // With nothing checked, only a prompt appears. Otherwise the extras go into the
                // intent that started this activity, which still carries "sextag".
                BaseBean checked = getCheckedType();
                if (checked == null) {
                    showToast("请选择类型");
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("user_type", checked.getTypeStr());
                intent.putExtra("user_type_icon", checked.getXiaoImg());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Returns the first checked item in list order, or null if none is checked. After any tap in
     * the grid, only the tapped item is checked.
     */
    public final BaseBean getCheckedType() {
        for (BaseBean bean : typeList) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 类型列表: 单选, 点一项选中它并取消其它项.
     */
    public static class TypeAdapter extends BaseRecyclerAdapter<BaseBean> {

        public TypeAdapter(List<BaseBean> list) {
            super(list);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public View createItemView(ViewGroup parent) {
            return CityAdapter.createTextRow(parent);
        }

        @Override
        public void convert(ViewHolder holder, int position, final BaseBean bean) {
            // The cast requires the row from CityAdapter.createTextRow to be a TextView.
            TextView textView = (TextView) holder.itemView;
            setText(textView, bean.getTypeStr());
            // Text and background colors follow the check flag, so a redraw shows the current
            // choice.
            textView.setTextColor(bean.isCheck() ? Color.WHITE : Color.parseColor("#333333"));
            textView.setBackgroundColor(bean.isCheck() ? Color.parseColor("#E22B60") : Color.parseColor("#F5F5F5"));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every item's flag is rewritten, which clears the previous pick. The test is
                    // by reference, so only the tapped object is checked even if another item has
                    // equal fields. All cells are redrawn because the old pick may be anywhere.
                    for (BaseBean item : getData()) {
                        item.setCheck(item == bean);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
