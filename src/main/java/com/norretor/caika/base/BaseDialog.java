/*
 * Wraps an Android Dialog whose content is a data-binding layout. The constructor inflates the
 * layout, sets it as content and calls createView with the binding and the dialog, so listeners
 * can be wired before display. setWidth and setGravity only store values, and show applies them to
 * the window after showing.
 */
package com.norretor.caika.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 通用弹窗, 布局用DataBinding加载
 */
public class BaseDialog<V extends ViewDataBinding> {

    private final Dialog dialog;
    /**
     * Defaults are a wrap-content width and centered placement.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;

    public BaseDialog(Activity activity, int layoutRes, onCreateView<V> onCreateView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        V binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, null, false);
        dialog.setContentView(binding.getRoot());
        onCreateView.createView(binding, dialog);
    }

    /**
     * @param width 宽度(px), 或 ViewGroup.LayoutParams.MATCH_PARENT
     */
    public BaseDialog<V> setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialog<V> setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }

    /**
     * Called once, from the constructor.
     */
    public interface onCreateView<V> {
        void createView(V binding, Dialog dialog);
    }
}
