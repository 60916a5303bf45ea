package com.sysato.icebox.component;

import android.content.Context;
import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.store.UserInfoStore;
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
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.classify.FoodClassifyRepository;
import com.sysato.icebox.di.fragment.CoreModule;
import com.sysato.icebox.di.fragment.ExpirationRemindServiceModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodTypeOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.HttpServiceModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InventoryManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.presenter.EventPresenter;
import com.sysato.icebox.presenter.InventoryManagementPresenter;
import com.sysato.icebox.presenter.LocationWeatherPresenter;
import com.sysato.icebox.ui.activity.FoodSpecificOptionActivity;
import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;
import com.sysato.icebox.ui.activity.InventoryManagementActivity;
import com.sysato.icebox.ui.activity.MainActivity;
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
import com.sysato.mall.di.AddressEditActivityModule;
import com.sysato.mall.di.ChooseCouponsFragmentModule;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule;
import com.sysato.mall.di.CouponsDetailsFragmentModule;
import com.sysato.mall.di.DeliveryNotesFragmentModule;
import com.sysato.mall.di.MallCommonProductFragmentModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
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

import retrofit2.Retrofit;

/**
 * Root injector for the app. Activities and fragments are matched to injector builders by their
 * concrete class, and shared services such as the context, user service, Retrofit instances and
 * netty client are read from the MallComponent given to AppModule.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder>
      registFragmentSubcomponentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>
      changePwdFragmentSubcomponentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentSubcomponentBuilderProvider;

  private Provider<ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder>
      expirationRemindServiceSubcomponentBuilderProvider;

  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      retrievePasswordFragmentSubcomponentBuilderProvider;

  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder>
      userLoginFragmentSubcomponentBuilderProvider;

  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.InviteMemberActivitySubcomponentBuilder>
      inviteMemberActivitySubcomponentBuilderProvider;

  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder>
      guidePageActivitySubcomponentBuilderProvider;

  private Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.AddressEditActivitySubcomponentBuilder>
      addressEditActivitySubcomponentBuilderProvider;

  /**
   * Source of the context, common service, common config, both Retrofit instances and the netty
   * client used by the providers and presenters here.
   */
  private MallComponent mallComponent;

  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder>
      phoneInventoryMainFragmentSubcomponentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>
      personalCenterFragmentSubcomponentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder>
      phoneUserProfileFragmentSubcomponentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder>
      mallMainFragmentSubcomponentBuilderProvider;

  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder>
      mallCommonProductFragmentSubcomponentBuilderProvider;

  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder>
      mallTypeContainerFragmentSubcomponentBuilderProvider;

  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder>
      chooseDeliverTimeFragmentSubcomponentBuilderProvider;

  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder>
      chooseCouponsFragmentSubcomponentBuilderProvider;

  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder>
      deliveryNotesFragmentSubcomponentBuilderProvider;

  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder>
      myOrderListFragmentSubcomponentBuilderProvider;

  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder>
      couponsDetailsFragmentSubcomponentBuilderProvider;

  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder>
      mallPushProductFragmentSubcomponentBuilderProvider;

  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder>
      refundReasonFragmentSubcomponentBuilderProvider;

  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder>
      phoneShoppingCartFragmentSubcomponentBuilderProvider;

  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>
      directUserLoginFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentSubcomponentBuilderProvider;

  /**
   * Builder provider for the common module's RetrievePasswordFragment. The field holding
   * retrievePasswordFragmentSubcomponentBuilderProvider serves the icebox fragment of the same
   * simple name.
   */
  private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentSubcomponentBuilderProvider;

  private Provider<FoodClassifyRepository> foodClassifyRepositoryProvider;

  private Provider<IceboxRepository> iceboxRepositoryProvider;

  private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder>
      foodSpecificFragmentSubcomponentBuilderProvider;

  private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder>
      mainSettingsFragmentSubcomponentBuilderProvider;

  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder>
      timeSettingsFragmentSubcomponentBuilderProvider;

  private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder>
      initialTimeSettingsFragmentSubcomponentBuilderProvider;

  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>
      phoneInventoryManagementFragmentSubcomponentBuilderProvider;

  private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder>
      phoneFoodTypeOptionFragmentSubcomponentBuilderProvider;

  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>
      phoneShoppingListFragmentSubcomponentBuilderProvider;

  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>
      phoneMessageManagementFragmentSubcomponentBuilderProvider;

  /**
   * Builder for the icebox RetrievePasswordFragment. This is a different class from the common
   * RetrievePasswordFragment imported above, and the fully qualified name keeps the two apart.
   */
  private final class RetrievePasswordFragmentSubcomponentBuilder
      extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent
        buildSubcomponent() {
      // Reached only when build runs before seedInstance. setFragment cannot leave the field null,
      // because checkNotNull throws first.
      if (fragment == null) {
        throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class
            .getCanonicalName() + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    public void setFragment(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // The cast throws a ClassCastException for any other type, including the common
      // RetrievePasswordFragment.
      setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
    }
  }

  /**
   * Adapts mallComponent.getContext to a Provider. The accessor is called on every get and nothing
   * is cached. A null result raises a NullPointerException with the message below instead of
   * reaching a dependent. get is raw and returns Object, while provide returns the typed value.
   */
  private static class ApplicationContextProvider implements Provider {
    private final MallComponent mallComponent;

    ApplicationContextProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Context provide() {
      return Preconditions.checkNotNull(mallComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies the mall component's common service, typed as UserRepository. Like the context
   * provider, it calls the accessor and checks for null on every get.
   */
  private static class ContextProvider implements Provider {
    private final MallComponent mallComponent;

    ContextProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public UserRepository provide() {
      return Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies mallComponent.getCommonConfig as a UserInfoStore, with the same per-call accessor
   * call and null check.
   */
  private static class CoreServiceProvider implements Provider {
    private final MallComponent mallComponent;

    CoreServiceProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public UserInfoStore provide() {
      return Preconditions.checkNotNull(mallComponent.getCommonConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies the secondary Retrofit from mallComponent. It is not interchangeable with
   * ApiRetrofitProvider, which returns getRetrofit, so swapping the two hands callers the other
   * Retrofit instance.
   */
  private static class DefaultRetrofitProvider implements Provider {
    private final MallComponent mallComponent;

    DefaultRetrofitProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Retrofit provide() {
      return Preconditions.checkNotNull(mallComponent.getSecondaryRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies mallComponent.getRetrofit, checked for null on every get. See DefaultRetrofitProvider
   * for the other instance.
   */
  private static class ApiRetrofitProvider implements Provider {
    private final MallComponent mallComponent;

    ApiRetrofitProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Retrofit provide() {
      return Preconditions.checkNotNull(mallComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Builder for AboutUsActivity. Its build delegates to buildComponent, not buildSubcomponent, but
   * the seeding rule is the same: seed a non-null AboutUsActivity first, or build throws
   * IllegalStateException.
   */
  private final class AboutUsActivitySubcomponentBuilder
      extends AboutUsModule.Subcomponent.Builder {
    private AboutUsActivity activity;

    public AboutUsModule.Subcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutUsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutUsActivity) instance);
    }
  }

  /**
   * Builder for FoodSpecificOptionActivity, with the same rule: a non-null activity must be seeded
   * before build.
   */
  private final class FoodSpecificOptionActivitySubcomponentBuilder
      extends FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.FoodSpecificOptionActivitySubcomponentBuilder {
    private FoodSpecificOptionActivity foodSpecificOptionActivity;

    public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent
        buildSubcomponent() {
      if (foodSpecificOptionActivity == null) {
        throw new IllegalStateException(FoodSpecificOptionActivity.class.getCanonicalName() + " must be set");
      }
      return new FoodSpecificOptionActivitySubcomponentImpl(this);
    }

    public void setFoodSpecificOptionActivity(FoodSpecificOptionActivity activity) {
      this.foodSpecificOptionActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setFoodSpecificOptionActivity((FoodSpecificOptionActivity) instance);
    }
  }

  /**
   * Injects a MainActivity with a fragment dispatcher covering all 30 fragment types and with a
   * LocationWeatherPresenter. It holds no state of its own, and everything it uses is read from
   * the enclosing component's fields at inject time.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityInjectorModule.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    /**
     * Both the fragment dispatcher and the presenter are in place once this returns. The same
     * instance is handed back to the caller.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createMainPresenter());
      return instance;
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call. This runs once per
     * inject, so each activity instance gets its own dispatcher, while the builder providers
     * behind it are the component-wide fields.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The size hint of 30 equals the number of entries below, so keep the two in step when a
      // fragment is added or removed. The raw Provider casts are needed because Java generics are
      // invariant: a Provider of one specific builder type is not a Provider of
      // AndroidInjector.Factory. Because the casts are unchecked, pairing a key with the wrong
      // builder still compiles and only fails with a ClassCastException when that builder's
      // seedInstance casts the fragment. The fully qualified RetrievePasswordFragment is the
      // icebox fragment, and the unqualified one is the common fragment from the import. They are
      // two distinct keys with two distinct builders.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
          .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentSubcomponentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentSubcomponentBuilderProvider)
          .put(MallMainFragment.class, (Provider) mallMainFragmentSubcomponentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentSubcomponentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentSubcomponentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentSubcomponentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentSubcomponentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentSubcomponentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) myOrderListFragmentSubcomponentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentSubcomponentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentSubcomponentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) refundReasonFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentSubcomponentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Arguments are evaluated left to right. A null common service therefore throws before the
     * icebox repository is requested, and a null netty client throws after it. A new presenter is
     * created on every inject.
     */
    private LocationWeatherPresenter createMainPresenter() {
      return new LocationWeatherPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * AndroidInjector entry point. An instance that is not a MainActivity fails here with a
     * ClassCastException before anything is injected.
     */
    @Override
    public void inject(Object instance) {
      inject((MainActivity) instance);
    }
  }

  /**
   * Builder used for one MainActivity injection. seedInstance must run before build, and build
   * fails with IllegalStateException if it never did. setMainActivity rejects null with a
   * NullPointerException, so the field is either unset or non-null.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity mainActivity;

    public MainActivityInjectorModule.MainActivitySubcomponent buildSubcomponent() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    public void setMainActivity(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setMainActivity((MainActivity) instance);
    }
  }

  /**
   * Injects a FoodTypeOptionActivity with its own 30-entry fragment dispatcher and an
   * EventPresenter. It keeps no state between injections.
   */
  private final class FoodTypeOptionActivitySubcomponentImpl
      implements FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent {
    private FoodTypeOptionActivitySubcomponentImpl(
        FoodTypeOptionActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the fragment dispatcher and then the presenter. The same instance is returned.
     */
    private FoodTypeOptionActivity injectFoodTypeOptionActivity(FoodTypeOptionActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(
          instance, createFoodTypeOptionPresenter());
      return instance;
    }

    /**
     * The same three dependencies, in the same order, as the MainActivity presenter, so the same
     * null checks apply and throw at the same points.
     */
    private EventPresenter createFoodTypeOptionPresenter() {
      return new EventPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Same 30 keys and builders as the MainActivity map, with the same size hint and the same
      // unchecked-cast rule. A fragment added to one map is reachable only from activities whose
      // map also lists it.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
          .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentSubcomponentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentSubcomponentBuilderProvider)
          .put(MallMainFragment.class, (Provider) mallMainFragmentSubcomponentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentSubcomponentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentSubcomponentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentSubcomponentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentSubcomponentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentSubcomponentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) myOrderListFragmentSubcomponentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentSubcomponentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentSubcomponentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) refundReasonFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentSubcomponentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
          .build();
    }

    public void inject(FoodTypeOptionActivity activity) {
      injectFoodTypeOptionActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      // Any instance other than a FoodTypeOptionActivity fails here with a ClassCastException.
      inject((FoodTypeOptionActivity) instance);
    }
  }

  /**
   * Builder used for one FoodTypeOptionActivity injection. build throws IllegalStateException
   * until a non-null activity has been seeded.
   */
  private final class FoodTypeOptionActivitySubcomponentBuilder
      extends FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent
          .FoodTypeOptionActivitySubcomponentBuilder {
    private FoodTypeOptionActivity foodTypeOptionActivity;

    public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent
        buildSubcomponent() {
      if (foodTypeOptionActivity == null) {
        throw new IllegalStateException(FoodTypeOptionActivity.class.getCanonicalName() + " must be set");
      }
      return new FoodTypeOptionActivitySubcomponentImpl(this);
    }

    public void setFoodTypeOptionActivity(FoodTypeOptionActivity activity) {
      this.foodTypeOptionActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setFoodTypeOptionActivity((FoodTypeOptionActivity) instance);
    }
  }

  /**
   * Injects an InventoryManagementActivity with its own fragment dispatcher and an
   * InventoryManagementPresenter built fresh on every inject.
   */
  private final class InventoryManagementActivitySubcomponentImpl
      implements InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent {
    private InventoryManagementActivitySubcomponentImpl(
        InventoryManagementActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the fragment dispatcher and then the presenter. The same instance is returned.
     */
    private InventoryManagementActivity injectInventoryManagementActivity(
        InventoryManagementActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(
          instance, createInventoryManagementPresenter());
      return instance;
    }

    /**
     * The dependency order matches the other presenters: common service, icebox repository, netty
     * client. A null from either mall accessor throws a NullPointerException before the activity
     * receives a presenter.
     */
    private InventoryManagementPresenter createInventoryManagementPresenter() {
      return new InventoryManagementPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Same 30 entries as the other two activity maps. Keep the size hint and the key-to-builder
      // pairing consistent with them.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
          .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
          .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentSubcomponentBuilderProvider)
          .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentSubcomponentBuilderProvider)
          .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentSubcomponentBuilderProvider)
          .put(MallMainFragment.class, (Provider) mallMainFragmentSubcomponentBuilderProvider)
          .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentSubcomponentBuilderProvider)
          .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentSubcomponentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentSubcomponentBuilderProvider)
          .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentSubcomponentBuilderProvider)
          .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentSubcomponentBuilderProvider)
          .put(MyOrderListFragment.class, (Provider) myOrderListFragmentSubcomponentBuilderProvider)
          .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentSubcomponentBuilderProvider)
          .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentSubcomponentBuilderProvider)
          .put(RefundReasonFragment.class, (Provider) refundReasonFragmentSubcomponentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentSubcomponentBuilderProvider)
          .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
          .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
          .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
          .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
          .build();
    }

    public void inject(InventoryManagementActivity activity) {
      injectInventoryManagementActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      // Any instance other than an InventoryManagementActivity fails here with a
      // ClassCastException.
      inject((InventoryManagementActivity) instance);
    }
  }

  /**
   * Builder used for one InventoryManagementActivity injection. build throws IllegalStateException
   * until a non-null activity has been seeded.
   */
  private final class InventoryManagementActivitySubcomponentBuilder
      extends InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent
          .InventoryManagementActivitySubcomponentBuilder {
    private InventoryManagementActivity inventoryManagementActivity;

    public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent
        buildSubcomponent() {
      if (inventoryManagementActivity == null) {
        throw new IllegalStateException(InventoryManagementActivity.class.getCanonicalName() + " must be set");
      }
      return new InventoryManagementActivitySubcomponentImpl(this);
    }

    public void setInventoryManagementActivity(InventoryManagementActivity activity) {
      this.inventoryManagementActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setInventoryManagementActivity((InventoryManagementActivity) instance);
    }
  }

  /**
   * Builder for the component. The two modules are optional and fall back to fresh default
   * instances in build, but mallComponent has no default and must be set. Setters reject null,
   * return this for chaining, and keep the last value when called twice.
   */
  public static final class AppModule {
    private HttpServiceModule iceboxModule;

    private CoreModule coreModule;

    private MallComponent mallComponent;

    /**
     * Private, so only code inside AppComponentImpl can create a builder.
     */
    private AppModule() {}

    public AppModule setIceboxModule(HttpServiceModule iceboxModule) {
      this.iceboxModule = Preconditions.checkNotNull(iceboxModule);
      return this;
    }

    public AppModule setCoreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public AppModule setMallComponent(MallComponent mallComponent) {
      this.mallComponent = Preconditions.checkNotNull(mallComponent);
      return this;
    }

    /**
     * Each call builds a new AppComponentImpl from the current settings. Defaults created on a
     * first call stay in the builder and are reused by later calls.
     */
    public AppComponent build() {
      if (iceboxModule == null) {
        this.iceboxModule = new HttpServiceModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // This check runs after the module defaults are filled in, so a missing mall component is
      // the only way build fails. The exception message carries MallComponent's canonical class
      // name.
      if (mallComponent == null) {
        throw new IllegalStateException(MallComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
