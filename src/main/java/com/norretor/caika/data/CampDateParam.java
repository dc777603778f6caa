/*
 * Serializable pair identifying a camp date within a course.
 */
package com.norretor.caika.data;

import java.io.Serializable;

public class CampDateParam implements Serializable {

    public String campDateId;
    public String courseId;

    /**
     * Takes courseId first, unlike the field declaration order.
     */
    public CampDateParam(String courseId, String campDateId) {
        this.courseId = courseId;
        this.campDateId = campDateId;
    }
}
