/*
 * Live course schedule with start, end and invalid times, and the live sessions, each able to turn
 * its status code into a Chinese label.
 */
package com.norretor.caika.data;

import java.util.List;

public class LiveCourse {

    public List<Live> courseList;
    public String endTime;
    public String name;
    public String invalidTime;
    public String startTime;

    public class Live {

        public String linkUrl;
        public int status; // 1：直播中 2：看回放 3：未开始 4：未发布
        public String name;
        public String courseId; // 课程Id
        public String liveTime;

        // 1：直播中 2：看回放 3：未开始 4：未发布
        public String getStatusName() {
            // Unknown codes, including 0 for an unset status, map to an empty label.
            switch (status) {
                case 1: return "直播中";
                case 2: return "看回放";
                case 3: return "未开始";
                case 4: return "未发布";
                default: return "";
            }
        }
    }
}
