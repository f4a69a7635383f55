// Stand-in for Aliyun player's PlayerConfig (the SDK is not served): player options.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    /** Whether the last frame is cleared when playback stops. */
    public boolean mClearFrameWhenStop = false;
}
