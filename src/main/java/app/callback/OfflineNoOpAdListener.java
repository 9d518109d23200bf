/*
 * Callback that OfflineNativeBannerAdListener passes to t4.g_2.h; its constructor and a() both
 * ignore their arguments.
 */
package app.callback;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;

public class OfflineNoOpAdListener implements e5.c_2 {
    public OfflineNoOpAdListener(OfflineVideoPlayerActivity activity) {
    }

    @Override
    public void a(e5.b status) {
    }
}
