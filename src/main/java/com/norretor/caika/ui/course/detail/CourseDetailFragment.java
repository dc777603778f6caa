/*
 * Shows one course's detail screen. Each resume fetches the course by the id in the arguments and,
 * from the result, fills the banner, name, summary, tabs and buy bar; paid group courses also get
 * class-info popups. The fetched CourseDetail is kept in mCourseDetail, and the plan, class-popup
 * and player-margin code all read it. Those paths are reached only from inside the detail callback
 * or behind a null check. Tabs show introduction and catalogue before purchase and catalogue and
 * notes after it, built into a pager bound to a tab navigator. App bar scroll offsets restyle the
 * title bar, and the floating media player's offset is passed to the child pages.
 */
package com.norretor.caika.ui.course.detail;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CampDateList;
import com.norretor.caika.data.CampDateParam;
import com.norretor.caika.data.ClassBean;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.data.IsPop;
import com.norretor.caika.data.Plan;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.DialogAllocClassBinding;
import com.norretor.caika.databinding.DialogGrabClassBinding;
import com.norretor.caika.databinding.DialogMyClassBinding;
import com.norretor.caika.databinding.DialogSaveImgBinding;
import com.norretor.caika.databinding.FragmentCourseDetailBinding;
import com.norretor.caika.ui.course.ChooseCampDateDialog;
import com.norretor.caika.ui.course.note.NoteListFragment;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ImgDownloadUtils;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.StatusBarUtil;
import com.norretor.caika.utils.ViewUtils;
import com.norretor.caika.view.ScaleTransitionPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CourseDetailFragment extends BaseFragment<FragmentCourseDetailBinding> {

    /**
     * Tab titles, rebuilt by setTab on every detail load; both the pager adapter and the navigator
     * adapter read their length and entries, so the two always agree on the page count.
     */
    protected String[] mTabsName;

    /**
     * Copied from the detail only when the course is unpaid; on a paid load it keeps whatever
     * value it had. getTitleView reads it to decide whether the second tab gets the audition icon.
     */
    private boolean isAudition;

    /**
     * Set in initData to the most recently initialised instance, giving other code static access
     * to it; nothing in this class ever clears it.
     */
    public static CourseDetailFragment instance;
    /**
     * Latest detail returned by the server; null until the first successful getCourseDetail
     * callback.
     */
    private CourseDetail mCourseDetail;
    /**
     * Argument key holding the course id; every request in this class reads the id from the
     * arguments under this key.
     */
    public static final String COURSE_ID = "COURSE_ID";
    /**
     * Bundle key under which the whole CourseDetail is handed to each tab fragment created by the
     * pager adapter.
     */
    public static final String COURSE_INTRO_DATA = "COURSE_INTRO_DATA";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void initData() {
        instance = this;
        // Registers the app bar offset listener and the pager touch listener once per initData
        // call.
        setBannerAnim();
        binding.titleLayout.right.setTextSize(14);
        binding.titleLayout.setRightText("我的班级");
        // Gives the "my class" button a pill shape: 9dp horizontal and 5dp vertical padding here,
        // 16dp corners and a two-colour gradient below. setBannerAnim rebuilds the same drawable
        // when the bar returns to offset 0, so the two must be kept matching.
        binding.titleLayout.right.setPadding(DensityUtil.dp2px(getContext(), 9), DensityUtil.dp2px(getContext(), 5)
                , DensityUtil.dp2px(getContext(), 9), DensityUtil.dp2px(getContext(), 5));
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dp2px(getContext(), 16))
                .setGradientColor(0xFFFF1604, 0xFFFD5B2A)
                .build();
        binding.titleLayout.right.setBackground(drawable);
        // Arms the automatic class check so that the first detail load for a paid group course may
        // open a popup once; getCourseDetail clears the flag when it uses it.
        isFirstCreate = true;
    }

    /**
     * 学习计划
     */
    private boolean isShowPlan;

    /**
     * Fetches the learning-plan step and toggles the plan entry. It returns at once while
     * isShowPlan is false, which holds until a detail with isJoinGroup arrives, so the call in
     * onResume does nothing before the first detail load. After that, every resume fetches the
     * step again.
     */
    private void getPlanStep() {

        if (!isShowPlan){
            return;
        }

        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
            {
                put("courseId", getArguments().getString(COURSE_ID));
            }
        }).getPlan(new ProgressSubscriber<Plan>() {
            @Override
            public void onSuccess(Plan plan) {
                //step为3或99时隐藏学习计划按钮
                if (3 == plan.step || 99 == plan.step) {
                    // Steps 3 and 99 hide the entry; any other step shows it and (re)binds its
                    // click handler.
                    binding.llLearnPlan.setVisibility(View.GONE);
                } else {
                    binding.llLearnPlan.setVisibility(View.VISIBLE);
                    binding.tvLearnPlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Trades the current user's token for a new one and opens the plan
                            // page with that token and the course id. mCourseDetail is already set
                            // here, because this handler is only bound after a detail load.
                            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                                {
                                    put("token", App.getInstance().getCurrentUser().token);
                                }
                            }).getWechatToken(new ProgressSubscriber<User>() {
                                @Override
                                public void onSuccess(User user) {
                                    startWebActivity(Constants.Url.LEARN_PLAN + "?token=" + user.token + "&courseId=" + mCourseDetail.id);
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    /**
     * Left empty: this fragment's own layout is not moved for the player; its pages are adjusted
     * through setChildPlayerMargin and onResumeFrag instead.
     */
    @Override
    protected void setPlayerMargin() {

    }


    /**
     * 让子Fragment检查播放器边距
     */

    public void setChildPlayerMargin() {
        // Walks every child fragment (the pager pages) and asks each BaseFragment to re-check its
        // player margin; other fragment types are skipped.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.checkPlayerMargin();
            }
        }
    }

    /**
     * Loads the course detail and rebuilds the whole screen from it. It runs on every onResume, so
     * tabs, buy bar and listeners are set up again each time the screen returns.
     */
    private void getCourseDetail() {


        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
            {
                put("courseId", getArguments().getString(COURSE_ID));
            }
        }).courseDetail(new ProgressSubscriber<CourseDetail>() {
            @Override
            public void onSuccess(CourseDetail courseDetail) {

                // Stored first because getPlanStep, getClassData, the button listeners and
                // onResumeFrag all read the field rather than the callback argument.
                CourseDetailFragment.this.mCourseDetail = courseDetail;

                if(mCourseDetail.isJoinGroup){
                    // Plan display is allowed only for group courses; the flag stays true once
                    // set, so later resumes also refresh the step.
                    isShowPlan = true;
                    getPlanStep();
                }

                binding.titleLayout.setTitle(courseDetail.name);
                if (getContext() != null) {
                    // Loads the banner at its original size so its true width and height can fix
                    // the view's aspect ratio; the null check skips loading when the fragment is
                    // detached.
                    Glide.with(getContext()).asBitmap().load(courseDetail.banner).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            int width = DensityUtil.getScreenWidth(getContext());
                            // Scales the image to the screen width while keeping its ratio,
                            // multiplying before dividing to keep integer precision: a 750x400
                            // image on a 1080px-wide screen gives 1080*400/750 = 576px.
                            int height = width * imageHeight / imageWidth;

                            ViewGroup.LayoutParams para = binding.ivBanner.getLayoutParams();
                            para.height = height;
                            para.width = width;
                            binding.ivBanner.setImageBitmap(resource);

                            // The mask is resized to the banner's height so it covers the whole
                            // image; the cast requires the mask's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewBannerMask.getLayoutParams();
                            layoutParams.height = height;
                            binding.viewBannerMask.setLayoutParams(layoutParams);
                        }
                    });
                }
                binding.tvName.setText(courseDetail.name);
                binding.tvSummary.setText(courseDetail.summary);

                // Hidden on every load and shown again only when the course is both a group course
                // and paid.
                binding.titleLayout.right.setVisibility(View.GONE);
                if (courseDetail.isJoinGroup && courseDetail.isPay) {
                    // The automatic check (popNow false) happens once per initData; later resumes
                    // skip it, while a tap on the button always asks with popNow true.
                    if (isFirstCreate) {
                        isFirstCreate = false;
                        getClassData(false);
                    }
                    binding.titleLayout.right.setVisibility(View.VISIBLE);
                    binding.titleLayout.right.setOnClickListener(v -> getClassData(true));
                }
                // Tabs are built after the title fields are set; setTab may finish the activity
                // and return early if the fragment is no longer added.
                setTab(courseDetail);
                // The buy bar is hidden by default and shown only for unpaid courses; its measured
                // height later becomes the pager's bottom margin and the player offset in
                // onResumeFrag.
                binding.llBuy.setVisibility(View.GONE);
                if (!courseDetail.isPay) {
                    binding.llBuy.setVisibility(View.VISIBLE);
                    binding.tvDiscountPrice.setText(courseDetail.price);
                    // The same button shows either a buy background or a coming-soon background,
                    // depending on whether sign-up is open.
                    binding.btnBuy.setBackgroundResource(courseDetail.isOpenPay ? R.drawable.btn_buy_now : R.drawable.btn_coming_soon);
                    binding.btnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignores rapid repeat taps so that only one order screen or date
                            // dialog opens.
                            if (ViewUtils.isFastDoubleClick(v))
                                return;
                            if (!courseDetail.isOpenPay) {
                                Toast.makeText(getContext(), "此课程还未开放报名，敬请期待", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // mediaType 2 is passed on as a video course; any other value counts
                            // as not video.
                            bundle.putBoolean("IS_VIDEO_COURSE", courseDetail.mediaType == 2);
                            bundle.putString("COURSE_ID", courseDetail.id);
                            bundle.putBoolean("IS_JOIN_GROUP", courseDetail.isJoinGroup);

                            // Group courses go straight to order confirmation. Otherwise a camp
                            // date is picked first, and only the first selected date is passed on;
                            // an empty or null selection still opens the order screen, just
                            // without CAMP_DATE.
                            if (courseDetail.isJoinGroup) {
                                startContainerActivity(OrderConfirmFragment.class.getCanonicalName(), bundle);
                            } else {
                                ChooseCampDateDialog.show(getActivity(), getArguments().getString(COURSE_ID), true, new ChooseCampDateDialog.OnChooseCampDateListener() {
                                    @Override
                                    public void onChoose(List<CampDateList.CampDate> selectCampDateList) {
                                        if (selectCampDateList != null && selectCampDateList.size() > 0) {
                                            bundle.putSerializable("CAMP_DATE", selectCampDateList.get(0));
                                        }
                                        startContainerActivity(OrderConfirmFragment.class.getCanonicalName(), bundle);
                                    }
                                });
                            }

                        }
                    });
                    // A non-empty channel promotion price replaces the shown price, and the list
                    // price appears next to it with strike-through.
                    if (!TextUtils.isEmpty(courseDetail.channelPromotionPrice)) {
                        binding.tvDiscountPrice.setText(courseDetail.channelPromotionPrice);
                        binding.tvPrice.setVisibility(View.VISIBLE);
                        binding.tvPriceUnit.setVisibility(View.VISIBLE);
                        binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.tvPriceUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.tvPrice.setText(courseDetail.price);
                    }
                }
                // Called last so that mCourseDetail and the buy bar visibility are final before
                // player offsets are computed from them.
                onResumeFrag();
            }
        });
    }

    /**
     * Guards the one-time automatic class check; set in initData and cleared in getCourseDetail.
     */
    private boolean isFirstCreate;

    /**
     * 获取班级信息
     *
     * @param popNow 为true时直接弹窗，否则先判断是否需要弹窗
     */
    private void getClassData(boolean popNow) {
        // Course type 1 uses the first class endpoint; every other type uses the V2 endpoint,
        // which can also route to date selection.
        if (mCourseDetail.type == 1) {
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                {
                    put("courseId", getArguments().getString(COURSE_ID));
                }
            }).getClassData(new ProgressSubscriber<ClassBean>() {
                @Override
                public void onSuccess(ClassBean classBean) {
                    // In the type-1 path a popup shows the "my class" window (2) when showClass is
                    // set and the grab window (0) otherwise; the allocation window (1) is never
                    // chosen here. Without popNow, the server's isPopup answer decides whether to
                    // show it at all.
                    if (popNow) {
                        showClassPopup(mCourseDetail.showClass ? 2 : 0, classBean);
                    } else {
                        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                            {
                                put("courseId", getArguments().getString(COURSE_ID));
                            }
                        }).isPopup(new ProgressSubscriber<IsPop>() {
                            @Override
                            public void onSuccess(IsPop isPop) {
                                if (isPop.needPopup) {
                                    showClassPopup(mCourseDetail.showClass ? 2 : 0, classBean);
                                }
                            }
                        });
                    }
                }
            });
        } else {

            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                {
                    put("courseId", getArguments().getString(COURSE_ID));
                }
            }).getClassDataV2(new ProgressSubscriber<ClassBean>() {
                @Override
                public void onSuccess(ClassBean classBean) {

                    // For a group course not really allotted to a class, the automatic check opens
                    // the camp date chooser instead of a popup and then stops. A tap (popNow true)
                    // skips this branch and falls through to the popup.
                    if (mCourseDetail.isJoinGroup && !classBean.realAllotedClass && !popNow) {
                        ChooseCampDateDialog.show(getActivity(), getArguments().getString(COURSE_ID), false, new ChooseCampDateDialog.OnChooseCampDateListener() {
                            @Override
                            public void onChoose(List<CampDateList.CampDate> selectCampDateList) {
                                if (selectCampDateList != null && selectCampDateList.size() > 0) {
                                    HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                                        {
                                            // Each chosen date becomes a courseId/campDateId pair;
                                            // the list is sent as a single JSON string under
                                            // courseCampDateListStr.
                                            List<CampDateParam> campDateParams = new ArrayList<>();
                                            for (CampDateList.CampDate campDate : selectCampDateList) {
                                                campDateParams.add(new CampDateParam(campDate.courseId, campDate.campDateId));
                                            }
                                            put("courseCampDateListStr", JSON.toJSONString(campDateParams));
                                        }
                                    }).chooseCampDate(new ProgressSubscriber<String>() {
                                        // The result of saving the chosen dates is ignored; an
                                        // error shows its message.
                                        @Override
                                        public void onSuccess(String s) {
                                        }
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                                }
                            }
                        });
                        // Ends here so that no class popup stacks on top of the date chooser.
                        return;
                    }


                    // Shows a popup when the user tapped the button or when the server itself sets
                    // popNow.
                    if (popNow || classBean.popNow) {
                        //参考showClassPopup中type的注释
                        int type = 0;
                        // Maps allotment flags to a window: allotedClass true gives 2 (my class);
                        // allotedClass false with realAllotedClass true gives 1 (allocation); both
                        // false give 0 (grab). The inner assignment of 0 repeats the starting
                        // value.
                        if (!classBean.allotedClass) {
                            if (classBean.realAllotedClass) {
                                type = 1;
                            } else {
                                type = 0;
                            }
                        } else {
                            type = 2;
                        }
                        showClassPopup(type, classBean);
                    }
                }
            });
        }
    }


    /**
     * @param type 0、抢课窗口；1、分班窗口；2、我的班级窗口
     */
    private void showClassPopup(int type, final ClassBean classBean) {
        // Any type other than 0, 1 or 2 falls through the switch and shows nothing.
        switch (type) {
            case 0:
                // Grab-class window, 260dp wide: QR image plus a link that opens the support chat
                // page in the in-app web view.
                new BaseDialog<DialogGrabClassBinding>(getActivity(), R.layout.dialog_grab_class, new BaseDialog.onCreateView<DialogGrabClassBinding>() {
                    @Override
                    public void createView(DialogGrabClassBinding dialogBinding, Dialog dialog) {
                        loadQrImg(dialogBinding.ivQr, classBean.wechatPic);
                        dialogBinding.tvKefu.setOnClickListener(view -> {
                            startWebActivity("http://mem.miduoke.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");
                        });
                    }
                }).setWidth(DensityUtil.dp2px(getContext(), 260)).show();
                break;
            case 1:
                // Allocation window, 300dp wide, which also shows the class date next to the QR
                // image and support link.
                new BaseDialog<DialogAllocClassBinding>(getActivity(), R.layout.dialog_alloc_class, new BaseDialog.onCreateView<DialogAllocClassBinding>() {
                    @Override
                    public void createView(DialogAllocClassBinding dialogBinding, Dialog dialog) {
                        dialogBinding.tvDate.setText(classBean.classDate);
                        loadQrImg(dialogBinding.ivQr, classBean.wechatPic);
                        dialogBinding.tvKefu.setOnClickListener(view -> {
                            startWebActivity("http://mem.miduoke.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");
                        });
                    }
                }).setWidth(DensityUtil.dp2px(getContext(), 300)).show();

                break;
            case 2:
                // My-class window, 260dp wide, with class name, account text, QR image, a copy
                // action and a button that opens the external messaging app.
                new BaseDialog<DialogMyClassBinding>(getActivity(), R.layout.dialog_my_class, new BaseDialog.onCreateView<DialogMyClassBinding>() {
                    @Override
                    public void createView(DialogMyClassBinding dialogBinding, Dialog dialog) {
                        dialogBinding.tvClassName.setText(classBean.className);
                        dialogBinding.tvWxNo.setText("班班微信：" + classBean.wechatAccount);
                        loadQrImg(dialogBinding.ivQr, classBean.wechatPic);
                        dialogBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Puts the class account on the clipboard as plain text with no
                                // label, then confirms with a toast.
                                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText(null, classBean.wechatAccount));
                                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                        dialogBinding.tvGoWx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Launches the external app's main screen by an explicit
                                    // component with NEW_TASK; if that activity is missing,
                                    // ActivityNotFoundException is caught and a toast asks the
                                    // user to install the app.
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);

                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();

                                }

                            }
                        });
                    }
                }).setWidth(DensityUtil.dp2px(getContext(), 260)).show();

                break;
        }
    }

    /**
     * Last QR bitmap finished by loadQrImg. It is shared by all popups, so each load overwrites
     * it, and a save falls back to the image URL while it is still null.
     */
    Bitmap mWechatBmp;

    /**
     * Loads the QR image into the given view asynchronously and binds a long-press that offers to
     * save it. The save uses the cached bitmap if it has arrived and the URL otherwise.
     */
    private void loadQrImg(ImageView ivQr, final String wechatPic) {
        Glide.with(getContext()).asBitmap().load(wechatPic).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mWechatBmp = resource;
                ivQr.setImageBitmap(resource);
            }
        });
        // Returns true so the long press is consumed and no click follows it.
        ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new BaseDialog<>(getActivity(), R.layout.dialog_save_img, new BaseDialog.onCreateView<DialogSaveImgBinding>() {
                    @Override
                    public void createView(DialogSaveImgBinding dialogBinding, Dialog dialog) {
                        dialogBinding.tvSave.setOnClickListener(v1 -> {
                            // Storage permission is requested first; once granted, a toast appears
                            // and the image is written on an IO thread so the UI thread is not
                            // blocked.
                            checkPermission(new OnPermissionCallBack() {
                                @Override
                                public void onGranted() {
                                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                    RxTask.doInIOThread(new RxTask.IOTask() {
                                        @Override
                                        public void doInIOThread() {
                                            if (mWechatBmp != null)
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), mWechatBmp);
                                            else
                                                ImgDownloadUtils.saveImageToPhotos(getContext(), wechatPic);
                                        }
                                    });
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The bottom sheet closes as soon as permission is requested, whatever
                            // the outcome.
                            dialog.dismiss();
                        });

                        dialogBinding.tvCancel.setOnClickListener(v2 -> {
                            dialog.dismiss();
                        });
                    }


                }).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).show();
                return true;
            }
        });
    }

    /**
     * Builds the two tabs and their pages from the detail. It runs on every detail load, so the
     * adapter and the navigator are replaced each time.
     */
    private void setTab(final CourseDetail courseDetail) {
        if (!courseDetail.isPay) {
            isAudition = courseDetail.isAudition;
            // The audition title gets leading spaces while getTitleView adds an icon to its right.
            mTabsName = new String[]{"课程介绍", isAudition ? "　　  课程目录" : "课程目录"};
        } else {
            mTabsName = new String[]{"课程学习", "随堂笔记"};
        }
        // When the detail arrives after the fragment has been detached, the hosting activity is
        // finished and no tabs are built.
        if (!isAdded()) {
            if (getActivity() != null)
                getActivity().finish();
            return;
        }

        // Pages are created on demand by position from the same detail object; a new adapter is
        // set on each detail load.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // 按是否已购买实例化对应的Fragment
                Bundle bundle = new Bundle();
                bundle.putSerializable(COURSE_INTRO_DATA, courseDetail);
                // Paid: position 0 is the catalogue and position 1 the notes. Unpaid: position 0
                // is the introduction and position 1 the catalogue. onResume depends on this order
                // when it looks up children by index.
                if (courseDetail.isPay) {
                    return Fragment.instantiate(getContext(), (position == 0 ? CourseCatalogueFragment.class : NoteListFragment.class).getCanonicalName(), bundle);
                }
                return Fragment.instantiate(getContext(), (position == 0 ? CourseIntroductionFragment.class : CourseCatalogueFragment.class).getCanonicalName(), bundle);
            }

            @Override
            public int getCount() {
                return mTabsName.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabsName[position];
            }
        });
        // Keeps every page alive (limit equals tab count), so both child fragments stay in the
        // child manager for onResume to refresh.
        binding.viewPager.setOffscreenPageLimit(mTabsName.length);
        // Restores the tab saved in onPause; it is 0 on the first build.
        binding.viewPager.setCurrentItem(curViewpagerIndex);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdjustMode(true);// 让标题在屏幕上，平分宽度，不滑动
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabsName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colours are equal, so the title colour does not change on
                // selection.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabsName[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(0xFF303030);
                simplePagerTitleView.setSelectedColor(0xFF303030);
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                simplePagerTitleView.setCompoundDrawables(null, null, null, null);

                // Only the second tab of an audition course gets an icon: mediaType 1 uses the
                // audio icon, any other value the video icon, with 3dp padding.
                if (index == 1 && isAudition) {
                    Drawable drawable = getResources().getDrawable(courseDetail.mediaType == 1 ? R.drawable.icon_audition : R.drawable.icon_audition_video);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    simplePagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    simplePagerTitleView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 3));
                    simplePagerTitleView.setPadding(DensityUtil.dp2px(getContext(), 3), 0, 0, 0);
                }


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-size underline, 26dp by 4dp with 2dp corners, whose start accelerates and
                // end decelerates while it slides between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(context, 4));
                indicator.setLineWidth(DensityUtil.dp2px(context, 26));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(0xFFEC1D24);
                return indicator;
            }
        });
        binding.tabs.setNavigator(commonNavigator);
        // Binds the tab strip to the pager so page swipes and tab taps stay in step.
        ViewPagerHelper.bind(binding.tabs, binding.viewPager);
    }


    /**
     * App bar state from the offset listener: 0 fully expanded, 1 fully collapsed, 2 somewhere in
     * between. The pager touch listener reads it.
     */
    private int appBarStatus;
    /**
     * Pager page saved in onPause and restored when setTab rebuilds the tabs.
     */
    private int curViewpagerIndex;

    /**
     * 滑动效果
     */
    private void setBannerAnim() {
        // Offset i is 0 when expanded and grows negative as the bar collapses; its size is
        // compared with the total scroll range to pick the state.
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Posted to the app bar's queue; by the time it runs the fragment may be detached,
                // so a null context skips all styling.
                binding.appbar.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null)
                            return;
                        // Fully expanded: white back arrow and white button text over the gradient
                        // pill, with the title hidden so the banner shows the course name.
                        if (i == 0) {
                            //显示白色图标和渐变背景
                            appBarStatus = 0;
                            Drawable drawable = new DrawableCreator.Builder()
                                    .setCornersRadius(DensityUtil.dp2px(getContext(), 16))
                                    .setGradientColor(0xFFFF1604, 0xFFFD5B2A)
                                    .build();
                            binding.titleLayout.right.setBackground(drawable);
                            binding.titleLayout.title.setVisibility(View.GONE);
                            binding.titleLayout.goBack.setImageResource(R.drawable.arrow_left_white);
                            binding.titleLayout.right.setTextColor(Color.WHITE);
                            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_my_class);
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            binding.titleLayout.right.setCompoundDrawables(drawable1, null, null, null);
                            binding.titleLayout.right.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 5));
                        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                            // Fully collapsed: only the state changes, so the dark styling applied
                            // while scrolling stays in place.
                            appBarStatus = 1;
                        } else {
                            appBarStatus = 2;
                            // Records which way to snap: with a 600px range, i = -250 gives true
                            // (expand) and i = -400 gives false (collapse).
                            isExpanded = !(Math.abs(i) > appBarLayout.getTotalScrollRange() / 2);
                            //                        滑动中逻辑
                            binding.titleLayout.right.setBackground(null);
                            // Part-way: dark arrow, black text, no pill background and a visible
                            // title for contrast against the collapsing bar.
                            binding.titleLayout.title.setVisibility(View.VISIBLE);
                            binding.titleLayout.goBack.setImageResource(R.drawable.arrow_left_black);
                            binding.titleLayout.right.setTextColor(Color.BLACK);
                            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_my_class_black);
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            binding.titleLayout.right.setCompoundDrawables(drawable1, null, null, null);
                            binding.titleLayout.right.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 5));
                        }
                    }
                });
            }
        });

        // When the pager's touch callback reports state 1 while the bar is part-way, the bar snaps
        // to the side recorded in isExpanded.
        binding.viewPager.setOnTouchListener(state -> {
            if (state == 1 && appBarStatus == 2) {
                binding.appbar.setExpanded(isExpanded);
            }
        });
    }

    /**
     * Snap direction computed during partial scroll: true when no more than half the scroll range
     * has been used.
     */
    private boolean isExpanded;


    /**
     * On each resume, refreshes the plan step and the full detail, then updates existing child
     * pages directly so they show fresh data before the tabs are rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPlanStep();
        getCourseDetail();
        // Children are looked up by index. The instanceof checks mean that in the unpaid layout
        // (introduction first, catalogue second) neither refresh runs.
        if (getChildFragmentManager().getFragments().size() > 0) {
            Fragment catalogueFrag = getChildFragmentManager().getFragments().get(0);
            if (catalogueFrag instanceof CourseCatalogueFragment) {
                // A separate detail request whose only purpose is to push fresh data into the
                // catalogue page already on screen.
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                    {
                        put("courseId", getArguments().getString(COURSE_ID));
                    }
                }).courseDetail(new ProgressSubscriber<CourseDetail>() {
                    @Override
                    public void onSuccess(CourseDetail courseDetail) {
                        ((CourseCatalogueFragment) catalogueFrag).setUI(courseDetail);
                    }
                });
            }
            // Guards against a list with only one child before reading index 1.
            Fragment noteListFrag = getChildFragmentManager().getFragments().size() > 1 ? getChildFragmentManager().getFragments().get(1) : null;
            if (noteListFrag instanceof NoteListFragment) {
                ((NoteListFragment) noteListFrag).refreshData();
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page so the tab rebuild on the next resume returns to it.
        curViewpagerIndex = binding.viewPager.getCurrentItem();
    }

    @Override
    public void onResumeFrag() {
        if (mCourseDetail != null && getActivity() != null) {

            getActivity().getWindow().getDecorView().post(() -> {
                // The offset is 0 for a paid course, where the buy bar is hidden, and the buy
                // bar's height otherwise, so the player sits above the bar.
                MediaPlayerUtil.getInstance(getActivity()).checkPlayStatus(mCourseDetail.isPay ? 0 : binding.llBuy.getMeasuredHeight(), true, true);
            });

            setChildPlayerMargin();
            // When the player closes, each child page clears its player margin, skipped if the
            // fragment is already detached.
            MediaPlayerUtil.getInstance(getContext()).setOnCloseListener(new MediaPlayerUtil.OnCloseListener() {
                @Override
                public void onClose() {
                    if (getContext() != null) {
                        for (Fragment fragment : getChildFragmentManager().getFragments()) {
                            if (fragment instanceof BaseFragment) {
                                BaseFragment baseFragment = (BaseFragment) fragment;
                                baseFragment.clearPlayerMargin();
                            }
                        }
                    }
                }
            });

            getActivity().getWindow().getDecorView().post(() -> {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewPager.getLayoutParams();
                // The pager's bottom margin matches the same buy bar height so its content is not
                // covered by the bar.
                layoutParams.bottomMargin = mCourseDetail.isPay ? 0 : binding.llBuy.getMeasuredHeight();
                binding.viewPager.setLayoutParams(layoutParams);
            });

        }

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status-bar setup so that this screen's root view ends up with
        // fits-system-windows turned off.
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false);
    }
}
