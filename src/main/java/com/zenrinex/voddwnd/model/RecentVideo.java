package com.zenrinex.voddwnd.model;

/**
 * A status video: file name, path and last-modified time. Plain fields, so Gson can store a list
 * of them.
 */
public class RecentVideo {
    private String name;
    private String path;
    /**
     * Stays 0 until it is set, so an unset video sorts as the oldest.
     */
    private long lastModified;

    /**
     * Gson builds each video through this no-argument constructor when a stored list is read back.
     */
    public RecentVideo() {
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

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
