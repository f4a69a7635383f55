/*
 * Pairs a video's id with its video string as a plain serializable bean; both fields are public
 * and start null.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 用户视频
 */
public class UserVideosBean implements Serializable {
    public String id;
    public String video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
