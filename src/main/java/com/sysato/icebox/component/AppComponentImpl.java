package com.sysato.icebox.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sysato.common.base.BaseApplicationInjector;
import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.di.module.AccountSecurityModule;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.BindPwdActivityModule;
import com.sysato.common.di.module.ChangePwdActivityModule;
import com.sysato.common.di.module.ChangePwdFragmentModule;
import com.sysato.common.di.module.ChooseLoginActivityModule;
import com.sysato.common.di.module.DirectLoginActivityModule;
import com.sysato.common.di.module.DirectUserLoginFragmentModule;
import com.sysato.common.di.module.PersonalInfoActivityModule;
import com.sysato.common.di.module.RegisterFragmentModule;
import com.sysato.common.di.module.RenameNicknameActivityModule;
import com.sysato.common.di.module.RetrievePasswordFragmentModule;
import com.sysato.common.di.module.SwitchUrlActivityModule;
import com.sysato.common.di.module.WebActivityModule;
import com.sysato.common.netty.api.RemoteControlService;
import com.sysato.common.presenter.AccountBindPresenter;
import com.sysato.common.presenter.AuthPresenter;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.presenter.CachePresenter;
import com.sysato.common.presenter.ContactPresenter;
import com.sysato.common.presenter.InviteCodePresenter;
import com.sysato.common.presenter.NotificationPresenter;
import com.sysato.common.presenter.PrivacyPresenter;
import com.sysato.common.presenter.ReminderPresenter;
import com.sysato.common.presenter.ReportPresenter;
import com.sysato.common.presenter.SessionPresenter;
import com.sysato.common.presenter.SetPasswordPresenter;
import com.sysato.common.presenter.ShopPresenter;
import com.sysato.common.presenter.ThemePresenter;
import com.sysato.common.presenter.UserInfoPresenter;
import com.sysato.common.presenter.WalletPresenter;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivityInjector;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.activity.BindMobileActivity;
import com.sysato.common.ui.activity.BindMobileActivityInjector;
import com.sysato.common.ui.activity.BindPwdActivity;
import com.sysato.common.ui.activity.ChangePwdActivity;
import com.sysato.common.ui.activity.ChooseLoginActivity;
import com.sysato.common.ui.activity.ChooseLoginActivityInjector;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.DirectLoginActivityInjector;
import com.sysato.common.ui.activity.PersonalInfoActivity;
import com.sysato.common.ui.activity.PersonalInfoActivityInjector;
import com.sysato.common.ui.activity.RenameNicknameActivity;
import com.sysato.common.ui.activity.SwitchUrlActivity;
import com.sysato.common.ui.activity.WebActivity;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.AuthCodeLoginFragmentMembersInjector;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragmentMembersInjector;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RegisterFragmentMembersInjector;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragmentMembersInjector;
import com.sysato.icebox.app.App;
import com.sysato.icebox.app.AppMembersInjector;
import com.sysato.icebox.base.service.PhoneBaseServiceMembersInjector;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.data.NotificationHandler;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.core.http.IceboxApi;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.di.fragment.AppRepositoryFactory;
import com.sysato.icebox.di.fragment.CoreModule;
import com.sysato.icebox.di.fragment.CoreModuleProvideCacheStoreFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideCoreBridgeFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideCoreFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideDataServiceFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideHttpServiceFactory;
import com.sysato.icebox.di.fragment.CoreModuleProvideRuleEngineFactory;
import com.sysato.icebox.di.fragment.ExpirationRemindServiceModule;
import com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule;
import com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule;
import com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent;
import com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.FoodTypeOptionActivityInjectorModule;
import com.sysato.icebox.di.fragment.GroupManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule;
import com.sysato.icebox.di.fragment.HttpServiceModule;
import com.sysato.icebox.di.fragment.IceboxSettingsActivityInjectorModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent;
import com.sysato.icebox.di.fragment.InventoryManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule;
import com.sysato.icebox.di.fragment.LoginActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainActivityInjectorModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent;
import com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule;
import com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule;
import com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule;
import com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent;
import com.sysato.icebox.di.fragment.RefreshDataServiceModule;
import com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent;
import com.sysato.icebox.di.fragment.RegistFragmentModule;
import com.sysato.icebox.di.fragment.RegistFragmentModule.RegistFragmentSubcomponent;
import com.sysato.icebox.di.fragment.RemoteControlServiceModule;
import com.sysato.icebox.di.fragment.RemoteControlServiceModule.RemoteControlServiceSubcomponent;
import com.sysato.icebox.di.fragment.SearchClassifyActivityInjectorModule;
import com.sysato.icebox.di.fragment.ServiceOneFactory;
import com.sysato.icebox.di.fragment.ServiceTwoFactory;
import com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule;
import com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule;
import com.sysato.icebox.di.fragment.SplashActivityInjectorModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule;
import com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule;
import com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent;
import com.sysato.icebox.presenter.AppUpdatePresenter;
import com.sysato.icebox.presenter.ConfigPresenter;
import com.sysato.icebox.presenter.ContentPresenter;
import com.sysato.icebox.presenter.CorePresenter;
import com.sysato.icebox.presenter.EventPresenter;
import com.sysato.icebox.presenter.ExpirationReminderPresenter;
import com.sysato.icebox.presenter.ExpiredFoodPresenter;
import com.sysato.icebox.presenter.FeedbackPresenter;
import com.sysato.icebox.presenter.FoodClassifyPresenter;
import com.sysato.icebox.presenter.FoodClassifyPresenter2;
import com.sysato.icebox.presenter.FoodInventoryPresenter;
import com.sysato.icebox.presenter.ClassifySyncPresenter;
import com.sysato.icebox.presenter.GroupPresenter;
import com.sysato.icebox.presenter.GuidePagePresenter;
import com.sysato.icebox.presenter.IceboxSettingsPresenter;
import com.sysato.icebox.presenter.InitResourcePresenter;
import com.sysato.icebox.presenter.FoodClassifyPagePresenter;
import com.sysato.icebox.presenter.InventoryPresenter;
import com.sysato.icebox.presenter.ItemPresenter;
import com.sysato.icebox.presenter.JoinGroupPresenter;
import com.sysato.icebox.presenter.LocationWeatherPresenter;
import com.sysato.icebox.presenter.LoginPresenter;
import com.sysato.icebox.presenter.PlaceholderPresenter;
import com.sysato.icebox.presenter.RegisterPresenter;
import com.sysato.icebox.presenter.ResetPasswordPresenter;
import com.sysato.icebox.presenter.SettingsPresenter;
import com.sysato.icebox.presenter.ShoppingListLitePresenter;
import com.sysato.icebox.presenter.ShoppingListPresenter;
import com.sysato.icebox.presenter.UploadPresenter;
import com.sysato.icebox.presenter.UserGroupPresenter;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.service.ExpirationRemindServiceMembersInjector;
import com.sysato.icebox.service.RefreshDataService;
import com.sysato.icebox.ui.activity.FeedbackActivity;
import com.sysato.icebox.ui.activity.FeedbackSceneActivity;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;
import com.sysato.icebox.ui.activity.FoodSpecificOptionActivity;
import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;
import com.sysato.icebox.ui.activity.GroupManagementActivity;
import com.sysato.icebox.ui.activity.GuidePageActivity;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;
import com.sysato.icebox.ui.activity.InventoryManagementActivity;
import com.sysato.icebox.ui.activity.InviteMemberActivity;
import com.sysato.icebox.ui.activity.LoginActivity;
import com.sysato.icebox.ui.activity.MainActivity;
import com.sysato.icebox.ui.activity.MessageDetailActivity;
import com.sysato.icebox.ui.activity.MessageManagementActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SearchClassifyActivity;
import com.sysato.icebox.ui.activity.ShoppingListActivity;
import com.sysato.icebox.ui.activity.SkinManageActivity;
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
import com.sysato.icebox.util.ExpirationRemindDialog;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.AddressEditActivityModule;
import com.sysato.mall.di.ChooseCouponsFragmentModule;
import com.sysato.mall.di.ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule;
import com.sysato.mall.di.ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent;
import com.sysato.mall.di.CouponsDetailsFragmentModule;
import com.sysato.mall.di.CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent;
import com.sysato.mall.di.DeliveryNotesFragmentModule;
import com.sysato.mall.di.DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent;
import com.sysato.mall.di.InviteOtherActivityModule;
import com.sysato.mall.di.MallCommonProductFragmentModule;
import com.sysato.mall.di.MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent;
import com.sysato.mall.di.MallLauncherActivityModule;
import com.sysato.mall.di.MallMainFragmentModule;
import com.sysato.mall.di.MallMainFragmentModule.MallMainFragmentSubcomponent;
import com.sysato.mall.di.MallMerchantOrderActivityModule;
import com.sysato.mall.di.MallProductInfoActivityModule;
import com.sysato.mall.di.MallProductTypeActivityModule;
import com.sysato.mall.di.MallPushProductActivityModule;
import com.sysato.mall.di.MallPushProductFragmentModule;
import com.sysato.mall.di.MallPushProductFragmentModule.MallPushProductFragmentSubcomponent;
import com.sysato.mall.di.MallSearchProductActivityModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule;
import com.sysato.mall.di.MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent;
import com.sysato.mall.di.MyCollectionActivityModule;
import com.sysato.mall.di.MyCouponActivityModule;
import com.sysato.mall.di.MyOrderActivityModule;
import com.sysato.mall.di.MyOrderListFragmentModule;
import com.sysato.mall.di.MyOrderListFragmentModule.MyOrderListFragmentSubcomponent;
import com.sysato.mall.di.OrderDetailsActivityModule;
import com.sysato.mall.di.PersonalCenterFragmentModule;
import com.sysato.mall.di.PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule;
import com.sysato.mall.di.PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent;
import com.sysato.mall.di.ProductDetailsActivityModule;
import com.sysato.mall.di.RedeemCouponActivityModule;
import com.sysato.mall.di.RefundDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.RequestRefundActivityModule;
import com.sysato.mall.di.SettlementActivityModule;
import com.sysato.mall.di.ShippingAddressManageActivityModule;
import com.sysato.mall.di.ShoppingCartActivityModule;
import com.sysato.mall.di.SwitchAddressMapActivityModule;
import com.sysato.mall.presenter.AddressPresenter;
import com.sysato.mall.presenter.AddressPresenter2;
import com.sysato.mall.presenter.CartPresenter;
import com.sysato.mall.presenter.CategoryPresenter;
import com.sysato.mall.presenter.CommentPresenter;
import com.sysato.mall.presenter.ConfirmPresenter;
import com.sysato.mall.presenter.CouponPresenter;
import com.sysato.mall.presenter.CouponPresenter2;
import com.sysato.mall.presenter.DeliveryTimePresenter;
import com.sysato.mall.presenter.HomePresenter;
import com.sysato.mall.presenter.HotSearchPresenter;
import com.sysato.mall.presenter.InvitePresenter;
import com.sysato.mall.presenter.MerchantOrderPresenter;
import com.sysato.mall.presenter.MessagePresenter;
import com.sysato.mall.presenter.OrderPayPresenter;
import com.sysato.mall.presenter.OrderPresenter;
import com.sysato.mall.presenter.OrderPresenter2;
import com.sysato.mall.presenter.ProductInfoPresenter;
import com.sysato.mall.presenter.ProductListPresenter;
import com.sysato.mall.presenter.ProductListPresenter2;
import com.sysato.mall.presenter.ProductTypePresenter;
import com.sysato.mall.presenter.RefundApplyPresenter;
import com.sysato.mall.presenter.RefundInfoPresenter;
import com.sysato.mall.presenter.RefundPresenter;
import com.sysato.mall.presenter.ReturnPresenter;
import com.sysato.mall.presenter.SearchPresenter;
import com.sysato.mall.presenter.ShippingAddressPresenter;
import com.sysato.mall.presenter.ShopInfoPresenter;
import com.sysato.mall.presenter.ShoppingCartPresenter;
import com.sysato.mall.presenter.SwitchAddressMapPresenter;
import com.sysato.mall.ui.activity.AddressEditActivity;
import com.sysato.mall.ui.activity.InviteOtherActivity;
import com.sysato.mall.ui.activity.MallLauncherActivity;
import com.sysato.mall.ui.activity.MallMerchantOrderActivity;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.MallSearchProductActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.MyOrderActivity;
import com.sysato.mall.ui.activity.OrderDetailsActivity;
import com.sysato.mall.ui.activity.ProductDetailsActivity;
import com.sysato.mall.ui.activity.RedeemCouponActivity;
import com.sysato.mall.ui.activity.RefundDetailsActivity;
import com.sysato.mall.ui.activity.RequestRefundActivity;
import com.sysato.mall.ui.activity.SettlementActivity;
import com.sysato.mall.ui.activity.ShippingAddressManageActivity;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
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
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Dagger-generated implementation of the application component.
public final class AppComponentImpl implements AppComponent {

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
        public void seedInstance(AboutUsActivity instance) {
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
        public void seedInstance(ChooseLoginActivity activity) {
            setChooseLoginActivity((ChooseLoginActivity) activity);
        }
    }
    /**
     * None of these fields are final or assigned at declaration, so each stays null until set. The
     * constructor's only step is initialize(builder), and no injector may be used before that call
     * returns.
     */
    private Provider<com.sysato.mall.di.ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder> productDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder> refundDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder> orderDetailsActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MyOrderActivityModule.MyOrderActivitySubcomponent.Builder> myOrderActivityBuilderProvider;
    private Provider<com.sysato.common.di.module.DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder> directUserLoginFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder> userLoginFragmentBuilderProvider;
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
    private Provider<com.sysato.common.di.module.RegisterFragmentModule.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;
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
    private Provider<com.sysato.icebox.di.fragment.ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder> expirationRemindServiceBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder> refreshDataServiceBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder> remoteControlServiceBuilderProvider;
    private Provider<com.sysato.icebox.core.food.SettingsStore> ruleEngineProvider;
    private Provider<com.sysato.icebox.core.classify.FoodClassifyRepository> cacheStoreProvider;
    private Provider<com.sysato.icebox.core.IceboxRepository> coreProvider;
    private Provider<com.sysato.icebox.core.data.NotificationHandler> coreDataProvider;
    private Provider<com.sysato.icebox.di.fragment.TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder> timeSettingsFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder> phoneInventoryManagementFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder> phoneShoppingListFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder> phoneMessageManagementFragmentBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder> inventoryManagementActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder> shoppingListActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder> iceboxSettingsActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.LoginActivityInjectorModule.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SplashActivityInjectorModule.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder> inviteMemberActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder> guidePageActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder> searchClassifyActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder> messageManagementActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder> messageDetailActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder> phoneMainActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder> skinManageActivityBuilderProvider;
    private Provider<com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder> feedbackSceneActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder> mallLauncherActivityBuilderProvider;
    private Provider<com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder> mallProductTypeActivityBuilderProvider;
    private Provider<com.sysato.mall.di.ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder> shippingAddressManageActivityBuilderProvider;
    private Provider<com.sysato.mall.di.MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder> mallProductInfoActivityBuilderProvider;

    /**
     * Private, so an instance can be obtained only through Builder. All setup happens inside
     * initialize.
     */
    private AppComponentImpl(AppModule builder) {
        initialize(builder);
    }

  /**
   * Unscoped builder provider, assigned in initialize. Each get() returns a new builder rather
   * than a shared one.
   */
  private Provider<SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder>
      switchAddressMapActivityBuilderProvider;

  private Provider<SettlementActivityModule.SettlementActivitySubcomponent.Builder>
      settlementActivityBuilderProvider;

  private Provider<MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder>
      mallPushProductActivityBuilderProvider;

  private Provider<MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder>
      myCollectionActivityBuilderProvider;

  private Provider<MyCouponActivityModule.MyCouponActivitySubcomponent.Builder>
      myCouponActivityBuilderProvider;

  private Provider<RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder>
      redeemCouponActivityBuilderProvider;

  private Provider<MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder>
      mallSearchProductActivityBuilderProvider;

  private Provider<RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder>
      requestRefundActivityBuilderProvider;

  private Provider<MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder>
      mallMerchantOrderActivityBuilderProvider;

  /**
   * Despite the Injector suffix, this holds a subcomponent builder provider, just like the fields
   * named ...BuilderProvider.
   */
  private Provider<InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder>
      inviteOtherActivityInjector;

  private Provider<ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder>
      chooseLoginActivityInjector;

  private Provider<DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder>
      directLoginActivityBuilderProvider;

  private Provider<PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder>
      personalInfoActivityBuilderProvider;

  private Provider<com.sysato.common.di.module.BindMobileModule.Subcomponent.Builder>
      bindMobileBuilderProvider;

  private Provider<com.sysato.common.di.module.AccountSecurityModule.Subcomponent.Builder>
      accountAndSecurityActivityInjector;

  private Provider<RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder>
      renameNicknameActivityBuilderProvider;

  private Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder>
      changePwdActivityInjector;

  private Provider<WebActivityModule.WebActivitySubcomponent.Builder>
      webActivityBuilderProvider;

  private Provider<BindPwdActivityModule.BindPwdActivitySubcomponent.Builder>
      bindPwdActivityInjector;

  private Provider<com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder>
      aboutUsActivityInjector;

  private Provider<com.sysato.common.di.module.InvitationCodeModule.Subcomponent.Builder>
      bindInvitationCodeActivityInjector;

  private Provider<SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder>
      switchUrlActivityBuilderProvider;

  private Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>
      personalCenterFragmentBuilderProvider;

  /**
   * Memoized, so every consumer on this component receives the same repository.
   */
  private Provider<ExpirationRemindDialog> dataRepositoryProvider;

  /**
   * Feeds ApiServiceFactory, so it must be assigned before httpClientProvider.
   */
  private ApiRetrofitProvider requestFactory;

  /**
   * Memoized ApiService; one instance per component.
   */
  private Provider<ApiService> httpClientProvider;

  /**
   * Feeds DefaultApiServiceFactory, so it must be assigned before defaultApiServiceProvider.
   */
  private DefaultRetrofitProvider coreHttpBuilderProvider;

  /**
   * Memoized DefaultApiService; one instance per component.
   */
  private Provider<WeatherService> defaultApiServiceProvider;

  /**
   * Memoized HttpService built from the two api service providers above.
   */
  private Provider<IceboxApi> coreHttpProvider;

  /**
   * Memoized CoreBridge, shared by the cache store and the core.
   */
  private Provider<LocalDataSource> coreBridgeProvider;

  /**
   * Wraps the mall component. It is passed to the cache store factory and must be set before it.
   */
  private CoreServiceProvider appState;

  /**
   * Wraps the mall component. It is passed to the data service factory and must be set before it.
   */
  private ContextProvider contextFactory;

  // Sets up the subcomponent builder providers and the scoped core providers.
  private void initialize(final AppModule builder) {
    // The field copy is what injectApp reads for the common service. The wrapper providers further
    // down take builder.mallComponent directly instead. A null mall component therefore passes
    // through initialize without error and only fails when injectApp calls getCommonService.
    this.mallComponent = builder.mallComponent;
    // Unscoped: each get() builds a new subcomponent builder, so state set on one builder never
    // carries into another activity's injection. newBuilder only exists for get() to call, and the
    // providers below follow the same pattern.
    this.activitySubcomponentBuilderProvider = new Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder>() {
      public MainActivityInjectorModule.MainActivitySubcomponent.Builder newBuilder() {
        return new MainActivitySubcomponentBuilder();
      }
      @Override
      public MainActivityInjectorModule.MainActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inventoryManagementActivityBuilderProvider = new Provider<InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder>() {
      public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder newBuilder() {
        return new InventoryManagementActivitySubcomponentBuilder();
      }
      @Override
      public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.foodTypeOptionActivityInjector = new Provider<FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder>() {
      public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder newBuilder() {
        return new FoodTypeOptionActivitySubcomponentBuilder();
      }
      @Override
      public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.foodSpecificOptionActivityInjector = new Provider<FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder>() {
      public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder newBuilder() {
        return new FoodSpecificOptionActivitySubcomponentBuilder();
      }
      @Override
      public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shoppingListActivityBuilderProvider = new Provider<ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder>() {
      public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder newBuilder() {
        return new ShoppingListActivitySubcomponentBuilder();
      }
      @Override
      public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.iceboxSettingsActivityBuilderProvider = new Provider<IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder>() {
      public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder newBuilder() {
        return new IceboxSettingsActivitySubcomponentBuilder();
      }
      @Override
      public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.loginActivityBuilderProvider = new Provider<LoginActivityInjectorModule.LoginActivitySubcomponent.Builder>() {
      public LoginActivityInjectorModule.LoginActivitySubcomponent.Builder newBuilder() {
        return new LoginActivitySubcomponentBuilder();
      }
      @Override
      public LoginActivityInjectorModule.LoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.splashActivityBuilderProvider = new Provider<SplashActivityInjectorModule.SplashActivitySubcomponent.Builder>() {
      public SplashActivityInjectorModule.SplashActivitySubcomponent.Builder newBuilder() {
        return new SplashSubcomponentBuilder();
      }
      @Override
      public SplashActivityInjectorModule.SplashActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.groupManagementActivityInjector = new Provider<GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder>() {
      public GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder newBuilder() {
        return new GroupManagementSubcomponentBuilder();
      }
      @Override
      public GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inviteMemberActivityBuilderProvider = new Provider<InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder>() {
      public InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder newBuilder() {
        return new InviteMemberSubcomponentBuilder();
      }
      @Override
      public InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.guidePageActivityBuilderProvider = new Provider<GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder>() {
      public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder newBuilder() {
        return new GuidePageActivitySubcomponentBuilder();
      }
      @Override
      public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.searchClassifyActivityBuilderProvider = new Provider<SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder>() {
      public SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder newBuilder() {
        return new SearchClassifyActivitySubcomponentBuilder();
      }
      @Override
      public SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.messageManagementActivityBuilderProvider = new Provider<MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder>() {
      public MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder newBuilder() {
        return new MessageManagementActivitySubcomponentBuilder();
      }
      @Override
      public MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.messageDetailActivityBuilderProvider = new Provider<MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder>() {
      public MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder newBuilder() {
        return new MessageDetailActivitySubcomponentBuilder();
      }
      @Override
      public MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneMainActivityBuilderProvider = new Provider<PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder>() {
      public PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder newBuilder() {
        return new PhoneMainActivitySubcomponentBuilder();
      }
      @Override
      public PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.skinManageActivityBuilderProvider = new Provider<SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder>() {
      public SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder newBuilder() {
        return new SkinManageActivitySubcomponentBuilder();
      }
      @Override
      public SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.fontSizeConfigActivityInjector = new Provider<FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder>() {
      public FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder newBuilder() {
        return new FontSizeConfigActivitySubcomponentBuilder();
      }
      @Override
      public FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.feedbackActivityInjector = new Provider<FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder>() {
      public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder newBuilder() {
        return new FeedbackActivitySubcomponentBuilder();
      }
      @Override
      public FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.feedbackSceneActivityBuilderProvider = new Provider<FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder>() {
      public FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder newBuilder() {
        return new FeedbackSceneActivitySubcomponentBuilder();
      }
      @Override
      public FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.addressEditActivityInjector = new Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.Builder>() {
      public AddressEditActivityModule.AddressEditActivitySubcomponent.Builder newBuilder() {
        return new AddressEditActivitySubcomponentBuilder();
      }
      @Override
      public AddressEditActivityModule.AddressEditActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallLauncherActivityBuilderProvider = new Provider<MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder>() {
      public MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder newBuilder() {
        return new MallLauncherActivitySubcomponentBuilder();
      }
      @Override
      public MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shoppingCartActivityBuilderProvider = new Provider<ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder>() {
      public ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder newBuilder() {
        return new ShoppingCartActivitySubcomponentBuilder();
      }
      @Override
      public ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallProductTypeActivityBuilderProvider = new Provider<MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder>() {
      public MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder newBuilder() {
        return new MallProductTypeActivitySubcomponentBuilder();
      }
      @Override
      public MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.shippingAddressManageActivityBuilderProvider = new Provider<ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder>() {
      public ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder newBuilder() {
        return new ShippingAddressManageActivitySubcomponentBuilder();
      }
      @Override
      public ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallProductInfoActivityBuilderProvider = new Provider<MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder>() {
      public MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder newBuilder() {
        return new MallProductInfoActivitySubcomponentBuilder();
      }
      @Override
      public MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.switchAddressMapActivityBuilderProvider = new Provider<SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder>() {
      public SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder newBuilder() {
        return new SwitchAddressMapSubcomponentBuilder();
      }
      @Override
      public SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.settlementActivityBuilderProvider = new Provider<SettlementActivityModule.SettlementActivitySubcomponent.Builder>() {
      public SettlementActivityModule.SettlementActivitySubcomponent.Builder newBuilder() {
        return new SettlementSubcomponentBuilder();
      }
      @Override
      public SettlementActivityModule.SettlementActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myOrderActivityBuilderProvider = new Provider<MyOrderActivityModule.MyOrderActivitySubcomponent.Builder>() {
      public MyOrderActivityModule.MyOrderActivitySubcomponent.Builder newBuilder() {
        return new MyOrderSubcomponentBuilder();
      }
      @Override
      public MyOrderActivityModule.MyOrderActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.productDetailsActivityBuilderProvider = new Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder>() {
      public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder newBuilder() {
        return new ProductDetailsActivitySubcomponentBuilder();
      }
      @Override
      public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallPushProductActivityBuilderProvider = new Provider<MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder>() {
      public MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder newBuilder() {
        return new MallPushProductActivitySubcomponentBuilder();
      }
      @Override
      public MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myCollectionActivityBuilderProvider = new Provider<MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder>() {
      public MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder newBuilder() {
        return new MyCollectionActivitySubcomponentBuilder();
      }
      @Override
      public MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myCouponActivityBuilderProvider = new Provider<MyCouponActivityModule.MyCouponActivitySubcomponent.Builder>() {
      public MyCouponActivityModule.MyCouponActivitySubcomponent.Builder newBuilder() {
        return new MyCouponActivitySubcomponentBuilder();
      }
      @Override
      public MyCouponActivityModule.MyCouponActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.redeemCouponActivityBuilderProvider = new Provider<RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder>() {
      public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder newBuilder() {
        return new RedeemCouponActivitySubcomponentBuilder();
      }
      @Override
      public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.orderDetailsActivityBuilderProvider = new Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder>() {
      public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder newBuilder() {
        return new OrderDetailsActivitySubcomponentBuilder();
      }
      @Override
      public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallSearchProductActivityBuilderProvider = new Provider<MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder>() {
      public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder newBuilder() {
        return new MallSearchProductActivitySubcomponentBuilder();
      }
      @Override
      public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.requestRefundActivityBuilderProvider = new Provider<RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder>() {
      public RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder newBuilder() {
        return new RequestRefundActivitySubcomponentBuilder();
      }
      @Override
      public RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refundDetailsActivityBuilderProvider = new Provider<RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder>() {
      public RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder newBuilder() {
        return new RefundDetailsActivitySubcomponentBuilder();
      }
      @Override
      public RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallMerchantOrderActivityBuilderProvider = new Provider<MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder>() {
      public MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder newBuilder() {
        return new MallMerchantOrderActivitySubcomponentBuilder();
      }
      @Override
      public MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.inviteOtherActivityInjector = new Provider<InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder>() {
      public InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder newBuilder() {
        return new InviteOtherActivitySubcomponentBuilder();
      }
      @Override
      public InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseLoginActivityInjector = new Provider<ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder>() {
      public ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder newBuilder() {
        return new ChooseLoginActivityBuilder();
      }
      @Override
      public ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.directLoginActivityBuilderProvider = new Provider<DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder>() {
      public DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder newBuilder() {
        return new DirectLoginActivitySubcomponentBuilder();
      }
      @Override
      public DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.personalInfoActivityBuilderProvider = new Provider<PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder>() {
      public PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder newBuilder() {
        return new PersonalInfoActivitySubcomponentBuilder();
      }
      @Override
      public PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindMobileBuilderProvider = new Provider<com.sysato.common.di.module.BindMobileModule.Subcomponent.Builder>() {
      public com.sysato.common.di.module.BindMobileModule.Subcomponent.Builder newBuilder() {
        return new BindMobileActivitySubcomponentBuilder();
      }
      @Override
      public com.sysato.common.di.module.BindMobileModule.Subcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.accountAndSecurityActivityInjector = new Provider<com.sysato.common.di.module.AccountSecurityModule.Subcomponent.Builder>() {
      public com.sysato.common.di.module.AccountSecurityModule.Subcomponent.Builder newBuilder() {
        return new AccountAndSecurityActivityBuilder();
      }
      @Override
      public com.sysato.common.di.module.AccountSecurityModule.Subcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.renameNicknameActivityBuilderProvider = new Provider<RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder>() {
      public RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder newBuilder() {
        return new RenameNicknameActivityBuilder();
      }
      @Override
      public RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.changePwdActivityInjector = new Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder>() {
      public ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder newBuilder() {
        return new ChangePwdActivityBuilder();
      }
      @Override
      public ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.webActivityBuilderProvider = new Provider<WebActivityModule.WebActivitySubcomponent.Builder>() {
      public WebActivityModule.WebActivitySubcomponent.Builder newBuilder() {
        return new WebActivityBuilder();
      }
      @Override
      public WebActivityModule.WebActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindPwdActivityInjector = new Provider<BindPwdActivityModule.BindPwdActivitySubcomponent.Builder>() {
      public BindPwdActivityModule.BindPwdActivitySubcomponent.Builder newBuilder() {
        return new BindPwdActivityBuilder();
      }
      @Override
      public BindPwdActivityModule.BindPwdActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.aboutUsActivityInjector = new Provider<com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder>() {
      public com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder newBuilder() {
        return new AboutUsActivitySubcomponentBuilder();
      }
      @Override
      public com.sysato.common.di.module.AboutUsModule.Subcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.bindInvitationCodeActivityInjector = new Provider<com.sysato.common.di.module.InvitationCodeModule.Subcomponent.Builder>() {
      public com.sysato.common.di.module.InvitationCodeModule.Subcomponent.Builder newBuilder() {
        return new BindInvitationCodeActivityBuilder();
      }
      @Override
      public com.sysato.common.di.module.InvitationCodeModule.Subcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.switchUrlActivityBuilderProvider = new Provider<SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder>() {
      public SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder newBuilder() {
        return new SwitchUrlActivityBuilder();
      }
      @Override
      public SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.remoteControlServiceBuilderProvider = new Provider<RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder>() {
      public RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder newBuilder() {
        return new RemoteControlServiceSubcomponentBuilder();
      }
      @Override
      public RemoteControlServiceModule.RemoteControlServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refreshDataServiceBuilderProvider = new Provider<RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder>() {
      public RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder newBuilder() {
        return new RefreshDataServiceBuilder();
      }
      @Override
      public RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.expirationRemindServiceBuilderProvider = new Provider<ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder>() {
      public ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder newBuilder() {
        return new ExpirationRemindServiceBuilder();
      }
      @Override
      public ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    // Has to be assigned before the next statement. ApiServiceFactory.create receives the field's
    // current value, so swapping the two lines would hand the factory null, and the failure would
    // only show on the first get().
    this.requestFactory = new AppComponentImpl.ApiRetrofitProvider(builder.mallComponent);
    // DoubleCheck memoizes the result. The first get() builds the ApiService, and every later
    // get() on this component returns that same instance. Concurrent first calls still create it
    // only once.
    this.httpClientProvider = DoubleCheck.provider(
        ServiceOneFactory.create(builder.iceboxModule, this.requestFactory));
    // Same ordering rule as requestFactory: it must be set before defaultApiServiceProvider passes
    // it to DefaultApiServiceFactory on the next statement.
    this.coreHttpBuilderProvider = new AppComponentImpl.DefaultRetrofitProvider(builder.mallComponent);
    this.defaultApiServiceProvider = DoubleCheck.provider(
        ServiceTwoFactory.create(builder.iceboxModule, this.coreHttpBuilderProvider));
    // Takes both the ApiService and the DefaultApiService providers, so it must come after both of
    // them. Because both inputs are memoized, the single HttpService holds the same service
    // instances as any other consumer of this component.
    this.coreHttpProvider = DoubleCheck.provider(
        CoreModuleProvideHttpServiceFactory.create(
            builder.coreModule, this.httpClientProvider, this.defaultApiServiceProvider));
    // Depends only on coreModule. It can move anywhere in initialize as long as it stays ahead of
    // cacheStoreProvider and coreProvider, which both receive it.
    this.coreBridgeProvider = DoubleCheck.provider(CoreModuleProvideCoreBridgeFactory.create(builder.coreModule));
    // Also depends only on coreModule; it has to be assigned before coreProvider consumes it.
    this.ruleEngineProvider = DoubleCheck.provider(CoreModuleProvideRuleEngineFactory.create(builder.coreModule));
    // Consumed by the cache store factory on the next statement, so it must not move below it.
    this.appState = new AppComponentImpl.CoreServiceProvider(builder.mallComponent);
    // Needs both the bridge provider and appState already assigned. Both are passed by value here,
    // so a later assignment would not reach this factory.
    this.cacheStoreProvider = DoubleCheck.provider(
        CoreModuleProvideCacheStoreFactory.create(builder.coreModule, this.coreBridgeProvider, this.appState));
    // This is the last link of the core chain. It consumes the http, bridge, rule engine and cache
    // store providers, so all four must be set first. Since each input is memoized, the core
    // shares one instance of each with everything else in this component. injectApp and
    // coreDataProvider both go through this provider and receive the same core.
    this.coreProvider = DoubleCheck.provider(
        CoreModuleProvideCoreFactory.create(
            builder.coreModule,
            this.coreHttpProvider,
            this.coreBridgeProvider,
            this.ruleEngineProvider,
            this.cacheStoreProvider));
    // Must be set before coreDataProvider, which receives it on the next statement.
    this.contextFactory = new AppComponentImpl.ContextProvider(builder.mallComponent);
    // Depends on coreProvider, so it has to stay after it. Its first get() also forces the whole
    // core chain to be built if nothing has done so yet.
    this.coreDataProvider = DoubleCheck.provider(
        CoreModuleProvideDataServiceFactory.create(
            builder.coreModule, this.coreProvider, this.contextFactory));
    // The fragment builder providers from here on take no core or http dependency. Their position
    // relative to the core chain above does not matter.
    this.foodSpecificFragmentBuilderProvider = new Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder>() {
      public FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder newBuilder() {
        return new FoodSpecificFragmentSubcomponentBuilder();
      }
      @Override
      public FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mainSettingsFragmentBuilderProvider = new Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder>() {
      public MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder newBuilder() {
        return new MainSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.timeSettingsFragmentBuilderProvider = new Provider<TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder>() {
      public TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder newBuilder() {
        return new TimeSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.registFragmentBuilderProvider = new Provider<RegistFragmentModule.RegistFragmentSubcomponent.Builder>() {
      public RegistFragmentModule.RegistFragmentSubcomponent.Builder newBuilder() {
        return new RegistFragmentSubcomponentBuilder();
      }
      @Override
      public RegistFragmentModule.RegistFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.iceboxRetrievePasswordFragmentBuilderProvider = new Provider<com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>() {
      public com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder newBuilder() {
        return new RetrievePasswordFragmentSubcomponentBuilder();
      }
      @Override
      public com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.initialTimeSettingsFragmentBuilderProvider = new Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder>() {
      public InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder newBuilder() {
        return new InitialTimeSettingsFragmentSubcomponentBuilder();
      }
      @Override
      public InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneInventoryManagementFragmentBuilderProvider = new Provider<PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder>() {
      public PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder newBuilder() {
        return new PhoneInventoryManagementFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneFoodTypeOptionFragmentBuilderProvider = new Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder>() {
      public PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder newBuilder() {
        return new PhoneFoodTypeOptionFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneShoppingListFragmentBuilderProvider = new Provider<PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder>() {
      public PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder newBuilder() {
        return new PhoneShoppingListFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneMessageManagementFragmentBuilderProvider = new Provider<PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder>() {
      public PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder newBuilder() {
        return new PhoneMessageManagementFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.userLoginFragmentBuilderProvider = new Provider<UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder>() {
      public UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder newBuilder() {
        return new UserLoginFragmentSubcomponentBuilder();
      }
      @Override
      public UserLoginFragmentModule.UserLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneInventoryMainFragmentBuilderProvider = new Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder>() {
      public PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder newBuilder() {
        return new PhoneInventoryMainSubcomponentBuilder();
      }
      @Override
      public PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.personalCenterFragmentBuilderProvider = new Provider<PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder>() {
      public PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder newBuilder() {
        return new PersonalCenterSubcomponentBuilder();
      }
      @Override
      public PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneUserProfileFragmentBuilderProvider = new Provider<PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder>() {
      public PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder newBuilder() {
        return new PhoneUserProfileSubcomponentBuilder();
      }
      @Override
      public PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallMainFragmentBuilderProvider = new Provider<MallMainFragmentModule.MallMainFragmentSubcomponent.Builder>() {
      public MallMainFragmentModule.MallMainFragmentSubcomponent.Builder newBuilder() {
        return new MallMainSubcomponentBuilder();
      }
      @Override
      public MallMainFragmentModule.MallMainFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallCommonProductFragmentBuilderProvider = new Provider<MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder>() {
      public MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder newBuilder() {
        return new MallCommonProductSubcomponentBuilder();
      }
      @Override
      public MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallTypeContainerFragmentBuilderProvider = new Provider<MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder>() {
      public MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder newBuilder() {
        return new MallTypeContainerSubcomponentBuilder();
      }
      @Override
      public MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseDeliverTimeFragmentBuilderProvider = new Provider<ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder>() {
      public ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder newBuilder() {
        return new ChooseDeliverTimeSubcomponentBuilder();
      }
      @Override
      public ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.chooseCouponsFragmentBuilderProvider = new Provider<ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder>() {
      public ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder newBuilder() {
        return new ChooseCouponsSubcomponentBuilder();
      }
      @Override
      public ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.deliveryNotesFragmentBuilderProvider = new Provider<DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder>() {
      public DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder newBuilder() {
        return new DeliveryNotesSubcomponentBuilder();
      }
      @Override
      public DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.myOrderListFragmentBuilderProvider = new Provider<MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder>() {
      public MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder newBuilder() {
        return new MyOrderListSubcomponentBuilder();
      }
      @Override
      public MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.couponsDetailsFragmentBuilderProvider = new Provider<CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder>() {
      public CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder newBuilder() {
        return new CouponsDetailsSubcomponentBuilder();
      }
      @Override
      public CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.mallPushProductFragmentBuilderProvider = new Provider<MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder>() {
      public MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder newBuilder() {
        return new MallPushProductSubcomponentBuilder();
      }
      @Override
      public MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.refundReasonFragmentBuilderProvider = new Provider<RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder>() {
      public RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder newBuilder() {
        return new RefundReasonFragmentSubcomponentBuilder();
      }
      @Override
      public RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.phoneShoppingCartFragmentBuilderProvider = new Provider<PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder>() {
      public PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder newBuilder() {
        return new PhoneShoppingCartFragmentSubcomponentBuilder();
      }
      @Override
      public PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.directUserLoginFragmentBuilderProvider = new Provider<DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder>() {
      public DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder newBuilder() {
        return new DirectUserLoginFragmentSubcomponentBuilder();
      }
      @Override
      public DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.registerFragmentBuilderProvider = new Provider<RegisterFragmentModule.RegisterFragmentSubcomponent.Builder>() {
      public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder newBuilder() {
        return new RegisterFragmentSubcomponentBuilder();
      }
      @Override
      public RegisterFragmentModule.RegisterFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.commonRetrievePasswordFragmentBuilderProvider = new Provider<com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder>() {
      public com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder newBuilder() {
        return new RetrievePasswordFragmentSubcomponentBuilder2();
      }
      @Override
      public com.sysato.common.di.module.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.changePwdFragmentBuilderProvider = new Provider<ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder>() {
      public ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder newBuilder() {
        return new ChangePwdFragmentSubcomponentBuilder();
      }
      @Override
      public ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    this.authCodeLoginFragmentBuilderProvider = new Provider<AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder>() {
      public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder newBuilder() {
        return new AuthCodeLoginFragmentSubcomponentBuilder();
      }
      @Override
      public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder get() {
        return newBuilder();
      }
    };
    // Must precede dataRepositoryProvider, which captures this value on the next statement.
    this.contextProvider = new AppComponentImpl.ApplicationContextProvider(builder.mallComponent);
    // Memoized like the core providers, so one AppRepository exists per component. It shares the
    // coreModule instance passed to the other core factories.
    this.dataRepositoryProvider = DoubleCheck.provider(
        AppRepositoryFactory.create(builder.coreModule, this.contextProvider));
  }

  /**
   * Fills the App's injected members and returns the same instance it was given.
   */
  private App injectApp(App instance) {
    // checkNotNull throws a NullPointerException with this message if the mall component returns
    // null. A missing common service therefore fails here, at application injection, rather than
    // at first use.
    BaseApplicationInjector.setCoreComponent(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
    AppMembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppMembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    // The first call builds the whole memoized core chain: http service, bridge, rule engine and
    // cache store. Later calls return the same core.
    AppMembersInjector.injectDataManager(instance, coreProvider.get());
    return instance;
  }

  /**
   * Each call returns a new AppModule. initialize later reads its mallComponent, iceboxModule and
   * coreModule fields, so those have to be set before the component is built from it.
   */
  public static AppModule builder() {
    return new AppModule();
  }
	private Provider<com.sysato.icebox.di.fragment.MainActivityInjectorModule.MainActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;
	private Provider<com.sysato.icebox.di.fragment.FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.Builder> foodTypeOptionActivityInjector;
	private Provider<com.sysato.icebox.di.fragment.FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder> foodSpecificOptionActivityInjector;
	private Provider<com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder> feedbackActivityInjector;
	private Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.Builder> addressEditActivityInjector;

	/**
	 * Keys are activity classes and values are providers of the builder for that same class. The
	 * capacity 51 equals the number of put calls below (19 icebox, 20 mall and 12 common screens),
	 * so change it whenever a screen is added or removed. The raw (Provider) casts are needed
	 * because Java generics are invariant: a Provider of a concrete subcomponent builder is not a
	 * Provider of AndroidInjector.Factory, even though each builder is one. The cast also hides
	 * mismatches. Nothing here checks that a key's builder belongs to that class, so a wrong
	 * pairing still compiles.
	 */
	private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
		return MapBuilder
				.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
						51)
				.put(MainActivity.class, ((Provider) activitySubcomponentBuilderProvider))
				.put(InventoryManagementActivity.class, ((Provider) inventoryManagementActivityBuilderProvider))
				.put(FoodTypeOptionActivity.class, ((Provider) foodTypeOptionActivityInjector))
				.put(FoodSpecificOptionActivity.class, ((Provider) foodSpecificOptionActivityInjector))
				.put(ShoppingListActivity.class, ((Provider) shoppingListActivityBuilderProvider))
				.put(IceboxSettingsActivity.class, ((Provider) iceboxSettingsActivityBuilderProvider))
				.put(LoginActivity.class, ((Provider) loginActivityBuilderProvider))
				.put(SplashActivity.class, ((Provider) splashActivityBuilderProvider))
				.put(GroupManagementActivity.class, ((Provider) groupManagementActivityInjector))
				.put(InviteMemberActivity.class, ((Provider) inviteMemberActivityBuilderProvider))
				.put(GuidePageActivity.class, ((Provider) guidePageActivityBuilderProvider))
				.put(SearchClassifyActivity.class, ((Provider) searchClassifyActivityBuilderProvider))
				.put(MessageManagementActivity.class, ((Provider) messageManagementActivityBuilderProvider))
				.put(MessageDetailActivity.class, ((Provider) messageDetailActivityBuilderProvider))
				.put(PhoneMainActivity.class, ((Provider) phoneMainActivityBuilderProvider))
				.put(SkinManageActivity.class, ((Provider) skinManageActivityBuilderProvider))
				.put(FontSizeConfigActivity.class, ((Provider) fontSizeConfigActivityInjector))
				.put(FeedbackActivity.class, ((Provider) feedbackActivityInjector))
				.put(FeedbackSceneActivity.class, ((Provider) feedbackSceneActivityBuilderProvider))
				.put(AddressEditActivity.class, ((Provider) addressEditActivityInjector))
				.put(MallLauncherActivity.class, ((Provider) mallLauncherActivityBuilderProvider))
				.put(ShoppingCartActivity.class, ((Provider) shoppingCartActivityBuilderProvider))
				.put(MallProductTypeActivity.class, ((Provider) mallProductTypeActivityBuilderProvider))
				.put(ShippingAddressManageActivity.class, ((Provider) shippingAddressManageActivityBuilderProvider))
				.put(MallProductInfoActivity.class, ((Provider) mallProductInfoActivityBuilderProvider))
				.put(SwitchAddressMapActivity.class, ((Provider) switchAddressMapActivityBuilderProvider))
				.put(SettlementActivity.class, ((Provider) settlementActivityBuilderProvider))
				.put(MyOrderActivity.class, ((Provider) myOrderActivityBuilderProvider))
				.put(ProductDetailsActivity.class, ((Provider) productDetailsActivityBuilderProvider))
				.put(MallPushProductActivity.class, ((Provider) mallPushProductActivityBuilderProvider))
				.put(MyCollectionActivity.class, ((Provider) myCollectionActivityBuilderProvider))
				.put(MyCouponActivity.class, ((Provider) myCouponActivityBuilderProvider))
				.put(RedeemCouponActivity.class, ((Provider) redeemCouponActivityBuilderProvider))
				.put(OrderDetailsActivity.class, ((Provider) orderDetailsActivityBuilderProvider))
				.put(MallSearchProductActivity.class, ((Provider) mallSearchProductActivityBuilderProvider))
				.put(RequestRefundActivity.class, ((Provider) requestRefundActivityBuilderProvider))
				.put(RefundDetailsActivity.class, ((Provider) refundDetailsActivityBuilderProvider))
				.put(MallMerchantOrderActivity.class, ((Provider) mallMerchantOrderActivityBuilderProvider))
				.put(InviteOtherActivity.class, ((Provider) inviteOtherActivityInjector))
				.put(ChooseLoginActivity.class, ((Provider) chooseLoginActivityInjector))
				.put(DirectLoginActivity.class, ((Provider) directLoginActivityBuilderProvider))
				.put(PersonalInfoActivity.class, ((Provider) personalInfoActivityBuilderProvider))
				.put(BindMobileActivity.class, ((Provider) bindMobileBuilderProvider))
				.put(AccountAndSecurityActivity.class, ((Provider) accountAndSecurityActivityInjector))
				.put(RenameNicknameActivity.class, ((Provider) renameNicknameActivityBuilderProvider))
				.put(ChangePwdActivity.class, ((Provider) changePwdActivityInjector))
				.put(WebActivity.class, ((Provider) webActivityBuilderProvider))
				.put(BindPwdActivity.class, ((Provider) bindPwdActivityInjector))
				.put(AboutUsActivity.class, ((Provider) aboutUsActivityInjector))
				.put(BindInvitationCodeActivity.class, ((Provider) bindInvitationCodeActivityInjector))
				.put(SwitchUrlActivity.class, ((Provider) switchUrlActivityBuilderProvider))
				.build();
	}

	/**
	 * Every call builds a new map and a new dispatching injector, and nothing is cached here.
	 * Lookup is by the exact runtime class, so an activity class that is not a key cannot be
	 * injected through the returned injector. A subclass does not inherit its parent's entry.
	 */
	public DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
		return DispatchingAndroidInjector_Factory
				.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
	}

	/**
	 * This has the same shape as the activity map, but for services. The capacity 3 matches the
	 * three puts. RemoteControlService sits in the same map as the two icebox services, so each
	 * service class can be bound only once across both groups.
	 */
	private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
		return MapBuilder
				.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(
						3)
				.put(ExpirationRemindService.class, ((Provider) expirationRemindServiceBuilderProvider))
				.put(RefreshDataService.class, ((Provider) refreshDataServiceBuilderProvider))
				.put(RemoteControlService.class, ((Provider) remoteControlServiceBuilderProvider)).build();
	}

	/**
	 * Like the activity injector, this rebuilds the service map on every call.
	 */
	public DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
		return DispatchingAndroidInjector_Factory
				.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
	}

	/**
	 * The provider is read on every call. Whether callers share one NotificationHandler depends on
	 * how coreDataProvider was bound.
	 */
	@Override
	public NotificationHandler dataService() {
		return coreDataProvider.get();
	}

	/**
	 * Injecting the application object is delegated to injectApp.
	 */
	@Override
	public void inject(App app) {
		injectApp(app);
	}

	/**
	 * This subcomponent injects AuthCodeLoginFragment. The builder argument is ignored, so the
	 * fragment seeded into it is not kept. Injection works on whatever instance inject is handed.
	 */
	private final class AuthCodeLoginFragmentSubcomponentImpl
			implements AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent {
		private AuthCodeLoginFragmentSubcomponentImpl(AuthCodeLoginFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Each call creates a new ReportPresenter, so every injected fragment gets its own
		 * presenter. checkNotNull turns a null from getCommonService into a NullPointerException
		 * with the given message. The failure surfaces during fragment injection, not when the
		 * component is created.
		 */
		private ReportPresenter getReportPresenter() {
			return new ReportPresenter(checkNotNull(
					mallComponent.getCommonService(),
					"Cannot return null from a non-@Nullable component method"));
		}

		/**
		 * The presenter is set before the data manager. getCommonService is called separately for
		 * each, so each receives whatever that method returns at that call. If the second check
		 * throws, the fragment keeps its presenter but has no data manager.
		 */
		private AuthCodeLoginFragment injectAuthCodeLoginFragment(AuthCodeLoginFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getReportPresenter());
			AuthCodeLoginFragmentMembersInjector.injectDataManager(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		/**
		 * The instance returned by injectAuthCodeLoginFragment is dropped, so callers depend only
		 * on the side effects.
		 */
		public void injectFragment(AuthCodeLoginFragment fragment) {
			injectAuthCodeLoginFragment(fragment);
		}

		/**
		 * This is the entry point from AndroidInjector. The cast throws a ClassCastException for
		 * anything other than an AuthCodeLoginFragment, so this subcomponent must be reached only
		 * through that class's entry.
		 */
		@Override
		public void inject(AuthCodeLoginFragment fragment) {
			injectFragment((AuthCodeLoginFragment) fragment);
		}
	}

	/**
	 * This subcomponent injects ChangePwdFragment. Like the others, it ignores its builder and
	 * works on the instance passed to inject.
	 */
	private final class ChangePwdFragmentSubcomponentImpl
			implements ChangePwdFragmentModule.ChangePwdFragmentSubcomponent {
		private ChangePwdFragmentSubcomponentImpl(ChangePwdFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Each call creates a new AccountBindPresenter from the mall component's common service. A
		 * null from getCommonService aborts the injection with a NullPointerException.
		 */
		private AccountBindPresenter getAccountBindPresenter() {
			return new AccountBindPresenter(checkNotNull(
					mallComponent.getCommonService(),
					"Cannot return null from a non-@Nullable component method"));
		}

		/**
		 * Only the presenter is injected here. Unlike the login, register and retrieve-password
		 * fragments, no second field is set.
		 */
		private ChangePwdFragment injectChangePwdFragment(ChangePwdFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getAccountBindPresenter());
			return instance;
		}

		public void injectFragment(ChangePwdFragment fragment) {
			injectChangePwdFragment(fragment);
		}

		@Override
		public void inject(ChangePwdFragment fragment) {
			injectFragment((ChangePwdFragment) fragment);
		}
	}

	/**
	 * This builder follows the same seeding contract as the auth code builder. seedInstance needs
	 * a non-null ChangePwdFragment before build is called.
	 */
	private final class ChangePwdFragmentSubcomponentBuilder
			extends ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder {
		private ChangePwdFragment fragment;

		public ChangePwdFragmentModule.ChangePwdFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						ChangePwdFragment.class.getCanonicalName() + " must be set");
			}
			return new ChangePwdFragmentSubcomponentImpl(this);
		}

		public void seedFragment(ChangePwdFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		/**
		 * The cast to ChangePwdFragment throws a ClassCastException for other fragment types
		 * before anything is stored.
		 */
		@Override
		public void seedInstance(ChangePwdFragment module) {
			seedFragment((ChangePwdFragment) module);
		}
	}

	/**
	 * seedInstance needs a non-null RetrievePasswordFragment before build is called. Otherwise
	 * buildSubcomponent throws an IllegalStateException naming that class.
	 */
	private final class RetrievePasswordFragmentSubcomponentBuilder2
			extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
		private RetrievePasswordFragment fragment;

		public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						RetrievePasswordFragment.class.getCanonicalName() + " must be set");
			}
			return new RetrievePasswordFragmentSubcomponentImpl2(this);
		}

		public void seedFragment(RetrievePasswordFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(RetrievePasswordFragment module) {
			seedFragment((RetrievePasswordFragment) module);
		}
	}

	private final class RegisterFragmentSubcomponentImpl
			implements RegisterFragmentModule.RegisterFragmentSubcomponent {
		private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Each call creates a new ReminderPresenter, so each injection gets a separate presenter.
		 */
		private ReminderPresenter getReminderPresenter() {
			return new ReminderPresenter(checkNotNull(
					mallComponent.getCommonService(),
					"Cannot return null from a non-@Nullable component method"));
		}

		private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getReminderPresenter());
			// The app session is set after the presenter. If this check throws, the fragment is
			// left half injected.
			RegisterFragmentMembersInjector.injectDataManager(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		public void injectFragment(RegisterFragment fragment) {
			injectRegisterFragment(fragment);
		}

		@Override
		public void inject(RegisterFragment fragment) {
			injectFragment((RegisterFragment) fragment);
		}
	}

	/**
	 * seedInstance needs a non-null RegisterFragment before build is called. A missing seed is
	 * reported by class name.
	 */
	private final class RegisterFragmentSubcomponentBuilder
			extends RegisterFragmentModule.RegisterFragmentSubcomponent.Builder {
		private RegisterFragment fragment;

		public RegisterFragmentModule.RegisterFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						RegisterFragment.class.getCanonicalName() + " must be set");
			}
			return new RegisterFragmentSubcomponentImpl(this);
		}

		public void seedFragment(RegisterFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(RegisterFragment module) {
			seedFragment((RegisterFragment) module);
		}
	}

	private final class DirectUserLoginFragmentSubcomponentImpl
			implements DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent {
		private DirectUserLoginFragmentSubcomponentImpl(DirectUserLoginFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Each call creates a new AuthPresenter. Its single dependency is checked for null before
		 * construction.
		 */
		private AuthPresenter getAuthPresenter() {
			return new AuthPresenter(checkNotNull(
					mallComponent.getCommonService(),
					"Cannot return null from a non-@Nullable component method"));
		}

		private DirectUserLoginFragment injectDirectUserLoginFragment(DirectUserLoginFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getAuthPresenter());
			// The order and the partial-failure case match the register fragment: the presenter is
			// set first, and a null from the second call leaves the session unset.
			DirectUserLoginFragmentMembersInjector.injectDataManager(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		public void injectFragment(DirectUserLoginFragment fragment) {
			injectDirectUserLoginFragment(fragment);
		}

		@Override
		public void inject(DirectUserLoginFragment fragment) {
			injectFragment((DirectUserLoginFragment) fragment);
		}
	}

	/**
	 * seedInstance needs a non-null DirectUserLoginFragment before build is called.
	 */
	private final class DirectUserLoginFragmentSubcomponentBuilder
			extends DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.Builder {
		private DirectUserLoginFragment fragment;

		public DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						DirectUserLoginFragment.class.getCanonicalName() + " must be set");
			}
			return new DirectUserLoginFragmentSubcomponentImpl(this);
		}

		public void seedFragment(DirectUserLoginFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(DirectUserLoginFragment module) {
			seedFragment((DirectUserLoginFragment) module);
		}
	}

	private final class PhoneShoppingCartFragmentSubcomponentImpl
			implements PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent {
		private PhoneShoppingCartFragmentSubcomponentImpl(PhoneShoppingCartFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Arguments are evaluated left to right. A null common service throws before getCore or
		 * getNettyClient is called, and a null from any of the three stops the presenter from
		 * being created.
		 */
		private ShoppingCartPresenter getShoppingCartPresenter() {
			return new ShoppingCartPresenter(
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"),
					checkNotNull(
							mallComponent.getCore(),
							"Cannot return null from a non-@Nullable component method"),
					checkNotNull(
							mallComponent.getNettyClient(),
							"Cannot return null from a non-@Nullable component method"));
		}

		/**
		 * Only the presenter is set. The three mall dependencies reach the fragment through that
		 * presenter, not as fields.
		 */
		private PhoneShoppingCartFragment injectPhoneShoppingCartFragment(PhoneShoppingCartFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getShoppingCartPresenter());
			return instance;
		}

		public void injectFragment(PhoneShoppingCartFragment fragment) {
			injectPhoneShoppingCartFragment(fragment);
		}

		/**
		 * Anything other than a PhoneShoppingCartFragment fails at this cast, before any mall
		 * getter is called.
		 */
		@Override
		public void inject(PhoneShoppingCartFragment fragment) {
			injectFragment((PhoneShoppingCartFragment) fragment);
		}
	}

	/**
	 * seedInstance needs a non-null PhoneShoppingCartFragment before build is called.
	 */
	private final class PhoneShoppingCartFragmentSubcomponentBuilder
			extends PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.Builder {
		private PhoneShoppingCartFragment fragment;

		public PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						PhoneShoppingCartFragment.class.getCanonicalName() + " must be set");
			}
			return new PhoneShoppingCartFragmentSubcomponentImpl(this);
		}

		public void seedFragment(PhoneShoppingCartFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(PhoneShoppingCartFragment module) {
			seedFragment((PhoneShoppingCartFragment) module);
		}
	}

	private final class RefundReasonFragmentSubcomponentImpl
			implements RefundReasonFragmentModule.RefundReasonFragmentSubcomponent {
		private RefundReasonFragmentSubcomponentImpl(RefundReasonFragmentSubcomponentBuilder builder) {
		}

		/**
		 * This follows the same rule as the shopping cart presenter. The three mall component
		 * getters are checked in order, and the first null aborts the injection.
		 */
		private ReturnPresenter getReturnPresenter() {
			return new ReturnPresenter(
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"),
					checkNotNull(
							mallComponent.getCore(),
							"Cannot return null from a non-@Nullable component method"),
					checkNotNull(
							mallComponent.getNettyClient(),
							"Cannot return null from a non-@Nullable component method"));
		}

		/**
		 * Only the presenter is set, as with the shopping cart fragment.
		 */
		private RefundReasonFragment injectRefundReasonFragment(RefundReasonFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getReturnPresenter());
			return instance;
		}

		public void injectFragment(RefundReasonFragment fragment) {
			injectRefundReasonFragment(fragment);
		}

		/**
		 * Anything other than a RefundReasonFragment fails at this cast, before any mall getter is
		 * called.
		 */
		@Override
		public void inject(RefundReasonFragment fragment) {
			injectFragment((RefundReasonFragment) fragment);
		}
	}

	/**
	 * seedInstance needs a non-null RefundReasonFragment before build is called.
	 */
	private final class RefundReasonFragmentSubcomponentBuilder
			extends RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.Builder {
		private RefundReasonFragment fragment;

		public RefundReasonFragmentModule.RefundReasonFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						RefundReasonFragment.class.getCanonicalName() + " must be set");
			}
			return new RefundReasonFragmentSubcomponentImpl(this);
		}

		public void seedFragment(RefundReasonFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(RefundReasonFragment module) {
			seedFragment((RefundReasonFragment) module);
		}
	}

  /**
   * Same seeding rule as the auth-code builder: seed a non-null fragment, then build, or get an
   * IllegalStateException.
   */
  private final class PhoneInventoryMainSubcomponentBuilder
      extends PhoneInventoryMainFragmentSubcomponent.Builder {
    private PhoneInventoryMainFragment fragment;

    @Override
    public PhoneInventoryMainFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PhoneInventoryMainFragment.class.getCanonicalName() + " must be set");
      }
      // The seeded fragment is not handed on; the subcomponent ignores the builder it receives.
      return new PhoneInventoryMainSubcomponent(this);
    }

    @Override
    public void seedInstance(PhoneInventoryMainFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PhoneInventoryMainFragment with a new presenter on each inject call.
   */
  private final class PhoneInventoryMainSubcomponent
      implements PhoneInventoryMainFragmentSubcomponent {
    private PhoneInventoryMainSubcomponent(PhoneInventoryMainSubcomponentBuilder builder) {}

    /**
     * Same argument order and repository source as the user-login presenter: common service,
     * coreProvider's value cast to IceboxRepository, Netty client.
     */
    private JoinGroupPresenter createPresenter() {
      return new JoinGroupPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          (IceboxRepository) coreProvider.get(),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneInventoryMainFragment injectPhoneInventoryMainFragment(
        PhoneInventoryMainFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PhoneInventoryMainFragment fragment) {
      injectPhoneInventoryMainFragment(fragment);
    }
  }

  /**
   * Builder for the personal-center subcomponent. build throws IllegalStateException if no
   * fragment was seeded.
   */
  private final class PersonalCenterSubcomponentBuilder
      extends PersonalCenterFragmentSubcomponent.Builder {
    private PersonalCenterFragment fragment;

    @Override
    public PersonalCenterFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PersonalCenterFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalCenterSubcomponent(this);
    }

    @Override
    public void seedInstance(PersonalCenterFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PersonalCenterFragment. All three presenter arguments come from mallComponent.
   */
  private final class PersonalCenterSubcomponent implements PersonalCenterFragmentSubcomponent {
    private PersonalCenterSubcomponent(PersonalCenterSubcomponentBuilder builder) {}

    /**
     * Order is common service, core, Netty client. Each null getter result throws
     * NullPointerException at injection time, before the presenter exists.
     */
    private InvitePresenter createPresenter() {
      return new InvitePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private PersonalCenterFragment injectPersonalCenterFragment(
        PersonalCenterFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PersonalCenterFragment fragment) {
      injectPersonalCenterFragment(fragment);
    }
  }

  /**
   * Builder for the phone user-profile subcomponent, with the same seed-then-build rule.
   */
  private final class PhoneUserProfileSubcomponentBuilder
      extends PhoneUserProfileFragmentSubcomponent.Builder {
    private PhoneUserProfileFragment fragment;

    @Override
    public PhoneUserProfileFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            PhoneUserProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneUserProfileSubcomponent(this);
    }

    @Override
    public void seedInstance(PhoneUserProfileFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PhoneUserProfileFragment with a new presenter per call.
   */
  private final class PhoneUserProfileSubcomponent implements PhoneUserProfileFragmentSubcomponent {
    private PhoneUserProfileSubcomponent(PhoneUserProfileSubcomponentBuilder builder) {}

    /**
     * Same three mallComponent getters in the same order as the personal-center presenter.
     */
    private CommentPresenter createPresenter() {
      return new CommentPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneUserProfileFragment injectPhoneUserProfileFragment(
        PhoneUserProfileFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(PhoneUserProfileFragment fragment) {
      injectPhoneUserProfileFragment(fragment);
    }
  }

  /**
   * Builder for the mall main subcomponent. build fails with IllegalStateException if seedInstance
   * was skipped.
   */
  private final class MallMainSubcomponentBuilder extends MallMainFragmentSubcomponent.Builder {
    private MallMainFragment fragment;

    @Override
    public MallMainFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MallMainFragment.class.getCanonicalName() + " must be set");
      }
      return new MallMainSubcomponent(this);
    }

    @Override
    public void seedInstance(MallMainFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallMainFragment. Each inject call builds its own presenter.
   */
  private final class MallMainSubcomponent implements MallMainFragmentSubcomponent {
    private MallMainSubcomponent(MallMainSubcomponentBuilder builder) {}

    /**
     * Arguments in constructor order: common service, core, Netty client, each checked non-null.
     */
    private CouponPresenter2 createPresenter() {
      return new CouponPresenter2(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallMainFragment injectMallMainFragment(MallMainFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallMainFragment fragment) {
      injectMallMainFragment(fragment);
    }
  }

  /**
   * Builder for the common-product subcomponent, with the same seed-then-build rule.
   */
  private final class MallCommonProductSubcomponentBuilder
      extends MallCommonProductFragmentSubcomponent.Builder {
    private MallCommonProductFragment fragment;

    @Override
    public MallCommonProductFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallCommonProductFragment.class.getCanonicalName() + " must be set");
      }
      return new MallCommonProductSubcomponent(this);
    }

    @Override
    public void seedInstance(MallCommonProductFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallCommonProductFragment with a new presenter per call.
   */
  private final class MallCommonProductSubcomponent
      implements MallCommonProductFragmentSubcomponent {
    private MallCommonProductSubcomponent(MallCommonProductSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the mall main presenter.
     */
    private ProductListPresenter createPresenter() {
      return new ProductListPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallCommonProductFragment injectMallCommonProductFragment(
        MallCommonProductFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallCommonProductFragment fragment) {
      injectMallCommonProductFragment(fragment);
    }
  }

  /**
   * Builder for the type-container subcomponent. An unseeded build throws IllegalStateException.
   */
  private final class MallTypeContainerSubcomponentBuilder
      extends MallTypeContainerFragmentSubcomponent.Builder {
    private MallTypeContainerFragment fragment;

    @Override
    public MallTypeContainerFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallTypeContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new MallTypeContainerSubcomponent(this);
    }

    @Override
    public void seedInstance(MallTypeContainerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallTypeContainerFragment with a new presenter per call.
   */
  private final class MallTypeContainerSubcomponent
      implements MallTypeContainerFragmentSubcomponent {
    private MallTypeContainerSubcomponent(MallTypeContainerSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private CategoryPresenter createPresenter() {
      return new CategoryPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallTypeContainerFragment injectMallTypeContainerFragment(
        MallTypeContainerFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallTypeContainerFragment fragment) {
      injectMallTypeContainerFragment(fragment);
    }
  }

  /**
   * Builder for the deliver-time subcomponent, with the same seed-then-build rule.
   */
  private final class ChooseDeliverTimeSubcomponentBuilder
      extends ChooseDeliverTimeFragmentSubcomponent.Builder {
    private ChooseDeliverTimeFragment fragment;

    @Override
    public ChooseDeliverTimeFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ChooseDeliverTimeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseDeliverTimeSubcomponent(this);
    }

    @Override
    public void seedInstance(ChooseDeliverTimeFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChooseDeliverTimeFragment with a new presenter per call.
   */
  private final class ChooseDeliverTimeSubcomponent
      implements ChooseDeliverTimeFragmentSubcomponent {
    private ChooseDeliverTimeSubcomponent(ChooseDeliverTimeSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private DeliveryTimePresenter createPresenter() {
      return new DeliveryTimePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private ChooseDeliverTimeFragment injectChooseDeliverTimeFragment(
        ChooseDeliverTimeFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseDeliverTimeFragment fragment) {
      injectChooseDeliverTimeFragment(fragment);
    }
  }

  /**
   * Builder for the choose-coupons subcomponent. build throws IllegalStateException if no fragment
   * was seeded.
   */
  private final class ChooseCouponsSubcomponentBuilder extends ChooseCouponsFragmentSubcomponent.Builder {
    private ChooseCouponsFragment fragment;

    @Override
    public ChooseCouponsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ChooseCouponsFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseCouponsSubcomponent(this);
    }

    @Override
    public void seedInstance(ChooseCouponsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ChooseCouponsFragment with a new presenter per call.
   */
  private final class ChooseCouponsSubcomponent implements ChooseCouponsFragmentSubcomponent {
    private ChooseCouponsSubcomponent(ChooseCouponsSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private CartPresenter createPresenter() {
      return new CartPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private ChooseCouponsFragment injectChooseCouponsFragment(
        ChooseCouponsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseCouponsFragment fragment) {
      injectChooseCouponsFragment(fragment);
    }
  }

  /**
   * Builder for the delivery-notes subcomponent, with the same seed-then-build rule.
   */
  private final class DeliveryNotesSubcomponentBuilder
      extends DeliveryNotesFragmentSubcomponent.Builder {
    private DeliveryNotesFragment fragment;

    @Override
    public DeliveryNotesFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            DeliveryNotesFragment.class.getCanonicalName() + " must be set");
      }
      return new DeliveryNotesSubcomponent(this);
    }

    @Override
    public void seedInstance(DeliveryNotesFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects DeliveryNotesFragment with a new presenter per call.
   */
  private final class DeliveryNotesSubcomponent implements DeliveryNotesFragmentSubcomponent {
    private DeliveryNotesSubcomponent(DeliveryNotesSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private com.sysato.mall.presenter.SettingsPresenter createPresenter() {
      return new com.sysato.mall.presenter.SettingsPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private DeliveryNotesFragment injectDeliveryNotesFragment(DeliveryNotesFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(DeliveryNotesFragment fragment) {
      injectDeliveryNotesFragment(fragment);
    }
  }

  /**
   * Builder for the order-list subcomponent. An unseeded build throws IllegalStateException.
   */
  private final class MyOrderListSubcomponentBuilder extends MyOrderListFragmentSubcomponent.Builder {
    private MyOrderListFragment fragment;

    @Override
    public MyOrderListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MyOrderListFragment.class.getCanonicalName() + " must be set");
      }
      return new MyOrderListSubcomponent(this);
    }

    @Override
    public void seedInstance(MyOrderListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MyOrderListFragment with a new presenter per call.
   */
  private final class MyOrderListSubcomponent implements MyOrderListFragmentSubcomponent {
    private MyOrderListSubcomponent(MyOrderListSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private OrderPresenter createPresenter() {
      return new OrderPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MyOrderListFragment injectMyOrderListFragment(MyOrderListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MyOrderListFragment fragment) {
      injectMyOrderListFragment(fragment);
    }
  }

  /**
   * Builder for the coupons-details subcomponent. build returns a CouponsDetailsFragmentInjector.
   */
  private final class CouponsDetailsSubcomponentBuilder
      extends CouponsDetailsFragmentSubcomponent.Builder {
    private CouponsDetailsFragment fragment;

    @Override
    public CouponsDetailsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CouponsDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new CouponsDetailsFragmentInjector(this);
    }

    @Override
    public void seedInstance(CouponsDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements CouponsDetailsFragmentSubcomponent and injects CouponsDetailsFragment with a new
   * presenter per call.
   */
  private final class CouponsDetailsFragmentInjector
      implements CouponsDetailsFragmentSubcomponent {
    private CouponsDetailsFragmentInjector(CouponsDetailsSubcomponentBuilder builder) {}

    /**
     * Same argument order and null checks as the other mall presenters.
     */
    private CouponPresenter createPresenter() {
      return new CouponPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private CouponsDetailsFragment injectCouponsDetailsFragment(CouponsDetailsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(CouponsDetailsFragment fragment) {
      injectCouponsDetailsFragment(fragment);
    }
  }

  /**
   * Builder for the push-product subcomponent, with the same seed-then-build rule.
   */
  private final class MallPushProductSubcomponentBuilder
      extends MallPushProductFragmentSubcomponent.Builder {
    private MallPushProductFragment fragment;

    @Override
    public MallPushProductFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            MallPushProductFragment.class.getCanonicalName() + " must be set");
      }
      return new MallPushProductSubcomponent(this);
    }

    @Override
    public void seedInstance(MallPushProductFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallPushProductFragment with a new presenter per call.
   */
  private final class MallPushProductSubcomponent implements MallPushProductFragmentSubcomponent {
    private MallPushProductSubcomponent(MallPushProductSubcomponentBuilder builder) {}

    /**
     * Common service, core and Netty client, in that order, each rejected if null.
     */
    private HomePresenter createPresenter() {
      return new HomePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    private MallPushProductFragment injectMallPushProductFragment(
        MallPushProductFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(MallPushProductFragment fragment) {
      injectMallPushProductFragment(fragment);
    }
  }

  private final class RemoteControlServiceSubcomponentBuilder extends RemoteControlServiceSubcomponent.Builder {
    private RemoteControlService service;

    @Override
    public RemoteControlServiceSubcomponent build() {
      // Fails fast when seedInstance was never called. seedInstance already rejects null, so this
      // check only trips on a missing call, never on a null argument.
      if (service == null) {
        throw new IllegalStateException(RemoteControlService.class.getCanonicalName() + " must be set");
      }
      // The builder is passed in, but nothing is read from it. The seeded instance only serves the
      // presence check above, and inject receives its target as an argument.
      return new RemoteControlServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemoteControlService service) {
      // A null service is rejected here at seed time, so no builder ever holds an explicitly
      // seeded null.
      this.service = Preconditions.checkNotNull(service);
    }
  }

  private final class RemoteControlServiceSubcomponentImpl implements RemoteControlServiceSubcomponent {
    private RemoteControlServiceSubcomponentImpl(RemoteControlServiceSubcomponentBuilder builder) {}

    /**
     * Injection mutates the argument in place, so the instance returned by the helper is
     * discarded.
     */
    @Override
    public void inject(RemoteControlService arg0) {
      injectRemoteControlService(arg0);
    }

    /**
     * Sets both base-service fields on the instance it was given and returns that same object.
     * Nothing is wrapped or copied.
     */
    private RemoteControlService injectRemoteControlService(RemoteControlService instance) {
      // If mallComponent returns null, a NullPointerException with this message is thrown at
      // injection time. That is earlier than the service's first use of the field.
      BaseServiceInjector.setCoreManager(instance, Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      BaseServiceInjector.setNettyClient(instance, Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class MainSettingsFragmentSubcomponentBuilder extends MainSettingsFragmentSubcomponent.Builder {
    private MainSettingsFragment fragment;

    @Override
    public MainSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MainSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new MainSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MainSettingsFragmentSubcomponentImpl implements MainSettingsFragmentSubcomponent {
    private MainSettingsFragmentSubcomponentImpl(MainSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MainSettingsFragment arg0) {
      injectMainSettingsFragment(arg0);
    }

    /**
     * A new SettingsPresenter is built on every call, so each injected fragment gets its own
     * presenter. The arguments are always in the order: common service, repository, netty client.
     */
    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter goes onto the base-fragment field through BaseFragment_MembersInjector. It is
     * the only member this fragment gets here.
     */
    private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  private final class RegistFragmentSubcomponentBuilder extends RegistFragmentSubcomponent.Builder {
    private RegistFragment fragment;

    @Override
    public RegistFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(RegistFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class RegistFragmentSubcomponentImpl implements RegistFragmentSubcomponent {
    private RegistFragmentSubcomponentImpl(RegistFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(RegistFragment arg0) {
      injectRegistFragment(arg0);
    }

    /**
     * A fresh RegisterPresenter is built per call, with the same three dependencies in the same
     * order as the other presenters.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private RegistFragment injectRegistFragment(RegistFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  private final class UserLoginFragmentSubcomponentBuilder extends UserLoginFragmentSubcomponent.Builder {
    private UserLoginFragment fragment;

    @Override
    public UserLoginFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(UserLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new UserLoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserLoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class UserLoginFragmentSubcomponentImpl implements UserLoginFragmentSubcomponent {
    private UserLoginFragmentSubcomponentImpl(UserLoginFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(UserLoginFragment arg0) {
      injectUserLoginFragment(arg0);
    }

    /**
     * UserLoginFragment is wired to an ItemPresenter, not to a login-named presenter. Keep that in
     * mind when changing either class.
     */
    private ItemPresenter getItemPresenter() {
      return new ItemPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private UserLoginFragment injectUserLoginFragment(UserLoginFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getItemPresenter());
      return instance;
    }
  }

  private final class InitialTimeSettingsFragmentSubcomponentBuilder extends InitialTimeSettingsFragmentSubcomponent.Builder {
    private InitialTimeSettingsFragment fragment;

    @Override
    public InitialTimeSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(InitialTimeSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new InitialTimeSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialTimeSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class InitialTimeSettingsFragmentSubcomponentImpl implements InitialTimeSettingsFragmentSubcomponent {
    private InitialTimeSettingsFragmentSubcomponentImpl(InitialTimeSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(InitialTimeSettingsFragment arg0) {
      injectInitialTimeSettingsFragment(arg0);
    }

    /**
     * A fresh InitialTimeSettingsPresenter is built for each injection and is never cached.
     */
    private FoodClassifyPagePresenter getInitialTimeSettingsPresenter() {
      return new FoodClassifyPagePresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private InitialTimeSettingsFragment injectInitialTimeSettingsFragment(InitialTimeSettingsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getInitialTimeSettingsPresenter());
      return instance;
    }
  }

  private final class TimeSettingsFragmentSubcomponentBuilder extends TimeSettingsFragmentSubcomponent.Builder {
    private TimeSettingsFragment fragment;

    @Override
    public TimeSettingsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(TimeSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new TimeSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TimeSettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class TimeSettingsFragmentSubcomponentImpl implements TimeSettingsFragmentSubcomponent {
    private TimeSettingsFragmentSubcomponentImpl(TimeSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(TimeSettingsFragment arg0) {
      injectTimeSettingsFragment(arg0);
    }

    /**
     * TimeSettingsFragment receives an ExpirationReminderPresenter. This is separate from
     * InitialTimeSettingsFragment, which has its own presenter type.
     */
    private ExpirationReminderPresenter getExpirationReminderPresenter() {
      return new ExpirationReminderPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private TimeSettingsFragment injectTimeSettingsFragment(TimeSettingsFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getExpirationReminderPresenter());
      return instance;
    }
  }

  private final class FoodSpecificFragmentSubcomponentBuilder extends FoodSpecificFragmentSubcomponent.Builder {
    private FoodSpecificFragment fragment;

    @Override
    public FoodSpecificFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(FoodSpecificFragment.class.getCanonicalName() + " must be set");
      }
      return new FoodSpecificFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FoodSpecificFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class FoodSpecificFragmentSubcomponentImpl implements FoodSpecificFragmentSubcomponent {
    private FoodSpecificFragmentSubcomponentImpl(FoodSpecificFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FoodSpecificFragment arg0) {
      injectFoodSpecificFragment(arg0);
    }

    /**
     * A fresh FoodSpecificPresenter is built per injection from the common service, repository and
     * netty client.
     */
    private ClassifySyncPresenter getFoodSpecificPresenter() {
      return new ClassifySyncPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private FoodSpecificFragment injectFoodSpecificFragment(FoodSpecificFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getFoodSpecificPresenter());
      return instance;
    }
  }

  private final class PhoneMessageManagementFragmentSubcomponentBuilder extends PhoneMessageManagementFragmentSubcomponent.Builder {
    private PhoneMessageManagementFragment fragment;

    @Override
    public PhoneMessageManagementFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneMessageManagementFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneMessageManagementFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneMessageManagementFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneMessageManagementFragmentSubcomponentImpl implements PhoneMessageManagementFragmentSubcomponent {
    private PhoneMessageManagementFragmentSubcomponentImpl(PhoneMessageManagementFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneMessageManagementFragment arg0) {
      injectPhoneMessageManagementFragment(arg0);
    }

    /**
     * PhoneMessageManagementFragment is wired to a GroupPresenter.
     */
    private GroupPresenter getGroupPresenter() {
      return new GroupPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneMessageManagementFragment injectPhoneMessageManagementFragment(PhoneMessageManagementFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getGroupPresenter());
      return instance;
    }
  }

  private final class PhoneShoppingListFragmentSubcomponentBuilder extends PhoneShoppingListFragmentSubcomponent.Builder {
    private PhoneShoppingListFragment fragment;

    @Override
    public PhoneShoppingListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneShoppingListFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneShoppingListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneShoppingListFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneShoppingListFragmentSubcomponentImpl implements PhoneShoppingListFragmentSubcomponent {
    private PhoneShoppingListFragmentSubcomponentImpl(PhoneShoppingListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneShoppingListFragment arg0) {
      injectPhoneShoppingListFragment(arg0);
    }

    /**
     * A fresh ShoppingListPresenter is built for each PhoneShoppingListFragment injection.
     */
    private ShoppingListPresenter getShoppingListPresenter() {
      return new ShoppingListPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneShoppingListFragment injectPhoneShoppingListFragment(PhoneShoppingListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getShoppingListPresenter());
      return instance;
    }
  }

  private final class PhoneInventoryManagementFragmentSubcomponentBuilder extends PhoneInventoryManagementFragmentSubcomponent.Builder {
    private PhoneInventoryManagementFragment fragment;

    @Override
    public PhoneInventoryManagementFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneInventoryManagementFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneInventoryManagementFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneInventoryManagementFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneInventoryManagementFragmentSubcomponentImpl implements PhoneInventoryManagementFragmentSubcomponent {
    private PhoneInventoryManagementFragmentSubcomponentImpl(PhoneInventoryManagementFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneInventoryManagementFragment arg0) {
      injectPhoneInventoryManagementFragment(arg0);
    }

    /**
     * PhoneInventoryManagementFragment is wired to a FoodInventoryPresenter, built fresh per
     * injection.
     */
    private FoodInventoryPresenter getFoodInventoryPresenter() {
      return new FoodInventoryPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneInventoryManagementFragment injectPhoneInventoryManagementFragment(PhoneInventoryManagementFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getFoodInventoryPresenter());
      return instance;
    }
  }

  private final class PhoneFoodTypeOptionFragmentSubcomponentBuilder extends PhoneFoodTypeOptionFragmentSubcomponent.Builder {
    private PhoneFoodTypeOptionFragment fragment;

    @Override
    public PhoneFoodTypeOptionFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PhoneFoodTypeOptionFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneFoodTypeOptionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneFoodTypeOptionFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PhoneFoodTypeOptionFragmentSubcomponentImpl implements PhoneFoodTypeOptionFragmentSubcomponent {
    private PhoneFoodTypeOptionFragmentSubcomponentImpl(PhoneFoodTypeOptionFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PhoneFoodTypeOptionFragment arg0) {
      injectPhoneFoodTypeOptionFragment(arg0);
    }

    /**
     * PhoneFoodTypeOptionFragment is wired to a PlaceholderPresenter. It still receives all three
     * dependencies.
     */
    private PlaceholderPresenter getPlaceholderPresenter() {
      return new PlaceholderPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private PhoneFoodTypeOptionFragment injectPhoneFoodTypeOptionFragment(PhoneFoodTypeOptionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getPlaceholderPresenter());
      return instance;
    }
  }

  /**
   * Paired with the builder above. Do not confuse it with
   * RetrievePasswordFragmentSubcomponentImpl2, which injects the common-package fragment with a
   * different presenter.
   */
  private final class RetrievePasswordFragmentSubcomponentImpl implements com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
    private RetrievePasswordFragmentSubcomponentImpl(RetrievePasswordFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(com.sysato.icebox.ui.fragment.RetrievePasswordFragment arg0) {
      injectRetrievePasswordFragment(arg0);
    }

    /**
     * ResetPasswordPresenter backs the icebox RetrievePasswordFragment. The common-package
     * fragment gets a BlacklistPresenter instead.
     */
    private ResetPasswordPresenter getResetPasswordPresenter() {
      return new ResetPasswordPresenter(Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private com.sysato.icebox.ui.fragment.RetrievePasswordFragment injectRetrievePasswordFragment(
        com.sysato.icebox.ui.fragment.RetrievePasswordFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getResetPasswordPresenter());
      return instance;
    }
  }

  /**
   * Follows the same pattern as the other subcomponents, but it is named as an injector and is
   * constructed from RefreshDataServiceBuilder.
   */
  private final class RefreshDataServiceInjector implements RefreshDataServiceSubcomponent {
    private RefreshDataServiceInjector(RefreshDataServiceBuilder builder) {}

    @Override
    public void inject(RefreshDataService arg0) {
      injectRefreshDataService(arg0);
    }

    private RefreshDataService injectRefreshDataService(RefreshDataService instance) {
      BaseServiceInjector.setCoreManager(instance, Preconditions.checkNotNull(
          mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
      BaseServiceInjector.setNettyClient(instance, Preconditions.checkNotNull(
          mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
      // RefreshDataService receives a third dependency, the repository from coreProvider, on top
      // of the two base-service fields that RemoteControlService also gets. The two base-service
      // setters run before this one.
      PhoneBaseServiceMembersInjector.setCore(instance, coreProvider.get());
      return instance;
    }
  }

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
        public void seedInstance(RefreshDataService instance) {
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
        public void seedInstance(ExpirationRemindService instance) {
            // A wrong instance type throws ClassCastException here.
            setService((ExpirationRemindService) instance);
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
        public void inject(ExpirationRemindService instance) {
            // Any other type throws ClassCastException.
            injectExpirationService((ExpirationRemindService) instance);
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
        public void seedInstance(com.sysato.icebox.ui.fragment.RetrievePasswordFragment instance) {
            // Only the icebox RetrievePasswordFragment can be seeded here. The common one throws
            // ClassCastException.
            setFragment((com.sysato.icebox.ui.fragment.RetrievePasswordFragment) instance);
        }
    }

    /**
     * Injector for SwitchUrlActivity. It gives the activity a fragment injector covering the
     * thirty fragment classes, plus its own SessionPresenter.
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
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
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
                            (Provider) commonRetrievePasswordFragmentBuilderProvider)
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
        private SessionPresenter createPresenter() {
            return new SessionPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectSwitchUrl(SwitchUrlActivity instance) {
            injectSwitchUrlActivity(instance);
        }

        @Override
        public void inject(SwitchUrlActivity instance) {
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
        public void seedInstance(SwitchUrlActivity instance) {
            setActivity((SwitchUrlActivity) instance);
        }
    }

    /**
     * Injector for BindInvitationCodeActivity, built the same way as the SwitchUrlActivity
     * injector but with an InviteCodePresenter.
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
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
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
                            (Provider) commonRetrievePasswordFragmentBuilderProvider)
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
        private InviteCodePresenter createPresenter() {
            return new InviteCodePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectBindInvitationCode(BindInvitationCodeActivity instance) {
            injectBindInvitationCodeActivity(instance);
        }

        @Override
        public void inject(BindInvitationCodeActivity instance) {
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
        public void seedInstance(BindInvitationCodeActivity instance) {
            setActivity((BindInvitationCodeActivity) instance);
        }
    }

    /**
     * Injector for AboutUsActivity. The fragment map is the shared thirty-entry set, and the
     * presenter is a common SettingsPresenter.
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
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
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
                            (Provider) commonRetrievePasswordFragmentBuilderProvider)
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
         * A fresh common SettingsPresenter each time. A null common service throws NullPointerException.
         */
        private com.sysato.common.presenter.SettingsPresenter createPresenter() {
            return new com.sysato.common.presenter.SettingsPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        public void injectAboutUs(AboutUsActivity instance) {
            injectAboutUsActivity(instance);
        }

        @Override
        public void inject(AboutUsActivity instance) {
            // Any other type throws ClassCastException.
            injectAboutUs((AboutUsActivity) instance);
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
                    .put(FoodSpecificFragment.class, (Provider) foodSpecificFragmentBuilderProvider)
                    .put(MainSettingsFragment.class, (Provider) mainSettingsFragmentBuilderProvider)
                    .put(TimeSettingsFragment.class, (Provider) timeSettingsFragmentBuilderProvider)
                    .put(RegistFragment.class, (Provider) registFragmentBuilderProvider)
                    .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                            (Provider) iceboxRetrievePasswordFragmentBuilderProvider)
                    .put(InitialTimeSettingsFragment.class,
                            (Provider) initialTimeSettingsFragmentBuilderProvider)
                    .put(PhoneInventoryManagementFragment.class,
                            (Provider) phoneInventoryManagementFragmentBuilderProvider)
                    .put(PhoneFoodTypeOptionFragment.class,
                            (Provider) phoneFoodTypeOptionFragmentBuilderProvider)
                    .put(PhoneShoppingListFragment.class,
                            (Provider) phoneShoppingListFragmentBuilderProvider)
                    .put(PhoneMessageManagementFragment.class,
                            (Provider) phoneMessageManagementFragmentBuilderProvider)
                    .put(UserLoginFragment.class, (Provider) userLoginFragmentBuilderProvider)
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
                            (Provider) commonRetrievePasswordFragmentBuilderProvider)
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
        public void inject(BindPwdActivity instance) {
            // Any non-BindPwdActivity throws ClassCastException.
            injectBindPwd((BindPwdActivity) instance);
        }
    }

  private Provider<
          RegistFragmentModule.RegistFragmentSubcomponent.Builder>
      registFragmentBuilderProvider;
  private Provider<FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder> fontSizeConfigActivityInjector;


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
      public void seedInstance( BindPwdActivity object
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
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, activityHelper());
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
      public void inject( WebActivity instance) {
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
      public void seedInstance( WebActivity object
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
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, activityHelper());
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
      public void inject( ChangePwdActivity instance) {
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
      public void seedInstance( ChangePwdActivity object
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
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, activityHelper());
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
      public void inject( RenameNicknameActivity instance) {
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
      public void seedInstance( RenameNicknameActivity object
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
      ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, activityHelper());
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
      public void inject( AccountAndSecurityActivity instance) {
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
      public void seedInstance( AccountAndSecurityActivity object
      ) {
          setActivity((AccountAndSecurityActivity) object);
      }
  }
    /**
     * Holds a provider of the GroupManagementActivity subcomponent builder, not an injector
     * instance.
     */
    private Provider<GroupManagementActivityInjectorModule
            .GroupManagementActivitySubcomponent.Builder>
            groupManagementActivityInjector;


    /**
     * Injects BindMobileActivity with the shared fragment injector, a new CachePresenter and the
     * core service from mallComponent.
     */
    private final class BindMobileActivitySubcomponentImpl implements com.sysato.common.di.module.BindMobileModule.Subcomponent {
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
        public void inject(BindMobileActivity object) {
            // Throws ClassCastException unless the object is a BindMobileActivity.
            injectActivity((BindMobileActivity) object);
        }

    }

    /**
     * Holds the activity only for the build-time check. Build fails with IllegalStateException
     * until seedInstance or setBindMobileActivity has run.
     */
    private final class BindMobileActivitySubcomponentBuilder extends com.sysato.common.di.module.BindMobileModule.Subcomponent.Builder {
        private BindMobileActivity activity;

        public com.sysato.common.di.module.BindMobileModule.Subcomponent buildSubcomponent() {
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
        public void seedInstance(BindMobileActivity instance) {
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
        public void inject(PersonalInfoActivity object) {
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
        public void seedInstance(PersonalInfoActivity instance) {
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
        public void inject(DirectLoginActivity object) {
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
        public void seedInstance(DirectLoginActivity instance) {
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
        public void inject(ChooseLoginActivity object) {
            // Throws ClassCastException unless the object is a ChooseLoginActivity.
            injectActivity((ChooseLoginActivity) object);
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

    private com.sysato.mall.presenter.InvitePresenter2 getInviteOtherPresenter() {
      // The arguments are checked in order: data manager, application, then session. The first
      // null throws NullPointerException with the given message, and no presenter is built. Every
      // injection asks mallComponent again and makes a new presenter.
      return new com.sysato.mall.presenter.InvitePresenter2(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(),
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

    private MerchantOrderPresenter getMallMerchantOrderPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new MerchantOrderPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(),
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

    private RefundInfoPresenter getRefundDetailsPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new RefundInfoPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(),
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

    private RefundApplyPresenter getRequestRefundPresenter() {
      // The data manager, application and session are checked in that order, and the first null
      // aborts construction with NullPointerException.
      return new RefundApplyPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RequestRefundActivity activity) {
      injectRequestRefundActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule for RequestRefundActivity.
   */
  private final class RequestRefundActivitySubcomponentBuilder
      extends RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder {
    private RequestRefundActivity requestRefundActivity;

    @Override
    public RequestRefundActivityModule.RequestRefundActivitySubcomponent build() {
      if (requestRefundActivity == null) {
        throw new IllegalStateException(RequestRefundActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RequestRefundActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RequestRefundActivity instance) {
      this.requestRefundActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MallSearchProductActivity. It keeps no state of its own; everything comes from the
   * outer AppComponentImpl. Each inject call builds a fresh fragment map, dispatching injector and
   * presenter, so no two injected activities share a presenter.
   */
  private final class MallSearchProductActivitySubcomponentImpl
      implements MallSearchProductActivityModule.MallSearchProductActivitySubcomponent {
    private MallSearchProductActivitySubcomponentImpl(MallSearchProductActivitySubcomponentBuilder builder) {

    }

    /**
     * Maps each fragment class to the builder provider that can inject it. The raw (Provider)
     * casts are needed because a Provider of a specific subcomponent builder is not assignable to
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics. The compiler
     * cannot check the pairing, so each provider must really yield a factory for the class it is
     * keyed by; a wrong pairing fails only at runtime, when that fragment is injected. The outer
     * provider fields are read each time this map is built, so they must be assigned before any
     * inject call reaches here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The size hint of 30 matches the number of put calls below, so keep it in step when an
      // entry is added or removed. Each key is a concrete fragment class. The two
      // RetrievePasswordFragment types, the fully qualified icebox one and the imported common
      // one, are therefore separate keys and do not overwrite each other.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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
     * Sets the fragment injector first and the presenter second, then returns the same instance it
     * was given, since injection happens in place.
     */
    private MallSearchProductActivity injectMallSearchProductActivity(MallSearchProductActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createSearchDependencies());
      return instance;
    }

    /**
     * Creates a new DispatchingAndroidInjector over a freshly built map on every call; nothing is
     * cached between injections.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Passes the three mall services in a fixed order: common service, core, netty client. Each
     * getter result is null-checked first, so a null from mallComponent fails here with
     * NullPointerException rather than later inside the presenter.
     */
    private HotSearchPresenter createSearchDependencies() {
      return new HotSearchPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Interface entry point. The helper's return value is discarded because the activity passed in
     * is the one that gets injected.
     */
    @Override
    public void inject(MallSearchProductActivity activity) {
      injectMallSearchProductActivity(activity);
    }
  }

  /**
   * seedInstance must precede build. build throws IllegalStateException naming
   * MallSearchProductActivity when nothing was seeded, and seedInstance rejects null with
   * NullPointerException.
   */
  private final class MallSearchProductActivitySubcomponentBuilder
      extends MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder {
    private MallSearchProductActivity mallSearchProductActivity;

    @Override
    public MallSearchProductActivityModule.MallSearchProductActivitySubcomponent build() {
      if (mallSearchProductActivity == null) {
        throw new IllegalStateException(MallSearchProductActivity.class.getCanonicalName()
            + " must be set");
      }
      return new MallSearchProductActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MallSearchProductActivity instance) {
      this.mallSearchProductActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the search-activity subcomponent, but it builds an OrderDetailsPresenter. Every
   * inject call creates a new map, dispatching injector and presenter.
   */
  private final class OrderDetailsActivitySubcomponentImpl
      implements OrderDetailsActivityModule.OrderDetailsActivitySubcomponent {
    private OrderDetailsActivitySubcomponentImpl(OrderDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * Holds the same 30 entries as the other activity maps. A fragment added to only one map is
     * injectable only under the activity that owns that map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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
     * Fragment injector first, then presenter; the instance is injected in place and returned
     * unchanged.
     */
    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createOrderDetailsDependencies());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same argument order and null checks as the search presenter: common service, core, netty
     * client, each required to be non-null.
     */
    private OrderPayPresenter createOrderDetailsDependencies() {
      return new OrderPayPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule: build throws IllegalStateException until a non-null
   * OrderDetailsActivity has been seeded.
   */
  private final class OrderDetailsActivitySubcomponentBuilder
      extends OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder {
    private OrderDetailsActivity orderDetailsActivity;

    @Override
    public OrderDetailsActivityModule.OrderDetailsActivitySubcomponent build() {
      if (orderDetailsActivity == null) {
        throw new IllegalStateException(OrderDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new OrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailsActivity instance) {
      this.orderDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape again, building a RedeemCouponPresenter. It keeps no state and rebuilds everything
   * per inject call.
   */
  private final class RedeemCouponActivitySubcomponentImpl
      implements RedeemCouponActivityModule.RedeemCouponActivitySubcomponent {
    private RedeemCouponActivitySubcomponentImpl(RedeemCouponActivitySubcomponentBuilder builder) {

    }

    /**
     * Same 30 entries as the other activity maps, with the size hint matching the put count.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
          .put(FoodSpecificFragment.class, (Provider) AppComponentImpl.this.foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, (Provider) AppComponentImpl.this.mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, (Provider) AppComponentImpl.this.timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, (Provider) AppComponentImpl.this.registFragmentBuilderProvider)
          .put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class, (Provider) AppComponentImpl.this.iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, (Provider) AppComponentImpl.this.initialTimeSettingsFragmentBuilderProvider)
          .put(PhoneInventoryManagementFragment.class, (Provider) AppComponentImpl.this.phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, (Provider) AppComponentImpl.this.phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, (Provider) AppComponentImpl.this.phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, (Provider) AppComponentImpl.this.phoneMessageManagementFragmentBuilderProvider)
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
     * Fragment injector first, then presenter; the instance is returned unchanged.
     */
    private RedeemCouponActivity injectRedeemCouponActivity(RedeemCouponActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createRedeemCouponDependencies());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same three mall services in the same order. A null getter result throws NullPointerException
     * before the presenter is constructed.
     */
    private ConfirmPresenter createRedeemCouponDependencies() {
      return new ConfirmPresenter(Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCommonService(),
          "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(AppComponentImpl.this.mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RedeemCouponActivity activity) {
      injectRedeemCouponActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule: build throws IllegalStateException until a non-null
   * RedeemCouponActivity has been seeded.
   */
  private final class RedeemCouponActivitySubcomponentBuilder
      extends RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder {
    private RedeemCouponActivity redeemCouponActivity;

    @Override
    public RedeemCouponActivityModule.RedeemCouponActivitySubcomponent build() {
      if (redeemCouponActivity == null) {
        throw new IllegalStateException(RedeemCouponActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RedeemCouponActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RedeemCouponActivity instance) {
      this.redeemCouponActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for MyCouponActivity. It supplies the activity's fragment injector and its presenter.
   * The builder argument is accepted but not read.
   */
  private final class MyCouponActivitySubcomponentImpl
      implements MyCouponActivityModule.MyCouponActivitySubcomponent {

    private MyCouponActivitySubcomponentImpl(
        AppComponentImpl.MyCouponActivitySubcomponentBuilder builder) {}

    // Maps each fragment class to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The map builder is sized for exactly 30 entries, and 30 puts follow. Adding or removing a
      // fragment should keep the size argument equal to the count. The icebox
      // RetrievePasswordFragment is written with its full package name because the simple name is
      // imported for the common class. Keys are Class objects, so the two classes get separate
      // entries. The map is rebuilt on every call, and the raw Map cast is needed because the
      // builder providers are typed by their own builder classes, not by AndroidInjector.Factory.
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The activity receives a fresh DispatchingAndroidInjector and a fresh MessagePresenter on
     * every injection. Nothing is cached between activity instances.
     */
    private MyCouponActivity injectMyCouponActivity(MyCouponActivity myCouponActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          myCouponActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(myCouponActivity, mallPresenter());
      return myCouponActivity;
    }

    /**
     * Wraps the current fragment map. Any fragment attached to this activity that asks for
     * injection is resolved against these 30 entries.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The three constructor arguments are the common service, core and netty client, in that
     * order, each null-checked. A null from any getter throws before the presenter exists.
     */
    private MessagePresenter mallPresenter() {
      return new MessagePresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Typed entry point. The helper's return value is discarded.
     */
    public void injectActivity(MyCouponActivity myCouponActivity) {
      injectMyCouponActivity(myCouponActivity);
    }

    /**
     * The cast throws ClassCastException if the instance is not a MyCouponActivity.
     */
    @Override
    public void inject(MyCouponActivity instance) {
      injectActivity((MyCouponActivity) instance);
    }
  }

  /**
   * Builder for the coupon activity injector. The activity must be seeded before build.
   */
  private final class MyCouponActivitySubcomponentBuilder
      extends MyCouponActivityModule.MyCouponActivitySubcomponent.Builder {

    private MyCouponActivity activity;

    /**
     * An unseeded builder throws IllegalStateException here rather than producing a subcomponent.
     */
    public MyCouponActivityModule.MyCouponActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(MyCouponActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCouponActivitySubcomponentImpl(this);
    }

    /**
     * A null activity fails at once with NullPointerException.
     */
    public void setActivity(MyCouponActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException for any object that is not a MyCouponActivity.
     */
    @Override
    public void seedInstance(MyCouponActivity o) {
      setActivity((MyCouponActivity) o);
    }
  }

  /**
   * Injector for MyCollectionActivity. It has the same structure as the coupon activity's
   * injector, but the presenter it supplies is a SearchPresenter.
   */
  private final class MyCollectionActivitySubcomponentImpl
      implements MyCollectionActivityModule.MyCollectionActivitySubcomponent {

    private MyCollectionActivitySubcomponentImpl(
        AppComponentImpl.MyCollectionActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // This is the same 30-entry map as the coupon activity's, built again for this activity. Any
      // change to the fragment set has to be made in every copy of this map.
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * The fragment injector and the presenter are new objects for each activity instance.
     */
    private MyCollectionActivity injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
      ActivityMembersInjector.injectFragmentInjector(myCollectionActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(myCollectionActivity, collectionPresenter());
      return myCollectionActivity;
    }

    /**
     * The dispatching injector sees only the fragments listed in this activity's map.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * The constructor arguments are in the order common service, core, netty client. Each is
     * null-checked, with the same message.
     */
    private SearchPresenter collectionPresenter() {
      return new SearchPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MyCollectionActivity myCollectionActivity) {
      injectMyCollectionActivity(myCollectionActivity);
    }

    @Override
    public void inject(MyCollectionActivity instance) {
      injectActivity((MyCollectionActivity) instance);
    }
  }

  /**
   * Builder for the collection activity injector. It follows the same seed-then-build rule as the
   * other builders.
   */
  private final class MyCollectionActivitySubcomponentBuilder
      extends MyCollectionActivityModule.MyCollectionActivitySubcomponent
          .Builder {

    private MyCollectionActivity activity;

    /**
     * An unseeded builder throws IllegalStateException naming MyCollectionActivity.
     */
    public MyCollectionActivityModule.MyCollectionActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            MyCollectionActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCollectionActivitySubcomponentImpl(this);
    }

    /**
     * A null activity fails with NullPointerException here, so build only sees a missing seed.
     */
    public void setActivity(MyCollectionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException if the object is not a MyCollectionActivity.
     */
    @Override
    public void seedInstance(MyCollectionActivity o) {
      setActivity((MyCollectionActivity) o);
    }
  }

  /**
   * Injector for MallPushProductActivity. It supplies a ProductListPresenter2 and the shared set
   * of fragment injectors.
   */
  private final class MallPushProductActivitySubcomponentImpl
      implements MallPushProductActivityModule.MallPushProductActivitySubcomponent {

    private MallPushProductActivitySubcomponentImpl(
        AppComponentImpl.MallPushProductActivitySubcomponentBuilder builder) {}

    /**
     * This is another copy of the 30-entry fragment map. Its size hint and entries must stay in
     * step with the other copies.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * A new dispatching injector and a new ProductListPresenter2 are created for each injected
     * activity.
     */
    private MallPushProductActivity injectMallPushProductActivity(
        MallPushProductActivity mallPushProductActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          mallPushProductActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(mallPushProductActivity, pushProductPresenter());
      return mallPushProductActivity;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The arguments are in the order common service, core, netty client, each required to be
     * non-null.
     */
    private ProductListPresenter2 pushProductPresenter() {
      return new ProductListPresenter2(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MallPushProductActivity mallPushProductActivity) {
      injectMallPushProductActivity(mallPushProductActivity);
    }

    @Override
    public void inject(MallPushProductActivity instance) {
      injectActivity((MallPushProductActivity) instance);
    }
  }

  /**
   * Builder for the push-product activity injector. The activity must be seeded before build.
   */
  private final class MallPushProductActivitySubcomponentBuilder
      extends MallPushProductActivityModule.MallPushProductActivitySubcomponent
          .Builder {

    private MallPushProductActivity activity;

    /**
     * An unseeded builder throws IllegalStateException naming MallPushProductActivity.
     */
    public MallPushProductActivityModule.MallPushProductActivitySubcomponent buildComponent() {
      if (activity == null) {
        throw new IllegalStateException(
            MallPushProductActivity.class.getCanonicalName() + " must be set");
      }
      return new MallPushProductActivitySubcomponentImpl(this);
    }

    public void setActivity(MallPushProductActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * The cast throws ClassCastException if the object is not a MallPushProductActivity.
     */
    @Override
    public void seedInstance(MallPushProductActivity o) {
      setActivity((MallPushProductActivity) o);
    }
  }

  /**
   * Injector for ProductDetailsActivity. It supplies an AddressPresenter and the shared set of
   * fragment injectors. The builder argument is not read.
   */
  private final class ProductDetailsActivitySubcomponentImpl
      implements ProductDetailsActivityModule.ProductDetailsActivitySubcomponent {

    private ProductDetailsActivitySubcomponentImpl(
        AppComponentImpl.ProductDetailsActivitySubcomponentBuilder builder) {}

    /**
     * This is the fourth copy of the same 30 fragment entries, rebuilt on each call.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return (Map) MapBuilder.newMapBuilder(30)
          .put(FoodSpecificFragment.class, foodSpecificFragmentBuilderProvider)
          .put(MainSettingsFragment.class, mainSettingsFragmentBuilderProvider)
          .put(TimeSettingsFragment.class, timeSettingsFragmentBuilderProvider)
          .put(RegistFragment.class, registFragmentBuilderProvider)
          .put(
              com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
              iceboxRetrievePasswordFragmentBuilderProvider)
          .put(InitialTimeSettingsFragment.class, initialTimeSettingsFragmentBuilderProvider)
          .put(
              PhoneInventoryManagementFragment.class,
              phoneInventoryManagementFragmentBuilderProvider)
          .put(PhoneFoodTypeOptionFragment.class, phoneFoodTypeOptionFragmentBuilderProvider)
          .put(PhoneShoppingListFragment.class, phoneShoppingListFragmentBuilderProvider)
          .put(PhoneMessageManagementFragment.class, phoneMessageManagementFragmentBuilderProvider)
          .put(UserLoginFragment.class, userLoginFragmentBuilderProvider)
          .put(PhoneInventoryMainFragment.class, phoneInventoryMainFragmentBuilderProvider)
          .put(PersonalCenterFragment.class, personalCenterFragmentBuilderProvider)
          .put(PhoneUserProfileFragment.class, phoneUserProfileFragmentBuilderProvider)
          .put(MallMainFragment.class, mallMainFragmentBuilderProvider)
          .put(MallCommonProductFragment.class, mallCommonProductFragmentBuilderProvider)
          .put(MallTypeContainerFragment.class, mallTypeContainerFragmentBuilderProvider)
          .put(ChooseDeliverTimeFragment.class, chooseDeliverTimeFragmentBuilderProvider)
          .put(ChooseCouponsFragment.class, chooseCouponsFragmentBuilderProvider)
          .put(DeliveryNotesFragment.class, deliveryNotesFragmentBuilderProvider)
          .put(MyOrderListFragment.class, myOrderListFragmentBuilderProvider)
          .put(CouponsDetailsFragment.class, couponsDetailsFragmentBuilderProvider)
          .put(MallPushProductFragment.class, mallPushProductFragmentBuilderProvider)
          .put(RefundReasonFragment.class, refundReasonFragmentBuilderProvider)
          .put(PhoneShoppingCartFragment.class, phoneShoppingCartFragmentBuilderProvider)
          .put(DirectUserLoginFragment.class, directUserLoginFragmentBuilderProvider)
          .put(RegisterFragment.class, registerFragmentBuilderProvider)
          .put(RetrievePasswordFragment.class, commonRetrievePasswordFragmentBuilderProvider)
          .put(ChangePwdFragment.class, changePwdFragmentBuilderProvider)
          .put(AuthCodeLoginFragment.class, authCodeLoginFragmentBuilderProvider)
          .build();
    }

    /**
     * Each injected ProductDetailsActivity gets its own dispatching injector and its own
     * AddressPresenter.
     */
    private ProductDetailsActivity injectProductDetailsActivity(
        ProductDetailsActivity productDetailsActivity) {
      ActivityMembersInjector.injectFragmentInjector(
          productDetailsActivity, dispatchingAndroidInjectorOfFragment());
      ActivityMembersInjector.injectPresenter(productDetailsActivity, productDetailsPresenter());
      return productDetailsActivity;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The constructor takes the common service, core and netty client in that order. A null from
     * mallComponent throws before the presenter is built.
     */
    private AddressPresenter productDetailsPresenter() {
      return new AddressPresenter(
          Preconditions.checkNotNull(
              mallComponent.getCommonService(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getCore(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              mallComponent.getNettyClient(),
              "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    /**
     * The cast throws ClassCastException if the instance is not a ProductDetailsActivity.
     */
    @Override
    public void inject(ProductDetailsActivity instance) {
      injectActivity((ProductDetailsActivity) instance);
    }
  }

  /**
   * Builder for the product details subcomponent, with the same seed-then-build rule: build throws
   * IllegalStateException until an activity is set.
   */
  private final class ProductDetailsActivitySubcomponentBuilder extends ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder {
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
    public void seedInstance(ProductDetailsActivity instance) {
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
    public void inject(MyOrderActivity instance) {
      injectActivity((MyOrderActivity) instance);
    }
  }

  /**
   * Seed-then-build builder: seedInstance must receive a non-null MyOrderActivity, otherwise build
   * throws IllegalStateException naming the class.
   */
  private final class MyOrderSubcomponentBuilder extends MyOrderActivityModule.MyOrderActivitySubcomponent.Builder {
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
    public void seedInstance(MyOrderActivity instance) {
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

    private OrderPresenter2 createCommonModule() {
      // Same rule as for the refund presenter: one new presenter per injection, and each
      // mallComponent getter must return a non-null value.
      return new OrderPresenter2(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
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
    public void inject(SettlementActivity instance) {
      injectActivity((SettlementActivity) instance);
    }
  }

  /**
   * build throws IllegalStateException until a non-null SettlementActivity has been seeded.
   */
  private final class SettlementSubcomponentBuilder extends SettlementActivityModule.SettlementActivitySubcomponent.Builder {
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
    public void seedInstance(SettlementActivity instance) {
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
    public void inject(SwitchAddressMapActivity instance) {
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
    public void seedInstance(SwitchAddressMapActivity instance) {
      setActivity((SwitchAddressMapActivity) instance);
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
        public void inject(MallProductInfoActivity arg0) {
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
        public void seedInstance(MallProductInfoActivity arg0) {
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
        public void inject(ShippingAddressManageActivity arg0) {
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
        public void seedInstance(ShippingAddressManageActivity arg0) {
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
        public void inject(MallProductTypeActivity arg0) {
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
        public void seedInstance(MallProductTypeActivity arg0) {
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
        public void inject(ShoppingCartActivity arg0) {
            // Any other type fails here with ClassCastException.
            injectShoppingCartActivity((ShoppingCartActivity) arg0);
        }
    }

  /**
   * Builder for the ShoppingCartActivity subcomponent. The activity must be seeded before build.
   */
  private final class ShoppingCartActivitySubcomponentBuilder
      extends com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder {
    private ShoppingCartActivity activity;

    public com.sysato.mall.di.ShoppingCartActivityModule.ShoppingCartActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            ShoppingCartActivity.class.getCanonicalName() + " must be set");
      }
      return new ShoppingCartActivitySubcomponentImpl(this);
    }

    public void setActivity(ShoppingCartActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(ShoppingCartActivity instance) {
      // Throws ClassCastException for any other activity type.
      setActivity((ShoppingCartActivity) instance);
    }
  }

  /**
   * Injects MallLauncherActivity with a fragment injector over the shared fragment map and a
   * ShopInfoPresenter.
   */
  private final class MallLauncherActivitySubcomponentImpl
      implements com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent {
    private MallLauncherActivitySubcomponentImpl(MallLauncherActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // Capacity 30 equals the number of put calls below. Adding or removing a fragment means
      // updating this number and every matching fragment map in this class. A fragment class with
      // no entry cannot be injected inside this activity.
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
     * Order of the two steps follows the other activity subcomponents in this class.
     */
    private MallLauncherActivity injectMallLauncherActivity(MallLauncherActivity instance) {
      // The fragment injector and the presenter are both set on the same instance. The instance is
      // returned so callers can chain on it.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createMallModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // A new map and a new DispatchingAndroidInjector are built on every call. The provider
      // fields are read at that moment, not when the subcomponent is created, so they must already
      // be assigned before any activity is injected.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private ShopInfoPresenter createMallModule() {
      // Each injection builds a fresh ShopInfoPresenter, and nothing is shared between activities.
      // Every getter result is null-checked here, so a null from mallComponent fails immediately
      // with this message rather than later inside the presenter. mallComponent itself must be
      // assigned before the first injection.
      return new ShopInfoPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(MallLauncherActivity activity) {
      injectMallLauncherActivity(activity);
    }

    @Override
    public void inject(MallLauncherActivity instance) {
      // Casts before any field is touched, so a wrong type throws ClassCastException and leaves
      // the instance unchanged.
      injectActivity((MallLauncherActivity) instance);
    }
  }

  /**
   * Builder for the mall launcher subcomponent. It follows the same seed-then-build rule.
   */
  private final class MallLauncherActivitySubcomponentBuilder
      extends com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder {
    private MallLauncherActivity activity;

    public com.sysato.mall.di.MallLauncherActivityModule.MallLauncherActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            MallLauncherActivity.class.getCanonicalName() + " must be set");
      }
      return new MallLauncherActivitySubcomponentImpl(this);
    }

    public void setActivity(MallLauncherActivity activity) {
      // A null activity fails here rather than at build time.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(MallLauncherActivity instance) {
      // Any instance that is not a MallLauncherActivity throws ClassCastException.
      setActivity((MallLauncherActivity) instance);
    }
  }

  /**
   * Injects AddressEditActivity with a fragment injector over the shared fragment map and a
   * ShippingAddressPresenter.
   */
  private final class AddressEditActivitySubcomponentImpl
      implements com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent {
    private AddressEditActivitySubcomponentImpl(AddressEditActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // The raw (Provider) casts are needed because a Provider of one concrete subcomponent
      // builder is not a Provider<AndroidInjector.Factory<? extends Fragment>> under Java
      // generics. The cast is unchecked, so each provider must really yield a factory for the
      // fragment class it is keyed by. Otherwise the mismatch surfaces only when that fragment is
      // injected.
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

    private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
      // Same two steps as for the mall launcher. Only the presenter type differs.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createAddressEditModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Rebuilt per call like the other dispatching injectors, so fragments see the provider
      // fields as they are at injection time.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private ShippingAddressPresenter createAddressEditModule() {
      // Same inputs and checks as the mall launcher presenter, but this builds a
      // ShippingAddressPresenter, again new on every injection.
      return new ShippingAddressPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(AddressEditActivity activity) {
      injectAddressEditActivity(activity);
    }

    @Override
    public void inject(AddressEditActivity instance) {
      // A wrong instance type throws ClassCastException before injection starts.
      injectActivity((AddressEditActivity) instance);
    }
  }

  /**
   * Builder for the address edit subcomponent. The activity must be seeded before build.
   */
  private final class AddressEditActivitySubcomponentBuilder
      extends com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent.Builder {
    private AddressEditActivity activity;

    public com.sysato.mall.di.AddressEditActivityModule.AddressEditActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            AddressEditActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressEditActivitySubcomponentImpl(this);
    }

    public void setActivity(AddressEditActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(AddressEditActivity instance) {
      // Any instance that is not an AddressEditActivity throws ClassCastException.
      setActivity((AddressEditActivity) instance);
    }
  }

  /**
   * Injects FeedbackSceneActivity with a fragment injector over the shared fragment map and a
   * CorePresenter.
   */
  private final class FeedbackSceneActivitySubcomponentImpl
      implements com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent {
    private FeedbackSceneActivitySubcomponentImpl(FeedbackSceneActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        provideFragmentInjectorMap() {
      // Two different RetrievePasswordFragment classes are keys here. The fully qualified icebox
      // one maps to iceboxRetrievePasswordFragmentBuilderProvider, and the imported common one
      // maps to commonRetrievePasswordFragmentBuilderProvider. Keys are Class objects, so both
      // entries coexist. Swapping the two providers would seed a builder with the other fragment
      // type, and its cast would throw ClassCastException.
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

    private FeedbackSceneActivity injectFeedbackSceneActivity(FeedbackSceneActivity instance) {
      // Same two steps. The presenter here is a CorePresenter.
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFeedbackSceneModule());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Rebuilt per call, as in the other activity subcomponents.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(provideFragmentInjectorMap());
    }

    private CorePresenter createFeedbackSceneModule() {
      // Unlike the other presenters in this class, the second argument comes from coreProvider
      // rather than mallComponent.getCore(), and it is passed on without a null check.
      return new CorePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectActivity(FeedbackSceneActivity activity) {
      injectFeedbackSceneActivity(activity);
    }

    @Override
    public void inject(FeedbackSceneActivity instance) {
      // A wrong instance type throws ClassCastException before injection starts.
      injectActivity((FeedbackSceneActivity) instance);
    }
  }

  /**
   * Builder for the feedback scene subcomponent. The activity must be seeded before build.
   */
  private final class FeedbackSceneActivitySubcomponentBuilder
      extends com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.Builder {
    private FeedbackSceneActivity activity;

    public com.sysato.icebox.di.fragment.FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent buildComponent() {
      // Thrown when build runs before an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(
            FeedbackSceneActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackSceneActivitySubcomponentImpl(this);
    }

    public void setActivity(FeedbackSceneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    @Override
    public void seedInstance(FeedbackSceneActivity instance) {
      // Any instance that is not a FeedbackSceneActivity throws ClassCastException.
      setActivity((FeedbackSceneActivity) instance);
    }
  }

  /**
   * Rule shared by all builders here: seedInstance must be called with a non-null instance before
   * build(). A null seed throws NullPointerException at once, and an unseeded build() throws
   * IllegalStateException naming the missing class.
   */
  private final class FeedbackActivitySubcomponentBuilder extends com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity activity;

    @Override
    public com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule.FeedbackActivitySubcomponent build() {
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
  private final class FontSizeConfigActivitySubcomponentBuilder extends com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.Builder {
    private FontSizeConfigActivity activity;

    @Override
    public com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent build() {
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
  private final class SkinManageActivitySubcomponentBuilder extends com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.Builder {
    private SkinManageActivity activity;

    @Override
    public com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule.SkinManageActivitySubcomponent build() {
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
  private final class PhoneMainActivitySubcomponentBuilder extends com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.Builder {
    private PhoneMainActivity activity;

    @Override
    public com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent build() {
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
  private final class FeedbackActivitySubcomponentImpl implements com.sysato.icebox.di.fragment.FeedbackActivityInjectorModule.FeedbackActivitySubcomponent {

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
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFeedbackHelper());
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
      return new UploadPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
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
  private final class FontSizeConfigActivitySubcomponentImpl implements com.sysato.icebox.di.fragment.FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent {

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
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFontSizeConfigHelper());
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
      return new ConfigPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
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
  private final class SkinManageActivitySubcomponentImpl implements com.sysato.icebox.di.fragment.SkinManageActivityInjectorModule.SkinManageActivitySubcomponent {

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
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createSkinManageHelper());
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
      return new FeedbackPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SkinManageActivity skinManageActivity) {
      injectSkinManageActivityMembers(skinManageActivity);
    }
  }

  /**
   * Injects PhoneMainActivity with the shared fragment injector map and an AppUpdatePresenter.
   */
  private final class PhoneMainActivitySubcomponentImpl implements com.sysato.icebox.di.fragment.PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent {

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
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createPhoneMainHelper());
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
      return new AppUpdatePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PhoneMainActivity phoneMainActivity) {
      injectPhoneMainActivityMembers(phoneMainActivity);
    }
  }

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
            RetrievePasswordFragmentMembersInjector.injectDataManager(instance, Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"));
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

        private GroupPresenter providePresenter() {
            // This follows the same rules as the other activity presenters. It is a new
            // MessageManagementPresenter each call, a null service or Netty client fails here with
            // a NullPointerException, and mallComponent must be set first.
            return new GroupPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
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

        private FoodClassifyPresenter providePresenter() {
            // A new SearchClassifyPresenter is built per injection. A null common service or Netty
            // client stops injection with a NullPointerException.
            return new FoodClassifyPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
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
    private Provider<PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.Builder> phoneInventoryMainFragmentBuilderProvider;
    private Provider<FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.Builder> foodSpecificFragmentBuilderProvider;
    private Provider<MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.Builder> mainSettingsFragmentBuilderProvider;
    /**
     * Builder for the icebox-package RetrievePasswordFragment, keyed by its fully qualified class
     * in the fragment maps.
     */
    private Provider<com.sysato.icebox.di.fragment.RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder> iceboxRetrievePasswordFragmentBuilderProvider;
    private Provider<InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder> initialTimeSettingsFragmentBuilderProvider;
    private Provider<PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.Builder> phoneFoodTypeOptionFragmentBuilderProvider;


    /**
     * Same seed-then-build contract for GuidePageActivity.
     */
    private final class GuidePageActivitySubcomponentBuilder extends GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.Builder {
        private GuidePageActivity activity;

        @Override
        public GuidePageActivityInjectorModule.GuidePageActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(GuidePageActivity.class.getCanonicalName() + " must be set");
            }
            return new GuidePageActivitySubcomponentImpl(this);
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
                    (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class,
                    (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilderProvider).build();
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
    private final class GroupManagementSubcomponentBuilder extends GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.Builder {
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
                    (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class,
                    (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilderProvider).build();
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
    private final class InviteMemberSubcomponentBuilder extends InviteMemberActivityInjectorModule.InviteMemberActivitySubcomponent.Builder {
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
                    (Provider) foodSpecificFragmentBuilderProvider).put(MainSettingsFragment.class,
                    (Provider) mainSettingsFragmentBuilderProvider).put(TimeSettingsFragment.class,
                    (Provider) timeSettingsFragmentBuilderProvider).put(RegistFragment.class,
                    (Provider) registFragmentBuilderProvider).put(com.sysato.icebox.ui.fragment.RetrievePasswordFragment.class,
                    (Provider) iceboxRetrievePasswordFragmentBuilderProvider).put(InitialTimeSettingsFragment.class,
                    (Provider) initialTimeSettingsFragmentBuilderProvider).put(PhoneInventoryManagementFragment.class,
                    (Provider) phoneInventoryManagementFragmentBuilderProvider).put(PhoneFoodTypeOptionFragment.class,
                    (Provider) phoneFoodTypeOptionFragmentBuilderProvider).put(PhoneShoppingListFragment.class,
                    (Provider) phoneShoppingListFragmentBuilderProvider).put(PhoneMessageManagementFragment.class,
                    (Provider) phoneMessageManagementFragmentBuilderProvider).put(UserLoginFragment.class,
                    (Provider) userLoginFragmentBuilderProvider).put(PhoneInventoryMainFragment.class,
                    (Provider) phoneInventoryMainFragmentBuilderProvider).put(PersonalCenterFragment.class,
                    (Provider) personalCenterFragmentBuilderProvider).put(PhoneUserProfileFragment.class,
                    (Provider) phoneUserProfileFragmentBuilderProvider).put(MallMainFragment.class,
                    (Provider) mallMainFragmentBuilderProvider).put(MallCommonProductFragment.class,
                    (Provider) mallCommonProductFragmentBuilderProvider).put(MallTypeContainerFragment.class,
                    (Provider) mallTypeContainerFragmentBuilderProvider).put(ChooseDeliverTimeFragment.class,
                    (Provider) chooseDeliverTimeFragmentBuilderProvider).put(ChooseCouponsFragment.class,
                    (Provider) chooseCouponsFragmentBuilderProvider).put(DeliveryNotesFragment.class,
                    (Provider) deliveryNotesFragmentBuilderProvider).put(MyOrderListFragment.class,
                    (Provider) myOrderListFragmentBuilderProvider).put(CouponsDetailsFragment.class,
                    (Provider) couponsDetailsFragmentBuilderProvider).put(MallPushProductFragment.class,
                    (Provider) mallPushProductFragmentBuilderProvider).put(RefundReasonFragment.class,
                    (Provider) refundReasonFragmentBuilderProvider).put(PhoneShoppingCartFragment.class,
                    (Provider) phoneShoppingCartFragmentBuilderProvider).put(DirectUserLoginFragment.class,
                    (Provider) directUserLoginFragmentBuilderProvider).put(RegisterFragment.class,
                    (Provider) registerFragmentBuilderProvider).put(RetrievePasswordFragment.class,
                    (Provider) commonRetrievePasswordFragmentBuilderProvider).put(ChangePwdFragment.class,
                    (Provider) changePwdFragmentBuilderProvider).put(AuthCodeLoginFragment.class,
                    (Provider) authCodeLoginFragmentBuilderProvider).build();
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

  /**
   * Injects LoginActivity with a per-activity fragment injector covering 30 fragment types and a
   * new LoginPresenter.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivityInjectorModule.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    /**
     * Maps each injectable fragment class to the provider of its subcomponent builder.
     * DispatchingAndroidInjector looks a fragment up by its exact runtime class. An unlisted
     * fragment, or a subclass of a listed one, finds no factory, and injecting it fails with an
     * IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The 30 is the expected size and matches the 30 entries; keep it in step when entries
      // change. The raw Provider cast is needed because Java generics are invariant. A Provider of
      // a specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, even though each Builder is such a factory. The cast is unchecked, so a wrong
      // provider here still compiles and only fails when that fragment is injected. The two
      // RetrievePasswordFragment keys are different classes. The fully qualified one is the icebox
      // fragment; the bare name resolves through the import to the common one. Swapping their
      // providers would hand each fragment to the builder for the other type.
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
     * Sets the fragment injector and the presenter through ActivityMembersInjector, both created
     * fresh for this instance. Returns the same instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createLoginPresenter());
      return instance;
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on each call, so every injected
     * activity gets its own injector. The builder providers inside are the shared component
     * fields; only the map and injector objects are per activity.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new LoginPresenter per injection. Arguments go in the order service, repository, Netty
     * client. A null from either mallComponent getter stops injection with a NullPointerException,
     * and the activity is left partly injected, because the fragment injector was already set.
     */
    private LoginPresenter createLoginPresenter() {
      return new LoginPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Casts without a check. Passing anything other than a LoginActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(LoginActivity arg0) {
      injectMembers((LoginActivity) arg0);
    }
  }

  /**
   * Builder for the LoginActivity subcomponent. build requires seedInstance first and throws
   * IllegalStateException otherwise. A null activity throws NullPointerException in setActivity.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivityInjectorModule.LoginActivitySubcomponent.Builder {
    private LoginActivity loginActivity;

    public LoginActivityInjectorModule.LoginActivitySubcomponent buildComponent() {
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    public void setActivity(LoginActivity activity) {
      this.loginActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A non-LoginActivity throws ClassCastException here, before the builder is
     * touched.
     */
    @Override
    public void seedInstance(LoginActivity instance) {
      setActivity((LoginActivity) instance);
    }
  }

  /**
   * Injects IceboxSettingsActivity with its own fragment injector and a new
   * IceboxSettingsPresenter.
   */
  private final class IceboxSettingsActivitySubcomponentImpl implements IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent {
    private IceboxSettingsActivitySubcomponentImpl(IceboxSettingsActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. A fragment added to one activity's map but not
      // the others cannot be injected while hosted by those other activities.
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
     * Fragment injector first, then presenter. If the presenter's construction throws on a null
     * getter, the activity keeps the fragment injector but no presenter.
     */
    private IceboxSettingsActivity injectIceboxSettingsActivity(IceboxSettingsActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createSettingsPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new IceboxSettingsPresenter per injection, over the common service, the repository and the
     * Netty client. Both mallComponent getters must return non-null.
     */
    private IceboxSettingsPresenter createSettingsPresenter() {
      return new IceboxSettingsPresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(IceboxSettingsActivity iceboxSettingsActivity) {
      injectIceboxSettingsActivity(iceboxSettingsActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(IceboxSettingsActivity arg0) {
      injectMembers((IceboxSettingsActivity) arg0);
    }
  }

  /**
   * Builder for the IceboxSettingsActivity subcomponent. build throws IllegalStateException unless
   * an activity was seeded. A null activity throws NullPointerException on set.
   */
  private final class IceboxSettingsActivitySubcomponentBuilder extends IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.Builder {
    private IceboxSettingsActivity iceboxSettingsActivity;

    public IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent buildComponent() {
      if (iceboxSettingsActivity == null) {
        throw new IllegalStateException(IceboxSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new IceboxSettingsActivitySubcomponentImpl(this);
    }

    public void setActivity(IceboxSettingsActivity iceboxSettingsActivity) {
      this.iceboxSettingsActivity = Preconditions.checkNotNull(iceboxSettingsActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A wrong type throws ClassCastException.
     */
    @Override
    public void seedInstance(IceboxSettingsActivity instance) {
      setActivity((IceboxSettingsActivity) instance);
    }
  }

  /**
   * Injects ShoppingListActivity with its own fragment injector and a new
   * ShoppingListLitePresenter.
   */
  private final class ShoppingListActivitySubcomponentImpl implements ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent {
    private ShoppingListActivitySubcomponentImpl(ShoppingListActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. Change all four maps together.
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
     * Fragment injector first, then presenter. A null mallComponent getter leaves the activity
     * with the injector but no presenter.
     */
    private ShoppingListActivity injectShoppingListActivity(ShoppingListActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createShoppingListPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * A new ShoppingListLitePresenter per injection. Both mallComponent getters must return
     * non-null.
     */
    private ShoppingListLitePresenter createShoppingListPresenter() {
      return new ShoppingListLitePresenter(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(ShoppingListActivity shoppingListActivity) {
      injectShoppingListActivity(shoppingListActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(ShoppingListActivity arg0) {
      injectMembers((ShoppingListActivity) arg0);
    }
  }

  /**
   * Builder for the ShoppingListActivity subcomponent. It rejects null on set and throws
   * IllegalStateException from build if nothing was seeded.
   */
  private final class ShoppingListActivitySubcomponentBuilder extends ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.Builder {
    private ShoppingListActivity shoppingListActivity;

    public ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent buildComponent() {
      if (shoppingListActivity == null) {
        throw new IllegalStateException(ShoppingListActivity.class.getCanonicalName() + " must be set");
      }
      return new ShoppingListActivitySubcomponentImpl(this);
    }

    public void setActivity(ShoppingListActivity shoppingListActivity) {
      this.shoppingListActivity = Preconditions.checkNotNull(shoppingListActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * Unchecked cast. A wrong type throws ClassCastException.
     */
    @Override
    public void seedInstance(ShoppingListActivity instance) {
      setActivity((ShoppingListActivity) instance);
    }
  }

  /**
   * Injects FoodSpecificOptionActivity with its own fragment injector and a new
   * FoodClassifyPresenter2.
   */
  private final class FoodSpecificOptionActivitySubcomponentImpl implements FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent {
    private FoodSpecificOptionActivitySubcomponentImpl(FoodSpecificOptionActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Same 30 entries as the LoginActivity map. Change all four maps together.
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
     * Fragment injector first, then presenter. A null mallComponent getter leaves the activity
     * with the injector but no presenter.
     */
    private FoodSpecificOptionActivity injectFoodSpecificOptionActivity(FoodSpecificOptionActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createFoodSpecificPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Builds a FoodClassifyPresenter2, whatever the method name says. It is new per injection, and
     * both mallComponent getters must return non-null.
     */
    private FoodClassifyPresenter2 createFoodSpecificPresenter() {
      return new FoodClassifyPresenter2(Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    public void injectMembers(FoodSpecificOptionActivity foodSpecificOptionActivity) {
      injectFoodSpecificOptionActivity(foodSpecificOptionActivity);
    }

    /**
     * Casts without a check. A wrong type throws ClassCastException.
     */
    @Override
    public void inject(FoodSpecificOptionActivity arg0) {
      injectMembers((FoodSpecificOptionActivity) arg0);
    }
  }

  /**
   * Adapts mallComponent.getContext to a Provider. The accessor is called on every get and nothing
   * is cached. A null result raises a NullPointerException with the message below instead of
   * reaching a dependent. get is raw and returns Object, while provide returns the typed value.
   */
  private static class ApplicationContextProvider implements Provider {
    private final MallComponent mallComponent;

    ApplicationContextProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Context provide() {
      return Preconditions.checkNotNull(mallComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies the mall component's common service, typed as UserRepository. Like the context
   * provider, it calls the accessor and checks for null on every get.
   */
  private static class ContextProvider implements Provider {
    private final MallComponent mallComponent;

    ContextProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public UserRepository provide() {
      return Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies mallComponent.getCommonConfig as a UserInfoStore, with the same per-call accessor
   * call and null check.
   */
  private static class CoreServiceProvider implements Provider {
    private final MallComponent mallComponent;

    CoreServiceProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public UserInfoStore provide() {
      return Preconditions.checkNotNull(mallComponent.getCommonConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies the secondary Retrofit from mallComponent. It is not interchangeable with
   * ApiRetrofitProvider, which returns getRetrofit, so swapping the two hands callers the other
   * Retrofit instance.
   */
  private static class DefaultRetrofitProvider implements Provider {
    private final MallComponent mallComponent;

    DefaultRetrofitProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Retrofit provide() {
      return Preconditions.checkNotNull(mallComponent.getSecondaryRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Supplies mallComponent.getRetrofit, checked for null on every get. See DefaultRetrofitProvider
   * for the other instance.
   */
  private static class ApiRetrofitProvider implements Provider {
    private final MallComponent mallComponent;

    ApiRetrofitProvider(MallComponent mallComponent) {
      this.mallComponent = mallComponent;
    }

    public Retrofit provide() {
      return Preconditions.checkNotNull(mallComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Builder for FoodSpecificOptionActivity, with the same rule: a non-null activity must be seeded
   * before build.
   */
  private final class FoodSpecificOptionActivitySubcomponentBuilder
      extends FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.Builder {
    private FoodSpecificOptionActivity foodSpecificOptionActivity;

    public FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent
        buildSubcomponent() {
      if (foodSpecificOptionActivity == null) {
        throw new IllegalStateException(FoodSpecificOptionActivity.class.getCanonicalName() + " must be set");
      }
      return new FoodSpecificOptionActivitySubcomponentImpl(this);
    }

    public void setFoodSpecificOptionActivity(FoodSpecificOptionActivity activity) {
      this.foodSpecificOptionActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(FoodSpecificOptionActivity instance) {
      setFoodSpecificOptionActivity((FoodSpecificOptionActivity) instance);
    }
  }

  /**
   * Injects a MainActivity with a fragment dispatcher covering all 30 fragment types and with a
   * LocationWeatherPresenter. It holds no state of its own, and everything it uses is read from
   * the enclosing component's fields at inject time.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityInjectorModule.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    /**
     * Both the fragment dispatcher and the presenter are in place once this returns. The same
     * instance is handed back to the caller.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(instance, createMainPresenter());
      return instance;
    }

    /**
     * A new map and a new DispatchingAndroidInjector are built on every call. This runs once per
     * inject, so each activity instance gets its own dispatcher, while the builder providers
     * behind it are the component-wide fields.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The size hint of 30 equals the number of entries below, so keep the two in step when a
      // fragment is added or removed. The raw Provider casts are needed because Java generics are
      // invariant: a Provider of one specific builder type is not a Provider of
      // AndroidInjector.Factory. Because the casts are unchecked, pairing a key with the wrong
      // builder still compiles and only fails with a ClassCastException when that builder's
      // seedInstance casts the fragment. The fully qualified RetrievePasswordFragment is the
      // icebox fragment, and the unqualified one is the common fragment from the import. They are
      // two distinct keys with two distinct builders.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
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
     * Arguments are evaluated left to right. A null common service therefore throws before the
     * icebox repository is requested, and a null netty client throws after it. A new presenter is
     * created on every inject.
     */
    private LocationWeatherPresenter createMainPresenter() {
      return new LocationWeatherPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * AndroidInjector entry point. An instance that is not a MainActivity fails here with a
     * ClassCastException before anything is injected.
     */
    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }
  }

  /**
   * Builder used for one MainActivity injection. seedInstance must run before build, and build
   * fails with IllegalStateException if it never did. setMainActivity rejects null with a
   * NullPointerException, so the field is either unset or non-null.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjectorModule.MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    public MainActivityInjectorModule.MainActivitySubcomponent buildSubcomponent() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    public void setMainActivity(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(MainActivity instance) {
      setMainActivity((MainActivity) instance);
    }
  }

  /**
   * Injects a FoodTypeOptionActivity with its own 30-entry fragment dispatcher and an
   * EventPresenter. It keeps no state between injections.
   */
  private final class FoodTypeOptionActivitySubcomponentImpl
      implements FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent {
    private FoodTypeOptionActivitySubcomponentImpl(
        FoodTypeOptionActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the fragment dispatcher and then the presenter. The same instance is returned.
     */
    private FoodTypeOptionActivity injectFoodTypeOptionActivity(FoodTypeOptionActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(
          instance, createFoodTypeOptionPresenter());
      return instance;
    }

    /**
     * The same three dependencies, in the same order, as the MainActivity presenter, so the same
     * null checks apply and throw at the same points.
     */
    private EventPresenter createFoodTypeOptionPresenter() {
      return new EventPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Same 30 keys and builders as the MainActivity map, with the same size hint and the same
      // unchecked-cast rule. A fragment added to one map is reachable only from activities whose
      // map also lists it.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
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

    @Override
    public void inject(FoodTypeOptionActivity instance) {
      // Any instance other than a FoodTypeOptionActivity fails here with a ClassCastException.
      injectFoodTypeOptionActivity(instance);
    }
  }

  /**
   * Builder used for one FoodTypeOptionActivity injection. build throws IllegalStateException
   * until a non-null activity has been seeded.
   */
  private final class FoodTypeOptionActivitySubcomponentBuilder
      extends FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent
          .Builder {
    private FoodTypeOptionActivity foodTypeOptionActivity;

    public FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent
        buildSubcomponent() {
      if (foodTypeOptionActivity == null) {
        throw new IllegalStateException(FoodTypeOptionActivity.class.getCanonicalName() + " must be set");
      }
      return new FoodTypeOptionActivitySubcomponentImpl(this);
    }

    public void setFoodTypeOptionActivity(FoodTypeOptionActivity activity) {
      this.foodTypeOptionActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(FoodTypeOptionActivity instance) {
      setFoodTypeOptionActivity((FoodTypeOptionActivity) instance);
    }
  }

  /**
   * Injects an InventoryManagementActivity with its own fragment dispatcher and an
   * InventoryManagementPresenter built fresh on every inject.
   */
  private final class InventoryManagementActivitySubcomponentImpl
      implements InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent {
    private InventoryManagementActivitySubcomponentImpl(
        InventoryManagementActivitySubcomponentBuilder builder) {
    }

    /**
     * Sets the fragment dispatcher and then the presenter. The same instance is returned.
     */
    private InventoryManagementActivity injectInventoryManagementActivity(
        InventoryManagementActivity instance) {
      ActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      ActivityMembersInjector.injectPresenter(
          instance, createInventoryManagementPresenter());
      return instance;
    }

    /**
     * The dependency order matches the other presenters: common service, icebox repository, netty
     * client. A null from either mall accessor throws a NullPointerException before the activity
     * receives a presenter.
     */
    private InventoryPresenter createInventoryManagementPresenter() {
      return new InventoryPresenter(
          Preconditions.checkNotNull(mallComponent.getCommonService(), "Cannot return null from a non-@Nullable component method"), coreProvider.get(), Preconditions.checkNotNull(mallComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Same 30 entries as the other two activity maps. Keep the size hint and the key-to-builder
      // pairing consistent with them.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(30)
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

    @Override
    public void inject(InventoryManagementActivity instance) {
      // Any instance other than an InventoryManagementActivity fails here with a
      // ClassCastException.
      injectInventoryManagementActivity(instance);
    }
  }

  /**
   * Builder used for one InventoryManagementActivity injection. build throws IllegalStateException
   * until a non-null activity has been seeded.
   */
  private final class InventoryManagementActivitySubcomponentBuilder
      extends InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent
          .Builder {
    private InventoryManagementActivity inventoryManagementActivity;

    public InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent
        buildSubcomponent() {
      if (inventoryManagementActivity == null) {
        throw new IllegalStateException(InventoryManagementActivity.class.getCanonicalName() + " must be set");
      }
      return new InventoryManagementActivitySubcomponentImpl(this);
    }

    public void setInventoryManagementActivity(InventoryManagementActivity activity) {
      this.inventoryManagementActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(InventoryManagementActivity instance) {
      setInventoryManagementActivity((InventoryManagementActivity) instance);
    }
  }

  /**
   * Builder for the component. The two modules are optional and fall back to fresh default
   * instances in build, but mallComponent has no default and must be set. Setters reject null,
   * return this for chaining, and keep the last value when called twice.
   */
  public static final class AppModule {
    private HttpServiceModule iceboxModule;

    private CoreModule coreModule;

    private MallComponent mallComponent;

    /**
     * Private, so only code inside AppComponentImpl can create a builder.
     */
    private AppModule() {}

    public AppModule setIceboxModule(HttpServiceModule iceboxModule) {
      this.iceboxModule = Preconditions.checkNotNull(iceboxModule);
      return this;
    }

    public AppModule setCoreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public AppModule setMallComponent(MallComponent mallComponent) {
      this.mallComponent = Preconditions.checkNotNull(mallComponent);
      return this;
    }

    /**
     * Each call builds a new AppComponentImpl from the current settings. Defaults created on a
     * first call stay in the builder and are reused by later calls.
     */
    public AppComponent build() {
      if (iceboxModule == null) {
        this.iceboxModule = new HttpServiceModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // This check runs after the module defaults are filled in, so a missing mall component is
      // the only way build fails. The exception message carries MallComponent's canonical class
      // name.
      if (mallComponent == null) {
        throw new IllegalStateException(MallComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
