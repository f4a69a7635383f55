package com.galnotix.xyapp.ui.activity.dynamic;

import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;

import java.util.List;

import unnamed.CommentMsgView;
import unnamed.DynamicPresenter;

/**
 * Every CommentMsgView callback is empty, so no presenter result changes this screen.
 */
public class MyDdynamicActivity extends BaseMvpActivity<DynamicPresenter> implements CommentMsgView{
    @Override
    public void showBanners(BaseObjectBean<List<BaseArrayBean.BannerBean>> results) {

    }

    @Override
    public void showResult(BaseObjectBean<DynamicBean> results) {

    }

    @Override
    public void showComments(BaseObjectBean<List<DynamicBean>> results) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void hideLoading() {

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
