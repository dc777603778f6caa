/*
 * One answer choice keyed by question id, shaped like Exam.Answer.
 */
package com.norretor.caika.data;

public class QuestionAnswer {

    public long questionId;
    public String answerOption;
}
