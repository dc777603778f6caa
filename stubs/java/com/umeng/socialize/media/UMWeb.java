/*
 * Stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a link shared as a card with title, thumbnail and description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
