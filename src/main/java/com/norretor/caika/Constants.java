/*
 * App-wide settings read from system properties: the id returned by getWechatID and the API host,
 * from which the page URLs are built.
 */
package com.norretor.caika;

/**
 * 常量
 */
public class Constants {

    public static class ID {
        /**
         * 微信开放平台的AppID, 由系统属性caika.wechat.id配置
         */
        public static String getWechatID() {
            // Returns an empty string when the property is not set.
            return System.getProperty("caika.wechat.id", "");
        }
    }

    public static class Url {
        /**
         * Always ends with "/". setApiHost recomputes the four page URL fields from it each time,
         * so read them again after changing the host.
         */
        private static String apiHost;

        /**
         * 用户使用协议
         */
        public static String USER_AGREEMENT;
        /**
         * 隐私协议
         */
        public static String PRIVACY_PROTOCOL;
        /**
         * 邀请有礼
         */
        public static String HOME_TAB_INVITE;
        /**
         * 学习计划
         */
        public static String LEARN_PLAN;

        static {
            // 接口地址是一个设置, 默认指向本机
            setApiHost(System.getProperty("caika.api.host", "http://127.0.0.1:8080/"));
        }

        /**
         * 接口地址, 以"/"结尾
         */
        public static String getApiHost() {
            return apiHost;
        }

        public static void setApiHost(String host) {
            // A host without a trailing slash gets one, so "x" becomes "x/" and USER_AGREEMENT
            // becomes "x/h5/agreement".
            apiHost = host.endsWith("/") ? host : host + "/";
            USER_AGREEMENT = apiHost + "h5/agreement";
            PRIVACY_PROTOCOL = apiHost + "h5/privacy";
            HOME_TAB_INVITE = apiHost + "h5/invite";
            LEARN_PLAN = apiHost + "h5/learnPlan";
        }
    }
}
