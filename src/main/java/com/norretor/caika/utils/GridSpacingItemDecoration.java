/*
 * Gives every RecyclerView item the same left, right and bottom offsets, taken from a map of pixel
 * values.
 */
package com.norretor.caika.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 列表间距, 键为 left_decoration / right_decoration / bottom_decoration (px)
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final HashMap<String, Integer> spaceValue;

    public GridSpacingItemDecoration(HashMap<String, Integer> spaceValue) {
        this.spaceValue = spaceValue;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The top offset is left untouched, and item position plays no part, so first and last
        // items get the same spacing.
        outRect.left = value("left_decoration");
        outRect.right = value("right_decoration");
        outRect.bottom = value("bottom_decoration");
    }

    private int value(String key) {
        // A missing key gives 0, so the map may hold only some of the three entries.
        Integer value = spaceValue.get(key);
        return value == null ? 0 : value;
    }
}
