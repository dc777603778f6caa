/*
 * Shows the learning-center tab: a pull-to-refresh scroll page with three vertical lists, all
 * filled from one learnCenter request. getData sends the request, and its success callback
 * rebuilds each list from the returned LearnCenter: first reading progress (or an empty-state
 * panel), then purchased courses falling back to suggested courses, then a pack-course bundle with
 * a buy button. Loads run on pull-to-refresh, on onResume while not hidden, and when
 * onHiddenChanged shows the fragment again. The onResumed and mHidden flags stop a resume followed
 * by a show from loading twice. Row clicks open a live-course screen or a course detail, depending
 * on mediaType.
 */
package com.norretor.caika.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Course;
import com.norretor.caika.data.LearnCenter;
import com.norretor.caika.databinding.FragmentLearningCenterBinding;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.ui.course.LiveCourseFragment;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ViewUtils;

public class LearningCenterFragment extends BaseFragment<FragmentLearningCenterBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_learning_center;
    }

    @Override
    public void initData() {
        // Layout managers are set once here, while getData attaches a fresh adapter on every load,
        // so each refresh replaces the previous rows entirely.
        binding.rvProgress.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvPurchased.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvPackCourse.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A pull starts a new load; both onSuccess and onError call finishRefresh, so the spinner
        // stops whichever way the request ends.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        setScrollAnim(binding.scrollview);
    }

    /**
     * Each call builds new adapters whose bind callbacks capture the LearnCenter of that response,
     * so a row always reads from the list it was built with.
     */
    private void getData(){
        HttpMethods.getInstance().learnCenter(new ProgressSubscriber<LearnCenter>() {

            @Override
            public void onSuccess(LearnCenter learnCenter) {
                // The refresh layout is null-checked before stopping the spinner; the rest of this
                // callback uses binding without such a check.
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
                // Both optional sections are hidden first and shown again only when their data is
                // non-empty, so a section from an earlier load disappears when the new response
                // lacks it.
                binding.llPurchased.setVisibility(View.GONE);
                binding.llPackCourse.setVisibility(View.GONE);

                // A null or empty readingLogs shows the clNoData panel instead of the progress
                // list.
                if(learnCenter.readingLogs != null && learnCenter.readingLogs.size() > 0) {
                    binding.clNoData.setVisibility(View.GONE);
                    binding.rvProgress.setVisibility(View.VISIBLE);
                    BaseAdapter<LearnCenter.LearnLog, ItemCourseBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_course);
                    adapter.initList(learnCenter.readingLogs);
                    adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCourseBinding binding, int position) {

                            // Every row except the last gets a 14 dp bottom margin. With three
                            // logs, positions 0 and 1 get 14 dp and position 2 gets 0. Both values
                            // are always written because recycled row views keep their old margin.
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
                            layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), position != learnCenter.readingLogs.size() - 1
                                    ?
                                    14
                                    : 0);
                            binding.getRoot().setLayoutParams(layoutParams);

                            LearnCenter.LearnLog learnLog = learnCenter.readingLogs.get(position);
                            Glide.with(getContext()).load(learnLog.smallLogo).into(binding.ivCover);
                            binding.tvTitle.setText(learnLog.name);
                            // The model's summary is overwritten in place with the last model's
                            // name when one exists, so the detail line prefers that name.
                            if (learnLog.lastModel != null) {
                                learnLog.summary = learnLog.lastModel.name;
                            }
                            binding.tvDetail.setText(learnLog.summary);
                            binding.tvUnit.setVisibility(View.GONE);
                            // The icon is reset to wrap-content size and the default drawable on
                            // every bind. Without this, a recycled row could keep the fixed 57×17
                            // dp size and living image from another row.
                            RelativeLayout.LayoutParams ivLearningLayoutParams = (RelativeLayout.LayoutParams) binding.ivLearning.getLayoutParams();
                            ivLearningLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ivLearningLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            binding.ivLearning.setLayoutParams(ivLearningLayoutParams);
                            binding.ivLearning.setImageResource(R.drawable.icon_learining);
                            // Only mediaType 3 rows change the icon. A living one gets a fixed
                            // 57×17 dp size with the image loaded through Glide; otherwise the
                            // drawable is swapped at the wrap size set above.
                            if (learnLog.mediaType == 3) {
                                if (learnLog.isLiving) {
                                    ivLearningLayoutParams.width = DensityUtil.dp2px(getContext(), 57);
                                    ivLearningLayoutParams.height = DensityUtil.dp2px(getContext(), 17);
                                    binding.ivLearning.setLayoutParams(ivLearningLayoutParams);
                                    Glide.with(getContext())
                                            .load(R.drawable.icon_course_living)
                                            .into(binding.ivLearning);
                                } else {
                                    binding.ivLearning.setImageResource(R.drawable.icon_live_course);
                                }
                            }
                            binding.ivLearning.setVisibility(View.VISIBLE);
                            binding.tvGoLearn.setVisibility(View.VISIBLE);

                            // Fast repeat taps are dropped. A mediaType 3 row passes its id as
                            // CAMP_DATE_ID to LiveCourseFragment, and any other row goes to
                            // openCourseDetail with its mediaType and id.
                            binding.getRoot().setOnClickListener(v -> {
                                if (ViewUtils.isFastDoubleClick(v)) {
                                    return;
                                }
                                if (learnLog.mediaType == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CAMP_DATE_ID", learnLog.id);
                                    startContainerActivity(LiveCourseFragment.class.getCanonicalName(), bundle);
                                } else {
                                    openCourseDetail(learnLog.mediaType, null, learnLog.id);
                                }
                            });
                        }
                    });
                    binding.rvProgress.setAdapter(adapter);
                } else {
                    binding.clNoData.setVisibility(View.VISIBLE);
                    binding.rvProgress.setVisibility(View.GONE);
                }

                // The heading is reset to the purchased title on every load, because an earlier
                // load may have switched it to the recommended title.
                binding.tvPurchased.setText("已购课程");
                // isSuggestion is a field read at bind time, not a value captured when the adapter
                // is built, so it must be set before the adapter is attached below.
                isSuggestion = false;
                if (learnCenter.shoppingCourses == null || learnCenter.shoppingCourses.size() <= 0) {
                    // 显示推荐课程
                    isSuggestion = true;
                    binding.tvPurchased.setText("推荐课程");
                    // Suggested courses are copied into shoppingCourses so the code below handles
                    // purchased and recommended lists through one field. If both lists are empty,
                    // the section stays hidden from the reset above.
                    learnCenter.shoppingCourses = learnCenter.suggestionCourses;
                }

                if(learnCenter.shoppingCourses != null && learnCenter.shoppingCourses.size() > 0) {
                    binding.llPurchased.setVisibility(View.VISIBLE);
                    BaseAdapter<LearnCenter.LearnLog, ItemCourseBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_course);
                    adapter.initList(learnCenter.shoppingCourses);
                    adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCourseBinding binding, int position) {

                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
                            // Same margin rule as the progress list: 14 dp below each row except
                            // the last of shoppingCourses.
                            layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), position != learnCenter.shoppingCourses.size() - 1
                                    ?
                                    14
                                    : 0);
                            binding.getRoot().setLayoutParams(layoutParams);

                            LearnCenter.LearnLog learnLog = learnCenter.shoppingCourses.get(position);
                            Glide.with(getContext()).load(learnLog.smallLogo).into(binding.ivCover);
                            binding.tvTitle.setText(learnLog.name);
                            binding.tvDetail.setText(learnLog.summary);
                            // Recommended rows show price and unit. Purchased rows hide them and
                            // show the icon only for mediaType 3: living at a fixed 45×15 dp,
                            // otherwise the drawable at wrap size.
                            if (isSuggestion) {
                                binding.tvPrice.setText(learnLog.price);
                                binding.tvPrice.setVisibility(View.VISIBLE);
                                binding.tvUnit.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvPrice.setVisibility(View.GONE);
                                binding.tvUnit.setVisibility(View.GONE);
                                // The icon is hidden before the mediaType check so a recycled row
                                // does not keep an icon from a mediaType 3 row.
                                binding.ivLearning.setVisibility(View.GONE);
                                if (learnLog.mediaType == 3) {
                                    RelativeLayout.LayoutParams ivLearningLayoutParams = (RelativeLayout.LayoutParams) binding.ivLearning.getLayoutParams();
                                    if (learnLog.isLiving) {
                                        ivLearningLayoutParams.width = DensityUtil.dp2px(getContext(), 45);
                                        ivLearningLayoutParams.height = DensityUtil.dp2px(getContext(), 15);
                                        binding.ivLearning.setLayoutParams(ivLearningLayoutParams);
                                        Glide.with(getContext()).load(R.drawable.icon_course_living).into(binding.ivLearning);
                                    } else {
                                        ivLearningLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        ivLearningLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        binding.ivLearning.setLayoutParams(ivLearningLayoutParams);
                                        binding.ivLearning.setImageResource(R.drawable.icon_live_course);
                                    }
                                    binding.ivLearning.setVisibility(View.VISIBLE);
                                }
                            }

                            // Click handling matches the progress list: mediaType 3 opens
                            // LiveCourseFragment with CAMP_DATE_ID, other types open the course
                            // detail.
                            binding.getRoot().setOnClickListener(v -> {
                                if (ViewUtils.isFastDoubleClick(v)) {
                                    return;
                                }
                                if (learnLog.mediaType == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CAMP_DATE_ID", learnLog.id);
                                    startContainerActivity(LiveCourseFragment.class.getCanonicalName(), bundle);
                                } else {
                                    openCourseDetail(learnLog.mediaType, null, learnLog.id);
                                }
                            });
                        }
                    });
                    binding.rvPurchased.setAdapter(adapter);
                }

                // The pack section is shown only when packCourseDetail and its packCourseInfos are
                // both non-null and the list has at least one course.
                if(learnCenter.packCourseDetail != null
                        && learnCenter.packCourseDetail.packCourseInfos != null
                        && learnCenter.packCourseDetail.packCourseInfos.size() > 0) {
                    binding.llPackCourse.setVisibility(View.VISIBLE);
                    BaseAdapter<Course, ItemCourseBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_course);
                    adapter.initList(learnCenter.packCourseDetail.packCourseInfos);
                    adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCourseBinding itemCourseBinding, int position) {

                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemCourseBinding.getRoot().getLayoutParams();
                            // Same bottom-margin rule, counted against packCourseInfos.
                            layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), position != learnCenter.packCourseDetail.packCourseInfos.size() - 1
                                    ?
                                    14
                                    : 0);
                            itemCourseBinding.getRoot().setLayoutParams(layoutParams);

                            Course course = learnCenter.packCourseDetail.packCourseInfos.get(position);
                            Glide.with(getContext())
                                    .load(course.smallLogo)
                                    .into(itemCourseBinding.ivCover);

                            itemCourseBinding.tvTitle.setText(course.name);
                            itemCourseBinding.tvDetail.setText(course.summary);
                            // Pack rows swap the first price and unit views for the second pair
                            // and color both with one fixed opaque ARGB value.
                            itemCourseBinding.tvPrice.setVisibility(View.GONE);
                            itemCourseBinding.tvUnit.setVisibility(View.GONE);

                            itemCourseBinding.tvPrice2.setVisibility(View.VISIBLE);
                            itemCourseBinding.tvUnit2.setVisibility(View.VISIBLE);

                            itemCourseBinding.tvPrice2.setTextColor(0xFFFF1001);
                            itemCourseBinding.tvUnit2.setTextColor(0xFFFF1001);

                            itemCourseBinding.tvPrice2.setText(course.price);

                            // Tapping a pack row fires the buy button, so rows and the button
                            // share one path to the order screen.
                            itemCourseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.btnBuy.performClick();
                                }
                            });
                        }
                    });
                    binding.tvTotalDiscountPrice.setText(learnCenter.packCourseDetail.totalPrice);
                    binding.rvPackCourse.setAdapter(adapter);
                    // The buy listener is set only when the pack section is shown. It opens
                    // OrderConfirmFragment with IS_PACK_COURSE true and no course id, so the order
                    // covers the whole bundle.
                    binding.btnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_PACK_COURSE", true);
                            startContainerActivity(OrderConfirmFragment.class.getCanonicalName(), bundle);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the refresh indicator is stopped and lists from the previous
                // successful load stay as they were.
                super.onError(e);
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });

    }

    /**
     * Set by onResume when it loads while visible. The next onHiddenChanged call clears it and
     * returns without loading.
     */
    private boolean onResumed;
    /**
     * Last hidden state reported to onHiddenChanged. It starts false, so the first onResume loads.
     */
    private boolean mHidden;
    /**
     * True when the purchased list shows suggested courses. It decides whether bound rows show a
     * price.
     */
    private boolean isSuggestion;

    /**
     * Left empty: this tab makes no player-margin or status-bar adjustment.
     */
    @Override
    protected void setPlayerMargin() {

    }

    @Override
    public void setStatusBar() {
    }

    /**
     * Trace for a resume followed by a show: onResume loads and sets onResumed, then
     * onHiddenChanged(false) clears the flag and skips its own load. A later hide does nothing,
     * and the next show loads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (onResumed) {
            onResumed = false;
            return;
        }
        if(!hidden) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not load on resume; it loads when onHiddenChanged shows it
        // instead.
        if (mHidden) return;
        onResumed = true;
        getData();
    }

}
