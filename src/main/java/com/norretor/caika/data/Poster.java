/*
 * Holds a single poster image URL.
 */
package com.norretor.caika.data;

public class Poster {

    public String posterUrl;
}
