/*
 * Shows a course's welcome notice. It fetches the notice by the course id in the arguments and
 * fills in the course name, camp date, class name, learner number and a background picture. The
 * single button either opens LearnPlanFragment with the second notice picture, or just closes the
 * page when there is no such picture.
 */
package com.norretor.caika.ui.course.before;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.LearnNotice;
import com.norretor.caika.databinding.FragmentAdmissionLetterBinding;

import java.util.concurrent.ConcurrentHashMap;

public class AdmissionLetterFragment extends BaseFragment<FragmentAdmissionLetterBinding> {
    public static final String COURSE_ID = "COURSE_ID";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_admission_letter;
    }

    @Override
    public void initData() {
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("courseId", getArguments().getString(COURSE_ID));
        }
        }).beforeLearnNotice(new ProgressSubscriber<LearnNotice>() {
            @Override
            public void onSuccess(final LearnNotice learnNotice) {
                // A response that arrives after the fragment has left its activity is dropped, so
                // the binding is never touched then.
                if (getActivity() == null) return;

                binding.tvContent.setText("hello\n欢迎加入" + learnNotice.courseName + "，以下是你的班级信息：");
                binding.tvCampDate.setText(learnNotice.campDateName);
                binding.tvClassName.setText(learnNotice.className);
                binding.tvLearnNo.setText(learnNotice.learnNumber);
                Glide.with(AdmissionLetterFragment.this).load(learnNotice.beforeNoticePic1).into(binding.ivBg);
                // The label and the click behaviour both depend on whether beforeNoticePic2 is
                // empty, so they always agree.
                binding.btn.setText(TextUtils.isEmpty(learnNotice.beforeNoticePic2) ? "我知道了" : "查看我的学习规划");
                binding.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(learnNotice.beforeNoticePic2) == false) {
                            Bundle bundle = new Bundle();
                            bundle.putString(LearnPlanFragment.BEFORE_NOTICE_PIC, learnNotice.beforeNoticePic2);
                            startContainerActivity(LearnPlanFragment.class.getCanonicalName(), bundle);
                        }
                        // The current activity is finished in both cases. When the plan page is
                        // opened, it therefore replaces this page instead of stacking on top of
                        // it.
                        getActivity().finish();
                    }
                });
            }
        });
    }

    @Override
    protected void setPlayerMargin() {
        // The scroll view is the view whose margin makes room for the floating player.
        checkPlayerMargin(binding.sv);
    }
}
