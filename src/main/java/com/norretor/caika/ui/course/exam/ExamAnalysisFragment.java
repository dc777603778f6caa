/*
 * Builds a read-only review of a finished exam passed in as a Serializable under EXAM. For each
 * question that has a matching customer answer, generateQuestion appends a block to llQuestion:
 * the title, the options disabled and ticked from the customer's answer, a heading, the correct
 * answer, the explanation and a divider. When EXAM_TYPE is "2", the screen also shows the
 * customer's score and a button that opens the certificate screen for cerId. The back button
 * closes this screen and also the activity hosting AudioCourseFragment, if one is attached. Each
 * time the fragment resumes, it asks MediaPlayerUtil to recheck the play status.
 */
package com.norretor.caika.ui.course.exam;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Exam;
import com.norretor.caika.databinding.FragmentExamAnalysisBinding;
import com.norretor.caika.ui.course.play.AudioCourseFragment;
import com.norretor.caika.ui.mine.cert.ReceiveCertFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;
import com.norretor.caika.utils.ViewUtils;

import java.util.List;

public class ExamAnalysisFragment extends BaseFragment<FragmentExamAnalysisBinding> {


    public static final String COURSE_ID = "COURSE_ID";
    public static final String EXAM = "EXAM";
    public static final String EXAM_TYPE = "EXAM_TYPE";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_exam_analysis;
    }

    @Override
    public void initData() {

        Exam exam = (Exam) getArguments().getSerializable(EXAM);

        // EXAM_TYPE must be present, since equals is called on the returned string. Only the value
        // "2" switches on the score area, the score text and the certificate label.
        if (getArguments().getString(EXAM_TYPE).equals("2")) {
            binding.titleLayout.setTitle("试卷分析");
            binding.flScore.setVisibility(View.VISIBLE);
            binding.tvScore.setText(exam.customerScore);

            Glide.with(this).load(R.drawable.bg_score).into(binding.ivScore);
            binding.tvReceive.setText("领取证书");
        }

        // Questions are matched to answers by questionId. A question with no matching answer gets
        // no block. If two answers share a question's id, that question is rendered twice. The
        // work grows as questions times answers.
        if (exam != null && exam.questionList != null) {
            for (int i = 0; i < exam.questionList.size(); i++) {
                if (exam.customerAnswerList != null)
                    for (Exam.Answer answer : exam.customerAnswerList) {
                        if (answer.questionId == exam.questionList.get(i).questionId) {
                            // The displayed number is 1-based (i + 1). A question of type 2 is
                            // rendered with CheckBoxes and any other type with RadioButtons.
                            generateQuestion(i + 1, exam.questionList.get(i), exam.questionList.get(i).itemList, answer, exam.questionList.get(i).type == 2, i);
                        }
                    }
            }
        }

        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity first, then finishes the activity that
                // AudioCourseFragment's static instance is attached to, when that fragment and its
                // activity are still present.
                getActivity().finish();
                if (AudioCourseFragment.instance != null && AudioCourseFragment.instance.getActivity() != null) {
                    AudioCourseFragment.instance.getActivity().finish();
                }
            }
        });

        binding.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that follows too quickly, so the certificate screen is not
                // opened twice.
                if(ViewUtils.isFastDoubleClick(v)){
                    return;
                }
                // With an empty or null cerId the tap does nothing. Otherwise the id is passed
                // under "CERID" to ReceiveCertFragment in a container activity.
                if (!TextUtils.isEmpty(exam.cerId)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CERID", exam.cerId);
                    startContainerActivity(ReceiveCertFragment.class.getCanonicalName(), bundle);
                }
            }
        });
    }

    @Override
    protected void setPlayerMargin() {
        // Hands the button bar to the base class's checkPlayerMargin, which adjusts it for the
        // media player.
        checkPlayerMargin(binding.llBtn);
    }

    /**
     * The six views are created here and appended to llQuestion at the end, in the order title,
     * options, heading, correct answer, explanation, divider. That order is the order they appear
     * on screen, and each call adds another block below the earlier ones.
     */
    private void generateQuestion(int no, Exam.Question question, List<Exam.Question.Option> optionList, Exam.Answer answer, boolean isMulti, int position) {
        TextView questionTv = new TextView(getContext());
        LinearLayout.LayoutParams questionTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionTvParams.topMargin = DensityUtil.dp2px(getContext(), 20);
        questionTvParams.leftMargin = DensityUtil.dp2px(getContext(), 15);
        questionTv.setLayoutParams(questionTvParams);
        questionTv.setTextSize(14);
        questionTv.setTextColor(0xFFFF1001);
        questionTv.setText(no + "、" + question.title);


        // The RadioGroup is used as a vertical container for both RadioButtons and CheckBoxes. The
        // options are disabled, so the user cannot change which ones are checked.
        RadioGroup radioGroup = new RadioGroup(getContext());
        LinearLayout.LayoutParams rbParams = null;

        for (int i = 0; i < optionList.size(); i++) {
            CompoundButton rb;

            // 多选题使用 CheckBox，单选题使用 RadioButton
            if (isMulti) {
                rb = new CheckBox(getContext());
            } else {
                rb = new RadioButton(getContext());
            }
            rbParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first option gets a 25dp top margin and the others 12dp. The last option gets a
            // 25dp bottom margin, so a question with one option gets both.
            rbParams.topMargin = DensityUtil.dp2px(getContext(), i == 0 ? 25 : 12);
            rbParams.leftMargin = DensityUtil.dp2px(getContext(), 15);
            rbParams.bottomMargin = DensityUtil.dp2px(getContext(), i == optionList.size() - 1 ? 25 : 0);
            rb.setLayoutParams(rbParams);
            // The platform's button image is removed and checkbox_style is drawn on the left
            // instead. setBounds is required because setCompoundDrawables uses the drawable's own
            // bounds and does not measure it.
            rb.setButtonDrawable(null);
            Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb.setCompoundDrawables(drawable, null, null, null);
            rb.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 8));
            rb.setBackgroundColor(0);
            rb.setText(optionList.get(i).option + "." + optionList.get(i).name);
            rb.setTextSize(14);
            rb.setTextColor(0xFF303030);
            rb.setChecked(false);
            // An option is checked when its trimmed letter appears anywhere in the customer's
            // trimmed answer string. For example, the answer "AC" checks A and C and leaves B
            // unchecked.
            rb.setChecked(answer.answerOption.trim().contains(optionList.get(i).option.trim()));
            // Disabling each option keeps the review read-only.
            rb.setEnabled(false);

            radioGroup.addView(rb);
        }

        TextView analysisTv = new TextView(getContext());
        LinearLayout.LayoutParams analysisTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        analysisTv.setLayoutParams(analysisTvParams);

        analysisTv.setText("试题解析");
        analysisTv.setGravity(Gravity.CENTER);
        analysisTv.setTextSize(14);
        analysisTv.setTextColor(0xFFFF1001);

        TextView rightAnswer = new TextView(getContext());
        LinearLayout.LayoutParams rightAnswerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightAnswerParams.topMargin = DensityUtil.dp2px(getContext(), 5);
        rightAnswerParams.leftMargin = DensityUtil.dp2px(getContext(), 15);
        rightAnswer.setLayoutParams(rightAnswerParams);
        rightAnswer.setTextSize(14);
        rightAnswer.setTextColor(0xFFFF1001);
        rightAnswer.setText("正确答案：" + question.answerOption);

        TextView analysisContentTv = new TextView(getContext());
        LinearLayout.LayoutParams analysisContentTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        analysisContentTvParams.topMargin = DensityUtil.dp2px(getContext(), 10);
        analysisContentTvParams.leftMargin = DensityUtil.dp2px(getContext(), 15);
        analysisContentTvParams.rightMargin = DensityUtil.dp2px(getContext(), 17);
        analysisContentTv.setLayoutParams(analysisContentTvParams);
        analysisContentTv.setTextSize(13);
        analysisContentTv.setTextColor(0xFF606060);
        analysisContentTv.setText(question.answerDesc);

        // The divider is a 0.5dp-high line, inset 20dp on each side.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 0.5f));
        dividerParams.weight = 1.0f;
        dividerParams.topMargin = DensityUtil.dp2px(getContext(), 20);
        dividerParams.leftMargin = DensityUtil.dp2px(getContext(), 20);
        dividerParams.rightMargin = DensityUtil.dp2px(getContext(), 20);
        dividerParams.gravity = Gravity.CENTER_VERTICAL;
        View divider = new View(getContext());
        divider.setBackgroundColor(0xFFF2F2F2);
        divider.setLayoutParams(dividerParams);

        binding.llQuestion.addView(questionTv);
        binding.llQuestion.addView(radioGroup);
        binding.llQuestion.addView(analysisTv);
        binding.llQuestion.addView(rightAnswer);
        binding.llQuestion.addView(analysisContentTv);
        binding.llQuestion.addView(divider);
    }

    @Override
    public void onResumeFrag() {
        // The check is posted to the decor view, so it runs on the main thread after the pending
        // work already queued there.
        getActivity().getWindow().getDecorView().post(() -> MediaPlayerUtil.getInstance(getActivity()).checkPlayStatus(0, true, false));
    }
}
