/*
 * Plays a course's videos above a catalogue of its chapters and sections, built from a
 * CourseDetail passed in the intent. initData finds the section flagged as playing, fetches its
 * media URL into the GSY player and wires the player's callbacks. setCourseCatalogue and
 * genateSectionUI inflate the rows and, in display order, fill playSectionList with the sections
 * the user may play, which the player's next button steps through. playCourse clears every
 * isPlaying flag, fetches the chosen section, starts it and rebuilds the catalogue so the
 * highlight follows curPlaySection. Stopping or finishing a video sends a learning record through
 * reportLearnRecord.
 */
package com.norretor.caika.ui.course.play;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.norretor.caika.App;
import com.norretor.caika.BuildConfig;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.data.Exam;
import com.norretor.caika.data.Section;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.ActivityVideoCourseBinding;
import com.norretor.caika.databinding.ItemClassBinding;
import com.norretor.caika.databinding.ItemCourseCatalogueBinding;
import com.norretor.caika.databinding.ItemCourseCatalogueSubBinding;
import com.norretor.caika.ui.course.before.AdmissionLetterFragment;
import com.norretor.caika.ui.course.exam.ExamAnalysisFragment;
import com.norretor.caika.ui.course.exam.ExamFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.SPUtils;
import com.norretor.caika.utils.ViewUtils;
import com.norretor.caika.view.VideoPlayer;
import com.noober.background.drawable.DrawableCreator;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoCourseActivity extends BaseActivity<ActivityVideoCourseBinding>{
    /**
     * Read from the "COURSE_INTRO_DATA" extra and changed in place (isPlaying, learnStatus,
     * isUnlock, resourceUrl); every catalogue rebuild reads these flags back.
     */
    private CourseDetail mCourseDetail;
    /**
     * Id of the section the player was last set up with; set only in getSectionData success
     * callbacks and sent by reportLearnRecord.
     */
    private String mSectionId;

    /**
     * Created in initData, read by onBackPressed and onConfigurationChanged, and its listener
     * released in onDestroy.
     */
    private OrientationUtils orientationUtils;

    /**
     * Playable sections in catalogue order, cleared and refilled on every setCourseCatalogue call;
     * the next button and its enabled state index into it.
     */
    private List<Section> playSectionList;
    /**
     * Set first from the isPlaying flag in initData, then by each successful playCourse;
     * onAutoComplete marks it learned.
     */
    private Section curPlaySection;

    /**
     * Becomes true on the first onPrepared and is never reset; with isPause it gates rotation
     * handling in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so rotations while paused are not passed to the player.
     */
    private boolean isPause;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_course;
    }

    @Override
    public void initData() {

        // Exchanges the current user's token for a User through getWechatToken, then opens the
        // invite page with banner=0 and the returned token.
        binding.ivInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpMethods.getInstance()
                        .params(new ConcurrentHashMap<String, Object>() {{
                            put("token", App.getInstance().getCurrentUser().token);
                        }})
                        .getWechatToken(new ProgressSubscriber<User>() {
                            @Override
                            public void onSuccess(User t) {
                                startWebActivity(Constants.Url.HOME_TAB_INVITE + "?banner=0&token=" + t.token);
                            }
                        });
            }
        });

        // The extra must be present and hold chapter and section lists, since the code below reads
        // them without null checks.
        mCourseDetail = (CourseDetail) getIntent().getSerializableExtra("COURSE_INTRO_DATA");
        // In debug builds with the UNLOCK_COURSE preference set, the course is marked paid and
        // learned and every section unlocked, so every row becomes playable.
        if (BuildConfig.DEBUG
                && SPUtils.get().getBoolean("UNLOCK_COURSE")) {
            mCourseDetail.isPay = true;
            mCourseDetail.isLearned = true;
            for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
                for (Section section : chapter.sectionList) {
                    section.isUnlock = true;
                }
            }
        }


        // Releases the MediaPlayerUtil instance before video playback is set up here.
        MediaPlayerUtil.getInstance(this).release();

        playSectionList = new ArrayList<>();

        // One pass both sets chapter.isAllLearned (true only when no section has learnStatus 0, so
        // a chapter with no sections counts as all learned) and starts a fetch for each section
        // flagged as playing.
        for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
            boolean isAllLearned = true;
            for (Section section : chapter.sectionList) {
                if (section.learnStatus == 0) {
                    isAllLearned = false;
                }

                // If several sections carry isPlaying, curPlaySection ends as the last one, and
                // each fetch calls setUp, so the response that arrives last decides what is
                // loaded.
                if (section.isPlaying) {
                    curPlaySection = section;

                    HttpMethods.getInstance()
                            .params(new ConcurrentHashMap<String, Object>() {{
                                put("sectionId", section.sectionId);
                            }})
                            .getSectionData(new ProgressSubscriber<Section>() {
                                @Override
                                public void onSuccess(Section t) {
                                    mSectionId = t.sectionId;

                                    // The true argument asks the GSY player to cache the video
                                    // while playing; the title shown is the fetched section's
                                    // name.
                                    binding.videoPlayer.setUp(t.resourceUrl, true, t.name);
                                    // Playback starts on its own only for an unpaid course with
                                    // audition; otherwise the user presses play.
                                    if (!mCourseDetail.isPay
                                            && mCourseDetail.isAudition) {
                                        binding.videoPlayer.startPlayLogic();
                                    }
                                }
                            });

                }
            }
            chapter.isAllLearned = isAllLearned;
        }

        // Built after the loop so isAllLearned is already set for the chapter colours; the fetch
        // callbacks above run later.
        setCourseCatalogue();

        // The course banner is loaded into a centre-cropped view shown as the player's thumbnail
        // until a video plays.
        ImageView coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(mCourseDetail.banner).into(coverView);
        binding.videoPlayer.setThumbImageView(coverView);
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //增加返回键
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Links device rotation to this player; must exist before onBackPressed or
        // onConfigurationChanged use it.
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        binding.videoPlayer.getFullscreenButton().setOnClickListener((view) -> {
            binding.videoPlayer.startWindowFullscreen(this, true, true);
        });
        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        // Keeps the full-screen player locked in landscape.
        binding.videoPlayer.setLockLand(true);
        binding.videoPlayer.getBackButton().setOnClickListener((view) -> {
            // The player's back button goes through onBackPressed so that leaving full screen is
            // tried before finishing.
            onBackPressed();
        });

        //设置回调监听
        binding.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // Only after a video is prepared does onConfigurationChanged pass rotations to the
                // player.
                isPlay = true;
            }


            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);

                // A manual stop reports a partial record, with learnTime taken from the current
                // play position.
                reportLearnRecord(false);
            }


            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Marks the section learned and redraws the catalogue before reporting; the views
                // are removed first because setCourseCatalogue only appends rows.
                curPlaySection.learnStatus = 1;
                binding.llRoot.removeAllViews();

                setCourseCatalogue();

                // A finished video reports learnTime equal to the full duration.
                reportLearnRecord(true);
            }
        });

        binding.videoPlayer.setOnNextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next playable section and wraps to the first after the last: with
                // three entries and the current at index 2, 2 < 2 fails and index 0 plays; at
                // index 0 it plays index 1. A current section absent from the list gives indexOf
                // -1, so index 0 plays.
                int index = 0;
                if (playSectionList.indexOf(curPlaySection) < playSectionList.size() - 1) {
                    index = playSectionList.indexOf(curPlaySection) + 1;
                }
                playCourse(playSectionList.get(index));
            }
        });

    }

    /**
     * 课程目录
     */
    private void setCourseCatalogue() {
        // Only the section list is cleared here, not llRoot, so callers other than the first call
        // must remove the old rows first, as resetView does.
        playSectionList.clear();
        for (int i = 0; i < mCourseDetail.chapterList.size(); i++) {
            ItemClassBinding classBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_class, null, false);
            CourseDetail.Chapter chapter = mCourseDetail.chapterList.get(i);
            // When isJoinGroup is set, the first and last chapters show as one "before class" row
            // instead of sections; with five chapters that is i = 0 and i = 4.
            if (mCourseDetail.isJoinGroup
                    && (i == 0 || i == mCourseDetail.chapterList.size() - 1)) {
                classBinding.llRoot.setVisibility(View.GONE);
                classBinding.rlBeforeClass.setVisibility(View.VISIBLE);
                classBinding.tvBeforeClass.setText(chapter.name);
                // The lock icon follows the first section's isUnlock, so such a chapter needs at
                // least one section.
                classBinding.ivLock.setImageResource(chapter.sectionList.get(0).isUnlock ? R.drawable.arrow_right : R.drawable.icon_unlock);
                int finalI = i;
                classBinding.rlBeforeClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: ignore double taps, toast when the course is
                        // unpaid, do nothing when the first section is locked, open the admission
                        // letter for the first chapter, and otherwise require isLearned before
                        // fetching the type "2" exam.
                        if(ViewUtils.isFastDoubleClick(v)) {
                            return;
                        }
                        if(!mCourseDetail.isPay) {
                            Toast.makeText(VideoCourseActivity.this, "请先购买课程", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(!chapter.sectionList.get(0).isUnlock) {
                            return;
                        }
                        if(finalI == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("COURSE_ID", mCourseDetail.id);
                            startContainerActivity(AdmissionLetterFragment.class.getCanonicalName(), bundle);
                            return;
                        }

                        if(!mCourseDetail.isLearned) {
                            Toast.makeText(VideoCourseActivity.this, "该章节还未解锁", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        HttpMethods.getInstance()
                                .params(new ConcurrentHashMap<String, Object>() {{
                                    put("type", "2");
                                    put("courseId", mCourseDetail.id);
                                }})
                                .exam(new ProgressSubscriber<Exam>() {
                                    @Override
                                    public void onSuccess(Exam t) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("EXAM", t);
                                        bundle.putString("EXAM_TYPE", "2");
                                        bundle.putString("COURSE_ID", mCourseDetail.id);
                                        // A finished exam (isFinish == 1) opens its analysis;
                                        // otherwise the exam itself opens, both with the same
                                        // bundle.
                                        startContainerActivity(t.isFinish == 1 ?
                                                ExamAnalysisFragment.class.getCanonicalName() :
                                                ExamFragment.class.getCanonicalName(),
                                                bundle);
                                    }
                                });
                    }
                });
                binding.llRoot.addView(classBinding.getRoot());
            } else {
                classBinding.rlBeforeClass.setVisibility(View.GONE);
                classBinding.llRoot.setVisibility(View.VISIBLE);
                ItemCourseCatalogueBinding chapterItemClassBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_course_catalogue, null, false);
                chapterItemClassBinding.tvName.setText(chapter.name);
                // Grey when every section is learned, dark otherwise; a single-section chapter
                // overrides this below.
                chapterItemClassBinding.tvName.setTextColor(chapter.isAllLearned ? 0xFF909090 : 0xFF202020);

                // More than one section gives an expandable sub-list; exactly one makes the
                // chapter row itself the section; a null or empty list leaves only the name with
                // no click action.
                if (chapter.sectionList != null
                        && chapter.sectionList.size() > 1) {
                    // 多条
                    chapterItemClassBinding.ivExtra.setVisibility(View.VISIBLE);
                    genateSectionUI(chapter.sectionList, chapterItemClassBinding);
                } else if (chapter.sectionList != null
                        && chapter.sectionList.size() > 0) {
                    // 一条

                    Section section = chapter.sectionList.get(0);

                    // Colour priority is playing (orange), then learned (grey), then unlearned
                    // (dark).
                    chapterItemClassBinding.tvName.setTextColor(section.isPlaying ? 0xFFFF5F29 :
                            section.learnStatus != 0 ? 0xFF909090 : 0xFF202020);

                    // Paid courses make unlocked sections playable, labelled playing, unlearned or
                    // learned; locked ones show a lock and a toast. Unpaid courses make only
                    // audition sections playable, with the trial label.
                    if (mCourseDetail.isPay) {
                        if (section.isUnlock) {
                            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(this, 3)).setSolidColor(section.isPlaying ? 0xFFFFF7F3 : 0x00000000).setStrokeColor(section.isPlaying ? 0xFFFF6C30 : section.learnStatus == 0 ? 0xFF505050 : 0xFF909090).setStrokeWidth(DensityUtil.dp2px(this, 0.5f)).build();

                            chapterItemClassBinding.tvIsAudition.setText(section.isPlaying ? "听课" :
                                    section.learnStatus == 0 ? "未学" : "已学");

                            chapterItemClassBinding.tvIsAudition.setTextColor(section.isPlaying ? 0xFFFF5F29 :
                                    section.learnStatus == 0 ? 0xFF505050 : 0xFF909090);
                            chapterItemClassBinding.tvIsAudition.setBackground(drawable);
                            chapterItemClassBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ViewUtils.isFastDoubleClick(v)) {
                                        return;
                                    }
                                    playCourse(section);
                                }
                            });
                            // Added in the same order the rows are appended, which keeps
                            // playSectionList in catalogue order for the next button.
                            playSectionList.add(section);
                            chapterItemClassBinding.tvIsAudition.setVisibility(View.VISIBLE);
                            chapterItemClassBinding.ivLock.setVisibility(View.GONE);
                        } else {
                            chapterItemClassBinding.ivLock.setVisibility(View.VISIBLE);
                            chapterItemClassBinding.tvIsAudition.setVisibility(View.GONE);
                            chapterItemClassBinding.getRoot().setOnClickListener(view -> Toast.makeText(this, "课程尚未解锁", Toast.LENGTH_SHORT).show());
                        }

                    } else {
                        if (section.isAudition) {
                            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(this, 3)).setSolidColor(0xFFFFF7F3).setStrokeColor(0xFFFF6C30).setStrokeWidth(DensityUtil.dp2px(this, 0.5f)).build();

                            chapterItemClassBinding.tvIsAudition.setText("试看");
                            chapterItemClassBinding.tvIsAudition.setTextColor(0xFFFF5F29);
                            chapterItemClassBinding.tvIsAudition.setBackground(drawable);
                            chapterItemClassBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ViewUtils.isFastDoubleClick(v)) {
                                        return;
                                    }
                                    playCourse(section);
                                }
                            });
                            playSectionList.add(section);
                            chapterItemClassBinding.tvIsAudition.setVisibility(View.VISIBLE);
                            chapterItemClassBinding.ivLock.setVisibility(View.GONE);
                        } else {
                            chapterItemClassBinding.ivLock.setVisibility(View.VISIBLE);
                            chapterItemClassBinding.tvIsAudition.setVisibility(View.GONE);
                            chapterItemClassBinding.getRoot().setOnClickListener(view -> Toast.makeText(this, "课程尚未解锁", Toast.LENGTH_SHORT).show());
                        }
                    }
                }

                binding.llRoot.addView(chapterItemClassBinding.getRoot());
            }
        }

        // Next is enabled only when more than one section is playable, set on both the inline view
        // and whatever getCurrentPlayer returns, which may be a separate full-screen player.
        binding.videoPlayer.setOnNextEnable(playSectionList.size() > 1);
        ((VideoPlayer) binding.videoPlayer.getCurrentPlayer()).setOnNextEnable(playSectionList.size() > 1);
    }

    private void resetView() {
        // Old rows must go before the rebuild, or each call would append a second copy of the
        // catalogue.
        binding.llRoot.removeAllViews();
        setCourseCatalogue();
    }

    /**
     * Builds the rows of a multi-section chapter into its llSub container, using the same playable
     * rules and playSectionList order as the single-section branch; an empty or null list adds
     * nothing and no header click.
     */
    private void genateSectionUI(List<Section> sectionList, ItemCourseCatalogueBinding chapterBinding) {
        if (sectionList == null
                || sectionList.size() <= 0) {
            return;
        }

        chapterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sub-list, then picks the arrow from the new visibility.
                chapterBinding.llSub.setVisibility(chapterBinding.llSub.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The arrow points up while the sub-list is open.
                chapterBinding.ivExtra.setImageResource(chapterBinding.llSub.getVisibility() == View.VISIBLE ? R.drawable.arrow_top : R.drawable.arrow_right);
            }
        });

        for (Section section : sectionList) {
            ItemCourseCatalogueSubBinding sectionBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_course_catalogue_sub, null, false);
            sectionBinding.tvName.setText(section.name);
            sectionBinding.tvName.setTextColor(section.isPlaying ? 0xFFFF5F29 :
                    section.learnStatus == 0 ? 0xFF505050 : 0xFF909090);
            // The chapter holding the playing section opens already expanded.
            if (section.isPlaying) {
                chapterBinding.llSub.setVisibility(View.VISIBLE);
                chapterBinding.ivExtra.setImageResource(R.drawable.arrow_top);
            }

            // Paid courses gate on isUnlock, unpaid ones on isAudition; only the rows passing the
            // gate are clickable and added to playSectionList.
            if (mCourseDetail.isPay) {
                if (section.isUnlock) {
                    sectionBinding.tvAudition.setVisibility(View.VISIBLE);

                    Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(this, 3)).setSolidColor(section.isPlaying ? 0xFFFFF7F3 : 0x00000000).setStrokeColor(section.isPlaying ? 0xFFFF6C30 : section.learnStatus == 0 ? 0xFF505050 : 0xFF909090).setStrokeWidth(DensityUtil.dp2px(this, 0.5f)).build();

                    sectionBinding.tvAudition.setText(section.isPlaying ? "听课" :
                            section.learnStatus == 0 ? "未学" : "已学");
                    sectionBinding.tvAudition.setTextColor(section.isPlaying ? 0xFFFF5F29 :
                            section.learnStatus == 0 ? 0xFF505050 : 0xFF909090);
                    sectionBinding.tvAudition.setBackground(drawable);
                    sectionBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ViewUtils.isFastDoubleClick(v)) {
                                return;
                            }
                            playCourse(section);
                        }
                    });
                    playSectionList.add(section);
                    sectionBinding.ivLock.setVisibility(View.GONE);
                } else {
                    sectionBinding.ivLock.setVisibility(View.VISIBLE);
                    sectionBinding.tvAudition.setVisibility(View.GONE);
                    sectionBinding.getRoot().setOnClickListener(view -> Toast.makeText(this, "课程尚未解锁", Toast.LENGTH_SHORT).show());
                }
            } else {
                if (section.isAudition) {
                    sectionBinding.tvAudition.setVisibility(View.VISIBLE);

                    Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(this, 3)).setSolidColor(0xFFFFF7F3).setStrokeColor(0xFFFF6C30).setStrokeWidth(DensityUtil.dp2px(this, 0.5f)).build();

                    sectionBinding.tvAudition.setText("试看");
                    sectionBinding.tvAudition.setTextColor(0xFFFF5F29);
                    sectionBinding.tvAudition.setBackground(drawable);
                    sectionBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ViewUtils.isFastDoubleClick(v)) {
                                return;
                            }
                            playCourse(section);
                        }
                    });
                    playSectionList.add(section);
                    sectionBinding.ivLock.setVisibility(View.GONE);
                } else {
                    sectionBinding.ivLock.setVisibility(View.VISIBLE);
                    sectionBinding.tvAudition.setVisibility(View.GONE);
                    sectionBinding.getRoot().setOnClickListener(view -> Toast.makeText(this, "课程尚未解锁", Toast.LENGTH_SHORT).show());
                }
            }

            chapterBinding.llSub.addView(sectionBinding.getRoot());
        }
    }

    /**
     * Every isPlaying flag is cleared at once, before the request, and stays cleared until the
     * response arrives; only then is the chosen section flagged and started.
     */
    private void playCourse(Section section) {
        for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
            for (Section section2 : chapter.sectionList) {
                section2.isPlaying = false;
            }
        }

        HttpMethods.getInstance()
                .params(new ConcurrentHashMap<String, Object>() {{
                    put("sectionId", section.sectionId);
                }})
                .getSectionData(new ProgressSubscriber<Section>() {
                    @Override
                    public void onSuccess(Section t) {
                        // Flagged before resetView so the rebuilt catalogue highlights this
                        // section and expands its chapter.
                        section.isPlaying = true;
                        section.resourceUrl = t.resourceUrl;

                        mSectionId = section.sectionId;

                        // Uses getCurrentPlayer so the video starts in the full-screen player when
                        // one is showing.
                        binding.videoPlayer.getCurrentPlayer().setUp(section.resourceUrl, true, section.name);
                        binding.videoPlayer.getCurrentPlayer().startPlayLogic();

                        // The rebuild refills playSectionList with the same Section objects, so
                        // the indexOf calls below still find this section.
                        resetView();

                        curPlaySection = section;

                        // This replaces the size check made during the rebuild: next is disabled
                        // only when the section is last, so with three entries and the section at
                        // index 2 the test 2 != 2 fails.
                        binding.videoPlayer.
                                setOnNextEnable(playSectionList.indexOf(curPlaySection) != playSectionList.size() - 1);

                        ((VideoPlayer) binding.videoPlayer.getCurrentPlayer()).
                                setOnNextEnable(playSectionList.indexOf(curPlaySection) != playSectionList.size() - 1);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video with the activity; isPause then stops rotations from switching screen
        // mode until onResume.
        binding.videoPlayer.onVideoPause();

        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();

        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all GSY players before detaching the orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.getFullscreenButton().performClick();
            return;
        }

        // The player callback is removed before finishing, so no further player events reach this
        // activity's handlers.
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotations are passed to the player only after a video is prepared and while the
            // activity is not paused.
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Sends a learning record; mSectionId must already be set by a getSectionData success, because
     * ConcurrentHashMap rejects null values. Results are ignored and errors go only to the base
     * subscriber.
     */
    private void reportLearnRecord(boolean isLearned) {
        HttpMethods.getInstance()
                .params(new ConcurrentHashMap<String, Object>() {{
                    put("type", 0);
                    // Duration in whole seconds: 125400 ms gives 125.
                    put("audioTime", binding.videoPlayer.getDuration() / 1000);
                    put("sectionId", mSectionId);
                    put("isLearned", isLearned);
                    // Reads audioTime from this same map, so it must be put after audioTime; a
                    // stop at 61800 ms reports 61, a completion reports the full 125.
                    put("learnTime", isLearned ? get("audioTime") : (binding.videoPlayer.getCurrentPositionWhenPlaying() / 1000));
                    put("osName", "android");
                }})
                .reportLearnRecord(new ProgressSubscriber<String>() {
                    @Override
                    public void onSuccess(String t) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
