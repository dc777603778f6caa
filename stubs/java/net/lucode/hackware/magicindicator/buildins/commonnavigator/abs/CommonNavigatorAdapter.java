/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: it supplies CommonNavigator's titles and indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Has no data-set observers or notifyDataSetChanged, unlike MagicIndicator's adapter.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view at index; it must be an android.view.View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, an android.view.View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
