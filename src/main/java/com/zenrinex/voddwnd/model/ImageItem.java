package com.zenrinex.voddwnd.model;

/**
 * A status image: its file name and path, when it was last changed, and its selection and
 * saved flags. Plain fields, so Gson can store a list of them.
 */
public class ImageItem {
    private String name;
    private String path;
    private String thumbnail;
    /**
     * Stays 0 until it is set, so an unset item sorts as the oldest.
     */
    private long lastModified;
    private boolean selected;
    private boolean downloaded;

    /**
     * Gson builds each item through this no-argument constructor when a stored list is read back.
     */
    public ImageItem() {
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

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
