/*
 * Learning center data: recently read, suggested and purchased course lists sharing one LearnLog
 * shape, plus an optional course bundle.
 */
package com.norretor.caika.data;

import java.util.List;

public class LearnCenter {

    public List<LearnLog> readingLogs;
    public List<LearnLog> suggestionCourses;
    public List<LearnLog> shoppingCourses;
    public PackCourse packCourseDetail;

    /**
     * One course entry; lastModel carries only a name.
     */
    public class LearnLog {
        public String id;
        public String smallLogo;
        public String name;
        public String price;
        public String summary;
        public LastModel lastModel;
        public int mediaType;
        public boolean isLiving;

        public class LastModel {
            public String name;
        }
    }
}
