/*
 * Fetches one poster record from the server, loads its image at full pixel size as a bitmap, and
 * sizes the poster view to the screen width less a margin while keeping the image's aspect ratio.
 * It then reveals a menu whose buttons pass that same bitmap to share helpers, or save it to the
 * photo library after a storage-permission check. The bitmap is held in posterBmp, which is
 * assigned when the image arrives and read by every menu action. The menu listeners are attached
 * only after that assignment, so no button can act on an unset bitmap.
 */
package com.norretor.caika.ui.invite;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Poster;
import com.norretor.caika.databinding.FragmentInvitePosterBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.ShareUtils;

public class InvitePosterFragment extends BaseFragment<FragmentInvitePosterBinding> {
    /**
     * Null until the image load completes; after that it is shared by the poster view and all
     * three menu actions.
     */
    private Bitmap posterBmp;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invite_poster;
    }

    @Override
    public void initData() {
        // Requests a single poster; ProgressSubscriber calls onSuccess with the parsed Poster.
        HttpMethods.getInstance()
                .singlePoster(new ProgressSubscriber<Poster>() {
                    @Override
                    public void onSuccess(Poster poster) {
                        // The reply can arrive after the fragment is detached. The image load is
                        // bound to the fragment, so it is cleared when the fragment is destroyed.
                        if (getContext() == null) {
                            return;
                        }
                        Glide.with(InvitePosterFragment.this)
                                .asBitmap()
                                .load(poster.posterUrl)
                                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        InvitePosterFragment.this.posterBmp = resource;
                                        int imageWidth = posterBmp.getWidth();
                                        int imageHeight = posterBmp.getHeight();
                                        // Target width in pixels is the screen width minus 100 dp,
                                        // converted for the current display density.
                                        int posterWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(),100);
                                        // Scales height by the image's aspect ratio in integer
                                        // math, multiplying before dividing to keep precision;
                                        // e.g. posterWidth 980 with a 750x1334 image gives
                                        // 980*1334/750 = 1743, truncated from 1743.09.
                                        int posterHeight = posterWidth * imageHeight / imageWidth;

                                        // The cast requires the poster view's parent to be a
                                        // LinearLayout; any other parent type throws
                                        // ClassCastException here.
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivPoster.getLayoutParams();
                                        layoutParams.height = posterHeight;
                                        layoutParams.width = posterWidth;
                                        binding.ivPoster.setLayoutParams(layoutParams);
                                        binding.ivPoster.setImageBitmap(posterBmp);
                                        // The menu becomes visible only here, after a bitmap
                                        // exists.
                                        binding.llMenu.setVisibility(View.VISIBLE);

                                        binding.tvWechat.setOnClickListener(view -> ShareUtils.shareImgWhitFriend(getActivity(),posterBmp));
                                        binding.tvWechatTimeline.setOnClickListener(view -> ShareUtils.shareImgWhitWXCircle(getActivity(),posterBmp));

                                        binding.tvSaveImg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Only onGranted is overridden here, so the save
                                                // path runs only once the write-storage permission
                                                // is granted.
                                                checkPermission(new OnPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                                        // The toast above is shown before this task starts;
                                                        // the write to the photo library runs on an IO
                                                        // thread through RxTask.
                                                        RxTask.doInIOThread(new RxTask.IOTask() {
                                                            @Override
                                                            public void doInIOThread() {
                                                                ImgDownloadUtils.saveImageToPhotos(getContext(),posterBmp);
                                                            }
                                                        });
                                                    }
                                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            }
                                        });
                                    }
                                });
                    }
                });
    }
}
