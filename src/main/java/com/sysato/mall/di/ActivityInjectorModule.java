/*
 * Registers an Android injector for each of twenty mall activities. For every abstract method,
 * @ContributesAndroidInjector generates a subcomponent for the returned activity type and a map
 * entry from that activity class to the subcomponent's factory, which dagger.android's dispatching
 * injector reads by the activity's class. The modules argument chooses the bindings each
 * subcomponent adds on top of its parent. The @Module annotation also makes ActivityInjector a
 * child subcomponent of any component that installs this module.
 */
package com.sysato.mall.di;

import com.sysato.common.di.component.ActivityInjector;
import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.AddressEditActivity;
import com.sysato.mall.ui.activity.InviteOtherActivity;
import com.sysato.mall.ui.activity.MallLauncherActivity;
import com.sysato.mall.ui.activity.MallMerchantOrderActivity;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.MallSearchProductActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.MyOrderActivity;
import com.sysato.mall.ui.activity.OrderDetailsActivity;
import com.sysato.mall.ui.activity.ProductDetailsActivity;
import com.sysato.mall.ui.activity.RedeemCouponActivity;
import com.sysato.mall.ui.activity.RefundDetailsActivity;
import com.sysato.mall.ui.activity.RequestRefundActivity;
import com.sysato.mall.ui.activity.SettlementActivity;
import com.sysato.mall.ui.activity.ShippingAddressManageActivity;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
import com.sysato.mall.ui.activity.SwitchAddressMapActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 商城的Activity注入器模块
 */
@Module(subcomponents = ActivityInjector.class)
public abstract class ActivityInjectorModule {

  /**
   * Ten of the twenty activities, this one first, get ActivityScopeModule as their single module,
   * so they share one set of per-activity bindings; anything else they inject must come from an
   * ancestor component.
   */
  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract AddressEditActivity addressEditActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract MallLauncherActivity mallLauncherActivityInjector();

  @ContributesAndroidInjector(modules = ShoppingCartServicesModule.class)
  abstract ShoppingCartActivity shoppingCartActivityInjector();

  /**
   * MallProductTypeActivityModule installs PlaceholderModuleTwo too; keep the two module lists in
   * step when either changes.
   */
  @ContributesAndroidInjector(modules = PlaceholderModuleTwo.class)
  abstract MallProductTypeActivity mallProductTypeActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract ShippingAddressManageActivity shippingAddressManageActivityInjector();

  @ContributesAndroidInjector(modules = ProductInfoServicesModule.class)
  abstract MallProductInfoActivity mallProductInfoActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract SwitchAddressMapActivity switchAddressMapActivityInjector();

  /**
   * SettlementServicesModule, like every other ServicesModule paired with an activity here, is
   * empty, so the per-screen module choice only matters once one of them gains a binding.
   */
  @ContributesAndroidInjector(modules = SettlementServicesModule.class)
  abstract SettlementActivity settlementActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract MyOrderActivity myOrderActivityInjector();

  @ContributesAndroidInjector(modules = ProductDetailsServicesModule.class)
  abstract ProductDetailsActivity productDetailsActivityInjector();

  @ContributesAndroidInjector(modules = PushProductServicesModule.class)
  abstract MallPushProductActivity mallPushProductActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract MyCollectionActivity myCollectionActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract MyCouponActivity myCouponActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract RedeemCouponActivity redeemCouponActivityInjector();

  @ContributesAndroidInjector(modules = OrderDetailsServicesModule.class)
  abstract OrderDetailsActivity orderDetailsActivityInjector();

  @ContributesAndroidInjector(modules = SearchProductServicesModule.class)
  abstract MallSearchProductActivity mallSearchProductActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract RequestRefundActivity requestRefundActivityInjector();

  @ContributesAndroidInjector(modules = RefundDetailsServicesModule.class)
  abstract RefundDetailsActivity refundDetailsActivityInjector();

  /**
   * PlaceholderModuleThree gives the merchant order screen a graph apart from the
   * ActivityScopeModule group.
   */
  @ContributesAndroidInjector(modules = PlaceholderModuleThree.class)
  abstract MallMerchantOrderActivity mallMerchantOrderActivityInjector();

  @ContributesAndroidInjector(modules = ActivityScopeModule.class)
  abstract InviteOtherActivity inviteOtherActivityInjector();
}
