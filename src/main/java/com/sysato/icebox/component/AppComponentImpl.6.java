package com.sysato.icebox.component;
import android.support.v4.app.Fragment;
import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.presenter.AboutUsPresenter;
import com.sysato.common.presenter.BindInvitationCodePresenter;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.presenter.SetPasswordPresenter;
import com.sysato.common.presenter.SwitchUrlPresenter;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.activity.BindPwdActivity;
import com.sysato.common.ui.activity.SwitchUrlActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.base.service.PhoneBaseServiceMembersInjector;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.service.ExpirationRemindServiceMembersInjector;
import com.sysato.icebox.service.RefreshDataService;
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
 * Wires services, activities and fragments through pairs of builder and injector classes. Every
 * object needing the common service or the netty client gets it from mallComponent at injection
 * time, and a null from any of those getters throws before later members are set.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Source of the common service and netty client for every injector here. It must be set before
     * any inject call, or the first use throws NullPointerException.
     */
    private MallComponent mallComponent;

    /**
     * The provider yields an ExpirationRemindDialog. ExpirationRemindServiceInjector passes that
     * object to injectRepository, so the type here must stay what that injector method accepts.
     */
    private Provider<com.sysato.icebox.util.ExpirationRemindDialog> dataRepositoryProvider;

    private Provider<com.sysato.icebox.core.data2.LocalDataSource> cacheProvider;

    private Provider<com.sysato.icebox.core.classify.FoodClassifyRepository> coreAProvider;

    private Provider<com.sysato.icebox.core.IceboxRepository> coreProvider;

    private Provider<com.sysato.icebox.di.fragment.MainActivityInjectorModule.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    private Provider<com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder>
            guidePageActivitySubcomponentBuilderProvider;

    /**
     * Builder for the RefreshDataService subcomponent. seedInstance must run before build, or
     * build throws.
     */
    private final class RefreshDataServiceBuilder
            extends com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder {
        private RefreshDataService service;

        public com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent
        buildComponent() {
            // The only way to reach this throw is to call build without a prior setService or
            // seedInstance. setService itself never stores null.
            if (service == null) {
                throw new IllegalStateException(RefreshDataService
                        .class.getCanonicalName() + " must be set");
            }
            return new RefreshDataServiceInjector(this);
        }

        public void setService(RefreshDataService service) {
            // A null argument throws NullPointerException here, so a later build cannot succeed
            // with a null service.
            this.service = Preconditions.checkNotNull(service);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A non-RefreshDataService instance throws ClassCastException before any field is set.
            setService((RefreshDataService) instance);
        }
    }

    /**
     * Builder for the ExpirationRemindService subcomponent. Like the refresh builder, build fails
     * with IllegalStateException when no service was seeded.
     */
    private final class ExpirationRemindServiceBuilder
        extends com.sysato.icebox.di.fragment.ExpirationRemindServiceModule
        .ExpirationRemindServiceSubcomponent.Builder {
            private ExpirationRemindService service;

        public com.sysato.icebox.di.fragment.ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent
                buildComponent() {
            if (service == null) {
                throw new IllegalStateException(ExpirationRemindService
                        .class.getCanonicalName() + " must be set");
            }
            return new ExpirationRemindServiceInjector(this);
        }

        public void setService(ExpirationRemindService service) {
            // Rejects null immediately, so the check in buildComponent only guards the
            // never-seeded case.
            this.service = Preconditions.checkNotNull(service);
        }

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

        @Override
        public void seedInstance(Object instance) {
            // A wrong instance type throws ClassCastException here.
            setService((ExpirationRemindService) instance);
        }
    }

    /**
     * 刷新数据 service
     */
    private final class RefreshDataServiceInjector
            implements com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent {

        /**
         * The builder and its seeded service are not kept. The service to inject is the one passed
         * to inject.
         */
        private RefreshDataServiceInjector(RefreshDataServiceBuilder builder) {
        }

        /**
         * Sets the core manager, the netty client, then the core. A failing null check stops the
         * sequence and leaves the later members unset on the instance.
         */
        private RefreshDataService injectMembers(RefreshDataService instance) {
            // The core manager slot receives mallComponent's common service. A null return throws
            // NullPointerException with the message below.
            BaseServiceInjector.setCoreManager(instance,
                    Preconditions.checkNotNull(mallComponent.getCommonService(),
                            "Cannot return null from" +
                                    " a non-@Nullable component method"));
            BaseServiceInjector.setNettyClient(instance,
                    Preconditions.checkNotNull(mallComponent.getNettyClient(),
                            "Cannot return null from" +
                                    " a non-@Nullable component method"));
            // coreProvider.get() runs on each injection. Whether two services share one core
            // depends on how that provider is built.
            PhoneBaseServiceMembersInjector.setCore(instance, coreProvider.get());
            return instance;
        }

        public void injectRefreshService(RefreshDataService instance) {
            injectMembers(instance);
        }

        /**
         * Any non-RefreshDataService argument throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectRefreshService((RefreshDataService) instance);
        }
    }

    /**
     * 过期提醒 service
     */
    private final class ExpirationRemindServiceInjector
            implements com.sysato.icebox.di.fragment.ExpirationRemindServiceModule
            .ExpirationRemindServiceSubcomponent {

        /**
         * The builder is ignored. The service comes in through inject.
         */
        private ExpirationRemindServiceInjector(ExpirationRemindServiceBuilder builder) {
        }

        /**
         * Same first three members as the refresh service, plus the repository last. An exception
         * in any earlier step means injectRepository never runs.
         */
        private ExpirationRemindService injectService(ExpirationRemindService instance) {
            BaseServiceInjector.setCoreManager(instance,
                    Preconditions.checkNotNull(mallComponent.getCommonService(),
                            "Cannot return null from" +
                                    " a non-@Nullable component method"));
            BaseServiceInjector.setNettyClient(instance,
                    Preconditions.checkNotNull(mallComponent.getNettyClient(),
                            "Cannot return null from" +
                                    " a non-@Nullable component method"));
            PhoneBaseServiceMembersInjector.setCore(instance, coreProvider.get());
            // A fresh get() on each injection. Whether it repeats an instance depends on the
            // provider's scoping.
            ExpirationRemindServiceMembersInjector.injectRepository(instance,
                    dataRepositoryProvider.get());
            return instance;
        }

        public void injectExpirationService(ExpirationRemindService instance) {
            injectService(instance);
        }

        @Override
        public void inject(Object instance) {
            // Any other type throws ClassCastException.
            injectExpirationService((ExpirationRemindService) instance);
        }
    }

    /**
     * AuthCodeLoginFragment
     */
    private final class AuthCodeLoginFragmentSubcomponentBuilder
            extends com.sysato.common.di.module.AuthCodeLoginFragmentModule
            .AuthCodeLoginFragmentSubcomponent.Builder {

        private AuthCodeLoginFragment fragment;

        public com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent
                buildSubcomponent() {
            // Fires only when build is called without seeding a fragment. setFragment already
            // rejects null.
            if (fragment == null) {
                throw new IllegalStateException(
                        AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new AuthCodeLoginFragmentSubcomponentImpl(this);
        }

        public void setFragment(AuthCodeLoginFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // A wrong fragment type throws ClassCastException.
            setFragment((AuthCodeLoginFragment) instance);
        }
    }

    /**
     * icebox RetrievePasswordFragment
     */
    private final class RetrievePasswordFragmentSubcomponentBuilder
            extends com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule
            .RetrievePasswordFragmentSubcomponent.Builder {

        /**
         * Fully qualified because the bare name RetrievePasswordFragment in this file resolves to
         * the common-package class through the import.
         */
        private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

        public com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent
                buildSubcomponent() {
            // Build requires a seeded icebox fragment. A null argument to setFragment fails
            // earlier with NullPointerException.
            if (fragment == null) {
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
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object instance) {
            // Only the icebox RetrievePasswordFragment can be seeded here. The common one throws
            // ClassCastException.
            setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
        }
    }

    //RetrievePasswordFragment
    private final class RetrievePasswordFragmentSubcomponentImpl2
            implements com.sysato.common.di.module.RetrievePasswordFragmentModule
            .RetrievePasswordFragmentSubcomponent {
        /**
         * The builder is ignored. The fragment instance only reaches this class through inject.
         */
        private RetrievePasswordFragmentSubcomponentImpl2(
                RetrievePasswordFragmentSubcomponentBuilder2 builder) {

        }

        private BlacklistPresenter createFragmentModule() {
            return new BlacklistPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The presenter and the session are set in separate calls. Each call fetches the common
         * service again and null-checks it. If the second fetch returns null, the fragment is left
         * with a presenter but no session.
         */
        private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance,
                    createFragmentModule());
            // The session is the common service itself, taken from a second getCommonService call
            // rather than from the presenter's argument.
            RetrievePasswordFragmentMembersInjector.injectSession(instance,
                    Preconditions.checkNotNull(mallComponent.getCommonService(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        public void injectFragment(RetrievePasswordFragment instance) {
            injectRetrievePasswordFragment(instance);
        }

        @Override
        public void inject(Object instance) {
            // Expects the common-package RetrievePasswordFragment, the one the unqualified name
            // refers to.
            injectFragment((RetrievePasswordFragment) instance);
        }

    }

    /**
     * Injector for SwitchUrlActivity. It gives the activity a fragment injector covering the
     * thirty fragment classes, plus its own SwitchUrlPresenter.
     */
    private final class SwitchUrlActivityInjector
            implements com.sysato.common.di.module.SwitchUrlActivityModule.SwitchUrlActivitySubcomponent {

        /**
         * The builder is ignored. The activity arrives through inject.
         */
        private SwitchUrlActivityInjector(SwitchUrlActivityBuilder builder) {

        }

        /**
         * Maps each fragment class to the provider of its subcomponent builder. The raw Provider
         * casts let builder providers of unrelated types share one value type, so the compiler
         * cannot check that a key and its provider belong together.
         */
        private Map<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Thirty entries, matching the size passed to newMapBuilder, so a new entry should
            // raise that number too. The map is keyed by exact fragment class. The fully qualified
            // com.sysato.icebox RetrievePasswordFragment and the imported com.sysato.common
            // RetrievePasswordFragment are different classes, so both keys coexist, each routed to
            // its own builder provider. Swapping the two providers would hand each fragment the
            // other's subcomponent builder.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    newMapBuilder(30)
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryMainFragment.class,
                            (Provider) phoneInventoryMainFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class,
                            (Provider) personalCenterFragmentBuilderProvider)
                    .put(PhoneUserProfileFragment.class,
                            (Provider) phoneUserProfileFragmentBuilderProvider)
                    .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                    .put(MallCommonProductFragment.class,
                            (Provider) mallCommonProductFragmentBuilderProvider)
                    .put(MallTypeContainerFragment.class,
                            (Provider) mallTypeContainerFragmentBuilderProvider)
                    .put(ChooseDeliverTimeFragment.class,
                            (Provider) chooseDeliverTimeFragmentBuilderProvider)
                    .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                    .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                    .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                    .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                    .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                    .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                    .put(PhoneShoppingCartFragment.class,
                            (Provider) phoneShoppingCartFragmentBuilderProvider)
                    .put(DirectUserLoginFragment.class,
                            (Provider) directUserLoginFragmentBuilderProvider)
                    .put(RegisterFragment.class,
                            (Provider) registerFragmentBuilderProvider)
                    .put(RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilder2Provider)
                    .put(ChangePwdFragment.class,
                            (Provider) changePwdFragmentBuilderProvider)
                    .put(AuthCodeLoginFragment.class,
                            (Provider) authCodeLoginFragmentBuilderProvider)
                    .build();
        }

        /**
         * Both members are built fresh per activity instance: a new dispatching injector and a new
         * presenter.
         */
        private SwitchUrlActivity injectSwitchUrlActivity(SwitchUrlActivity instance) {
            com.sysato.common.base.activity.ActivityMembersInjector.injectFragmentInjector(
                    instance,
                    dispatchingAndroidInjector());
            com.sysato.common.base.activity.ActivityMembersInjector.injectPresenter(
                    instance,
                    createPresenter());
            return instance;
        }

        /**
         * Builds a new DispatchingAndroidInjector and a new map on every activity injection.
         * Nothing is cached between activities. The injector picks the factory by the fragment's
         * runtime class, so a subclass needs its own key.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * A new presenter on each call. A null common service throws NullPointerException with the
         * message below.
         */
        private SwitchUrlPresenter createPresenter() {
            return new SwitchUrlPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectSwitchUrl(SwitchUrlActivity instance) {
            injectSwitchUrlActivity(instance);
        }

        @Override
        public void inject(Object instance) {
            // Any other type throws ClassCastException.
            injectSwitchUrl((SwitchUrlActivity) instance);
        }
    }

    /**
     * seedInstance must be given a SwitchUrlActivity, and build fails with IllegalStateException
     * if none was seeded.
     */
    private final class SwitchUrlActivityBuilder
            extends com.sysato.common.di.module.SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder {
        private SwitchUrlActivity activity;

        public com.sysato.common.di.module.SwitchUrlActivityModule.SwitchUrlActivitySubcomponent buildComponent() {
            if (activity == null) {
                // Reached only when build runs before setActivity. setActivity already rejects
                // null.
                throw new IllegalStateException(SwitchUrlActivity.class.getCanonicalName() + " must be set");
            }
            return new SwitchUrlActivityInjector(this);
        }

        public void setActivity(SwitchUrlActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((SwitchUrlActivity) instance);
        }
    }

    /**
     * Injector for BindInvitationCodeActivity, built the same way as the SwitchUrlActivity
     * injector but with a BindInvitationCodePresenter.
     */
    private final class BindInvitationCodeActivityInjector
            implements com.sysato.common.di.module.InvitationCodeModule.Subcomponent {

        private BindInvitationCodeActivityInjector(BindInvitationCodeActivityBuilder builder) {

        }

        private Map<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Same thirty keys and providers as the SwitchUrlActivity map. A fragment class is
            // only injectable under this activity if it appears here, so keep all four activity
            // maps in step.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    newMapBuilder(30)
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryMainFragment.class,
                            (Provider) phoneInventoryMainFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class,
                            (Provider) personalCenterFragmentBuilderProvider)
                    .put(PhoneUserProfileFragment.class,
                            (Provider) phoneUserProfileFragmentBuilderProvider)
                    .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                    .put(MallCommonProductFragment.class,
                            (Provider) mallCommonProductFragmentBuilderProvider)
                    .put(MallTypeContainerFragment.class,
                            (Provider) mallTypeContainerFragmentBuilderProvider)
                    .put(ChooseDeliverTimeFragment.class,
                            (Provider) chooseDeliverTimeFragmentBuilderProvider)
                    .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                    .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                    .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                    .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                    .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                    .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                    .put(PhoneShoppingCartFragment.class,
                            (Provider) phoneShoppingCartFragmentBuilderProvider)
                    .put(DirectUserLoginFragment.class,
                            (Provider) directUserLoginFragmentBuilderProvider)
                    .put(RegisterFragment.class,
                            (Provider) registerFragmentBuilderProvider)
                    .put(RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilder2Provider)
                    .put(ChangePwdFragment.class,
                            (Provider) changePwdFragmentBuilderProvider)
                    .put(AuthCodeLoginFragment.class,
                            (Provider) authCodeLoginFragmentBuilderProvider)
                    .build();
        }

        /**
         * Each activity instance gets its own dispatching injector and presenter. Neither is
         * shared with other activities.
         */
        private BindInvitationCodeActivity injectBindInvitationCodeActivity(BindInvitationCodeActivity instance) {
            com.sysato.common.base.activity.ActivityMembersInjector.injectFragmentInjector(
                    instance,
                    dispatchingAndroidInjector());
            com.sysato.common.base.activity.ActivityMembersInjector.injectPresenter(
                    instance,
                    createPresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * A new presenter per injection, taking the common service. A null from getCommonService
         * throws here.
         */
        private BindInvitationCodePresenter createPresenter() {
            return new BindInvitationCodePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectBindInvitationCode(BindInvitationCodeActivity instance) {
            injectBindInvitationCodeActivity(instance);
        }

        @Override
        public void inject(Object instance) {
            // A non-BindInvitationCodeActivity throws ClassCastException.
            injectBindInvitationCode((BindInvitationCodeActivity) instance);
        }
    }

    /**
     * Build fails with IllegalStateException until an activity has been seeded.
     */
    private final class BindInvitationCodeActivityBuilder
            extends com.sysato.common.di.module.InvitationCodeModule.Subcomponent.Builder {
        private BindInvitationCodeActivity activity;

        public com.sysato.common.di.module.InvitationCodeModule.Subcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(BindInvitationCodeActivity.class.getCanonicalName() + " must be set");
            }
            return new BindInvitationCodeActivityInjector(this);
        }

        public void setActivity(BindInvitationCodeActivity activity) {
            // A null activity throws NullPointerException here rather than at build time.
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        @Override
        public void seedInstance(Object instance) {
            setActivity((BindInvitationCodeActivity) instance);
        }
    }

    /**
     * Injector for AboutUsActivity. The fragment map is the shared thirty-entry set, and the
     * presenter is an AboutUsPresenter.
     */
    private final class AboutUsActivityInjector
            implements com.sysato.common.di.module.AboutUsModule.Subcomponent {

        private AboutUsActivityInjector(AboutUsActivitySubcomponentBuilder builder) {

        }

        private Map<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Same thirty entries as the other activity maps. A fragment missing here cannot be
            // injected when hosted by AboutUsActivity, even if the other activities list it.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    newMapBuilder(30)
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryMainFragment.class,
                            (Provider) phoneInventoryMainFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class,
                            (Provider) personalCenterFragmentBuilderProvider)
                    .put(PhoneUserProfileFragment.class,
                            (Provider) phoneUserProfileFragmentBuilderProvider)
                    .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                    .put(MallCommonProductFragment.class,
                            (Provider) mallCommonProductFragmentBuilderProvider)
                    .put(MallTypeContainerFragment.class,
                            (Provider) mallTypeContainerFragmentBuilderProvider)
                    .put(ChooseDeliverTimeFragment.class,
                            (Provider) chooseDeliverTimeFragmentBuilderProvider)
                    .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                    .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                    .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                    .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                    .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                    .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                    .put(PhoneShoppingCartFragment.class,
                            (Provider) phoneShoppingCartFragmentBuilderProvider)
                    .put(DirectUserLoginFragment.class,
                            (Provider) directUserLoginFragmentBuilderProvider)
                    .put(RegisterFragment.class,
                            (Provider) registerFragmentBuilderProvider)
                    .put(RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilder2Provider)
                    .put(ChangePwdFragment.class,
                            (Provider) changePwdFragmentBuilderProvider)
                    .put(AuthCodeLoginFragment.class,
                            (Provider) authCodeLoginFragmentBuilderProvider)
                    .build();
        }

        /**
         * The fragment injector and presenter are both created per activity instance.
         */
        private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
            com.sysato.common.base.activity.ActivityMembersInjector.injectFragmentInjector(
                    instance,
                    dispatchingAndroidInjector());
            com.sysato.common.base.activity.ActivityMembersInjector.injectPresenter(
                    instance,
                    createPresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * A fresh AboutUsPresenter each time. A null common service throws NullPointerException.
         */
        private AboutUsPresenter createPresenter() {
            return new AboutUsPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectAboutUs(AboutUsActivity instance) {
            injectAboutUsActivity(instance);
        }

        @Override
        public void inject(Object instance) {
            // Any other type throws ClassCastException.
            injectAboutUs((AboutUsActivity) instance);
        }
    }

    /**
     * Build fails with IllegalStateException until setActivity or seedInstance has run.
     */
    private final class AboutUsActivitySubcomponentBuilder
            extends com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder {
        private AboutUsActivity activity;

        public com.sysato.common.di.module.AboutUsModule.Subcomponent buildComponent() {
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
     * Injector for BindPwdActivity. Its presenter slot receives a SetPasswordPresenter.
     */
    private final class BindPwdActivityInjector
            implements com.sysato.common.di.module.BindPwdActivityModule.BindPwdActivitySubcomponent {

        private BindPwdActivityInjector(BindPwdActivityBuilder builder) {

        }

        private Map<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Same thirty entries as the other activity maps. Keep them identical, or a fragment
            // that works under one activity fails under BindPwdActivity.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    newMapBuilder(30)
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentSubcomponentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentSubcomponentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentSubcomponentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentSubcomponentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentSubcomponentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentSubcomponentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentSubcomponentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentSubcomponentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentSubcomponentBuilderProvider)
                    .put(PhoneInventoryMainFragment.class,
                            (Provider) phoneInventoryMainFragmentBuilderProvider)
                    .put(PersonalCenterFragment.class,
                            (Provider) personalCenterFragmentBuilderProvider)
                    .put(PhoneUserProfileFragment.class,
                            (Provider) phoneUserProfileFragmentBuilderProvider)
                    .put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider)
                    .put(MallCommonProductFragment.class,
                            (Provider) mallCommonProductFragmentBuilderProvider)
                    .put(MallTypeContainerFragment.class,
                            (Provider) mallTypeContainerFragmentBuilderProvider)
                    .put(ChooseDeliverTimeFragment.class,
                            (Provider) chooseDeliverTimeFragmentBuilderProvider)
                    .put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider)
                    .put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider)
                    .put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider)
                    .put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider)
                    .put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider)
                    .put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider)
                    .put(PhoneShoppingCartFragment.class,
                            (Provider) phoneShoppingCartFragmentBuilderProvider)
                    .put(DirectUserLoginFragment.class,
                            (Provider) directUserLoginFragmentBuilderProvider)
                    .put(RegisterFragment.class,
                            (Provider) registerFragmentBuilderProvider)
                    .put(RetrievePasswordFragment.class,
                            (Provider) retrievePasswordFragmentSubcomponentBuilder2Provider)
                    .put(ChangePwdFragment.class,
                            (Provider) changePwdFragmentBuilderProvider)
                    .put(AuthCodeLoginFragment.class,
                            (Provider) authCodeLoginFragmentBuilderProvider)
                    .build();
        }

        /**
         * The presenter comes from provideActivityUtils. Both members are created fresh for each
         * activity instance.
         */
        private BindPwdActivity injectBindPwdActivity(BindPwdActivity instance) {
            com.sysato.common.base.activity.ActivityMembersInjector.injectFragmentInjector(
                    instance,
                    dispatchingAndroidInjector());
            com.sysato.common.base.activity.ActivityMembersInjector.injectPresenter(
                    instance,
                    provideActivityUtils());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    fragmentInjectorMap());
        }

        /**
         * A new SetPasswordPresenter per call, built on the common service. A null from
         * getCommonService throws NullPointerException.
         */
        private SetPasswordPresenter provideActivityUtils() {
            return new SetPasswordPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectBindPwd(BindPwdActivity instance) {
            injectBindPwdActivity(instance);
        }

        @Override
        public void inject(Object instance) {
            // Any non-BindPwdActivity throws ClassCastException.
            injectBindPwd((BindPwdActivity) instance);
        }
    }
}
