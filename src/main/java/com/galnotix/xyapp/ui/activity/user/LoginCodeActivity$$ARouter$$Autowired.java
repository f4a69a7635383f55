package com.galnotix.xyapp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHelper;

/**
 * Injector for LoginCodeActivity. target must be that class or the cast throws ClassCastException.
 */
public class LoginCodeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every inject, though only a plain string extra is read here.
    serializationService = RouterHelper.getInstance().getService(SerializationService.class);
    LoginCodeActivity substitute = (LoginCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
