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
import com.sysato.icebox.core.IceboxRepository;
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
import com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule;
import com.sysato.icebox.di.fragment.SplashActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.presenter.ContentPresenter;
import com.sysato.icebox.presenter.InitResourcePresenter;
import com.sysato.icebox.presenter.UserGroupPresenter;
import com.sysato.icebox.ui.activity.GroupManagementActivity;
import com.sysato.icebox.ui.activity.GuidePageActivity;
import com.sysato.icebox.ui.activity.InviteMemberActivity;
import com.sysato.icebox.ui.activity.SplashActivity;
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

/**
 * Dagger component implementation; the provider fields hold the builders of the per-screen subcomponents.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Source of the common service and the Netty client that every presenter below receives; its
     * getters are checked so a null return stops injection.
     */
    private MallComponent mallComponent;
    private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentBuilder;
    private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder> personalCenterFragmentBuilder;
    private Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder> phoneUserProfileFragmentBuilder;
    private Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentBuilder;
    private Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder> mallCommonProductFragmentBuilder;
    private Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder> mallTypeContainerFragmentBuilder;
    private Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder> chooseDeliverTimeFragmentBuilder;
    private Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder> chooseCouponsFragmentBuilder;
    private Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder> deliveryNotesFragmentBuilder;
    private Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder> myOrderListFragmentBuilder;
    private Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder> couponsDetailsFragmentBuilder;
    private Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder> mallPushProductFragmentBuilder;
    private Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder> refundReasonFragmentBuilder;
    private Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder> phoneShoppingCartFragmentBuilder;
    private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilder;
    private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilder;
    /**
     * Builder for the common-package RetrievePasswordFragment. It is kept apart from
     * iceboxRetrievePasswordFragmentBuilder because the two fragments are different classes and
     * need separate map keys.
     */
    private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilder;
    private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilder;
    private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilder;
    /**
     * Supplies the IceboxRepository. Each createPresenter calls get() once per presenter it
     * builds.
     */
    private Provider<IceboxRepository> coreProvider;
    private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder> foodSpecificFragmentBuilder;
    private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentBuilder;
    private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilder;
    private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilder;
    /**
     * Builder for the icebox-package RetrievePasswordFragment, keyed by its fully qualified class
     * in the fragment maps.
     */
    private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilder;
    private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder> initialTimeSettingsFragmentBuilder;
    private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilder;
    private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.PhoneFoodTypeOptionFragmentSubcomponentBuilder> phoneFoodTypeOptionFragmentBuilder;
    private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilder;
    private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilder;
    private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilder;
    private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder> mainActivityBuilder;
    private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder> guidePageActivityBuilder;
    private Provider<FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.FeedbackSceneActivitySubcomponentBuilder> feedbackSceneActivityBuilder;
    private Provider<ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivityBuilder;

    /**
     * Builds the subcomponent for the icebox-package RetrievePasswordFragment. seedInstance must
     * be called with a non-null fragment before build().
     */
    private final class RetrievePasswordFragmentSubcomponentBuilder extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
        private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

        @Override
        public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent build() {
            // build() refuses to run unseeded, so a missing seedInstance call fails here with a
            // message naming the fragment class.
            if (fragment == null) {
                throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new RetrievePasswordFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.sysato.icebox.ui.fragment.RetrievePasswordFragment instance) {
            // A null instance throws NullPointerException right away, so the field is either unset
            // or non-null.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Seeds and builds the AboutUsActivity subcomponent under the same rule: build() throws
     * IllegalStateException until a non-null activity is seeded.
     */
    private final class AboutUsActivityFactoryValue extends AboutUsModule.AboutUsActivitySubcomponent.Builder {
        private AboutUsActivity activity;

        @Override
        public AboutUsModule.AboutUsActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutUsActivityInjector(this);
        }

        @Override
        public void seedInstance(AboutUsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seed-then-build contract for GuidePageActivity.
     */
    private final class GuidePageActivitySubcomponentBuilder extends GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.GuidePageActivitySubcomponentBuilder {
        private GuidePageActivity activity;

        @Override
        public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GuidePageActivity.class.getCanonicalName() + " must be set");
            }
            return new GuidePageActivitySubcomponent(this);
        }

        @Override
        public void seedInstance(GuidePageActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Seed-then-build contract for SplashActivity. The seeded activity is only checked for
     * non-null; SplashSubcomponent's constructor does not keep it.
     */
    private final class SplashSubcomponentBuilder extends SplashActivityInjectorModule.SplashActivitySubcomponent.Builder {
        private SplashActivity activity;

        @Override
        public SplashActivityInjectorModule.SplashActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashSubcomponent(this);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects SplashActivity with a fragment injector covering all 30 fragment builders and a new
     * InitResourcePresenter.
     */
    private final class SplashSubcomponent implements SplashActivityInjectorModule.SplashActivitySubcomponent {
        /**
         * Both members are set before the activity is returned. Each call builds a new map,
         * dispatcher and presenter, so injecting twice gives the activity fresh objects.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance,
                    dispatchingFragmentInjector());
            ActivityMembersInjector.injectPresenter(instance,
                    createPresenter());
            return instance;
        }

        /**
         * Maps each fragment class to the provider of its subcomponent builder. The dispatcher
         * looks a fragment up by its class, so a fragment class missing from this map cannot be
         * injected through it.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The size hint 30 equals the number of put calls. Adding or removing an entry should
            // keep the two in step. The raw (Provider) casts are needed because
            // Provider<SomeBuilder> is not a Provider<AndroidInjector.Factory<? extends Fragment>>
            // under Java's invariant generics. The compiler therefore does not check that a key
            // class and its builder belong to the same fragment. The two RetrievePasswordFragment
            // keys are distinct classes: the first is the icebox one, fully qualified, and the
            // later one is the imported common one.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class,
                    (Provider) foodSpecificFragmentBuilder).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilder).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilder).put(RegistFragment.class,
                    (Provider) registFragmentBuilder).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilder).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilder).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilder).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilder).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilder).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilder).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilder).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilder).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilder).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilder).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilder).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilder).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilder).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilder).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilder).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilder).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilder).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilder).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilder).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilder).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilder).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilder).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilder).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilder).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilder).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilder).build();
        }

        /**
         * The builder is accepted only so that construction goes through a seeded builder; nothing
         * is read from it.
         */
        private SplashSubcomponent(SplashSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Wraps the fragment map in a DispatchingAndroidInjector, which the activity hands to its
         * fragments.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Argument order is common service, repository, Netty client. The three presenter
         * constructors in this class take them in that order.
         */
        private InitResourcePresenter createPresenter() {
            // A null from either mallComponent getter throws NullPointerException with this
            // message instead of passing null into the presenter.
            return new InitResourcePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"),
                    coreProvider.get(),
                    Preconditions.checkNotNull(mallComponent.getNettyClient(),
                            "Cannot return null from a non-@Nullable component method"));
        }
    }

    /**
     * Seed-then-build contract for GroupManagementActivity. build() throws IllegalStateException
     * when no activity was seeded.
     */
    private final class GroupManagementSubcomponentBuilder extends GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.GroupManagementActivitySubcomponentBuilder {
        private GroupManagementActivity activity;

        @Override
        public GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GroupManagementActivity.class.getCanonicalName() + " must be set");
            }
            return new GroupManagementSubcomponent(this);
        }

        @Override
        public void seedInstance(GroupManagementActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects GroupManagementActivity the same way SplashSubcomponent does, with a new
     * UserGroupPresenter in place of InitResourcePresenter.
     */
    private final class GroupManagementSubcomponent implements GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent {
        private GroupManagementActivity injectGroupManagementActivity(GroupManagementActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance,
                    dispatchingFragmentInjector());
            ActivityMembersInjector.injectPresenter(instance,
                    createPresenter());
            return instance;
        }

        /**
         * Same 30 entries and casts as the Splash map. A change to the fragment set has to be made
         * in each of the three maps, or a fragment becomes injectable under one activity only.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class,
                    (Provider) foodSpecificFragmentBuilder).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilder).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilder).put(RegistFragment.class,
                    (Provider) registFragmentBuilder).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilder).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilder).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilder).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilder).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilder).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilder).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilder).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilder).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilder).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilder).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilder).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilder).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilder).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilder).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilder).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilder).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilder).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilder).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilder).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilder).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilder).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilder).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilder).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilder).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilder).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilder).build();
        }

        /**
         * The builder is not read; the seeded activity only had to be non-null.
         */
        private GroupManagementSubcomponent(GroupManagementSubcomponentBuilder builder) {
        }

        @Override
        public void inject(GroupManagementActivity activity) {
            injectGroupManagementActivity(activity);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Same three arguments in the same order. Each call yields a new UserGroupPresenter.
         */
        private UserGroupPresenter createPresenter() {
            return new UserGroupPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"),
                    coreProvider.get(),
                    Preconditions.checkNotNull(mallComponent.getNettyClient(),
                            "Cannot return null from a non-@Nullable component method"));
        }
    }

    /**
     * Seed-then-build contract for InviteMemberActivity.
     */
    private final class InviteMemberSubcomponentBuilder extends InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.InviteMemberActivitySubcomponentBuilder {
        private InviteMemberActivity activity;

        @Override
        public InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(InviteMemberActivity.class.getCanonicalName() + " must be set");
            }
            return new InviteMemberSubcomponent(this);
        }

        @Override
        public void seedInstance(InviteMemberActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects InviteMemberActivity with the shared fragment map and a new ContentPresenter.
     */
    private final class InviteMemberSubcomponent implements InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent {
        @Override
        public void inject(InviteMemberActivity activity) {
            injectInviteMemberActivity(activity);
        }

        /**
         * Same 30 entries and size hint as the other two maps. Keep all three identical when
         * fragments are added or removed.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class,
                    (Provider) foodSpecificFragmentBuilder).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilder).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilder).put(RegistFragment.class,
                    (Provider) registFragmentBuilder).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilder).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilder).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilder).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilder).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilder).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilder).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilder).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilder).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilder).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilder).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilder).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilder).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilder).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilder).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilder).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilder).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilder).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilder).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilder).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilder).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilder).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilder).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilder).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilder).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilder).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilder).build();
        }

        /**
         * Built anew on every injection from a freshly built map.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * ContentPresenter gets the same three dependencies as the other presenters, and both
         * mallComponent getters are null-checked first.
         */
        private ContentPresenter createPresenter() {
            return new ContentPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"),
                    coreProvider.get(),
                    Preconditions.checkNotNull(mallComponent.getNettyClient(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Sets the fragment injector, then the presenter, and returns the same instance that was
         * passed in.
         */
        private InviteMemberActivity injectInviteMemberActivity(InviteMemberActivity instance) {
            ActivityMembersInjector.injectFragmentInjector(instance,
                    dispatchingFragmentInjector());
            ActivityMembersInjector.injectPresenter(instance,
                    createPresenter());
            return instance;
        }

        /**
         * Nothing is taken from the builder; the seeded activity only had to be non-null for
         * build() to succeed.
         */
        private InviteMemberSubcomponent(InviteMemberSubcomponentBuilder builder) {
        }
    }
}
