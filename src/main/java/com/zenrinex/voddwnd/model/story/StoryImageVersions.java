package com.zenrinex.voddwnd.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "image_versions2" object of a story item: its image renditions, largest first.
 */
public class StoryImageVersions {
    /**
     * Null when the JSON has no "candidates", so callers must check before taking the first entry.
     */
    @SerializedName("candidates")
    private List<StoryMedia> candidates;

    public List<StoryMedia> getCandidates() {
        return candidates;
    }
}
