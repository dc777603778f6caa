/*
 * Shows an order confirmation screen for either one course or a course pack, submits the order to
 * the server, and hands the returned prepay data to the WeChat SDK. initData reads the fragment
 * arguments, loads course or pack details, fills the views and only then wires the pay button. A
 * tap calls goPay, which posts a single or a pack order, and on success pay stores the paying
 * context through SPUtils before sending a PayReq. isPaying, isJoinGroup, payingCourseIdStr,
 * selectCampDateList and courseNames carry state between these steps. Arguments must be set before
 * initData runs, because every path reads getArguments().
 */
package com.norretor.caika.ui.course.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CampDateList;
import com.norretor.caika.data.CampDateParam;
import com.norretor.caika.data.Course;
import com.norretor.caika.data.Order;
import com.norretor.caika.data.OrderPay;
import com.norretor.caika.data.PackCourse;
import com.norretor.caika.databinding.FragmentOrderConfirmBinding;
import com.norretor.caika.databinding.ItemCourseBinding;
import com.norretor.caika.utils.SPUtils;
import com.norretor.caika.utils.VersionUtils;
import com.norretor.caika.utils.ViewUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class OrderConfirmFragment extends BaseFragment<FragmentOrderConfirmBinding> {

    /**
     * Argument keys: COURSE_ID is a string, CAMP_DATE holds a serializable CampDate, and the other
     * keys are booleans.
     */
    public static final String COURSE_ID = "COURSE_ID";
    public static final String IS_JOIN_GROUP = "IS_JOIN_GROUP";
    public static final String IS_PACK_COURSE = "IS_PACK_COURSE";
    public static final String CAMP_DATE = "CAMP_DATE";
    public static final String IS_VIDEO_COURSE = "IS_VIDEO_COURSE";

    /**
     * Set in goPay before a request is sent and cleared in onError or at the start of pay. While
     * it is true, further goPay calls return without sending anything.
     */
    private boolean isPaying;
    /**
     * Starts from the IS_JOIN_GROUP argument. The pack path sets it to true once any course id has
     * been collected, and pay saves it under IS_JOIN_GROUP.
     */
    private boolean isJoinGroup;
    public static OrderConfirmFragment instance;

    /**
     * The single-course path adds at most the CAMP_DATE argument here. goPay sends the first
     * entry's campDateId for a single course, or every entry as JSON for a pack.
     */
    private List<CampDateList.CampDate> selectCampDateList;
    /**
     * Filled when course info arrives and joined into one string in pay.
     */
    private List<String> courseNames;
    private String payingCourseIdStr;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_confirm;
    }

    @Override
    public void initData() {
        // Holds the most recently initialised fragment until it is destroyed.
        instance = this;
        selectCampDateList = new ArrayList<>();
        courseNames = new ArrayList<>();
        isJoinGroup = getArguments().getBoolean(IS_JOIN_GROUP);
        payingCourseIdStr = getArguments().getString(COURSE_ID, "");
        // Splits on IS_PACK_COURSE. The same flag is read again in goPay and pay, so all three
        // methods must agree on it.
        if (!getArguments().getBoolean(IS_PACK_COURSE)) {
            // The map is built with an instance initializer, so put runs at construction time.
            // ConcurrentHashMap rejects null values, so COURSE_ID must be present here.
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                put("courseId", getArguments().getString(COURSE_ID));
            }}).getCourseInfo(new ProgressSubscriber<Order>() {
                @Override
                public void onSuccess(Order order) {
                    Glide.with(OrderConfirmFragment.this).load(order.smallLogo).into(binding.ivCover);
                    binding.tvTitle.setText(order.name);
                    binding.tvDetail.setText(order.summary);
                    binding.tvPrice.setText(order.price);
                    // A camp date passed in takes precedence over the server's class dates, and
                    // only the first class date is shown. order.classDateList must not be null
                    // when no CAMP_DATE is given.
                    if (getArguments().getSerializable(CAMP_DATE) != null) {
                        selectCampDateList.add(((CampDateList.CampDate) getArguments().getSerializable(CAMP_DATE)));
                        binding.tvChooseDate.setText(selectCampDateList.get(0).learnStartDate);
                    } else if (order.classDateList.size() > 0) {
                        binding.tvChooseDate.setText(order.classDateList.get(0).classDate);
                    } else {
                        binding.llClassDate.setVisibility(View.GONE);
                    }
                    // The listener is attached only after the details load, so no order can be
                    // submitted before the course id and type are known.
                    binding.tvGoPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtils.isFastDoubleClick(v)) {
                                return;
                            }
                            // order.type travels on as courseType and ends up stored as
                            // PAYING_ORDER_TYPE. order.id must not be null, since goPay puts it
                            // into a ConcurrentHashMap.
                            goPay(order.id, order.type);
                        }
                    });
                    courseNames.add(order.name);
                }
            });
        } else {
            // Hides the single-course views and shows the pack list instead.
            binding.clSingleCourse.setVisibility(View.GONE);
            binding.llClassDate.setVisibility(View.GONE);
            binding.llPackInfo.setVisibility(View.VISIBLE);
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                put("type", 2);
            }}).getPackCourseInfo(new ProgressSubscriber<PackCourse>() {
                @Override
                public void onSuccess(PackCourse packCourse) {
                    // Each row reads its course from packCourse.packCourseInfos by position, so
                    // the adapter list and that list must stay the same.
                    BaseAdapter<Course, ItemCourseBinding> courseAdapter = new BaseAdapter<>(getContext(), R.layout.item_course);
                    courseAdapter.initList(packCourse.packCourseInfos);
                    courseAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCourseBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCourseBinding itemCourseBinding, int position) {
                            Course course = packCourse.packCourseInfos.get(position);
                            Glide.with(getContext()).load(course.smallLogo).into(itemCourseBinding.ivCover);
                            itemCourseBinding.tvTitle.setText(course.name);
                            if (!TextUtils.isEmpty(course.classDate))
                                itemCourseBinding.tvDetail.setText("开班时间：" + course.classDate);
                            else
                                itemCourseBinding.tvDetail.setVisibility(View.GONE);
                            // Pack rows swap the first price and unit views for the second pair
                            // and give both a fixed opaque text colour.
                            itemCourseBinding.tvPrice.setVisibility(View.GONE);
                            itemCourseBinding.tvUnit.setVisibility(View.GONE);
                            itemCourseBinding.tvPrice2.setVisibility(View.VISIBLE);
                            itemCourseBinding.tvUnit2.setVisibility(View.VISIBLE);
                            itemCourseBinding.tvPrice2.setText(course.price);
                            itemCourseBinding.tvPrice2.setTextColor(0xFFFF1001);
                            itemCourseBinding.tvUnit2.setTextColor(0xFFFF1001);
                        }
                    });
                    binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    binding.rv.setAdapter(courseAdapter);
                    binding.tvTotalDiscountPrice.setText(packCourse.totalPrice);
                    binding.tvGoPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtils.isFastDoubleClick(v)) {
                                return;
                            }
                            // Collects the ids of pack courses flagged isJoinGroup as a comma list
                            // after any COURSE_ID passed in. For example, starting from "" with
                            // ids 12 and 15 gives "12,15," and then "12,15" once the trailing
                            // comma is cut. It starts again from COURSE_ID on every tap.
                            payingCourseIdStr = getArguments().getString(COURSE_ID, "");
                            for (int i = 0; i < packCourse.packCourseInfos.size(); i++) {
                                if (packCourse.packCourseInfos.get(i).isJoinGroup) {
                                    payingCourseIdStr += packCourse.packCourseInfos.get(i).id + ",";
                                }
                            }
                            if (!TextUtils.isEmpty(payingCourseIdStr)) {
                                payingCourseIdStr = payingCourseIdStr.substring(0, payingCourseIdStr.length() - 1);
                                isJoinGroup = true;
                            }
                            // For example, with ids "12,15" the order type is 2. When nothing was
                            // collected and COURSE_ID was empty, the type is -1 and isJoinGroup
                            // keeps its earlier value.
                            goPay(null, !TextUtils.isEmpty(payingCourseIdStr) ? 2 : -1);
                        }
                    });
                    // Names are appended each time this callback runs, so a repeated load would
                    // add duplicates to courseNames.
                    for (Course course : packCourse.packCourseInfos) {
                        courseNames.add(course.name);
                    }
                }
            });
        }
    }

    /**
     * Submits the order once per pending request. id is used only in the single-course branch; the
     * pack branch always sends courseId -1 with packageType 2.
     */
    private void goPay(String id, final int courseType) {
        if (isPaying) {
            return;
        }
        isPaying = true;
        if (!getArguments().getBoolean(IS_PACK_COURSE)) {
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                put("courseId", id);
                put("type", 1);
                // The channel is added only when VersionUtils returns a non-empty value, so
                // requests without a channel omit the key entirely.
                if (!TextUtils.isEmpty(VersionUtils.getChannel(getContext(), "UMENG_CHANNEL")))
                    put("channel", VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
                if (selectCampDateList.size() > 0)
                    put("campDateId", selectCampDateList.get(0).campDateId);
            }}).submitOrderPay(new ProgressSubscriber<OrderPay>() {
                @Override
                public void onSuccess(OrderPay orderPay) {
                    pay(orderPay, courseType);
                }

                @Override
                public void onError(Throwable e) {
                    // Clearing the flag after the base error handling lets the user tap pay again.
                    super.onError(e);
                    isPaying = false;
                }
            });
        } else {
            HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                put("courseId", -1);
                put("type", 1);
                put("packageType", 2);
                if (!TextUtils.isEmpty(VersionUtils.getChannel(getContext(), "UMENG_CHANNEL")))
                    put("channel", VersionUtils.getChannel(getContext(), "UMENG_CHANNEL"));
                // For example, two camp dates become two CampDateParam entries, pairing courseId
                // with campDateId, and are serialised into one JSON string.
                if (selectCampDateList.size() > 0) {
                    List<CampDateParam> campDateParams = new ArrayList<>();
                    for (CampDateList.CampDate campDate : selectCampDateList) {
                        campDateParams.add(new CampDateParam(campDate.courseId, campDate.campDateId));
                    }
                    put("courseCampDateListStr", JSON.toJSONString(campDateParams));
                }
            }}).submitPackOrderPay(new ProgressSubscriber<OrderPay>() {
                @Override
                public void onSuccess(OrderPay orderPay) {
                    pay(orderPay, courseType);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Same reset as the single-course branch, so a failed pack submission can be
                    // retried.
                    isPaying = false;
                }
            });
        }
    }

    private void pay(OrderPay orderPay, int courseType) {
        // Cleared before the checks below, so a missing WeChat client or a null order still allows
        // another attempt.
        isPaying = false;
        if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (orderPay == null) {
            Toast.makeText(getContext(), "订单生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The nested ternary gives 1 for a video course, 0 for another single course, and 2 for
        // any pack.
        SPUtils.get().putInt("PAYING_COURSE_TYPE", !getArguments().getBoolean(IS_PACK_COURSE) ? getArguments().getBoolean(IS_VIDEO_COURSE) ? 1 : 0 : 2);
        SPUtils.get().putInt("PAYING_ORDER_TYPE", courseType);
        // These values are written to SPUtils before the SDK call, so they remain available after
        // this fragment is gone.
        SPUtils.get().putString("PAYING_COURSE_ID", payingCourseIdStr);
        SPUtils.get().putString("PAYING_ORDER_ID", orderPay.orderId);
        SPUtils.get().putBoolean("IS_JOIN_GROUP", isJoinGroup);
        // For example, names "A" and "B" produce "《A》《B》".
        String courseNameStr = "";
        for (String str : courseNames) {
            courseNameStr += "《" + str + "》";
        }
        SPUtils.get().putString("PAYED_COURSE_NAMES", courseNameStr);
        // Every PayReq field is copied from beforeOrderData, so orderPay.beforeOrderData must not
        // be null here.
        final PayReq request = new PayReq();
        request.appId = orderPay.beforeOrderData.appid;
        request.partnerId = orderPay.beforeOrderData.partnerid;
        request.prepayId = orderPay.beforeOrderData.prepayid;
        request.nonceStr = orderPay.beforeOrderData.noncestr;
        request.timeStamp = orderPay.beforeOrderData.timestamp;
        request.packageValue = orderPay.beforeOrderData.packagevalue;
        request.sign = orderPay.beforeOrderData.sign;
        // The API object is created without an app id and then registered with
        // Constants.ID.getWechatID() before sending. sendReq returns without waiting for the
        // payment result.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp(Constants.ID.getWechatID());
        msgApi.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this fragment, so a newer
        // instance that has since replaced it is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
