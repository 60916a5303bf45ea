package com.sysato.icebox.component;
import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.presenter.CorePresenter;
import com.sysato.icebox.ui.activity.FeedbackSceneActivity;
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
import com.sysato.mall.presenter.ShippingAddressPresenter;
import com.sysato.mall.presenter.ShopInfoPresenter;
import com.sysato.mall.ui.activity.AddressEditActivity;
import com.sysato.mall.ui.activity.MallLauncherActivity;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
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
 * Wires the app's dependency graph by hand: activity subcomponent builders, the fragment-injector
 * maps they share, and the presenters built from mallComponent and coreProvider.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Source of the common service, core and Netty client for the presenters. It is read at
   * injection time, so it must be set before any activity here is injected.
   */
  private MallComponent mallComponent;

  /**
   * Each builder provider yields the builder for one fragment subcomponent. These appear as values
   * in the fragment-injector maps, keyed by fragment class.
   */
  private Provider<com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder> phoneInventoryMainFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder> personalCenterFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.PhoneUserProfileFragmentSubcomponentBuilder> phoneUserProfileFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder> mallMainFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.MallCommonProductFragmentSubcomponentBuilder> mallCommonProductFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.MallTypeContainerFragmentSubcomponentBuilder> mallTypeContainerFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.ChooseDeliverTimeFragmentSubcomponentBuilder> chooseDeliverTimeFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.ChooseCouponsFragmentSubcomponentBuilder> chooseCouponsFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.DeliveryNotesFragmentSubcomponentBuilder> deliveryNotesFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.MyOrderListFragmentSubcomponentBuilder> myOrderListFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.CouponsDetailsFragmentSubcomponentBuilder> couponsDetailsFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.MallPushProductFragmentSubcomponentBuilder> mallPushProductFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.RefundReasonFragmentSubcomponentBuilder> refundReasonFragmentBuilderProvider;

  private Provider<com.sysato.mall.di.PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.PhoneShoppingCartFragmentSubcomponentBuilder> phoneShoppingCartFragmentBuilderProvider;

  private Provider<com.sysato.common.di.module.DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;

  private Provider<com.sysato.common.di.module.RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

  private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;

  private Provider<com.sysato.common.di.module.ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;

  private Provider<com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;

  /**
   * Supplies the repository argument of CorePresenter. Its value is used exactly as returned.
   */
  private Provider<IceboxRepository> coreProvider;

  private Provider<com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder> foodSpecificFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.MainSettingsFragmentSubcomponentBuilder> mainSettingsFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder> initialTimeSettingsFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.PhoneFoodTypeOptionFragmentSubcomponentBuilder> phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.ShoppingListActivitySubcomponentBuilder> shoppingListActivityBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder> guidePageActivityBuilderProvider;

  private Provider<com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.MessageDetailActivitySubcomponentBuilder> messageDetailActivityBuilderProvider;

  /**
   * Builder for the icebox RetrievePasswordFragment subcomponent, not the common one of the same
   * simple name. Its instance must be seeded before build.
   */
  private final class RetrievePasswordFragmentSubcomponentBuilder
      extends com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    public com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildComponent() {
      // A build without a prior seedInstance or setFragment fails here with IllegalStateException
      // naming the fragment class.
      if (fragment == null) {
        throw new IllegalStateException(
            com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    public void setFragment(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
      // Null is rejected immediately with NullPointerException. The check in buildComponent
      // therefore only catches the never-set case.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      // Calls through the AndroidInjector.Builder contract reach the typed buildComponent.
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Throws ClassCastException for any other type, including the common
      // RetrievePasswordFragment.
      setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
    }
  }

  /**
   * Builder for the AboutUsActivity subcomponent. The same seed-then-build rule applies.
   */
  private final class AboutUsActivitySubcomponentBuilder
      extends com.sysato.common.di.module.AboutUsActivityModule.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity activity;

    public com.sysato.common.di.module.AboutUsActivityModule.AboutUsActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivityInjector(this);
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
      // Any instance that is not an AboutUsActivity throws ClassCastException here.
      setActivity((AboutUsActivity) instance);
    }
  }

  /**
   * Builder for the ShoppingCartActivity subcomponent. The activity must be seeded before build.
   */
  private final class ShoppingCartActivitySubcomponentBuilder
      extends com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder {
    private ShoppingCartActivity activity;

    public com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            ShoppingCartActivity.class.getCanonicalName() + " must be set");
      }
      return new ShoppingCartActivitySubcomponentImpl(this);
    }

    public void setActivity(ShoppingCartActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Throws ClassCastException for any other activity type.
      setActivity((ShoppingCartActivity) instance);
    }
  }

  /**
   * Injects MallLauncherActivity with a fragment injector over the shared fragment map and a
   * ShopInfoPresenter.
   */
  private final class MallLauncherActivitySubcomponentImpl
      implements com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent {
    private MallLauncherActivitySubcomponentImpl(MallLauncherActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // Capacity 30 equals the number of put calls below. Adding or removing a fragment means
      // updating this number and every matching fragment map in this class. A fragment class with
      // no entry cannot be injected inside this activity.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider)
                .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider)
                .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider)
                .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider)
                .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
                .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider)
                .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider)
                .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider)
                .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider)
                .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider)
                .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider)
                .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider)
                .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
                .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider)
                .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider)
                .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider)
                .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider)
                .build();
    }

    /**
     * Order of the two steps follows the other activity subcomponents in this class.
     */
    private MallLauncherActivity injectMallLauncherActivity(MallLauncherActivity instance) {
      // The fragment injector and the presenter are both set on the same instance. The instance is
      // returned so callers can chain on it.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createMallModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // A new map and a new DispatchingAndroidInjector are built on every call. The provider
      // fields are read at that moment, not when the subcomponent is created, so they must already
      // be assigned before any activity is injected.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private ShopInfoPresenter createMallModule() {
      // Each injection builds a fresh ShopInfoPresenter, and nothing is shared between activities.
      // Every getter result is null-checked here, so a null from mallComponent fails immediately
      // with this message rather than later inside the presenter. mallComponent itself must be
      // assigned before the first injection.
      return new ShopInfoPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MallLauncherActivity activity) {
      injectMallLauncherActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      // Casts before any field is touched, so a wrong type throws ClassCastException and leaves
      // the instance unchanged.
      injectActivity((MallLauncherActivity) instance);
    }
  }

  /**
   * Builder for the mall launcher subcomponent. It follows the same seed-then-build rule.
   */
  private final class MallLauncherActivitySubcomponentBuilder
      extends com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder {
    private MallLauncherActivity activity;

    public com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            MallLauncherActivity.class.getCanonicalName() + " must be set");
      }
      return new MallLauncherActivitySubcomponentImpl(this);
    }

    public void setActivity(MallLauncherActivity activity) {
      // A null activity fails here rather than at build time.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Any instance that is not a MallLauncherActivity throws ClassCastException.
      setActivity((MallLauncherActivity) instance);
    }
  }

  /**
   * Injects AddressEditActivity with a fragment injector over the shared fragment map and a
   * ShippingAddressPresenter.
   */
  private final class AddressEditActivitySubcomponentImpl
      implements com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent {
    private AddressEditActivitySubcomponentImpl(AddressEditActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // The raw (Provider) casts are needed because a Provider of one concrete subcomponent
      // builder is not a Provider<AndroidInjector.Factory<? extends Fragment>> under Java
      // generics. The cast is unchecked, so each provider must really yield a factory for the
      // fragment class it is keyed by. Otherwise the mismatch surfaces only when that fragment is
      // injected.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider)
                .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider)
                .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider)
                .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider)
                .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
                .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider)
                .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider)
                .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider)
                .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider)
                .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider)
                .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider)
                .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider)
                .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
                .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider)
                .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider)
                .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider)
                .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider)
                .build();
    }

    private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
      // Same two steps as for the mall launcher. Only the presenter type differs.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createAddressEditModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Rebuilt per call like the other dispatching injectors, so fragments see the provider
      // fields as they are at injection time.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private ShippingAddressPresenter createAddressEditModule() {
      // Same inputs and checks as the mall launcher presenter, but this builds a
      // ShippingAddressPresenter, again new on every injection.
      return new ShippingAddressPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(AddressEditActivity activity) {
      injectAddressEditActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      // A wrong instance type throws ClassCastException before injection starts.
      injectActivity((AddressEditActivity) instance);
    }
  }

  /**
   * Builder for the address edit subcomponent. The activity must be seeded before build.
   */
  private final class AddressEditActivitySubcomponentBuilder
      extends com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent.Builder {
    private AddressEditActivity activity;

    public com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            AddressEditActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressEditActivitySubcomponentImpl(this);
    }

    public void setActivity(AddressEditActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Any instance that is not an AddressEditActivity throws ClassCastException.
      setActivity((AddressEditActivity) instance);
    }
  }

  /**
   * Injects FeedbackSceneActivity with a fragment injector over the shared fragment map and a
   * CorePresenter.
   */
  private final class FeedbackSceneActivitySubcomponentImpl
      implements com.sysato.icebox.di.module.FeedbackSceneActivityModule.FeedbackSceneActivitySubcomponent {
    private FeedbackSceneActivitySubcomponentImpl(FeedbackSceneActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // Two different RetrievePasswordFragment classes are keys here. The fully qualified icebox
      // one maps to iceboxRetrievePasswordFragmentBuilderProvider, and the imported common one
      // maps to commonRetrievePasswordFragmentBuilderProvider. Keys are Class objects, so both
      // entries coexist. Swapping the two providers would seed a builder with the other fragment
      // type, and its cast would throw ClassCastException.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
                .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider)
                .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider)
                .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider)
                .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider)
                .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
                .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider)
                .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider)
                .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider)
                .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider)
                .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider)
                .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider)
                .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider)
                .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
                .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider)
                .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider)
                .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider)
                .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider)
                .build();
    }

    private FeedbackSceneActivity injectFeedbackSceneActivity(FeedbackSceneActivity instance) {
      // Same two steps. The presenter here is a CorePresenter.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFeedbackSceneModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Rebuilt per call, as in the other activity subcomponents.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private CorePresenter createFeedbackSceneModule() {
      // Unlike the other presenters in this class, the second argument comes from coreProvider
      // rather than mallComponent.getCore(), and it is passed on without a null check.
      return new CorePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(FeedbackSceneActivity activity) {
      injectFeedbackSceneActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      // A wrong instance type throws ClassCastException before injection starts.
      injectActivity((FeedbackSceneActivity) instance);
    }
  }

  /**
   * Builder for the feedback scene subcomponent. The activity must be seeded before build.
   */
  private final class FeedbackSceneActivitySubcomponentBuilder
      extends com.sysato.icebox.di.module.FeedbackSceneActivityModule.FeedbackSceneActivitySubcomponent.Builder {
    private FeedbackSceneActivity activity;

    public com.sysato.icebox.di.module.FeedbackSceneActivityModule.FeedbackSceneActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            FeedbackSceneActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackSceneActivitySubcomponentImpl(this);
    }

    public void setActivity(FeedbackSceneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // Any instance that is not a FeedbackSceneActivity throws ClassCastException.
      setActivity((FeedbackSceneActivity) instance);
    }
  }
}
