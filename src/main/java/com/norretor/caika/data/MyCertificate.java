/*
 * Certificate display data: ranking, date, count, image URL, user name and avatar, download QR,
 * section name and exam type.
 */
package com.norretor.caika.data;

public class MyCertificate {

    public String ranking;
    public String gotDateStr;
    public String count;
    public String certificateUrl;
    public String wechatName;
    public String wechatAvatar;
    public String appDownloadUrlQr;
    public String sectionName;
    public int examType;
}
