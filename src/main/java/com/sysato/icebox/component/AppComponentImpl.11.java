package com.sysato.icebox.component;

import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RetrievePasswordFragmentModule;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.module.RetrievePasswordFragmentSubcomponentModule;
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
import com.sysato.mall.di.MallPushProductActivityModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyCollectionActivityModule;
import com.sysato.mall.di.MyCouponActivityModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.ProductDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.presenter.AddressPresenter;
import com.sysato.mall.presenter.MessagePresenter;
import com.sysato.mall.presenter.ProductListPresenter2;
import com.sysato.mall.presenter.SearchPresenter;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.ProductDetailsActivity;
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

/** Dagger implementation of {@link AppComponent}. */
public final class AppComponentImpl implements AppComponent {

  /**
   * Every presenter and the retrieve-password fragment's service come from this component. It must
   * be set before any subcomponent below injects anything; if it is null, the first getter call
   * throws a NullPointerException.
   */
  private MallComponent mallComponent;

  /**
   * Each builder provider below is a value in the fragment injector maps. A fragment class whose
   * provider is not in those maps cannot be injected through the activity's dispatching injector.
   */
  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder>
      phoneInventoryMainFragmentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder>
      personalCenterFragmentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent
          .PhoneUserProfileFragmentSubcomponentBuilder>
      phoneUserProfileFragmentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder>
      mallMainFragmentBuilderProvider;

  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent
          .MallCommonProductFragmentSubcomponentBuilder>
      mallCommonProductFragmentBuilderProvider;

  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent
          .MallTypeContainerFragmentSubcomponentBuilder>
      mallTypeContainerFragmentBuilderProvider;

  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent
          .ChooseDeliverTimeFragmentSubcomponentBuilder>
      chooseDeliverTimeFragmentBuilderProvider;

  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent
          .ChooseCouponsFragmentSubcomponentBuilder>
      chooseCouponsFragmentBuilderProvider;

  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent
          .DeliveryNotesFragmentSubcomponentBuilder>
      deliveryNotesFragmentBuilderProvider;

  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent
          .MyOrderListFragmentSubcomponentBuilder>
      myOrderListFragmentBuilderProvider;

  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent
          .CouponsDetailsFragmentSubcomponentBuilder>
      couponsDetailsFragmentBuilderProvider;

  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent
          .MallPushProductFragmentSubcomponentBuilder>
      mallPushProductFragmentBuilderProvider;

  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent
          .RefundReasonFragmentSubcomponentBuilder>
      refundReasonFragmentBuilderProvider;

  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.PhoneShoppingCartFragmentSubcomponentBuilder>
      phoneShoppingCartFragmentBuilderProvider;

  /**
   * The login, register, retrieve-password, change-password and auth-code fragments come from the
   * common package. Their builders use the nested Builder type rather than a long builder name.
   */
  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>
      directUserLoginFragmentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentBuilderProvider;

  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>
      changePwdFragmentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentBuilderProvider;

  private Provider<WeatherService> weatherServiceProvider;

  private Provider<LocalDataSource> cacheProvider;

  private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder>
      foodSpecificFragmentBuilderProvider;

  private
      Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent
          .MainSettingsFragmentSubcomponentBuilder>
      mainSettingsFragmentBuilderProvider;

  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent
          .TimeSettingsFragmentSubcomponentBuilder>
      timeSettingsFragmentBuilderProvider;

  private Provider<RegistFragmentModule.RegistFragmentSubcomponent
          .RegistFragmentSubcomponentBuilder>
      registFragmentBuilderProvider;

  /**
   * This is a different fragment class from the common RetrievePasswordFragment. It has its own
   * subcomponent builder and its own map entry.
   */
  private Provider<RetrievePasswordFragmentSubcomponentModule.RetrievePasswordFragmentSubcomponent.Builder>
      iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent
          .InitialTimeSettingsFragmentSubcomponentBuilder>
      initialTimeSettingsFragmentBuilderProvider;

  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>
      phoneInventoryManagementFragmentBuilderProvider;

  private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent
          .PhoneFoodTypeOptionFragmentSubcomponentBuilder>
      phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>
      phoneShoppingListFragmentBuilderProvider;

  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>
      phoneMessageManagementFragmentBuilderProvider;

  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder>
      userLoginFragmentBuilderProvider;

  /**
   * Activity builder providers are kept apart from the fragment providers. None of them appears in
   * the fragment injector maps.
   */
  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      activitySubcomponentBuilderProvider;

  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder>
      guidePageActivityBuilderProvider;

  private Provider<InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.InviteMemberActivitySubcomponentBuilder>
      inviteMemberActivityBuilderProvider;

  private Provider<MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.MessageDetailActivitySubcomponentBuilder>
      messageDetailActivityBuilderProvider;

  /**
   * Builder for the auth-code login fragment's injector. Callers hand it the fragment through
   * seedInstance, then call build.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder
      extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    /**
     * Calling this without seeding a fragment fails with IllegalStateException, naming the
     * fragment class. A subcomponent is never returned half-configured.
     */
    public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent buildSubcomponent() {
      if (fragment == null) {
        throw new IllegalStateException(
            AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthCodeLoginFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here with NullPointerException, so the null check in
     * buildSubcomponent only catches the never-seeded case.
     */
    public void setFragment(AuthCodeLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * The raw AndroidInjector return type matches the generic factory contract. The actual object
     * is the auth-code subcomponent.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * The cast throws ClassCastException if the instance is not an AuthCodeLoginFragment. The map
     * lookup that chose this builder keeps that from happening in normal dispatch.
     */
    @Override
    public void seedInstance(Object o) {
      setFragment((AuthCodeLoginFragment) o);
    }
  }

  /**
   * Injector for the common RetrievePasswordFragment. It takes its dependencies from mallComponent
   * and reads nothing from the builder.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl2
      implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {

    private RetrievePasswordFragmentSubcomponentImpl2(
        RetrievePasswordFragmentSubcomponentBuilder2 builder) {}

    /**
     * Each call builds a new BlacklistPresenter, so every injected fragment gets its own instance.
     * The common service must not be null, or checkNotNull throws with the message shown.
     */
    private BlacklistPresenter createFragmentModule() {
      return new BlacklistPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two fields are filled: the base-fragment presenter, then the fragment-and-session value. The
     * second value comes from a separate getCommonService call, so it is only the same object as
     * the one inside the presenter if the component returns the same instance each time.
     */
    private RetrievePasswordFragment injectRetrievePasswordFragment(
        RetrievePasswordFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createFragmentModule());
      RetrievePasswordFragmentMembersInjector.injectFragmentAndSession(
          instance,
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Typed entry point. It returns nothing even though the helper returns the instance.
     */
    public void injectFragment(RetrievePasswordFragment fragment) {
      injectRetrievePasswordFragment(fragment);
    }

    /**
     * Untyped entry point used by the dispatching injector. The cast fails with ClassCastException
     * for any other type.
     */
    @Override
    public void inject(Object instance) {
      injectFragment((RetrievePasswordFragment) instance);
    }
  }

  /**
   * Injector for MyCouponActivity. It supplies the activity's fragment injector and its presenter.
   * The builder argument is accepted but not read.
   */
  private final class MyCouponActivitySubcomponentImpl
      implements MyCouponActivityModule.MyCouponActivitySubcomponent {

    private MyCouponActivitySubcomponentImpl(
        AppComponentImpl.MyCouponActivitySubcomponentBuilder builder) {}

    // Maps each fragment class to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The map builder is sized for exactly 30 entries, and 30 puts follow. Adding or removing a
      // fragment should keep the size argument equal to the count. The icebox
      // RetrievePasswordFragment is written with its full package name because the simple name is
      // imported for the common class. Keys are Class objects, so the two classes get separate
      // entries. The map is rebuilt on every call, and the raw Map cast is needed because the
      // builder providers are typed by their own builder classes, not by AndroidInjector.Factory.
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The activity receives a fresh DispatchingAndroidInjector and a fresh MessagePresenter on
     * every injection. Nothing is cached between activity instances.
     */
    private MyCouponActivity injectMyCouponActivity(MyCouponActivity myCouponActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          myCouponActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(myCouponActivity, mallPresenter());
      return myCouponActivity;
    }

    /**
     * Wraps the current fragment map. Any fragment attached to this activity that asks for
     * injection is resolved against these 30 entries.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The three constructor arguments are the common service, core and netty client, in that
     * order, each null-checked. A null from any getter throws before the presenter exists.
     */
    private MessagePresenter mallPresenter() {
      return new MessagePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Typed entry point. The helper's return value is discarded.
     */
    public void injectActivity(MyCouponActivity myCouponActivity) {
      injectMyCouponActivity(myCouponActivity);
    }

    /**
     * The cast throws ClassCastException if the instance is not a MyCouponActivity.
     */
    @Override
    public void inject(Object instance) {
      injectActivity((MyCouponActivity) instance);
    }
  }

  /**
   * Builder for the coupon activity injector. The activity must be seeded before build.
   */
  private final class MyCouponActivitySubcomponentBuilder
      extends MyCouponActivityModule.MyCouponActivitySubcomponent.MyCouponActivitySubcomponentBuilder {

    private MyCouponActivity activity;

    /**
     * An unseeded builder throws IllegalStateException here rather than producing a subcomponent.
     */
    public MyCouponActivityModule.MyCouponActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(MyCouponActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCouponActivitySubcomponentImpl(this);
    }

    /**
     * A null activity fails at once with NullPointerException.
     */
    public void setActivity(MyCouponActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException for any object that is not a MyCouponActivity.
     */
    @Override
    public void seedInstance(Object o) {
      setActivity((MyCouponActivity) o);
    }
  }

  /**
   * Injector for MyCollectionActivity. It has the same structure as the coupon activity's
   * injector, but the presenter it supplies is a SearchPresenter.
   */
  private final class MyCollectionActivitySubcomponentImpl
      implements MyCollectionActivityModule.MyCollectionActivitySubcomponent {

    private MyCollectionActivitySubcomponentImpl(
        AppComponentImpl.MyCollectionActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // This is the same 30-entry map as the coupon activity's, built again for this activity. Any
      // change to the fragment set has to be made in every copy of this map.
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The fragment injector and the presenter are new objects for each activity instance.
     */
    private MyCollectionActivity injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
      ActivityMembersInjector.injectFragmentInjector(myCollectionActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(myCollectionActivity, collectionPresenter());
      return myCollectionActivity;
    }

    /**
     * The dispatching injector sees only the fragments listed in this activity's map.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * The constructor arguments are in the order common service, core, netty client. Each is
     * null-checked, with the same message.
     */
    private SearchPresenter collectionPresenter() {
      return new SearchPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MyCollectionActivity myCollectionActivity) {
      injectMyCollectionActivity(myCollectionActivity);
    }

    @Override
    public void inject(Object instance) {
      injectActivity((MyCollectionActivity) instance);
    }
  }

  /**
   * Builder for the collection activity injector. It follows the same seed-then-build rule as the
   * other builders.
   */
  private final class MyCollectionActivitySubcomponentBuilder
      extends MyCollectionActivityModule.MyCollectionActivitySubcomponent
          .MyCollectionActivitySubcomponentBuilder {

    private MyCollectionActivity activity;

    /**
     * An unseeded builder throws IllegalStateException naming MyCollectionActivity.
     */
    public MyCollectionActivityModule.MyCollectionActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            MyCollectionActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCollectionActivitySubcomponentImpl(this);
    }

    /**
     * A null activity fails with NullPointerException here, so build only sees a missing seed.
     */
    public void setActivity(MyCollectionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException if the object is not a MyCollectionActivity.
     */
    @Override
    public void seedInstance(Object o) {
      setActivity((MyCollectionActivity) o);
    }
  }

  /**
   * Injector for MallPushProductActivity. It supplies a ProductListPresenter2 and the shared set
   * of fragment injectors.
   */
  private final class MallPushProductActivitySubcomponentImpl
      implements MallPushProductActivityModule.MallPushProductActivitySubcomponent {

    private MallPushProductActivitySubcomponentImpl(
        AppComponentImpl.MallPushProductActivitySubcomponentBuilder builder) {}

    /**
     * This is another copy of the 30-entry fragment map. Its size hint and entries must stay in
     * step with the other copies.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * A new dispatching injector and a new ProductListPresenter2 are created for each injected
     * activity.
     */
    private MallPushProductActivity injectMallPushProductActivity(
        MallPushProductActivity mallPushProductActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          mallPushProductActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(mallPushProductActivity, pushProductPresenter());
      return mallPushProductActivity;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The arguments are in the order common service, core, netty client, each required to be
     * non-null.
     */
    private ProductListPresenter2 pushProductPresenter() {
      return new ProductListPresenter2(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MallPushProductActivity mallPushProductActivity) {
      injectMallPushProductActivity(mallPushProductActivity);
    }

    @Override
    public void inject(Object instance) {
      injectActivity((MallPushProductActivity) instance);
    }
  }

  /**
   * Builder for the push-product activity injector. The activity must be seeded before build.
   */
  private final class MallPushProductActivitySubcomponentBuilder
      extends MallPushProductActivityModule.MallPushProductActivitySubcomponent
          .MallPushProductActivitySubcomponentBuilder {

    private MallPushProductActivity activity;

    /**
     * An unseeded builder throws IllegalStateException naming MallPushProductActivity.
     */
    public MallPushProductActivityModule.MallPushProductActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            MallPushProductActivity.class.getCanonicalName() + " must be set");
      }
      return new MallPushProductActivitySubcomponentImpl(this);
    }

    public void setActivity(MallPushProductActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException if the object is not a MallPushProductActivity.
     */
    @Override
    public void seedInstance(Object o) {
      setActivity((MallPushProductActivity) o);
    }
  }

  /**
   * Injector for ProductDetailsActivity. It supplies an AddressPresenter and the shared set of
   * fragment injectors. The builder argument is not read.
   */
  private final class ProductDetailsActivitySubcomponentImpl
      implements ProductDetailsActivityModule.ProductDetailsActivitySubcomponent {

    private ProductDetailsActivitySubcomponentImpl(
        AppComponentImpl.ProductDetailsSubcomponentBuilder builder) {}

    /**
     * This is the fourth copy of the same 30 fragment entries, rebuilt on each call.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Each injected ProductDetailsActivity gets its own dispatching injector and its own
     * AddressPresenter.
     */
    private ProductDetailsActivity injectProductDetailsActivity(
        ProductDetailsActivity productDetailsActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          productDetailsActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(productDetailsActivity, productDetailsPresenter());
      return productDetailsActivity;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The constructor takes the common service, core and netty client in that order. A null from
     * mallComponent throws before the presenter is built.
     */
    private AddressPresenter productDetailsPresenter() {
      return new AddressPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    /**
     * The cast throws ClassCastException if the instance is not a ProductDetailsActivity.
     */
    @Override
    public void inject(Object instance) {
      injectActivity((ProductDetailsActivity) instance);
    }
  }

}
