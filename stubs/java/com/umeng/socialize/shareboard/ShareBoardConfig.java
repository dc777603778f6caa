/*
 * Stand-in for the Umeng share SDK's ShareBoardConfig (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: the look of the share board opened by ShareAction.open.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    private boolean indicatorVisible = true;
    private boolean cancelButtonVisible = true;
    private boolean titleVisible = true;
    private int cancelButtonColor = 0;
    private int cancelButtonPressedColor = 0;
    private boolean cancelButtonBackgroundSet;
    private int menuItemBackgroundShape;

    public ShareBoardConfig() {
    }

    /** Page indicator of the board; the stand-in board has a single page, so it is only kept. */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color, int pressedColor) {
        this.cancelButtonColor = color;
        this.cancelButtonPressedColor = pressedColor;
        this.cancelButtonBackgroundSet = true;
        return this;
    }

    /** E.g. BG_SHAPE_CIRCULAR; kept, the stand-in board lists the platforms as rows. */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean hasCancelButtonBackground() {
        return cancelButtonBackgroundSet;
    }

    public int getCancelButtonColor() {
        return cancelButtonColor;
    }

    public int getCancelButtonPressedColor() {
        return cancelButtonPressedColor;
    }
}
