/*
 * Serializable course summary with prices, counts and tags kept as strings, a media type code and
 * a group flag; reused in PackCourse bundles and home page lists.
 */
package com.norretor.caika.data;

import java.io.Serializable;

public class Course implements Serializable {

    public String id;
    public String smallLogo;
    public String name;
    public String channelPromotionPrice;
    public String price;
    public String summary;
    public String tags;
    public String payCount;
    public String bigLogo;
    public int mediaType;
    public String classDate;
    public boolean isJoinGroup;
}
