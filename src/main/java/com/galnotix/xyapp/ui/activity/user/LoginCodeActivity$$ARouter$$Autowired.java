/*
 * When ARouter injects into a LoginCodeActivity, this sets its phone field from the 'phone' string
 * extra of the launching intent, after first fetching SerializationService into a field.
 */
package com.galnotix.xyapp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginCodeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginCodeActivity substitute = (LoginCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
