/*
 * User profile with name, avatar, mobile, ids and a session token that defaults to empty rather
 * than null.
 */
package com.norretor.caika.data;

public class User {

    public String wechatAvatar;
    public String wechatName;
    public String mobile;
    public String id;
    public String learnNumber;
    public String token = "";
    public String channelAlertCourseId; // 渠道弹窗的课程Id
    public String unionId;
}
