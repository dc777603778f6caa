/*
 * Serializable exam: questions with their options, the answers already submitted, the score, a
 * certificate id and a finish status of 1 for done or 2 for retake.
 */
package com.norretor.caika.data;

import java.io.Serializable;
import java.util.List;

public class Exam implements Serializable {

    public String cerId;
    public String customerScore;
    public String examId;
    public List<Question> questionList;
    public List<Answer> customerAnswerList;
    public int isFinish; // 1：完成 2：重考

    /**
     * Question that submitted answers refer to by questionId; itemList holds its selectable
     * options.
     */
    public class Question implements Serializable {
        public String answerDesc;
        public String title;

        public long questionId;
        public String answerOption;
        public int type;
        public List<Option> itemList;

        public class Option implements Serializable {
            /**
             * Both option fields default to an empty string rather than null.
             */
            public String option = "";
            public String name = "";
        }
    }

    public class Answer implements Serializable {
        public String answerOption;
        public long questionId;
    }
}
