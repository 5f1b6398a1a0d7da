package com.zenrinex.voddwnd.model.story;

import com.google.gson.annotations.SerializedName;

/**
 * One image rendition of a story item (an entry of "image_versions2"."candidates").
 */
public class StoryMedia {
    /**
     * Null when this candidate has no "url" in the JSON.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
