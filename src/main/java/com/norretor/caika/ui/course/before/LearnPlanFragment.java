/*
 * Shows one picture, passed by URL in the arguments, at the full screen width with its height
 * scaled to keep the aspect ratio, and a button that closes the page. The bitmap is loaded at its
 * original size, so the real pixel dimensions can be measured before the image view is sized.
 */
package com.norretor.caika.ui.course.before;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.databinding.FragmentLearnPlanBinding;
import com.norretor.caika.utils.DensityUtil;

public class LearnPlanFragment extends BaseFragment<FragmentLearnPlanBinding> {
    public static final String BEFORE_NOTICE_PIC = "BEFORE_NOTICE_PIC";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_learn_plan;
    }

    @Override
    public void initData() {
        Glide.with(getContext()).asBitmap().load(getArguments().getString(BEFORE_NOTICE_PIC)).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();

                int width = DensityUtil.getScreenWidth(getContext());
                // Multiplying before dividing keeps integer precision. For example, a 1080 px
                // screen and a 750 x 1500 image give 1080 * 1500 / 750 = 2160 px.
                int height = width * imageHeight / imageWidth;

                ViewGroup.LayoutParams para = binding.iv.getLayoutParams();
                // The layout params are changed in place and not set again. The following
                // setImageBitmap call is what comes after the change.
                para.height = height;
                para.width = width;
                binding.iv.setImageBitmap(resource);
            }
        });

        binding.btnConfirm.setOnClickListener(v -> getActivity().finish());
    }
}
