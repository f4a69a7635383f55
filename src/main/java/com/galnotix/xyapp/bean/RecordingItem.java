/*
 * Describes one voice clip for the floating player: its file path or URL, a numeric id, its stated
 * length in seconds and the speaker's avatar. MainActivity reads it in playVoice and builds one in
 * openDestroyMessage.
 */
package com.galnotix.xyapp.bean;

import java.io.Serializable;

/**
 * 语音
 */
public class RecordingItem implements Serializable {
    public String filePath;
    public int id;
    public int length; //秒
    /**
     * Loaded as a circular image in the player; items built from view-once messages leave it null.
     */
    public String userHeader;

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
}
