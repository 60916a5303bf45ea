/*
 * Pages a list of PhoneInventoryManagementFragment objects, using each fragment's own name as its
 * tab title. It reports to an optional EasyNavigationBar tab listener whenever the primary page
 * becomes a different fragment.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.next.easynavigation.view.EasyNavigationBar;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryManagementFragment;

import java.util.List;

public class InventoryPagerAdapter extends FragmentPagerAdapter {
    private List<PhoneInventoryManagementFragment> fragments;

    public InventoryPagerAdapter(FragmentManager fm, List<PhoneInventoryManagementFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * The last fragment reported as primary. It starts null, so the first setPrimaryItem call
     * always fires the listener.
     */
    private Fragment currentFragment;
    private EasyNavigationBar.OnTabSelectListener tabSelectListener;

    public void setTabSelectListener(EasyNavigationBar.OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getItem and getPageTitle have no such guard and are
        // only called for positions below this count.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getFragmentName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // ViewPager calls setPrimaryItem repeatedly, not only on page changes, so the identity
        // check ensures the listener fires once per actual switch. For example, scrolling from
        // page 0 to page 1 reports position 1 once.
        if (fragment == currentFragment) return;
        else currentFragment = fragment;
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(currentFragment, position);
        }
    }


}
