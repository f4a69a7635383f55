/*
 * Shows a two-column grid of selectable skill entries fetched through an AccountPresenter, and
 * returns the checked ones to the caller as an activity result. Callers launch it with
 * startForResult, passing a tag that initView reads and every request sends as the sex parameter.
 * initView wires the adapter to the shared skillList and issues the first request. The LoginView
 * callbacks onListResult and onError then fill the list or show the no-data panel. The confirm
 * button checks the selection held in each bean's check flag before finishing.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SkillAdapter;

public class JinengActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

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
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;
    /**
     * The adapter holds this same list instance, so clearing and refilling it in place, then
     * calling notifyDataSetChanged, is what updates the grid.
     */
    public List<BaseBean> skillList;
    public SkillAdapter adapter;
    /**
     * Holds the "sextag" extra (default 1) and is sent as the sex filter on every request; nothing
     * changes it after initView.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("交友技能");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        pageNum = getIntent().getIntExtra("sextag", 1);
        presenter = new AccountPresenter();
        presenter.attachView(this);
        llCallPhone.setVisibility(View.VISIBLE);
        skillList = new ArrayList<>();
        adapter = new SkillAdapter(skillList);
        adapter.setData(skillList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads the whole list, while load-more fetches nothing and only ends
        // its spinner, so the list is never paged.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(JinengActivity.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        requestSkillList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The caller reads the selection from the result intent's "jineng_data" extra when its
     * activity result for requestCode arrives.
     */
    public static void startForResult(Activity context, int sexTag, int requestCode) {
        context.startActivityForResult(new Intent(context, JinengActivity.class).putExtra("sextag", sexTag), requestCode);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listData) {
        // Returns without touching any view when the bound title view is null.
        if (tvTopTitle == null)
            return;
        // Both spinners are stopped because this result may answer the first load, a
        // pull-to-refresh or a retry.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // With status 200 but a null or empty list nothing changes, so the earlier items and panel
        // stay as they were. Any other status shows the server message in the no-data panel.
        if (listData.getStatus() == 200) {
            if (listData.getData() != null && listData.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Replacing rather than appending means a refresh discards the previous items
                // together with their check flags.
                skillList.clear();
                skillList.addAll(listData.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(listData.getMsg());
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> stringData) {

    }

    @Override
    public void onError(String s) {
        // Same null guard as in onListResult, before the spinners and views are touched.
        if (tvTopTitle == null)
            return;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText(s);
        refreshLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                requestSkillList();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                //确认提交
                if (TextUtils.isEmpty(getCheckedTypes())) {
                    showToast("请选择技能");
                    return;
                }
                // One to three checked items pass. Four or more show a toast and keep the screen
                // open.
                if (getCheckedCount() > 3) {
                    showToast("最多选择三个哦");
                    return;
                }
                // Reuses the launching intent, so the result still carries the "sextag" extra
                // alongside the selection.
                Intent intent = getIntent();
                intent.putExtra("jineng_data", getCheckedTypes());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_call_phone:
                AppUtils2.showServiceDialog(JinengActivity.this);
                break;
        }
    }

    public static void reloadData(JinengActivity context) {
        context.requestSkillList();
    }

    /**
     * Builds a new request each time from the stored tag and a fixed sysNum of "5".
     */
    public final void requestSkillList() {
        BaseModel params = new BaseModel();
        params.setSex(pageNum);
        params.setSysNum("5");
        presenter.getUserSkills(params);
    }

    /**
     * Joins each checked bean's typeStr with a leading "#", in list order. For example, checked
     * items "A" and "C" give "#A#C", and none checked gives "".
     */
    public final String getCheckedTypes() {
        String txt = "";
        for (BaseBean bean : skillList) {
            if (bean.isCheck()) {
                txt += "#" + bean.getTypeStr();
            }
        }
        return txt;
    }

    /**
     * Counts the beans whose check flag is set. The confirm handler allows at most three.
     */
    public final int getCheckedCount() {
        int count = 0;
        for (BaseBean bean : skillList) {
            if (bean.isCheck()) {
                count++;
            }
        }
        return count;
    }
}
