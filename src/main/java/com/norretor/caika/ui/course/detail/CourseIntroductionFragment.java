/*
 * Shows a course introduction as a one-row RecyclerView, built from the CourseDetail passed in the
 * arguments under "COURSE_INTRO_DATA". The row fills two text blocks from the course data and
 * loads the detail image at full resolution. The image is scaled to the content width with its
 * aspect ratio kept, and a fixed purchase notice carries a tappable agreement link. Separately,
 * checkPlayerMargin and clearPlayerMargin set the list's bottom margin so a playing media player
 * bar does not cover the end of the content.
 */
package com.norretor.caika.ui.course.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CourseDetail;
import com.norretor.caika.databinding.FragmentCourseIntroductionBinding;
import com.norretor.caika.databinding.ItemIntroduceBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.MediaPlayerUtil;

public class CourseIntroductionFragment extends BaseFragment<FragmentCourseIntroductionBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_introduction;
    }

    @Override
    public void initData() {
        // The arguments bundle must exist and hold the detail. The adapter's callbacks capture
        // this local, so every bind reads the same object.
        CourseDetail courseDetail = (CourseDetail) getArguments().getSerializable("COURSE_INTRO_DATA");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new MyHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_introduce, viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                MyHolder myHolder = (MyHolder) viewHolder;
                // When mediaType is 2, only the image is left visible: the tip rows, both text
                // blocks and the notice are hidden. Its side margins are zeroed, which matches the
                // 0dp subtraction in the width computed below.
                if(courseDetail.mediaType==2){
                    myHolder.mBind.llTips1.setVisibility(View.GONE);
                    myHolder.mBind.llTips2.setVisibility(View.GONE);
                    myHolder.mBind.llTips3.setVisibility(View.GONE);
                    myHolder.mBind.llTips4.setVisibility(View.GONE);
                    myHolder.mBind.tv1.setVisibility(View.GONE);
                    myHolder.mBind.tv2.setVisibility(View.GONE);
                    myHolder.mBind.tvUser.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)myHolder.mBind.ivDetail.getLayoutParams();
                    params.leftMargin=0;
                    params.rightMargin=0;
                    myHolder.mBind.ivDetail.setLayoutParams(params);
                }
                // Turns the two-character sequence backslash-n in the data into real line breaks.
                // Both peopleGroup and characters must be non-null, or replace throws a
                // NullPointerException.
                myHolder.mBind.tv1.setText(courseDetail.peopleGroup.replace("\\n", "\n"));
                myHolder.mBind.tv2.setText(courseDetail.characters.replace("\\n", "\n"));
                // SIZE_ORIGINAL makes Glide deliver the bitmap at its real pixel size, so the
                // width and height below give the true aspect ratio.
                Glide.with(getContext()).asBitmap().load(courseDetail.detailPic).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        // 内容的布局宽度, 减去左右padding
                        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), courseDetail.mediaType == 2 ? 0 : 60);
                        // Multiplying before dividing keeps integer precision. For example, a
                        // 1080px screen minus 60dp at density 3 (180px) gives a width of 900, and
                        // a 750x1500 image gives a height of 900*1500/750 = 1800.
                        int height = width * imageHeight / imageWidth;
                        ViewGroup.LayoutParams para = myHolder.mBind.ivDetail.getLayoutParams();
                        para.height = height;
                        para.width = width;
                        myHolder.mBind.ivDetail.setImageBitmap(resource);
                    }
                });

                SpannableString spannableString = new SpannableString("1、本课程为线上内容服务，基于在线内容的特殊性及产品的整体性，购买使用全部或部分内容后不支持退款、转让，希望您知悉并理解。\n" +
                        "2、购买成功后训练营课程自动解锁第零课，课程学习模式为社群模式，为保证社群内学习进度统一，课程开营日期之后，每天解锁当天课程\n" +
                        "3、若有疑问可查看《用户使用协议》，或者联系在线客服。");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startWebActivity(Constants.Url.USER_AGREEMENT);
                    }
                };
                // The span runs from the opening 《 through the closing 》. The +1 is needed because
                // the span end is exclusive. Both marks must stay in the text, or indexOf returns
                // -1 and setSpan fails.
                spannableString.setSpan(clickableSpan, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(0xFFFF5F29), spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                myHolder.mBind.tvUser.setText(spannableString);
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan,
                // and the agreement link would not respond.
                myHolder.mBind.tvUser.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public int getItemCount() {
                // The whole introduction is a single row, so only one holder is ever bound.
                return 1;
            }

            class MyHolder extends RecyclerView.ViewHolder {

                private final ItemIntroduceBinding mBind;

                /**
                 * The binding is taken from the already inflated item view, so the generated
                 * ItemIntroduceBinding must match the item_introduce layout.
                 */
                public MyHolder(@NonNull View itemView) {
                    super(itemView);
                    mBind = DataBindingUtil.bind(itemView);
                }
            }
        });
    }

    @Override
    public void onResumeFrag() {

    }

    @Override
    public void checkPlayerMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        // While the player is playing, the margin is the player height minus 8dp; otherwise it is
        // 0. For example, a 180px player at density 3 gives 180 - 24 = 156px.
        layoutParams.bottomMargin = !MediaPlayerUtil.getInstance(getContext()).isPlaying() ? 0 : MediaPlayerUtil.getInstance(getContext()).getPlayerHeight() - DensityUtil.dp2px(getContext(), 8);
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void clearPlayerMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        // Resets the margin to 0 whether or not the player is playing.
        layoutParams.bottomMargin = 0;
        binding.recyclerView.setLayoutParams(layoutParams);
    }
}
