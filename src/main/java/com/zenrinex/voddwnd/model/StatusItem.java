/*
 * A plain mutable bean with no logic of its own. Until a setter runs, each field keeps its Java
 * default: null strings, a date of 0 and false flags. thumbnail has a getter but no setter here,
 * so nothing in this class ever changes it from null.
 */
package com.zenrinex.voddwnd.model;

/**
 * A file saved into DCIM/Camera from a status: name, path, date, and whether it is a video.
 */
public class StatusItem {
    private String name;
    private String path;
    private String thumbnail;
    private long date;
    private boolean video;
    private boolean downloaded;

    /**
     * The empty constructor lets callers, and reflection-based readers, create a blank item and
     * then fill it through the setters.
     */
    public StatusItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
