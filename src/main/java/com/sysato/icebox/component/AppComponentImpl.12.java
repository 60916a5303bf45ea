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
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule;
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
import com.sysato.mall.di.MallLauncherActivityModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MyOrderActivityModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.ProductDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.SettlementActivityModule;
import com.sysato.mall.di.ShippingAddressManageActivityModule;
import com.sysato.mall.di.SwitchAddressMapActivityModule;
import com.sysato.mall.presenter.RefundPresenter;
import com.sysato.mall.presenter.SettlementPresenter;
import com.sysato.mall.presenter.SwitchAddressMapPresenter;
import com.sysato.mall.ui.activity.MyOrderActivity;
import com.sysato.mall.ui.activity.ProductDetailsActivity;
import com.sysato.mall.ui.activity.SettlementActivity;
import com.sysato.mall.ui.activity.SwitchAddressMapActivity;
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

// Application component: holds the providers of the activity and fragment subcomponent builders,
// plus the nested subcomponent builders and their injector implementations.
public final class AppComponentImpl implements AppComponent {
  /**
   * Source of the common service, core and client passed to every presenter built below; it must
   * be set before any activity subcomponent injects.
   */
  private MallComponent mallComponent;

  /**
   * The builder providers are read by the non-static inner classes below whenever they inject, so
   * each one must be assigned before the fragment or activity it serves is injected.
   */
  private Provider<MainActivityInjectorModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilderProvider;

  private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder> guidePageActivityBuilderProvider;

  private Provider<PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.PhoneMainActivitySubcomponentBuilder> phoneMainActivityBuilderProvider;

  private Provider<MallLauncherActivityModule.MallLauncherActivitySubcomponent.MallLauncherActivitySubcomponentBuilder> mallLauncherActivityBuilderProvider;

  private Provider<ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.ShippingAddressManageActivitySubcomponentBuilder> shippingAddressManageActivityBuilderProvider;

  private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder> phoneInventoryMainFragmentBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder> personalCenterFragmentBuilderProvider;

  private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.PhoneUserProfileFragmentSubcomponentBuilder> phoneUserProfileFragmentBuilderProvider;

  private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder> mallMainFragmentBuilderProvider;

  private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.MallCommonProductFragmentSubcomponentBuilder> mallCommonProductFragmentBuilderProvider;

  private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.MallTypeContainerFragmentSubcomponentBuilder> mallTypeContainerFragmentBuilderProvider;

  private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.ChooseDeliverTimeFragmentSubcomponentBuilder> chooseDeliverTimeFragmentBuilderProvider;

  private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.ChooseCouponsFragmentSubcomponentBuilder> chooseCouponsFragmentBuilderProvider;

  private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.DeliveryNotesFragmentSubcomponentBuilder> deliveryNotesFragmentBuilderProvider;

  private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.MyOrderListFragmentSubcomponentBuilder> myOrderListFragmentBuilderProvider;

  private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.CouponsDetailsFragmentSubcomponentBuilder> couponsDetailsFragmentBuilderProvider;

  private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.MallPushProductFragmentSubcomponentBuilder> mallPushProductFragmentBuilderProvider;

  private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.RefundReasonFragmentSubcomponentBuilder> refundReasonFragmentBuilderProvider;

  private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.PhoneShoppingCartFragmentSubcomponentBuilder> phoneShoppingCartFragmentBuilderProvider;

  private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;

  private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

  /**
   * Kept apart from iceboxRetrievePasswordFragmentBuilderProvider because the two serve two
   * different RetrievePasswordFragment classes.
   */
  private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;

  private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;

  private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;

  private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder> foodSpecificFragmentBuilderProvider;

  private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.MainSettingsFragmentSubcomponentBuilder> mainSettingsFragmentBuilderProvider;

  private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;

  private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

  /**
   * Serves com.sysato.icebox.ui.fragment.RetrievePasswordFragment, not the common one imported at
   * the top of the file.
   */
  private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;

  private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder> initialTimeSettingsFragmentBuilderProvider;

  private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;

  private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.PhoneFoodTypeOptionFragmentSubcomponentBuilder> phoneFoodTypeOptionFragmentBuilderProvider;

  private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;

  private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;

  private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;


  /**
   * Builder for the icebox RetrievePasswordFragment; seedInstance must be called with a non-null
   * fragment before build, or build throws IllegalStateException.
   */
  private final class RetrievePasswordFragmentSubcomponentBuilder extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

    public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildComponent() {
      if (fragment == null) {
        // getCanonicalName gives the fully qualified name, which tells apart the two
        // RetrievePasswordFragment classes in this message.
        throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new RetrievePasswordFragmentSubcomponentImpl(this);
    }

    public void setFragment(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
      // A null fragment fails here with a NullPointerException, so a builder never holds a null
      // once it has been seeded.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // The cast throws a ClassCastException if the seeded object is not the icebox
      // RetrievePasswordFragment, such as the common one with the same simple name.
      setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
    }
  }

  /**
   * Builder for the AboutUsActivity injector; build only succeeds after a non-null activity has
   * been seeded.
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
    public void seedInstance(Object instance) {
      setActivity((AboutUsActivity) instance);
    }
  }

  /**
   * Builder for the product details subcomponent, with the same seed-then-build rule: build throws
   * IllegalStateException until an activity is set.
   */
  private final class ProductDetailsActivitySubcomponentBuilder extends ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.ProductDetailsActivitySubcomponentBuilder {
    private ProductDetailsActivity activity;

    public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ProductDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ProductDetailsActivitySubcomponentImpl(this);
    }

    public void setActivity(ProductDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((ProductDetailsActivity) instance);
    }
  }

  /**
   * Injects MyOrderActivity with a fragment injector and a new RefundPresenter; as a non-static
   * inner class it reads the outer component's fields directly.
   */
  private final class MyOrderSubcomponent implements MyOrderActivityModule.MyOrderActivitySubcomponent {
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Each key is the concrete fragment class, so a fragment is matched only by its own class;
      // the map must hold 30 entries to match the expected size given to newMapBuilder(30), and
      // this list is repeated in the other activity subcomponents, so an added fragment has to go
      // into every copy.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
    }

    /**
     * Both members are assigned before the instance is returned, so the activity never comes back
     * half-injected unless one of the calls throws.
     */
    private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createCommonModule());
      return instance;
    }

    /**
     * The map is rebuilt on every call, so it reads the outer provider fields as they are at
     * injection time; those fields must already be assigned when an activity is injected, or the
     * map will hold nulls.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Every call builds a new presenter, so each injected activity gets its own instance;
     * mallComponent must be set before the first injection, otherwise the getter calls throw a
     * NullPointerException.
     */
    private RefundPresenter createCommonModule() {
      // A null from any of the three mallComponent getters throws a NullPointerException carrying
      // this message, instead of handing a presenter a null dependency.
      return new RefundPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No state is read from the builder; every dependency comes from the outer component's fields
     * when inject runs.
     */
    private MyOrderSubcomponent(MyOrderSubcomponentBuilder builder) {

    }

    public void injectActivity(MyOrderActivity activity) {
      injectMyOrderActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      injectActivity((MyOrderActivity) instance);
    }
  }

  /**
   * Seed-then-build builder: seedInstance must receive a non-null MyOrderActivity, otherwise build
   * throws IllegalStateException naming the class.
   */
  private final class MyOrderSubcomponentBuilder extends MyOrderActivityModule.MyOrderActivitySubcomponent.MyOrderActivitySubcomponentBuilder {
    private MyOrderActivity activity;

    public MyOrderActivityModule.MyOrderActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MyOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new MyOrderSubcomponent(this);
    }

    public void setActivity(MyOrderActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      // The Object parameter is cast to MyOrderActivity, so another type fails with a
      // ClassCastException before any null check.
      setActivity((MyOrderActivity) instance);
    }
  }

  /**
   * Injects SettlementActivity with a fragment injector and a new SettlementPresenter, reading the
   * outer component's fields at injection time.
   */
  private final class SettlementSubcomponent implements SettlementActivityModule.SettlementActivitySubcomponent {
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30-entry fragment map as in MyOrderSubcomponent; both copies, and the one in
      // SwitchAddressMapSubcomponent, have to stay in step, including the size of 30.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
    }

    private SettlementActivity injectSettlementActivity(SettlementActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createCommonModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private SettlementPresenter createCommonModule() {
      // Same rule as for the refund presenter: one new presenter per injection, and each
      // mallComponent getter must return a non-null value.
      return new SettlementPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No state is read from the builder; dependencies come from the outer component's fields.
     */
    private SettlementSubcomponent(SettlementSubcomponentBuilder builder) {

    }

    public void injectActivity(SettlementActivity activity) {
      injectSettlementActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      injectActivity((SettlementActivity) instance);
    }
  }

  /**
   * build throws IllegalStateException until a non-null SettlementActivity has been seeded.
   */
  private final class SettlementSubcomponentBuilder extends SettlementActivityModule.SettlementActivitySubcomponent.SettlementActivitySubcomponentBuilder {
    private SettlementActivity activity;

    public SettlementActivityModule.SettlementActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SettlementActivity.class.getCanonicalName() + " must be set");
      }
      return new SettlementSubcomponent(this);
    }

    public void setActivity(SettlementActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((SettlementActivity) instance);
    }
  }

  /**
   * Injects SwitchAddressMapActivity with a fragment injector and a new SwitchAddressMapPresenter,
   * using the outer component's fields at injection time.
   */
  private final class SwitchAddressMapSubcomponent implements SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent {
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30-entry fragment map as in the other activity subcomponents; keep the entries and
      // the size of 30 in step with them.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
    }

    private SwitchAddressMapActivity injectSwitchAddressMapActivity(SwitchAddressMapActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createCommonModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private SwitchAddressMapPresenter createCommonModule() {
      // Same rule as the other presenters: one new instance per injection, and a null from any
      // getter fails here with the given message.
      return new SwitchAddressMapPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * No state is read from the builder; dependencies come from the outer component's fields.
     */
    private SwitchAddressMapSubcomponent(SwitchAddressMapSubcomponentBuilder builder) {

    }

    public void injectActivity(SwitchAddressMapActivity activity) {
      injectSwitchAddressMapActivity(activity);
    }

    @Override
    public void inject(Object instance) {
      injectActivity((SwitchAddressMapActivity) instance);
    }
  }

  /**
   * Extends the module's Builder type rather than a longer named builder, but follows the same
   * rule: seed a non-null activity, then build.
   */
  private final class SwitchAddressMapSubcomponentBuilder extends SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder {
    private SwitchAddressMapActivity activity;

    public SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SwitchAddressMapActivity.class.getCanonicalName() + " must be set");
      }
      return new SwitchAddressMapSubcomponent(this);
    }

    public void setActivity(SwitchAddressMapActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((SwitchAddressMapActivity) instance);
    }
  }
}
