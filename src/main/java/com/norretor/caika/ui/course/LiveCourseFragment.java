/*
 * Shows the detail of one live camp date, identified by the id in the arguments: its name, class
 * time, expiry and a numbered list of live sessions. initData fetches the detail and builds the
 * list adapter inside the success callback. Tapping an active session's button first requests a
 * fresh token for the current user. It then opens the session link in a web page with that token
 * appended.
 */
package com.norretor.caika.ui.course;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretor.caika.App;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.LiveCourse;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.FragmentLiveCourseBinding;
import com.norretor.caika.databinding.ItemLiveCourseBinding;
import com.norretor.caika.utils.DensityUtil;
import com.noober.background.drawable.DrawableCreator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.ConcurrentHashMap;

public class LiveCourseFragment extends BaseFragment<FragmentLiveCourseBinding> {

    /**
     * Argument key for the camp date id, read as a String.
     */
    public static final String CAMP_DATE_ID = "CAMP_DATE_ID";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_course;
    }

    @Override
    public void initData() {
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            // The id is sent under the request key campDataId.
            put("campDataId", getArguments().getString(CAMP_DATE_ID));
        }}).getLiveCampDateDetail(new ProgressSubscriber<LiveCourse>() {
            @Override
            public void onSuccess(LiveCourse liveCourse) {
                binding.tvName.setText(liveCourse.name);
                binding.tvDate.setText("上课时间："+liveCourse.startTime+"-"+liveCourse.endTime);
                binding.tvInvalidTime.setText("有效期至"+liveCourse.invalidTime);

                // The adapter and layout manager are created only after the detail arrives, so the
                // list stays empty until then and on failure.
                BaseAdapter<LiveCourse.Live, ItemLiveCourseBinding> adapter = new BaseAdapter<>(getContext(), R.layout.item_live_course);
                adapter.initList(liveCourse.courseList);
                adapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemLiveCourseBinding>() {
                    @Override
                    public void onBindViewHolder(ItemLiveCourseBinding itemBinding, int position) {
                        LiveCourse.Live live = liveCourse.courseList.get(position);

                        // Numbering is two-digit and 1-based: position 0 shows 01, and position 11
                        // shows 12.
                        itemBinding.tvNo.setText(String.format("%02d",position+1));
                        itemBinding.tvCourseName.setText(live.name);
                        itemBinding.tvDate.setText("直播："+live.liveTime);
                        itemBinding.tvGoWatch.setText(live.getStatusName());
                        itemBinding.tvGoWatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the current user's token and gets back a User whose token
                                // is then added to the link.
                                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                                    put("token", App.getInstance().getCurrentUser().token);
                                }}).getWechatToken(new ProgressSubscriber<User>() {
                                    @Override
                                    public void onSuccess(User user) {
                                        try {
                                            // The stored link is URL-decoded as UTF-8, and the
                                            // token is appended after an ampersand as an extra
                                            // query parameter.
                                            startWebActivity(URLDecoder.decode(live.linkUrl,"utf-8")+"&token="+user.token);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });

                        Drawable drawable;
                        // Status 1 or 2 gets the gradient button and can be tapped; any other
                        // status is greyed.
                        if (live.status==1||live.status==2){
                            drawable = new DrawableCreator.Builder()
                                    .setCornersRadius(DensityUtil.dp2px(getContext(),14))
                                    .setGradientColor(0xFFFF1604,0xFFFD5B2A)
                                    .setGradientAngle(0)
                                    .build();
                            itemBinding.tvGoWatch.setTextColor(0xffffffff);
                            // Re-enables rows whose recycled view was disabled for an inactive
                            // status.
                            itemBinding.tvGoWatch.setClickable(true);
                        }else {
                            drawable = new DrawableCreator.Builder()
                                    .setCornersRadius(DensityUtil.dp2px(getContext(),14))
                                    .setSolidColor(0xFFebebeb)
                                    .build();
                            itemBinding.tvGoWatch.setTextColor(0xff9f9f9f);
                            // Must follow setOnClickListener, which turns clickable back on; this
                            // line is what makes inactive sessions ignore taps.
                            itemBinding.tvGoWatch.setClickable(false);
                        }
                        itemBinding.tvGoWatch.setBackground(drawable);

                    }
                });

                // A vertical, single-column list.
                binding.rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                binding.rv.setAdapter(adapter);

            }
        });
    }
}
