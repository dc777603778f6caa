/*
 * Base activity that inflates a data-binding layout, sets up the status bar and offers helpers to
 * open the container and web screens. onCreate runs in a fixed order. First the layout id from
 * initContentView becomes the content view and fills binding. Then setStatusBar runs, then
 * initData, so binding is ready when initData runs.
 */
package com.norretor.caika.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.WebViewActivity;
import com.norretor.caika.utils.StatusBarUtil;

/**
 * 描述：基础的activity
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until onCreate has set the content view.
     */
    protected V binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        setStatusBar();
        initData();
    }

    /**
     * 初始化布局
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When setStatusBarDarkTheme returns false, a fixed ARGB status bar color is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 跳转到ContainerActivity，一般用于进入二级界面
     *
     * @param clzName 二级界面的canonicalName
     */
    public void startContainerActivity(String clzName) {
        startContainerActivity(clzName, null);
    }

    /**
     * 跳转到ContainerActivity，一般用于进入二级界面
     *
     * @param clzName 二级界面的canonicalName
     * @param extras  传递过去的额外的bundle值
     */
    public void startContainerActivity(String clzName, Bundle extras) {
        Intent toFragment = new Intent(this, ContainerActivity.class);
        // The class name goes under "fragment" and extras under "bundle"; the "bundle" extra is
        // left out when extras is null.
        toFragment.putExtra("fragment", clzName);
        if (extras != null) {
            toFragment.putExtra("bundle", extras);
        }
        startActivity(toFragment);
    }

    public void startWebActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page address is passed under the "URL" key.
        intent.putExtra("URL", url);
        startActivity(intent);
    }
}
