/*
 * Audio listing made of a top picture and its audio entries, each entry carrying content fields
 * alongside playback state flags.
 */
package com.norretor.caika.data;

import java.util.List;

public class AudioList {

    public String topPic;
    public List<Audio> dataList;

    public class Audio {
        public String audio;
        public String learnedCount;
        public String title;
        public boolean isPlaying; // true：正在播放、false：暂停中
        public boolean lastPlay; // true：最后一条播放、false：不是最后一条播放
        /**
         * Where playback last stopped, as a percentage value for this entry.
         */
        public double lastPlayPercentage;
        public String audioCode;
        public String publishDate;
    }
}
