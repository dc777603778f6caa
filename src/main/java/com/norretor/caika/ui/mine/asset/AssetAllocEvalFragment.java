/*
 * Shows an asset-allocation questionnaire or its scored result, chosen by the `type` of the
 * `Allocation` passed in the arguments. Type 1 builds one numeric input row per `informationList`
 * entry; any other type shows the score. Submitting turns the rows' tag keys and trimmed text into
 * a JSON list and posts it through `HttpMethods`, and the returned `Allocation` switches the
 * screen to the result view, whose button rebuilds the questions. Separately, the `qrCode` image
 * is loaded into `ivQr` and kept in `mWechatBmp`, and a long press offers a bottom dialog. Once
 * write permission is granted, that dialog saves the image on an IO thread.
 */
package com.norretor.caika.ui.mine.asset;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Allocation;
import com.norretor.caika.databinding.DialogSaveImgBinding;
import com.norretor.caika.databinding.FragmentAssetAllocEvalBinding;
import com.norretor.caika.utils.BigDecimalUtils;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.RxTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资金配置表测评
 */
public class AssetAllocEvalFragment extends BaseFragment<FragmentAssetAllocEvalBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_asset_alloc_eval;
    }

    @Override
    public void initData() {
        // The `Allocation` must be stored in the arguments under its class's canonical name as the
        // key, and a missing one fails right here when `type` is read.
        Allocation allocation = (Allocation) getArguments().getSerializable(Allocation.class.getCanonicalName());
        if (allocation.type == 1) {
            setQuestionUI(allocation);
        } else {
            setResultUI(allocation);
        }


        // Loads into a custom target rather than straight into the view so that the decoded bitmap
        // can also be kept in `mWechatBmp` for the save action.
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
                // Inside `createView` the `binding` parameter shadows the fragment's field, so
                // `tvSave` and `tvCancel` are the dialog's views, not the fragment's.
                new BaseDialog<DialogSaveImgBinding>(getActivity(), R.layout.dialog_save_img, new BaseDialog.onCreateView<DialogSaveImgBinding>() {
                    @Override
                    public void createView(DialogSaveImgBinding binding, Dialog dialog) {
                        binding.tvSave.setOnClickListener(view -> {
                            checkPermission(new OnPermissionCallBack() {
                                @Override
                                public void onGranted() {
                                    // The toast is shown as soon as permission is granted, before
                                    // the IO task below has run.
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                    RxTask.doInIOThread(new RxTask.IOTask() {
                                        @Override
                                        public void doInIOThread() {
                                            // If Glide has not yet delivered the bitmap, the
                                            // `qrCode` value itself is passed to
                                            // `saveImageToPhotos` instead.
                                            if (mWechatBmp != null) {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), mWechatBmp);
                                            } else {
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), allocation.qrCode);
                                            }
                                        }
                                    });
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            // Runs right after `checkPermission` returns, so the dialog closes
                            // whatever the permission outcome is.
                            dialog.dismiss();
                        });

                        binding.tvCancel.setOnClickListener(view -> {
                            dialog.dismiss();
                        });
                    }
                }).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).show();

                // Returning true consumes the long press, so no ordinary click is delivered
                // afterwards.
                return true;
            }
        });
    }

    /**
     * Switches to result mode by hiding the question rows and showing the tips and the score. It
     * also swaps the header image and sets the card's top margin to 210dp, where question mode
     * uses 120dp.
     */
    private void setResultUI(Allocation allocation) {
        binding.llQuestionList.setVisibility(View.GONE);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvScore.setVisibility(View.VISIBLE);
        // A null or non-numeric `score` makes `Double.valueOf` throw. Otherwise the number is
        // formatted by `doubleTrans` and the unit suffix is appended.
        binding.tvScore.setText(BigDecimalUtils.doubleTrans(Double.valueOf(allocation.score)) + "分");
        binding.btn.setText("重新填写");
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the questions from the `allocation` passed to this method, which after
                // a submit is the server's response, so the rows come from its `informationList`.
                setQuestionUI(allocation);
            }
        });

        Glide.with(this).load(R.drawable.bg_asset_alloc_top_2).into(binding.ivBg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llCard.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 210);
        binding.llCard.setLayoutParams(layoutParams);
    }

    /**
     * Holds one input per question in display order. `createQAView` appends to it, so it must be
     * created before the rows are built, and the submit handler reads only what it currently
     * holds.
     */
    private List<EditText> answerEtList;

    private void setQuestionUI(Allocation allocation) {
        // Recreating the list and clearing the container together keep the rows and the list in
        // step; without this, returning from result mode would duplicate rows and answers.
        answerEtList = new ArrayList<>();

        binding.llQuestionList.removeAllViews();

        // Numbering starts at 1, so the entry at index 0 is shown as `1.` followed by its title.
        for (int i = 0; i < allocation.informationList.size(); i++) {
            createQAView(i + 1, allocation.informationList.get(i).key, allocation.informationList.get(i).title);
        }
        binding.llQuestionList.setVisibility(View.VISIBLE);
        binding.tvTips.setVisibility(View.GONE);
        binding.tvScore.setVisibility(View.GONE);
        binding.btn.setText("提交资料");
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each row becomes a map with `key` (the row's tag) and `answer` (the trimmed
                // text). For example, a row tagged `a` containing ` 12 ` gives `key=a`,
                // `answer=12`. Empty fields are sent as empty strings, not skipped.
                List<HashMap<String, String>> answerList = new ArrayList<>();

                for (EditText editText : answerEtList) {
                    answerList.add(new HashMap<String, String>() {
                        {
                            put("key", (String) editText.getTag());
                            put("answer", editText.getText().toString().trim());
                        }
                    });
                }
                // The whole list is sent as one JSON string in the `answerListStr` parameter
                // rather than as separate fields.
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                    {
                        put("answerListStr", JSON.toJSONString(answerList));
                    }
                }).allocInformationSubmit(new ProgressSubscriber<Allocation>() {
                    @Override
                    public void onSuccess(Allocation allocation) {
                        setResultUI(allocation);
                        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        Glide.with(this).load(R.drawable.bg_asset_alloc_top_1).into(binding.ivBg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llCard.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 120);
        binding.llCard.setLayoutParams(layoutParams);
    }


    /**
     * Builds one horizontal row with the question text at weight 1 and the answer field at weight
     * 0.6, so the text gets 1/1.6 = 62.5% of the width. The question key is stored as the field's
     * tag so the submit handler can pair each answer with its key. The number input type and the
     * length filter limit answers to at most 9 digits.
     */
    private void createQAView(int no, String key, String question) {

        LinearLayout llQuestion = new LinearLayout(getContext());
        LinearLayout.LayoutParams llQuestionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llQuestionParams.bottomMargin = DensityUtil.dp2px(getContext(), 25);
        llQuestion.setGravity(Gravity.CENTER_VERTICAL);
        llQuestion.setLayoutParams(llQuestionParams);

        TextView questionTv = new TextView(getContext());
        LinearLayout.LayoutParams questionTvLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        questionTv.setLayoutParams(questionTvLayoutParams);
        questionTv.setTextSize(14);
        questionTv.setTextColor(Color.parseColor("#303030"));
        questionTv.setText(no + "." + question);

        EditText answerEt = new EditText(getContext());
        LinearLayout.LayoutParams answerEtParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f);
        answerEt.setLayoutParams(answerEtParams);
        answerEt.setTextSize(14);
        answerEt.setTextColor(Color.parseColor("#303030"));
        answerEt.setBackgroundColor(Color.parseColor("#F2F2F2"));
        answerEt.setPadding(DensityUtil.dp2px(getContext(), 3), DensityUtil.dp2px(getContext(), 2), DensityUtil.dp2px(getContext(), 3), DensityUtil.dp2px(getContext(), 2));
        answerEt.setTag(key);
        answerEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        answerEtList.add(answerEt);

        llQuestion.addView(questionTv);
        llQuestion.addView(answerEt);

        binding.llQuestionList.addView(llQuestion);
    }

    /**
     * Stays null until Glide delivers the QR bitmap; the save task reads it from an IO thread.
     */
    Bitmap mWechatBmp;
}
