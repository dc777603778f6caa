/*
 * Renders a quiz from the Exam passed in the arguments, builds a block of views for each question
 * at runtime, collects the chosen options and submits them. initData reads the Exam, calls
 * generateQuestion for each question in list order, and wires the submit button. generateQuestion
 * appends a divider, a numbered title and an option group to llQuestion, and attaches listeners
 * that write into the shared mMap. Every option change enables the submit button only when mMap
 * holds an entry for every question. A click sends mMap's values as JSON with the exam, course,
 * section and type values, and a successful reply opens ExamAnalysisFragment with the returned
 * Exam.
 */
package com.norretor.caika.ui.course.exam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Exam;
import com.norretor.caika.data.QuestionAnswer;
import com.norretor.caika.databinding.FragmentExamBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExamFragment extends BaseFragment<FragmentExamBinding> {
    public static final String EXAM_TYPE = "EXAM_TYPE";
    public static final String EXAM = "EXAM";
    public static final String SECTION_ID = "SECTION_ID";
    public static final String COURSE_ID = "COURSE_ID";
    private Exam mExam;
    /**
     * Answers keyed by question id as a string. A question gets its entry the first time any of
     * its options is toggled and keeps it, even if all its options are later cleared, in which
     * case its answerOption is empty.
     */
    Map<String, QuestionAnswer> mMap = new HashMap<>();
    /**
     * Scratch list rebuilt from mMap on every submit click so that fastjson can serialize the
     * answers as a JSON array.
     */
    List<QuestionAnswer> mQuestionAnswers  = new ArrayList<>();
    public String examId;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_exam;
    }

    @Override
    public void initData() {
        // Type "2" replaces the heading and the section label with a different title, and any
        // other type keeps the layout's text. The argument must be present because equals is
        // called on it.
        if (getArguments().getString(EXAM_TYPE).equals("2")) {
            binding.titleLayout.setTitle("期末考试");
            binding.tvSectionName.setText("期末考试");
        }
        mExam = (Exam) getArguments().getSerializable(EXAM);
        examId = mExam.examId;

        // Questions are numbered from 1 in list order. Type 2 marks a multiple-choice question,
        // which gets check boxes, and every other type gets radio buttons.
        for (int i = 0; i < mExam.questionList.size(); i++) {
            generateQuestion(i+1, mExam.questionList.get(i).questionId, mExam.questionList.get(i).title, mExam.questionList.get(i).itemList, mExam.questionList.get(i).type == 2);
        }

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated clicks, for example after a failed request, don't
                // send duplicate answers.
                mQuestionAnswers.clear();
                for (String id : mMap.keySet()) {
                    mQuestionAnswers.add(mMap.get(id));
                }
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {
                    {
                        put("examId", examId);
                        put("courseId", getArguments().getString(COURSE_ID));
                        // ConcurrentHashMap throws NullPointerException on null values, so a
                        // missing section id is sent as an empty string.
                        put("sectionId", getArguments().getString(SECTION_ID) == null ? "" : getArguments().getString(SECTION_ID));
                        put("type", getArguments().getString(EXAM_TYPE));
                        put("answerListStr", JSON.toJSONString(mQuestionAnswers));
                    }
                }).completeExam(new ProgressSubscriber<Exam>() {
                    @Override
                    public void onSuccess(Exam data) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(EXAM, data);
                        bundle.putString(EXAM_TYPE, getArguments().getString(EXAM_TYPE));
                        // The analysis screen gets the graded Exam from the server and the same
                        // exam type. Finishing the host activity afterwards keeps Back from
                        // returning to the submitted exam, and the null check covers a reply that
                        // arrives after the fragment has detached.
                        startContainerActivity(ExamAnalysisFragment.class.getCanonicalName(), bundle);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void setPlayerMargin() {
        checkPlayerMargin(binding.btn, 16);
    }

    /**
     * no is the 1-based display number, and isMulti picks CheckBox over RadioButton. The
     * QuestionAnswer and selectedOptions created here are shared only by this question's option
     * listeners, so each question keeps its own selection.
     */
    private void generateQuestion(int no, long questionId, String question, List<Exam.Question.Option> optionList, boolean isMulti) {
        QuestionAnswer questionAnswer  = new QuestionAnswer();
        questionAnswer.questionId = questionId;
        questionAnswer.answerOption = "";
        // Maps an option's index to its option value and holds this question's current selection.
        Map<Integer, String> selectedOptions = new HashMap<>();
        View divider = new View(getContext());
        divider.setBackgroundColor(0xFFF2F2F2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 1));
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 20);
        layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 20);
        divider.setLayoutParams(layoutParams);

        TextView questionTv = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = DensityUtil.dp2px(getContext(), 14);
        layoutParams1.leftMargin = DensityUtil.dp2px(getContext(), 15);
        questionTv.setLayoutParams(layoutParams1);
        questionTv.setTextSize(14);
        questionTv.setTextColor(0xFF303030);
        questionTv.setText((no) + "、" + question);

        // RadioGroup makes only its RadioButton children mutually exclusive, so the CheckBoxes of
        // a multiple-choice question toggle independently inside it.
        RadioGroup radioGroup = new RadioGroup(getContext());
        for (int i = 0; i < optionList.size(); i++) {
            CompoundButton radioButton;
            if (isMulti) {
                radioButton = new CheckBox(getContext());
            } else {
                radioButton = new RadioButton(getContext());
            }

            int finalI = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // finalI is the captured index, so checking adds this option's value and
                        // unchecking removes it; the answer string is then rebuilt from scratch.
                        selectedOptions.put(finalI, optionList.get(finalI).option);
                    } else {
                        selectedOptions.remove(finalI);
                    }
                    // Join the selected options into a comma-separated answer
                    questionAnswer.answerOption = "";
                    for (Integer key : selectedOptions.keySet()) {
                        questionAnswer.answerOption += selectedOptions.get(key) + ",";
                    }
                    // Drops the trailing comma: with options A and C checked, the loop builds
                    // "A,C," and this trims it to "A,C". With nothing selected the string stays
                    // empty and substring is skipped, since its end index would be -1.
                    if (selectedOptions.size() != 0) {
                        questionAnswer.answerOption = questionAnswer.answerOption.substring(0, questionAnswer.answerOption.length() - 1);
                    }
                    // Re-putting the same object on each change is harmless. The enable check then
                    // compares the answered count with the total, so 4 of 5 keeps the button
                    // disabled.
                    mMap.put(String.valueOf(questionId), questionAnswer);
                    binding.btn.setEnabled(mMap.size() == mExam.questionList.size());
                }
            });

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first option gets 25dp above it and later ones 20dp, and the last gets 25dp
            // below. A question with one option gets both 25dp margins.
            layoutParams2.topMargin = DensityUtil.dp2px(getContext(), i == 0 ? 25 : 20);
            layoutParams2.leftMargin = DensityUtil.dp2px(getContext(), 15);
            layoutParams2.bottomMargin = DensityUtil.dp2px(getContext(), i == optionList.size() - 1 ? 25 : 0);
            radioButton.setLayoutParams(layoutParams2);
            // Removes the platform indicator. The checkbox_style drawable set on the left below
            // takes its place.
            radioButton.setButtonDrawable(null);

            Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size here; otherwise the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(drawable, null, null, null);
            radioButton.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 8));
            radioButton.setBackgroundColor(0);

            // The label is the option value, a dot and the option text, for example "B.text".
            radioButton.setText(optionList.get(i).option + "." + optionList.get(i).name);
            radioButton.setTextSize(14);
            radioButton.setTextColor(0xFF303030);
            radioGroup.addView(radioButton);
        }

        // These three views, in this order, make up one question block, and blocks appear in the
        // order generateQuestion is called.
        binding.llQuestion.addView(divider);
        binding.llQuestion.addView(questionTv);
        binding.llQuestion.addView(radioGroup);
    }

    @Override
    public void onResumeFrag() {
        // Posted to the decor view so the player status check runs after pending main-thread work
        // instead of inside the resume callback. getActivity must be non-null here.
        getActivity().getWindow().getDecorView().post(() -> {
            MediaPlayerUtil.getInstance(getActivity()).checkPlayStatus(0, true, false);
        });
    }
}
