/*
 * Forwards MediaPlayer video size changes to a view: kind 0 casts it to j9_2 and calls j9_2.c, any
 * other kind casts it to m7_2 and calls m7_2.a, each given the player and the new width and
 * height.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeChangeListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                j9_2.c((j9_2) view, mediaPlayer, i, i2);
                return;
            default:
                m7_2.a((m7_2) view, mediaPlayer, i, i2);
                return;
        }
    }
}
