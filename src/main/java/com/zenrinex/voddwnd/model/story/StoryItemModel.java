package com.zenrinex.voddwnd.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Instagram story item as the story feed's JSON gives it; media type 1 is an image, 2 a video.
 */
public class StoryItemModel {
    @SerializedName("id")
    private String id;
    /**
     * Gson leaves 0 here when "media_type" is missing, which is neither an image nor a video.
     */
    @SerializedName("media_type")
    private int mediaType;
    /**
     * Null when "image_versions2" is absent from the JSON.
     */
    @SerializedName("image_versions2")
    private StoryImageVersions imageVersions;
    /**
     * Null when "video_versions" is absent from the JSON.
     */
    @SerializedName("video_versions")
    private List<StoryVideo> videoVersions;

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public StoryImageVersions getImageVersions() {
        return imageVersions;
    }

    public List<StoryVideo> getVideoVersions() {
        return videoVersions;
    }
}
