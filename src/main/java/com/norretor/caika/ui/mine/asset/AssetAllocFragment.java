/*
 * Shows the `Allocation`'s QR image with the same long-press save dialog as
 * `AssetAllocEvalFragment`, and a button opens that evaluation screen with the same `Allocation`.
 * The image is loaded once into `ivQr` and kept in `mWechatBmp`. Saving runs on an IO thread after
 * write permission is granted, using the cached bitmap or, if it has not arrived yet, the `qrCode`
 * value.
 */
package com.norretor.caika.ui.mine.asset;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Allocation;
import com.norretor.caika.databinding.DialogSaveImgBinding;
import com.norretor.caika.databinding.FragmentAssetAllocBinding;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.RxTask;

/**
 * 资金配置表
 */
public class AssetAllocFragment extends BaseFragment<FragmentAssetAllocBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_asset_alloc;
    }

    @Override
    public void initData() {
        // The `Allocation` must be supplied in the arguments under its class's canonical name; a
        // missing one fails when `qrCode` is read below.
        Allocation allocation = (Allocation) getArguments().getSerializable(Allocation.class.getCanonicalName());

        // Loading as a bitmap into a custom target lets the image be both shown and kept for
        // saving.
        Glide.with(getContext()).asBitmap().load(allocation.qrCode).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mWechatBmp = resource;
                binding.ivQr.setImageBitmap(resource);
            }
        });

        binding.ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new BaseDialog<DialogSaveImgBinding>(getActivity(), R.layout.dialog_save_img, new BaseDialog.onCreateView<DialogSaveImgBinding>() {
                    @Override
                    public void createView(DialogSaveImgBinding binding, Dialog dialog) {
                        // The dialog's own `binding` shadows the fragment's field inside
                        // `createView`.
                        binding.tvSave.setOnClickListener(view -> {
                            checkPermission(new OnPermissionCallBack() {
                                @Override
                                public void onGranted() {
                                    // The toast appears once permission is granted, before the
                                    // save task has run.
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                    RxTask.doInIOThread(new RxTask.IOTask() {
                                        @Override
                                        public void doInIOThread() {
                                            // Falls back to passing `qrCode` when the bitmap has
                                            // not been delivered yet.
                                            if (mWechatBmp != null) {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), mWechatBmp);
                                            } else {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), allocation.qrCode);
                                            }
                                        }
                                    });
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            // Runs right after `checkPermission` returns, closing the dialog
                            // regardless of the permission result.
                            dialog.dismiss();
                        });

                        binding.tvCancel.setOnClickListener(view -> {
                            dialog.dismiss();
                        });
                    }
                }).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).show();

                // Returning true consumes the long press.
                return true;
            }
        });

        binding.btnGoIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The key is the runtime class's canonical name. It matches the `Allocation.class`
                // key that `AssetAllocEvalFragment.initData` reads only while this object is
                // exactly an `Allocation` and not a subclass.
                bundle.putSerializable(allocation.getClass().getCanonicalName(), allocation);
                startContainerActivity(AssetAllocEvalFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    /**
     * Stays null until the Glide target fires, and is read from an IO thread by the save task.
     */
    Bitmap mWechatBmp;

}
