/*
 * Copies the "title" and "web_url" intent extras into WebActivity's matching fields when ARouter
 * injects it; an absent extra leaves its field null. It also looks up ARouter's
 * SerializationService on each injection.
 */
package com.galnotix.xyapp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
  }
}
