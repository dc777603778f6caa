/*
 * Shows the user's orders as one unpaged list: getData fetches an OrderList and hands its dataList
 * to the base list's success or error UI, and getItemView binds each OrderInfo into an item_course
 * row. initData widens the list's side margins after the base setup. Tapping a row opens
 * OrderDetailFragment with that order's number.
 */
package com.norretor.caika.ui.mine.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseListFragment;
import com.norretor.caika.data.OrderInfo;
import com.norretor.caika.data.OrderList;
import com.norretor.caika.databinding.FragmentRecyclerViewBinding;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.ViewUtils;

public class MyOrderFragment extends BaseListFragment<OrderInfo, ItemCourseBinding> {

    @Override
    public void initData() {
        super.initData();
        // This runs after super.initData() so the base has already set up binding.rv; the cast
        // needs the list's parent to supply margin layout params, and 20dp is converted to pixels
        // for each side.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rv.getLayoutParams();
        marginLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 20);
        marginLayoutParams.rightMargin = DensityUtil.dp2px(getContext(), 20);
        binding.rv.setLayoutParams(marginLayoutParams);
    }

    @Override
    protected void getData() {
        HttpMethods.getInstance().orderList(new ProgressSubscriber<OrderList>() {
            @Override
            public void onSuccess(OrderList orderList) {
                onSuccessUI(orderList.dataList);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then onErrorUI switches this list into its error
                // state.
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

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvOrderNo.getLayoutParams();
        // Rows are reused, so the top margin is set on every bind: 20dp for position 0 and 15dp
        // for every later row.
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), position == 0 ? 20 : 15);
        binding.tvOrderNo.setLayoutParams(layoutParams);

        OrderInfo orderInfo = dataList.get(position);
        binding.tvOrderNo.setVisibility(View.VISIBLE);
        binding.tvOrderNo.setText("订单编号：" + orderInfo.orderNo);

        Glide.with(getContext()).load(orderInfo.courseIcon).into(binding.ivCover);
        binding.tvTitle.setText(orderInfo.courseName);

        /*
            1,待支付
            2,已支付
            3,已退款
            4,退款中
            5,支付失败
            6,退款失败
        */

        // The label goes to its own variable, so a rebind of the same order finds its code again.
        String payStatus = orderInfo.payStatus;
        // Hidden first so that a reused row never keeps the second status label from an earlier
        // order; only codes 2 and 3 show it again.
        binding.tvPayStatus2.setVisibility(View.GONE);
        // The code must not be null, because a switch on a null String throws
        // NullPointerException; a code outside 1 to 6 matches no case, so the raw code is shown as
        // the label.
        switch (orderInfo.payStatus) {
            case "1":
                payStatus = "待支付";
                break;
            case "2":
                payStatus = "已支付";
                binding.tvPayStatus2.setVisibility(View.VISIBLE);
                binding.tvPayStatus2.setText("支付成功");
                break;
            case "3":
                payStatus = "已退款";
                binding.tvPayStatus2.setVisibility(View.VISIBLE);
                binding.tvPayStatus2.setText(payStatus);
                break;
            case "4":
                payStatus = "退款中";
                break;
            case "5":
                payStatus = "支付失败";
                break;
            case "6":
                payStatus = "退款失败";
                break;
        }

        binding.tvPayStatus.setText(payStatus);
        binding.tvPrice.setText(orderInfo.payAmount);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ViewUtils reports a fast double click, the tap is dropped.
                if (ViewUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The order number goes under OrderDetailFragment.ORDER_NO, the key that fragment
                // reads in initData to request the detail.
                bundle.putString(OrderDetailFragment.ORDER_NO, orderInfo.orderNo);
                startContainerActivity(OrderDetailFragment.class.getCanonicalName(), bundle);
            }
        });
        binding.viewDivider.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean enablePaging() {
        // Paging is off, and getData sends no page argument, so the order list loads in one
        // request.
        return false;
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
        return "我的订单";
    }
}
