/*
 * Pages a fixed list of FoodSpecificFragment objects and titles each tab from a parallel
 * FoodClassify list. There may be one extra leading page with a literal title.
 */
package com.sysato.icebox.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;

import java.util.List;

public class FoodTypeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<FoodSpecificFragment> fragments;
    private List<FoodClassify> classifies;

    public FoodTypeFragmentPagerAdapter(FragmentManager fm, List<FoodSpecificFragment> fragments, List<FoodClassify> classifies) {
        super(fm);
        this.fragments = fragments;
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // With one more fragment than classifies, page 0 gets the literal title and later pages
        // shift back by one. For example, with 4 fragments and 3 classifies, position 2 uses
        // classifies.get(1). Otherwise titles map one-to-one, so classifies must have at least as
        // many entries as there are fragments, minus one at most.
        if (fragments.size() > classifies.size())
            return position == 0 ? "常用" : classifies.get(position - 1).getName();
        else
            return classifies.get(position).getName();
    }
}
