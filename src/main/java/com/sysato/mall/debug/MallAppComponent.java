package com.sysato.mall.debug;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.common.base.IApplication;
import com.sysato.common.bus.Router;
import com.sysato.common.di.component.AppComponent;
import com.sysato.icebox.component.AppComponentImpl;

import dagger.internal.Preconditions;

/**
 * MallComponent of the shop run on its own (MallModuleApp). The shop's bindings come from the
 * component that its MallApplication builds over the given AppComponent; the screens' injectors,
 * whose subcomponents hold the shop, account and login screens of the listed modules, are those
 * of the app graph built on that same component.
 */
public final class MallAppComponent implements MallComponent {
  private final com.sysato.mall.component.MallComponent mallComponent;

  private final AppComponentImpl screens;

  private MallAppComponent(Builder builder) {
    // The shop's own part of the app (/mall/application) builds its component and opens its
    // database, as App has it do.
    IApplication shop = (IApplication) ARouter.getInstance().build(Router.applicationPath).navigation();
    shop.setAppComponent(builder.appComponent);
    shop.initComponents();
    this.mallComponent = (com.sysato.mall.component.MallComponent) shop.getRepository();
    this.screens = (AppComponentImpl) AppComponentImpl.builder().setMallComponent(mallComponent).build();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject3(MallModuleApp mallModuleApp) {
    MallModuleApp_MembersInjector.create(
            mallComponent::getCommonService,
            screens::getDispatchingAndroidInjectorOfActivity,
            screens::getDispatchingAndroidInjectorOfService,
            mallComponent::getCoreCache)
        .injectMembers(mallModuleApp);
  }

  /**
   * appComponent is required; build fails without it.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MallComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MallAppComponent(this);
    }
  }
}
