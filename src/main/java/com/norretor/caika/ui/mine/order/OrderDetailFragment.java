/*
 * Shows one order's details: initData reads the order number from the fragment arguments and
 * requests that order. On success it fills both the embedded order row and the detail fields. The
 * arguments must carry ORDER_NO, which MyOrderFragment sets when it opens this screen.
 */
package com.norretor.caika.ui.mine.order;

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
import com.norretor.caika.data.OrderInfo;
import com.norretor.caika.databinding.FragmentOrderDetailBinding;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> {

    public static final String ORDER_NO = "ORDER_NO";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, so this fragment has to be started with a Bundle;
        // there is no onError override, so failures are left to ProgressSubscriber.
        HttpMethods.getInstance().orderDetail(getArguments().getString(ORDER_NO), new ProgressSubscriber<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                Glide.with(getContext()).load(orderInfo.courseIcon).into(binding.orderLayout.ivCover);
                binding.orderLayout.tvTitle.setText(orderInfo.courseName);

                // The status code is replaced in place with its label so that tvPayStatus and
                // tvStatus below both show the same text; a code outside 1 to 6 stays as the raw
                // code.
                switch (orderInfo.payStatus) {
                    case "1":
                        orderInfo.payStatus = "待支付";
                        break;
                    case "2":
                        orderInfo.payStatus = "已支付";
                        break;
                    case "3":
                        orderInfo.payStatus = "已退款";
                        break;
                    case "4":
                        orderInfo.payStatus = "退款中";
                        break;
                    case "5":
                        orderInfo.payStatus = "支付失败";
                        break;
                    case "6":
                        orderInfo.payStatus = "退款失败";
                        break;
                }
                binding.orderLayout.tvPayStatus.setText(orderInfo.payStatus);
                binding.orderLayout.tvPrice.setText(orderInfo.payAmount);

                binding.tvTitle.setText(orderInfo.courseName);
                binding.tvOrderNo.setText(orderInfo.orderNo);
                binding.tvType.setText(orderInfo.courseTypeDesc);
                binding.tvTime.setText(orderInfo.placeTime);
                binding.tvStatus.setText(orderInfo.payStatus);

                // The contained-course block is made visible only when courseNames is non-empty;
                // otherwise its visibility stays as the layout sets it.
                if (!TextUtils.isEmpty(orderInfo.courseNames)) {
                    binding.llContainCourse.setVisibility(View.VISIBLE);
                    binding.tvContainCourses.setText(orderInfo.courseNames);
                }
            }
        });

        // Tapping the support label opens a web page through startWebActivity.
        binding.tvKefu.setOnClickListener(v-> startWebActivity("http://mem.miduoke.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID"));

    }
}
