/*
 * Serializable list of camp start dates for one course, named by its id and name.
 */
package com.norretor.caika.data;

import java.io.Serializable;
import java.util.List;

public class CampDateList implements Serializable {

    public String courseId;
    public String courseName;
    public List<CampDate> campDateStartList;

    /**
     * One selectable start date; isChecked holds selection state and the entry carries its own
     * courseId.
     */
    public class CampDate implements Serializable {
        public String campDateId;
        public String learnStartDate;
        public int isFull;
        public boolean isChecked;
        public String courseId;
    }
}
