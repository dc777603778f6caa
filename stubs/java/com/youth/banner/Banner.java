/*
 * Stand-in for the 1.x Banner of com.youth.banner, which is not served or cannot be linked here.
 * It keeps only what the app's code calls: start() builds an androidx ViewPager of ImageViews
 * filled by the ImageLoader, looping, advancing by itself every few seconds, with a row of dots.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** Style without an indicator; every other style shows the row of dots. */
    private static final int STYLE_NO_INDICATOR = 0;
    /**
     * The delay is fixed in this stub, while the library's 1.x Banner defaults to 2000 ms and lets
     * setDelayTime change it.
     */
    private static final long DELAY_MS = 3000;

    private final List<Object> images = new ArrayList<>();
    private int offscreenPageLimit = 1;
    private int bannerStyle = 1;
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;

    private ViewPager viewPager;
    private LinearLayout indicator;
    private boolean autoPlay = true;
    private boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && realCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Entries handed to the ImageLoader, one page each (URLs, resource ids, ...). */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        return this;
    }

    /** 0: no indicator; any other value: a row of dots at the bottom. */
    public Banner setBannerStyle(int style) {
        // Every non-zero style draws dots in this stub, while in the library some styles, such as
        // its number indicator, show page numbers or titles instead.
        bannerStyle = style;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
        return this;
    }

    /** Builds (or rebuilds) the pages from the current settings and starts the auto play. */
    public Banner start() {
        removeCallbacks(advance);
        if (viewPager == null) {
            viewPager = new ViewPager(getContext());
            viewPager.setId(View.generateViewId());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateIndicator();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        wrapAround();
                    }
                }
            });
            addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(realCount() > 1 ? 1 : 0, false);
        buildIndicator();
        started = true;
        if (autoPlay) {
            scheduleAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        scheduleAutoPlay();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(advance);
    }

    private void scheduleAutoPlay() {
        removeCallbacks(advance);
        if (started && realCount() > 1) {
            postDelayed(advance, DELAY_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The pages do not move by themselves while a finger is on them.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (autoPlay) {
                scheduleAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            scheduleAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private int realCount() {
        return images.size();
    }

    /** With more than one image, page 0 repeats the last image and the last page the first one. */
    private int toRealPosition(int pagerPosition) {
        int count = realCount();
        if (count <= 1) {
            return 0;
        }
        return ((pagerPosition - 1) % count + count) % count;
    }

    private void wrapAround() {
        int count = realCount();
        if (viewPager == null || count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        if (current == 0) {
            viewPager.setCurrentItem(count, false);
        } else if (current == count + 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    private void buildIndicator() {
        if (indicator != null) {
            removeView(indicator);
            indicator = null;
        }
        int count = realCount();
        if (bannerStyle == STYLE_NO_INDICATOR || count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        indicator = new LinearLayout(getContext());
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        int size = (int) (6 * density + 0.5f);
        int margin = (int) (3 * density + 0.5f);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * density + 0.5f);
        addView(indicator, lp);
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicator == null || viewPager == null) {
            return;
        }
        int selected = toRealPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = realCount();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(container.getContext())
                    : new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null && real < images.size()) {
                imageLoader.displayImage(getContext(), images.get(real), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(real);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
