/*
 * A status callback that ignores its argument; the activity passed to the constructor is not
 * stored.
 */
package app.callback;

import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;

import e5.c_2;

public class NoOpAdInitListener implements c_2 {

    public NoOpAdInitListener(OpenImageActivity openImageActivity) {
    }

    @Override public void a(e5.b status) {
    }
}
