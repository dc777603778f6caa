/*
 * Bridges a WebView page to native actions. webToAppPage parses a JSON command from the page and
 * switches on its "K" value to open screens, finish the host activity, or start a package payment.
 * The payment path goes goPay, then a server order request, then pay, which hands a WeChat PayReq
 * to the WeChat SDK. Course names and ids, the order id and the course type are saved to SPUtils
 * along the way. The isPaying flag is shared by these steps and blocks a second order while one
 * request is in flight.
 */
package com.norretor.caika;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseActivity;
import com.norretor.caika.data.OrderPay;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.WebViewActivity;
import com.norretor.caika.ui.invite.InvitePosterFragment;
import com.norretor.caika.ui.mine.MyAwardFragment;
import com.norretor.caika.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the WebView and the context it was created with; several actions cast that context to
 * Activity, BaseActivity or WebViewActivity.
 */
public class JavaScriptInterface {
    private Context mContext;
    private WebView mWebView;
    public JavaScriptInterface(WebView wv, Context c) {
        mWebView = wv;
        mContext = c;
    }
    public static String name() {
        return "control";
    }
    /**
     * True from just before the order request until its result arrives; pay() and onError clear
     * it.
     */
    private boolean isPaying;

    /**
     * Returns true only when the text parses as a JSON object; any parse failure counts as false.
     */
    public static boolean isJson(String content) {
        try {
            JSONObject.parseObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Called from page script. par must be a JSON object whose "K" names the action, and "V"
     * carries the payload for package-pay.
     */
    @JavascriptInterface
    public void webToAppPage(String par) {
        final Map<String, Object> map
                = JSON.parseObject(par, new TypeReference<Map<String, Object>>() {
        });

        // A missing "K" becomes the string "null", which falls to the default case and does
        // nothing.
        String kind = String.valueOf(map.get("K"));

        // A command whose "K" is itself a JSON object, such as {"a":1}, is dropped here.
        if (isJson(kind)) {
            return;
        }

        try {
            // Exceptions thrown by the cases are swallowed below. A context of the wrong type for
            // a cast, or a failure inside goPay, therefore leaves the page with no effect.
            switch (kind) {
                // 去分享海报页
                case "invite-poster":
                    ((BaseActivity) mContext).startContainerActivity(InvitePosterFragment.class.getCanonicalName());
                    break;
                case "invite-end":   // 结束h5页面
                    ((WebViewActivity) mContext).finish();
                    break;
                case "package-pay":   // 套餐支付
                    // "V" is read as a JSON string of order fields. goPay then edits this map in
                    // place before sending it.
                    ConcurrentHashMap<String, Object> orderParams
                            = JSON.parseObject(String.valueOf(map.get("V")), new TypeReference<ConcurrentHashMap<String, Object>>() {
                    });
                    goPay(orderParams);
                    break;
                case "return-live": // 关闭页面并标记需要刷新
                    if (mContext != null) {
                        // The app-wide refresh flag is set before the activity finishes.
                        App.getInstance().IS_NEED_REFRESH = true;
                        ((Activity) mContext).finish();
                    }
                    break;
                case "confirm-camp-date":   // APP返回首页
                    // Opens MainActivity with HOME_INDEX 1 as an extra.
                    mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("HOME_INDEX", 1));
                    break;
                case "invite-withdraw":   // 打开我的奖励页
                    mContext.startActivity(new Intent(mContext, ContainerActivity.class).putExtra("fragment", MyAwardFragment.class.getCanonicalName()));
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Builds and sends the package order, unless one is already in flight. The map must contain a
     * String "names" and a non-null "courseIdList". ConcurrentHashMap.put rejects a null value,
     * and any such exception reaches webToAppPage's catch.
     */
    private void goPay(ConcurrentHashMap<String, Object> map) {
        if (isPaying) return;

        // Always sends type 1 with this order.
        map.put("type", 1);

        final StringBuilder courseNameStr = new StringBuilder();
        // Full-width commas are turned into ASCII commas before splitting, and each name is
        // wrapped in 《》. For example, "A，B" is stored as "《A》《B》".
        for (final String name : ((String) map.get("names")).replaceAll("，", ",").split(",")) {
            courseNameStr.append("《").append(name).append("》");
        }
        SPUtils.get().putString("PAYED_COURSE_NAMES", courseNameStr.toString());
        SPUtils.get().putString("PAYING_COURSE_ID", String.valueOf(map.get("courseIdList")));

        // courseIdList is copied under the key courseIdListStr before it is removed, so the put
        // has to come first. names is dropped, so only the remaining fields are posted.
        map.remove("names");
        map.put("courseIdListStr", map.get("courseIdList"));
        map.remove("courseIdList");

        // Set only after the map has been built, so a failure above leaves the flag false.
        isPaying = true;
        HttpMethods.getInstance().params(map).submitPackOrderPay003(new ProgressSubscriber<OrderPay>() {
            @Override
            public void onSuccess(OrderPay orderPay) {
                pay(orderPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isPaying = false;
            }
        });
    }

    /**
     * Clears isPaying first, so every return path below frees it for the next order.
     */
    private void pay(final OrderPay orderPay) {
        isPaying = false;

        // Payment stops with a toast if WeChat is not installed; no order id is saved in that
        // case.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        if (orderPay == null) {
            Toast.makeText(mContext, "订单生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The course type is recorded as -1 for package orders.
        SPUtils.get().putString("PAYING_ORDER_ID", orderPay.orderId);
        SPUtils.get().putInt("PAYING_COURSE_TYPE", -1);

        // Copies the server's prepay fields one for one into the WeChat request.
        final PayReq req = new PayReq();
        req.appId = orderPay.beforeOrderData.appid;
        req.partnerId = orderPay.beforeOrderData.partnerid;
        req.prepayId = orderPay.beforeOrderData.prepayid;
        req.nonceStr = orderPay.beforeOrderData.noncestr;
        req.timeStamp = orderPay.beforeOrderData.timestamp;
        req.packageValue = orderPay.beforeOrderData.packagevalue;
        req.sign = orderPay.beforeOrderData.sign;

        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(Constants.ID.getWechatID());
        msgApi.sendReq(req);

        // After handing off to WeChat, the WebView steps back one page if it has history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }
}
