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
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RetrievePasswordFragmentModule;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule;
import com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.SearchClassifyActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.presenter.ExpiredFoodPresenter;
import com.sysato.icebox.presenter.GuidePagePresenter;
import com.sysato.icebox.presenter.MessageManagementPresenter;
import com.sysato.icebox.presenter.SearchClassifyPresenter;
import com.sysato.icebox.ui.activity.GuidePageActivity;
import com.sysato.icebox.ui.activity.MessageDetailActivity;
import com.sysato.icebox.ui.activity.MessageManagementActivity;
import com.sysato.icebox.ui.activity.SearchClassifyActivity;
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
 * <b>功能描述：</b> Application全局组件 <br>
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * These are builder providers for fragment subcomponents. Each one is a value in every
     * activity subcomponent's fragment-injector map, keyed by its fragment class.
     */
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

    /**
     * The common-module builders use a nested Builder type rather than a separate
     * SubcomponentBuilder name. The raw casts in the maps make both kinds fit the same value type.
     */
    private Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;

    private Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;

    /**
     * This is the builder for the common RetrievePasswordFragment, taken from the imported common
     * RetrievePasswordFragmentModule. It is not iceboxRetrievePasswordFragmentBuilderProvider,
     * which serves a different class with the same simple name.
     */
    private Provider<RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;

    private Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;

    private Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<WeatherService> weatherServiceProvider;

    /**
     * This repository is passed to every activity presenter through coreProvider.get() at
     * injection time.
     */
    private Provider<IceboxRepository> coreProvider;

    private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.FoodSpecificFragmentSubcomponentBuilder> foodSpecificFragmentBuilderProvider;

    private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.MainSettingsFragmentSubcomponentBuilder> mainSettingsFragmentBuilderProvider;

    private Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;

    private Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder> registFragmentBuilderProvider;

    /**
     * This is the icebox module's RetrievePasswordFragment builder. It is written fully qualified
     * because the imported name refers to the common module.
     */
    private Provider<com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;

    private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.InitialTimeSettingsFragmentSubcomponentBuilder> initialTimeSettingsFragmentBuilderProvider;

    private Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;

    private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.PhoneFoodTypeOptionFragmentSubcomponentBuilder> phoneFoodTypeOptionFragmentBuilderProvider;

    private Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;

    private Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;

    private Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;

    /**
     * Despite the general name, this holds the MainActivity subcomponent builder.
     */
    private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

    private Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder> guidePageActivityBuilderProvider;

    private Provider<MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder> messageDetailActivityBuilderProvider;

    /**
     * This supplies the common service and the Netty client to every presenter built here. It must
     * be assigned before any inject call, or injection fails with a NullPointerException.
     */
    private MallComponent mallComponent;

    /**
     * This class is non-static because the subcomponent it creates is an inner class and needs
     * this component as its enclosing instance.
     */
    private final class MessageDetailActivitySubcomponentBuilder extends MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder {
        private MessageDetailActivity activity;

        @Override
        public MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent build() {
            // build refuses to run until seedInstance has supplied an activity. It throws
            // IllegalStateException naming the activity class.
            if (activity == null) {
                throw new IllegalStateException(MessageDetailActivity.class.getCanonicalName() + " must be set");
            }
            // The seeded activity is only checked for presence. The subcomponent constructor does
            // not keep the builder or the activity.
            return new MessageDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MessageDetailActivity arg0) {
            // A null activity is rejected here with a NullPointerException, so a successful build
            // always follows a non-null seed.
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class SearchClassifyActivitySubcomponentBuilder extends SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder {
        private SearchClassifyActivity activity;

        @Override
        public SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent build() {
            // build throws IllegalStateException until seedInstance has been given a
            // SearchClassifyActivity.
            if (activity == null) {
                throw new IllegalStateException(SearchClassifyActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchClassifyActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchClassifyActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class MessageManagementActivitySubcomponentBuilder extends MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder {
        private MessageManagementActivity activity;

        @Override
        public MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent build() {
            // build throws IllegalStateException until seedInstance has been given a
            // MessageManagementActivity.
            if (activity == null) {
                throw new IllegalStateException(MessageManagementActivity.class.getCanonicalName() + " must be set");
            }
            return new MessageManagementActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MessageManagementActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class AuthCodeLoginFragmentSubcomponentBuilder extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
        private AuthCodeLoginFragment fragment;

        @Override
        public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent build() {
            // This works like the activity builders. build throws IllegalStateException until a
            // non-null fragment has been seeded.
            if (fragment == null) {
                throw new IllegalStateException(AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
            }
            return new AuthCodeLoginFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AuthCodeLoginFragment arg0) {
            // A null fragment fails here with a NullPointerException, before build can be reached.
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * This injects the common-module RetrievePasswordFragment with a presenter and the common
     * service. Unlike the activity subcomponents, it builds no fragment-injector map.
     */
    private final class RetrievePasswordFragmentSubcomponentImpl2 implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
        private RetrievePasswordFragmentSubcomponentImpl2(RetrievePasswordFragmentSubcomponentBuilder2 builder) {
        }

        private BlacklistPresenter createPresenter() {
            // A new BlacklistPresenter is built on each injection. A null from getCommonService
            // fails here with a NullPointerException.
            return new BlacklistPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
        }

        private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
            // getCommonService is called a second time here, separately from createPresenter.
            // Whether the presenter and the fragment hold the same service object depends on
            // MallComponent, not on this class.
            RetrievePasswordFragmentMembersInjector.injectFragment(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        @Override
        public void inject(RetrievePasswordFragment fragment) {
            injectRetrievePasswordFragment(fragment);
        }
    }

    /**
     * The subcomponent keeps no state of its own. Each inject reads the outer provider fields and
     * mallComponent at that moment.
     */
    private final class MessageDetailActivitySubcomponentImpl implements MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent {
        private MessageDetailActivitySubcomponentImpl(MessageDetailActivitySubcomponentBuilder builder) {
        }

        // Injector factories for every fragment, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> provideFragmentInjectors() {
            // The dispatching injector finds a fragment's builder by looking up the fragment's
            // class in this map, so a fragment missing here cannot be injected under this
            // activity. The same thirty pairs appear in all four activity subcomponents, so a new
            // fragment has to go into each map, and the size hint of 30 should follow the number
            // of put calls. There are two different keys with the simple name
            // RetrievePasswordFragment. The fully qualified icebox class goes with
            // iceboxRetrievePasswordFragmentBuilderProvider, and the imported common class goes
            // with commonRetrievePasswordFragmentBuilderProvider. Swapping them would give each
            // fragment the other module's builder. The raw (Provider) casts are needed because
            // Java generics are invariant: a Provider of a specific builder type is not a
            // Provider<AndroidInjector.Factory<? extends Fragment>>, so each entry is cast
            // unchecked.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
        }

        private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
            // Both members come from fresh calls. Injecting the same activity twice replaces its
            // fragment injector and presenter with new objects.
            ActivityMembersInjector.injectFragmentInjector(instance, provideDispatchingInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> provideDispatchingInjector() {
            // A new map and a new dispatching injector are built on every call, so each injected
            // activity holds its own injector and nothing is shared between activity instances.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectors());
        }

        private ExpiredFoodPresenter providePresenter() {
            // A new ExpiredFoodPresenter is built on every call. checkNotNull turns a null from
            // getCommonService or getNettyClient into a NullPointerException with the given
            // message during injection, not later inside the presenter. mallComponent must already
            // be assigned, or the dereference itself throws NullPointerException. Whether every
            // presenter gets the same repository depends on how coreProvider is bound.
            return new ExpiredFoodPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MessageDetailActivity activity) {
            // Injection works on the passed instance in place. The helper's return value is not
            // needed.
            injectMessageDetailActivity(activity);
        }
    }

    private final class MessageManagementActivitySubcomponentImpl implements MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent {
        private MessageManagementActivitySubcomponentImpl(MessageManagementActivitySubcomponentBuilder builder) {
        }

        // Injector factories for every fragment, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> provideFragmentInjectors() {
            // This is the same thirty-entry map as the one in
            // MessageDetailActivitySubcomponentImpl, and it must stay identical to it. The icebox
            // and common RetrievePasswordFragment classes are separate keys.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
        }

        private MessageManagementActivity injectMessageManagementActivity(MessageManagementActivity instance) {
            // The fragment injector and presenter are both fresh objects on each call, as in the
            // other activity subcomponents.
            ActivityMembersInjector.injectFragmentInjector(instance, provideDispatchingInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> provideDispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectors());
        }

        private MessageManagementPresenter providePresenter() {
            // This follows the same rules as the other activity presenters. It is a new
            // MessageManagementPresenter each call, a null service or Netty client fails here with
            // a NullPointerException, and mallComponent must be set first.
            return new MessageManagementPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MessageManagementActivity activity) {
            injectMessageManagementActivity(activity);
        }
    }

    private final class SearchClassifyActivitySubcomponentImpl implements SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent {
        private SearchClassifyActivitySubcomponentImpl(SearchClassifyActivitySubcomponentBuilder builder) {
        }

        // Injector factories for every fragment, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> provideFragmentInjectors() {
            // This is the same thirty-entry map as in the other activity subcomponents. Add or
            // remove a fragment in all of them together.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
        }

        private SearchClassifyActivity injectSearchClassifyActivity(SearchClassifyActivity instance) {
            // Each injection gets its own dispatching injector and presenter. Nothing is reused
            // from an earlier SearchClassifyActivity.
            ActivityMembersInjector.injectFragmentInjector(instance, provideDispatchingInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> provideDispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectors());
        }

        private SearchClassifyPresenter providePresenter() {
            // A new SearchClassifyPresenter is built per injection. A null common service or Netty
            // client stops injection with a NullPointerException.
            return new SearchClassifyPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(SearchClassifyActivity activity) {
            injectSearchClassifyActivity(activity);
        }
    }

    private final class GuidePageActivitySubcomponentImpl implements GuidePageActivityInjectorModule.GuidePageActivitySubcomponent {
        private GuidePageActivitySubcomponentImpl(GuidePageActivitySubcomponentBuilder builder) {
        }

        // Injector factories for every fragment, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> provideFragmentInjectors() {
            // This is the same thirty-entry map as in the other activity subcomponents. Keep the
            // size hint of 30 equal to the number of put calls.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30).put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class, (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class, (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class, (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class, (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class, (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class, (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class, (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class, (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class, (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class, (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class, (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class, (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class, (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class, (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class, (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class, (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class, (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class, (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class, (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class, (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class, (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class, (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class, (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class, (Provider) authCodeLoginFragmentBuilderProvider).build();
        }

        private GuidePageActivity injectGuidePageActivity(GuidePageActivity instance) {
            // Each injection gets its own dispatching injector and presenter. Nothing is reused
            // from an earlier GuidePageActivity.
            ActivityMembersInjector.injectFragmentInjector(instance, provideDispatchingInjector());
            ActivityMembersInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> provideDispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectors());
        }

        private GuidePagePresenter providePresenter() {
            // A new GuidePagePresenter is built per injection. It uses the same three
            // dependencies, with the same null checks, as the other activity presenters.
            return new GuidePagePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(GuidePageActivity activity) {
            injectGuidePageActivity(activity);
        }
    }
}
