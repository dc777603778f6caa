/*
 * Lists the user's classes in a single unpaged BaseListFragment. Each row shows the course and
 * class names and loads the teacher's QR image through Glide. Long-pressing the QR opens a bottom
 * dialog that saves the image to the photo library once storage permission is granted. mTeacherBmp
 * links the two steps: the Glide callback fills it, and the save step reads it.
 */
package com.norretor.caika.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.base.BaseListFragment;
import com.norretor.caika.data.ClassBean;
import com.norretor.caika.databinding.DialogSaveImgBinding;
import com.norretor.caika.databinding.ItemMyClassBinding;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.RxTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassFragment extends BaseListFragment<ClassBean, ItemMyClassBinding> {

    @Override
    protected void getData() {
        HttpMethods.getInstance().classList(new ProgressSubscriber<List<ClassBean>>() {
            @Override
            public void onSuccess(List<ClassBean> classBeans) {
                // Results and errors are handed to the base list's onSuccessUI and onErrorUI,
                // which render the rows or the error state.
                onSuccessUI(classBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onErrorUI(e);
            }
        });
    }

    @Override
    protected String getTitle() {
        return "我的班级";
    }

    @Override
    protected boolean enablePaging() {
        // Paging is off, so one classList call returns the whole list.
        return false;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_my_class;
    }

    /**
     * Each class's QR bitmap by its teacherQr URL; a class has none until its bitmap has loaded.
     */
    final Map<String, Bitmap> mTeacherBmp = new HashMap<>();

    @Override
    protected void getItemView(final ItemMyClassBinding binding, final int position) {
        final ClassBean classBean = dataList.get(position);

        binding.tvCourseName.setText(classBean.courseName);
        binding.tvClassName.setText(classBean.className);

        // A SimpleTarget is used so the bitmap can be stored in mTeacherBmp as well as shown in
        // ivQrCode.
        Glide.with(getContext()).asBitmap().load(classBean.teacherQr).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Classes that share the same teacherQr URL share one cache entry. A later load
                // replaces the earlier bitmap.
                mTeacherBmp.put(classBean.teacherQr, resource);
                binding.ivQrCode.setImageBitmap(resource);
            }
        });

        binding.ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Shown at the bottom, at full width.
                new BaseDialog<DialogSaveImgBinding>(getActivity(), R.layout.dialog_save_img, new BaseDialog.onCreateView<DialogSaveImgBinding>() {
                    @Override
                    public void createView(DialogSaveImgBinding binding, final Dialog dialog) {
                        // Requests WRITE_EXTERNAL_STORAGE, and the save runs only in onGranted.
                        binding.tvSave.setOnClickListener(view -> {
                            checkPermission(new OnPermissionCallBack() {
                                @Override
                                public void onGranted() {
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                    // The lookup happens when permission is granted rather than
                                    // when the row binds, so a bitmap that finished loading in
                                    // between is still used.
                                    Bitmap teacherBmp = mTeacherBmp.get(classBean.teacherQr);
                                    //保存图片
                                    RxTask.doInIOThread(new RxTask.IOTask() {
                                        @Override
                                        public void doInIOThread() {
                                            // When no bitmap is cached yet, the URL overload of
                                            // saveImageToPhotos is used instead.
                                            if (teacherBmp != null) {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), teacherBmp);
                                            } else {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), classBean.teacherQr);
                                            }
                                        }
                                    });
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The dialog closes as soon as the permission check starts, without
                            // waiting for the save.
                            dialog.dismiss();
                        });
                        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
                    }
                }).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });


    }

    @Override
    protected String getErrorTips() {
        return null;
    }

    @Override
    protected int getErrorDrawable() {
        return 0;
    }
}
