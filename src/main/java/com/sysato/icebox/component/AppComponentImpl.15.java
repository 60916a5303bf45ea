package com.sysato.icebox.component;

import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.BaseActivityMembersInjector;
import com.sysato.common.base.fragment.BaseFragmentMembersInjector;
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
import com.sysato.icebox.di.module.FeedbackActivityModule;
import com.sysato.icebox.di.module.FontSizeConfigActivityModule;
import com.sysato.icebox.di.module.FoodSpecificFragmentModule;
import com.sysato.icebox.di.module.IceboxRetrievePasswordFragmentModule;
import com.sysato.icebox.di.module.InitialTimeSettingsFragmentModule;
import com.sysato.icebox.di.module.InventoryActivityModule;
import com.sysato.icebox.di.module.MainSettingsFragmentModule;
import com.sysato.icebox.di.module.MessageActivityModule;
import com.sysato.icebox.di.module.PhoneFoodTypeOptionFragmentModule;
import com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.module.PhoneMainActivityModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.module.SkinManageActivityModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.presenter.AppUpdatePresenter;
import com.sysato.icebox.presenter.ConfigPresenter;
import com.sysato.icebox.presenter.FeedbackPresenter;
import com.sysato.icebox.presenter.UploadPresenter;
import com.sysato.icebox.ui.activity.FeedbackActivity;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SkinManageActivity;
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

/**
 * Root component: owns one provider per fragment or activity subcomponent builder, plus
 * mallComponent, which supplies appSession and appSettings to every presenter built here. The
 * provider fields are read each time an injector map is built, not when a subcomponent is created.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
  /**
   * Every presenter factory and the RetrievePasswordFragment injection call appSession() or
   * appSettings() on this; a null return from either fails at once with a NullPointerException.
   */
  private MallComponent mallComponent;
  /**
   * Each provider yields a fresh subcomponent builder, which the fragment maps below use as that
   * fragment class's AndroidInjector.Factory.
   */
  private Provider<PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentBuilderProvider;
  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder> personalCenterFragmentBuilderProvider;
  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder> phoneUserProfileFragmentBuilderProvider;
  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentBuilderProvider;
  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder> mallCommonProductFragmentBuilderProvider;
  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder> mallTypeContainerFragmentBuilderProvider;
  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder> chooseDeliverTimeFragmentBuilderProvider;
  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder> chooseCouponsFragmentBuilderProvider;
  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder> deliveryNotesFragmentBuilderProvider;
  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder> myOrderListFragmentBuilderProvider;
  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder> couponsDetailsFragmentBuilderProvider;
  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder> mallPushProductFragmentBuilderProvider;
  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder> refundReasonFragmentBuilderProvider;
  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder> phoneShoppingCartFragmentBuilderProvider;
  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;
  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;
  /**
   * Bound to com.sysato.common.ui.fragment.RetrievePasswordFragment;
   * iceboxRetrievePasswordFragmentBuilderProvider serves the icebox class of the same simple name,
   * and the two must not be swapped.
   */
  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;
  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;
  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;
  /**
   * Passed as the second constructor argument to every activity presenter; get() is called once
   * for each presenter built.
   */
  private Provider<IceboxRepository> coreProvider;
  private Provider<FoodSpecificFragmentModule.FoodSpecificFragmentSubcomponent.Builder> foodSpecificFragmentBuilderProvider;
  private Provider<MainSettingsFragmentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentBuilderProvider;
  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;
  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;
  private Provider<IceboxRetrievePasswordFragmentModule.IceboxRetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;
  private Provider<InitialTimeSettingsFragmentModule.InitialTimeSettingsFragmentSubcomponent.Builder> initialTimeSettingsFragmentBuilderProvider;
  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;
  private Provider<PhoneFoodTypeOptionFragmentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder> phoneFoodTypeOptionFragmentBuilderProvider;
  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;
  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;
  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;
  private Provider<MessageActivityModule.MessageActivitySubcomponent.Builder> messageActivityBuilderProvider;
  private Provider<InventoryActivityModule.InventoryActivitySubcomponent.Builder> inventoryActivityBuilderProvider;
  private Provider<SkinManageActivityModule.SkinManageActivitySubcomponent.Builder> skinManageActivityBuilderProvider;

  /**
   * Rule shared by all builders here: seedInstance must be called with a non-null instance before
   * build(). A null seed throws NullPointerException at once, and an unseeded build() throws
   * IllegalStateException naming the missing class.
   */
  private final class FeedbackActivitySubcomponentBuilder extends FeedbackActivityModule.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity activity;

    @Override
    public FeedbackActivityModule.FeedbackActivitySubcomponent build() {
      // The seeded activity is checked only here; FeedbackActivitySubcomponentImpl receives the
      // builder but keeps nothing from it.
      if (activity == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    /**
     * A second call replaces the earlier seed; only the last instance is checked by build().
     */
    @Override
    public void seedInstance(FeedbackActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule as FeedbackActivitySubcomponentBuilder.
   */
  private final class FontSizeConfigActivitySubcomponentBuilder extends FontSizeConfigActivityModule.FontSizeConfigActivitySubcomponent.Builder {
    private FontSizeConfigActivity activity;

    @Override
    public FontSizeConfigActivityModule.FontSizeConfigActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FontSizeConfigActivity.class.getCanonicalName() + " must be set");
      }
      return new FontSizeConfigActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FontSizeConfigActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule as FeedbackActivitySubcomponentBuilder.
   */
  private final class SkinManageActivitySubcomponentBuilder extends SkinManageActivityModule.SkinManageActivitySubcomponent.Builder {
    private SkinManageActivity activity;

    @Override
    public SkinManageActivityModule.SkinManageActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SkinManageActivity.class.getCanonicalName() + " must be set");
      }
      return new SkinManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SkinManageActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule as FeedbackActivitySubcomponentBuilder.
   */
  private final class PhoneMainActivitySubcomponentBuilder extends PhoneMainActivityModule.PhoneMainActivitySubcomponent.Builder {
    private PhoneMainActivity activity;

    @Override
    public PhoneMainActivityModule.PhoneMainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PhoneMainActivity.class.getCanonicalName() + " must be set");
      }
      return new PhoneMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Fragment variant of the same rule; the field is named fragment, so the error message names
   * AuthCodeLoginFragment.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    @Override
    public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent build() {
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
   * Injects FeedbackActivity with a fragment injector and an UploadPresenter. It holds no state of
   * its own, so each inject call builds both anew.
   */
  private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {

    /**
     * The builder is accepted only so that build() can hand itself over; none of its fields are
     * read.
     */
    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
    }

    // Fragment injector factories handed to this activity's DispatchingAndroidInjector
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Thirty entries, matching the size hint of 30; keep the two equal when adding or removing a
      // fragment. A repeated key would replace the earlier entry, and the last write would win.
      // The raw (Provider) casts are needed because Provider<X.Builder> is not a
      // Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics; the class-level
      // @SuppressWarnings covers them. Two keys share the simple name RetrievePasswordFragment.
      // The fully qualified icebox class and the imported common class are distinct keys and map
      // to different builders.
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
     * Both members are set before the instance is returned, so the activity sees them together.
     * Each call creates a new dispatching injector and a new presenter.
     */
    private FeedbackActivity injectFeedbackActivityMembers(FeedbackActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      BaseActivityMembersInjector.injectPresenter(instance, createFeedbackHelper());
      return instance;
    }

    /**
     * A new map and injector are built on every call, so the provider fields are read at injection
     * time. A fragment class missing from the map cannot be injected through this activity.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Named createFeedbackHelper, but it builds an UploadPresenter. Argument order is appSession,
     * the IceboxRepository, then appSettings.
     */
    private UploadPresenter createFeedbackHelper() {
      return new UploadPresenter(Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.appSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Entry point used through the activity's AndroidInjector; it returns nothing and injects in
     * place.
     */
    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivityMembers(feedbackActivity);
    }
  }

  /**
   * Injects FontSizeConfigActivity with the shared fragment injector map and a ConfigPresenter,
   * building both anew on every call.
   */
  private final class FontSizeConfigActivitySubcomponentImpl implements FontSizeConfigActivityModule.FontSizeConfigActivitySubcomponent {

    /**
     * The builder is accepted only so that build() can hand itself over; none of its fields are
     * read.
     */
    private FontSizeConfigActivitySubcomponentImpl(FontSizeConfigActivitySubcomponentBuilder builder) {
    }

    // Fragment injector factories handed to this activity's DispatchingAndroidInjector
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same thirty entries as in FeedbackActivitySubcomponentImpl; change all four activity maps
      // together, or fragments will inject under one activity and not another.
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
     * Same order as the other activities: fragment injector first, then presenter.
     */
    private FontSizeConfigActivity injectFontSizeConfigActivityMembers(FontSizeConfigActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      BaseActivityMembersInjector.injectPresenter(instance, createFontSizeConfigHelper());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same three-argument order as the other activity presenters: appSession, repository,
     * appSettings.
     */
    private ConfigPresenter createFontSizeConfigHelper() {
      return new ConfigPresenter(Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.appSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(FontSizeConfigActivity fontSizeConfigActivity) {
      injectFontSizeConfigActivityMembers(fontSizeConfigActivity);
    }
  }

  /**
   * Injects SkinManageActivity; the presenter it receives is a FeedbackPresenter, built by
   * createSkinManageHelper.
   */
  private final class SkinManageActivitySubcomponentImpl implements SkinManageActivityModule.SkinManageActivitySubcomponent {

    /**
     * The builder is accepted only so that build() can hand itself over; none of its fields are
     * read.
     */
    private SkinManageActivitySubcomponentImpl(SkinManageActivitySubcomponentBuilder builder) {
    }

    // Fragment injector factories handed to this activity's DispatchingAndroidInjector
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same thirty entries as in FeedbackActivitySubcomponentImpl; keep all four activity maps in
      // step.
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
     * Same order as the other activities: fragment injector first, then presenter.
     */
    private SkinManageActivity injectSkinManageActivityMembers(SkinManageActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      BaseActivityMembersInjector.injectPresenter(instance, createSkinManageHelper());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Returns a FeedbackPresenter despite its name; same argument order as the other activity
     * presenters.
     */
    private FeedbackPresenter createSkinManageHelper() {
      return new FeedbackPresenter(Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.appSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SkinManageActivity skinManageActivity) {
      injectSkinManageActivityMembers(skinManageActivity);
    }
  }

  /**
   * Injects PhoneMainActivity with the shared fragment injector map and an AppUpdatePresenter.
   */
  private final class PhoneMainActivitySubcomponentImpl implements PhoneMainActivityModule.PhoneMainActivitySubcomponent {

    /**
     * The builder is accepted only so that build() can hand itself over; none of its fields are
     * read.
     */
    private PhoneMainActivitySubcomponentImpl(PhoneMainActivitySubcomponentBuilder builder) {
    }

    // Fragment injector factories handed to this activity's DispatchingAndroidInjector
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same thirty entries as in FeedbackActivitySubcomponentImpl; keep all four activity maps in
      // step.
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
     * Same order as the other activities: fragment injector first, then presenter.
     */
    private PhoneMainActivity injectPhoneMainActivityMembers(PhoneMainActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      BaseActivityMembersInjector.injectPresenter(instance, createPhoneMainHelper());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new AppUpdatePresenter is built on each inject call; same argument order as the other
     * activity presenters.
     */
    private AppUpdatePresenter createPhoneMainHelper() {
      return new AppUpdatePresenter(Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.appSettings(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PhoneMainActivity phoneMainActivity) {
      injectPhoneMainActivityMembers(phoneMainActivity);
    }
  }

  /**
   * Subcomponent for com.sysato.common.ui.fragment.RetrievePasswordFragment, the class keyed by
   * commonRetrievePasswordFragmentBuilderProvider, not the icebox class of the same simple name.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl2 implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {

    /**
     * The builder is accepted only so that build() can hand itself over; none of its fields are
     * read.
     */
    private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {
    }

    /**
     * Named createFragmentModule, but it returns a BlacklistPresenter. Unlike the activity
     * presenters, it takes only appSession.
     */
    private BlacklistPresenter createFragmentModule() {
      return new BlacklistPresenter(Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The base-class presenter is set first, then the fragment's own appSession field.
     * appSession() is called once for each, and each result is null-checked on its own.
     */
    private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
      BaseFragmentMembersInjector.injectPresenter(instance, createFragmentModule());
      // appSession is injected directly here as well as through the presenter, so the fragment
      // holds its own reference from a separate call.
      RetrievePasswordFragmentMembersInjector.injectAppSession(instance, Preconditions.checkNotNull(mallComponent.appSession(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RetrievePasswordFragment retrievePasswordFragment) {
      injectRetrievePasswordFragment(retrievePasswordFragment);
    }
  }
}
