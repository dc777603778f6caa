/*
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: what MagicIndicator.setNavigator accepts.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also declares notifyDataSetChanged, which this stub does not have.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The navigator was put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** The navigator was replaced in its MagicIndicator. */
    void onDetachFromMagicIndicator();
}
