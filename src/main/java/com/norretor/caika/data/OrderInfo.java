/*
 * One order record: time, pay status, order number, course names, amount, icon and type
 * description, all as strings.
 */
package com.norretor.caika.data;

public class OrderInfo {

    public String placeTime;
    public String payStatus;
    public String orderNo;
    public String courseNames;
    public String courseName;
    public String payAmount;
    public String courseIcon;
    public String courseTypeDesc;
}
