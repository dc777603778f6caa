/*
 * Static data-binding adapters let layout XML set a view's top margin in dp, load an image through
 * Glide with either a circle crop or rounded corners, and apply a typeface taken from the app's
 * assets. Each adapter declares requireAll = false, so data binding calls it even when only some
 * of its attributes are set, passing Java defaults (null, 0, false) for the missing ones.
 */
package com.norretor.caika.base;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norretor.caika.App;
import com.norretor.caika.utils.CornerTransform;
import com.norretor.caika.utils.DensityUtil;

/**
 * 封装的bind方法
 */
public class BaseBindingAdapter {

    @BindingAdapter(value = {"topMargin"}, requireAll = false)
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Only the top margin changes: the value is passed through DensityUtil.dp2px with the
        // view's context, while the left, right and bottom margins keep their current pixel
        // values.
        layoutParams.setMargins(layoutParams.leftMargin, DensityUtil.dp2px(view.getContext(), topMargin),
                layoutParams.rightMargin, layoutParams.bottomMargin);

        // Setting the params back is what makes the view apply the new margin.
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"roundUrl", "roundDrawable", "radius", "placeholder", "error", "isCircle"}, requireAll = false)
    public static void loadRoundImage(ImageView imageView, String imageUrl, Drawable imageDrawable, int radius, Drawable placeHolder, Drawable errorDrawable, boolean circle) {
        // A null or empty roundUrl makes Glide load roundDrawable instead, and isCircle picks a
        // circle crop over a CornerTransform built from radius.
        Glide.with(imageView.getContext())
                .load(TextUtils.isEmpty(imageUrl) ? imageDrawable : imageUrl)
                .apply(circle ? RequestOptions.circleCropTransform() : RequestOptions.bitmapTransform(new CornerTransform(imageView.getContext(), radius)))
                .placeholder(placeHolder)
                .error(errorDrawable).into(imageView);

    }

    @BindingAdapter(value = {"customFont"}, requireAll = false)
    public static void setCustomFont(TextView textView, String fontUrl) {
        // fontUrl is a path inside the assets of App.getInstance(), and font padding is switched
        // off right after the typeface is set.
        textView.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), fontUrl));
        textView.setIncludeFontPadding(false);
    }
}
