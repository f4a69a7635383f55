package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 用户视频
 */
public class UserVideosBean implements Serializable {
    public String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
