/*
 * Shows the about-us screen. It only supplies the fragment_about_us layout and loads no data.
 */
package com.norretor.caika.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.databinding.FragmentAboutUsBinding;

public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
    }

}
