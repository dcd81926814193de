package com.brarovia.genie_again.models;

/**
 * One video of the /v1/video/getAll lists. url holds only the YouTube video id; it is appended to
 * "watch?v=" when the video is opened.
 */
public class YoutubeVideoItem {
    private String title;
    private String thumbnail;
    private String duration;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
