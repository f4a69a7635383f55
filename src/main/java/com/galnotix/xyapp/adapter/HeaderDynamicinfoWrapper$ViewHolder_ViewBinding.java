/*
 * Binds the comment-row holder of HeaderDynamicinfoWrapper by finding its thirteen views inside
 * the row view and assigning each one to the matching public field of the holder. ButterKnife.bind
 * in the holder's constructor leads here by ButterKnife's naming convention. Each lookup also
 * passes a text that names the field it fills.
 */
package com.galnotix.xyapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewFinder;

public class HeaderDynamicinfoWrapper$ViewHolder_ViewBinding implements Unbinder {

  public HeaderDynamicinfoWrapper$ViewHolder_ViewBinding(HeaderDynamicinfoWrapper.ViewHolder target,
      View source) {
    target.civHeader = ViewFinder.findViewAsType(source, R.id.iv_header, "field 'civHeader'", GlideImageView.class);
    target.ivCommentImage = ViewFinder.findViewAsType(source, R.id.iv_comment_image, "field 'ivCommentImage'", ImageView.class);
    target.tvName = ViewFinder.findViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvAge = ViewFinder.findViewAsType(source, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = ViewFinder.findViewAsType(source, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
    target.ivDiancaiIcon = ViewFinder.findViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.ivDianzanIcon = ViewFinder.findViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
    target.tvDiancaiNum = ViewFinder.findViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.tvDianzanNum = ViewFinder.findViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.tvAddTime = ViewFinder.findViewAsType(source, R.id.tv_time, "field 'tvAddTime'", TextView.class);
    target.tvHuifu = ViewFinder.findViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.tvDelete = ViewFinder.findViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvContent = ViewFinder.findViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  /**
   * Leaves every assigned field as it is; nothing is cleared or released here.
   */
  @Override
  public void unbind() {
    
  }
}
