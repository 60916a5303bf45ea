package com.sysato.icebox.component;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent;
import com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent;
import com.sysato.common.presenter.RetrievePasswordPresenter;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.di.fragment.ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent;
import com.sysato.icebox.di.module.GuidePageActivityModule.GuidePageActivitySubcomponent;
import com.sysato.icebox.di.module.MainActivityModule.MainActivitySubcomponent;
import com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent;
import com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent;
import com.sysato.icebox.di.fragment.RemoteControlServiceModule.RemoteControlServiceSubcomponent;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent;
import com.sysato.icebox.presenter.PhoneInventoryMainPresenter;
import com.sysato.icebox.presenter.UserLoginPresenter;
import com.sysato.icebox.ui.fragment.UserLoginFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent;
import com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent;
import com.sysato.mall.di.DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent;
import com.sysato.mall.di.MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent;
import com.sysato.mall.di.MallMainFragmentModule.MallMainFragmentSubcomponent;
import com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent;
import com.sysato.mall.di.MallPushProductFragmentModule.MallPushProductFragmentSubcomponent;
import com.sysato.mall.di.MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent;
import com.sysato.mall.di.MyOrderListFragmentModule.MyOrderListFragmentSubcomponent;
import com.sysato.mall.di.PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent;
import com.sysato.mall.di.PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent;
import com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent;
import com.sysato.mall.presenter.ChooseCouponsPresenter;
import com.sysato.mall.presenter.ChooseDeliverTimePresenter;
import com.sysato.mall.presenter.CouponsDetailsPresenter;
import com.sysato.mall.presenter.DeliveryNotesPresenter;
import com.sysato.mall.presenter.MallCommonProductPresenter;
import com.sysato.mall.presenter.MallMainPresenter;
import com.sysato.mall.presenter.MallPushProductPresenter;
import com.sysato.mall.presenter.MallTypeContainerPresenter;
import com.sysato.mall.presenter.MyOrderListPresenter;
import com.sysato.mall.presenter.PersonalCenterPresenter;
import com.sysato.mall.presenter.PhoneUserProfilePresenter;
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
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;

import dagger.internal.Preconditions;
import javax.inject.Provider;

// Dagger component: the nested builders and subcomponents inject presenters into fragments.
public final class AppComponentImpl implements AppComponent {
  /**
   * Every createPresenter below reads this field, so it has to be assigned before any inject call.
   * If it is still null, that call fails with a NullPointerException.
   */
  private MallComponent mallComponent;

  private Provider<ExpirationRemindServiceSubcomponent.Builder>
      expirationRemindServiceBuilderProvider;

  private Provider<RefreshDataServiceSubcomponent.Builder> refreshDataServiceBuilderProvider;

  private Provider<RemoteControlServiceSubcomponent.Builder> remoteControlServiceBuilderProvider;

  private ApiRetrofitProvider requestFactory;

  private Provider<ApiService> httpClientProvider;

  private DefaultRetrofitProvider coreHttpBuilderProvider;

  private Provider<WeatherService> weatherServiceProvider;

  private Provider<LocalDataSource> cacheProvider;

  private CoreServiceProvider coreServiceProvider;

  private Provider<MainActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  private Provider<GuidePageActivitySubcomponent.Builder> guidePageActivityBuilderProvider;

  private Provider<MallProductTypeActivitySubcomponent.Builder>
      mallProductTypeActivityBuilderProvider;

  private Provider<ShippingAddressManageActivitySubcomponent.Builder>
      shippingAddressManageActivityBuilderProvider;

  /**
   * Injects UserLoginFragment. The constructor ignores its builder, so the only fragment this
   * subcomponent touches is the one passed to inject.
   */
  private final class UserLoginFragmentSubcomponentImpl
      implements UserLoginFragmentSubcomponent {
    private UserLoginFragmentSubcomponentImpl(UserLoginFragmentSubcomponentBuilder builder) {}

    /**
     * Returns a new presenter on every call and caches nothing, so injecting the same fragment
     * twice gives it a second presenter. The arguments are positional and must follow the
     * constructor order: common service, repository, Netty client.
     */
    private UserLoginPresenter createPresenter() {
      // Each getter result is checked before the presenter is built, so a null common service or
      // Netty client fails here with the non-@Nullable message instead of later inside the
      // presenter. The repository comes from coreProvider, not mallComponent. A value that is not
      // an IceboxRepository fails the cast with a ClassCastException.
      return new UserLoginPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          (IceboxRepository) coreProvider.get(),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns the same instance it was given; inject drops the return value.
     */
    private UserLoginFragment injectMembers(UserLoginFragment instance) {
      // The presenter is set through the shared BaseFragment injector and is the only member this
      // fragment receives here.
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(UserLoginFragment userLoginFragment) {
      injectMembers(userLoginFragment);
    }
  }

  /**
   * Builder for the auth-code login subcomponent. Call seedInstance with a non-null fragment, then
   * build.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder
      extends AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    @Override
    public AuthCodeLoginFragmentSubcomponent build() {
      // Calling build before seedInstance throws IllegalStateException naming the fragment class.
      if (fragment == null) {
        throw new IllegalStateException(
            AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthCodeLoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthCodeLoginFragment instance) {
      // A null instance throws NullPointerException here, so the check in build only catches a
      // builder whose seedInstance was never called.
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * RetrievePasswordFragment receives two members: the presenter and its own common-service field.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl
      implements RetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl(
        RetrievePasswordFragmentSubcomponentBuilder builder) {}

    /**
     * This presenter takes only the common service, checked non-null like the others.
     */
    private RetrievePasswordPresenter createPresenter() {
      return new RetrievePasswordPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private RetrievePasswordFragment injectRetrievePasswordFragment(
        RetrievePasswordFragment instance) {
      // The presenter is set first, then the fragment field. The two common-service values come
      // from separate getCommonService calls, so mallComponent decides whether they are the same
      // object.
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      RetrievePasswordFragmentMembersInjector.injectFragment(
          instance,
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RetrievePasswordFragment fragment) {
      injectRetrievePasswordFragment(fragment);
    }
  }

  /**
   * Same seeding rule as the auth-code builder: seed a non-null fragment, then build, or get an
   * IllegalStateException.
   */
  private final class PhoneInventoryMainSubcomponentBuilder
      extends PhoneInventoryMainFragmentSubcomponent.Builder {
    private PhoneInventoryMainFragment fragment;

    @Override
    public PhoneInventoryMainFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PhoneInventoryMainFragment.class.getCanonicalName() + " must be set");
      }
      // The seeded fragment is not handed on; the subcomponent ignores the builder it receives.
      return new PhoneInventoryMainSubcomponent(this);
    }

    @Override
    public void seedInstance(PhoneInventoryMainFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PhoneInventoryMainFragment with a new presenter on each inject call.
   */
  private final class PhoneInventoryMainSubcomponent
      implements PhoneInventoryMainFragmentSubcomponent {
    private PhoneInventoryMainSubcomponent(PhoneInventoryMainSubcomponentBuilder builder) {}

    /**
     * Same argument order and repository source as the user-login presenter: common service,
     * coreProvider's value cast to IceboxRepository, Netty client.
     */
    private PhoneInventoryMainPresenter createPresenter() {
      return new PhoneInventoryMainPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          (IceboxRepository) coreProvider.get(),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneInventoryMainFragment injectPhoneInventoryMainFragment(
        PhoneInventoryMainFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PhoneInventoryMainFragment fragment) {
      injectPhoneInventoryMainFragment(fragment);
    }
  }

  /**
   * Builder for the personal-center subcomponent. build throws IllegalStateException if no
   * fragment was seeded.
   */
  private final class PersonalCenterSubcomponentBuilder
      extends PersonalCenterFragmentSubcomponent.Builder {
    private PersonalCenterFragment fragment;

    @Override
    public PersonalCenterFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PersonalCenterFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalCenterSubcomponent(this);
    }

    @Override
    public void seedInstance(PersonalCenterFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PersonalCenterFragment. All three presenter arguments come from mallComponent.
   */
  private final class PersonalCenterSubcomponent implements PersonalCenterFragmentSubcomponent {
    private PersonalCenterSubcomponent(PersonalCenterSubcomponentBuilder builder) {}

    /**
     * Order is common service, core, Netty client. Each null getter result throws
     * NullPointerException at injection time, before the presenter exists.
     */
    private PersonalCenterPresenter createPresenter() {
      return new PersonalCenterPresenter(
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

    private PersonalCenterFragment injectPersonalCenterFragment(
        PersonalCenterFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PersonalCenterFragment fragment) {
      injectPersonalCenterFragment(fragment);
    }
  }

  /**
   * Builder for the phone user-profile subcomponent, with the same seed-then-build rule.
   */
  private final class PhoneUserProfileSubcomponentBuilder
      extends PhoneUserProfileFragmentSubcomponent.Builder {
    private PhoneUserProfileFragment fragment;

    @Override
    public PhoneUserProfileFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PhoneUserProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneUserProfileSubcomponent(this);
    }

    @Override
    public void seedInstance(PhoneUserProfileFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PhoneUserProfileFragment with a new presenter per call.
   */
  private final class PhoneUserProfileSubcomponent implements PhoneUserProfileFragmentSubcomponent {
    private PhoneUserProfileSubcomponent(PhoneUserProfileSubcomponentBuilder builder) {}

    /**
     * Same three mallComponent getters in the same order as the personal-center presenter.
     */
    private PhoneUserProfilePresenter createPresenter() {
      return new PhoneUserProfilePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneUserProfileFragment injectPhoneUserProfileFragment(
        PhoneUserProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PhoneUserProfileFragment fragment) {
      injectPhoneUserProfileFragment(fragment);
    }
  }

  /**
   * Builder for the mall main subcomponent. build fails with IllegalStateException if seedInstance
   * was skipped.
   */
  private final class MallMainSubcomponentBuilder extends MallMainFragmentSubcomponent.Builder {
    private MallMainFragment fragment;

    @Override
    public MallMainFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MallMainFragment.class.getCanonicalName() + " must be set");
      }
      return new MallMainSubcomponent(this);
    }

    @Override
    public void seedInstance(MallMainFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallMainFragment. Each inject call builds its own presenter.
   */
  private final class MallMainSubcomponent implements MallMainFragmentSubcomponent {
    private MallMainSubcomponent(MallMainSubcomponentBuilder builder) {}

    /**
     * Arguments in constructor order: common service, core, Netty client, each checked non-null.
     */
    private MallMainPresenter createPresenter() {
      return new MallMainPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallMainFragment injectMallMainFragment(MallMainFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallMainFragment fragment) {
      injectMallMainFragment(fragment);
    }
  }

  /**
   * Builder for the common-product subcomponent, with the same seed-then-build rule.
   */
  private final class MallCommonProductSubcomponentBuilder
      extends MallCommonProductFragmentSubcomponent.Builder {
    private MallCommonProductFragment fragment;

    @Override
    public MallCommonProductFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallCommonProductFragment.class.getCanonicalName() + " must be set");
      }
      return new MallCommonProductSubcomponent(this);
    }

    @Override
    public void seedInstance(MallCommonProductFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallCommonProductFragment with a new presenter per call.
   */
  private final class MallCommonProductSubcomponent
      implements MallCommonProductFragmentSubcomponent {
    private MallCommonProductSubcomponent(MallCommonProductSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the mall main presenter.
     */
    private MallCommonProductPresenter createPresenter() {
      return new MallCommonProductPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallCommonProductFragment injectMallCommonProductFragment(
        MallCommonProductFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallCommonProductFragment fragment) {
      injectMallCommonProductFragment(fragment);
    }
  }

  /**
   * Builder for the type-container subcomponent. An unseeded build throws IllegalStateException.
   */
  private final class MallTypeContainerSubcomponentBuilder
      extends MallTypeContainerFragmentSubcomponent.Builder {
    private MallTypeContainerFragment fragment;

    @Override
    public MallTypeContainerFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallTypeContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new MallTypeContainerSubcomponent(this);
    }

    @Override
    public void seedInstance(MallTypeContainerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallTypeContainerFragment with a new presenter per call.
   */
  private final class MallTypeContainerSubcomponent
      implements MallTypeContainerFragmentSubcomponent {
    private MallTypeContainerSubcomponent(MallTypeContainerSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private MallTypeContainerPresenter createPresenter() {
      return new MallTypeContainerPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallTypeContainerFragment injectMallTypeContainerFragment(
        MallTypeContainerFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallTypeContainerFragment fragment) {
      injectMallTypeContainerFragment(fragment);
    }
  }

  /**
   * Builder for the deliver-time subcomponent, with the same seed-then-build rule.
   */
  private final class ChooseDeliverTimeSubcomponentBuilder
      extends ChooseDeliverTimeFragmentSubcomponent.Builder {
    private ChooseDeliverTimeFragment fragment;

    @Override
    public ChooseDeliverTimeFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ChooseDeliverTimeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseDeliverTimeSubcomponent(this);
    }

    @Override
    public void seedInstance(ChooseDeliverTimeFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChooseDeliverTimeFragment with a new presenter per call.
   */
  private final class ChooseDeliverTimeSubcomponent
      implements ChooseDeliverTimeFragmentSubcomponent {
    private ChooseDeliverTimeSubcomponent(ChooseDeliverTimeSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private ChooseDeliverTimePresenter createPresenter() {
      return new ChooseDeliverTimePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private ChooseDeliverTimeFragment injectChooseDeliverTimeFragment(
        ChooseDeliverTimeFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseDeliverTimeFragment fragment) {
      injectChooseDeliverTimeFragment(fragment);
    }
  }

  /**
   * Builder for the choose-coupons subcomponent. build throws IllegalStateException if no fragment
   * was seeded.
   */
  private final class ChooseCouponsSubcomponentBuilder extends ChooseCouponsFragmentSubcomponent.Builder {
    private ChooseCouponsFragment fragment;

    @Override
    public ChooseCouponsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ChooseCouponsFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseCouponsSubcomponent(this);
    }

    @Override
    public void seedInstance(ChooseCouponsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChooseCouponsFragment with a new presenter per call.
   */
  private final class ChooseCouponsSubcomponent implements ChooseCouponsFragmentSubcomponent {
    private ChooseCouponsSubcomponent(ChooseCouponsSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private ChooseCouponsPresenter createPresenter() {
      return new ChooseCouponsPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private ChooseCouponsFragment injectChooseCouponsFragment(
        ChooseCouponsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseCouponsFragment fragment) {
      injectChooseCouponsFragment(fragment);
    }
  }

  /**
   * Builder for the delivery-notes subcomponent, with the same seed-then-build rule.
   */
  private final class DeliveryNotesSubcomponentBuilder
      extends DeliveryNotesFragmentSubcomponent.Builder {
    private DeliveryNotesFragment fragment;

    @Override
    public DeliveryNotesFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            DeliveryNotesFragment.class.getCanonicalName() + " must be set");
      }
      return new DeliveryNotesSubcomponent(this);
    }

    @Override
    public void seedInstance(DeliveryNotesFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects DeliveryNotesFragment with a new presenter per call.
   */
  private final class DeliveryNotesSubcomponent implements DeliveryNotesFragmentSubcomponent {
    private DeliveryNotesSubcomponent(DeliveryNotesSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private DeliveryNotesPresenter createPresenter() {
      return new DeliveryNotesPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private DeliveryNotesFragment injectDeliveryNotesFragment(DeliveryNotesFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(DeliveryNotesFragment fragment) {
      injectDeliveryNotesFragment(fragment);
    }
  }

  /**
   * Builder for the order-list subcomponent. An unseeded build throws IllegalStateException.
   */
  private final class MyOrderListSubcomponentBuilder extends MyOrderListFragmentSubcomponent.Builder {
    private MyOrderListFragment fragment;

    @Override
    public MyOrderListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MyOrderListFragment.class.getCanonicalName() + " must be set");
      }
      return new MyOrderListSubcomponent(this);
    }

    @Override
    public void seedInstance(MyOrderListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MyOrderListFragment with a new presenter per call.
   */
  private final class MyOrderListSubcomponent implements MyOrderListFragmentSubcomponent {
    private MyOrderListSubcomponent(MyOrderListSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private MyOrderListPresenter createPresenter() {
      return new MyOrderListPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MyOrderListFragment injectMyOrderListFragment(MyOrderListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MyOrderListFragment fragment) {
      injectMyOrderListFragment(fragment);
    }
  }

  /**
   * Builder for the coupons-details subcomponent. build returns a CouponsDetailsFragmentInjector.
   */
  private final class CouponsDetailsSubcomponentBuilder
      extends CouponsDetailsFragmentSubcomponent.Builder {
    private CouponsDetailsFragment fragment;

    @Override
    public CouponsDetailsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CouponsDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new CouponsDetailsFragmentInjector(this);
    }

    @Override
    public void seedInstance(CouponsDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements CouponsDetailsFragmentSubcomponent and injects CouponsDetailsFragment with a new
   * presenter per call.
   */
  private final class CouponsDetailsFragmentInjector
      implements CouponsDetailsFragmentSubcomponent {
    private CouponsDetailsFragmentInjector(CouponsDetailsSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private CouponsDetailsPresenter createPresenter() {
      return new CouponsDetailsPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private CouponsDetailsFragment injectCouponsDetailsFragment(CouponsDetailsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(CouponsDetailsFragment fragment) {
      injectCouponsDetailsFragment(fragment);
    }
  }

  /**
   * Builder for the push-product subcomponent, with the same seed-then-build rule.
   */
  private final class MallPushProductSubcomponentBuilder
      extends MallPushProductFragmentSubcomponent.Builder {
    private MallPushProductFragment fragment;

    @Override
    public MallPushProductFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallPushProductFragment.class.getCanonicalName() + " must be set");
      }
      return new MallPushProductSubcomponent(this);
    }

    @Override
    public void seedInstance(MallPushProductFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallPushProductFragment with a new presenter per call.
   */
  private final class MallPushProductSubcomponent implements MallPushProductFragmentSubcomponent {
    private MallPushProductSubcomponent(MallPushProductSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private MallPushProductPresenter createPresenter() {
      return new MallPushProductPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallPushProductFragment injectMallPushProductFragment(
        MallPushProductFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallPushProductFragment fragment) {
      injectMallPushProductFragment(fragment);
    }
  }

}
