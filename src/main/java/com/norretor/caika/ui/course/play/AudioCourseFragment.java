/*
 * Plays a course section's audio and shows its detail images in a scroll view, with note and exam
 * buttons beside it. initData starts a one-second tick, and each onResumeFrag calls getData, which
 * fetches the section, starts playback through MediaPlayerUtil and, on the first success only,
 * starts one Glide load per detail image. Loads finish in any order, so each stores its view in
 * imageViewHashMap under its list index, and the tick attaches them to llDetail in index order
 * once every index has an entry. The tick also counts stay time, which onDestroy reports. The note
 * and exam buttons act only when the IS_PAY argument is true.
 */
package com.norretor.caika.ui.course.play;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Exam;
import com.norretor.caika.data.Section;
import com.norretor.caika.databinding.FragmentAudioCourseBinding;
import com.norretor.caika.ui.course.exam.ExamAnalysisFragment;
import com.norretor.caika.ui.course.exam.ExamFragment;
import com.norretor.caika.ui.course.note.NoteEditFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.VersionUtils;
import com.norretor.caika.view.GradationScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AudioCourseFragment extends BaseFragment<FragmentAudioCourseBinding> {

    /**
     * Argument keys read through getArguments(); IS_PAY defaults to false when absent, which
     * blocks both the note and exam buttons.
     */
    public static final String IS_PAY = "IS_PAY";
    public static final String COURSE_ID = "COURSE_ID";
    public static final String COURSE_TITLE = "COURSE_TITLE";
    public static final String SECTION_ID = "SECTION_ID";
    public static final String SECTION_TITLE = "SECTION_TITLE";

    public static AudioCourseFragment instance;

    /**
     * Handler bound to the looper of the thread that constructs the fragment; it carries the
     * one-second tick.
     */
    private Handler mhandle=new Handler();
    /**
     * Set by onPause and cleared by onResumeFrag; while true the tick stops rescheduling itself.
     */
    private boolean isPause=false;
    /**
     * Grows by 1000 per tick, so it holds whole seconds of ticking in milliseconds; initData's
     * direct run adds the first 1000 at once, so ten ticks report 10000.
     */
    private long stayTimeMillis = 0;

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_audio_course;
    }

    @Override
    public void initData() {
        // Static reference to the most recently initialized instance, cleared when it is destroyed.
        instance=this;
        binding.titleLayout.setTitle(getArguments().getString(SECTION_TITLE));
        // Runs the first tick synchronously; it then reposts itself every second until paused.
        timeRunable.run();
    }

    /**
     * Stays null until the first successful section load, and that null check keeps later resumes
     * from reloading the detail images.
     */
    private List<String> imgUrlList;
    /**
     * Maps list index to loaded view; a failed load stores null so the map size can still reach
     * the list size the tick waits for.
     */
    private HashMap<Integer,ImageView> imageViewHashMap;

    /**
     * Set before the detail loads start, because the last detail image needs it to decide whether
     * it carries the player gap.
     */
    private boolean isHaveRecomImg;

    private void getData() {
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("sectionId", getArguments().getString(SECTION_ID));
        }})
        .getSectionData(new ProgressSubscriber<Section>() {
            @Override
            public void onSuccess(Section section) {
                // The fragment may have been detached while the request ran; without a context the
                // UI work below would fail.
                if (getContext() == null)
                    return;
                // Playback is started on every successful load, which means on every resume.
                MediaPlayerUtil.getInstance(getContext())
                .showPlay(section.resourceUrl,section.sectionId,getArguments().getString(COURSE_TITLE),getArguments().getString(SECTION_TITLE),0,false,0);
                if (imgUrlList==null) {
                    imgUrlList=new ArrayList<>();
                    imageViewHashMap=new HashMap<>();

                    isHaveRecomImg = !TextUtils.isEmpty(section.recommendImage);
                    // A non-empty sectionDetailList wins; otherwise the single sectionDetail URL
                    // becomes the only entry.
                    if (section.sectionDetailList != null && section.sectionDetailList.length > 0) {
                        imgUrlList.addAll(Arrays.asList(section.sectionDetailList));
                    } else {
                        imgUrlList.add(section.sectionDetail);
                    }
                    for (int index = 0;index < imgUrlList.size();index++) {
                        // isLast is true only for the final index, e.g. index 2 of three URLs.
                        getDetailImg(index,index == imgUrlList.size() - 1);
                    }
                }

                // Called on every success, so the recommend image is loaded again on each resume.
                getRecomImg(section);

                // Listeners are rebound on each success and capture the latest section.
                binding.ivNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getArguments().getBoolean(IS_PAY,false)) {
                            Toast.makeText(getContext(),"请先购买课程",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString(SECTION_ID,section.sectionId);
                        bundle.putString(SECTION_TITLE,getArguments().getString(SECTION_TITLE));
                        startContainerActivity(NoteEditFragment.class.getCanonicalName(),bundle);
                    }
                });
                // An examId of 0 means the section has no exam, so the button is hidden.
                binding.ivWork.setVisibility(section.examId == 0 ? View.GONE : View.VISIBLE);
                binding.ivWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getArguments().getBoolean(IS_PAY,false)) {
                            Toast.makeText(getContext(),"请先购买课程",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Fetches the exam with type "1" for this section and course, then opens a
                        // screen for the result.
                        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                            put("type", "1");
                            put("sectionId", section.sectionId);
                            put("courseId", getArguments().getString(COURSE_ID));
                        }}).exam(new ProgressSubscriber<Exam>() {
                            @Override
                            public void onSuccess(Exam exam) {
                                Bundle examBundle = new Bundle();
                                examBundle.putSerializable("EXAM", exam);
                                examBundle.putSerializable("EXAM_TYPE", "1");
                                examBundle.putString(SECTION_ID, section.sectionId);
                                examBundle.putString(COURSE_ID, getArguments().getString(COURSE_ID));
                                // isFinish of 1 opens the analysis screen; any other value opens
                                // the exam itself.
                                startContainerActivity(exam.isFinish == 1 ? ExamAnalysisFragment.class.getCanonicalName() : ExamFragment.class.getCanonicalName(),
                                        examBundle);
                            }
                        });
                    }
                });
            }
        });

        // While the content scrolls, llNoteWork slides 50dp to the right, and it slides back when
        // scrolling stops.
        binding.sv.setOnScrollStatusListener(new GradationScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                isScrolling=false;
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(binding.llNoteWork, "translationX", DensityUtil.dp2px(getContext(),50), 0);
                slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                slideAnimator.setDuration(200);
                slideAnimator.start();
            }

            @Override
            public void onScrolling() {
                // onScrolling fires repeatedly during one scroll; the flag limits the slide-out to
                // once until onScrollStop clears it.
                if (isScrolling)
                    return;
                isScrolling = true;
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(binding.llNoteWork, "translationX", 0, DensityUtil.dp2px(getContext(),50));
                slideAnimator.setInterpolator(new OvershootInterpolator());
                slideAnimator.setDuration(300);
                slideAnimator.start();
            }
        });
    }

    /**
     * Loads one detail image at full size and builds its ImageView, but only stores it; the tick
     * attaches it to the layout.
     */
    private void getDetailImg(int pos,boolean isLast) {
        Glide.with(getContext())
            .asBitmap()
            .load(imgUrlList.get(pos))
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // Recording null keeps the tick's size check reachable even when an image
                    // fails.
                    imageViewHashMap.put(pos, null);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int imageWidth = resource.getWidth();
                    int imageHeight = resource.getHeight();
                    int width = DensityUtil.getScreenWidth(getContext());
                    // Scales to screen width keeping the aspect ratio; a 1080x2160 bitmap on a
                    // 720px screen gives 720*2160/1080 = 1440, and the integer division truncates
                    // any fraction.
                    int height = width * imageHeight / imageWidth;
                    ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // When this is the last image and no recommend image follows, the player
                    // height is added here and also set as bottom padding below, so the picture
                    // keeps its scaled size and the extra strip stays clear of the player; with a
                    // 150px player that gives a 1590px view with 150px padding.
                    imgParams.height = height + (!(isLast && !isHaveRecomImg) ? 0 : MediaPlayerUtil.getInstance(getContext()).getPlayerHeight());
                    imgParams.width = width;
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(imgParams);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(resource);
                    imageView.setPadding(0,0,0,isLast && !isHaveRecomImg ? MediaPlayerUtil.getInstance(getContext()).getPlayerHeight() : 0);
                    imageViewHashMap.put(pos,imageView);
                }
            });
    }

    /**
     * The recommend image is always shown last, so it always gets the player-height gap; it stays
     * hidden until the tick makes it visible.
     */
    private void getRecomImg(final Section section) {
        if (!TextUtils.isEmpty(section.recommendImage)) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(section.recommendImage)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            int width = DensityUtil.getScreenWidth(getContext());
                            // Same aspect-ratio scaling as the detail images, to the screen width.
                            int height = width * imageHeight / imageWidth;
                            ViewGroup.LayoutParams para = binding.ivDetailRecom.getLayoutParams();
                            para.height = height + MediaPlayerUtil.getInstance(getContext()).getPlayerHeight();
                            para.width = width;
                            binding.ivDetailRecom.setImageBitmap(resource);
                            binding.ivDetailRecom.setPadding(0,0,0,MediaPlayerUtil.getInstance(getContext()).getPlayerHeight());
                            binding.ivDetailRecom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the recommended course, then reports the click with a
                                    // fixed stayTime of 1.
                                    openCourseDetail(section.recommendMediaType,section.recommendCourseIsPay,section.recommendCourse);
                                    // Channel fields are sent only when a channel value is found.
                                    String channel = VersionUtils.getChannel(getContext(), "UMENG_CHANNEL");
                                    HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                                        put("bizType", "recommendClick");
                                        put("bizId", section.recommendCourse);
                                        put("osType", 1);
                                        put("stayTime", 1);
                                        put("pagePath", AudioCourseFragment.class.getSimpleName());
                                        if (!TextUtils.isEmpty(channel))
                                        {
                                            put("channel",channel);
                                            put("subChannel",channel);
                                        }
                                    }}).reportPageBrowse(new ProgressSubscriber<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                        }
                                    });
                                }
                            });
                        }
                    });
        }
    }

    private boolean isScrolling;

    @Override
    protected void setPlayerMargin() {
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause=true;
        // Drops the pending tick so it neither counts stay time nor attaches images while paused.
        mhandle.removeCallbacks(timeRunable);
    }

    @Override
    public void onResumeFrag() {
        // Ticks start again after a pause; the first resume keeps the tick initData started.
        if (isPause)
            mhandle.postDelayed(timeRunable,1000);
        isPause=false;
        // Refetches the section on every resume, including the first.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (instance==this)
            instance=null;
        // Reports the accumulated stay time once, when the fragment is destroyed.
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("sectionId", getArguments().getString(SECTION_ID));
            put("stayTime",stayTimeMillis);
            put("osName","android");
        }}).reportSectionBrowseLog(new ProgressSubscriber<String>() {
            @Override
            public void onSuccess(String s) {

            }
        });
    }

    // Ticks every second: counts stay time and attaches the detail images once all have loaded
    private Runnable timeRunable=new Runnable() {
        @Override
        public void run() {
            stayTimeMillis += 1000;
            // Attaches only when both collections exist, llDetail is still empty so attaching
            // happens once, and every index has an entry.
            if (imageViewHashMap != null && imgUrlList != null && binding.llDetail.getChildCount() <= 0 && imageViewHashMap.size() == imgUrlList.size()) {
                for (int i = 0;i < imgUrlList.size();i++) {
                    // Null entries from failed loads are skipped, so the remaining images keep
                    // their list order.
                    if (imageViewHashMap.get(i) != null) {
                        binding.llDetail.addView(imageViewHashMap.get(i));
                    }
                }
                // Shown only after the detail images, so the recommend image never appears above
                // them.
                if (isHaveRecomImg)
                    binding.ivDetailRecom.setVisibility(View.VISIBLE);
            }
            // Rescheduling stops once paused, and onPause drops the pending tick, so no tick adds
            // stay time or attaches images until onResumeFrag posts it again.
            if (!isPause)
                mhandle.postDelayed(this,1000);
        }
    };
}
