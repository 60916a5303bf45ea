package com.sysato.icebox.component;

import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RetrievePasswordFragmentModule;
import com.sysato.common.presenter.RetrievePasswordPresenter;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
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
import com.sysato.mall.di.AddressEditActivityModule;
import com.sysato.mall.di.ChooseCouponsFragmentModule;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule;
import com.sysato.mall.di.CouponsDetailsFragmentModule;
import com.sysato.mall.di.DeliveryNotesFragmentModule;
import com.sysato.mall.di.InviteOtherActivityModule;
import com.sysato.mall.di.MallCommonProductFragmentModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallMerchantOrderActivityModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.RefundDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.RequestRefundActivityModule;
import com.sysato.mall.presenter.InviteOtherPresenter;
import com.sysato.mall.presenter.MallMerchantOrderPresenter;
import com.sysato.mall.presenter.RefundDetailsPresenter;
import com.sysato.mall.presenter.RequestRefundPresenter;
import com.sysato.mall.ui.activity.InviteOtherActivity;
import com.sysato.mall.ui.activity.MallMerchantOrderActivity;
import com.sysato.mall.ui.activity.RefundDetailsActivity;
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
 * Wires the fragment and activity subcomponents of the app. Shared objects such as the data
 * manager, application and session are always fetched from mallComponent. The fields hold one
 * provider per subcomponent builder, and the fragment ones are later keyed by the class they
 * inject.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Every presenter built here, and the common retrieve-password fragment's data manager, are read
   * from this component on each injection. It must be non-null before any inject call.
   */
  private MallComponent mallComponent;

  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder>
      phoneInventoryMainFragmentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>
      personalCenterFragmentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder>
      phoneUserProfileFragmentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentBuilderProvider;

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

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

  /**
   * Belongs to the common-package RetrievePasswordFragment. The icebox fragment of the same simple
   * name has its own field below, and the two must not be swapped in the maps.
   */
  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentBuilderProvider;

  private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder>
      foodSpecificFragmentBuilderProvider;

  private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder>
      mainSettingsFragmentBuilderProvider;

  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder>
      timeSettingsFragmentBuilderProvider;

  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

  /**
   * Belongs to the icebox-package RetrievePasswordFragment. Its module is written fully qualified
   * because the common module of the same simple name is imported.
   */
  private Provider<com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder>
      initialTimeSettingsFragmentBuilderProvider;

  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>
      phoneInventoryManagementFragmentBuilderProvider;

  private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder>
      phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>
      phoneShoppingListFragmentBuilderProvider;

  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>
      phoneMessageManagementFragmentBuilderProvider;

  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;

  /**
   * The activity builder providers from here down do not appear in the fragment maps. Those maps
   * dispatch fragment classes only.
   */
  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder>
      groupManagementActivitySubcomponentBuilderProvider;

  private Provider<InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder>
      inviteMemberActivitySubcomponentBuilderProvider;

  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder>
      guidePageActivitySubcomponentBuilderProvider;

  private Provider<FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder>
      feedbackSceneActivitySubcomponentBuilderProvider;

  private Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.Builder>
      addressEditActivitySubcomponentBuilderProvider;

  /**
   * Builder for the auth-code login fragment's subcomponent. seedInstance has to run before build.
   */
  private final class AuthCodeLoginFragmentSubcomponentBuilder
      extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
    private AuthCodeLoginFragment fragment;

    @Override
    public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent build() {
      // This check fails only when seedInstance was never called, since seedInstance itself
      // refuses null. The IllegalStateException names the fragment class through its canonical
      // name.
      if (fragment == null) {
        throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthCodeLoginFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(AuthCodeLoginFragment fragment) {
      // A null argument throws NullPointerException here instead of surfacing later in build. A
      // second call replaces the earlier instance.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the common-package RetrievePasswordFragment in two steps, presenter first and data
   * manager field second. Both steps depend on mallComponent returning non-null.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl2
      implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {}

    private RetrievePasswordPresenter getRetrievePasswordPresenter() {
      // Each injection constructs a new presenter. A null data manager throws NullPointerException
      // with the given message before the presenter exists. A null mallComponent fails at the call
      // itself.
      return new RetrievePasswordPresenter(Preconditions.checkNotNull(
          AppComponentImpl.this.mallComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method"));
    }

    private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment fragment) {
      // The presenter is set before the data manager lookup below runs. If that lookup returns
      // null, the fragment keeps its presenter but never gets the data manager field.
      BaseFragment_MembersInjector.injectPresenter(fragment, getRetrievePasswordPresenter());
      // getDataManager is called a second time here, apart from the call that fed the presenter.
      // Whether the presenter and this field end up with the same object is up to mallComponent. A
      // null result throws NullPointerException with the given message.
      RetrievePasswordFragmentMembersInjector.injectDataManager(fragment,
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getDataManager(),
              "Cannot return null from a non-@Nullable component method"));
      return fragment;
    }

    @Override
    public void inject(RetrievePasswordFragment fragment) {
      injectRetrievePasswordFragment(fragment);
    }
  }

  /**
   * Injects InviteOtherActivity with a fragment injector covering all 30 fragment classes and a
   * fresh presenter. The three activity subcomponents below follow the same shape, each with its
   * own copy of the fragment map.
   */
  private final class InviteOtherActivitySubcomponentImpl
      implements InviteOtherActivityModule.InviteOtherActivitySubcomponent {
    private InviteOtherActivitySubcomponentImpl(InviteOtherActivitySubcomponentBuilder builder) {}

    // Every fragment class mapped to the provider of its subcomponent builder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
      // The size hint of 30 equals the number of put calls below, one per fragment class. Keys are
      // Class objects, so the two classes named RetrievePasswordFragment are separate entries. The
      // icebox one is written fully qualified because the import already claims the simple name
      // for the common-package class. Each raw (Provider) cast lets a provider of one specific
      // builder type go into a map whose values share one general factory type. The suppressed
      // warnings come from those casts. The providers are read from the outer fields when this
      // method runs, so those fields must already hold their providers before any of these
      // activities is injected.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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
     * Returns the same activity it was given, after both fields have been set.
     */
    private InviteOtherActivity injectInviteOtherActivity(InviteOtherActivity activity) {
      // The fragment injector is set first. If a presenter dependency turns out null, the activity
      // keeps its fragment injector but gets no presenter.
      ActivityMembersInjector.injectFragmentInjector(activity, getFragmentInjector());
      ActivityMembersInjector.injectPresenter(activity, getInviteOtherPresenter());
      return activity;
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      // Each call builds a new map and a new dispatching injector, so every injected activity gets
      // its own injector and nothing is shared between activities. The lookup uses the fragment's
      // own runtime class. A subclass of a listed fragment therefore needs a key of its own.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
    }

    private InviteOtherPresenter getInviteOtherPresenter() {
      // The arguments are checked in order: data manager, application, then session. The first
      // null throws NullPointerException with the given message, and no presenter is built. Every
      // injection asks mallComponent again and makes a new presenter.
      return new InviteOtherPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getApplication(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getAppSession(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(InviteOtherActivity activity) {
      injectInviteOtherActivity(activity);
    }
  }

  /**
   * Builder for the InviteOther subcomponent. seedInstance must be called with a non-null activity
   * before build.
   */
  private final class InviteOtherActivitySubcomponentBuilder
      extends InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder {
    private InviteOtherActivity activity;

    @Override
    public InviteOtherActivityModule.InviteOtherActivitySubcomponent build() {
      // This check is reached only when seedInstance was never called, because seedInstance
      // already rejects null. The IllegalStateException names the activity class.
      if (activity == null) {
        throw new IllegalStateException(InviteOtherActivity.class.getCanonicalName() + " must be set");
      }
      return new InviteOtherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InviteOtherActivity activity) {
      // A null activity throws NullPointerException at this point. A second call overwrites the
      // first.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the InviteOther subcomponent: a per-injection fragment injector over the shared
   * 30-entry map, plus a new merchant-order presenter.
   */
  private final class MallMerchantOrderActivitySubcomponentImpl
      implements MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent {
    private MallMerchantOrderActivitySubcomponentImpl(MallMerchantOrderActivitySubcomponentBuilder builder) {}

    // Every fragment class mapped to the provider of its subcomponent builder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
      // Same 30 keys and providers as the map in the InviteOther subcomponent. Any fragment added
      // or removed has to change all four copies, and the size hint has to stay equal to the entry
      // count.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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

    private MallMerchantOrderActivity injectMallMerchantOrderActivity(MallMerchantOrderActivity activity) {
      // The fragment injector is set first. A null presenter dependency leaves the activity with a
      // fragment injector and no presenter.
      ActivityMembersInjector.injectFragmentInjector(activity, getFragmentInjector());
      ActivityMembersInjector.injectPresenter(activity, getMallMerchantOrderPresenter());
      return activity;
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
    }

    private MallMerchantOrderPresenter getMallMerchantOrderPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new MallMerchantOrderPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getApplication(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getAppSession(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MallMerchantOrderActivity activity) {
      injectMallMerchantOrderActivity(activity);
    }
  }

  /**
   * Builder for the merchant-order subcomponent. seedInstance must be called with a non-null
   * activity before build.
   */
  private final class MallMerchantOrderActivitySubcomponentBuilder
      extends MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder {
    private MallMerchantOrderActivity activity;

    @Override
    public MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent build() {
      // This check is reached only when seedInstance was skipped. The IllegalStateException names
      // the activity class.
      if (activity == null) {
        throw new IllegalStateException(MallMerchantOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new MallMerchantOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MallMerchantOrderActivity activity) {
      // A null activity throws NullPointerException. Repeated calls keep only the last activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the InviteOther subcomponent: a per-injection fragment injector over the shared
   * 30-entry map, plus a new refund-details presenter.
   */
  private final class RefundDetailsActivitySubcomponentImpl
      implements RefundDetailsActivityModule.RefundDetailsActivitySubcomponent {
    private RefundDetailsActivitySubcomponentImpl(RefundDetailsActivitySubcomponentBuilder builder) {}

    // Every fragment class mapped to the provider of its subcomponent builder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
      // Same 30 keys and providers as the other activity subcomponents. Keep every copy, and its
      // size hint, in step.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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

    private RefundDetailsActivity injectRefundDetailsActivity(RefundDetailsActivity activity) {
      // The fragment injector is set first. A null presenter dependency leaves the activity with a
      // fragment injector and no presenter.
      ActivityMembersInjector.injectFragmentInjector(activity, getFragmentInjector());
      ActivityMembersInjector.injectPresenter(activity, getRefundDetailsPresenter());
      return activity;
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
    }

    private RefundDetailsPresenter getRefundDetailsPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new RefundDetailsPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getApplication(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getAppSession(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RefundDetailsActivity activity) {
      injectRefundDetailsActivity(activity);
    }
  }

  /**
   * Builder for the refund-details subcomponent. seedInstance must be called with a non-null
   * activity before build.
   */
  private final class RefundDetailsActivitySubcomponentBuilder
      extends RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder {
    private RefundDetailsActivity activity;

    @Override
    public RefundDetailsActivityModule.RefundDetailsActivitySubcomponent build() {
      // This check is reached only when seedInstance was skipped. The IllegalStateException names
      // the activity class.
      if (activity == null) {
        throw new IllegalStateException(RefundDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new RefundDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RefundDetailsActivity activity) {
      // A null activity throws NullPointerException. Repeated calls keep only the last activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the InviteOther subcomponent: a per-injection fragment injector over the shared
   * 30-entry map, plus a new request-refund presenter.
   */
  private final class RequestRefundActivitySubcomponentImpl
      implements RequestRefundActivityModule.RequestRefundActivitySubcomponent {
    private RequestRefundActivitySubcomponentImpl(RequestRefundActivitySubcomponentBuilder builder) {}

    // Every fragment class mapped to the provider of its subcomponent builder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
      // Same 30 keys and providers as the other activity subcomponents. Keep every copy, and its
      // size hint, in step.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class,
              (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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

    private RequestRefundActivity injectRequestRefundActivity(RequestRefundActivity activity) {
      // The fragment injector is set first. A null presenter dependency leaves the activity with a
      // fragment injector and no presenter.
      ActivityMembersInjector.injectFragmentInjector(activity, getFragmentInjector());
      ActivityMembersInjector.injectPresenter(activity, getRequestRefundPresenter());
      return activity;
    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
    }

    private RequestRefundPresenter getRequestRefundPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new RequestRefundPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getApplication(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getAppSession(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RequestRefundActivity activity) {
      injectRequestRefundActivity(activity);
    }
  }
}
