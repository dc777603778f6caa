/*
 * Base fragment, typed by its data-binding class, that inflates the subclass's layout and then
 * prepares the screen in a fixed order: status bar, back button, floating player margin, then the
 * subclass's initData. It shares one binding, one reusable progress dialog and the scroll-throttle
 * state with its helpers. Navigation helpers either start an activity directly or route a fragment
 * class name and extras through ContainerActivity. Course and asset-allocation helpers first call
 * HttpMethods and navigate from the ProgressSubscriber success callback. Permission requests go
 * through RxPermissions and report back through the inner OnPermissionCallBack.
 */
package com.norretor.caika.base;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norretor.caika.BuildConfig;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.data.Allocation;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.WebViewActivity;
import com.norretor.caika.ui.course.detail.CourseDetailFragment;
import com.norretor.caika.ui.course.play.VideoCourseActivity;
import com.norretor.caika.ui.mine.asset.AssetAllocEvalFragment;
import com.norretor.caika.ui.mine.asset.AssetAllocFragment;
import com.norretor.caika.ui.mine.asset.AssetAllocIntroduceFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MaterialDialogUtils;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：基础的fragment
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    /**
     * Assigned in onCreateView; setGoBack, checkPlayerMargin and subclasses read it, so they
     * depend on the view having been created.
     */
    protected V binding;
    /**
     * Built by the first showDialog call and reused afterwards, so the text passed to later calls
     * is not applied.
     */
    private MaterialDialog dialog;

    /**
     * Time of the last handled scroll event; setScrollAnim reacts to at most one event in each 500
     * ms window.
     */
    private long scrollTime;
    //播放器是否是显示状态
    private boolean isScrollStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from the subclass; attachToRoot is false because the fragment
        // manager attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater
                , container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These steps run before initData, so a subclass's initData finds the status bar, back
        // button and player margin already set up and can change them.
        setStatusBar();
        setGoBack();
        setPlayerMargin();
        initData();
    }

    /**
     * 初始化布局
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 绑定返回键
     */
    private void setGoBack() {
        // The search starts from getRootView(); if the title bar or its go_back child is missing,
        // the method returns and no back handler is set.
        if (binding.getRoot().getRootView().findViewById(R.id.title_layout) == null) {
            return;
        }

        if (binding.getRoot().getRootView().findViewById(R.id.title_layout).findViewById(R.id.go_back) == null) {
            return;
        }

        binding.getRoot().getRootView().findViewById(R.id.title_layout).findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than popping just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        //设置view root，使view顶部留出statusbar高度的padding，这样就不会使toolbar与statusbar重叠
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(getActivity());
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(getActivity(), true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(getActivity(), 0x55000000);
        }
    }

    public void showDialog(String string) {
        // An existing dialog is simply shown again; only the first call builds an indeterminate
        // progress dialog with the given text.
        if (dialog != null) {
            dialog.show();
        } else {
            MaterialDialog.Builder dialogBuilder = MaterialDialogUtils
                    .showIndeterminateProgressDialog(getActivity(), string, true);
            dialog = dialogBuilder.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle extras) {
        // Returns without doing anything while the fragment has no context, since the Intent needs
        // one.
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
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
        // ContainerActivity gets the target fragment's canonical class name under "fragment" and
        // any extras nested under "bundle"; nothing is started while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        Intent toFragment = new Intent(getActivity(), ContainerActivity.class);
        toFragment.putExtra("fragment", clzName);
        if (extras != null) {
            toFragment.putExtra("bundle", extras);
        }
        startActivity(toFragment);
    }

    public void startWebActivity(String url) {
        Bundle bundle = new Bundle();
        // The address goes to WebViewActivity under the key "URL".
        bundle.putString("URL", url);
        startActivity(WebViewActivity.class, bundle);
    }

    /**
     * 子界面中处理返回键用到
     */
    public boolean isBackPressed() {
        return false;
    }

    public void onResumeFrag() {
        // Posting to the decor view defers the player status check to a later turn of the UI
        // thread instead of running it inside the caller.
        getActivity().getWindow().getDecorView().post(() -> {
            MediaPlayerUtil.getInstance(getActivity()).checkPlayStatus(0, true, true);
        });
    }

    /**
     * 跳转到资产分配
     */
    protected void toAssetAlloc(boolean isHome) {
        // The allocation is fetched first and passed on under its own class's canonical name as
        // the Bundle key.
        HttpMethods.getInstance().allocInformation(new ProgressSubscriber<Allocation>() {
            @Override
            public void onSuccess(Allocation result) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(result.getClass().getCanonicalName(), result);
                // type 0 opens the introduction screen; any other type opens the evaluation screen
                // when isHome is true and the allocation screen otherwise.
                if (result.type == 0) {
                    // 资产分配简介
                    startContainerActivity(AssetAllocIntroduceFragment.class.getCanonicalName(), bundle);
                } else {
                    startContainerActivity((isHome ? AssetAllocEvalFragment.class : AssetAllocFragment.class).getCanonicalName(), bundle);
                }
            }
        });
    }

    /**
     * 点击事件统计 用来统计哪里来的流量
     * @param plateFrom 来源
     */
    protected void reportClickLog(String plateFrom){
        // Sends plateFrom as the click source; the response is ignored except for a debug-build
        // log line.
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("plateFrom", plateFrom);
        }}).reportClickLog(new ProgressSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (BuildConfig.DEBUG) Log.d("BaseFragment", plateFrom + "事件统计");
            }
        });
    }


    /**
     * 设置播放悬浮窗的位置，默认位置view的LayoutParams 必须是 MarginLayoutParams
     */
    protected void setPlayerMargin() {
        // Runs from onViewCreated with the binding root and a 0 dp base margin; a subclass can
        // override it to pass its own scroll view or margin.
        checkPlayerMargin();
    }

    /**
     * 判断是否需要调整播放器的高度,默认的位置
     */
    public void checkPlayerMargin() {
        checkPlayerMargin(null, 0);
    }

    /**
     * 判断是否需要调整播放器的高度
     *
     * @param scrollView 页面最外层的ScrollView
     */
    protected void checkPlayerMargin(View scrollView) {
        checkPlayerMargin(scrollView, 0);
    }

    /**
     * 判断是否需要调整播放器的高度
     *
     * @param scrollView       页面最外层的ScrollView
     * @param originBottomMargin 这里是dp值
     */
    protected void checkPlayerMargin(View scrollView, int originBottomMargin) {
        // With no scroll view given, the binding root is used, and a view whose params are not
        // MarginLayoutParams is left untouched.
        View marginView = scrollView;
        if (marginView == null) {
            marginView = binding.getRoot();
        }

        if (!(marginView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
            // While the player reports playing, the bottom margin becomes the player height minus
            // 8 dp, so the content overlaps the player by 8 dp; otherwise it is originBottomMargin
            // converted from dp. Example: a 200 px player at 3x density gives 200 − 24 = 176 px.
            layoutParams.bottomMargin = !MediaPlayerUtil.getInstance(getContext()).isPlaying()
                    ? DensityUtil.dp2px(getContext(), originBottomMargin)
                    : MediaPlayerUtil.getInstance(getContext()).getPlayerHeight() - DensityUtil.dp2px(getContext(), 8f);
            marginView.setLayoutParams(layoutParams);

            View finalMarginView = marginView;
            // The close listener keeps this params object and view and resets the margin to the dp
            // base value; it does nothing once the fragment has lost its context.
            MediaPlayerUtil.getInstance(getContext()).setOnCloseListener(new MediaPlayerUtil.OnCloseListener() {
                @Override
                public void onClose() {
                    if (getContext() == null) {
                        return;
                    }

                    layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), originBottomMargin);
                    finalMarginView.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            // Any failure while adjusting the margin is swallowed and logged only in debug builds.
            if (BuildConfig.DEBUG) Log.d("BaseFragment", "e:" + e);
        }
    }

    /**
     * 清除播放悬浮窗的位置
     */
    public void clearPlayerMargin() {

    }

    /**
     * 打开视频课程详情
     *
     * @param isPaid   是否已经购买
     * @param courseID 课程ID
     */
    private void openVideoCourseDetail(boolean isPaid, String courseID) {
        // Paid courses fetch the full detail, flag the first section of the first chapter as
        // playing and open VideoCourseActivity with it; unpaid courses open the detail screen with
        // only the id.
        Bundle bundle = new Bundle();
        if (isPaid) {
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                put("courseId", courseID);
            }}).courseDetail(new ProgressSubscriber<CourseDetail>() {
                @Override
                public void onSuccess(CourseDetail result) {
                    result.chapterList.get(0).sectionList.get(0).isPlaying = true;
                    bundle.putSerializable("COURSE_INTRO_DATA", result);
                    startActivity(VideoCourseActivity.class, bundle);
                }
            });
        } else {
            bundle.putString("COURSE_ID", courseID);
            startContainerActivity(CourseDetailFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 打开课程详情
     *
     * @param mediaType 课程类型
     * @param isPay     是否已购买, 未知时传null
     * @param courseId  课程ID
     */
    protected void openCourseDetail(int mediaType, String isPay, String courseId) {
        Bundle bundle = new Bundle();
        // mediaType 2 takes the recorded-course path: isPay "true" in any letter case counts as
        // paid, any other non-null text as unpaid, and null triggers an isPay request that
        // decides.
        if (mediaType == 2) {//打开录播课程详情
            if (isPay != null) {
                openVideoCourseDetail(Boolean.parseBoolean(isPay), courseId);
            } else {
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                    put("courseId", courseId);
                }}).isPay(new ProgressSubscriber<CourseDetail>() {
                    @Override
                    public void onSuccess(CourseDetail result) {
                        openVideoCourseDetail(result.isPay, courseId);
                    }
                });
            }
        } else {//打开直播课程/其他课程详情
            // Every other media type opens the detail screen by id without any payment check.
            bundle.putString("COURSE_ID", courseId);
            startContainerActivity(CourseDetailFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 绑定播放器的滚动关闭事件
     */
    protected void setScrollAnim(NestedScrollView scrollView) {
        // Starts with the player counted as shown and the throttle clock at now, so scroll events
        // in the first 500 ms are ignored.
        scrollTime = System.currentTimeMillis();
        isScrollStatus = true;

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Events inside the 500 ms window are dropped entirely, including their direction,
                // so a quick reversal can be missed.
                if (System.currentTimeMillis() > scrollTime + 500) {
                    scrollTime = System.currentTimeMillis();

                    // Acts only on a change of state: scrolling up (scrollY < oldScrollY) shows
                    // the player and scrolling down hides it, so repeated events in one direction
                    // do nothing.
                    if (scrollY < oldScrollY != isScrollStatus) {
                        isScrollStatus = scrollY < oldScrollY;

                        View player = MediaPlayerUtil.getInstance(getContext()).getPlayer();

                        // Showing slides the player from 120 dp offset to 0 while alpha goes 0 to
                        // 1; hiding runs both the other way, each over 800 ms.
                        ObjectAnimator translationY = ObjectAnimator.ofFloat(player, "translationY",
                                DensityUtil.dp2px(getContext(), isScrollStatus ? 120f : 0f),
                                DensityUtil.dp2px(getContext(), isScrollStatus ? 0f : 120f));
                        // Showing uses an overshoot curve and hiding an anticipate-overshoot
                        // curve, both with tension 1, while the fade stays linear.
                        translationY.setInterpolator(isScrollStatus ? new OvershootInterpolator(1) : new AnticipateOvershootInterpolator(1));
                        translationY.setDuration(800);

                        ObjectAnimator alphaY = ObjectAnimator.ofFloat(player, "alpha",
                                isScrollStatus ? 0f : 1f,
                                isScrollStatus ? 1f : 0f);
                        alphaY.setInterpolator(new LinearInterpolator());
                        alphaY.setDuration(800);

                        translationY.start();
                        alphaY.start();
                    }

                }
            }
        });
    }

    /**
     * 权限申请
     *
     * @param onPermissionCallBack 申请完权限后的回调
     * @param permissions          所需要的权限
     */
    public void checkPermission(OnPermissionCallBack onPermissionCallBack, String... permissions) {
        // requestEach emits one result per permission, so a callback method can fire once for each
        // permission requested.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        onPermissionCallBack.onGranted();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        onPermissionCallBack.onRefuse(false);
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        onPermissionCallBack.onRefuse(true);
                    }
                });
    }

    /**
     * Being an inner class lets onRefuse use this fragment's context and startActivity.
     */
    public abstract class OnPermissionCallBack {
        protected OnPermissionCallBack() {
        }

        /**
         * @param isNeverAskAgain true-选择了不再询问
         */
        void onRefuse(boolean isNeverAskAgain) {
            // Only a refusal with "never ask again" does anything: it opens this app's system
            // details page, falling back to a toast if that fails. A plain refusal is ignored
            // here.
            if (isNeverAskAgain) {
                try {
                    Toast.makeText(getContext(), "请点击权限，并允许全部权限", Toast.LENGTH_SHORT).show();
                    Intent intent =
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请在应用管理中打开app权限", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Called once for each permission that was granted.
         */
        public abstract void onGranted();
    }
}
