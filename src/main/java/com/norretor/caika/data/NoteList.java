/*
 * List of notes, each with section name, content, time text and id.
 */
package com.norretor.caika.data;

import java.util.List;

public class NoteList {

    public List<Note> dataList;

    public class Note {
        public String sectionName;
        public String content;
        public String time;
        public String id;
    }
}
