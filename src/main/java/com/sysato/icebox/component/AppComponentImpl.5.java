package com.sysato.icebox.component;

import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.di.module.AboutUsActivityModule.AboutUsActivitySubcomponent;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent;
import com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent;
import com.sysato.common.netty.api.RemoteControlService;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.base.service.PhoneBaseServiceMembersInjector;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.http.helper.HttpHelper;
import com.sysato.icebox.di.module.FoodSpecificFragmentModule.FoodSpecificFragmentSubcomponent;
import com.sysato.icebox.di.module.IceboxActivityModule.IceboxActivitySubcomponent;
import com.sysato.icebox.di.module.IceboxRetrievePasswordFragmentModule.IceboxRetrievePasswordFragmentSubcomponent;
import com.sysato.icebox.di.module.IceboxScreenModule.IceboxScreenSubcomponent;
import com.sysato.icebox.di.module.InitialTimeSettingsFragmentModule.InitialTimeSettingsFragmentSubcomponent;
import com.sysato.icebox.di.module.MainSettingsFragmentModule.MainSettingsFragmentSubcomponent;
import com.sysato.icebox.di.module.PhoneFoodTypeOptionFragmentModule.PhoneFoodTypeOptionFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent;
import com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent;
import com.sysato.icebox.di.fragment.RegistFragmentModule.RegistFragmentSubcomponent;
import com.sysato.icebox.di.fragment.RemoteControlServiceModule.RemoteControlServiceSubcomponent;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent;
import com.sysato.icebox.presenter.ExpirationReminderPresenter;
import com.sysato.icebox.presenter.FoodInventoryPresenter;
import com.sysato.icebox.presenter.FoodSpecificPresenter;
import com.sysato.icebox.presenter.GroupPresenter;
import com.sysato.icebox.presenter.InitialTimeSettingsPresenter;
import com.sysato.icebox.presenter.ItemPresenter;
import com.sysato.icebox.presenter.PlaceholderPresenter;
import com.sysato.icebox.presenter.RegisterPresenter;
import com.sysato.icebox.presenter.ResetPasswordPresenter;
import com.sysato.icebox.presenter.SettingsPresenter;
import com.sysato.icebox.presenter.ShoppingListPresenter;
import com.sysato.icebox.service.RefreshDataService;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;
import com.sysato.icebox.ui.fragment.InitialTimeSettingsFragment;
import com.sysato.icebox.ui.fragment.MainSettingsFragment;
import com.sysato.icebox.ui.fragment.RegistFragment;
import com.sysato.icebox.ui.fragment.TimeSettingsFragment;
import com.sysato.icebox.ui.fragment.UserLoginFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneFoodTypeOptionFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneMessageManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;
import com.sysato.mall.component.MallComponent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component for the icebox app. mallComponent supplies the common service and the netty
 * client, and coreProvider supplies the IceboxRepository. Every subcomponent below reads these
 * again each time it injects, rather than keeping its own copies.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<RefreshDataServiceSubcomponent.Builder> refreshDataServiceSubcomponentBuilderProvider;
  private MallComponent mallComponent;

  private Provider<HttpHelper> httpHelperProvider;
  private Provider<IceboxRepository> coreProvider;
  private Provider<IceboxScreenSubcomponent.Builder> iceboxScreenSubcomponentBuilderProvider;
  private Provider<IceboxActivitySubcomponent.Builder> iceboxActivitySubcomponentBuilderProvider;

  private final class RemoteControlServiceSubcomponentBuilder extends RemoteControlServiceSubcomponent.Builder {
    private RemoteControlService service;

    @Override
    public RemoteControlServiceSubcomponent build() {
      // Fails fast when seedInstance was never called. seedInstance already rejects null, so this
      // check only trips on a missing call, never on a null argument.
      if (service == null) {
        throw new IllegalStateException(RemoteControlService.class.getCanonicalName() + " must be set");
      }
      // The builder is passed in, but nothing is read from it. The seeded instance only serves the
      // presence check above, and inject receives its target as an argument.
      return new RemoteControlServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemoteControlService service) {
      // A null service is rejected here at seed time, so no builder ever holds an explicitly
      // seeded null.
      this.service = Preconditions.checkNotNull(service);
    }
  }

  private final class RemoteControlServiceSubcomponentImpl implements RemoteControlServiceSubcomponent {
    private RemoteControlServiceSubcomponentImpl(RemoteControlServiceSubcomponentBuilder builder) {}

    /**
     * Injection mutates the argument in place, so the instance returned by the helper is
     * discarded.
     */
    @Override
    public void inject(RemoteControlService arg0) {
      injectRemoteControlService(arg0);
    }

    /**
     * Sets both base-service fields on the instance it was given and returns that same object.
     * Nothing is wrapped or copied.
     */
    private RemoteControlService injectRemoteControlService(RemoteControlService instance) {
      // If mallComponent returns null, a NullPointerException with this message is thrown at
      // injection time. That is earlier than the service's first use of the field.
      BaseServiceInjector.setCoreManager(instance, Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      BaseServiceInjector.setNettyClient(instance, Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class MainSettingsFragmentSubcomponentBuilder extends MainSettingsFragmentSubcomponent.Builder {
    private MainSettingsFragment fragment;

    @Override
    public MainSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MainSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new MainSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MainSettingsFragmentSubcomponentImpl implements MainSettingsFragmentSubcomponent {
    private MainSettingsFragmentSubcomponentImpl(MainSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MainSettingsFragment arg0) {
      injectMainSettingsFragment(arg0);
    }

    /**
     * A new SettingsPresenter is built on every call, so each injected fragment gets its own
     * presenter. The arguments are always in the order: common service, repository, netty client.
     */
    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter goes onto the base-fragment field through BaseFragment_MembersInjector. It is
     * the only member this fragment gets here.
     */
    private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  private final class RegistFragmentSubcomponentBuilder extends RegistFragmentSubcomponent.Builder {
    private RegistFragment fragment;

    @Override
    public RegistFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(RegistFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class RegistFragmentSubcomponentImpl implements RegistFragmentSubcomponent {
    private RegistFragmentSubcomponentImpl(RegistFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(RegistFragment arg0) {
      injectRegistFragment(arg0);
    }

    /**
     * A fresh RegisterPresenter is built per call, with the same three dependencies in the same
     * order as the other presenters.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private RegistFragment injectRegistFragment(RegistFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  private final class UserLoginFragmentSubcomponentBuilder extends UserLoginFragmentSubcomponent.Builder {
    private UserLoginFragment fragment;

    @Override
    public UserLoginFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(UserLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new UserLoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class UserLoginFragmentSubcomponentImpl implements UserLoginFragmentSubcomponent {
    private UserLoginFragmentSubcomponentImpl(UserLoginFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(UserLoginFragment arg0) {
      injectUserLoginFragment(arg0);
    }

    /**
     * UserLoginFragment is wired to an ItemPresenter, not to a login-named presenter. Keep that in
     * mind when changing either class.
     */
    private ItemPresenter getItemPresenter() {
      return new ItemPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private UserLoginFragment injectUserLoginFragment(UserLoginFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getItemPresenter());
      return instance;
    }
  }

  private final class InitialTimeSettingsFragmentSubcomponentBuilder extends InitialTimeSettingsFragmentSubcomponent.Builder {
    private InitialTimeSettingsFragment fragment;

    @Override
    public InitialTimeSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(InitialTimeSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new InitialTimeSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialTimeSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class InitialTimeSettingsFragmentSubcomponentImpl implements InitialTimeSettingsFragmentSubcomponent {
    private InitialTimeSettingsFragmentSubcomponentImpl(InitialTimeSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(InitialTimeSettingsFragment arg0) {
      injectInitialTimeSettingsFragment(arg0);
    }

    /**
     * A fresh InitialTimeSettingsPresenter is built for each injection and is never cached.
     */
    private InitialTimeSettingsPresenter getInitialTimeSettingsPresenter() {
      return new InitialTimeSettingsPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private InitialTimeSettingsFragment injectInitialTimeSettingsFragment(InitialTimeSettingsFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getInitialTimeSettingsPresenter());
      return instance;
    }
  }

  private final class TimeSettingsFragmentSubcomponentBuilder extends TimeSettingsFragmentSubcomponent.Builder {
    private TimeSettingsFragment fragment;

    @Override
    public TimeSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TimeSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new TimeSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TimeSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class TimeSettingsFragmentSubcomponentImpl implements TimeSettingsFragmentSubcomponent {
    private TimeSettingsFragmentSubcomponentImpl(TimeSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(TimeSettingsFragment arg0) {
      injectTimeSettingsFragment(arg0);
    }

    /**
     * TimeSettingsFragment receives an ExpirationReminderPresenter. This is separate from
     * InitialTimeSettingsFragment, which has its own presenter type.
     */
    private ExpirationReminderPresenter getExpirationReminderPresenter() {
      return new ExpirationReminderPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private TimeSettingsFragment injectTimeSettingsFragment(TimeSettingsFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getExpirationReminderPresenter());
      return instance;
    }
  }

  private final class FoodSpecificFragmentSubcomponentBuilder extends FoodSpecificFragmentSubcomponent.Builder {
    private FoodSpecificFragment fragment;

    @Override
    public FoodSpecificFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(FoodSpecificFragment.class.getCanonicalName() + " must be set");
      }
      return new FoodSpecificFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FoodSpecificFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class FoodSpecificFragmentSubcomponentImpl implements FoodSpecificFragmentSubcomponent {
    private FoodSpecificFragmentSubcomponentImpl(FoodSpecificFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FoodSpecificFragment arg0) {
      injectFoodSpecificFragment(arg0);
    }

    /**
     * A fresh FoodSpecificPresenter is built per injection from the common service, repository and
     * netty client.
     */
    private FoodSpecificPresenter getFoodSpecificPresenter() {
      return new FoodSpecificPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private FoodSpecificFragment injectFoodSpecificFragment(FoodSpecificFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getFoodSpecificPresenter());
      return instance;
    }
  }

  private final class PhoneMessageManagementFragmentSubcomponentBuilder extends PhoneMessageManagementFragmentSubcomponent.Builder {
    private PhoneMessageManagementFragment fragment;

    @Override
    public PhoneMessageManagementFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneMessageManagementFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneMessageManagementFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneMessageManagementFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneMessageManagementFragmentSubcomponentImpl implements PhoneMessageManagementFragmentSubcomponent {
    private PhoneMessageManagementFragmentSubcomponentImpl(PhoneMessageManagementFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneMessageManagementFragment arg0) {
      injectPhoneMessageManagementFragment(arg0);
    }

    /**
     * PhoneMessageManagementFragment is wired to a GroupPresenter.
     */
    private GroupPresenter getGroupPresenter() {
      return new GroupPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneMessageManagementFragment injectPhoneMessageManagementFragment(PhoneMessageManagementFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getGroupPresenter());
      return instance;
    }
  }

  private final class PhoneShoppingListFragmentSubcomponentBuilder extends PhoneShoppingListFragmentSubcomponent.Builder {
    private PhoneShoppingListFragment fragment;

    @Override
    public PhoneShoppingListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneShoppingListFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneShoppingListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneShoppingListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneShoppingListFragmentSubcomponentImpl implements PhoneShoppingListFragmentSubcomponent {
    private PhoneShoppingListFragmentSubcomponentImpl(PhoneShoppingListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneShoppingListFragment arg0) {
      injectPhoneShoppingListFragment(arg0);
    }

    /**
     * A fresh ShoppingListPresenter is built for each PhoneShoppingListFragment injection.
     */
    private ShoppingListPresenter getShoppingListPresenter() {
      return new ShoppingListPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneShoppingListFragment injectPhoneShoppingListFragment(PhoneShoppingListFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getShoppingListPresenter());
      return instance;
    }
  }

  private final class PhoneInventoryManagementFragmentSubcomponentBuilder extends PhoneInventoryManagementFragmentSubcomponent.Builder {
    private PhoneInventoryManagementFragment fragment;

    @Override
    public PhoneInventoryManagementFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneInventoryManagementFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneInventoryManagementFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneInventoryManagementFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneInventoryManagementFragmentSubcomponentImpl implements PhoneInventoryManagementFragmentSubcomponent {
    private PhoneInventoryManagementFragmentSubcomponentImpl(PhoneInventoryManagementFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneInventoryManagementFragment arg0) {
      injectPhoneInventoryManagementFragment(arg0);
    }

    /**
     * PhoneInventoryManagementFragment is wired to a FoodInventoryPresenter, built fresh per
     * injection.
     */
    private FoodInventoryPresenter getFoodInventoryPresenter() {
      return new FoodInventoryPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneInventoryManagementFragment injectPhoneInventoryManagementFragment(PhoneInventoryManagementFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getFoodInventoryPresenter());
      return instance;
    }
  }

  private final class PhoneFoodTypeOptionFragmentSubcomponentBuilder extends PhoneFoodTypeOptionFragmentSubcomponent.Builder {
    private PhoneFoodTypeOptionFragment fragment;

    @Override
    public PhoneFoodTypeOptionFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneFoodTypeOptionFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneFoodTypeOptionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneFoodTypeOptionFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneFoodTypeOptionFragmentSubcomponentImpl implements PhoneFoodTypeOptionFragmentSubcomponent {
    private PhoneFoodTypeOptionFragmentSubcomponentImpl(PhoneFoodTypeOptionFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneFoodTypeOptionFragment arg0) {
      injectPhoneFoodTypeOptionFragment(arg0);
    }

    /**
     * PhoneFoodTypeOptionFragment is wired to a PlaceholderPresenter. It still receives all three
     * dependencies.
     */
    private PlaceholderPresenter getPlaceholderPresenter() {
      return new PlaceholderPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneFoodTypeOptionFragment injectPhoneFoodTypeOptionFragment(PhoneFoodTypeOptionFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getPlaceholderPresenter());
      return instance;
    }
  }

  /**
   * The builder for AuthCodeLoginFragment follows the same seed-then-build rule: build throws
   * IllegalStateException if no fragment was seeded.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder extends AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    @Override
    public AuthCodeLoginFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthCodeLoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthCodeLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Despite the unprefixed name, this builds the Icebox subcomponent. The icebox fragment is
   * written fully qualified because the simple name RetrievePasswordFragment refers to the
   * imported common-package class.
   */
  private final class RetrievePasswordFragmentSubcomponentBuilder extends IceboxRetrievePasswordFragmentSubcomponent.Builder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    @Override
    public IceboxRetrievePasswordFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class
            .getCanonicalName() + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Paired with the builder above. Do not confuse it with
   * RetrievePasswordFragmentSubcomponentImpl2, which injects the common-package fragment with a
   * different presenter.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl implements IceboxRetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl(RetrievePasswordFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(com.sysato.icebox.ui.fragment.RetrievePasswordFragment arg0) {
      injectRetrievePasswordFragment(arg0);
    }

    /**
     * ResetPasswordPresenter backs the icebox RetrievePasswordFragment. The common-package
     * fragment gets a BlacklistPresenter instead.
     */
    private ResetPasswordPresenter getResetPasswordPresenter() {
      return new ResetPasswordPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment injectRetrievePasswordFragment(
        com.sysato.icebox.ui.fragment.RetrievePasswordFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getResetPasswordPresenter());
      return instance;
    }
  }

  /**
   * The builder for AboutUsActivity requires a seeded activity before build, just like the
   * fragment builders.
   */
  private final class AboutUsActivitySubcomponentBuilder extends AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity activity;

    @Override
    public AboutUsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Follows the same pattern as the other subcomponents, but it is named as an injector and is
   * constructed from RefreshDataServiceBuilder.
   */
  private final class RefreshDataServiceInjector implements RefreshDataServiceSubcomponent {
    private RefreshDataServiceInjector(RefreshDataServiceBuilder builder) {}

    @Override
    public void inject(RefreshDataService arg0) {
      injectRefreshDataService(arg0);
    }

    private RefreshDataService injectRefreshDataService(RefreshDataService instance) {
      BaseServiceInjector.setCoreManager(instance, Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      BaseServiceInjector.setNettyClient(instance, Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
      // RefreshDataService receives a third dependency, the repository from coreProvider, on top
      // of the two base-service fields that RemoteControlService also gets. The two base-service
      // setters run before this one.
      PhoneBaseServiceMembersInjector.setCore(instance, coreProvider.get());
      return instance;
    }
  }

  /**
   * Serves the RetrievePasswordFragment from the common package, which is a different class from
   * the icebox RetrievePasswordFragment handled by the classes above. Its presenter is a
   * BlacklistPresenter built from the common service alone, with no repository and no netty
   * client.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl2 implements RetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {}

    @Override
    public void inject(RetrievePasswordFragment arg0) {
      injectRetrievePasswordFragment(arg0);
    }

    /**
     * Unlike every other presenter here, this one takes only the common service.
     */
    private BlacklistPresenter getBlacklistPresenter() {
      return new BlacklistPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

    private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
      BaseFragment_MembersInjector.setPresenter(instance, getBlacklistPresenter());
      // The app session is taken from the same mallComponent.getCommonService() call that feeds
      // the presenter. Null is rejected here too, so this fragment never receives a null session.
      RetrievePasswordFragmentMembersInjector.injectAppSession(instance, Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
