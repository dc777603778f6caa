/*
 * Serializable allocation result with a score, a type code, a QR code string, key and title
 * entries, and an optional course bundle.
 */
package com.norretor.caika.data;

import java.io.Serializable;
import java.util.List;

public class Allocation implements Serializable {

    public List<Information> informationList;
    public double score;
    public int type;
    public String qrCode;
    public PackCourse packCourseDetail;

    /**
     * One key and title pair within informationList.
     */
    public class Information implements Serializable {
        public String key;
        public String title;
    }
}
