/*
 * Fills the route-annotated field of an App: inject casts its target to App, so the target must be
 * one, and sets mallApplication to whatever ARouter returns for the route /mall/application.
 */
package com.sysato.icebox.app;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.common.base.IApplication;

public class App$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    App substitute = (App)target;
    substitute.mallApplication = (IApplication)ARouter.getInstance().build("/mall/application").navigation();
  }
}
