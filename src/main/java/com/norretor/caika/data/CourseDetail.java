/*
 * Serializable course detail: descriptive text and images, prices, flags for payment, audition and
 * group entry, and chapters that each list their sections.
 */
package com.norretor.caika.data;

import java.io.Serializable;
import java.util.List;

public class CourseDetail implements Serializable {

    public String id;
    public String name;
    public String summary;
    public String price;
    public String channelPromotionPrice;
    public String banner;
    public String detailPic;
    public String characters;
    public String peopleGroup;
    public boolean isAudition;
    public List<Chapter> chapterList;
    public boolean isOpenPay; // 是否打开支付能力
    public boolean showClass; // 是否要显示入群按钮
    public int type;
    public boolean isPay; // 是否支付
    public int mediaType;
    public boolean isLearned;
    public boolean isJoinGroup;

    /**
     * Chapter of the course holding its sections; isExpand is view state that tracks whether the
     * chapter is shown folded or unfolded.
     */
    public class Chapter implements Serializable {
        public String name;
        public List<Section> sectionList;
        public boolean isExpand; // true：被展开 false：被折叠
        public boolean isAllLearned;
    }
}
