/*
 * Home page payload made of banners, a self-test entry, a daily audio list, category shortcuts and
 * course lists grouped by level plus recommendations. Each part is a nested type, except that the
 * audio wraps an AudioList and the course lists reuse Course.
 */
package com.norretor.caika.data;

import java.util.List;

public class FinalHome {
    public List<Banner> bannerModelList;
    public TestCase testCaseQuesctionModel;
    public MultiAudioList dailyAudioMultiTypeVO;
    public List<HomeCategory> categoryModelList;
    public HomeCourse courseListModel;

    public class TestCase {
        public int selfTest;
        public String target;
        public String logo;
    }

    public class HomeCourse {
        public List<Course> elementaryCourseList;
        public List<Course> middleLevelCourseList;
        public List<Course> advancedCourseList;
        public List<Course> recommendsCourseList;
    }

    public class Banner {
        public String jumpUrl;
        public String operationId;
        public int mediaType;
        public boolean isPay;
        public String bannerUrl;
        public String type; // 01-内部跳转 00-外部跳转
        public String jumpType;
    }

    public class HomeCategory {
        public String icon;
        public String name;
        public int type;
        public int mediaType;
        public int contentTotal;
        public String firstCourseId;
    }

    /**
     * Wraps a single AudioList under the field type1.
     */
    public class MultiAudioList {
        public AudioList type1;
    }


}
