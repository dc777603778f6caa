/*
 * Pre-study notice for a course with camp date, class, learner number and two notice picture
 * fields.
 */
package com.norretor.caika.data;

public class LearnNotice {

    public String campDateName;
    public String className;
    public String courseId;
    public String courseName;
    public String learnNumber;
    public String beforeNoticePic1;
    public String beforeNoticePic2;
}
