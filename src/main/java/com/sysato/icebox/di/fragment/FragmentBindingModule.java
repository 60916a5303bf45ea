/*
 * Registers Dagger injectors for twelve fragment classes. Each abstract method marked
 * ContributesAndroidInjector makes Dagger create a subcomponent for its return type, built with
 * the named module. Dagger then enters that subcomponent's factory into the fragment-injector map,
 * keyed by the fragment class, where the injector looks it up when a fragment asks to be injected.
 * The methods are never called; only the return type and annotation matter.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.di.component.FragmentInjector;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;
import com.sysato.icebox.ui.fragment.InitialTimeSettingsFragment;
import com.sysato.icebox.ui.fragment.MainSettingsFragment;
import com.sysato.icebox.ui.fragment.RegistFragment;
import com.sysato.icebox.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.ui.fragment.TimeSettingsFragment;
import com.sysato.icebox.ui.fragment.UserLoginFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneFoodTypeOptionFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneMessageManagementFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 所有Fragment的注入类
 * 给所有的Fragment子组件工厂定义一个抽象方法,在方法上做相应的注释
 */
@Module(subcomponents = FragmentInjector.class)
public abstract class FragmentBindingModule {

    /**
     * Each module must supply what its fragment's fields need. A new fragment needs one more
     * method here with its own module; without one, injecting it fails at run time because no
     * factory exists for its class.
     */
    @ContributesAndroidInjector(modules = ReservedModuleSixteen.class)
    abstract UserLoginFragment userLoginFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleTwelve.class)
    abstract RegistFragment registFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleSix.class)
    abstract PhoneInventoryMainFragment phoneInventoryMainFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleSeven.class)
    abstract PhoneInventoryManagementFragment phoneInventoryManagementFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleFive.class)
    abstract PhoneFoodTypeOptionFragment phoneFoodTypeOptionFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleTen.class)
    abstract PhoneShoppingListFragment phoneShoppingListFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleEight.class)
    abstract PhoneMessageManagementFragment phoneMessageManagementFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleFour.class)
    abstract MainSettingsFragment mainSettingsFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleThree.class)
    abstract InitialTimeSettingsFragment initialTimeSettingsFragmentInjector();

    /**
     * The five fragments that also have hand-written SubcomponentModule classes use the same
     * modules there. Dagger rejects duplicate map keys, so those classes and this module cannot
     * both feed one component.
     */
    @ContributesAndroidInjector(modules = ReservedModuleTwo.class)
    abstract FoodSpecificFragment foodSpecificFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleFifteen.class)
    abstract TimeSettingsFragment timeSettingsFragmentInjector();

    @ContributesAndroidInjector(modules = ReservedModuleFourteen.class)
    abstract RetrievePasswordFragment retrievePasswordFragmentInjector();


}
