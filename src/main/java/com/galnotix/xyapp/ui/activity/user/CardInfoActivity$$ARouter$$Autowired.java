/*
 * Holds the injector that fills CardInfoActivity's targetId and targetName fields from its
 * launching intent. inject fetches ARouter's SerializationService first, then copies the "targeId"
 * and "targeName" string extras into the activity.
 */
package com.galnotix.xyapp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CardInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardInfoActivity substitute = (CardInfoActivity)target;
    // Missing extras leave these fields null, and CardInfoActivity then compares a null targetId
    // against the logged-in id.
    substitute.targetId = substitute.getIntent().getStringExtra("targeId");
    substitute.targetName = substitute.getIntent().getStringExtra("targeName");
  }
}
