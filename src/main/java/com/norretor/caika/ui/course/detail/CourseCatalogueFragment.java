/*
 * Shows a course's chapters and sections as a list and sends each tap to playback, an exam or an
 * admission screen. setUI reads the CourseDetail and sets which chapters start expanded. It then
 * builds an adapter whose rows inflate a fresh chapter view, with optional section sub-rows, on
 * each bind. Paid state, unlock flags, audition flags and learn status decide each row's badge,
 * lock icon and click action. toPlay starts audio or video and marks the chosen section as last
 * listened. It then refreshes the list, which redraws the highlight from the shared mCourseDetail.
 */
package com.norretor.caika.ui.course.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.BuildConfig;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.data.Exam;
import com.norretor.caika.data.Section;
import com.norretor.caika.databinding.FragmentCourseCatalogueBinding;
import com.norretor.caika.databinding.ItemClassBinding;
import com.norretor.caika.databinding.ItemCourseCatalogueBinding;
import com.norretor.caika.databinding.ItemCourseCatalogueSubBinding;
import com.norretor.caika.ui.course.before.AdmissionLetterFragment;
import com.norretor.caika.ui.course.exam.ExamAnalysisFragment;
import com.norretor.caika.ui.course.exam.ExamFragment;
import com.norretor.caika.ui.course.play.AudioCourseFragment;
import com.norretor.caika.ui.course.play.VideoCourseActivity;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.SPUtils;
import com.norretor.caika.utils.ViewUtils;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class CourseCatalogueFragment extends BaseFragment<FragmentCourseCatalogueBinding> {

    /**
     * Course data shared by setUI, the adapter, genateSectionUI and toPlay; toPlay and the player
     * callback change its section flags in place and then rebind the list.
     */
    private CourseDetail mCourseDetail;

    /**
     * Kept as a field so toPlay and the player progress callback can call notifyDataSetChanged
     * after changing section flags.
     */
    private RecyclerView.Adapter adapter;

    /**
     * True once the course is paid and some section carries isLastTimeListen; it is set only in
     * setUI and nothing in this class resets it to false.
     */
    private boolean isLearn;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void initData() {
        // The course comes in under the same "COURSE_INTRO_DATA" key that toPlay uses when it
        // hands the course to VideoCourseActivity.
        Bundle bundle = getArguments();

        CourseDetail data = (CourseDetail) bundle.getSerializable("COURSE_INTRO_DATA");
        setUI(data);
    }

    public void setUI(CourseDetail data) {

        // In debug builds, a stored UNLOCK_COURSE preference marks the course as paid and learned
        // and unlocks all sections before anything else reads the data.
        if (BuildConfig.DEBUG && SPUtils.get().getBoolean("UNLOCK_COURSE")) {
            data.isPay = true;
            data.isLearned = true;
            for (CourseDetail.Chapter chapter : data.chapterList) {
                for (Section section : chapter.sectionList) {
                    section.isUnlock = true;
                }
            }
        }

        this.mCourseDetail = data;

        if (mCourseDetail != null) {
            // Per chapter, isAllLearned ends true only if no section has learnStatus 0, so a
            // chapter with no sections counts as learned. Any chapter holding the last-listened
            // section is expanded.
            for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {

                boolean allLearn = true;
                for (Section section : chapter.sectionList) {

                    if (section.learnStatus == 0) {
                        allLearn = false;
                    }

                    if (section.isLastTimeListen) {
                        chapter.isExpand = true;
                    }
                }

                chapter.isAllLearned = allLearn;
            }

            // Learning has started if a paid course has a last-listened section; the break leaves
            // only the inner loop, and isLearn stays true once set.
            if (mCourseDetail.isPay) {
                for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
                    for (Section section : chapter.sectionList) {
                        if (section.isLastTimeListen) {
                            isLearn = true;
                            break;
                        }
                    }
                }
            }


            // Without payment or a started section, the first chapter that has sections is
            // expanded. In join-group mode index 0 is skipped because that row is drawn as a
            // single entry; for example, section counts [1,0,3] expand chapter 2.
            if (!mCourseDetail.isPay || !isLearn) {
                for (int i = 0; i < mCourseDetail.chapterList.size(); i++) {
                    if (mCourseDetail.isJoinGroup && i == 0) {
                        continue;
                    }
                    if (mCourseDetail.chapterList.get(i).sectionList.size() > 0) {
                        mCourseDetail.chapterList.get(i).isExpand = true;
                        break;
                    }
                }
            }

        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row maps one chapter. In join-group mode the first and last chapters become single
        // entry rows, and all other chapters get an inflated chapter view inside llRoot.
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // All rows share item_class; the bind step picks between its llRoot container and
                // its rlBeforeClass entry row.
                return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_class, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                Holder holder1 = (Holder) holder;
                // Holders are recycled and a new chapter view is added on each bind, so old child
                // views are cleared first or they would pile up.
                holder1.mBind.llRoot.removeAllViews();
                CourseDetail.Chapter chapter = mCourseDetail.chapterList.get(position);

                // Join-group courses treat the first chapter as the admission entry and the last
                // chapter as the exam entry.
                if (mCourseDetail.isJoinGroup && (position == 0 || position == mCourseDetail.chapterList.size() - 1)) {
                    holder1.mBind.llRoot.setVisibility(View.GONE);
                    holder1.mBind.rlBeforeClass.setVisibility(View.VISIBLE);

                    holder1.mBind.tvBeforeClass.setText(chapter.name);

                    // The first entry is highlighted only while learning has not started; the last
                    // entry is never highlighted.
                    holder1.mBind.tvBeforeClass.setTextColor(position == 0 && !isLearn ? 0xffff5f29 : 0xff202020);

                    if (position == 0) {
                        // The first entry is unlocked by its first section's flag, which needs at
                        // least one section in that chapter; the last entry is unlocked by the
                        // course-level isLearned flag.
                        holder1.mBind.ivLock.setImageResource(chapter.sectionList.get(0).isUnlock ? R.drawable.arrow_right : R.drawable.icon_unlock);
                    } else {
                        holder1.mBind.ivLock.setImageResource(mCourseDetail.isLearned ? R.drawable.arrow_right : R.drawable.icon_unlock);
                    }

                    holder1.mBind.rlBeforeClass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (ViewUtils.isFastDoubleClick(v)) {
                                return;
                            }

                            // An unpaid course shows a toast and stops here, before either entry's
                            // own lock check.
                            if (!mCourseDetail.isPay) {
                                Toast.makeText(getContext(), "请先购买课程", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (position == 0) {

                                // A locked admission entry ignores the tap without any message.
                                if (!chapter.sectionList.get(0).isUnlock) {
                                    return;
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString("COURSE_ID", mCourseDetail.id);
                                startContainerActivity(AdmissionLetterFragment.class.getCanonicalName(), bundle);
                            } else {
                                if (mCourseDetail.isLearned) { //学完课程了 才可以考试
                                    // The exam is requested with type "2" and the course id, and
                                    // the same "2" is passed on as EXAM_TYPE.
                                    HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                                        put("type", "2");
                                        put("courseId", mCourseDetail.id);
                                    }}).exam(new ProgressSubscriber<Exam>() {
                                        @Override
                                        public void onSuccess(Exam data) {

                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("EXAM", data);
                                            bundle.putString("EXAM_TYPE", "2");
                                            bundle.putString("COURSE_ID", mCourseDetail.id);
                                            // An exam with isFinish == 1 opens its analysis
                                            // screen; any other value opens the exam itself.
                                            startContainerActivity(data.isFinish == 1 ? ExamAnalysisFragment.class.getCanonicalName() : ExamFragment.class.getCanonicalName(), bundle);

                                        }
                                    });
                                } else {
                                    Toast.makeText(getContext(), "该章节还未解锁", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });


                } else {

                    holder1.mBind.rlBeforeClass.setVisibility(View.GONE);
                    holder1.mBind.llRoot.setVisibility(View.VISIBLE);

                    // A new chapter view is inflated on each bind, so listeners and visibility set
                    // below never carry over from an earlier chapter.
                    ItemCourseCatalogueBinding itemCourseCatalogueBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_course_catalogue, null, false);
                    itemCourseCatalogueBinding.tvName.setText(chapter.name);

                    itemCourseCatalogueBinding.tvName.setTextColor(chapter.isAllLearned ? 0xff909090 : 0xff202020);

                    // Chapters with more than one section get an expandable sub-list. A single
                    // section is shown directly on the chapter row, and an empty or null list
                    // leaves just the name with no click action.
                    if (chapter.sectionList != null && chapter.sectionList.size() > 1) {

                        itemCourseCatalogueBinding.ivExtra.setVisibility(View.VISIBLE);

                        // The starting expanded state comes from chapter.isExpand, which setUI set
                        // from the last-listened section or the first-chapter rule.
                        itemCourseCatalogueBinding.llSub.setVisibility(chapter.isExpand ? View.VISIBLE : View.GONE);
                        itemCourseCatalogueBinding.ivExtra.setImageResource(chapter.isExpand ? R.drawable.arrow_top : R.drawable.arrow_right);

                        itemCourseCatalogueBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An already expanded chapter only toggles its sub-list view and
                                // arrow, and chapter.isExpand stays true, so a rebind shows it
                                // open again. A collapsed chapter sets the flag and rebinds the
                                // whole list.
                                if (chapter.isExpand) {
                                    itemCourseCatalogueBinding.llSub.setVisibility(itemCourseCatalogueBinding.llSub.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                                    itemCourseCatalogueBinding.ivExtra.setImageResource(itemCourseCatalogueBinding.llSub.getVisibility() == View.VISIBLE ? R.drawable.arrow_top : R.drawable.arrow_right);

                                } else {
                                    chapter.isExpand = true;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });


                        // Sub-rows are built even while collapsed and stay hidden inside llSub
                        // until it is shown.
                        genateSectionUI(chapter.sectionList, itemCourseCatalogueBinding);
                    } else {

                        if (chapter.sectionList != null && chapter.sectionList.size() > 0) {

                            Section section = chapter.sectionList.get(0);

                            // For a single-section chapter, the title colour follows that section
                            // with three states: last listened, unlearned (learnStatus 0) and
                            // learned.
                            itemCourseCatalogueBinding.tvName.setTextColor(section.isLastTimeListen ? 0xffff5f29 : section.learnStatus == 0 ? 0xff202020 : 0xff909090);

                            // Paid courses show learning status on unlocked sections. Unpaid
                            // courses show a trial badge only on audition sections, and a lock
                            // with a toast everywhere else.
                            if (mCourseDetail.isPay) {

                                if (section.isUnlock) {

                                    // The badge background has 3dp corners and a 0.5dp stroke, and
                                    // its fill and stroke follow the same three states as the
                                    // title and badge text.
                                    Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 3.0f)).setSolidColor(section.isLastTimeListen ? 0xfffff7f3 : 0x00000000).setStrokeColor(section.isLastTimeListen ? 0xffff6c30 : section.learnStatus == 0 ? 0xff505050 : 0xff909090).setStrokeWidth(DensityUtil.dp2px(getContext(), 0.5f)).build();
                                    itemCourseCatalogueBinding.tvIsAudition.setText(section.isLastTimeListen ? "听课" : section.learnStatus == 0 ? "未学" : "已学");

                                    itemCourseCatalogueBinding.tvIsAudition.setTextColor(section.isLastTimeListen ? 0xffff5f29 : section.learnStatus == 0 ? 0xff505050 : 0xff909090);
                                    itemCourseCatalogueBinding.tvIsAudition.setBackground(drawable);

                                    itemCourseCatalogueBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (ViewUtils.isFastDoubleClick(v)) {
                                                return;
                                            }
                                            toPlay(mCourseDetail.name, chapter.sectionList.get(0));
                                        }
                                    });
                                    itemCourseCatalogueBinding.tvIsAudition.setVisibility(View.VISIBLE);
                                    itemCourseCatalogueBinding.ivLock.setVisibility(View.GONE);


                                } else {

                                    itemCourseCatalogueBinding.ivLock.setVisibility(View.VISIBLE);
                                    itemCourseCatalogueBinding.tvIsAudition.setVisibility(View.GONE);

                                    itemCourseCatalogueBinding.getRoot().setOnClickListener(v -> Toast.makeText(getContext(), "课程尚未解锁", Toast.LENGTH_SHORT).show());
                                }
                            } else {

                                if (section.isAudition) {
                                    Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 3.0f)).setSolidColor(0xfffff7f3).setStrokeColor(0xffff6c30).setStrokeWidth(DensityUtil.dp2px(getContext(), 0.5f)).build();
                                    // The trial label has one wording for mediaType 1 and another
                                    // for any other media type.
                                    itemCourseCatalogueBinding.tvIsAudition.setText(section.mediaType == 1 ? "试听" : "试看");
                                    itemCourseCatalogueBinding.tvIsAudition.setTextColor(0xffff5f29);

                                    itemCourseCatalogueBinding.tvIsAudition.setBackground(drawable);

                                    itemCourseCatalogueBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (ViewUtils.isFastDoubleClick(v)) {
                                                return;
                                            }
                                            toPlay(mCourseDetail.name, chapter.sectionList.get(0));
                                        }
                                    });
                                    itemCourseCatalogueBinding.tvIsAudition.setVisibility(View.VISIBLE);
                                    itemCourseCatalogueBinding.ivLock.setVisibility(View.GONE);
                                } else {

                                    itemCourseCatalogueBinding.ivLock.setVisibility(View.VISIBLE);
                                    itemCourseCatalogueBinding.tvIsAudition.setVisibility(View.GONE);

                                    itemCourseCatalogueBinding.getRoot().setOnClickListener(v -> Toast.makeText(getContext(), "课程尚未解锁", Toast.LENGTH_SHORT).show());
                                }
                            }
                        }
                    }

                    holder1.mBind.llRoot.addView(itemCourseCatalogueBinding.getRoot());
                }
            }

            @Override
            public int getItemCount() {
                return mCourseDetail.chapterList.size();
            }

            class Holder extends RecyclerView.ViewHolder {

                private final ItemClassBinding mBind;

                public Holder(View itemView) {
                    super(itemView);
                    mBind = DataBindingUtil.bind(itemView);
                }
            }

        };
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Appends one sub-row per section to the chapter's llSub, using the same paid, unlock and
     * audition rules as the single-section row; a null or empty list adds nothing.
     */
    private void genateSectionUI(List<Section> sectionList, ItemCourseCatalogueBinding itemCourseCatalogueBinding) {
        if (sectionList != null && sectionList.size() > 0) {
            for (Section section : sectionList) {
                ItemCourseCatalogueSubBinding itemCourseCatalogueSubBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_course_catalogue_sub, null, false);
                itemCourseCatalogueSubBinding.tvName.setText(section.name);

                // Sub-row titles use the same three-state colour as their badges, so the
                // last-listened section stands out from the rest.
                itemCourseCatalogueSubBinding.tvName.setTextColor(section.isLastTimeListen ? 0xffff5f29 : section.learnStatus == 0 ? 0xff505050 : 0xff909090);

                if (mCourseDetail.isPay) {

                    if (section.isUnlock) {

                        itemCourseCatalogueSubBinding.tvAudition.setVisibility(View.VISIBLE);

                        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 3.0f)).setSolidColor(section.isLastTimeListen ? 0xfffff7f3 : 0x00000000).setStrokeColor(section.isLastTimeListen ? 0xffff6c30 : section.learnStatus == 0 ? 0xff505050 : 0xff909090).setStrokeWidth(DensityUtil.dp2px(getContext(), 0.5f)).build();
                        itemCourseCatalogueSubBinding.tvAudition.setText(section.isLastTimeListen ? "听课" : section.learnStatus == 0 ? "未学" : "已学");

                        itemCourseCatalogueSubBinding.tvAudition.setTextColor(section.isLastTimeListen ? 0xffff5f29 : section.learnStatus == 0 ? 0xff505050 : 0xff909090);

                        itemCourseCatalogueSubBinding.tvAudition.setBackground(drawable);
                        itemCourseCatalogueSubBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (ViewUtils.isFastDoubleClick(v)) {
                                    return;
                                }
                                // The loop variable is captured, so each sub-row plays its own
                                // section.
                                toPlay(mCourseDetail.name, section);
                            }
                        });
                        itemCourseCatalogueSubBinding.ivLock.setVisibility(View.GONE);
                    } else {
                        itemCourseCatalogueSubBinding.ivLock.setVisibility(View.VISIBLE);
                        itemCourseCatalogueSubBinding.tvAudition.setVisibility(View.GONE);

                        itemCourseCatalogueSubBinding.getRoot().setOnClickListener(v -> Toast.makeText(getContext(), "课程尚未解锁", Toast.LENGTH_SHORT).show());
                    }
                } else {
                    if (section.isAudition) {
                        itemCourseCatalogueSubBinding.tvAudition.setVisibility(View.VISIBLE);

                        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 3.0f)).setSolidColor(0xfffff7f3).setStrokeColor(0xffff6c30).setStrokeWidth(DensityUtil.dp2px(getContext(), 0.5f)).build();
                        itemCourseCatalogueSubBinding.tvAudition.setText(section.mediaType == 1 ? "试听" : "试看");
                        itemCourseCatalogueSubBinding.tvAudition.setTextColor(0xffff5f29);

                        itemCourseCatalogueSubBinding.tvAudition.setBackground(drawable);
                        itemCourseCatalogueSubBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ViewUtils.isFastDoubleClick(v)) {
                                    return;
                                }
                                toPlay(mCourseDetail.name, section);
                            }
                        });
                        itemCourseCatalogueSubBinding.ivLock.setVisibility(View.GONE);
                    } else {
                        itemCourseCatalogueSubBinding.ivLock.setVisibility(View.VISIBLE);
                        itemCourseCatalogueSubBinding.tvAudition.setVisibility(View.GONE);

                        itemCourseCatalogueSubBinding.getRoot().setOnClickListener(v -> Toast.makeText(getContext(), "课程尚未解锁", Toast.LENGTH_SHORT).show());
                    }
                }
                itemCourseCatalogueBinding.llSub.addView(itemCourseCatalogueSubBinding.getRoot());

            }
        }
    }

    /**
     * Audio sections (mediaType 1) without a resourceUrl open AudioCourseFragment, and those with
     * a URL play in the shared MediaPlayerUtil. Other media types open VideoCourseActivity with
     * the whole course. In all cases the chosen section then becomes the only last-listened one.
     */
    private void toPlay(String parentName, Section section) {

        Bundle bundle = new Bundle();

        if (section.mediaType == 1) {

            if (TextUtils.isEmpty(section.resourceUrl)) {
                bundle.putString("SECTION_ID", section.sectionId);
                bundle.putString("COURSE_TITLE", parentName);
                bundle.putString("SECTION_TITLE", section.name);
                bundle.putString("COURSE_ID", mCourseDetail.id);
                bundle.putBoolean("IS_PAY", mCourseDetail.isPay);
                startContainerActivity(AudioCourseFragment.class.getCanonicalName(), bundle);
            } else {
                // The last argument is 0 for a paid course and 56dp in pixels otherwise.
                MediaPlayerUtil.getInstance(getContext()).showPlay(section.resourceUrl, section.sectionId, mCourseDetail.name, section.name, 0, true, mCourseDetail.isPay ? 0 : DensityUtil.dp2px(getContext(), 56.0f));

                MediaPlayerUtil.getInstance(getContext()).setPlayerListener(new MediaPlayerUtil.PlayerListener() {
                    @Override
                    public void playPercent(double percent) {
                        // The callback can fire after the fragment is detached, so it returns when
                        // there is no context.
                        if (getContext() == null) {
                            return;
                        }

                        // When the reported percent equals 0.9, the section is marked learned and
                        // the list is rebound so its badge and colours change.
                        if (adapter != null && percent == 0.9) {
                            section.learnStatus = 1;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplate(String sectionID) {

                    }

                    @Override
                    public void onPlayStatusChange(long totalTime, long currentTime, boolean pause) {

                    }
                });

                // After 500 ms on the UI thread, the parent CourseDetailFragment is asked to
                // adjust its margin; a fragment with no parent skips this, and the cast expects
                // that parent type.
                RxTask.doInUIThreadDelay(new RxTask.UITask() {
                    @Override
                    public void doInUIThread() {
                        if (getParentFragment() != null) {
                            ((CourseDetailFragment) getParentFragment()).setChildPlayerMargin();
                        }
                    }
                }, 500, TimeUnit.MILLISECONDS);
            }
        } else {
            // The flag is set before the course is put into the bundle, so the data handed to
            // VideoCourseActivity carries it, on this section alone.
            for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
                for (Section section1 : chapter.sectionList) {
                    section1.isPlaying = false;
                }
            }
            section.isPlaying = true;
            bundle.putSerializable("COURSE_INTRO_DATA", mCourseDetail);
            startActivity(VideoCourseActivity.class, bundle);
        }

        // Clearing the flag on all sections before setting it on this one keeps a single
        // last-listened section, which the rows use for their highlight.
        for (CourseDetail.Chapter chapter : mCourseDetail.chapterList) {
            for (Section section1 : chapter.sectionList) {
                section1.isLastTimeListen = false;
            }
        }

        section.isLastTimeListen = true;

        // Rebinding all rows moves the highlight and badge text to the newly chosen section.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResumeFrag() {

    }

    @Override
    public void checkPlayerMargin() {

        // While the player is playing, the list's bottom margin is the player height minus 8dp,
        // otherwise 0. For example, a 200px player at 2x density gives 200 - 16 = 184px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        layoutParams.bottomMargin = !MediaPlayerUtil.getInstance(getContext()).isPlaying() ? 0 : MediaPlayerUtil.getInstance(getContext()).getPlayerHeight() - DensityUtil.dp2px(getContext(), 8.0f);
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void clearPlayerMargin() {

        // Resets the list's bottom margin to 0, whatever checkPlayerMargin set before.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        binding.recyclerView.setLayoutParams(layoutParams);
    }
}
