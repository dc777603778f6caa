/*
 * Class assignment details: date and name, teacher contact images and account, assignment flags
 * and a popup flag.
 */
package com.norretor.caika.data;

public class ClassBean {

    public String classDate;
    public String teacherQr;
    public String wechatPic;
    public String className;
    public String wechatAccount;
    public boolean allotedClass;// 是否分到了班级
    public boolean realAllotedClass;// 是否分到真实的班级
    public boolean popNow;
    public String courseName;
}
