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
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.di.module.FoodSpecificFragmentModule;
import com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.module.IceboxRetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.IceboxSettingsActivityInjectorModule;
import com.sysato.icebox.di.module.InitialTimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.LoginActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.module.MainSettingsFragmentModule;
import com.sysato.icebox.di.module.PhoneFoodTypeOptionFragmentModule;
import com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule;
import com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.presenter.FoodClassifyPresenter2;
import com.sysato.icebox.presenter.IceboxSettingsPresenter;
import com.sysato.icebox.presenter.LoginPresenter;
import com.sysato.icebox.presenter.ShoppingListLitePresenter;
import com.sysato.icebox.ui.activity.FoodSpecificOptionActivity;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;
import com.sysato.icebox.ui.activity.LoginActivity;
import com.sysato.icebox.ui.activity.ShoppingListActivity;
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
import com.sysato.mall.di.module.MallMainActivityModule;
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

// Component implementation: the sub-component builders and injectors that wire the
// fragments and activities of the app to their presenters.
public final class AppComponentImpl implements AppComponent {
  /**
   * Supplies getCommonService() and getNettyClient() to every subcomponent below. Those getters
   * are called again on each injection, not cached here, so this field must be set before the
   * first activity or fragment is injected.
   */
  private MallComponent mallComponent;
  /**
   * These builder providers are shared by all four activity fragment maps. Each map reads them
   * when it is built during an activity's injection, so every field must be assigned before then.
   */
  private Provider<PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentSubcomponentBuilderProvider;
  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder> personalCenterFragmentSubcomponentBuilderProvider;
  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder> phoneUserProfileFragmentSubcomponentBuilderProvider;
  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentSubcomponentBuilderProvider;
  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder> mallCommonProductFragmentSubcomponentBuilderProvider;
  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder> mallTypeContainerFragmentSubcomponentBuilderProvider;
  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder> chooseDeliverTimeFragmentSubcomponentBuilderProvider;
  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder> chooseCouponsFragmentSubcomponentBuilderProvider;
  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder> deliveryNotesFragmentSubcomponentBuilderProvider;
  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder> myOrderListFragmentSubcomponentBuilderProvider;
  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder> couponsDetailsFragmentSubcomponentBuilderProvider;
  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder> mallPushProductFragmentSubcomponentBuilderProvider;
  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder> refundReasonFragmentSubcomponentBuilderProvider;
  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder> phoneShoppingCartFragmentSubcomponentBuilderProvider;
  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;
  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;
  /**
   * This provider serves the common RetrievePasswordFragment. The icebox fragment of the same
   * simple name uses iceboxRetrievePasswordFragmentSubcomponentBuilderProvider, so keep the two
   * paired with their own classes.
   */
  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentSubcomponentBuilderProvider;
  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentSubcomponentBuilderProvider;
  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentSubcomponentBuilderProvider;
  /**
   * Every presenter built below takes one get() from this provider. Whether they share a
   * repository depends on how that provider is bound.
   */
  private Provider<IceboxRepository> iceboxRepositoryProvider;
  private Provider<FoodSpecificFragmentModule.FoodSpecificFragmentSubcomponent.Builder> foodSpecificFragmentSubcomponentBuilderProvider;
  private Provider<MainSettingsFragmentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentSubcomponentBuilderProvider;
  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentSubcomponentBuilderProvider;
  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentSubcomponentBuilderProvider;
  private Provider<IceboxRetrievePasswordFragmentModule.IceboxRetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentSubcomponentBuilderProvider;
  private Provider<InitialTimeSettingsFragmentModule.InitialTimeSettingsFragmentSubcomponent.Builder> initialTimeSettingsFragmentSubcomponentBuilderProvider;
  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentSubcomponentBuilderProvider;
  private Provider<PhoneFoodTypeOptionFragmentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder> phoneFoodTypeOptionFragmentSubcomponentBuilderProvider;
  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentSubcomponentBuilderProvider;
  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentSubcomponentBuilderProvider;
  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentSubcomponentBuilderProvider;
  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder> guidePageActivitySubcomponentBuilderProvider;
  private Provider<GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder> groupManagementActivitySubcomponentBuilderProvider;
  private Provider<SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder> skinManageActivitySubcomponentBuilderProvider;
  private Provider<MallMainActivityModule.MallMainActivitySubcomponent.Builder> mallMainActivitySubcomponentBuilderProvider;

  /**
   * Builder for the AuthCodeLoginFragment subcomponent. seedInstance must be called before build.
   * build throws IllegalStateException if no fragment was seeded.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent buildSubcomponent() {
      // Guards against build() being reached without seedInstance or setFragment having run first.
      if (fragment == null) {
        throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthCodeLoginFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here with a NullPointerException, so the check in
     * buildSubcomponent only catches the never-set case.
     */
    public void setFragment(AuthCodeLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Delegates so the AndroidInjector.Builder entry point and the typed method share one null
     * check.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * The Object is cast without a check. Anything other than an AuthCodeLoginFragment throws
     * ClassCastException before any field is set.
     */
    @Override
    public void seedInstance(Object instance) {
      setFragment((AuthCodeLoginFragment) instance);
    }
  }

  /**
   * Injects the common RetrievePasswordFragment, the type bound by the import, with a fresh
   * BlacklistPresenter and the common service as its session.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl2 implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {

    }

    /**
     * Builds a new BlacklistPresenter over the common service on every call, whatever the method
     * name says. A null service throws NullPointerException.
     */
    private BlacklistPresenter createFragmentModule() {
      return new BlacklistPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

    private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
      // The presenter is set before the session. getCommonService() is called separately for each,
      // so the two receive whatever that getter returns at each call.
      BaseFragment_MembersInjector.injectPresenter(instance, createFragmentModule());
      RetrievePasswordFragmentMembersInjector.injectSession(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    public void injectMembers(RetrievePasswordFragment retrievePasswordFragment) {
      injectRetrievePasswordFragment(retrievePasswordFragment);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException before anything is injected.
     */
    @Override
    public void inject(Object arg0) {
      injectMembers((RetrievePasswordFragment) arg0);
    }
  }

  /**
   * Injects LoginActivity with a per-activity fragment injector covering 30 fragment types and a
   * new LoginPresenter.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityInjectorModule.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    /**
     * Maps each injectable fragment class to the provider of its subcomponent builder.
     * DispatchingAndroidInjector looks a fragment up by its exact runtime class. An unlisted
     * fragment, or a subclass of a listed one, finds no factory, and injecting it fails with an
     * IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The 30 is the expected size and matches the 30 entries; keep it in step when entries
      // change. The raw Provider cast is needed because Java generics are invariant. A Provider of
      // a specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, even though each Builder is such a factory. The cast is unchecked, so a wrong
      // provider here still compiles and only fails when that fragment is injected. The two
      // RetrievePasswordFragment keys are different classes. The fully qualified one is the icebox
      // fragment; the bare name resolves through the import to the common one. Swapping their
      // providers would hand each fragment to the builder for the other type.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
      .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
      .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
      .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
      .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
      .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentSubcomponentBuilderProvider)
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
      .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
      .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
      .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
      .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
      .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
      .build();
    }

    /**
     * Sets the fragment injector and the presenter through ActivityMembersInjector, both created
     * fresh for this instance. Returns the same instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createLoginPresenter());
      return instance;
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on each call, so every injected
     * activity gets its own injector. The builder providers inside are the shared component
     * fields; only the map and injector objects are per activity.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new LoginPresenter per injection. Arguments go in the order service, repository, Netty
     * client. A null from either mallComponent getter stops injection with a NullPointerException,
     * and the activity is left partly injected, because the fragment injector was already set.
     */
    private LoginPresenter createLoginPresenter() {
      return new LoginPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Casts without a check. Passing anything other than a LoginActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectMembers((LoginActivity) arg0);
    }
  }

  /**
   * Builder for the LoginActivity subcomponent. build requires seedInstance first and throws
   * IllegalStateException otherwise. A null activity throws NullPointerException in setActivity.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivityInjectorModule.LoginActivitySubcomponent.Builder {
    private LoginActivity loginActivity;

    public LoginActivityInjectorModule.LoginActivitySubcomponent buildComponent() {
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    public void setActivity(LoginActivity activity) {
      this.loginActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A non-LoginActivity throws ClassCastException here, before the builder is
     * touched.
     */
    @Override
    public void seedInstance(Object instance) {
      setActivity((LoginActivity) instance);
    }
  }

  /**
   * Injects IceboxSettingsActivity with its own fragment injector and a new
   * IceboxSettingsPresenter.
   */
  private final class IceboxSettingsActivitySubcomponentImpl implements IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent {
    private IceboxSettingsActivitySubcomponentImpl(IceboxSettingsActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. A fragment added to one activity's map but not
      // the others cannot be injected while hosted by those other activities.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
      .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
      .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
      .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
      .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
      .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentSubcomponentBuilderProvider)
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
      .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
      .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
      .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
      .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
      .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
      .build();
    }

    /**
     * Fragment injector first, then presenter. If the presenter's construction throws on a null
     * getter, the activity keeps the fragment injector but no presenter.
     */
    private IceboxSettingsActivity injectIceboxSettingsActivity(IceboxSettingsActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new IceboxSettingsPresenter per injection, over the common service, the repository and the
     * Netty client. Both mallComponent getters must return non-null.
     */
    private IceboxSettingsPresenter createSettingsPresenter() {
      return new IceboxSettingsPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(IceboxSettingsActivity iceboxSettingsActivity) {
      injectIceboxSettingsActivity(iceboxSettingsActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectMembers((IceboxSettingsActivity) arg0);
    }
  }

  /**
   * Builder for the IceboxSettingsActivity subcomponent. build throws IllegalStateException unless
   * an activity was seeded. A null activity throws NullPointerException on set.
   */
  private final class IceboxSettingsActivitySubcomponentBuilder extends IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder {
    private IceboxSettingsActivity iceboxSettingsActivity;

    public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent buildComponent() {
      if (iceboxSettingsActivity == null) {
        throw new IllegalStateException(IceboxSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new IceboxSettingsActivitySubcomponentImpl(this);
    }

    public void setActivity(IceboxSettingsActivity iceboxSettingsActivity) {
      this.iceboxSettingsActivity = Preconditions.checkNotNull(iceboxSettingsActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A wrong type throws ClassCastException.
     */
    @Override
    public void seedInstance(Object instance) {
      setActivity((IceboxSettingsActivity) instance);
    }
  }

  /**
   * Injects ShoppingListActivity with its own fragment injector and a new
   * ShoppingListLitePresenter.
   */
  private final class ShoppingListActivitySubcomponentImpl implements ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent {
    private ShoppingListActivitySubcomponentImpl(ShoppingListActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. Change all four maps together.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
      .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
      .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
      .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
      .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
      .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentSubcomponentBuilderProvider)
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
      .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
      .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
      .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
      .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
      .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
      .build();
    }

    /**
     * Fragment injector first, then presenter. A null mallComponent getter leaves the activity
     * with the injector but no presenter.
     */
    private ShoppingListActivity injectShoppingListActivity(ShoppingListActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createShoppingListPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new ShoppingListLitePresenter per injection. Both mallComponent getters must return
     * non-null.
     */
    private ShoppingListLitePresenter createShoppingListPresenter() {
      return new ShoppingListLitePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(ShoppingListActivity shoppingListActivity) {
      injectShoppingListActivity(shoppingListActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectMembers((ShoppingListActivity) arg0);
    }
  }

  /**
   * Builder for the ShoppingListActivity subcomponent. It rejects null on set and throws
   * IllegalStateException from build if nothing was seeded.
   */
  private final class ShoppingListActivitySubcomponentBuilder extends ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder {
    private ShoppingListActivity shoppingListActivity;

    public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent buildComponent() {
      if (shoppingListActivity == null) {
        throw new IllegalStateException(ShoppingListActivity.class.getCanonicalName() + " must be set");
      }
      return new ShoppingListActivitySubcomponentImpl(this);
    }

    public void setActivity(ShoppingListActivity shoppingListActivity) {
      this.shoppingListActivity = Preconditions.checkNotNull(shoppingListActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A wrong type throws ClassCastException.
     */
    @Override
    public void seedInstance(Object instance) {
      setActivity((ShoppingListActivity) instance);
    }
  }

  /**
   * Injects FoodSpecificOptionActivity with its own fragment injector and a new
   * FoodClassifyPresenter2.
   */
  private final class FoodSpecificOptionActivitySubcomponentImpl implements FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent {
    private FoodSpecificOptionActivitySubcomponentImpl(FoodSpecificOptionActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. Change all four maps together.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
      .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
      .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
      .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
      .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
      .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentSubcomponentBuilderProvider)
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
      .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider)
      .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
      .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentSubcomponentBuilderProvider)
      .put(ChangePwdFragment.class, (Provider) changePwdFragmentSubcomponentBuilderProvider)
      .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentSubcomponentBuilderProvider)
      .build();
    }

    /**
     * Fragment injector first, then presenter. A null mallComponent getter leaves the activity
     * with the injector but no presenter.
     */
    private FoodSpecificOptionActivity injectFoodSpecificOptionActivity(FoodSpecificOptionActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFoodSpecificPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Builds a FoodClassifyPresenter2, whatever the method name says. It is new per injection, and
     * both mallComponent getters must return non-null.
     */
    private FoodClassifyPresenter2 createFoodSpecificPresenter() {
      return new FoodClassifyPresenter2(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), iceboxRepositoryProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(FoodSpecificOptionActivity foodSpecificOptionActivity) {
      injectFoodSpecificOptionActivity(foodSpecificOptionActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      injectMembers((FoodSpecificOptionActivity) arg0);
    }
  }

}
