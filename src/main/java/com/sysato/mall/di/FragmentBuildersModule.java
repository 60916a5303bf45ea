/*
 * Dagger module that registers an Android injector for each mall fragment type. For each
 * @ContributesAndroidInjector method, Dagger generates a subcomponent for that fragment with the
 * listed modules. It then binds that subcomponent's factory into the fragment injector map, keyed
 * by the fragment class, so injecting the fragment finds its own subcomponent. A new fragment type
 * needs its own method here before it can be injected this way.
 */
package com.sysato.mall.di;

import com.sysato.common.di.component.FragmentInjector;
import com.sysato.common.di.module.ExtraModule;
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

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Also installs FragmentInjector as a subcomponent of whichever component includes this module.
 */
@Module(
        subcomponents = FragmentInjector.class
)
public abstract class FragmentBuildersModule {

    /**
     * PersonalCenterFragment, PhoneUserProfileFragment, MyOrderListFragment, RefundReasonFragment
     * and PhoneShoppingCartFragment all share ExtraModule. Each of the other eight fragments gets
     * a different module of its own.
     */
    @ContributesAndroidInjector(modules = ExtraModule.class)
    abstract PersonalCenterFragment bindPersonalCenterFragment();

    @ContributesAndroidInjector(modules = ExtraModule.class)
    abstract PhoneUserProfileFragment bindPhoneUserProfileFragment();

    @ContributesAndroidInjector(modules = MallMainModule.class)
    abstract MallMainFragment bindMallMainFragment();

    @ContributesAndroidInjector(modules = MallCommonProductModule.class)
    abstract MallCommonProductFragment bindMallCommonProductFragment();

    @ContributesAndroidInjector(modules = MallSupportModule.class)
    abstract MallTypeContainerFragment bindMallTypeContainerFragment();

    @ContributesAndroidInjector(modules = MallBaseModule.class)
    abstract ChooseDeliverTimeFragment bindChooseDeliverTimeFragment();

    @ContributesAndroidInjector(modules = PlaceholderModule.class)
    abstract ChooseCouponsFragment bindChooseCouponsFragment();

    @ContributesAndroidInjector(modules = MallSharedModule.class)
    abstract DeliveryNotesFragment bindDeliveryNotesFragment();

    @ContributesAndroidInjector(modules = ExtraModule.class)
    abstract MyOrderListFragment bindMyOrderListFragment();

    @ContributesAndroidInjector(modules = MallCommonModule.class)
    abstract CouponsDetailsFragment bindCouponsDetailsFragment();

    @ContributesAndroidInjector(modules = MallExtraModule.class)
    abstract MallPushProductFragment bindMallPushProductFragment();

    @ContributesAndroidInjector(modules = ExtraModule.class)
    abstract RefundReasonFragment bindRefundReasonFragment();

    @ContributesAndroidInjector(modules = ExtraModule.class)
    abstract PhoneShoppingCartFragment bindPhoneShoppingCartFragment();
}
