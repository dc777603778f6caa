/*
 * Lets the user pick one start date per course and reports the checked dates through a callback.
 * show fetches the start dates for the given course ids while the hosting ContainerActivity shows
 * a progress dialog. If no course has any date, the listener gets null at once. Otherwise each
 * date is tagged with its course, the first non-full date of each course is preselected, and a
 * bottom sheet builds one date grid per course. Each date tap keeps a single checked date in that
 * course and asks the server whether the checked dates clash. The static conflict flag and
 * selection list are reset on every show and read when confirm is pressed.
 */
package com.norretor.caika.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.data.CampDateList;
import com.norretor.caika.databinding.DialogChooseDateBinding;
import com.norretor.caika.databinding.ItemChooseDateBinding;
import com.norretor.caika.databinding.ItemDateBinding;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.GridSpacingItemDecoration;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChooseCampDateDialog {
    /**
     * Dates gathered on confirm and handed to the listener. It is static, so every dialog shares
     * it, and each show replaces it with a new empty list.
     */
    private static List<CampDateList.CampDate> selectCampDateList;

    /**
     * Result of the latest conflict check. Cleared when a dialog is shown, so an earlier dialog's
     * result does not carry over.
     */
    private static boolean isConflict;

    /**
     * mContext must be a ContainerActivity, since it is cast to one to show and dismiss the
     * progress dialog. canCancle controls touch-outside and back cancelling, the close icon, and
     * whether a conflict relabels the confirm button.
     */
    public static void show(Activity mContext, String courseIdsStr, boolean canCancle, ChooseCampDateDialog.OnChooseCampDateListener listener) {
        selectCampDateList = new ArrayList<>();
        isConflict = false;
        ((ContainerActivity)mContext).showDialog("");
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            put("type","1");
            put("courseIdsStr",courseIdsStr);
        }}).getCampDateStartDateModel(new ProgressSubscriber<List<CampDateList>>(){
            @Override
            public void onSuccess(List<CampDateList> campDateList) {
                ((ContainerActivity)mContext).dismissDialog();
                // A null or empty response skips the dialog and reports null, the same result as
                // when every course comes back with no dates.
                if (campDateList==null||campDateList.size()==0){
                    if (listener!=null){
                        listener.onChoose(null);
                    }
                    return;
                }
                // The dialog opens as soon as one course has at least one start date; courses
                // without dates are skipped later while the rows are built.
                for (CampDateList dateList:campDateList) {
                    if (dateList.campDateStartList.size()>0){
                        showDialog(campDateList);
                        return;
                    }
                }
                if (listener!=null){
                    listener.onChoose(null);
                }
            }

            // Copies each course's id onto its dates, so the flat selection handed to the listener
            // still tells which course each date belongs to.
            private void showDialog(List<CampDateList> campDateList) {
                for (CampDateList dateList:campDateList) {
                    for (CampDateList.CampDate campDate:dateList.campDateStartList) {
                        campDate.courseId = dateList.courseId;
                    }
                }
                // Preselects the first date with isFull of 0 in each course. The break leaves only
                // the inner loop, so every course gets its own default. A course with no such date
                // gets nothing checked by this loop.
                for (CampDateList dateList:campDateList) {
                    for (CampDateList.CampDate campDate:dateList.campDateStartList) {
                        if (campDate.isFull==0){
                            campDate.isChecked = true;
                            break;
                        }
                    }
                }

                new BaseDialog<DialogChooseDateBinding>(mContext, R.layout.dialog_choose_date, new BaseDialog.onCreateView<DialogChooseDateBinding>() {
                    @Override
                    public void createView(DialogChooseDateBinding dialogBinding, Dialog dialog) {
                        dialog.setCanceledOnTouchOutside(canCancle);
                        dialog.setCancelable(canCancle);

                        // With cancelling off and the close icon hidden, confirm is the only way
                        // out of the dialog.
                        dialogBinding.ivClose.setVisibility(canCancle?View.VISIBLE:View.GONE);

                        // Clears any earlier row views before adding one row per course that has
                        // dates.
                        dialogBinding.llCourse.removeAllViews();
                        for (CampDateList classDateList:campDateList) {
                            if (classDateList.campDateStartList==null||classDateList.campDateStartList.size()==0){
                                continue;
                            }

                            ItemChooseDateBinding itemChooseDateBinding = DataBindingUtil.inflate(mContext.getLayoutInflater(), R.layout.item_choose_date,null,false);

                            itemChooseDateBinding.tvCourseName.setText(classDateList.courseName);

                            // Three dates per row. The decoration adds only an 8dp bottom gap,
                            // since left and right are 0dp.
                            itemChooseDateBinding.rv.setLayoutManager(new GridLayoutManager(mContext,3,LinearLayoutManager.VERTICAL,false));
                            itemChooseDateBinding.rv.addItemDecoration(new GridSpacingItemDecoration(new HashMap<String, Integer>() {{
                                put("left_decoration", DensityUtil.dp2px(mContext,0));
                                put("right_decoration", DensityUtil.dp2px(mContext,0));
                                put("bottom_decoration", DensityUtil.dp2px(mContext,8));
                            }}));

                            BaseAdapter<CampDateList.CampDate, ItemDateBinding> classDateAdapter = new BaseAdapter<>(mContext,R.layout.item_date);
                            classDateAdapter.initList(classDateList.campDateStartList);
                            classDateAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemDateBinding>() {
                                @Override
                                public void onBindViewHolder(ItemDateBinding binding, int position) {
                                    CampDateList.CampDate classDate = classDateList.campDateStartList.get(position);
                                    binding.tvDate.setText(classDate.learnStartDate);

                                    // Both branches set the background, the text colour and the
                                    // tick visibility, so a recycled cell never keeps the other
                                    // state's look.
                                    if (classDate.isChecked){

                                        android.graphics.drawable.Drawable drawable = new DrawableCreator.Builder()
                                                .setCornersRadius(DensityUtil.dp2px(mContext,4))
                                                .setSolidColor(0xFFFFEBE2)
                                                .build();

                                        binding.tvDate.setTextColor(0xFFFF210A);
                                        binding.tvDate.setBackground(drawable);
                                        binding.ivChecked.setVisibility(View.VISIBLE);
                                    }else {
                                        android.graphics.drawable.Drawable drawable = new DrawableCreator.Builder()
                                                .setCornersRadius(DensityUtil.dp2px(mContext,4))
                                                .setSolidColor(0xFFF2F2F2)
                                                .build();
                                        binding.tvDate.setTextColor(0xFF303030);
                                        binding.tvDate.setBackground(drawable);
                                        binding.ivChecked.setVisibility(View.GONE);
                                    }

                                    // Reset to clickable because a recycled cell may have been
                                    // disabled earlier as a full date.
                                    binding.tvDate.setClickable(true);
                                    binding.tvDate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Makes the tapped position the only checked date in
                                            // this course and leaves other courses' choices alone.
                                            // For example, tapping position 2 of four clears
                                            // positions 0, 1 and 3.
                                            for (int i = 0; i < classDateList.campDateStartList.size(); i++) {
                                                classDateList.campDateStartList.get(i).isChecked = i == position;
                                            }
                                            classDateAdapter.notifyDataSetChanged();

                                            // Each tap re-runs the server conflict check over the
                                            // checked dates of all courses.
                                            checkDateConflict(dialogBinding);
                                        }
                                    });

                                    // Runs after setOnClickListener, which makes the view
                                    // clickable again. The setClickable(false) below is what
                                    // blocks taps on full dates (isFull of 1), which are also
                                    // greyed and marked with ivFull.
                                    binding.ivFull.setVisibility(View.GONE);
                                    if (classDate.isFull==1){
                                        binding.tvDate.setTextColor(0xFF999999);
                                        binding.tvDate.setClickable(false);
                                        binding.ivFull.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            itemChooseDateBinding.rv.setAdapter(classDateAdapter);

                            // The course's tip stays visible only when none of its dates has
                            // isFull of 0, meaning no date in that course can be chosen.
                            itemChooseDateBinding.tvTips.setVisibility(View.VISIBLE);
                            for (CampDateList.CampDate campDate:classDateList.campDateStartList) {
                                if (campDate.isFull==0){
                                    itemChooseDateBinding.tvTips.setVisibility(View.GONE);
                                }
                            }

                            dialogBinding.llCourse.addView(itemChooseDateBinding.getRoot());
                        }

                        // Checks the preselected defaults once, before the user taps anything.
                        checkDateConflict(dialogBinding);

                        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses first, then collects every checked date across all
                                // courses in course order.
                                dialog.dismiss();

                                for (CampDateList dateList:campDateList) {
                                    for (CampDateList.CampDate campDate:dateList.campDateStartList) {
                                        if (campDate.isChecked){
                                            if (selectCampDateList==null){
                                                selectCampDateList = new ArrayList<>();
                                            }
                                            selectCampDateList.add(campDate);
                                        }
                                    }
                                }

                                if (listener!=null){
                                    // A detected conflict only adds a short toast; the listener
                                    // still receives the selection.
                                    if (isConflict){
                                        Toast.makeText(mContext,"选择失败！ 所选日期上课时间冲突",Toast.LENGTH_SHORT).show();
                                    }
                                    listener.onChoose(selectCampDateList);
                                }
                            }
                        });
                    }

                    // Joins the checked campDateIds with commas and posts them to the conflict
                    // endpoint. For example, ids 5 and 9 give "5,9," and then "5,9" once the
                    // trailing comma is cut.
                    private void checkDateConflict(DialogChooseDateBinding dialogBinding) {
                        String campDateIdsStr = "";
                        for (CampDateList dateList:campDateList) {
                            for (CampDateList.CampDate campDate:dateList.campDateStartList) {
                                if (campDate.isChecked){
                                    campDateIdsStr += campDate.campDateId + ",";
                                }
                            }
                        }

                        // With nothing checked, no request is made, so isConflict, the tip and the
                        // button text keep their previous values.
                        if (TextUtils.isEmpty(campDateIdsStr)){
                            return;
                        }

                        campDateIdsStr = campDateIdsStr.substring(0, campDateIdsStr.length() - 1);
                        // Copied into an effectively final variable so the anonymous map
                        // initialiser can capture it.
                        String finalCampDateIdsStr = campDateIdsStr;
                        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                            put("campDateIdsStr", finalCampDateIdsStr);
                        }}).checkCampDateConflict(new ProgressSubscriber<List<String>>() {
                            @Override
                            public void onSuccess(List<String> conflictCourseNames) {
                                // A non-empty list of course names means a clash. Names are
                                // separated by an enumeration comma and the last one is followed
                                // by a full-width comma before the fixed suffix; for example, [A,
                                // B] gives "A、B，" and then the suffix.
                                if (conflictCourseNames!=null&&conflictCourseNames.size()>0){
                                    String tips = "";
                                    for (int i = 0; i < conflictCourseNames.size(); i++) {
                                        tips += conflictCourseNames.get(i) + (i!=conflictCourseNames.size()-1?"、":"，");
                                    }
                                    isConflict = true;
                                    tips += "上课时间互相冲突，建议修改上课时间";
                                    dialogBinding.tvTips.setText(tips);
                                    // Only a cancellable dialog gets a different confirm label on
                                    // conflict; otherwise the label is left as it is.
                                    if (canCancle){
                                        dialogBinding.btnConfirm.setText("不修改，直接购买");
                                    }
                                }else {
                                    // No clash clears the flag and the tip and restores the
                                    // default confirm label.
                                    isConflict = false;
                                    dialogBinding.tvTips.setText("");
                                    dialogBinding.btnConfirm.setText("确定");
                                }
                            }
                        });
                    }
                }).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setGravity(Gravity.BOTTOM)
                        .show();

            }
        });
    }

    /**
     * onChoose gets null when there is no date to choose. Otherwise it gets the list of checked
     * dates, which is empty if nothing was checked.
     */
    public interface OnChooseCampDateListener{
        void onChoose(List<CampDateList.CampDate> selectCampDateList);
    }
}
