/*
 * Builds the home screen from one combined server payload: a banner carousel, five category
 * shortcuts, a recommended-course strip, three course lists by level and a daily-audio card.
 * getData sends the request, and on success it fills the sections in a fixed order: getBanner,
 * getHomeCategory, getCourse, then setEveryDayAudio. The pull-to-refresh indicator is closed on
 * both success and error. Data is reloaded on pull-to-refresh, in onResume while the fragment is
 * not hidden, and when a hidden fragment is shown again. The fields playingAudio, audioList,
 * mHidden and onResumed are shared by the click handlers, the player listener and the lifecycle
 * callbacks.
 */
package com.norretor.caika.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.AudioList;
import com.norretor.caika.data.Course;
import com.norretor.caika.data.FinalHome;
import com.norretor.caika.databinding.FragmentHomeBinding;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.databinding.ItemHomeAudioBinding;
import com.norretor.caika.databinding.ItemHomeRecomBinding;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.course.CourseListFragment;
import com.norretor.caika.ui.course.audio.AudioListFragment;
import com.norretor.caika.ui.course.audio.AudioTabFragment;
import com.norretor.caika.utils.AnimUtil;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.ViewUtils;
import com.noober.background.drawable.DrawableCreator;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        setScrollAnim(binding.scrollview);

        // Pull-to-refresh reuses the same request as onResume, so a refresh rebuilds every section
        // from scratch.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData());
    }

    private void getData() {
        HttpMethods.getInstance().finalHome(new ProgressSubscriber<FinalHome>() {
            @Override
            public void onSuccess(FinalHome finalHome) {
                // The indicator is closed before the sections are filled, so it still closes if
                // one of the later section steps throws.
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
                // Each section method loops over or reads its part of the payload directly, so
                // every part is expected to be non-null.
                getBanner(finalHome.bannerModelList);
                getHomeCategory(finalHome.categoryModelList);
                getCourse(finalHome.courseListModel);
                setEveryDayAudio(finalHome.dailyAudioMultiTypeVO);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Holds the audio code of the daily track started from this card. While it is empty, taps on
     * the title and the status icon are forwarded to the play button.
     */
    private String playingAudio = "";
    /**
     * Holds the last value passed to onHiddenChanged. While it is true, onResume skips both the
     * reload and the player check.
     */
    private boolean mHidden;
    /**
     * Set when onResume reloads, and consumed by the next onHiddenChanged. That call then neither
     * reloads a second time nor toggles banner autoplay.
     */
    private boolean onResumed;

    /**
     * Holds the daily list from the latest payload. Its first item is shown on the card and played
     * first, and the rest go to the player queue. It stays null until the first successful load.
     */
    private List<AudioList.Audio> audioList;

    //设置每日必听
    private void setEveryDayAudio(FinalHome.MultiAudioList multiAudioList) {
        // Click handlers are attached only on the first load. Later loads only swap the list and
        // the title. The handlers read the audioList field when tapped, so they always use the
        // newest list. The list must hold at least one item.
        if (audioList == null) {
            audioList = multiAudioList.type1.dataList;
            setDayAudio(binding.homeAudio1);
            binding.homeAudio1.tvTitle.setText(audioList.get(0).title);
        } else {
            audioList = multiAudioList.type1.dataList;
            binding.homeAudio1.tvTitle.setText(audioList.get(0).title);
        }
    }

    /**
     * Binds the fixed icon and label for the card. Tapping the card itself opens the type 1 audio
     * list as a single page. The title and status icon act as play buttons only until playback has
     * been started from here.
     */
    private void setDayAudio(ItemHomeAudioBinding audioBinding) {
        audioBinding.ivAudioAvatar.setImageResource(R.drawable.icon_home_audio);
        audioBinding.tvAudioTitle.setText("每日听听");

        audioBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportClickLog("daily_audioListType1");
                Bundle bundle = new Bundle();
                bundle.putInt("AUDIO_LIST_TYPE", 1);
                bundle.putBoolean("SINGLE_PAGE_TYPE", true);
                startContainerActivity(AudioListFragment.class.getCanonicalName(), bundle);
            }
        });

        // For example, before anything has played, tapping the icon behaves like tapping play.
        // Once playingAudio holds a code, the tap does nothing.
        audioBinding.ivAudioStatus.setOnClickListener(view -> {
            if (TextUtils.isEmpty(playingAudio)){
                audioBinding.tvPlay.performClick();
            }
        });

        audioBinding.tvTitle.setOnClickListener(view -> {
            if (TextUtils.isEmpty(playingAudio)){
                audioBinding.tvPlay.performClick();
            }
        });

        audioBinding.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportClickLog("daily_listenNowBtnType1");
                // If the card's first track is the one currently playing, the tap toggles it with
                // playOrPause and shows the resulting state. Otherwise it starts the first track
                // and queues the rest. The host activity must be a MainActivity, because the tab
                // height is read for the player's position.
                if (MediaPlayerUtil.getInstance(getContext()).getPlayingId().equals(audioList.get(0).audioCode)
                        && MediaPlayerUtil.getInstance(getContext()).isPlaying()) {
                    setPlayStatus(audioBinding, MediaPlayerUtil.getInstance(getContext()).playOrPause());
                    MediaPlayerUtil.getInstance(getContext()).checkPlayStatus(((MainActivity) getActivity()).getTabHeight(), true, true);
                } else {
                    playingAudio = audioList.get(0).audioCode;
                    MediaPlayerUtil.getInstance(getContext()).showPlay(audioList.get(0).audio, audioList.get(0).audioCode, "每日听听", audioList.get(0).title, 1, true, ((MainActivity) getActivity()).getTabHeight());
                    // A copy is queued so that removing index 0 leaves audioList whole. For
                    // example, with five audios the first one plays, four are queued, and onResume
                    // and onComplate still see all five.
                    List<AudioList.Audio> playAudioList = new ArrayList<>();
                    playAudioList.addAll(audioList);
                    playAudioList.remove(0);
                    MediaPlayerUtil.getInstance(getContext()).setAudioList(playAudioList);
                    setPlayStatus(audioBinding, true);
                }
            }
        });

    }

    /**
     * Playing shows a red title and the playing icon; stopped shows a dark grey title and the
     * pause icon. The colour is always applied, but the icon load is skipped when the fragment has
     * no context.
     */
    private void setPlayStatus(ItemHomeAudioBinding audioBinding, boolean isPlaying){
        if (isPlaying){
            audioBinding.tvTitle.setTextColor(0xFFFF1001);
            if (getContext() != null) {
                Glide.with(getContext()).load(R.drawable.icon_playing).into(audioBinding.ivAudioStatus);
            }
        }else {
            audioBinding.tvTitle.setTextColor(0xFF303030);
            if (getContext() != null) {
                Glide.with(getContext()).load(R.drawable.icon_home_audio_pause).into(audioBinding.ivAudioStatus);
            }
        }
    }

    //设置轮播图
    private void getBanner(List<FinalHome.Banner> bannerList) {
        // URLs keep the order of bannerList, so the click position below indexes straight back
        // into bannerList.
        List<String> imgUrls = new ArrayList<>();
        for (FinalHome.Banner banner : bannerList) {
            imgUrls.add(banner.bannerUrl);
        }

        binding.banner.setImages(imgUrls)
                .setOffscreenPageLimit(3)
                .setBannerStyle(1)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Glide refuses to load into a destroyed Activity, so the image is skipped
                        // in that case and when there is no context.
                        if (context != null) {
                            if (context instanceof Activity) {
                                if (((Activity) context).isDestroyed()) {
                                    return;
                                }
                            }
                            Glide.with(context).load(path).into(imageView);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                    }
                })
                .setOnBannerListener((position) -> {
                    // Type "1" opens jumpUrl in a web page. Type "2" with jumpType "1" opens the
                    // course detail, passing isPay as a string. Every other combination does
                    // nothing.
                    FinalHome.Banner banner = bannerList.get(position);
                    switch (banner.type) {
                        case "1": //打开H5页
                            startWebActivity(banner.jumpUrl);
                            break;
                        case "2": //课程
                            switch (banner.jumpType) {
                                case "1": //打开课程详情页
                                    openCourseDetail(banner.mediaType, String.valueOf(banner.isPay), banner.operationId);
                                    break;
                            }
                            break;
                    }
                })
                .start();
    }

    //设置功能列表区域
    private void getHomeCategory(List<FinalHome.HomeCategory> homeCategoryList) {
        // Each category type maps to a fixed slot: types 1 to 3 go to slots 1 to 3, 6 goes to slot
        // 4 and 7 goes to slot 5. Other types are ignored, and if a type repeats, the later entry
        // overwrites the slot.
        for (FinalHome.HomeCategory homeCategory : homeCategoryList) {
            switch (homeCategory.type) {
                case 1:
                    setCategoryItem(binding.tvCourse1, binding.ivCourse1, homeCategory);
                    break;
                case 2:
                    setCategoryItem(binding.tvCourse2, binding.ivCourse2, homeCategory);
                    break;
                case 3:
                    setCategoryItem(binding.tvCourse3, binding.ivCourse3, homeCategory);
                    break;
                case 6: //财产配置
                    setCategoryItem(binding.tvCourse4, binding.ivCourse4, homeCategory);
                    break;
                case 7: //音频课
                    setCategoryItem(binding.tvCourse5, binding.ivCourse5, homeCategory);
                    break;
            }
        }
        // The recommendation tag plays its tada animation once on each load.
        AnimUtil.tada(binding.ivRecomTag, 1).start();
    }


    /**
     * The click action is chosen by category type. Types 1 to 3 open the course list, except when
     * contentTotal is exactly 1: then firstCourseId opens the detail directly. For example, a
     * count of 1 opens the detail, while 0 or 4 opens the list. Fast repeat taps are dropped.
     */
    private void setCategoryItem(TextView tv, ImageView iv, FinalHome.HomeCategory homeCategory) {
        tv.setText(homeCategory.name);
        Glide.with(this).load(homeCategory.icon).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle bundle = new Bundle();
                switch (homeCategory.type) {
                    case 1:
                    case 2:
                    case 3:
                        if (homeCategory.contentTotal != 1) {
                            bundle.putString("TITLE", homeCategory.name);
                            bundle.putInt("COURSE_LIST_TYPE", homeCategory.type);
                            startContainerActivity(CourseListFragment.class.getCanonicalName(), bundle);
                        } else {
                            openCourseDetail(homeCategory.mediaType, null, homeCategory.firstCourseId);
                        }
                        break;
                    case 6: //财产配置
                        toAssetAlloc(true);
                        break;
                    case 7: //音频课
                        reportClickLog("daily_audioList");
                        startContainerActivity(AudioTabFragment.class.getCanonicalName());
                        break;
                }
            }
        });
    }


    private void getCourse(FinalHome.HomeCourse homeCourseList) {
        //焦点推荐
        binding.rvHotRecom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BaseAdapter<Course, ItemHomeRecomBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_home_recom);
        adapter.initList(homeCourseList.recommendsCourseList);
        adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemHomeRecomBinding>() {
            @Override
            public void onBindViewHolder(ItemHomeRecomBinding binding, int position) {
                // The first card gets a red tag and all later cards a blue one, both with 9dp
                // corners.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dp2px(getContext(), 9))
                        .setSolidColor(position == 0 ? 0xFFF94E3D : 0xFF3E89FF)
                        .build();
                binding.tvLevel.setBackground(drawable);

                Course recomCourse = homeCourseList.recommendsCourseList.get(position);
                // A ViewTarget is used because the image becomes the background of llRoot rather
                // than the content of an ImageView.
                Glide.with(HomeFragment.this)
                        .load(recomCourse.bigLogo)
                        .into(new ViewTarget<View, Drawable>(binding.llRoot) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.llRoot.setBackground(resource);
                            }
                        });
                binding.tvName.setText(recomCourse.name);
                binding.tvDesc.setText(recomCourse.summary);
                binding.tvLevel.setText(recomCourse.tags);
                // A non-empty promotion price overwrites the model's price field, so later rebinds
                // show it without checking again.
                if (!TextUtils.isEmpty(recomCourse.channelPromotionPrice)) {
                    recomCourse.price = recomCourse.channelPromotionPrice;
                }
                binding.tvPrice.setText(recomCourse.price);

                binding.llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ViewUtils.isFastDoubleClick(v)) {
                            return;
                        }
                        openCourseDetail(recomCourse.mediaType, null, recomCourse.id);
                    }
                });

                //如果左右间距不一样
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.llRoot.getLayoutParams();
                // The first card gets a -6dp right margin and every later card gets 6dp, so the
                // gap after the first card differs from the gaps between the rest.
                params.rightMargin = DensityUtil.dp2px(getContext(), position == 0 ? -6 : 6);
                binding.llRoot.setLayoutParams(params);
            }
        });
        binding.rvHotRecom.setAdapter(adapter);

        //初级 中级 高级
        setCourseList(1, homeCourseList.elementaryCourseList, binding.course1.rv, binding.course1.tvMore);
        setCourseList(2, homeCourseList.middleLevelCourseList, binding.course2.rv, binding.course2.tvMore);
        setCourseList(3, homeCourseList.advancedCourseList, binding.course3.rv, binding.course3.tvMore);

    }

    //设置课程列表
    private void setCourseList(int courseType, List<Course> courseList, RecyclerView rv, TextView tvMore) {
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseAdapter<Course, ItemCourseBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_course);
        adapter.initList(courseList);
        adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
            @Override
            public void onBindViewHolder(ItemCourseBinding binding, int position) {
                //改变ItemView的间距
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
                // The first row has no top margin and every later row has 14dp. This is set on
                // each bind because rows are recycled between positions.
                layoutParams.topMargin = DensityUtil.dp2px(getContext(), position == 0 ? 0 : 14);
                binding.getRoot().setLayoutParams(layoutParams);

                Course course = courseList.get(position);

                Glide.with(getContext()).load(course.smallLogo).into(binding.ivCover);

                binding.tvTitle.setText(course.name);
                binding.tvDetail.setText(course.summary);
                if (!TextUtils.isEmpty(course.channelPromotionPrice)){
                    course.price = course.channelPromotionPrice;
                }
                binding.tvPrice.setText(course.price);
                // The purchase count is shown with its suffix only when present. Otherwise the
                // view is hidden, so a recycled row does not keep an earlier row's count.
                if (!TextUtils.isEmpty(course.payCount)) {
                    binding.tvPayCount.setVisibility(View.VISIBLE);
                    binding.tvPayCount.setText(course.payCount + "人购买");
                } else {
                    binding.tvPayCount.setVisibility(View.GONE);
                }
                binding.getRoot().setOnClickListener(view -> {
                    if (ViewUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    openCourseDetail(course.mediaType, null, course.id);
                });
            }
        });
        rv.setAdapter(adapter);

        // "More" opens the course list with the level number as the list type. Unlike the category
        // shortcuts, it passes no TITLE.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("COURSE_LIST_TYPE", courseType);
                startContainerActivity(CourseListFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    /**
     * Overridden with an empty body, so nothing happens for this screen when it is called.
     */
    @Override
    public void setStatusBar() {
    }

    /**
     * Also left empty, so this screen makes no player margin change.
     */
    @Override
    protected void setPlayerMargin() {
    }

    /**
     * Hiding stops banner autoplay, and showing reloads the data and restarts autoplay. When
     * onResume has just reloaded, this call only records the hidden state and clears the flag. For
     * example, a resume followed by a show reloads once, not twice.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (onResumed){
            onResumed = false;
            return;
        }
        if (hidden){
            binding.banner.stopAutoPlay();
        }else {
            getData();
            binding.banner.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden neither reloads nor sets onResumed, so the next show still
        // reloads.
        if (mHidden){
            return;
        }
        onResumed = true;
        getData();

        //检查播放器状态
        setPlayStatus(binding.homeAudio1, false);
        if (audioList != null) {
            for (AudioList.Audio audio : audioList) {
                if (MediaPlayerUtil.getInstance(getContext()).getPlayingId().equals(audio.audioCode)) {
                    setPlayStatus(binding.homeAudio1, true);
                    //播放监听
                    MediaPlayerUtil.getInstance(getContext()).setPlayerListener(new MediaPlayerUtil.PlayerListener() {
                        @Override
                        public void onComplate(String audioCode) {
                            // When a finished code is found before the last position, playingAudio
                            // moves on to the next code; finishing the last one resets the card.
                            // For example, with three items, finishing index 0 stores the code of
                            // index 1, and finishing index 2 shows the stopped state.
                            for (int i = 0; i < audioList.size(); i++) {
                                if (audioList.get(i).audioCode.equals(audioCode)) {
                                    if (i < audioList.size() - 1) {
                                        playingAudio = audioList.get(i + 1).audioCode;
                                    } else {
                                        //播放完成
                                        setPlayStatus(binding.homeAudio1, false);
                                    }

                                }
                            }
                        }

                        @Override
                        public void playPercent(double percent) {

                        }


                        @Override
                        public void onPlayStatusChange(long totalTime, long curTime, boolean isPlay) {
                            // Every play-state change from the player is mirrored on the card's
                            // title colour and icon.
                            setPlayStatus(binding.homeAudio1, isPlay);

                        }
                    });
                }
            }
        }
    }



}
