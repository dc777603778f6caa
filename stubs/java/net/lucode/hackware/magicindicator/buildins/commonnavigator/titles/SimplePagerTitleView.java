/*
 * Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a centred one-line title that takes the selected or
 * the normal colour.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        mNormalColor = getCurrentTextColor();
        mSelectedColor = mNormalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        setTextColor(mNormalColor);
    }

    /**
     * Both setters recolour the text at once when the title is in the matching state;
     * MagicIndicator's setters only store the colour, which shows at the next onSelected or
     * onDeselected.
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        if (!selected) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (selected) {
            setTextColor(selectedColor);
        }
    }
}
