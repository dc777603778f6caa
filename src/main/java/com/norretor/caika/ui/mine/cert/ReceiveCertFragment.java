/*
 * Fetches one certificate using the code passed in the fragment arguments under CERID. It fills
 * one of two layouts, chosen by examType, and only then wires the save and share buttons. Both
 * buttons render the visible certificate layout to a bitmap through viewConversionBitmap. Save
 * first asks for WRITE_EXTERNAL_STORAGE through the base class's checkPermission, then writes the
 * image on an IO thread. Share sends the bitmap straight to ShareUtils with no permission check.
 */
package com.norretor.caika.ui.mine.cert;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.MyCertificate;
import com.norretor.caika.databinding.FragmentReceiveCertBinding;
import com.norretor.caika.utils.BitmapUtil;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.ShareUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ReceiveCertFragment extends BaseFragment<FragmentReceiveCertBinding> {

    /**
     * This is the argument key under which MyCertificateFragment stores the certificate code.
     */
    public static final String CERID = "CERID";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receive_cert;
    }

    @Override
    public void initData() {
        // The fragment must be started with arguments, because getArguments() is dereferenced
        // here. The code is sent as the "cerId" request parameter.
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("cerId", getArguments().getString(CERID));
        }}).myCertificate(new ProgressSubscriber<MyCertificate>() {
            @Override
            public void onSuccess(MyCertificate myCertificate) {
                // The response can arrive after the fragment is detached. A null context stops the
                // method before Glide or any binding is touched.
                if (getContext() == null) {
                    return;
                }
                // An examType of 1 fills the first layout and its title. Any other value fills the
                // second layout and its title.
                if (myCertificate.examType == 1) {
                    binding.titleLayout.setTitle("领取奖状");
                    binding.llCert1.setVisibility(View.VISIBLE);
                    Glide.with(ReceiveCertFragment.this).load(myCertificate.certificateUrl).into(binding.ivCert);
                    // The avatar is circle-cropped, and a placeholder icon is shown until the
                    // image loads.
                    Glide.with(ReceiveCertFragment.this).load(myCertificate.wechatAvatar).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.icon_avatar).into(binding.ivAvatar);

                    binding.tvNickName.setText(myCertificate.wechatName);
                    binding.tvDate.setText(myCertificate.gotDateStr);
                    binding.tvSectionName.setText(myCertificate.sectionName);
                    binding.tvRank.setText(myCertificate.ranking);
                    binding.tvSectionNo.setText(myCertificate.count);

                    // The QR image arrives as a base64 string and is decoded to a bitmap by
                    // BitmapUtil.
                    binding.ivQr.setImageBitmap(BitmapUtil.base64ToBitmap(myCertificate.appDownloadUrlQr));

                } else {
                    binding.titleLayout.setTitle("毕业证书");
                    binding.flCert2.setVisibility(View.VISIBLE);
                    Glide.with(ReceiveCertFragment.this).load(myCertificate.certificateUrl).into(binding.ivCert2);

                    binding.tvName.setText(myCertificate.wechatName);

                    binding.ivQr2.setImageBitmap(BitmapUtil.base64ToBitmap(myCertificate.appDownloadUrlQr));

                }


                // In this code the save and share listeners are attached only after a successful
                // response.
                binding.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        checkPermission(new OnPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                // The success toast appears as soon as permission is granted,
                                // before the background write has run.
                                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                // An examType of 1 captures llCert; any other value captures
                                // flCert2. This matches the layout made visible above. The view is
                                // drawn here on the main thread; only the writing runs off it.
                                Bitmap cert = viewConversionBitmap(myCertificate.examType == 1 ? binding.llCert : binding.flCert2);
                                RxTask.doInIOThread(new RxTask.IOTask() {
                                    @Override
                                    public void doInIOThread() {
                                        ImgDownloadUtils.saveImageToPhotos(getContext(), cert);
                                    }
                                });
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                    }
                });

                binding.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share button captures the same view that save would, rendering it on
                        // the main thread at tap time.
                        ShareUtils.shareImg(getActivity(), viewConversionBitmap(myCertificate.examType == 1 ? binding.llCert : binding.flCert2));
                    }
                });


            }
        });
    }


    /**
     * The view is rendered at its current width and height into a new ARGB_8888 bitmap, which uses
     * 4 bytes per pixel; a 1080×1500 view takes about 6.5 MB. A view not yet measured has zero
     * width or height, and Bitmap.createBitmap rejects zero sizes.
     */
    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        // The view is drawn after being laid out at the origin with its own size, so its content
        // lands at the canvas's top-left corner.
        v.draw(c);

        return bmp;
    }

}
