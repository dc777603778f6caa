/*
 * Receives WeChat's pay result: handleIntent passes it to onResp both on creation and for later
 * intents. A non-pay response or a user cancel ends the activity at once. Otherwise the order id
 * saved under PAYING_ORDER_ID goes to the backend's pay-result query, and its status chooses
 * between a success dialog and a failure toast. The dialog's confirm button closes the
 * order-confirm screen and this activity.
 */
package com.norretor.caika.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseDialog;
import com.norretor.caika.data.PayResult;
import com.norretor.caika.databinding.DialogPaySuccBinding;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 微信支付结果回调: 向后台查询订单结果, 支付成功时弹出购买成功的窗口
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once here and reused by onNewIntent.
        api = WXAPIFactory.createWXAPI(this, Constants.ID.getWechatID());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // Every other error code, a failure included, still goes to the backend query; only its
        // status decides.
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
            // An absent order id is sent as an empty string.
            put("orderId", SPUtils.get().getString("PAYING_ORDER_ID", ""));
        }}).payResult(new ProgressSubscriber<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                // Status 0 is success; every other value counts as failed.
                if (payResult.status == 0) {
                    showPaySucc();
                } else {
                    Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After ProgressSubscriber's own error handling, the activity closes instead of
                // staying open with nothing shown.
                super.onError(e);
                finish();
            }
        });
    }

    private void showPaySucc() {
        new BaseDialog<DialogPaySuccBinding>(this, R.layout.dialog_pay_succ, (binding, dialog) -> {
            // Not cancelable, so the confirm button is the only way out, and it also finishes this
            // activity.
            dialog.setCancelable(false);
            binding.tvCourseNames.setText(SPUtils.get().getString("PAYED_COURSE_NAMES", ""));
            binding.btnConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                // 关闭订单确认页
                if (OrderConfirmFragment.instance != null && OrderConfirmFragment.instance.getActivity() != null) {
                    OrderConfirmFragment.instance.getActivity().finish();
                }
                finish();
            });
        }).setWidth(DensityUtil.dp2px(this, 280)).setGravity(Gravity.CENTER).show();
    }
}
