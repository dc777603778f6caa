/*
 * Presents a course pack from the `Allocation` argument: two header images, a vertical list of
 * `packCourseDetail.packCourseInfos`, the pack total, and a buy button that opens
 * `OrderConfirmFragment` flagged as a pack purchase. Tapping any course row triggers the buy
 * button, so both paths behave the same. The static `instance` field exposes the most recently
 * initialized fragment to other code until it is destroyed.
 */
package com.norretor.caika.ui.mine.asset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Allocation;
import com.norretor.caika.data.Course;
import com.norretor.caika.databinding.FragmentAssetAllocIntroduceBinding;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;

/**
 * 资金配置表介绍
 */
public class AssetAllocIntroduceFragment extends BaseFragment<FragmentAssetAllocIntroduceBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_asset_alloc_introduce;
    }

    /**
     * Set in each initData, so it refers to the most recently initialized instance, and cleared
     * when that instance is destroyed.
     */
    public static AssetAllocIntroduceFragment instance;

    /**
     * Clears the static reference only if it still points to this fragment, so destroying an older
     * instance after a newer one has initialized keeps the newer reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData() {
        // Assigned before any other setup, so `instance` is set even if a later step in this
        // method throws.
        instance = this;
        Glide.with(this).load(R.drawable.bg_asset_alloc_1).into(binding.iv1);
        Glide.with(this).load(R.drawable.bg_asset_alloc_3).into(binding.iv2);

        Allocation allocation = (Allocation) getArguments().getSerializable(Allocation.class.getCanonicalName());

        BaseAdapter<Course, ItemCourseBinding> courseAdapter = new BaseAdapter<>(getContext(), R.layout.item_course);
        // The adapter and the binder below both read `packCourseInfos`; the binder indexes that
        // list directly by `position`, so it relies on the adapter keeping the same size and
        // order.
        courseAdapter.initList(allocation.packCourseDetail.packCourseInfos);
        courseAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
            @Override
            public void onBindViewHolder(ItemCourseBinding binding, int position) {
                Course course = allocation.packCourseDetail.packCourseInfos.get(position);
                Glide.with(getContext()).load(course.smallLogo).into(binding.ivCover);

                binding.tvTitle.setText(course.name);
                binding.tvDetail.setText(course.summary);

                // Hides the primary price fields and shows the secondary pair instead, coloured
                // fully opaque red (ARGB `0xFFFF1001`).
                binding.tvPrice.setVisibility(View.GONE);
                binding.tvUnit.setVisibility(View.GONE);

                binding.tvPrice2.setText(course.price);
                binding.tvPrice2.setVisibility(View.VISIBLE);
                binding.tvUnit2.setVisibility(View.VISIBLE);

                binding.tvPrice2.setTextColor(0xFFFF1001);
                binding.tvUnit2.setTextColor(0xFFFF1001);

                binding.getRoot().setOnClickListener(view -> {
                    // `AssetAllocIntroduceFragment.this` is needed because the row's `binding`
                    // parameter shadows the fragment's field. Delegating to `performClick` gives
                    // rows and the button one purchase path.
                    AssetAllocIntroduceFragment.this.binding.btnBuy.performClick();
                });
            }
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rv.setAdapter(courseAdapter);

        // Shows the pack total string as given in the `Allocation`; no sum is computed from the
        // course prices.
        binding.tvTotalDiscountPrice.setText(allocation.packCourseDetail.totalPrice);

        binding.tvKefu.setOnClickListener(view -> {
            startWebActivity("http://mem.miduoke.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");
        });

        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order screen receives only this flag, not the `Allocation` or its course
                // list.
                bundle.putBoolean("IS_PACK_COURSE", true);
                startContainerActivity(OrderConfirmFragment.class.getCanonicalName(), bundle);
            }
        });
    }


}
