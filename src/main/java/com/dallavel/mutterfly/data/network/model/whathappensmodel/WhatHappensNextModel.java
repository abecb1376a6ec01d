package com.dallavel.mutterfly.data.network.model.whathappensmodel;

import android.support.annotation.DrawableRes;

/**
 * One step of the "what happens next" list: a title, an HTML text and a picture.
 */
public class WhatHappensNextModel {

    private final String title;
    private final String content;
    private final int imageId;

    public WhatHappensNextModel(String title, String content, @DrawableRes int imageId) {
        this.title = title;
        this.content = content;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImageId() {
        return imageId;
    }
}
