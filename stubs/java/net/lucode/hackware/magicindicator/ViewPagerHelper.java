/*
 * Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Page changes of the ViewPager move the indicator's selection; the pager's current item is
     * selected at once. Binding the same indicator again replaces its earlier binding.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Dropping an earlier binding happens only in this stub, because the library's bind just
        // adds a listener.
        if (magicIndicator.boundPager != null && magicIndicator.boundListener != null) {
            magicIndicator.boundPager.removeOnPageChangeListener(magicIndicator.boundListener);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        magicIndicator.boundPager = viewPager;
        magicIndicator.boundListener = listener;
        // This also happens only in this stub, because the library reports no current item on
        // bind.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
