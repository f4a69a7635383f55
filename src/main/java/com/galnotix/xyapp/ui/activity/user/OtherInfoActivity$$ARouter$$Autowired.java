/*
 * Copies the "targeId" string extra from the launching intent into OtherInfoActivity's targetId,
 * after fetching the router's SerializationService; the target passed in must be that activity.
 */
package com.galnotix.xyapp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OtherInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherInfoActivity substitute = (OtherInfoActivity)target;
    substitute.targetId = substitute.getIntent().getStringExtra("targeId");
  }
}
