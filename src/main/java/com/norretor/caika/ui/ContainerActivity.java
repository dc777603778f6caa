/*
 * Hosts one fragment chosen at runtime. On first launch initData builds it from the "fragment" and
 * "bundle" extras; after a restore it reuses the one already in the container. Resume, back
 * presses and dialog calls are then forwarded to it when it extends BaseFragment. onPause detaches
 * the floating audio bar so it can be reattached to the next screen.
 */
package com.norretor.caika.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.norretor.caika.R;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.utils.MediaPlayerUtil;

/**
 * 盛装二级界面fragment的Activity: extra "fragment" 是fragment的canonicalName, "bundle" 是它的参数
 */
public class ContainerActivity extends BaseActivity<ViewDataBinding> {

    private Fragment fragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_container;
    }

    @Override
    public void initData() {
        // After recreation the fragment manager restores the old fragment, so looking it up first
        // avoids adding a second copy.
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // A missing bundle becomes an empty one, so the fragment created here always gets
            // non-null arguments.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), bundle == null ? new Bundle() : bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public void setStatusBar() {
        // 状态栏由fragment设置
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment<?>) fragment).onResumeFrag();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the bar view is removed; playback keeps going.
        MediaPlayerUtil.getInstance(this).removeView();
    }

    @Override
    public void onBackPressed() {
        // When isBackPressed returns true the fragment has consumed the press; otherwise default
        // activity handling runs.
        if (fragment instanceof BaseFragment && ((BaseFragment<?>) fragment).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public void showDialog(String message) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment<?>) fragment).showDialog(message);
        }
    }

    public void dismissDialog() {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment<?>) fragment).dismissDialog();
        }
    }
}
