/*
 * App update info: description, package download URL and a compulsory update code.
 */
package com.norretor.caika.data;

public class Update {

    public String description;
    public String packageUrl;
    public int compulsoryRenewal;
}
