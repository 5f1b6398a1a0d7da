package com.zenrinex.voddwnd.model.story;

import com.google.gson.annotations.SerializedName;

/**
 * One video rendition of a story item (an entry of "video_versions").
 */
public class StoryVideo {
    /**
     * Null when this rendition has no "url" in the JSON.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
