/*
 * A callback that takes a VideoPlayActivity without keeping it and whose a method ignores its
 * result and does nothing.
 */
package app.callback;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;

import e5.b;
import e5.c_2;

public class VideoPlayEmptyAdCallback implements c_2 {

    public VideoPlayEmptyAdCallback(VideoPlayActivity activity) {

    }

    @Override
    public void a(b result) {
    }
}
