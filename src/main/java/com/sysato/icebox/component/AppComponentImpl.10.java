package com.sysato.icebox.component;

import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.di.module.AboutUsModule;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.RemoteControlServiceModule;
import com.sysato.icebox.di.module.RetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;
import com.sysato.icebox.ui.fragment.InitialTimeSettingsFragment;
import com.sysato.icebox.ui.fragment.MainSettingsFragment;
import com.sysato.icebox.ui.fragment.RegistFragment;
import com.sysato.icebox.ui.fragment.TimeSettingsFragment;
import com.sysato.icebox.ui.fragment.UserLoginFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneFoodTypeOptionFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneMessageManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.ChooseCouponsFragmentModule;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule;
import com.sysato.mall.di.CouponsDetailsFragmentModule;
import com.sysato.mall.di.DeliveryNotesFragmentModule;
import com.sysato.mall.di.MallCommonProductFragmentModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallSearchProductActivityModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.OrderDetailsActivityModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.RedeemCouponActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.RequestRefundActivityModule;
import com.sysato.mall.presenter.HotSearchPresenter;
import com.sysato.mall.presenter.OrderDetailsPresenter;
import com.sysato.mall.presenter.RedeemCouponPresenter;
import com.sysato.mall.ui.activity.MallSearchProductActivity;
import com.sysato.mall.ui.activity.OrderDetailsActivity;
import com.sysato.mall.ui.activity.RedeemCouponActivity;
import com.sysato.mall.ui.activity.RequestRefundActivity;
import com.sysato.mall.ui.fragment.ChooseCouponsFragment;
import com.sysato.mall.ui.fragment.ChooseDeliverTimeFragment;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;
import com.sysato.mall.ui.fragment.DeliveryNotesFragment;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;
import com.sysato.mall.ui.fragment.MallMainFragment;
import com.sysato.mall.ui.fragment.MallPushProductFragment;
import com.sysato.mall.ui.fragment.MallTypeContainerFragment;
import com.sysato.mall.ui.fragment.MyOrderListFragment;
import com.sysato.mall.ui.fragment.PersonalCenterFragment;
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;
import com.sysato.mall.ui.fragment.RefundReasonFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one builder provider per injectable fragment, activity and service,
 * plus mallComponent, which supplies the shared services the mall presenters are built from. The
 * activity subcomponents below all read these outer providers, so every fragment listed in their
 * maps can be injected inside any of those activities.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Must be assigned, and its getters must return non-null, before a mall activity is injected.
   * Each presenter factory below dereferences it and null-checks every getter result, throwing
   * NullPointerException with the "Cannot return null" message otherwise.
   */
  private MallComponent mallComponent;

  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder>
      phoneInventoryMainFragmentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder>
      personalCenterFragmentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.PhoneUserProfileFragmentSubcomponentBuilder>
      phoneUserProfileFragmentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder>
      mallMainFragmentBuilderProvider;

  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.MallCommonProductFragmentSubcomponentBuilder>
      mallCommonProductFragmentBuilderProvider;

  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.MallTypeContainerFragmentSubcomponentBuilder>
      mallTypeContainerFragmentBuilderProvider;

  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.ChooseDeliverTimeFragmentSubcomponentBuilder>
      chooseDeliverTimeFragmentBuilderProvider;

  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.ChooseCouponsFragmentSubcomponentBuilder>
      chooseCouponsFragmentBuilderProvider;

  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.DeliveryNotesFragmentSubcomponentBuilder>
      deliveryNotesFragmentBuilderProvider;

  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.MyOrderListFragmentSubcomponentBuilder>
      myOrderListFragmentBuilderProvider;

  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.CouponsDetailsFragmentSubcomponentBuilder>
      couponsDetailsFragmentBuilderProvider;

  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.MallPushProductFragmentSubcomponentBuilder>
      mallPushProductFragmentBuilderProvider;

  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.RefundReasonFragmentSubcomponentBuilder>
      refundReasonFragmentBuilderProvider;

  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.PhoneShoppingCartFragmentSubcomponentBuilder>
      phoneShoppingCartFragmentBuilderProvider;

  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>
      directUserLoginFragmentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentBuilderProvider;

  /**
   * Builder provider for the common RetrievePasswordFragment, the one the imported fragment name
   * refers to. It is fully qualified here because the simple module name is already taken by the
   * icebox import.
   */
  private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>
      changePwdFragmentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentBuilderProvider;

  /**
   * A service builder, not a Fragment factory, so it has no entry in the fragment maps below.
   */
  private Provider<RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder>
      remoteControlServiceBuilderProvider;

  private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder>
      foodSpecificFragmentBuilderProvider;

  private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.MainSettingsFragmentSubcomponentBuilder>
      mainSettingsFragmentBuilderProvider;

  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder>
      timeSettingsFragmentBuilderProvider;

  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder>
      registFragmentBuilderProvider;

  /**
   * Builder provider for the icebox RetrievePasswordFragment. Its type uses the imported icebox
   * RetrievePasswordFragmentModule, while the common provider above spells its module out in full;
   * the fragment maps need both because they key two distinct RetrievePasswordFragment classes.
   */
  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder>
      initialTimeSettingsFragmentBuilderProvider;

  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>
      phoneInventoryManagementFragmentBuilderProvider;

  private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.PhoneFoodTypeOptionFragmentSubcomponentBuilder>
      phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>
      phoneShoppingListFragmentBuilderProvider;

  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>
      phoneMessageManagementFragmentBuilderProvider;

  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder>
      userLoginFragmentBuilderProvider;

  /**
   * Activity builders are not Fragment factories either, so they stay out of the fragment maps.
   */
  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivityBuilderProvider;

  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder>
      guidePageActivityBuilderProvider;

  private Provider<MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.MessageManagementActivitySubcomponentBuilder>
      messageManagementActivityBuilderProvider;

  private Provider<SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.SkinManageActivitySubcomponentBuilder>
      skinManageActivityBuilderProvider;

  /**
   * Builder for the icebox RetrievePasswordFragment subcomponent, keyed to the fully qualified
   * fragment type rather than the imported common one. seedInstance must run before build. build
   * throws IllegalStateException naming the fragment class when nothing was seeded, and
   * seedInstance throws NullPointerException on null, so a subcomponent is only built after a
   * non-null fragment was seeded. A second seedInstance call replaces the first instance.
   */
  private final class RetrievePasswordFragmentSubcomponentBuilder extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    @Override
    public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class.getCanonicalName()
            + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.sysato.icebox.ui.fragment.RetrievePasswordFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build rule for AboutUsActivity: build throws IllegalStateException until a
   * non-null activity has been seeded.
   */
  private final class AboutUsActivitySubcomponentBuilder extends AboutUsModule.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity activity;

    @Override
    public AboutUsModule.AboutUsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build rule for RequestRefundActivity.
   */
  private final class RequestRefundActivitySubcomponentBuilder
      extends RequestRefundActivityModule.RequestRefundActivitySubcomponent.RequestRefundActivitySubcomponentBuilder {
    private RequestRefundActivity requestRefundActivity;

    @Override
    public RequestRefundActivityModule.RequestRefundActivitySubcomponent build() {
      if (requestRefundActivity == null) {
        throw new IllegalStateException(RequestRefundActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RequestRefundActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RequestRefundActivity instance) {
      this.requestRefundActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallSearchProductActivity. It keeps no state of its own; everything comes from the
   * outer AppComponentImpl. Each inject call builds a fresh fragment map, dispatching injector and
   * presenter, so no two injected activities share a presenter.
   */
  private final class MallSearchProductActivitySubcomponentImpl
      implements MallSearchProductActivityModule.MallSearchProductActivitySubcomponent {
    private MallSearchProductActivitySubcomponentImpl(MallSearchProductActivitySubcomponentBuilder builder) {

    }

    /**
     * Maps each fragment class to the builder provider that can inject it. The raw (Provider)
     * casts are needed because a Provider of a specific subcomponent builder is not assignable to
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics. The compiler
     * cannot check the pairing, so each provider must really yield a factory for the class it is
     * keyed by; a wrong pairing fails only at runtime, when that fragment is injected. The outer
     * provider fields are read each time this map is built, so they must be assigned before any
     * inject call reaches here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The size hint of 30 matches the number of put calls below, so keep it in step when an
      // entry is added or removed. Each key is a concrete fragment class. The two
      // RetrievePasswordFragment types, the fully qualified icebox one and the imported common
      // one, are therefore separate keys and do not overwrite each other.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) AppComponentImpl.this.userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) AppComponentImpl.this.phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) AppComponentImpl.this.phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, (Provider) AppComponentImpl.this.mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) AppComponentImpl.this.mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) AppComponentImpl.this.mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) AppComponentImpl.this.chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) AppComponentImpl.this.chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) AppComponentImpl.this.deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) AppComponentImpl.this.myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) AppComponentImpl.this.couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) AppComponentImpl.this.mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) AppComponentImpl.this.refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) AppComponentImpl.this.phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) AppComponentImpl.this.directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) AppComponentImpl.this.changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) AppComponentImpl.this.authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Sets the fragment injector first and the presenter second, then returns the same instance it
     * was given, since injection happens in place.
     */
    private MallSearchProductActivity injectMallSearchProductActivity(MallSearchProductActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createSearchDependencies());
      return instance;
    }

    /**
     * Creates a new DispatchingAndroidInjector over a freshly built map on every call; nothing is
     * cached between injections.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Passes the three mall services in a fixed order: common service, core, netty client. Each
     * getter result is null-checked first, so a null from mallComponent fails here with
     * NullPointerException rather than later inside the presenter.
     */
    private HotSearchPresenter createSearchDependencies() {
      return new HotSearchPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Interface entry point. The helper's return value is discarded because the activity passed in
     * is the one that gets injected.
     */
    @Override
    public void inject(MallSearchProductActivity activity) {
      injectMallSearchProductActivity(activity);
    }
  }

  /**
   * seedInstance must precede build. build throws IllegalStateException naming
   * MallSearchProductActivity when nothing was seeded, and seedInstance rejects null with
   * NullPointerException.
   */
  private final class MallSearchProductActivitySubcomponentBuilder
      extends MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.MallSearchProductActivitySubcomponentBuilder {
    private MallSearchProductActivity mallSearchProductActivity;

    @Override
    public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent build() {
      if (mallSearchProductActivity == null) {
        throw new IllegalStateException(MallSearchProductActivity.class.getCanonicalName()
            + " must be set");
      }
      return new MallSearchProductActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MallSearchProductActivity instance) {
      this.mallSearchProductActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the search-activity subcomponent, but it builds an OrderDetailsPresenter. Every
   * inject call creates a new map, dispatching injector and presenter.
   */
  private final class OrderDetailsActivitySubcomponentImpl
      implements OrderDetailsActivityModule.OrderDetailsActivitySubcomponent {
    private OrderDetailsActivitySubcomponentImpl(OrderDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * Holds the same 30 entries as the other activity maps. A fragment added to only one map is
     * injectable only under the activity that owns that map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) AppComponentImpl.this.userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) AppComponentImpl.this.phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) AppComponentImpl.this.phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, (Provider) AppComponentImpl.this.mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) AppComponentImpl.this.mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) AppComponentImpl.this.mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) AppComponentImpl.this.chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) AppComponentImpl.this.chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) AppComponentImpl.this.deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) AppComponentImpl.this.myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) AppComponentImpl.this.couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) AppComponentImpl.this.mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) AppComponentImpl.this.refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) AppComponentImpl.this.phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) AppComponentImpl.this.directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) AppComponentImpl.this.changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) AppComponentImpl.this.authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Fragment injector first, then presenter; the instance is injected in place and returned
     * unchanged.
     */
    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createOrderDetailsDependencies());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same argument order and null checks as the search presenter: common service, core, netty
     * client, each required to be non-null.
     */
    private OrderDetailsPresenter createOrderDetailsDependencies() {
      return new OrderDetailsPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule: build throws IllegalStateException until a non-null
   * OrderDetailsActivity has been seeded.
   */
  private final class OrderDetailsActivitySubcomponentBuilder
      extends OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.OrderDetailsActivitySubcomponentBuilder {
    private OrderDetailsActivity orderDetailsActivity;

    @Override
    public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent build() {
      if (orderDetailsActivity == null) {
        throw new IllegalStateException(OrderDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new OrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailsActivity instance) {
      this.orderDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape again, building a RedeemCouponPresenter. It keeps no state and rebuilds everything
   * per inject call.
   */
  private final class RedeemCouponActivitySubcomponentImpl
      implements RedeemCouponActivityModule.RedeemCouponActivitySubcomponent {
    private RedeemCouponActivitySubcomponentImpl(RedeemCouponActivitySubcomponentBuilder builder) {

    }

    /**
     * Same 30 entries as the other activity maps, with the size hint matching the put count.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) AppComponentImpl.this.userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) AppComponentImpl.this.phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) AppComponentImpl.this.personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) AppComponentImpl.this.phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, (Provider) AppComponentImpl.this.mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) AppComponentImpl.this.mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) AppComponentImpl.this.mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) AppComponentImpl.this.chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) AppComponentImpl.this.chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) AppComponentImpl.this.deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) AppComponentImpl.this.myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) AppComponentImpl.this.couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) AppComponentImpl.this.mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) AppComponentImpl.this.refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) AppComponentImpl.this.phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) AppComponentImpl.this.directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, (Provider) AppComponentImpl.this.registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) AppComponentImpl.this.changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) AppComponentImpl.this.authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Fragment injector first, then presenter; the instance is returned unchanged.
     */
    private RedeemCouponActivity injectRedeemCouponActivity(RedeemCouponActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createRedeemCouponDependencies());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same three mall services in the same order. A null getter result throws NullPointerException
     * before the presenter is constructed.
     */
    private RedeemCouponPresenter createRedeemCouponDependencies() {
      return new RedeemCouponPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RedeemCouponActivity activity) {
      injectRedeemCouponActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule: build throws IllegalStateException until a non-null
   * RedeemCouponActivity has been seeded.
   */
  private final class RedeemCouponActivitySubcomponentBuilder
      extends RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.RedeemCouponActivitySubcomponentBuilder {
    private RedeemCouponActivity redeemCouponActivity;

    @Override
    public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent build() {
      if (redeemCouponActivity == null) {
        throw new IllegalStateException(RedeemCouponActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RedeemCouponActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RedeemCouponActivity instance) {
      this.redeemCouponActivity = Preconditions.checkNotNull(instance);
    }
  }
}
