package com;

/**
 * One video of the media store, as the choose screen lists it: duration and size already
 * formatted for the row.
 */
public class VideoItem {
    public String name;
    public String uri;
    /**
     * The choose screen loads each row's thumbnail from path, not from thumbnail or uri.
     */
    public String path;
    public String duration;
    public String size;
    public String thumbnail;

    public VideoItem(String name, String uri, String path, String duration, String size, String thumbnail) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.thumbnail = thumbnail;
    }
}
