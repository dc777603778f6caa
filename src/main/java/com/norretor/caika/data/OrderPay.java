/*
 * Payment request result: order id, payment channel type and the pre-order fields needed to start
 * payment.
 */
package com.norretor.caika.data;

public class OrderPay {

    public String orderId;
    public int type; // 0：微信支付 1：支付宝支付 2：苹果支付
    public BeforeOrderData beforeOrderData;

    /**
     * Payment parameters handed to the payment client, including the sign.
     */
    public class BeforeOrderData {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String packagevalue;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String pack_age;
    }
}
