package com.norretor.caika.data;

/**
 * Holds only step; values other than 0 or 1 have no listed meaning.
 */
public class Plan {

    public int step; // 0：没有制定计划 1：制定过计划了
}
