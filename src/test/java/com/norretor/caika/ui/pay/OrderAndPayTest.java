/*
 * Follows orders from a course or the pack through to payment. Each pay flow first taps with
 * WeChat missing, then installs it and taps again, and requires that the order number saved as
 * PAYING_ORDER_ID be the one just placed. The pay result is delivered by building
 * WXPayEntryActivity and calling onResp with code 0, and the outcome shown must follow the
 * server's order state rather than that code. The last test places two orders, marks one paid, and
 * checks how the order list and its recycled rows show each.
 */
package com.norretor.caika.ui.pay;

import static com.norretor.caika.AppHost.clickText;
import static com.norretor.caika.AppHost.nextIntent;
import static com.norretor.caika.AppHost.rows;
import static com.norretor.caika.AppHost.text;
import static com.norretor.caika.AppHost.texts;
import static com.norretor.caika.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.AppHost;
import com.norretor.caika.SeedUserTest;
import com.norretor.caika.R;
import com.norretor.caika.server.State;
import com.norretor.caika.ui.ContainerActivity;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.course.pay.OrderConfirmFragment;
import com.norretor.caika.ui.mine.order.OrderDetailFragment;
import com.norretor.caika.utils.SPUtils;
import com.norretor.caika.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Orders, WeChat pay and its result, the course pack and the order list, against the stub
 * backend; the pay result comes back the way the WeChat SDK hands it to WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAndPayTest extends SeedUserTest {


    /** WeChat reports the payment back, as the SDK calls the app's pay entry. */
    private static WXPayEntryActivity payReturns() {
        // Built fresh on every call, as the SDK would start it. errCode 0 is the SDK's success
        // code, yet the tests expect the screen to follow the server's record of the order.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void courseOrderIsPaidOnlyWhenThePaymentIsConfirmed() {
        ContainerActivity detail = AppHost.openCourse("201");
        detail.findViewById(R.id.btn_buy).performClick();
        Intent confirm = nextIntent();
        assertEquals(OrderConfirmFragment.class.getCanonicalName(), confirm.getStringExtra("fragment"));
        ContainerActivity order = AppHost.launch(confirm);
        waitFor("the order", () -> texts(order.getWindow().getDecorView()).contains("21天财商训练营"));

        payWithoutThenWithWeChat(order);
        // Index 1, because the first tap, made with WeChat missing, had already placed order 0.
        State.OrderRec placed = server.getState().getOrders(SEED).get(1);
        // pay() hands the request to the WeChat SDK, whose check of WeChat's signature refuses it.
        waitFor("the request handed to the SDK", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        // The names are saved in 《》 before the SDK is reached; the success dialog shows them
        // later.
        assertEquals("《21天财商训练营》", SPUtils.get().getString("PAYED_COURSE_NAMES"));

        // While the server still has the order unpaid, even a success code ends in 支付失败, and the
        // entry activity finishes.
        WXPayEntryActivity unpaid = payReturns();
        waitFor("the result", () -> unpaid.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Once the order is marked paid in the server state, the identical response leads to the
        // success dialog instead.
        server.getState().markOrderPaid(placed.orderNo);
        payReturns();
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("《21天财商训练营》"));
        // Confirming the dialog closes the order screen, and the server then counts course 201 as
        // bought.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(order.isFinishing());
        assertTrue(server.getState().isBought(SEED, "201"));
    }

    @Test
    public void packOrderFromTheLearningCenterListsItsCourses() {
        AppHost.start();
        MainActivity main = AppHost.next();
        // Tab 1 lists the pack's three courses, and its buy button opens an order listing the same
        // three rows.
        AppHost.clickTab(main, 1);
        rows(main, R.id.rv_pack_course, 3);
        main.findViewById(R.id.btn_buy).performClick();
        ContainerActivity order = AppHost.launch(nextIntent());
        rows(order, R.id.rv, 3);
        payWithoutThenWithWeChat(order);
        // The order sent to WeChat carries the pack's price, 398.00, kept as a string with two
        // decimals.
        assertEquals("398.00", server.getState().getOrders(SEED).get(1).payAmount);
        // The second tap saves the pack's group course once, as the first would have.
        assertEquals("201", SPUtils.get().getString("PAYING_COURSE_ID"));
    }

    @Test
    public void ordersListTheirStateAndOpenTheirDetail() {
        // WeChat is installed first, so the first tap places only one order (index 0), and its
        // number becomes PAYING_ORDER_ID. The second tap adds another, and then only the first is
        // marked paid.
        AppHost.installWeChat();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", "201");
        bundle.putBoolean("IS_JOIN_GROUP", true);
        ContainerActivity confirm = AppHost.open(OrderConfirmFragment.class, bundle);
        waitFor("the order", () -> texts(confirm.getWindow().getDecorView()).contains("21天财商训练营"));
        clickText(confirm.getWindow().getDecorView(), "去支付");
        waitFor("the order", () -> server.getState().getOrders(SEED).size() == 1
                && server.getState().getOrders(SEED).get(0).orderNo.equals(SPUtils.get().getString("PAYING_ORDER_ID")));
        AppHost.later();
        clickText(confirm.getWindow().getDecorView(), "去支付");
        waitFor("a second order", () -> server.getState().getOrders(SEED).size() == 2);
        server.getState().markOrderPaid(server.getState().getOrders(SEED).get(0).orderNo);

        // After a fresh start, the order list is reached from tab 2. Row 0 shows the unpaid order
        // and row 1 the paid one, the reverse of their order in the server state.
        AppHost.start();
        MainActivity main = AppHost.next();
        AppHost.clickTab(main, 2);
        main.findViewById(R.id.rl_order).performClick();
        ContainerActivity orders = AppHost.launch(nextIntent());
        RecyclerView list = rows(orders, R.id.rv, 2);
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("待支付"));
        // The paid order's row, rebound to the unpaid order as the list scrolls, and back.
        RecyclerView.ViewHolder paid = list.getChildViewHolder(list.getChildAt(1));
        // Binding one holder to both positions checks that binding hides tv_pay_status_2 for an
        // unpaid order instead of keeping the paid row's state, and restores 支付成功 when bound back.
        list.getAdapter().bindViewHolder(paid, 0);
        assertEquals(View.GONE, paid.itemView.findViewById(R.id.tv_pay_status_2).getVisibility());
        list.getAdapter().bindViewHolder(paid, 1);
        assertTrue(texts(paid.itemView).toString(), texts(paid.itemView).contains("支付成功"));
        // Tapping the unpaid row opens its detail, which must also show 待支付.
        list.getChildAt(0).performClick();
        Intent detail = nextIntent();
        assertEquals(OrderDetailFragment.class.getCanonicalName(), detail.getStringExtra("fragment"));
        ContainerActivity orderDetail = AppHost.launch(detail);
        waitFor("the detail", () -> texts(orderDetail.getWindow().getDecorView()).contains("待支付"));
    }

    /** Taps pay with WeChat missing, installs it, taps again and waits for the order sent to it. */
    private void payWithoutThenWithWeChat(ContainerActivity order) {
        // As the wait below shows, the tap with WeChat missing still leaves one order in the
        // server state, so the order handed to WeChat is the second.
        clickText(order.getWindow().getDecorView(), "去支付");
        waitFor("the check for WeChat", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.installWeChat();
        AppHost.later();
        clickText(order.getWindow().getDecorView(), "去支付");
        waitFor("the order sent to WeChat", () -> server.getState().getOrders(SEED).size() == 2
                && server.getState().getOrders(SEED).get(1).orderNo.equals(SPUtils.get().getString("PAYING_ORDER_ID")));
    }
}
