package com.sysato.icebox.component;

import com.sysato.common.base.BaseApplication_MembersInjector;
import com.sysato.common.di.module.AboutUsModule;
import com.sysato.common.di.module.AccountSecurityModule;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.BindMobileModule;
import com.sysato.common.di.module.BindPwdActivityModule;
import com.sysato.common.di.module.ChangePwdActivityModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.ChooseLoginActivityModule;
import com.sysato.common.di.module.CommonRetrievePasswordFragmentModule;
import com.sysato.common.di.module.DirectLoginActivityModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.InvitationCodeModule;
import com.sysato.common.di.module.PersonalInfoActivityModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RenameNicknameActivityModule;
import com.sysato.common.di.module.SwitchUrlActivityModule;
import com.sysato.common.di.module.WebActivityModule;
import com.sysato.icebox.app.App;
import com.sysato.icebox.app.AppMembersInjector;
import com.sysato.icebox.core.bridge.CoreBridge;
import com.sysato.icebox.core.http.HttpService;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.DefaultApiService;
import com.sysato.icebox.di.module.ApiServiceFactory;
import com.sysato.icebox.di.fragment.AppRepositoryFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideCacheStoreFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideCoreBridgeFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideCoreFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideDataServiceFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideHttpServiceFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideRuleEngineFactory;
import com.sysato.icebox.di.module.DefaultApiServiceFactory;
import com.sysato.icebox.di.module.DownloadServiceModule;
import com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule;
import com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule;
import com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodTypeOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.IceboxSettingsActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InventoryManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule;
import com.sysato.icebox.di.fragment.LoginActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule;
import com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.module.RefreshServiceModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.module.RemindServiceModule;
import com.sysato.icebox.di.module.RetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.SearchClassifyActivityInjectorModule;
import com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule;
import com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule;
import com.sysato.icebox.di.fragment.SplashActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.repository.AppRepository;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.AddressEditActivityModule;
import com.sysato.mall.di.ChooseCouponsFragmentModule;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule;
import com.sysato.mall.di.CouponsDetailsFragmentModule;
import com.sysato.mall.di.DeliveryNotesFragmentModule;
import com.sysato.mall.di.InviteOtherActivityModule;
import com.sysato.mall.di.MallCommonProductFragmentModule;
import com.sysato.mall.di.MallLauncherActivityModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallMerchantOrderActivityModule;
import com.sysato.mall.di.MallProductInfoActivityModule;
import com.sysato.mall.di.MallProductTypeActivityModule;
import com.sysato.mall.di.MallPushProductActivityModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallSearchProductActivityModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyCollectionActivityModule;
import com.sysato.mall.di.MyCouponActivityModule;
import com.sysato.mall.di.MyOrderActivityModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.OrderDetailsActivityModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.ProductDetailsActivityModule;
import com.sysato.mall.di.RedeemCouponActivityModule;
import com.sysato.mall.di.RefundDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.RequestRefundActivityModule;
import com.sysato.mall.di.SettlementActivityModule;
import com.sysato.mall.di.ShippingAddressManageActivityModule;
import com.sysato.mall.di.ShoppingCartActivityModule;
import com.sysato.mall.di.SwitchAddressMapActivityModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Component implementation that wires the subcomponent builders and the scoped core providers of the app.
public final class AppComponentImpl implements AppComponent {

  /**
   * Unscoped builder provider, assigned in initialize. Each get() returns a new builder rather
   * than a shared one.
   */
  private Provider<SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder>
      switchAddressMapActivityBuilderProvider;

  private Provider<SettlementActivityModule.SettlementActivitySubcomponent.Builder>
      settlementActivityBuilderProvider;

  private Provider<MyOrderActivityModule.MyOrderActivitySubcomponent.Builder>
      myOrderActivityBuilderProvider;

  private Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder>
      productDetailsActivityBuilderProvider;

  private Provider<MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder>
      mallPushProductActivityBuilderProvider;

  private Provider<MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder>
      myCollectionActivityBuilderProvider;

  private Provider<MyCouponActivityModule.MyCouponActivitySubcomponent.Builder>
      myCouponActivityBuilderProvider;

  private Provider<RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder>
      redeemCouponActivityBuilderProvider;

  private Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder>
      orderDetailsActivityBuilderProvider;

  private Provider<MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder>
      mallSearchProductActivityBuilderProvider;

  private Provider<RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder>
      requestRefundActivityBuilderProvider;

  private Provider<RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder>
      refundDetailsActivityBuilderProvider;

  private Provider<MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder>
      mallMerchantOrderActivityBuilderProvider;

  /**
   * Despite the Injector suffix, this holds a subcomponent builder provider, just like the fields
   * named ...BuilderProvider.
   */
  private Provider<InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder>
      inviteOtherActivityInjector;

  private Provider<ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder>
      chooseLoginActivityInjector;

  private Provider<DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder>
      directLoginActivityBuilderProvider;

  private Provider<PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder>
      personalInfoActivityBuilderProvider;

  private Provider<BindMobileModule.BindMobileSubcomponent.Builder>
      bindMobileBuilderProvider;

  private Provider<AccountSecurityModule.AccountSecuritySubcomponent.Builder>
      accountAndSecurityActivityInjector;

  private Provider<RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder>
      renameNicknameActivityBuilderProvider;

  private Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder>
      changePwdActivityInjector;

  private Provider<WebActivityModule.WebActivitySubcomponent.Builder>
      webActivityBuilderProvider;

  private Provider<BindPwdActivityModule.BindPwdActivitySubcomponent.Builder>
      bindPwdActivityInjector;

  private Provider<AboutUsModule.AboutUsSubcomponent.Builder>
      aboutUsActivityInjector;

  private Provider<InvitationCodeModule.InvitationCodeSubcomponent.Builder>
      bindInvitationCodeActivityInjector;

  private Provider<SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder>
      switchUrlActivityBuilderProvider;

  /**
   * Source of the common service in injectApp. It is copied from the module at the very start of
   * initialize.
   */
  private MallComponent mallComponent;

  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder>
      phoneInventoryMainFragmentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>
      personalCenterFragmentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder>
      phoneUserProfileFragmentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder>
      mallMainFragmentBuilderProvider;

  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder>
      mallCommonProductFragmentBuilderProvider;

  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder>
      mallTypeContainerFragmentBuilderProvider;

  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder>
      chooseDeliverTimeFragmentBuilderProvider;

  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder>
      chooseCouponsFragmentBuilderProvider;

  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder>
      deliveryNotesFragmentBuilderProvider;

  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder>
      myOrderListFragmentBuilderProvider;

  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder>
      couponsDetailsFragmentBuilderProvider;

  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder>
      mallPushProductFragmentBuilderProvider;

  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder>
      refundReasonFragmentBuilderProvider;

  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder>
      phoneShoppingCartFragmentBuilderProvider;

  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>
      directUserLoginFragmentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentBuilderProvider;

  private Provider<CommonRetrievePasswordFragmentModule.CommonRetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>
      changePwdFragmentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentBuilderProvider;

  /**
   * Wraps the mall component. dataRepositoryProvider is built on top of it.
   */
  private ApplicationContextProvider contextProvider;

  /**
   * Memoized, so every consumer on this component receives the same repository.
   */
  private Provider<AppRepository> dataRepositoryProvider;

  private Provider<DownloadServiceModule.DownloadServiceSubcomponent.Builder>
      downloadServiceBuilderProvider;

  private Provider<RefreshServiceModule.RefreshServiceSubcomponent.Builder>
      refreshServiceBuilderProvider;

  private Provider<RemindServiceModule.RemindServiceSubcomponent.Builder>
      remindServiceBuilderProvider;

  /**
   * Feeds ApiServiceFactory, so it must be assigned before httpClientProvider.
   */
  private ApiRetrofitProvider requestFactory;

  /**
   * Memoized ApiService; one instance per component.
   */
  private Provider<ApiService> httpClientProvider;

  /**
   * Feeds DefaultApiServiceFactory, so it must be assigned before defaultApiServiceProvider.
   */
  private DefaultRetrofitProvider coreHttpBuilderProvider;

  /**
   * Memoized DefaultApiService; one instance per component.
   */
  private Provider<DefaultApiService> defaultApiServiceProvider;

  /**
   * Memoized HttpService built from the two api service providers above.
   */
  private Provider<HttpService> coreHttpProvider;

  /**
   * Memoized CoreBridge, shared by the cache store and the core.
   */
  private Provider<CoreBridge> coreBridgeProvider;

  /**
   * Wraps the mall component. It is passed to the cache store factory and must be set before it.
   */
  private CoreServiceProvider appState;

  /**
   * Wraps the mall component. It is passed to the data service factory and must be set before it.
   */
  private ContextProvider contextFactory;

  // Sets up the subcomponent builder providers and the scoped core providers.
  private void initialize(final AppModule builder) {
    // The field copy is what injectApp reads for the common service. The wrapper providers further
    // down take builder.mallComponent directly instead. A null mall component therefore passes
    // through initialize without error and only fails when injectApp calls getCommonService.
    this.mallComponent = builder.mallComponent;
    // Unscoped: each get() builds a new subcomponent builder, so state set on one builder never
    // carries into another activity's injection. newBuilder only exists for get() to call, and the
    // providers below follow the same pattern.
    this.activitySubcomponentBuilderProvider = new Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder>() {
      public MainActivityInjectorModule.MainActivitySubcomponent.Builder newBuilder() {
        return new MainActivitySubcomponentBuilder();
      }
      @Override
      public MainActivityInjectorModule.MainActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inventoryManagementActivityBuilderProvider = new Provider<InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder>() {
      public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder newBuilder() {
        return new InventoryManagementActivitySubcomponentBuilder();
      }
      @Override
      public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.foodTypeOptionActivityInjector = new Provider<FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder>() {
      public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder newBuilder() {
        return new FoodTypeOptionActivitySubcomponentBuilder();
      }
      @Override
      public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.foodSpecificOptionActivityInjector = new Provider<FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder>() {
      public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder newBuilder() {
        return new FoodSpecificOptionActivitySubcomponentBuilder();
      }
      @Override
      public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shoppingListActivityBuilderProvider = new Provider<ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder>() {
      public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder newBuilder() {
        return new ShoppingListActivitySubcomponentBuilder();
      }
      @Override
      public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.iceboxSettingsActivityBuilderProvider = new Provider<IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder>() {
      public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder newBuilder() {
        return new IceboxSettingsActivitySubcomponentBuilder();
      }
      @Override
      public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.loginActivityBuilderProvider = new Provider<LoginActivityInjectorModule.LoginActivitySubcomponent.Builder>() {
      public LoginActivityInjectorModule.LoginActivitySubcomponent.Builder newBuilder() {
        return new LoginActivitySubcomponentBuilder();
      }
      @Override
      public LoginActivityInjectorModule.LoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.splashActivityBuilderProvider = new Provider<SplashActivityInjectorModule.SplashActivitySubcomponent.Builder>() {
      public SplashActivityInjectorModule.SplashActivitySubcomponent.Builder newBuilder() {
        return new SplashSubcomponentBuilder();
      }
      @Override
      public SplashActivityInjectorModule.SplashActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.groupManagementActivityInjector = new Provider<GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder>() {
      public GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder newBuilder() {
        return new GroupManagementSubcomponentBuilder();
      }
      @Override
      public GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inviteMemberActivityBuilderProvider = new Provider<InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder>() {
      public InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder newBuilder() {
        return new InviteMemberSubcomponentBuilder();
      }
      @Override
      public InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.guidePageActivityBuilderProvider = new Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder>() {
      public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder newBuilder() {
        return new GuidePageSubcomponentBuilder();
      }
      @Override
      public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.searchClassifyActivityBuilderProvider = new Provider<SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder>() {
      public SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder newBuilder() {
        return new SearchClassifyActivitySubcomponentBuilder();
      }
      @Override
      public SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.messageManagementActivityBuilderProvider = new Provider<MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder>() {
      public MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder newBuilder() {
        return new MessageManagementActivitySubcomponentBuilder();
      }
      @Override
      public MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.messageDetailActivityBuilderProvider = new Provider<MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder>() {
      public MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder newBuilder() {
        return new MessageDetailActivitySubcomponentBuilder();
      }
      @Override
      public MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneMainActivityBuilderProvider = new Provider<PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder>() {
      public PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder newBuilder() {
        return new PhoneMainActivitySubcomponentBuilder();
      }
      @Override
      public PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.skinManageActivityBuilderProvider = new Provider<SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder>() {
      public SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder newBuilder() {
        return new SkinManageActivitySubcomponentBuilder();
      }
      @Override
      public SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.fontSizeConfigActivityInjector = new Provider<FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder>() {
      public FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder newBuilder() {
        return new FontSizeConfigActivitySubcomponentBuilder();
      }
      @Override
      public FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.feedbackActivityInjector = new Provider<FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder>() {
      public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder newBuilder() {
        return new FeedbackActivitySubcomponentBuilder();
      }
      @Override
      public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.feedbackSceneActivityBuilderProvider = new Provider<FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder>() {
      public FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder newBuilder() {
        return new FeedbackSceneActivitySubcomponentBuilder();
      }
      @Override
      public FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.addressEditActivityInjector = new Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.Builder>() {
      public AddressEditActivityModule.AddressEditActivitySubcomponent.Builder newBuilder() {
        return new AddressEditActivitySubcomponentBuilder();
      }
      @Override
      public AddressEditActivityModule.AddressEditActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallLauncherActivityBuilderProvider = new Provider<MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder>() {
      public MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder newBuilder() {
        return new MallLauncherActivitySubcomponentBuilder();
      }
      @Override
      public MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shoppingCartActivityBuilderProvider = new Provider<ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder>() {
      public ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder newBuilder() {
        return new ShoppingCartActivitySubcomponentBuilder();
      }
      @Override
      public ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallProductTypeActivityBuilderProvider = new Provider<MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder>() {
      public MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder newBuilder() {
        return new MallProductTypeActivitySubcomponentBuilder();
      }
      @Override
      public MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shippingAddressManageActivityBuilderProvider = new Provider<ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder>() {
      public ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder newBuilder() {
        return new ShippingAddressManageActivitySubcomponentBuilder();
      }
      @Override
      public ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallProductInfoActivityBuilderProvider = new Provider<MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder>() {
      public MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder newBuilder() {
        return new MallProductInfoActivitySubcomponentBuilder();
      }
      @Override
      public MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.switchAddressMapActivityBuilderProvider = new Provider<SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder>() {
      public SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder newBuilder() {
        return new SwitchAddressMapActivitySubcomponentBuilder();
      }
      @Override
      public SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.settlementActivityBuilderProvider = new Provider<SettlementActivityModule.SettlementActivitySubcomponent.Builder>() {
      public SettlementActivityModule.SettlementActivitySubcomponent.Builder newBuilder() {
        return new SettlementActivitySubcomponentBuilder();
      }
      @Override
      public SettlementActivityModule.SettlementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myOrderActivityBuilderProvider = new Provider<MyOrderActivityModule.MyOrderActivitySubcomponent.Builder>() {
      public MyOrderActivityModule.MyOrderActivitySubcomponent.Builder newBuilder() {
        return new MyOrderActivitySubcomponentBuilder();
      }
      @Override
      public MyOrderActivityModule.MyOrderActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.productDetailsActivityBuilderProvider = new Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder>() {
      public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder newBuilder() {
        return new ProductDetailsActivitySubcomponentBuilder();
      }
      @Override
      public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallPushProductActivityBuilderProvider = new Provider<MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder>() {
      public MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder newBuilder() {
        return new MallPushProductActivitySubcomponentBuilder();
      }
      @Override
      public MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myCollectionActivityBuilderProvider = new Provider<MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder>() {
      public MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder newBuilder() {
        return new MyCollectionActivitySubcomponentBuilder();
      }
      @Override
      public MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myCouponActivityBuilderProvider = new Provider<MyCouponActivityModule.MyCouponActivitySubcomponent.Builder>() {
      public MyCouponActivityModule.MyCouponActivitySubcomponent.Builder newBuilder() {
        return new MyCouponActivitySubcomponentBuilder();
      }
      @Override
      public MyCouponActivityModule.MyCouponActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.redeemCouponActivityBuilderProvider = new Provider<RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder>() {
      public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder newBuilder() {
        return new RedeemCouponActivitySubcomponentBuilder();
      }
      @Override
      public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.orderDetailsActivityBuilderProvider = new Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder>() {
      public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder newBuilder() {
        return new OrderDetailsActivitySubcomponentBuilder();
      }
      @Override
      public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallSearchProductActivityBuilderProvider = new Provider<MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder>() {
      public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder newBuilder() {
        return new MallSearchProductActivitySubcomponentBuilder();
      }
      @Override
      public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.requestRefundActivityBuilderProvider = new Provider<RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder>() {
      public RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder newBuilder() {
        return new RequestRefundActivitySubcomponentBuilder();
      }
      @Override
      public RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refundDetailsActivityBuilderProvider = new Provider<RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder>() {
      public RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder newBuilder() {
        return new RefundDetailsActivitySubcomponentBuilder();
      }
      @Override
      public RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallMerchantOrderActivityBuilderProvider = new Provider<MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder>() {
      public MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder newBuilder() {
        return new MallMerchantOrderActivitySubcomponentBuilder();
      }
      @Override
      public MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inviteOtherActivityInjector = new Provider<InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder>() {
      public InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder newBuilder() {
        return new InviteOtherActivitySubcomponentBuilder();
      }
      @Override
      public InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseLoginActivityInjector = new Provider<ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder>() {
      public ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder newBuilder() {
        return new ChooseLoginActivitySubcomponentBuilder();
      }
      @Override
      public ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.directLoginActivityBuilderProvider = new Provider<DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder>() {
      public DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder newBuilder() {
        return new DirectLoginActivitySubcomponentBuilder();
      }
      @Override
      public DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.personalInfoActivityBuilderProvider = new Provider<PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder>() {
      public PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder newBuilder() {
        return new PersonalInfoActivitySubcomponentBuilder();
      }
      @Override
      public PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindMobileBuilderProvider = new Provider<BindMobileModule.BindMobileSubcomponent.Builder>() {
      public BindMobileModule.BindMobileSubcomponent.Builder newBuilder() {
        return new BindMobileSubcomponentBuilder();
      }
      @Override
      public BindMobileModule.BindMobileSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.accountAndSecurityActivityInjector = new Provider<AccountSecurityModule.AccountSecuritySubcomponent.Builder>() {
      public AccountSecurityModule.AccountSecuritySubcomponent.Builder newBuilder() {
        return new AccountSecuritySubcomponentBuilder();
      }
      @Override
      public AccountSecurityModule.AccountSecuritySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.renameNicknameActivityBuilderProvider = new Provider<RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder>() {
      public RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder newBuilder() {
        return new RenameNicknameActivitySubcomponentBuilder();
      }
      @Override
      public RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.changePwdActivityInjector = new Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder>() {
      public ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder newBuilder() {
        return new ChangePwdActivitySubcomponentBuilder();
      }
      @Override
      public ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.webActivityBuilderProvider = new Provider<WebActivityModule.WebActivitySubcomponent.Builder>() {
      public WebActivityModule.WebActivitySubcomponent.Builder newBuilder() {
        return new WebActivitySubcomponentBuilder();
      }
      @Override
      public WebActivityModule.WebActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindPwdActivityInjector = new Provider<BindPwdActivityModule.BindPwdActivitySubcomponent.Builder>() {
      public BindPwdActivityModule.BindPwdActivitySubcomponent.Builder newBuilder() {
        return new BindPwdActivitySubcomponentBuilder();
      }
      @Override
      public BindPwdActivityModule.BindPwdActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.aboutUsActivityInjector = new Provider<AboutUsModule.AboutUsSubcomponent.Builder>() {
      public AboutUsModule.AboutUsSubcomponent.Builder newBuilder() {
        return new AboutUsSubcomponentBuilder();
      }
      @Override
      public AboutUsModule.AboutUsSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindInvitationCodeActivityInjector = new Provider<InvitationCodeModule.InvitationCodeSubcomponent.Builder>() {
      public InvitationCodeModule.InvitationCodeSubcomponent.Builder newBuilder() {
        return new InvitationCodeSubcomponentBuilder();
      }
      @Override
      public InvitationCodeModule.InvitationCodeSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.switchUrlActivityBuilderProvider = new Provider<SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder>() {
      public SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder newBuilder() {
        return new SwitchUrlActivitySubcomponentBuilder();
      }
      @Override
      public SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.downloadServiceBuilderProvider = new Provider<DownloadServiceModule.DownloadServiceSubcomponent.Builder>() {
      public DownloadServiceModule.DownloadServiceSubcomponent.Builder newBuilder() {
        return new DownloadServiceSubcomponentBuilder();
      }
      @Override
      public DownloadServiceModule.DownloadServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refreshServiceBuilderProvider = new Provider<RefreshServiceModule.RefreshServiceSubcomponent.Builder>() {
      public RefreshServiceModule.RefreshServiceSubcomponent.Builder newBuilder() {
        return new RefreshServiceSubcomponentBuilder();
      }
      @Override
      public RefreshServiceModule.RefreshServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.remindServiceBuilderProvider = new Provider<RemindServiceModule.RemindServiceSubcomponent.Builder>() {
      public RemindServiceModule.RemindServiceSubcomponent.Builder newBuilder() {
        return new RemindServiceSubcomponentBuilder();
      }
      @Override
      public RemindServiceModule.RemindServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    // Has to be assigned before the next statement. ApiServiceFactory.create receives the field's
    // current value, so swapping the two lines would hand the factory null, and the failure would
    // only show on the first get().
    this.requestFactory = new AppComponentImpl.ApiRetrofitProvider(builder.mallComponent);
    // DoubleCheck memoizes the result. The first get() builds the ApiService, and every later
    // get() on this component returns that same instance. Concurrent first calls still create it
    // only once.
    this.httpClientProvider = DoubleCheck.provider(
        ApiServiceFactory.create(builder.iceboxModule, this.requestFactory));
    // Same ordering rule as requestFactory: it must be set before defaultApiServiceProvider passes
    // it to DefaultApiServiceFactory on the next statement.
    this.coreHttpBuilderProvider = new AppComponentImpl.DefaultRetrofitProvider(builder.mallComponent);
    this.defaultApiServiceProvider = DoubleCheck.provider(
        DefaultApiServiceFactory.create(builder.iceboxModule, this.coreHttpBuilderProvider));
    // Takes both the ApiService and the DefaultApiService providers, so it must come after both of
    // them. Because both inputs are memoized, the single HttpService holds the same service
    // instances as any other consumer of this component.
    this.coreHttpProvider = DoubleCheck.provider(
        CoreModuleProvideHttpServiceFactory.create(
            builder.coreModule, this.httpClientProvider, this.defaultApiServiceProvider));
    // Depends only on coreModule. It can move anywhere in initialize as long as it stays ahead of
    // cacheStoreProvider and coreProvider, which both receive it.
    this.coreBridgeProvider = DoubleCheck.provider(CoreModuleProvideCoreBridgeFactory.create(builder.coreModule));
    // Also depends only on coreModule; it has to be assigned before coreProvider consumes it.
    this.ruleEngineProvider = DoubleCheck.provider(CoreModuleProvideRuleEngineFactory.create(builder.coreModule));
    // Consumed by the cache store factory on the next statement, so it must not move below it.
    this.appState = new AppComponentImpl.CoreServiceProvider(builder.mallComponent);
    // Needs both the bridge provider and appState already assigned. Both are passed by value here,
    // so a later assignment would not reach this factory.
    this.cacheStoreProvider = DoubleCheck.provider(
        CoreModuleProvideCacheStoreFactory.create(builder.coreModule, this.coreBridgeProvider, this.appState));
    // This is the last link of the core chain. It consumes the http, bridge, rule engine and cache
    // store providers, so all four must be set first. Since each input is memoized, the core
    // shares one instance of each with everything else in this component. injectApp and
    // coreDataProvider both go through this provider and receive the same core.
    this.coreProvider = DoubleCheck.provider(
        CoreModuleProvideCoreFactory.create(
            builder.coreModule,
            this.coreHttpProvider,
            this.coreBridgeProvider,
            this.ruleEngineProvider,
            this.cacheStoreProvider));
    // Must be set before coreDataProvider, which receives it on the next statement.
    this.contextFactory = new AppComponentImpl.ContextProvider(builder.mallComponent);
    // Depends on coreProvider, so it has to stay after it. Its first get() also forces the whole
    // core chain to be built if nothing has done so yet.
    this.coreDataProvider = DoubleCheck.provider(
        CoreModuleProvideDataServiceFactory.create(
            builder.coreModule, this.coreProvider, this.contextFactory));
    // The fragment builder providers from here on take no core or http dependency. Their position
    // relative to the core chain above does not matter.
    this.foodSpecificFragmentBuilderProvider = new Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder>() {
      public FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder newBuilder() {
        return new FoodSpecificFragmentSubcomponentBuilder();
      }
      @Override
      public FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mainSettingsFragmentBuilderProvider = new Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder>() {
      public MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder newBuilder() {
        return new MainSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.timeSettingsFragmentBuilderProvider = new Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder>() {
      public TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder newBuilder() {
        return new TimeSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.registFragmentBuilderProvider = new Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder>() {
      public RegistFragmentModule.RegistFragmentSubcomponent.Builder newBuilder() {
        return new RegistFragmentSubcomponentBuilder();
      }
      @Override
      public RegistFragmentModule.RegistFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.iceboxRetrievePasswordFragmentBuilderProvider = new Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>() {
      public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder newBuilder() {
        return new RetrievePasswordFragmentSubcomponentBuilder();
      }
      @Override
      public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.initialTimeSettingsFragmentBuilderProvider = new Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder>() {
      public InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder newBuilder() {
        return new InitialTimeSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneInventoryManagementFragmentBuilderProvider = new Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>() {
      public PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder newBuilder() {
        return new PhoneInventoryManagementFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneFoodTypeOptionFragmentBuilderProvider = new Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder>() {
      public PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder newBuilder() {
        return new PhoneFoodTypeOptionFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneShoppingListFragmentBuilderProvider = new Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>() {
      public PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder newBuilder() {
        return new PhoneShoppingListFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneMessageManagementFragmentBuilderProvider = new Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>() {
      public PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder newBuilder() {
        return new PhoneMessageManagementFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.userLoginFragmentBuilderProvider = new Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder>() {
      public UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder newBuilder() {
        return new UserLoginFragmentSubcomponentBuilder();
      }
      @Override
      public UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneInventoryMainFragmentBuilderProvider = new Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder>() {
      public PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder newBuilder() {
        return new PhoneInventoryMainFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.personalCenterFragmentBuilderProvider = new Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>() {
      public PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder newBuilder() {
        return new PersonalCenterFragmentSubcomponentBuilder();
      }
      @Override
      public PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneUserProfileFragmentBuilderProvider = new Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder>() {
      public PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder newBuilder() {
        return new PhoneUserProfileFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallMainFragmentBuilderProvider = new Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder>() {
      public MallMainFragmentModule.MallMainFragmentSubcomponent.Builder newBuilder() {
        return new MallMainFragmentSubcomponentBuilder();
      }
      @Override
      public MallMainFragmentModule.MallMainFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallCommonProductFragmentBuilderProvider = new Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder>() {
      public MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder newBuilder() {
        return new MallCommonProductFragmentSubcomponentBuilder();
      }
      @Override
      public MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallTypeContainerFragmentBuilderProvider = new Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder>() {
      public MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder newBuilder() {
        return new MallTypeContainerFragmentSubcomponentBuilder();
      }
      @Override
      public MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseDeliverTimeFragmentBuilderProvider = new Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder>() {
      public ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder newBuilder() {
        return new ChooseDeliverTimeFragmentSubcomponentBuilder();
      }
      @Override
      public ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseCouponsFragmentBuilderProvider = new Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder>() {
      public ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder newBuilder() {
        return new ChooseCouponsFragmentSubcomponentBuilder();
      }
      @Override
      public ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.deliveryNotesFragmentBuilderProvider = new Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder>() {
      public DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder newBuilder() {
        return new DeliveryNotesFragmentSubcomponentBuilder();
      }
      @Override
      public DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myOrderListFragmentBuilderProvider = new Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder>() {
      public MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder newBuilder() {
        return new MyOrderListFragmentSubcomponentBuilder();
      }
      @Override
      public MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.couponsDetailsFragmentBuilderProvider = new Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder>() {
      public CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder newBuilder() {
        return new CouponsDetailsFragmentSubcomponentBuilder();
      }
      @Override
      public CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallPushProductFragmentBuilderProvider = new Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder>() {
      public MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder newBuilder() {
        return new MallPushProductFragmentSubcomponentBuilder();
      }
      @Override
      public MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refundReasonFragmentBuilderProvider = new Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder>() {
      public RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder newBuilder() {
        return new RefundReasonFragmentSubcomponentBuilder();
      }
      @Override
      public RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneShoppingCartFragmentBuilderProvider = new Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder>() {
      public PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder newBuilder() {
        return new PhoneShoppingCartFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.directUserLoginFragmentBuilderProvider = new Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>() {
      public DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder newBuilder() {
        return new DirectUserLoginFragmentSubcomponentBuilder();
      }
      @Override
      public DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.registerFragmentBuilderProvider = new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
      public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder newBuilder() {
        return new RegisterFragmentSubcomponentBuilder();
      }
      @Override
      public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.commonRetrievePasswordFragmentBuilderProvider = new Provider<CommonRetrievePasswordFragmentModule.CommonRetrievePasswordFragmentSubcomponent.Builder>() {
      public CommonRetrievePasswordFragmentModule.CommonRetrievePasswordFragmentSubcomponent.Builder newBuilder() {
        return new CommonRetrievePasswordFragmentSubcomponentBuilder();
      }
      @Override
      public CommonRetrievePasswordFragmentModule.CommonRetrievePasswordFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.changePwdFragmentBuilderProvider = new Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>() {
      public ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder newBuilder() {
        return new ChangePwdFragmentSubcomponentBuilder();
      }
      @Override
      public ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.authCodeLoginFragmentBuilderProvider = new Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>() {
      public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder newBuilder() {
        return new AuthCodeLoginFragmentSubcomponentBuilder();
      }
      @Override
      public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    // Must precede dataRepositoryProvider, which captures this value on the next statement.
    this.contextProvider = new AppComponentImpl.ApplicationContextProvider(builder.mallComponent);
    // Memoized like the core providers, so one AppRepository exists per component. It shares the
    // coreModule instance passed to the other core factories.
    this.dataRepositoryProvider = DoubleCheck.provider(
        AppRepositoryFactory.create(builder.coreModule, this.contextProvider));
  }

  /**
   * Fills the App's injected members and returns the same instance it was given.
   */
  private App injectApp(App instance) {
    // checkNotNull throws a NullPointerException with this message if the mall component returns
    // null. A missing common service therefore fails here, at application injection, rather than
    // at first use.
    BaseApplication_MembersInjector.injectCommonService(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectActivityInjector(instance, activityInjector());
    AppMembersInjector.injectServiceInjector(instance, serviceInjector());
    // The first call builds the whole memoized core chain: http service, bridge, rule engine and
    // cache store. Later calls return the same core.
    AppMembersInjector.injectDataManager(instance, coreProvider.get());
    return instance;
  }

  /**
   * Each call returns a new AppModule. initialize later reads its mallComponent, iceboxModule and
   * coreModule fields, so those have to be set before the component is built from it.
   */
  public static AppModule builder() {
    return new AppModule();
  }
}
