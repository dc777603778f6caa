/*
 * Order preview for a course with price, logo, type and selectable class dates.
 */
package com.norretor.caika.data;

import java.util.List;

public class Order {

    public String id;
    public String name;
    public String price;
    public String summary;
    public List<ClassDate> classDateList;
    public String smallLogo;
    public int type;

    /**
     * Static, so instances need no enclosing Order.
     */
    public static class ClassDate {
        public String classDate;
        public String dateId;
        public String id;
        public boolean isChecked; // true：被选中 false：未被选中
    }
}
