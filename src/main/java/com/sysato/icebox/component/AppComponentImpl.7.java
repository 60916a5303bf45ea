package com.sysato.icebox.component;
import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector_common;
import com.sysato.common.di.module.AboutUsModule;
import com.sysato.common.di.module.AccountSecurityModule;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.BindPwdActivityModule;
import com.sysato.common.di.module.ChangePwdActivityModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RenameNicknameActivityModule;
import com.sysato.common.di.module.WebActivityModule;
import com.sysato.common.presenter.ContactPresenter;
import com.sysato.common.presenter.NotificationPresenter;
import com.sysato.common.presenter.PrivacyPresenter;
import com.sysato.common.presenter.WalletPresenter;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivityInjector;
import com.sysato.common.ui.activity.BindPwdActivity;
import com.sysato.common.ui.activity.ChangePwdActivity;
import com.sysato.common.ui.activity.RenameNicknameActivity;
import com.sysato.common.ui.activity.WebActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.module.RetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule;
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
 * Dagger component wiring the injectors of the app's activities and fragments.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Source of the common service behind every presenter built below, and of
   * AccountAndSecurityActivity's core service. It must be assigned before any of these activities
   * is injected, or the getCommonService() calls throw a NullPointerException.
   */
  private MallComponent mallComponent;

  /**
   * The builder providers are read only when an activity's fragment map is built during inject,
   * not when its subcomponent is created. Each one therefore has to be assigned before the first
   * activity injection.
   */
  private Provider<
          PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder>
      phoneInventoryMainFragmentBuilderProvider;

  private Provider<
          PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder>
      personalCenterFragmentBuilderProvider;

  private Provider<
          PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.PhoneUserProfileFragmentSubcomponentBuilder>
      phoneUserProfileFragmentBuilderProvider;

  private Provider<
          MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder>
      mallMainFragmentBuilderProvider;

  private Provider<
          MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent
              .MallCommonProductFragmentSubcomponentBuilder>
      mallCommonProductFragmentBuilderProvider;

  private Provider<
          MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent
              .MallTypeContainerFragmentSubcomponentBuilder>
      mallTypeContainerFragmentBuilderProvider;

  private Provider<
          ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent
              .ChooseDeliverTimeFragmentSubcomponentBuilder>
      chooseDeliverTimeFragmentBuilderProvider;

  private Provider<
          ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent
              .ChooseCouponsFragmentSubcomponentBuilder>
      chooseCouponsFragmentBuilderProvider;

  private Provider<
          DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent
              .DeliveryNotesFragmentSubcomponentBuilder>
      deliveryNotesFragmentBuilderProvider;

  private Provider<
          MyOrderListFragmentModule.MyOrderListFragmentSubcomponent
              .MyOrderListFragmentSubcomponentBuilder>
      myOrderListFragmentBuilderProvider;

  private Provider<
          CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent
              .CouponsDetailsFragmentSubcomponentBuilder>
      couponsDetailsFragmentBuilderProvider;

  private Provider<
          MallPushProductFragmentModule.MallPushProductFragmentSubcomponent
              .MallPushProductFragmentSubcomponentBuilder>
      mallPushProductFragmentBuilderProvider;

  private Provider<
          RefundReasonFragmentModule.RefundReasonFragmentSubcomponent
              .RefundReasonFragmentSubcomponentBuilder>
      refundReasonFragmentBuilderProvider;

  private Provider<
          PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent
              .PhoneShoppingCartFragmentSubcomponentBuilder>
      phoneShoppingCartFragmentBuilderProvider;

  private Provider<
          DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>
      directUserLoginFragmentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>
      registerFragmentBuilderProvider;

  /**
   * Serves com.sysato.common.ui.fragment.RetrievePasswordFragment, which is the class the bare
   * name RetrievePasswordFragment refers to in this file. The modules cross the other way: the
   * bare RetrievePasswordFragmentModule import is the icebox one, so the common module is written
   * out in full here.
   */
  private Provider<
          com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
      commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>
      changePwdFragmentBuilderProvider;

  private Provider<
          AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>
      authCodeLoginFragmentBuilderProvider;

  private Provider<WeatherService>
      weatherServiceProvider;

  private Provider<
          FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent
              .FoodSpecificFragmentSubcomponentBuilder>
      foodSpecificFragmentBuilderProvider;

  private Provider<
          MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent
              .MainSettingsFragmentSubcomponentBuilder>
      mainSettingsFragmentBuilderProvider;

  private Provider<
          TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent
              .TimeSettingsFragmentSubcomponentBuilder>
      timeSettingsFragmentBuilderProvider;

  private Provider<
          RegistFragmentModule.RegistFragmentSubcomponent.RegistFragmentSubcomponentBuilder>
      registFragmentBuilderProvider;

  /**
   * Serves com.sysato.icebox.ui.fragment.RetrievePasswordFragment. That class is always written
   * fully qualified because its simple name is taken by the common import. Keep the two providers
   * apart when editing the maps.
   */
  private Provider<
          RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent
              .RetrievePasswordFragmentSubcomponentBuilder>
      iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<
          InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent
              .InitialTimeSettingsFragmentSubcomponentBuilder>
      initialTimeSettingsFragmentBuilderProvider;

  private Provider<
          PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent
              .PhoneInventoryManagementFragmentSubcomponentBuilder>
      phoneInventoryManagementFragmentBuilderProvider;

  private Provider<
          PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent
              .PhoneFoodTypeOptionFragmentSubcomponentBuilder>
      phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<
          PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent
              .PhoneShoppingListFragmentSubcomponentBuilder>
      phoneShoppingListFragmentBuilderProvider;

  private Provider<
          PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent
              .PhoneMessageManagementFragmentSubcomponentBuilder>
      phoneMessageManagementFragmentBuilderProvider;

  private Provider<
          UserLoginFragmentModule.UserLoginFragmentSubcomponent
              .UserLoginFragmentSubcomponentBuilder>
      userLoginFragmentBuilderProvider;

  private Provider<
          MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      activitySubcomponentBuilderProvider;

  private Provider<ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.ShoppingListActivitySubcomponentBuilder> shoppingListActivityBuilderProvider;
  private Provider<MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.MessageDetailActivitySubcomponentBuilder> messageDetailActivityBuilderProvider;
  private Provider<SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.SkinManageActivitySubcomponentBuilder> skinManageActivityBuilderProvider;
  private Provider<FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.FontSizeConfigActivitySubcomponentBuilder> fontSizeConfigActivityInjector;

  /**
   * Builder for the icebox RetrievePasswordFragment subcomponent. build() throws
   * IllegalStateException until a fragment has been seeded. setFragment rejects null through
   * Preconditions.checkNotNull, and seedInstance throws ClassCastException for any other type.
   */
  private final class RetrievePasswordFragmentBuilder extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.RetrievePasswordFragmentSubcomponentBuilder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildComponent() {
      // Fails fast with the fragment's canonical class name rather than building a subcomponent
      // with no instance. A later setFragment call replaces the stored fragment.
      if (fragment == null) {
        throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    public void setFragment(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
        return buildComponent();
    }

    @Override
    public void seedInstance( Object object
     ) {
      setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) object);
    }
  }

  /**
   * Builder for AboutUsActivity. It follows the same contract: seed or set the activity first,
   * because null is rejected and a missing activity makes build() throw IllegalStateException.
   */
  private final class AboutUsActivitySubcomponentBuilder extends AboutUsModule.Subcomponent.Builder {
    private AboutUsActivity activity;

    public AboutUsModule.Subcomponent buildComponent() {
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
      public void seedInstance( Object object
      ) {
          setActivity((AboutUsActivity) object);
      }
  }

  /**
   * Builder for BindPwdActivity, with the same contract. build() delegates to createComponent(),
   * which refuses to run before an activity is set.
   */
  private final class BindPwdActivityBuilder extends BindPwdActivityModule.BindPwdActivitySubcomponent.Builder {
    private BindPwdActivity activity;

    public BindPwdActivityModule.BindPwdActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(BindPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPwdActivityInjector(this);
    }

    public void setActivity(BindPwdActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

      @Override
      public AndroidInjector build() {
          return createComponent();
      }

      @Override
      public void seedInstance( Object object
      ) {
          setActivity((BindPwdActivity) object);
      }
  }

  /**
   * Members injector for WebActivity. Each inject call builds a fresh fragment map, a new
   * DispatchingAndroidInjector and a new NotificationPresenter, so two WebActivity instances never
   * share them.
   */
  private final class WebActivityInjectorImpl implements WebActivityModule.WebActivitySubcomponent {
    private WebActivityInjectorImpl(WebActivityBuilder activityBuilder) {}

    // Injector builders for every fragment the activity may host
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      // The size hint 30 equals the number of entries below; raise it when adding one. The raw
      // (Provider) casts are needed because Java generics are invariant: a Provider of one
      // concrete subcomponent builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, so an unchecked conversion is the only way into this map. Keys are
      // android.support.v4.app.Fragment subclasses, and lookup is by exact class, so a fragment
      // whose own class is not listed gets no injector from this map. Two keys share the simple
      // name RetrievePasswordFragment. The fully qualified one is the icebox class and the bare
      // one the common class, each with its own provider. A repeated key replaces the earlier
      // entry instead of failing.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(30)
          .put(
              FoodSpecificFragment.class,
              (Provider) foodSpecificFragmentBuilderProvider)
          .put(
              MainSettingsFragment.class,
              (Provider) mainSettingsFragmentBuilderProvider)
          .put(
              TimeSettingsFragment.class,
              (Provider) timeSettingsFragmentBuilderProvider)
          .put(
              RegistFragment.class,
              (Provider) registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
          .put(
              InitialTimeSettingsFragment.class,
              (Provider) initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              (Provider) phoneInventoryManagementFragmentBuilderProvider)
          .put(
              PhoneFoodTypeOptionFragment.class,
              (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
          .put(
              PhoneShoppingListFragment.class,
              (Provider) phoneShoppingListFragmentBuilderProvider)
          .put(
              PhoneMessageManagementFragment.class,
              (Provider) phoneMessageManagementFragmentBuilderProvider)
          .put(
              UserLoginFragment.class,
              (Provider) userLoginFragmentBuilderProvider)
          .put(
              PhoneInventoryMainFragment.class,
              (Provider) phoneInventoryMainFragmentBuilderProvider)
          .put(
              PersonalCenterFragment.class,
              (Provider) personalCenterFragmentBuilderProvider)
          .put(
              PhoneUserProfileFragment.class,
              (Provider) phoneUserProfileFragmentBuilderProvider)
          .put(
              MallMainFragment.class,
              (Provider) mallMainFragmentBuilderProvider)
          .put(
              MallCommonProductFragment.class,
              (Provider) mallCommonProductFragmentBuilderProvider)
          .put(
              MallTypeContainerFragment.class,
              (Provider) mallTypeContainerFragmentBuilderProvider)
          .put(
              ChooseDeliverTimeFragment.class,
              (Provider) chooseDeliverTimeFragmentBuilderProvider)
          .put(
              ChooseCouponsFragment.class,
              (Provider) chooseCouponsFragmentBuilderProvider)
          .put(
              DeliveryNotesFragment.class,
              (Provider) deliveryNotesFragmentBuilderProvider)
          .put(
              MyOrderListFragment.class,
              (Provider) myOrderListFragmentBuilderProvider)
          .put(
              CouponsDetailsFragment.class,
              (Provider) couponsDetailsFragmentBuilderProvider)
          .put(
              MallPushProductFragment.class,
              (Provider) mallPushProductFragmentBuilderProvider)
          .put(
              RefundReasonFragment.class,
              (Provider) refundReasonFragmentBuilderProvider)
          .put(
              PhoneShoppingCartFragment.class,
              (Provider) phoneShoppingCartFragmentBuilderProvider)
          .put(
              DirectUserLoginFragment.class,
              (Provider) directUserLoginFragmentBuilderProvider)
          .put(
              RegisterFragment.class,
              (Provider) registerFragmentBuilderProvider)
          .put(
              RetrievePasswordFragment.class,
              (Provider) commonRetrievePasswordFragmentBuilderProvider)
          .put(
              ChangePwdFragment.class,
              (Provider) changePwdFragmentBuilderProvider)
          .put(
              AuthCodeLoginFragment.class,
              (Provider) authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Writes the two members declared on the common activity base: the fragment dispatcher and the
     * presenter. It returns the same instance it was given.
     */
    private WebActivity injectWebActivity(WebActivity instance){
      ActivityMembersInjector_common.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector_common.injectPresenter(instance, activityHelper());
      return instance;
    }

    /**
     * Creates a new dispatcher over a newly built map on every call. The map cannot be modified
     * after build().
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * Creates a new presenter on every call. checkNotNull turns a null common service into a
     * NullPointerException carrying the message below, instead of producing a presenter holding
     * null.
     */
    private NotificationPresenter activityHelper() {
      return new NotificationPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

      public void injectActivity(WebActivity instance) {
          injectWebActivity(instance);
      }

      @Override
      public void inject( Object instance) {
          injectActivity((WebActivity) instance);
      }
  }

  /**
   * Builder for WebActivity. createComponent() throws IllegalStateException until an activity is
   * set, and setActivity rejects null.
   */
  private final class WebActivityBuilder extends WebActivityModule.WebActivitySubcomponent.Builder {
    private WebActivity activity;

    public WebActivityModule.WebActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebActivityInjectorImpl(this);
    }

    public void setActivity(WebActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

      @Override
      public AndroidInjector build() {
          return createComponent();
      }

      @Override
      public void seedInstance( Object object
      ) {
          setActivity((WebActivity) object);
      }
  }

  /**
   * Members injector for ChangePwdActivity. It has the same shape as the WebActivity one, but its
   * presenter is a WalletPresenter, created anew on each injection.
   */
  private final class ChangePwdActivityInjectorImpl
      implements ChangePwdActivityModule.ChangePwdActivitySubcomponent {
    private ChangePwdActivityInjectorImpl(ChangePwdActivityBuilder activityBuilder) {}

    // Injector builders for every fragment the activity may host
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      // These are the same 30 entries as the WebActivity map. All four activity maps in this class
      // are identical, so a fragment added to one needs adding to all four, with the size hint
      // raised in each.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(30)
          .put(
              FoodSpecificFragment.class,
              (Provider) foodSpecificFragmentBuilderProvider)
          .put(
              MainSettingsFragment.class,
              (Provider) mainSettingsFragmentBuilderProvider)
          .put(
              TimeSettingsFragment.class,
              (Provider) timeSettingsFragmentBuilderProvider)
          .put(
              RegistFragment.class,
              (Provider) registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
          .put(
              InitialTimeSettingsFragment.class,
              (Provider) initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              (Provider) phoneInventoryManagementFragmentBuilderProvider)
          .put(
              PhoneFoodTypeOptionFragment.class,
              (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
          .put(
              PhoneShoppingListFragment.class,
              (Provider) phoneShoppingListFragmentBuilderProvider)
          .put(
              PhoneMessageManagementFragment.class,
              (Provider) phoneMessageManagementFragmentBuilderProvider)
          .put(
              UserLoginFragment.class,
              (Provider) userLoginFragmentBuilderProvider)
          .put(
              PhoneInventoryMainFragment.class,
              (Provider) phoneInventoryMainFragmentBuilderProvider)
          .put(
              PersonalCenterFragment.class,
              (Provider) personalCenterFragmentBuilderProvider)
          .put(
              PhoneUserProfileFragment.class,
              (Provider) phoneUserProfileFragmentBuilderProvider)
          .put(
              MallMainFragment.class,
              (Provider) mallMainFragmentBuilderProvider)
          .put(
              MallCommonProductFragment.class,
              (Provider) mallCommonProductFragmentBuilderProvider)
          .put(
              MallTypeContainerFragment.class,
              (Provider) mallTypeContainerFragmentBuilderProvider)
          .put(
              ChooseDeliverTimeFragment.class,
              (Provider) chooseDeliverTimeFragmentBuilderProvider)
          .put(
              ChooseCouponsFragment.class,
              (Provider) chooseCouponsFragmentBuilderProvider)
          .put(
              DeliveryNotesFragment.class,
              (Provider) deliveryNotesFragmentBuilderProvider)
          .put(
              MyOrderListFragment.class,
              (Provider) myOrderListFragmentBuilderProvider)
          .put(
              CouponsDetailsFragment.class,
              (Provider) couponsDetailsFragmentBuilderProvider)
          .put(
              MallPushProductFragment.class,
              (Provider) mallPushProductFragmentBuilderProvider)
          .put(
              RefundReasonFragment.class,
              (Provider) refundReasonFragmentBuilderProvider)
          .put(
              PhoneShoppingCartFragment.class,
              (Provider) phoneShoppingCartFragmentBuilderProvider)
          .put(
              DirectUserLoginFragment.class,
              (Provider) directUserLoginFragmentBuilderProvider)
          .put(
              RegisterFragment.class,
              (Provider) registerFragmentBuilderProvider)
          .put(
              RetrievePasswordFragment.class,
              (Provider) commonRetrievePasswordFragmentBuilderProvider)
          .put(
              ChangePwdFragment.class,
              (Provider) changePwdFragmentBuilderProvider)
          .put(
              AuthCodeLoginFragment.class,
              (Provider) authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The fragment dispatcher and WalletPresenter go into the fields of the common activity base.
     */
    private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
      ActivityMembersInjector_common.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector_common.injectPresenter(instance, activityHelper());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * A null common service fails here with a NullPointerException and the message below.
     */
    private WalletPresenter activityHelper() {
      return new WalletPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

      public void injectActivity(ChangePwdActivity instance) {
          injectChangePwdActivity(instance);
      }

      @Override
      public void inject( Object instance) {
          injectActivity((ChangePwdActivity) instance);
      }
  }

  /**
   * Builder for ChangePwdActivity. An activity must be set before createComponent(), and null is
   * rejected.
   */
  private final class ChangePwdActivityBuilder
      extends ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder {
    private ChangePwdActivity activity;

    public ChangePwdActivityModule.ChangePwdActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(ChangePwdActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePwdActivityInjectorImpl(this);
    }

    public void setActivity(ChangePwdActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

      @Override
      public AndroidInjector build() {
          return createComponent();
      }

      @Override
      public void seedInstance( Object object
      ) {
          setActivity((ChangePwdActivity) object);
      }
  }

  /**
   * Members injector for RenameNicknameActivity. It has the same shape as the other activity
   * injectors, with a PrivacyPresenter created anew per injection.
   */
  private final class RenameNicknameActivityInjectorImpl implements RenameNicknameActivityModule.RenameNicknameActivitySubcomponent {
    private RenameNicknameActivityInjectorImpl(RenameNicknameActivityBuilder activityBuilder) {}

    // Injector builders for every fragment the activity may host
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      // These are identical to the other three activity maps; keep all four in step, including the
      // size hint of 30.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(30)
          .put(
              FoodSpecificFragment.class,
              (Provider) foodSpecificFragmentBuilderProvider)
          .put(
              MainSettingsFragment.class,
              (Provider) mainSettingsFragmentBuilderProvider)
          .put(
              TimeSettingsFragment.class,
              (Provider) timeSettingsFragmentBuilderProvider)
          .put(
              RegistFragment.class,
              (Provider) registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
          .put(
              InitialTimeSettingsFragment.class,
              (Provider) initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              (Provider) phoneInventoryManagementFragmentBuilderProvider)
          .put(
              PhoneFoodTypeOptionFragment.class,
              (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
          .put(
              PhoneShoppingListFragment.class,
              (Provider) phoneShoppingListFragmentBuilderProvider)
          .put(
              PhoneMessageManagementFragment.class,
              (Provider) phoneMessageManagementFragmentBuilderProvider)
          .put(
              UserLoginFragment.class,
              (Provider) userLoginFragmentBuilderProvider)
          .put(
              PhoneInventoryMainFragment.class,
              (Provider) phoneInventoryMainFragmentBuilderProvider)
          .put(
              PersonalCenterFragment.class,
              (Provider) personalCenterFragmentBuilderProvider)
          .put(
              PhoneUserProfileFragment.class,
              (Provider) phoneUserProfileFragmentBuilderProvider)
          .put(
              MallMainFragment.class,
              (Provider) mallMainFragmentBuilderProvider)
          .put(
              MallCommonProductFragment.class,
              (Provider) mallCommonProductFragmentBuilderProvider)
          .put(
              MallTypeContainerFragment.class,
              (Provider) mallTypeContainerFragmentBuilderProvider)
          .put(
              ChooseDeliverTimeFragment.class,
              (Provider) chooseDeliverTimeFragmentBuilderProvider)
          .put(
              ChooseCouponsFragment.class,
              (Provider) chooseCouponsFragmentBuilderProvider)
          .put(
              DeliveryNotesFragment.class,
              (Provider) deliveryNotesFragmentBuilderProvider)
          .put(
              MyOrderListFragment.class,
              (Provider) myOrderListFragmentBuilderProvider)
          .put(
              CouponsDetailsFragment.class,
              (Provider) couponsDetailsFragmentBuilderProvider)
          .put(
              MallPushProductFragment.class,
              (Provider) mallPushProductFragmentBuilderProvider)
          .put(
              RefundReasonFragment.class,
              (Provider) refundReasonFragmentBuilderProvider)
          .put(
              PhoneShoppingCartFragment.class,
              (Provider) phoneShoppingCartFragmentBuilderProvider)
          .put(
              DirectUserLoginFragment.class,
              (Provider) directUserLoginFragmentBuilderProvider)
          .put(
              RegisterFragment.class,
              (Provider) registerFragmentBuilderProvider)
          .put(
              RetrievePasswordFragment.class,
              (Provider) commonRetrievePasswordFragmentBuilderProvider)
          .put(
              ChangePwdFragment.class,
              (Provider) changePwdFragmentBuilderProvider)
          .put(
              AuthCodeLoginFragment.class,
              (Provider) authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The fragment dispatcher and PrivacyPresenter go into the fields of the common activity base.
     */
    private RenameNicknameActivity injectRenameNicknameActivity(RenameNicknameActivity instance) {
      ActivityMembersInjector_common.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector_common.injectPresenter(instance, activityHelper());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * A null common service fails here with a NullPointerException and the message below.
     */
    private PrivacyPresenter activityHelper() {
      return new PrivacyPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

      public void injectActivity(RenameNicknameActivity instance) {
          injectRenameNicknameActivity(instance);
      }

      @Override
      public void inject( Object instance) {
          injectActivity((RenameNicknameActivity) instance);
      }
  }

  /**
   * Builder for RenameNicknameActivity. createComponent() throws IllegalStateException until an
   * activity is set, and setActivity rejects null.
   */
  private final class RenameNicknameActivityBuilder
      extends RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder {
    private RenameNicknameActivity activity;

    public RenameNicknameActivityModule.RenameNicknameActivitySubcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            RenameNicknameActivity.class.getCanonicalName() + " must be set");
      }
      return new RenameNicknameActivityInjectorImpl(this);
    }

    public void setActivity(RenameNicknameActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

      @Override
      public AndroidInjector build() {
          return createComponent();
      }

      @Override
      public void seedInstance( Object object
      ) {
          setActivity((RenameNicknameActivity) object);
      }
  }

  /**
   * Members injector for AccountAndSecurityActivity. Besides the fragment dispatcher and a new
   * ContactPresenter, it also fills the activity's core service field.
   */
  private final class AccountAndSecurityActivityInjectorImpl
      implements AccountSecurityModule.Subcomponent {
    private AccountAndSecurityActivityInjectorImpl(AccountAndSecurityActivityBuilder activityBuilder) {}

    // Injector builders for every fragment the activity may host
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      // These are identical to the other three activity maps; keep all four in step, including the
      // size hint of 30.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(30)
          .put(
              FoodSpecificFragment.class,
              (Provider) foodSpecificFragmentBuilderProvider)
          .put(
              MainSettingsFragment.class,
              (Provider) mainSettingsFragmentBuilderProvider)
          .put(
              TimeSettingsFragment.class,
              (Provider) timeSettingsFragmentBuilderProvider)
          .put(
              RegistFragment.class,
              (Provider) registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
          .put(
              InitialTimeSettingsFragment.class,
              (Provider) initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              (Provider) phoneInventoryManagementFragmentBuilderProvider)
          .put(
              PhoneFoodTypeOptionFragment.class,
              (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
          .put(
              PhoneShoppingListFragment.class,
              (Provider) phoneShoppingListFragmentBuilderProvider)
          .put(
              PhoneMessageManagementFragment.class,
              (Provider) phoneMessageManagementFragmentBuilderProvider)
          .put(
              UserLoginFragment.class,
              (Provider) userLoginFragmentBuilderProvider)
          .put(
              PhoneInventoryMainFragment.class,
              (Provider) phoneInventoryMainFragmentBuilderProvider)
          .put(
              PersonalCenterFragment.class,
              (Provider) personalCenterFragmentBuilderProvider)
          .put(
              PhoneUserProfileFragment.class,
              (Provider) phoneUserProfileFragmentBuilderProvider)
          .put(
              MallMainFragment.class,
              (Provider) mallMainFragmentBuilderProvider)
          .put(
              MallCommonProductFragment.class,
              (Provider) mallCommonProductFragmentBuilderProvider)
          .put(
              MallTypeContainerFragment.class,
              (Provider) mallTypeContainerFragmentBuilderProvider)
          .put(
              ChooseDeliverTimeFragment.class,
              (Provider) chooseDeliverTimeFragmentBuilderProvider)
          .put(
              ChooseCouponsFragment.class,
              (Provider) chooseCouponsFragmentBuilderProvider)
          .put(
              DeliveryNotesFragment.class,
              (Provider) deliveryNotesFragmentBuilderProvider)
          .put(
              MyOrderListFragment.class,
              (Provider) myOrderListFragmentBuilderProvider)
          .put(
              CouponsDetailsFragment.class,
              (Provider) couponsDetailsFragmentBuilderProvider)
          .put(
              MallPushProductFragment.class,
              (Provider) mallPushProductFragmentBuilderProvider)
          .put(
              RefundReasonFragment.class,
              (Provider) refundReasonFragmentBuilderProvider)
          .put(
              PhoneShoppingCartFragment.class,
              (Provider) phoneShoppingCartFragmentBuilderProvider)
          .put(
              DirectUserLoginFragment.class,
              (Provider) directUserLoginFragmentBuilderProvider)
          .put(
              RegisterFragment.class,
              (Provider) registerFragmentBuilderProvider)
          .put(
              RetrievePasswordFragment.class,
              (Provider) commonRetrievePasswordFragmentBuilderProvider)
          .put(
              ChangePwdFragment.class,
              (Provider) changePwdFragmentBuilderProvider)
          .put(
              AuthCodeLoginFragment.class,
              (Provider) authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * This is the only injector here that writes a third member. The common-base fields are
     * written first, then the activity's own core service.
     */
    private AccountAndSecurityActivity injectAccountAndSecurityActivity(
        AccountAndSecurityActivity instance) {
      ActivityMembersInjector_common.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector_common.injectPresenter(instance, activityHelper());
      // getCommonService() is called again here, separately from activityHelper(). Whether the
      // presenter and this field get the same object depends on MallComponent. A null result fails
      // with a NullPointerException and the message below.
      AccountAndSecurityActivityInjector.injectCoreService(
          instance,
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * Creates a new ContactPresenter on every injection; a null common service fails the same way
     * as below.
     */
    private ContactPresenter activityHelper() {
      return new ContactPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    }

      public void injectActivity(AccountAndSecurityActivity instance) {
          injectAccountAndSecurityActivity(instance);
      }

      @Override
      public void inject( Object instance) {
          injectActivity((AccountAndSecurityActivity) instance);
      }
  }

  /**
   * Builder for AccountAndSecurityActivity. An activity must be set before createComponent(), and
   * null is rejected through Preconditions.checkNotNull.
   */
  private final class AccountAndSecurityActivityBuilder
      extends AccountSecurityModule.Subcomponent.Builder {
    private AccountAndSecurityActivity activity;

    public AccountSecurityModule.Subcomponent createComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            AccountAndSecurityActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountAndSecurityActivityInjectorImpl(this);
    }

    public void setActivity(AccountAndSecurityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

      @Override
      public AndroidInjector build() {
          return createComponent();
      }

      @Override
      public void seedInstance( Object object
      ) {
          setActivity((AccountAndSecurityActivity) object);
      }
  }
}
