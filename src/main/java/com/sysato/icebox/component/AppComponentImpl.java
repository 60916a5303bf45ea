package com.sysato.icebox.component;

import android.content.Context;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.ChooseLoginActivity;
import com.sysato.mall.ui.fragment.ChooseDeliverTimeFragment;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Dagger-generated implementation of the application component.
public final class AppComponentImpl implements AppComponent {

    /**
     * Injector for CouponsDetailsFragment. It keeps no state of its own and reads its dependencies
     * from the enclosing mallComponent each time it injects.
     */
    private final class CouponsDetailsFragmentInjector
            implements com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent {
        /**
         * The builder is accepted but not read, so nothing seeded into it reaches this injector.
         */
        private CouponsDetailsFragmentInjector(CouponsDetailsSubcomponentBuilder builder) {
        }

        /**
         * Builds a new CouponPresenter on every call, so each injected fragment gets its own
         * presenter and none is shared or cached. The arguments must stay in constructor order:
         * dataManager, httpHelper, preferencesHelper. If mallComponent returns null for any of
         * them, checkNotNull throws a NullPointerException with the given message before the
         * presenter is built.
         */
        private com.sysato.mall.presenter.CouponPresenter createFragmentModule() {
            return new com.sysato.mall.presenter.CouponPresenter(Preconditions.checkNotNull(
                    AppComponentImpl.this.mallComponent.dataManager(),
                    "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.httpHelper(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Sets the presenter through BaseFragment's members injector. The presenter therefore
         * lands in the base-class field, and any subclass reading it must do so after injection
         * has run.
         */
        private CouponsDetailsFragment injectCouponsDetailsFragment(CouponsDetailsFragment inst) {
            com.sysato.common.base.fragment.BaseFragment_MembersInjector.injectPresenter(inst, createFragmentModule());
            return inst;
        }

        /**
         * Typed entry point. inject(Object) routes through here so that the cast happens in one
         * place.
         */
        public void injectCouponsDetails(CouponsDetailsFragment inst) {
            injectCouponsDetailsFragment(inst);
        }

        /**
         * AndroidInjector entry point. An instance that is not a CouponsDetailsFragment fails the
         * cast with a ClassCastException, and null passes the cast and reaches the members
         * injector unchanged.
         */
        @Override
        public void inject(Object inst) {
            injectCouponsDetails((CouponsDetailsFragment) inst);
        }
    }

    /**
     * Injector for ChooseDeliverTimeFragment, built the same way as the coupons injector. Keep the
     * two in step when the presenter wiring changes.
     */
    private final class ChooseDeliverTimeSubcomponent
            implements com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent {
        /**
         * The builder is ignored here as well. Only the enclosing mallComponent supplies
         * dependencies.
         */
        private ChooseDeliverTimeSubcomponent(ChooseDeliverTimeSubcomponentBuilder builder) {
        }

        /**
         * Returns a fresh DeliveryTimePresenter per call. The argument order is dataManager,
         * httpHelper, preferencesHelper, and a null from mallComponent fails fast with a
         * NullPointerException.
         */
        private com.sysato.mall.presenter.DeliveryTimePresenter createFragmentModule() {
            return new com.sysato.mall.presenter.DeliveryTimePresenter(Preconditions.checkNotNull(
                    AppComponentImpl.this.mallComponent.dataManager(),
                    "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.httpHelper(),
                            "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.preferencesHelper(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        private ChooseDeliverTimeFragment injectChooseDeliverTimeFragment(ChooseDeliverTimeFragment inst) {
            com.sysato.common.base.fragment.BaseFragment_MembersInjector.injectPresenter(inst, createFragmentModule());
            return inst;
        }

        public void injectChooseDeliverTime(ChooseDeliverTimeFragment inst) {
            injectChooseDeliverTimeFragment(inst);
        }

        /**
         * A non-ChooseDeliverTimeFragment argument fails the cast with a ClassCastException.
         */
        @Override
        public void inject(Object inst) {
            injectChooseDeliverTime((ChooseDeliverTimeFragment) inst);
        }
    }

    /**
     * Builder for the icebox RetrievePasswordFragment subcomponent. It is distinct from the
     * common-package retrieve-password builder, and the two must not be swapped.
     */
    private final class RetrievePasswordFragmentSubcomponentBuilder
            extends com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
        private com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment;

        /**
         * The fragment must be seeded first. Building without it throws IllegalStateException,
         * which names the fragment class.
         */
        public com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildComponent() {
            if (fragment == null) {
                throw new IllegalStateException(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new RetrievePasswordFragmentSubcomponentImpl(this);
        }

        /**
         * Rejects null with a NullPointerException, so the field is null only while no fragment
         * has been set.
         */
        public void setFragment(com.sysato.icebox.ui.fragment.RetrievePasswordFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        /**
         * Returns the raw AndroidInjector type but goes through buildComponent so that the
         * must-be-set check always runs.
         */
        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * dagger.android's AndroidInjector.Builder.create calls seedInstance and then build.
         * Passing a non-RetrievePasswordFragment here throws ClassCastException.
         */
        @Override
        public void seedInstance(Object instance) {
            setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
        }
    }

    /**
     * Builder for the AboutUsActivity subcomponent. It follows the same seed-then-build rule as
     * the other builders.
     */
    private final class AboutUsActivitySubcomponentBuilder
            extends com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder {
        private AboutUsActivity activity;

        /**
         * Throws IllegalStateException if setActivity or seedInstance was never called with a
         * non-null activity.
         */
        public com.sysato.common.di.module.AboutUsModule.Subcomponent buildComponent() {
            if (activity == null) {
                throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutUsActivityInjector(this);
        }

        /**
         * Null is rejected with a NullPointerException, so a later build cannot silently proceed
         * without an activity.
         */
        public void setActivity(AboutUsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * Casts the seeded instance, so a different activity type fails here rather than at
         * injection time.
         */
        @Override
        public void seedInstance(Object instance) {
            setActivity((AboutUsActivity) instance);
        }
    }

    /**
     * Builder for the ChooseLoginActivity subcomponent. Its build step is named buildSubcomponent,
     * but the contract is the same: the activity must be seeded before building.
     */
    private final class ChooseLoginActivityBuilder
            extends com.sysato.common.di.module.ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder {
        private ChooseLoginActivity chooseLoginActivity;

        /**
         * Throws IllegalStateException when no activity was seeded.
         */
        public com.sysato.common.di.module.ChooseLoginActivityModule.ChooseLoginActivitySubcomponent buildSubcomponent() {
            if (chooseLoginActivity == null) {
                throw new IllegalStateException(ChooseLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new ChooseLoginActivitySubcomponentImpl(this);
        }

        public void setChooseLoginActivity(ChooseLoginActivity activity) {
            chooseLoginActivity = Preconditions.checkNotNull(activity);
        }

        /**
         * Delegates so that the seeded-instance check is never bypassed.
         */
        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(Object activity) {
            setChooseLoginActivity((ChooseLoginActivity) activity);
        }
    }

    /**
     * Adapts mallComponent.context() to a Provider. It is static, so it holds only the
     * MallComponent and not the outer AppComponentImpl.
     */
    private static class ApplicationContextProvider implements Provider {
        private final com.sysato.mall.component.MallComponent mallComponent;

        ApplicationContextProvider(com.sysato.mall.component.MallComponent mallComponent) {
            this.mallComponent = mallComponent;
        }

        /**
         * Raw Provider.get. It asks mallComponent again on every call and never caches the result.
         */
        @Override
        public Object get() {
            return getContext();
        }

        /**
         * Throws NullPointerException with the component-method message if mallComponent.context()
         * returns null.
         */
        public Context getContext() {
            return Preconditions.checkNotNull(mallComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts mallComponent.retrofit() to a Provider. It is static and keeps no reference to the
     * outer component.
     */
    private static class ApiRetrofitProvider implements Provider {
        private final com.sysato.mall.component.MallComponent mallComponent;

        ApiRetrofitProvider(com.sysato.mall.component.MallComponent mallComponent) {
            this.mallComponent = mallComponent;
        }

        @Override
        public Object get() {
            return getApiRetrofit();
        }

        /**
         * Each call reads retrofit() from mallComponent afresh, and a null result throws
         * NullPointerException.
         */
        public Retrofit getApiRetrofit() {
            return Preconditions.checkNotNull(mallComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * None of these fields are final or assigned at declaration, so each stays null until set. The
     * constructor's only step is initialize(builder), and no injector may be used before that call
     * returns.
     */
    private Provider<com.sysato.mall.di.ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder> productDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder> refundDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.ConfirmOrderActivityModule.ConfirmOrderActivitySubcomponent.Builder> confirmOrderActivityBuilderProvider;
    private Provider<com.sysato.mall.di.OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder> orderDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MyOrderActivityModule.MyOrderActivitySubcomponent.Builder> myOrderActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.MyCouponsActivityModule.MyCouponsActivitySubcomponent.Builder> myCouponsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.ApplyRefundActivityModule.ApplyRefundActivitySubcomponent.Builder> applyRefundActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.LogisticsActivityModule.LogisticsActivitySubcomponent.Builder> logisticsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.ProductSearchActivityModule.ProductSearchActivitySubcomponent.Builder> productSearchActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.SearchResultActivityModule.SearchResultActivitySubcomponent.Builder> searchResultActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.PayResultActivityModule.PayResultActivitySubcomponent.Builder> payResultActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.ProductCommentActivityModule.ProductCommentActivitySubcomponent.Builder> productCommentActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.RefundListActivityModule.RefundListActivitySubcomponent.Builder> refundListActivityBuilderProvider;
    private Provider<com.sysato.mall.di.module.MallWebActivityModule.MallWebActivitySubcomponent.Builder> mallWebActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder> chooseLoginActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.AccountInfoFragmentModule.AccountInfoFragmentSubcomponent.Builder> accountInfoFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.AccountSetFragmentModule.AccountSetFragmentSubcomponent.Builder> accountSetFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.AccountSecurityFragmentModule.AccountSecurityFragmentSubcomponent.Builder> accountSecurityFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.ChangePwdSetFragmentModule.ChangePwdSetFragmentSubcomponent.Builder> changePwdSetFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.RegisterSetPwdFragmentModule.RegisterSetPwdFragmentSubcomponent.Builder> registerSetPwdFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.BindPhoneActivityModule.BindPhoneActivitySubcomponent.Builder> bindPhoneActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder> aboutUsActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.UserAgreementActivityModule.UserAgreementActivitySubcomponent.Builder> userAgreementActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;
    /**
     * Shared source of dataManager, httpHelper, preferencesHelper, context and retrofit. The inner
     * injectors read it through AppComponentImpl.this, so it must be non-null before any inject
     * call.
     */
    private com.sysato.mall.component.MallComponent mallComponent;
    private Provider<com.sysato.mall.di.PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder> phoneUserProfileFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder> chooseCouponsFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder> deliveryNotesFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder> myOrderListFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder> mallPushProductFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder> refundReasonFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder> chooseDeliverTimeFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder> phoneShoppingCartFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.MallMainFragmentModule.MallMainFragmentSubcomponent.Builder> mallMainFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder> mallCommonProductFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder> couponsDetailsFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder> mallTypeContainerFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.module.SearchHistoryFragmentModule.SearchHistoryFragmentSubcomponent.Builder> searchHistoryFragmentBuilderProvider;
    private Provider<com.sysato.mall.di.module.OrderStatusFragmentModule.OrderStatusFragmentSubcomponent.Builder> orderStatusFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.RetrievePasswordSetFragmentModule.RetrievePasswordSetFragmentSubcomponent.Builder> retrievePasswordSetFragmentBuilderProvider;
    /**
     * Common-package retrieve-password builder. It is kept separate from
     * iceboxRetrievePasswordFragmentBuilderProvider because the two are different subcomponent
     * types.
     */
    private Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> commonRetrievePasswordFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder> changePwdFragmentBuilderProvider;
    private Provider<com.sysato.common.di.module.AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder> authCodeLoginFragmentBuilderProvider;
    /**
     * Wraps mallComponent.context(). Every get() goes back to mallComponent.
     */
    private ApplicationContextProvider contextProvider;
    private Provider<com.sysato.icebox.util.ExpirationRemindDialog> expirationRemindDialogProvider;
    private Provider<com.sysato.icebox.di.fragment.ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder> expirationRemindServiceBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder> refreshDataServiceBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder> remoteControlServiceBuilderProvider;
    /**
     * Wraps mallComponent.retrofit(), and each get() re-reads it.
     */
    private ApiRetrofitProvider apiRetrofitProvider;
    private Provider<com.sysato.icebox.core.http.api.ApiService> apiServiceProvider;
    private DefaultRetrofitProvider defaultRetrofitProvider;
    private Provider<com.sysato.icebox.core.http.api.WeatherService> weatherServiceProvider;
    private Provider<com.sysato.icebox.core.http.IceboxApi> iceboxApiProvider;
    private Provider<com.sysato.icebox.core.data2.LocalDataSource> localDataSourceProvider;
    private Provider<com.sysato.icebox.core.food.SettingsStore> settingsStoreProvider;
    private CoreServiceProvider coreServiceProvider;
    private Provider<com.sysato.icebox.core.classify.FoodClassifyRepository> foodClassifyRepositoryProvider;
    private Provider<com.sysato.icebox.core.IceboxRepository> iceboxRepositoryProvider;
    /**
     * A separate field from contextProvider, with a different type. Do not merge the two by name
     * alone.
     */
    private ContextProvider componentContextProvider;
    private Provider<com.sysato.icebox.core.data.NotificationHandler> notificationHandlerProvider;
    private Provider<com.sysato.icebox.di.module.UserProfileFragmentModule.UserProfileFragmentSubcomponent.Builder> userProfileFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.module.FoodSpecificFragmentModule.FoodSpecificFragmentSubcomponent.Builder> foodSpecificFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.module.MainSettingsFragmentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;
    /**
     * Icebox-package retrieve-password builder, the counterpart of
     * commonRetrievePasswordFragmentBuilderProvider.
     */
    private Provider<com.sysato.icebox.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.module.InitialTimeSettingsFragmentModule.InitialTimeSettingsFragmentSubcomponent.Builder> initialTimeSettingsFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.module.PhoneInventoryMainFragmentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.module.PhoneFoodTypeOptionFragmentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder> phoneFoodTypeOptionFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.MainActivityInjectorModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder> inventoryManagementActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder> foodTypeOptionActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder> foodSpecificOptionActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder> shoppingListActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder> iceboxSettingsActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.LoginActivityInjectorModule.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SplashActivityInjectorModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder> groupManagementActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder> inviteMemberActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder> guidePageActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder> searchClassifyActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder> messageManagementActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder> messageDetailActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder> phoneMainActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder> skinManageActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder> fontSizeConfigActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder> feedbackActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder> feedbackSceneActivityBuilderProvider;
    private Provider<com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent.Builder> addressEditActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder> mallLauncherActivityBuilderProvider;
    private Provider<com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder> mallProductTypeActivityBuilderProvider;
    private Provider<com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder> shippingAddressManageActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder> mallProductInfoActivityBuilderProvider;

    /**
     * Private, so an instance can be obtained only through Builder. All setup happens inside
     * initialize.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }
}
