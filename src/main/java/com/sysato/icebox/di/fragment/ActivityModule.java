/*
 * Registers each listed Activity with dagger.android so it can be injected. Every abstract method
 * annotated @ContributesAndroidInjector makes Dagger produce a subcomponent for that activity,
 * built from the named per-activity module. Dagger adds that subcomponent's factory to the map of
 * activity injectors, keyed by the activity class. The methods are never called; only their return
 * type and annotation matter. Adding an activity means adding one such method. An activity without
 * an entry fails when it asks to be injected, because no factory is bound for its class.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.di.component.ActivityInjector;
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

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Declaring ActivityInjector as a subcomponent lets AppComponent, which includes this module,
 * create it.
 */
@Module(subcomponents = {
        ActivityInjector.class,
})
public abstract class ActivityModule {

    /**
     * Binds and adds {@link MainActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = MainActivityModule.class
    )
    abstract MainActivity contributeMainActivity();

    /**
     * Binds and adds {@link InventoryManagementActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = InventoryManagementActivityModule.class
    )
    abstract InventoryManagementActivity contributeInventoryManagementActivity();

    /**
     * Binds and adds {@link FoodTypeOptionActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = FoodTypeOptionActivityModule.class
    )
    abstract FoodTypeOptionActivity contributeFoodTypeOptionActivity();

    /**
     * Binds and adds {@link FoodSpecificOptionActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = FoodSpecificOptionActivityModule.class
    )
    abstract FoodSpecificOptionActivity contributeFoodSpecificOptionActivity();

    /**
     * Binds and adds {@link ShoppingListActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = ShoppingListActivityModule.class
    )
    abstract ShoppingListActivity contributeShoppingListActivity();

    /**
     * Binds and adds {@link IceboxSettingsActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = IceboxSettingsActivityModule.class
    )
    abstract IceboxSettingsActivity contributeIceboxSettingsActivity();

    /**
     * Binds and adds {@link LoginActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = LoginActivityModule.class
    )
    abstract LoginActivity contributeLoginActivity();

    /**
     * Binds and adds {@link SplashActivity} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = SplashActivityModule.class
    )
    abstract SplashActivity contributeSplashActivity();

    // Gives GroupManagementActivity its own subcomponent. Bindings from
    // GroupManagementActivityModule are visible only while injecting that activity.
    @ContributesAndroidInjector(
            modules = GroupManagementActivityModule.class
    )
    abstract GroupManagementActivity contributeGroupManagementActivity();

    // InviteMemberActivity is injected with InviteMemberActivityModule added to the application
    // bindings.
    @ContributesAndroidInjector(
            modules = InviteMemberActivityModule.class
    )
    abstract InviteMemberActivity contributeInviteMemberActivity();

    // GuidePageActivity gets a subcomponent built from GuidePageActivityModule, keyed by its class
    // in the injector map.
    @ContributesAndroidInjector(
            modules = GuidePageActivityModule.class
    )
    abstract GuidePageActivity contributeGuidePageActivity();

    /**
     * 搜索 页面
     */
    @ContributesAndroidInjector(
            modules = SearchClassifyActivityModule.class
    )
    abstract SearchClassifyActivity contributeSearchClassifyActivity();

    // Entry for MessageManagementActivity. Its per-activity bindings come from
    // MessageManagementActivityModule.
    @ContributesAndroidInjector(
            modules = MessageManagementActivityModule.class
    )
    abstract MessageManagementActivity contributeMessageManagementActivity();

    // MessageDetailActivity is registered separately from the management screen, with its own
    // module and subcomponent.
    @ContributesAndroidInjector(
            modules = MessageDetailActivityModule.class
    )
    abstract MessageDetailActivity contributeMessageDetailActivity();
    /**
     * 手机规格的 首页主页面
     */
    @ContributesAndroidInjector(
            modules = PhoneMainActivityModule.class
    )
    abstract PhoneMainActivity contributePhoneMainActivity();


    /**
     * 皮肤管理
     */
    @ContributesAndroidInjector(
            modules = SkinManageActivityModule.class
    )
    abstract SkinManageActivity contributeSkinManageActivity();

    /**
     * 字体配置
     */
    @ContributesAndroidInjector(
            modules = FontSizeConfigActivityModule.class
    )
    abstract FontSizeConfigActivity contributeFontSizeConfigActivity();


    // FeedbackActivity's subcomponent uses FeedbackActivityModule. Removing this entry makes its
    // injection fail at runtime.
    @ContributesAndroidInjector(
            modules = FeedbackActivityModule.class
    )
    abstract FeedbackActivity contributeFeedbackActivity();

    // FeedbackSceneActivity is registered under its own class key, independent of
    // FeedbackActivity.
    @ContributesAndroidInjector(
            modules = FeedbackSceneActivityModule.class
    )
    abstract FeedbackSceneActivity contributeFeedbackSceneActivity();

}
