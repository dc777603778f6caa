/*
 * Serializable course bundle with total and discounted prices and its courses.
 */
package com.norretor.caika.data;

import java.io.Serializable;
import java.util.List;

public class PackCourse implements Serializable {

    public String totalPrice;
    public String totalDiscountPrice;
    public List<Course> packCourseInfos;
}
