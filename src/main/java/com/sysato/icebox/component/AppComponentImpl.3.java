package com.sysato.icebox.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.di.module.AboutUsActivityModule;
import com.sysato.common.di.module.AccountAndSecurityActivityModule;
import com.sysato.common.di.module.AuthCodeLoginFragmentModule;
import com.sysato.common.di.module.BindInvitationCodeActivityModule;
import com.sysato.common.di.module.BindMobileActivityModule;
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
import com.sysato.common.presenter.ReminderPresenter;
import com.sysato.common.presenter.ReportPresenter;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivity;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.activity.BindMobileActivity;
import com.sysato.common.ui.activity.BindPwdActivity;
import com.sysato.common.ui.activity.ChangePwdActivity;
import com.sysato.common.ui.activity.ChooseLoginActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.PersonalInfoActivity;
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
import com.sysato.icebox.core.data.NotificationHandler;
import com.sysato.icebox.di.fragment.ExpirationRemindServiceModule;
import com.sysato.icebox.di.module.FeedbackActivityModule;
import com.sysato.icebox.di.module.FeedbackSceneActivityModule;
import com.sysato.icebox.di.module.FontSizeConfigActivityModule;
import com.sysato.icebox.di.module.FoodSpecificOptionActivityModule;
import com.sysato.icebox.di.module.FoodTypeOptionActivityModule;
import com.sysato.icebox.di.module.GroupManagementActivityModule;
import com.sysato.icebox.di.module.GuidePageActivityModule;
import com.sysato.icebox.di.module.IceboxSettingsActivityModule;
import com.sysato.icebox.di.module.InventoryManagementActivityModule;
import com.sysato.icebox.di.module.InviteMemberActivityModule;
import com.sysato.icebox.di.module.LoginActivityModule;
import com.sysato.icebox.di.module.MainActivityModule;
import com.sysato.icebox.di.module.MessageDetailActivityModule;
import com.sysato.icebox.di.module.MessageManagementActivityModule;
import com.sysato.icebox.di.module.PhoneMainActivityModule;
import com.sysato.icebox.di.fragment.RefreshDataServiceModule;
import com.sysato.icebox.di.module.SearchClassifyActivityModule;
import com.sysato.icebox.di.module.ShoppingListActivityModule;
import com.sysato.icebox.di.module.SkinManageActivityModule;
import com.sysato.icebox.di.module.SplashActivityModule;
import com.sysato.icebox.service.ExpirationRemindService;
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
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.di.AddressEditActivityModule;
import com.sysato.mall.di.InviteOtherActivityModule;
import com.sysato.mall.di.MallLauncherActivityModule;
import com.sysato.mall.di.MallMerchantOrderActivityModule;
import com.sysato.mall.di.MallProductInfoActivityModule;
import com.sysato.mall.di.MallProductTypeActivityModule;
import com.sysato.mall.di.MallPushProductActivityModule;
import com.sysato.mall.di.MallSearchProductActivityModule;
import com.sysato.mall.di.MyCollectionActivityModule;
import com.sysato.mall.di.MyCouponActivityModule;
import com.sysato.mall.di.MyOrderActivityModule;
import com.sysato.mall.di.OrderDetailsActivityModule;
import com.sysato.mall.di.PhoneShoppingCartFragmentModule;
import com.sysato.mall.di.ProductDetailsActivityModule;
import com.sysato.mall.di.RedeemCouponActivityModule;
import com.sysato.mall.di.RefundDetailsActivityModule;
import com.sysato.mall.di.RefundReasonFragmentModule;
import com.sysato.mall.di.RequestRefundActivityModule;
import com.sysato.mall.di.SettlementActivityModule;
import com.sysato.mall.di.ShippingAddressManageActivityModule;
import com.sysato.mall.di.ShoppingCartActivityModule;
import com.sysato.mall.di.SwitchAddressMapActivityModule;
import com.sysato.mall.presenter.ReturnPresenter;
import com.sysato.mall.presenter.ShoppingCartPresenter;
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
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;
import com.sysato.mall.ui.fragment.RefundReasonFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/** Dagger component that wires the activity, service and fragment injectors of the app. */
public final class AppComponentImpl implements AppComponent {
	/**
	 * The map methods below read these fields each time they run and copy the current values.
	 * Every field must be assigned before any injector is requested.
	 */
	private Provider<SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.Builder> switchAddressMapActivitySubcomponentBuilderProvider;
	private Provider<SettlementActivityModule.SettlementActivitySubcomponent.Builder> settlementActivitySubcomponentBuilderProvider;
	private Provider<MyOrderActivityModule.MyOrderActivitySubcomponent.Builder> myOrderActivitySubcomponentBuilderProvider;
	private Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder> productDetailsActivitySubcomponentBuilderProvider;
	private Provider<MallPushProductActivityModule.MallPushProductActivitySubcomponent.Builder> mallPushProductActivitySubcomponentBuilderProvider;
	private Provider<MyCollectionActivityModule.MyCollectionActivitySubcomponent.Builder> myCollectionActivitySubcomponentBuilderProvider;
	private Provider<MyCouponActivityModule.MyCouponActivitySubcomponent.Builder> myCouponActivitySubcomponentBuilderProvider;
	private Provider<RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.Builder> redeemCouponActivitySubcomponentBuilderProvider;
	private Provider<OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.Builder> orderDetailsActivitySubcomponentBuilderProvider;
	private Provider<MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.Builder> mallSearchProductActivitySubcomponentBuilderProvider;
	private Provider<RequestRefundActivityModule.RequestRefundActivitySubcomponent.Builder> requestRefundActivitySubcomponentBuilderProvider;
	private Provider<RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.Builder> refundDetailsActivitySubcomponentBuilderProvider;
	private Provider<MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.Builder> mallMerchantOrderActivitySubcomponentBuilderProvider;
	private Provider<InviteOtherActivityModule.InviteOtherActivitySubcomponent.Builder> inviteOtherActivitySubcomponentBuilderProvider;
	private Provider<ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.Builder> chooseLoginActivitySubcomponentBuilderProvider;
	private Provider<DirectLoginActivityModule.DirectLoginActivitySubcomponent.Builder> directLoginActivitySubcomponentBuilderProvider;
	private Provider<PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.Builder> personalInfoActivitySubcomponentBuilderProvider;
	private Provider<BindMobileActivityModule.BindMobileActivitySubcomponent.Builder> bindMobileActivitySubcomponentBuilderProvider;
	private Provider<AccountAndSecurityActivityModule.AccountAndSecurityActivitySubcomponent.Builder> accountAndSecurityActivitySubcomponentBuilderProvider;
	private Provider<RenameNicknameActivityModule.RenameNicknameActivitySubcomponent.Builder> renameNicknameActivitySubcomponentBuilderProvider;
	private Provider<ChangePwdActivityModule.ChangePwdActivitySubcomponent.Builder> changePwdActivitySubcomponentBuilderProvider;
	private Provider<WebActivityModule.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;
	private Provider<BindPwdActivityModule.BindPwdActivitySubcomponent.Builder> bindPwdActivitySubcomponentBuilderProvider;
	private Provider<AboutUsActivityModule.AboutUsActivitySubcomponent.Builder> aboutUsActivitySubcomponentBuilderProvider;
	private Provider<BindInvitationCodeActivityModule.BindInvitationCodeActivitySubcomponent.Builder> bindInvitationCodeActivitySubcomponentBuilderProvider;
	private Provider<SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.Builder> switchUrlActivitySubcomponentBuilderProvider;
	/**
	 * Every fragment subcomponent below reads this field when a fragment is injected, not when the
	 * subcomponent is built. It must be assigned before the first such injection. If it is still
	 * null, the first getter call throws a NullPointerException.
	 */
	private MallComponent mallComponent;
	private Provider<ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.Builder> expirationRemindServiceSubcomponentBuilderProvider;
	private Provider<RefreshDataServiceModule.RefreshDataServiceSubcomponent.Builder> refreshDataServiceSubcomponentBuilderProvider;
	private AppModule appModule;
	private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
	private Provider<InventoryManagementActivityModule.InventoryManagementActivitySubcomponent.Builder> inventoryManagementActivitySubcomponentBuilderProvider;
	private Provider<FoodTypeOptionActivityModule.FoodTypeOptionActivitySubcomponent.Builder> foodTypeOptionActivitySubcomponentBuilderProvider;
	private Provider<FoodSpecificOptionActivityModule.FoodSpecificOptionActivitySubcomponent.Builder> foodSpecificOptionActivitySubcomponentBuilderProvider;
	private Provider<ShoppingListActivityModule.ShoppingListActivitySubcomponent.Builder> shoppingListActivitySubcomponentBuilderProvider;
	private Provider<IceboxSettingsActivityModule.IceboxSettingsActivitySubcomponent.Builder> iceboxSettingsActivitySubcomponentBuilderProvider;
	private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
	private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
	private Provider<GroupManagementActivityModule.GroupManagementActivitySubcomponent.Builder> groupManagementActivitySubcomponentBuilderProvider;
	private Provider<InviteMemberActivityModule.InviteMemberActivitySubcomponent.Builder> inviteMemberActivitySubcomponentBuilderProvider;
	private Provider<GuidePageActivityModule.GuidePageActivitySubcomponent.Builder> guidePageActivitySubcomponentBuilderProvider;
	private Provider<SearchClassifyActivityModule.SearchClassifyActivitySubcomponent.Builder> searchClassifyActivitySubcomponentBuilderProvider;
	private Provider<MessageManagementActivityModule.MessageManagementActivitySubcomponent.Builder> messageManagementActivitySubcomponentBuilderProvider;
	private Provider<MessageDetailActivityModule.MessageDetailActivitySubcomponent.Builder> messageDetailActivitySubcomponentBuilderProvider;
	private Provider<PhoneMainActivityModule.PhoneMainActivitySubcomponent.Builder> phoneMainActivitySubcomponentBuilderProvider;
	private Provider<SkinManageActivityModule.SkinManageActivitySubcomponent.Builder> skinManageActivitySubcomponentBuilderProvider;
	private Provider<FontSizeConfigActivityModule.FontSizeConfigActivitySubcomponent.Builder> fontSizeConfigActivitySubcomponentBuilderProvider;
	private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;
	private Provider<FeedbackSceneActivityModule.FeedbackSceneActivitySubcomponent.Builder> feedbackSceneActivitySubcomponentBuilderProvider;
	private Provider<AddressEditActivityModule.AddressEditActivitySubcomponent.Builder> addressEditActivitySubcomponentBuilderProvider;
	private Provider<MallLauncherActivityModule.MallLauncherActivitySubcomponent.Builder> mallLauncherActivitySubcomponentBuilderProvider;
	private Provider<ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;
	private Provider<MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.Builder> mallProductTypeActivitySubcomponentBuilderProvider;
	private Provider<ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.Builder> shippingAddressManageActivitySubcomponentBuilderProvider;
	private Provider<MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.Builder> mallProductInfoActivitySubcomponentBuilderProvider;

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
				.put(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider))
				.put(InventoryManagementActivity.class, ((Provider) inventoryManagementActivitySubcomponentBuilderProvider))
				.put(FoodTypeOptionActivity.class, ((Provider) foodTypeOptionActivitySubcomponentBuilderProvider))
				.put(FoodSpecificOptionActivity.class, ((Provider) foodSpecificOptionActivitySubcomponentBuilderProvider))
				.put(ShoppingListActivity.class, ((Provider) shoppingListActivitySubcomponentBuilderProvider))
				.put(IceboxSettingsActivity.class, ((Provider) iceboxSettingsActivitySubcomponentBuilderProvider))
				.put(LoginActivity.class, ((Provider) loginActivitySubcomponentBuilderProvider))
				.put(SplashActivity.class, ((Provider) splashActivitySubcomponentBuilderProvider))
				.put(GroupManagementActivity.class, ((Provider) groupManagementActivitySubcomponentBuilderProvider))
				.put(InviteMemberActivity.class, ((Provider) inviteMemberActivitySubcomponentBuilderProvider))
				.put(GuidePageActivity.class, ((Provider) guidePageActivitySubcomponentBuilderProvider))
				.put(SearchClassifyActivity.class, ((Provider) searchClassifyActivitySubcomponentBuilderProvider))
				.put(MessageManagementActivity.class, ((Provider) messageManagementActivitySubcomponentBuilderProvider))
				.put(MessageDetailActivity.class, ((Provider) messageDetailActivitySubcomponentBuilderProvider))
				.put(PhoneMainActivity.class, ((Provider) phoneMainActivitySubcomponentBuilderProvider))
				.put(SkinManageActivity.class, ((Provider) skinManageActivitySubcomponentBuilderProvider))
				.put(FontSizeConfigActivity.class, ((Provider) fontSizeConfigActivitySubcomponentBuilderProvider))
				.put(FeedbackActivity.class, ((Provider) feedbackActivitySubcomponentBuilderProvider))
				.put(FeedbackSceneActivity.class, ((Provider) feedbackSceneActivitySubcomponentBuilderProvider))
				.put(AddressEditActivity.class, ((Provider) addressEditActivitySubcomponentBuilderProvider))
				.put(MallLauncherActivity.class, ((Provider) mallLauncherActivitySubcomponentBuilderProvider))
				.put(ShoppingCartActivity.class, ((Provider) shoppingCartActivitySubcomponentBuilderProvider))
				.put(MallProductTypeActivity.class, ((Provider) mallProductTypeActivitySubcomponentBuilderProvider))
				.put(ShippingAddressManageActivity.class, ((Provider) shippingAddressManageActivitySubcomponentBuilderProvider))
				.put(MallProductInfoActivity.class, ((Provider) mallProductInfoActivitySubcomponentBuilderProvider))
				.put(SwitchAddressMapActivity.class, ((Provider) switchAddressMapActivitySubcomponentBuilderProvider))
				.put(SettlementActivity.class, ((Provider) settlementActivitySubcomponentBuilderProvider))
				.put(MyOrderActivity.class, ((Provider) myOrderActivitySubcomponentBuilderProvider))
				.put(ProductDetailsActivity.class, ((Provider) productDetailsActivitySubcomponentBuilderProvider))
				.put(MallPushProductActivity.class, ((Provider) mallPushProductActivitySubcomponentBuilderProvider))
				.put(MyCollectionActivity.class, ((Provider) myCollectionActivitySubcomponentBuilderProvider))
				.put(MyCouponActivity.class, ((Provider) myCouponActivitySubcomponentBuilderProvider))
				.put(RedeemCouponActivity.class, ((Provider) redeemCouponActivitySubcomponentBuilderProvider))
				.put(OrderDetailsActivity.class, ((Provider) orderDetailsActivitySubcomponentBuilderProvider))
				.put(MallSearchProductActivity.class, ((Provider) mallSearchProductActivitySubcomponentBuilderProvider))
				.put(RequestRefundActivity.class, ((Provider) requestRefundActivitySubcomponentBuilderProvider))
				.put(RefundDetailsActivity.class, ((Provider) refundDetailsActivitySubcomponentBuilderProvider))
				.put(MallMerchantOrderActivity.class, ((Provider) mallMerchantOrderActivitySubcomponentBuilderProvider))
				.put(InviteOtherActivity.class, ((Provider) inviteOtherActivitySubcomponentBuilderProvider))
				.put(ChooseLoginActivity.class, ((Provider) chooseLoginActivitySubcomponentBuilderProvider))
				.put(DirectLoginActivity.class, ((Provider) directLoginActivitySubcomponentBuilderProvider))
				.put(PersonalInfoActivity.class, ((Provider) personalInfoActivitySubcomponentBuilderProvider))
				.put(BindMobileActivity.class, ((Provider) bindMobileActivitySubcomponentBuilderProvider))
				.put(AccountAndSecurityActivity.class, ((Provider) accountAndSecurityActivitySubcomponentBuilderProvider))
				.put(RenameNicknameActivity.class, ((Provider) renameNicknameActivitySubcomponentBuilderProvider))
				.put(ChangePwdActivity.class, ((Provider) changePwdActivitySubcomponentBuilderProvider))
				.put(WebActivity.class, ((Provider) webActivitySubcomponentBuilderProvider))
				.put(BindPwdActivity.class, ((Provider) bindPwdActivitySubcomponentBuilderProvider))
				.put(AboutUsActivity.class, ((Provider) aboutUsActivitySubcomponentBuilderProvider))
				.put(BindInvitationCodeActivity.class, ((Provider) bindInvitationCodeActivitySubcomponentBuilderProvider))
				.put(SwitchUrlActivity.class, ((Provider) switchUrlActivitySubcomponentBuilderProvider))
				.build();
	}

	/**
	 * Every call builds a new map and a new dispatching injector, and nothing is cached here.
	 * Lookup is by the exact runtime class, so an activity class that is not a key cannot be
	 * injected through the returned injector. A subclass does not inherit its parent's entry.
	 */
	private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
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
				.put(ExpirationRemindService.class, ((Provider) expirationRemindServiceSubcomponentBuilderProvider))
				.put(RefreshDataService.class, ((Provider) refreshDataServiceSubcomponentBuilderProvider))
				.put(RemoteControlService.class, ((Provider) remoteControlServiceSubcomponentBuilderProvider)).build();
	}

	/**
	 * Like the activity injector, this rebuilds the service map on every call.
	 */
	private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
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
		public void inject(Object fragment) {
			injectFragment((AuthCodeLoginFragment) fragment);
		}
	}

	/**
	 * This builder collects the fragment handed to seedInstance. build may be called only after
	 * seeding.
	 */
	private final class AuthCodeLoginFragmentSubcomponentBuilder
			extends AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.Builder {
		private AuthCodeLoginFragment fragment;

		public AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent buildSubcomponent() {
			// This check fails only when seeding never happened, because setFragment already
			// rejects null. The fragment is checked for presence only and is not passed on to the
			// subcomponent.
			if (fragment == null) {
				throw new IllegalStateException(
						AuthCodeLoginFragment.class.getCanonicalName() + " must be set");
			}
			return new AuthCodeLoginFragmentSubcomponentImpl(this);
		}

		public void setFragment(AuthCodeLoginFragment fragment) {
			// Null is rejected at seeding time with a NullPointerException, before anything is
			// stored.
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		/**
		 * The cast must match the class this builder is registered for. Any other type throws a
		 * ClassCastException and leaves the stored fragment unchanged.
		 */
		@Override
		public void seedInstance(Object module) {
			setFragment((AuthCodeLoginFragment) module);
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
		public void inject(Object fragment) {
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
		public void seedInstance(Object module) {
			seedFragment((ChangePwdFragment) module);
		}
	}

	private final class RetrievePasswordFragmentSubcomponentImpl
			implements RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent {
		private RetrievePasswordFragmentSubcomponentImpl(RetrievePasswordFragmentSubcomponentBuilder builder) {
		}

		/**
		 * Each call creates a new BlacklistPresenter. As with the other presenters here, a null
		 * common service fails with a NullPointerException at injection time.
		 */
		private BlacklistPresenter getBlacklistPresenter() {
			return new BlacklistPresenter(checkNotNull(
					mallComponent.getCommonService(),
					"Cannot return null from a non-@Nullable component method"));
		}

		/**
		 * The presenter is set first, then the app session, and each reads getCommonService in its
		 * own call. If the second check throws, the presenter stays set and the session does not.
		 */
		private RetrievePasswordFragment injectRetrievePasswordFragment(RetrievePasswordFragment instance) {
			BaseFragment_MembersInjector.injectPresenter(instance, getBlacklistPresenter());
			RetrievePasswordFragmentMembersInjector.injectAppSession(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		public void injectFragment(RetrievePasswordFragment fragment) {
			injectRetrievePasswordFragment(fragment);
		}

		/**
		 * Anything other than a RetrievePasswordFragment fails at this cast.
		 */
		@Override
		public void inject(Object fragment) {
			injectFragment((RetrievePasswordFragment) fragment);
		}
	}

	/**
	 * seedInstance needs a non-null RetrievePasswordFragment before build is called. Otherwise
	 * buildSubcomponent throws an IllegalStateException naming that class.
	 */
	private final class RetrievePasswordFragmentSubcomponentBuilder
			extends RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.Builder {
		private RetrievePasswordFragment fragment;

		public RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent buildSubcomponent() {
			if (fragment == null) {
				throw new IllegalStateException(
						RetrievePasswordFragment.class.getCanonicalName() + " must be set");
			}
			return new RetrievePasswordFragmentSubcomponentImpl(this);
		}

		public void seedFragment(RetrievePasswordFragment fragment) {
			this.fragment = checkNotNull(fragment);
		}

		@Override
		public AndroidInjector build() {
			return buildSubcomponent();
		}

		@Override
		public void seedInstance(Object module) {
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
			RegisterFragmentMembersInjector.injectAppSession(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		public void injectFragment(RegisterFragment fragment) {
			injectRegisterFragment(fragment);
		}

		@Override
		public void inject(Object fragment) {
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
		public void seedInstance(Object module) {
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
			DirectUserLoginFragmentMembersInjector.injectAppSession(instance,
					checkNotNull(
							mallComponent.getCommonService(),
							"Cannot return null from a non-@Nullable component method"));
			return instance;
		}

		public void injectFragment(DirectUserLoginFragment fragment) {
			injectDirectUserLoginFragment(fragment);
		}

		@Override
		public void inject(Object fragment) {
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
		public void seedInstance(Object module) {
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
		public void inject(Object fragment) {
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
		public void seedInstance(Object module) {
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
		public void inject(Object fragment) {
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
		public void seedInstance(Object module) {
			seedFragment((RefundReasonFragment) module);
		}
	}

}
