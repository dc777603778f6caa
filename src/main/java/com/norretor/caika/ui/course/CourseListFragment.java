/*
 * Shows a non-paged list of courses of the type passed in the fragment arguments, styled as
 * shadowed cards, and opens a course's detail on tap. The base list fragment calls getData to load
 * the courses and receives the result through onSuccessUI or onErrorUI. It then calls getItemView
 * to bind each row from dataList.
 */
package com.norretor.caika.ui.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseListFragment;
import com.norretor.caika.data.Course;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ViewUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CourseListFragment extends BaseListFragment<Course, ItemCourseBinding> {

    /**
     * Argument keys: TITLE holds the screen title string, and COURSE_LIST_TYPE holds the int sent
     * as the request's type.
     */
    public static final String TITLE = "TITLE";
    public static final String COURSE_LIST_TYPE = "COURSE_LIST_TYPE";

    @Override
    protected void getData() {

        // getArguments must be set; a missing COURSE_LIST_TYPE reads as 0 from the Bundle.
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>(){{
                put("type",getArguments().getInt(COURSE_LIST_TYPE));
            }}).
                courseList(new ProgressSubscriber<List<Course>>() {
            @Override
            public void onSuccess(List<Course> courseList) {
                onSuccessUI(courseList);
            }
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the list's own error state.
                super.onError(e);
                onErrorUI(e);
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_course;
    }

    @Override
    protected void getItemView(ItemCourseBinding binding, int position) {
        Course course = dataList.get(position);

        binding.getRoot().setBackgroundResource(R.drawable.bg_white_shadow);

        // Margins are set on every bind because rows are recycled. The first row gets an 8dp top
        // margin, every other row 12dp, and both sides get 15dp.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(),position == 0?8f:12);
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(),15);
        layoutParams.rightMargin = DensityUtil.dp2px(getContext(),15);
        binding.getRoot().setLayoutParams(layoutParams);

        // Only the left and top get 10dp padding; the spacing on the right and bottom comes from
        // the price and count paddings below.
        binding.getRoot().setPadding(DensityUtil.dp2px(getContext(),10),DensityUtil.dp2px(getContext(),10),0,0);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.clMain.getLayoutParams();
        layoutParams1.height = DensityUtil.dp2px(getContext(),120);
        binding.clMain.setLayoutParams(layoutParams1);
        Glide.with(getContext()).load(course.smallLogo).into(binding.ivCover);
        binding.tvTitle.setText(course.name);
        binding.tvDetail.setText(course.summary);
        // A non-empty promotion price overwrites course.price on the model itself, so the row
        // shows it and the item keeps it after this bind.
        if (!TextUtils.isEmpty(course.channelPromotionPrice)){
            course.price = course.channelPromotionPrice;
        }
        binding.tvPrice.setText(course.price);
        // The purchase count is shown only when payCount is non-empty. It is hidden otherwise, so
        // recycled rows do not show a stale count.
        if (!TextUtils.isEmpty(course.payCount)){
            binding.tvPayCount.setVisibility(View.VISIBLE);
            binding.tvPayCount.setText(course.payCount+"人购买");
            binding.tvPayCount.setPadding(0,0,DensityUtil.dp2px(getContext(),10),DensityUtil.dp2px(getContext(),14));
        } else {
            binding.tvPayCount.setVisibility(View.GONE);
        }
        binding.tvPrice.setPadding(0,0,0,DensityUtil.dp2px(getContext(),14));
        binding.tvUnit.setPadding(0,0,0,DensityUtil.dp2px(getContext(),14));

        binding.getRoot().setOnClickListener(v->{//详情
            // Ignores rapid repeat taps, so one click opens the detail only once.
            if(ViewUtils.isFastDoubleClick(v)){
                return;
            }
            openCourseDetail(course.mediaType,null,course.id);
        });

    }

    @Override
    protected String getErrorTips() {
        return null;
    }

    @Override
    protected int getErrorDrawable() {
        return 0;
    }

    @Override
    protected String getTitle() {
        return getArguments().getString(TITLE);
    }

    @Override
    protected boolean enablePaging() {
        // Paging is off, so each getData call loads the whole list in one request.
        return false;
    }
}
