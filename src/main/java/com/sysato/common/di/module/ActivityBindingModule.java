/*
 * Generates an injector subcomponent for each listed activity through @ContributesAndroidInjector,
 * each installing ActivityScopeModule, and also declares ActivityInjector as a subcomponent.
 * Android injection then finds an injector by activity class and fills that activity's injected
 * members. To add a screen, declare another abstract method with the same annotation that returns
 * its activity type.
 */
package com.sysato.common.di.module;

import com.sysato.common.di.component.ActivityInjector;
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

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = ActivityInjector.class)
public abstract class ActivityBindingModule {

    /**
     * These methods are never called; the annotation processor reads each return type to build the
     * subcomponent, and the method name only has to be unique.
     */
    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract ChooseLoginActivity bindChooseLoginActivity();

    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract DirectLoginActivity bindDirectLoginActivity();

    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract PersonalInfoActivity bindPersonalInfoActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract BindMobileActivity bindBindMobileActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract AccountAndSecurityActivity bindAccountAndSecurityActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract RenameNicknameActivity bindRenameNicknameActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract ChangePwdActivity bindChangePwdActivity();

    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract WebActivity bindWebActivity();

    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract BindPwdActivity bindBindPwdActivity();

    /**
     * AboutUs, AccountAndSecurity, BindMobile and BindInvitationCode also have standalone binding
     * modules; a component should install only one source per activity, because Dagger rejects
     * duplicate map keys.
     */
    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract AboutUsActivity bindAboutUsActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract BindInvitationCodeActivity bindBindInvitationCodeActivity();


    @ContributesAndroidInjector(modules = {ActivityScopeModule.class})
    abstract SwitchUrlActivity bindSwitchUrlActivity();

}
