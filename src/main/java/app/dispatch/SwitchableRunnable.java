/*
 * Defers work on a j9_2 instance as a posted task: run() calls static j9_2.a for kind 0 and j9_2.b
 * for any other kind.
 */
package app.dispatch;

import com.inmobi.media.j9_2;

public final class SwitchableRunnable implements Runnable {
    public final j9_2 videoView;
    public final int kind;

    public SwitchableRunnable(j9_2 videoView, int i) {
        this.kind = i;
        this.videoView = videoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        j9_2 videoView = this.videoView;
        switch (kind) {
            case 0:
                j9_2.a(videoView);
                return;
            default:
                j9_2.b(videoView);
                return;
        }
    }
}
