package com.sysato.icebox.component;
import android.support.v4.app.Fragment;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.di.module.AuthCodefragmentProvider;
import com.sysato.common.di.module.BindMobileActivityModule;
import com.sysato.common.di.module.ChangePwdFragmentProvider;
import com.sysato.common.di.module.ChooseLoginActivityModule;
import com.sysato.common.di.module.DirectLoginActivityModule;
import com.sysato.common.di.module.DirectUserLoginfragmentProvider;
import com.sysato.common.di.module.PersonalInfoActivityModule;
import com.sysato.common.di.module.RegisterFragmentProvider;
import com.sysato.common.presenter.CachePresenter;
import com.sysato.common.presenter.ShopPresenter;
import com.sysato.common.presenter.ThemePresenter;
import com.sysato.common.presenter.UserInfoPresenter;
import com.sysato.common.ui.activity.BindMobileActivity;
import com.sysato.common.ui.activity.BindMobileActivityInjector;
import com.sysato.common.ui.activity.ChooseLoginActivity;
import com.sysato.common.ui.activity.ChooseLoginActivityInjector;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.DirectLoginActivityInjector;
import com.sysato.common.ui.activity.PersonalInfoActivity;
import com.sysato.common.ui.activity.PersonalInfoActivityInjector;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.di.module.FoodSpecificFragmentProvider;
import com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.module.MainActivitySubcomponentModule;
import com.sysato.icebox.di.module.MainSettingsFragmentProvider;
import com.sysato.icebox.di.module.MessageDetailActivitySubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.module.PhoneMainActivityModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.module.ShoppingListActivitySubcomponentModule;
import com.sysato.icebox.di.module.TimeSettingsFragmentProvider;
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
import com.sysato.mall.di.ShoppingCartActivityModule;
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

// Dagger component implementation: builders and subcomponents that inject activities
// and wire their fragments to the matching injector factories.
public final class AppComponentImpl implements AppComponent {

    /**
     * The fragment builder providers from here down are the values of the four fragmentInjectorMap
     * methods. Each one is keyed by the exact fragment class its builder seeds.
     */
    private Provider<AuthCodefragmentProvider.AuthCodeLoginFragmentSubcomponent.Builder>
            authCodeLoginFragmentBuilderProvider;
    private Provider<ChangePwdFragmentProvider.ChangePwdFragmentSubcomponent.Builder>
            changePwdFragmentBuilderProvider;
    private Provider<RegisterFragmentProvider.RegisterFragmentSubcomponent.Builder>
            registerFragmentBuilderProvider;

    private Provider<DirectUserLoginfragmentProvider.DirectUserLoginFragmentSubcomponent.Builder>
            directUserLoginFragmentBuilderProvider;

    /**
     * Provider for the common-module RetrievePasswordFragment builder. It is keyed by the imported
     * com.sysato.common.ui.fragment.RetrievePasswordFragment, so swapping it with
     * iceboxRetrievePasswordFragmentBuilderProvider would hand each fragment the other's builder.
     */
    private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>
            commonRetrievePasswordFragmentBuilderProvider;
    private Provider<FoodSpecificFragmentProvider.FoodSpecificFragmentSubcomponent
            .FoodSpecificFragmentSubcomponentBuilder>
            foodSpecificFragmentBuilderProvider;
    private Provider<MainSettingsFragmentProvider.MainSettingsFragmentSubcomponent
            .MainSettingsFragmentSubcomponentBuilder>
            mainSettingsFragmentBuilderProvider;
    private Provider<TimeSettingsFragmentProvider.TimeSettingsFragmentSubcomponent
            .TimeSettingsFragmentSubcomponentBuilder>
            timeSettingsFragmentBuilderProvider;
    private Provider<RegistFragmentModule.RegistFragmentSubcomponent
            .RegistFragmentSubcomponentBuilder>
            registFragmentBuilderProvider;
    /**
     * Provider for the icebox RetrievePasswordFragment builder. In every fragment map it is keyed
     * by the fully qualified icebox class. Any unqualified RetrievePasswordFragment in this file
     * resolves to the common import instead, and that one belongs to
     * commonRetrievePasswordFragmentBuilderProvider.
     */
    private Provider<com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent
            .RetrievePasswordFragmentSubcomponentBuilder>
            iceboxRetrievePasswordFragmentBuilderProvider;

    private Provider<InitialTimeSettingsFragmentSubcomponentModule
            .InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder>
            initialTimeSettingsFragmentBuilderProvider;
    private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent
            .PhoneInventoryManagementFragmentSubcomponentBuilder>
            phoneInventoryManagementFragmentBuilderProvider;
    private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent
            .PhoneFoodTypeOptionFragmentSubcomponentBuilder>
            phoneFoodTypeOptionFragmentBuilderProvider;

    private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent
            .PhoneShoppingListFragmentSubcomponentBuilder>
            phoneShoppingListFragmentBuilderProvider;
    private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent
            .PhoneMessageManagementFragmentSubcomponentBuilder>
            phoneMessageManagementFragmentBuilderProvider;
    private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.UserLoginFragmentSubcomponentBuilder>
            userLoginFragmentBuilderProvider;



    /**
     * Despite its name, this holds the MainActivity subcomponent builder, not a fragment builder.
     */
    private Provider<MainActivitySubcomponentModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
            activitySubcomponentBuilderProvider;
    /**
     * Despite its name, this holds the ShoppingListActivity subcomponent builder. Like the other
     * activity-level providers, it appears in no fragmentInjectorMap.
     */
    private Provider<ShoppingListActivitySubcomponentModule.ShoppingListActivitySubcomponent
            .ShoppingListActivitySubcomponentBuilder>
            fragmentSubcomponentBuilderProvider;
    /**
     * Holds a provider of the GroupManagementActivity subcomponent builder, not an injector
     * instance.
     */
    private Provider<GroupManagementActivityInjectorModule
            .GroupManagementActivitySubcomponent.GroupManagementActivitySubcomponentBuilder>
            groupManagementActivityInjector;

    private Provider<MessageDetailActivitySubcomponentModule
            .MessageDetailActivitySubcomponent.MessageDetailActivitySubcomponentBuilder>
            messageDetailActivityBuilderProvider;
    private Provider<PhoneMainActivityModule.PhoneMainActivitySubcomponent.PhoneMainActivitySubcomponentBuilder>
            phoneMainActivityBuilderProvider;
    private Provider<ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.ShoppingCartActivitySubcomponentBuilder>
            shoppingCartActivityBuilderProvider;
    private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.MallMainFragmentSubcomponentBuilder>
            mallMainFragmentBuilderProvider;
    private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.MallCommonProductFragmentSubcomponentBuilder>
            mallCommonProductFragmentBuilderProvider;
    private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.MallTypeContainerFragmentSubcomponentBuilder>
            mallTypeContainerFragmentBuilderProvider;
    private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.PersonalCenterFragmentSubcomponentBuilder>
            personalCenterFragmentBuilderProvider;
    private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.ChooseDeliverTimeFragmentSubcomponentBuilder>
            chooseDeliverTimeFragmentBuilderProvider;
    private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.ChooseCouponsFragmentSubcomponentBuilder>
            chooseCouponsFragmentBuilderProvider;
    private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.DeliveryNotesFragmentSubcomponentBuilder>
            deliveryNotesFragmentBuilderProvider;
    private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.MyOrderListFragmentSubcomponentBuilder>
            myOrderListFragmentBuilderProvider;
    private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.CouponsDetailsFragmentSubcomponentBuilder>
            couponsDetailsFragmentBuilderProvider;
    private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.MallPushProductFragmentSubcomponentBuilder>
            mallPushProductFragmentBuilderProvider;
    private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.RefundReasonFragmentSubcomponentBuilder>
            refundReasonFragmentBuilderProvider;
    private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.PhoneShoppingCartFragmentSubcomponentBuilder>
            phoneShoppingCartFragmentBuilderProvider;
    private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.PhoneUserProfileFragmentSubcomponentBuilder>
            phoneUserProfileFragmentBuilderProvider;
    private Provider<PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent.PhoneInventoryMainFragmentSubcomponentBuilder>
            phoneInventoryMainFragmentBuilderProvider;
    private MallComponent mallComponent;

    /**
     * Seeded with one AuthCodeLoginFragment before build. Calling build without a seed throws
     * IllegalStateException, and seeding with null fails earlier, in setFragment.
     */
    private final class AuthCodeLoginFragmentSubcomponentBuilder extends AuthCodefragmentProvider.AuthCodeLoginFragmentSubcomponent.Builder {
        private AuthCodeLoginFragment fragment;

        public AuthCodefragmentProvider.AuthCodeLoginFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new AuthCodeLoginFragmentSubcomponentImpl(this);
        }

        public void setFragment(AuthCodeLoginFragment fragment) {
            // Null is rejected here with NullPointerException. The null test in buildSubcomponent
            // therefore only trips when no fragment was ever set.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Throws ClassCastException for any other type. The dispatching injector selects this
            // builder by the fragment's class, so in normal use the cast matches.
            setFragment((AuthCodeLoginFragment) instance);
        }
    }

    /**
     * Builds the injector for the icebox RetrievePasswordFragment, not the common class with the
     * same simple name. Its build step is named buildComponent, and build delegates to it.
     */
    private final class RetrievePasswordFragmentSubcomponentBuilder extends com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.RetrievePasswordFragmentSubcomponentBuilder {
        private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

        public com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildComponent() {
            if (fragment == null) {
                // Reached only when build runs before any fragment was seeded. The message uses
                // the icebox class's canonical name.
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
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A common-module RetrievePasswordFragment passed here fails this cast, since the two
            // classes are distinct.
            setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
        }
    }


    /**
     * Injects BindMobileActivity with the shared fragment injector, a new CachePresenter and the
     * core service from mallComponent.
     */
    private final class BindMobileActivitySubcomponentImpl implements BindMobileActivityModule.BindMobileActivitySubcomponent {
        /**
         * Nothing is read from the builder. The seeded activity serves only the not-null check in
         * buildSubcomponent, and the activity actually injected is the one passed to inject.
         */
        private BindMobileActivitySubcomponentImpl(BindMobileActivitySubcomponentBuilder builder) {

        }

        /**
         * Lists 30 fragment classes, matching the capacity hint passed to newMapBuilder(30), so
         * adding or removing an entry should change both. The map is rebuilt on every call, so
         * each activity injection gets a fresh map, while the builder providers in it are the
         * shared fields of the outer component. The raw Provider casts drop the generic check. A
         * key paired with the wrong builder still compiles and only fails when that fragment is
         * injected, as a ClassCastException inside the builder's seedInstance.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<?
                extends Fragment>>>
        fragmentInjectorMap() { return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider) .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider) .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider) .put(RegistFragment.class, (Provider) registFragmentBuilderProvider) .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider) .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider) .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider) .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider) .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider) .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider) .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider) .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider) .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider) .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider) .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider) .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider) .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider) .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider) .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider) .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider) .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider) .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider) .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider) .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider) .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider) .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider) .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider) .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider) .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider) .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider) .build();
        }

        /**
         * Steps run as fragment injector, presenter, core service. Each builds its own objects,
         * and the same instance is returned.
         */
        private BindMobileActivity injectBindMobileActivity(BindMobileActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            // If getCommonService() returns null at this point, the fragment injector and
            // presenter have already been set on the activity. The NullPointerException then
            // leaves it partly injected.
            BindMobileActivityInjector.injectCoreService(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new DispatchingAndroidInjector over a freshly built map on each call. Fragments are
         * matched by their runtime class, so a subclass of a listed fragment finds no entry.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Creates a new CachePresenter per injection, so two BindMobileActivity instances never
         * share one.
         */
        private CachePresenter providePresenter() {
            return new CachePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectActivity(BindMobileActivity activity) {
            injectBindMobileActivity(activity);
        }

        @Override
        public void inject(Object object) {
            // Throws ClassCastException unless the object is a BindMobileActivity.
            injectActivity((BindMobileActivity) object);
        }

    }

    /**
     * Holds the activity only for the build-time check. Build fails with IllegalStateException
     * until seedInstance or setBindMobileActivity has run.
     */
    private final class BindMobileActivitySubcomponentBuilder extends BindMobileActivityModule.BindMobileActivitySubcomponent.Builder {
        private BindMobileActivity activity;

        public BindMobileActivityModule.BindMobileActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(BindMobileActivity.class.getCanonicalName() + " must be set");
            }
            return new BindMobileActivitySubcomponentImpl(this);
        }

        public void setBindMobileActivity(BindMobileActivity activity) {
            // Null is rejected here, so a null activity never reaches buildSubcomponent.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setBindMobileActivity((BindMobileActivity) instance);
        }
    }

    /**
     * Injects PersonalInfoActivity the same way as BindMobileActivity, but with a
     * UserInfoPresenter.
     */
    private final class PersonalInfoActivitySubcomponentImpl implements PersonalInfoActivityModule.PersonalInfoActivitySubcomponent {

        /**
         * The builder is ignored. The seeded activity is checked at build time only.
         */
        private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivitySubcomponentBuilder builder) {

        }

        /**
         * Same 30 keys and providers, in the same order, as the other three activity maps in this
         * file. A fragment added to only one map can be injected only while hosted by that one
         * activity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<?
                extends Fragment>>>
        fragmentInjectorMap() { return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider) .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider) .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider) .put(RegistFragment.class, (Provider) registFragmentBuilderProvider) .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider) .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider) .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider) .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider) .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider) .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider) .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider) .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider) .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider) .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider) .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider) .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider) .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider) .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider) .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider) .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider) .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider) .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider) .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider) .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider) .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider) .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider) .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider) .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider) .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider) .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider) .build();
        }

        /**
         * Same order as the other activities: fragment injector, presenter, core service. A null
         * service on the last step leaves the first two already set.
         */
        private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());

            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            PersonalInfoActivityInjector.injectCoreService(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));

            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * A new UserInfoPresenter per injection, built from its own getCommonService() call.
         */
        private UserInfoPresenter providePresenter() {
            return new UserInfoPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectActivity(PersonalInfoActivity activity) {
            injectPersonalInfoActivity(activity);

        }

        @Override
        public void inject(Object object) {
            // Throws ClassCastException unless the object is a PersonalInfoActivity.
            injectActivity((PersonalInfoActivity) object);
        }
    }

    /**
     * Build fails with IllegalStateException until an activity is seeded. A null seed is rejected
     * in the setter.
     */
    private final class PersonalInfoActivitySubcomponentBuilder extends PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder {
        private PersonalInfoActivity activity;

        public PersonalInfoActivityModule.PersonalInfoActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(PersonalInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new PersonalInfoActivitySubcomponentImpl(this);
        }

        public void setPersonalInfoActivity(PersonalInfoActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setPersonalInfoActivity((PersonalInfoActivity) instance);
        }
    }

    /**
     * Injects DirectLoginActivity with the shared fragment map and a ShopPresenter.
     */
    private final class DirectLoginActivitySubcomponentImpl implements DirectLoginActivityModule.DirectLoginActivitySubcomponent {
        /**
         * The builder is ignored. The seeded activity is checked at build time only.
         */
        private DirectLoginActivitySubcomponentImpl(DirectLoginActivitySubcomponentBuilder builder) {

        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<?
                extends Fragment>>>
        fragmentInjectorMap() { return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider) .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider) .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider) .put(RegistFragment.class, (Provider) registFragmentBuilderProvider) .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider) .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider) .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider) .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider) .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider) .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider) .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider) .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider) .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider) .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider) .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider) .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider) .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider) .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider) .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider) .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider) .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider) .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider) .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider) .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider) .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider) .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider) .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider) .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider) .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider) .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider) .build();
        }

        /**
         * Same three steps and the same partial-injection outcome on a null service as the other
         * activities.
         */
        private DirectLoginActivity injectDirectLoginActivity(DirectLoginActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());

            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            DirectLoginActivityInjector.injectCoreService(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));

            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * A new ShopPresenter per injection.
         */
        private ShopPresenter providePresenter() {
            return new ShopPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectActivity(DirectLoginActivity activity) {
            injectDirectLoginActivity(activity);

        }

        @Override
        public void inject(Object object) {
            // Throws ClassCastException unless the object is a DirectLoginActivity.
            injectActivity((DirectLoginActivity) object);
        }
    }

    /**
     * Build fails with IllegalStateException until an activity is seeded.
     */
    private final class DirectLoginActivitySubcomponentBuilder extends DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder {
        private DirectLoginActivity activity;

        public DirectLoginActivityModule.DirectLoginActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(DirectLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new DirectLoginActivitySubcomponentImpl(this);
        }

        public void setDirectLoginActivity(DirectLoginActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setDirectLoginActivity((DirectLoginActivity) instance);
        }
    }

    /**
     * Injects ChooseLoginActivity with a ThemePresenter. Its builder class is
     * ChooseLoginActivityBuilder, not the SubcomponentBuilder form used elsewhere.
     */
    private final class ChooseLoginActivitySubcomponentImpl implements ChooseLoginActivityModule.ChooseLoginActivitySubcomponent {
        private ChooseLoginActivitySubcomponentImpl(ChooseLoginActivityBuilder builder) {

        }

        /**
         * Identical in content to the other activity maps. RetrievePasswordFragment here is the
         * imported common class, and the icebox class of the same simple name appears earlier
         * under its full name. Because keys are Class objects, the two never collide.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() { return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider) .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider) .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider) .put(RegistFragment.class, (Provider) registFragmentBuilderProvider) .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider) .put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider) .put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider) .put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider) .put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider) .put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider) .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider) .put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider) .put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider) .put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider) .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider) .put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider) .put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider) .put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider) .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider) .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider) .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider) .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider) .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider) .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider) .put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider) .put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider) .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider) .put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider) .put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider) .put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider) .build();
        }

        /**
         * Fragment injector first, then presenter, then core service. A null from
         * getCommonService() in either of the last two throws.
         */
        private ChooseLoginActivity injectChooseLoginActivity(ChooseLoginActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            ChooseLoginActivityInjector.injectCoreService(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * A new ThemePresenter per injection.
         */
        private ThemePresenter providePresenter() {
            return new ThemePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        public void injectActivity(ChooseLoginActivity activity) {
            injectChooseLoginActivity(activity);
        }

        @Override
        public void inject(Object object) {
            // Throws ClassCastException unless the object is a ChooseLoginActivity.
            injectActivity((ChooseLoginActivity) object);
        }
    }

    /**
     * Build fails with IllegalStateException until seedInstance or setChooseLoginActivity has
     * stored a non-null activity.
     */
    private final class ChooseLoginActivityBuilder extends ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder {
        private ChooseLoginActivity chooseLoginActivity;

        public ChooseLoginActivityModule.ChooseLoginActivitySubcomponent buildSubcomponent() {
            if (chooseLoginActivity == null) {
                throw new IllegalStateException(ChooseLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new ChooseLoginActivitySubcomponentImpl(this);
        }

        public void setChooseLoginActivity(ChooseLoginActivity chooseLoginActivity) {
            this.chooseLoginActivity = Preconditions.checkNotNull(chooseLoginActivity);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setChooseLoginActivity((ChooseLoginActivity) instance);
        }
    }




}
