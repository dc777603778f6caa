package com.norretor.caika.data;

/**
 * Carries only a status code; no message text comes with it.
 */
public class PayResult {

    public int status; // 0：成功 1：失败 2：用户取消 3：系统繁忙，请稍后再试。 4.未检测到AliPay客户端。 5.重复请求。
}
