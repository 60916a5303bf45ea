/*
 * Fills PhoneMainActivity's store and message fields from the boolean intent extras of the same
 * names. A field keeps its current value when its extra is absent. It also looks up the
 * serialization service through ARouter.
 */
package com.sysato.icebox.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PhoneMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneMainActivity substitute = (PhoneMainActivity)target;
    substitute.store = substitute.getIntent().getBooleanExtra("store", substitute.store);
    substitute.message = substitute.getIntent().getBooleanExtra("message", substitute.message);
  }
}
