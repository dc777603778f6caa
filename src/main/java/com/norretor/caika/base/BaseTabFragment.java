/*
 * Base screen with a title, a ViewPager of child fragments and a tab strip kept in step with the
 * pager. initData reads getTabNames once. That same array sizes the pager adapter, the navigator
 * adapter and the offscreen limit, so tab count and titles are fixed after setup. Subclasses
 * supply the title, the names and getTabItem, which the pager adapter calls whenever it needs the
 * fragment for a position.
 */
package com.norretor.caika.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norretor.caika.R;
import com.norretor.caika.databinding.FragmentBaseTabBinding;
import com.norretor.caika.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 描述：带标题和Tab切换的fragment
 */
public abstract class BaseTabFragment extends BaseFragment<FragmentBaseTabBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_tab;
    }

    @Override
    public void initData() {
        binding.titleLayout.setTitle(getTitle());
        String[] tabNames = getTabNames();
        // Uses the child fragment manager, so the tab fragments belong to this fragment.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getTabItem(position);
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        });
        // A limit equal to the tab count keeps every page loaded once created, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(tabNames.length);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is a ScaleTransitionPagerTitleView with a fixed text size and fixed
                // ARGB normal and selected colors.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabNames[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(0xff606060);
                titleView.setSelectedColor(0xff303030);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that title's index, which each
                        // listener captures separately.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line indicator uses a single fixed ARGB color.
                indicator.setColors(0xffff3c36);
                return indicator;
            }
        });
        binding.tabs.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip, so the indicator
        // follows swipes as well as taps.
        ViewPagerHelper.bind(binding.tabs, binding.viewPager);
    }

    protected abstract String getTitle();

    protected abstract String[] getTabNames();

    /**
     * Called by the pager adapter for positions 0 up to the tab count minus one.
     */
    protected abstract Fragment getTabItem(int pos);
}
