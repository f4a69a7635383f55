/*
 * Implements the comment view callbacks and the base activity's hooks with empty bodies, so any
 * presenter result it receives is dropped and initView sets nothing up.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

import unnamed.CommentMsgView;
import unnamed.DynamicPresenter;

public class MyDdynamicActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView{
    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> results) {

    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> results) {

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> results) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a layout resource id.
        return 0;
    }
}
