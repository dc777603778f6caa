/*
 * Hosts the three home tabs as fragments in one container and switches among them from a custom
 * bottom tab bar, keeping every fragment added and showing only the selected one. initData builds
 * the fragment list before the tab bar, because the tab listener looks up fragments by index. It
 * then handles launch extras: a course id opens the course detail page, and an "h5" deep link
 * leads to a token exchange and a web page. After layout, the bottom bar is moved into the
 * window's decor view so it floats above the navigation bar. Its measured height also offsets the
 * content and is handed to the media player check.
 */
package com.norretor.caika.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.ActivityMainBinding;
import com.norretor.caika.ui.course.detail.CourseDetailFragment;
import com.norretor.caika.ui.home.HomeFragment;
import com.norretor.caika.ui.home.LearningCenterFragment;
import com.norretor.caika.ui.home.MineFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.StatusBarUtil;
import com.norretor.caika.utils.ToastUtils;
import com.norretor.caika.view.TabItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Static handle assigned in initData to the most recently initialized instance; nothing in
     * this class resets it.
     */
    public static MainActivity instance;

    public static final String HOME_INDEX = "HOME_INDEX";//启动Activity的fragment下标

    /**
     * Intent extra holding a course id; when it is non-empty at launch, the course detail page
     * opens over the main screen.
     */
    public static final String OPEN_COURSE_ID = "OPEN_COURSE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, while the window is still being set up, so the keyboard pans
        // the content instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    private NavigationController navigationController;
    private List<Fragment> mFragments;
    /**
     * Time of the last back press on the first tab that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        instance = this;
        // Must run before initBottomTab, because the tab listener indexes into mFragments.
        initFragment();
        initBottomTab();
        // Only the creating intent is checked for a course id; later intents reach onNewIntent,
        // which handles the tab index and scheme but not this extra.
        checkOpenCourseDetail(getIntent().getStringExtra(OPEN_COURSE_ID));
        //处理scheme
        execUrlScheme(getIntent());
    }

    private void checkOpenCourseDetail(String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID", courseId);
            // Opens the detail page in a container activity while the main screen stays
            // underneath.
            startContainerActivity(CourseDetailFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 初始化多个fragment
     */
    private void initFragment() {
        // List order must match the tab order in initBottomTab: index 0 home, 1 learning center, 2
        // mine.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new LearningCenterFragment());
        mFragments.add(new MineFragment());
        // Shows the home fragment at once; the other two are added only when their tab is first
        // selected.
        showFragment(mFragments.get(0));
    }

    /**
     * 初始化底部按钮
     */
    private void initBottomTab() {
        // Each item passes the same drawable as both its normal and its checked icon, together
        // with its own animation file and label.
        navigationController = binding.pagerBottomTab.custom()
                .addItem(newItem(R.drawable.icon_tab_1, R.drawable.icon_tab_1, "anim_tab_1.json", "首页"))
                .addItem(newItem(R.drawable.icon_tab_2, R.drawable.icon_tab_2, "anim_tab_2.json", "学习中心"))
                .addItem(newItem(R.drawable.icon_tab_4, R.drawable.icon_tab_4, "anim_tab_4.json", "我的"))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // index comes from the tab bar and lines up with mFragments because both were
                // built in the same order.
                showFragment(mFragments.get(index));
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        /**
         * 脱离正常布局,修改bottomTab位置
         */
        binding.pagerBottomTab.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so getTabHeight returns the measured height rather than 0. The
                // bar is detached from llRoot and reattached to the decor view, pinned to the
                // bottom and lifted by the navigation bar height.
                binding.llRoot.removeView(binding.pagerBottomTab);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getTabHeight());
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = DensityUtil.getNavigationBarHeight(MainActivity.this);
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.addView(binding.pagerBottomTab, lp);

                // Since the bar no longer takes space in llRoot, the fragment container gets a
                // bottom margin equal to the bar height so its content is not covered; the cast
                // expects frameLayout to sit in a LinearLayout.
                LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) binding.frameLayout.getLayoutParams();
                frameLayoutParams.bottomMargin = getTabHeight();
                binding.frameLayout.setLayoutParams(frameLayoutParams);

            }
        });
    }

    private void showFragment(Fragment fragment) {
        // Fragments are added on first use and never removed, so each tab keeps its view and state
        // while hidden.
        if (!fragment.isAdded())
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
        // Every other fragment is hidden and the target shown, each in its own separately
        // committed transaction.
        for (Fragment frag : mFragments) {
            if (frag != fragment)
                getSupportFragmentManager().beginTransaction().hide(frag).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * Returns 0 until the bar has been measured, for example before the first layout pass.
     */
    public int getTabHeight() {
        return binding.pagerBottomTab.getMeasuredHeight();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String animJson, String text) {
        TabItemView tabItemView = new TabItemView(this);
        tabItemView.initialize(drawable, checkedDrawable, animJson, text);
        // Text size and colors are shared by all tabs; the checked color marks the selected tab.
        tabItemView.setTextSize(10);
        tabItemView.setTextDefaultColor(0xff606060);
        tabItemView.setTextCheckedColor(0xffff3c36);
        return tabItemView;
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the home tab instead of leaving.
        if (navigationController.getSelected() != 0) {
            navigationController.setSelect(0);
        } else {
            // Exit needs two presses within 2000 ms: a press at t=10000 shows the hint and stores
            // exitTime, a press at t=11500 exits, and one at t=12500 would show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(this, "再次按返回键退出");
                exitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Skips super and writes nothing, so no fragment or view state is saved; after recreation,
     * initData builds fresh fragments instead of restored ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the player view is removed on pause and rechecked on resume with
        // the tab bar's measured height.
        MediaPlayerUtil.getInstance(this).removeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerUtil.getInstance(this).checkPlayStatus(binding.pagerBottomTab.getMeasuredHeight(), true, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Without a HOME_INDEX extra, the home tab (0) is selected.
            navigationController.setSelect(intent.getIntExtra(HOME_INDEX, 0));
            //处理scheme
            execUrlScheme(intent);
        }

    }

    /**
     * @param intent 解析url scheme
     */
    private void execUrlScheme(Intent intent) {
        // Acts only on deep links whose host is "h5" and whose path contains "live"; anything else
        // returns silently.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                if (!"h5".equals(host)) {
                    return;
                }

                String path = uri.getPath();
                if (!path.contains("live")) {
                    return;
                }
                // Only the app's own pages get the user's token appended.
                if (!String.valueOf(uri.getQueryParameter("url")).startsWith(Constants.Url.getApiHost())) {
                    return;
                }

                // Sends the stored user token to getWechatToken; the page opens only on success
                // and uses the token from the returned User, not the stored one.
                HttpMethods.getInstance()
                        .params(new ConcurrentHashMap<String, Object>() {{
                            put("token", App.getInstance().getCurrentUser().token);
                        }})
                        .getWechatToken(new ProgressSubscriber<User>() {
                            @Override
                            public void onSuccess(User user) {
                                String newPath = uri.getQueryParameter("url");

                                // Builds the target from the url parameter, appends every other
                                // query parameter as &key=value, then the new token: for
                                // ?url=U&id=5 and returned token T the result is U&id=5&token=T.
                                // Values are appended as decoded by getQueryParameter, without
                                // re-encoding.
                                StringBuilder realUrlPath = new StringBuilder(String.valueOf(newPath));

                                Set<String> parmNames = uri.getQueryParameterNames();

                                for (String key : parmNames) {
                                    if (key.equals("url")) {
                                        continue;
                                    }
                                    realUrlPath.append("&").append(key).append("=").append(uri.getQueryParameter(key));
                                }
                                realUrlPath.append("&").append("token").append("=").append(user.token);

                                MainActivity.this.startWebActivity(realUrlPath.toString());

                            }
                        });

            }
        }

    }
}
