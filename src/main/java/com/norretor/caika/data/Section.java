/*
 * Serializable lesson section with content, media and resource data, learning and unlock state, a
 * linked exam id, recommendation fields, and playback flags marking the last-listened and
 * currently playing section.
 */
package com.norretor.caika.data;

import java.io.Serializable;

public class Section implements Serializable {

    public String sectionId;
    public String name;
    public String sectionDetail;
    public String[] sectionDetailList;
    public int learnStatus;
    public int mediaType;
    public String resourceUrl;
    public int recommendMediaType;
    public boolean isAudition;
    public String recommendCourseIsPay;
    public String recommendCourse;
    public long examId;
    public String recommendImage;
    public boolean isUnlock;
    public boolean isLastTimeListen; // true：上次听过 false：上次没有听过
    public boolean isPlaying; // true：当前正在播放 false：当前没有播放
}
