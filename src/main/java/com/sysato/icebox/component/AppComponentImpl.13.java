package com.sysato.icebox.component;

import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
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
import com.sysato.mall.presenter.AddressPresenter2;
import com.sysato.mall.presenter.ProductInfoPresenter;
import com.sysato.mall.presenter.ProductTypePresenter;
import com.sysato.mall.presenter.ShoppingCartPresenter;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.activity.ShippingAddressManageActivity;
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

// Builder providers are put into the fragment injector maps through raw Provider casts.
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
    /**
     * Each field supplies the builder for one subcomponent. The maps below copy a field's current
     * value, so reassigning a field after an activity was injected does not change that activity's
     * injector.
     */
    private Provider<com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder> personalCenterFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder> phoneUserProfileFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder> mallCommonProductFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder> mallTypeContainerFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder> chooseDeliverTimeFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder> chooseCouponsFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder> deliveryNotesFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder> myOrderListFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder> couponsDetailsFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder> mallPushProductFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder> refundReasonFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder> phoneShoppingCartFragmentBuilderProvider;

    private Provider<com.sysato.common.di.module.DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;

    private Provider<com.sysato.common.di.module.RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

    private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;

    private Provider<com.sysato.common.di.module.ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;

    private Provider<com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.module.FoodSpecificFragmentModule.FoodSpecificFragmentSubcomponent.Builder> foodSpecificFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.module.MainSettingsFragmentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.module.InitialTimeSettingsFragmentModule.InitialTimeSettingsFragmentSubcomponent.Builder> initialTimeSettingsFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.module.PhoneFoodTypeOptionFragmentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder> phoneFoodTypeOptionFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;

    private Provider<com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent.Builder> addressEditActivityInjector;

    /**
     * Every presenter and session below is obtained through this component at injection time. It
     * must be set before any inject call, or the first access throws NullPointerException.
     */
    private MallComponent mallComponent;

    private Provider<com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivityBuilderProvider;

    private Provider<com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder> mallProductTypeActivityBuilderProvider;

    private Provider<com.sysato.icebox.di.module.IceboxSecondaryActivityModule.IceboxSecondaryActivitySubcomponent.Builder> iceboxSecondaryActivityBuilderProvider;

    private Provider<com.sysato.icebox.di.module.IceboxPrimaryActivityModule.IceboxPrimaryActivitySubcomponent.Builder> iceboxPrimaryActivityBuilderProvider;

    /**
     * Holds the AuthCodeLoginFragment between seedInstance and build.
     */
    private final class AuthCodeLoginFragmentSubcomponentBuilder extends com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
        private AuthCodeLoginFragment fragment;

        public com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent buildSubcomponent() {
            // seedInstance must run before build. Calling build on a fresh builder throws
            // IllegalStateException naming the fragment class.
            if (fragment == null) {
                throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new AuthCodeLoginFragmentSubcomponentImpl(this);
        }

        public void setFragment(AuthCodeLoginFragment fragment) {
            // A null fragment is rejected here with NullPointerException, so the check in
            // buildSubcomponent trips only when no fragment was ever set.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object arg0) {
            // A wrong type fails here with ClassCastException. The map entry keyed by
            // AuthCodeLoginFragment.class is what routes only that type to this builder.
            setFragment((AuthCodeLoginFragment) arg0);
        }
    }

    /**
     * Injects the common RetrievePasswordFragment, not the icebox one, with a presenter and an app
     * session.
     */
    private final class RetrievePasswordFragmentSubcomponentImpl2 implements com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
        /**
         * The builder is accepted but not read. The seeded fragment is not stored, and inject
         * works on whichever instance it is handed.
         */
        private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {
        }

        public void injectFragment(RetrievePasswordFragment fragment) {
            injectRetrievePasswordFragment(fragment);
        }

        private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
            // The presenter is injected first and is a new instance on every injection.
            BaseFragment_MembersInjector.injectPresenter(instance, createFragmentModule());
            // The common service is fetched again here instead of being shared with the presenter,
            // so the fragment gets whatever this call returns. If the presenter step above throws,
            // the session is never set.
            RetrievePasswordFragmentMembersInjector.injectAppSession(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * This builds a new BlacklistPresenter per call, so no two fragment instances share a
         * presenter.
         */
        private BlacklistPresenter createFragmentModule() {
            return new BlacklistPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(Object arg0) {
            // Anything other than the common RetrievePasswordFragment fails here with
            // ClassCastException.
            injectFragment((RetrievePasswordFragment) arg0);
        }
    }

    /**
     * Gives MallProductInfoActivity a fragment injector and a ProductInfoPresenter.
     */
    private final class MallProductInfoActivitySubcomponentImpl implements com.sysato.mall.di.MallProductInfoActivityModule.MallProductInfoActivitySubcomponent {
        /**
         * Nothing is kept from the builder, so each inject call creates its own presenter and map.
         */
        private MallProductInfoActivitySubcomponentImpl(MallProductInfoActivitySubcomponentBuilder builder) {
        }

        public void injectMallProductInfoActivity(MallProductInfoActivity activity) {
            injectActivityMembers(activity);
        }

        private MallProductInfoActivity injectActivityMembers(MallProductInfoActivity instance) {
            // The fragment injector goes in before the presenter. If building the presenter then
            // fails on a null MallComponent dependency, the activity keeps its fragment injector
            // but has no presenter.
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjector());
            ActivityMembersInjector.injectPresenter(instance, createActivityHelper());
            return instance;
        }

        /**
         * The map is rebuilt on every call, so each injected activity gets its own map. The
         * provider fields are read at that moment, not when the subcomponent is created, so they
         * must be assigned before the first activity is injected.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Both RetrievePasswordFragment types are keys in this map. The icebox one is written
            // with its full name and the common one comes from the import. They are distinct
            // classes, so each keeps its own provider. Shortening the first key to the simple name
            // would make both entries name the common class. The map is sized for exactly 30
            // entries, matching the 30 puts below. The same list is repeated in every activity
            // subcomponent, so a fragment added to only one map can be injected only inside
            // activities whose map lists it.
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

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            // The dispatcher looks a fragment up by its exact runtime class. A subclass of a
            // listed fragment, or a fragment missing from the map, is not matched, and injecting
            // it fails with IllegalArgumentException.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ProductInfoPresenter createActivityHelper() {
            // Arguments are evaluated left to right: common service, then core, then the netty
            // client. A null from any of them throws NullPointerException with the message shown,
            // and no presenter is built.
            return new ProductInfoPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(Object arg0) {
            // Any other type fails here with ClassCastException.
            injectMallProductInfoActivity((MallProductInfoActivity) arg0);
        }
    }

    private final class MallProductInfoActivitySubcomponentBuilder extends com.sysato.mall.di.MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder {
        private MallProductInfoActivity activity;

        public com.sysato.mall.di.MallProductInfoActivityModule.MallProductInfoActivitySubcomponent buildSubcomponent() {
            // Building without a seeded activity throws IllegalStateException naming the activity
            // class.
            if (activity == null) {
                throw new IllegalStateException(MallProductInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new MallProductInfoActivitySubcomponentImpl(this);
        }

        public void setActivity(MallProductInfoActivity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object arg0) {
            // A wrong type fails here with ClassCastException.
            setActivity((MallProductInfoActivity) arg0);
        }
    }

    /**
     * Gives ShippingAddressManageActivity a fragment injector and an AddressPresenter2.
     */
    private final class ShippingAddressManageActivitySubcomponentImpl implements com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent {
        private ShippingAddressManageActivitySubcomponentImpl(ShippingAddressManageActivitySubcomponentBuilder builder) {
        }

        public void injectShippingAddressManageActivity(ShippingAddressManageActivity activity) {
            injectActivityMembers(activity);
        }

        private ShippingAddressManageActivity injectActivityMembers(ShippingAddressManageActivity instance) {
            // Same order as the other activities: fragment injector first, then presenter. A
            // failure in the presenter step leaves the activity with only the fragment injector.
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjector());
            ActivityMembersInjector.injectPresenter(instance, createActivityHelper());
            return instance;
        }

        /**
         * Must list the same 30 fragments as the other activity maps. Otherwise a fragment shown
         * in this activity cannot be injected here.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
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

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            // Each call makes a new dispatcher over a new map.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private AddressPresenter2 createActivityHelper() {
            // A null common service, core or netty client throws NullPointerException in that
            // order, and no presenter is built.
            return new AddressPresenter2(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(Object arg0) {
            // Any other type fails here with ClassCastException.
            injectShippingAddressManageActivity((ShippingAddressManageActivity) arg0);
        }
    }

    private final class ShippingAddressManageActivitySubcomponentBuilder extends com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder {
        private ShippingAddressManageActivity activity;

        public com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent buildSubcomponent() {
            // Building without a seeded activity throws IllegalStateException naming the activity
            // class.
            if (activity == null) {
                throw new IllegalStateException(ShippingAddressManageActivity.class.getCanonicalName() + " must be set");
            }
            return new ShippingAddressManageActivitySubcomponentImpl(this);
        }

        public void setActivity(ShippingAddressManageActivity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object arg0) {
            setActivity((ShippingAddressManageActivity) arg0);
        }
    }

    /**
     * Gives MallProductTypeActivity a fragment injector and a ProductTypePresenter.
     */
    private final class MallProductTypeActivitySubcomponentImpl implements com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent {
        private MallProductTypeActivitySubcomponentImpl(MallProductTypeActivitySubcomponentBuilder builder) {
        }

        public void injectMallProductTypeActivity(MallProductTypeActivity activity) {
            injectActivityMembers(activity);
        }

        private MallProductTypeActivity injectActivityMembers(MallProductTypeActivity instance) {
            // Fragment injector first, then presenter, as in the other activities.
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjector());
            ActivityMembersInjector.injectPresenter(instance, createActivityHelper());
            return instance;
        }

        /**
         * Must stay identical to the other activity maps. The size of 30 matches the puts below.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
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

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ProductTypePresenter createActivityHelper() {
            // The three dependencies are checked in order, and the first null stops the build with
            // NullPointerException.
            return new ProductTypePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(Object arg0) {
            injectMallProductTypeActivity((MallProductTypeActivity) arg0);
        }
    }

    private final class MallProductTypeActivitySubcomponentBuilder extends com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder {
        private MallProductTypeActivity activity;

        public com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent buildSubcomponent() {
            // Building without a seeded activity throws IllegalStateException naming the activity
            // class.
            if (activity == null) {
                throw new IllegalStateException(MallProductTypeActivity.class.getCanonicalName() + " must be set");
            }
            return new MallProductTypeActivitySubcomponentImpl(this);
        }

        public void setActivity(MallProductTypeActivity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object arg0) {
            setActivity((MallProductTypeActivity) arg0);
        }
    }

    /**
     * Gives ShoppingCartActivity a fragment injector and a ShoppingCartPresenter.
     */
    private final class ShoppingCartActivitySubcomponentImpl implements com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent {
        private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivitySubcomponentBuilder builder) {
        }

        public void injectShoppingCartActivity(ShoppingCartActivity activity) {
            injectActivityMembers(activity);
        }

        private ShoppingCartActivity injectActivityMembers(ShoppingCartActivity instance) {
            // Fragment injector first, then presenter. A null dependency leaves the activity
            // without a presenter.
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjector());
            ActivityMembersInjector.injectPresenter(instance, createActivityHelper());
            return instance;
        }

        /**
         * Must stay identical to the other activity maps. A fragment missing here fails injection
         * only inside this activity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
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

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ShoppingCartPresenter createActivityHelper() {
            // The three dependencies are checked in order, and the first null stops the build with
            // NullPointerException.
            return new ShoppingCartPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(Object arg0) {
            // Any other type fails here with ClassCastException.
            injectShoppingCartActivity((ShoppingCartActivity) arg0);
        }
    }

}
