/*
 * Base binding for a video player screen. It holds fifteen final view references, including a
 * thumbnail, an avatar, a seek bar, several buttons and an ExoPlayer PlayerView, plus a non-final
 * PlayerViewModel field that starts null. Unlike the other bases in this package it reserves
 * observable slots, so a subclass can track fields of that model.
 */
package app.binding;

import android.view.View;

public abstract class VideoPlayerBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    public final android.widget.ImageView authorAvatar;
    public final android.widget.LinearLayout controlsLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.button.MaterialButton playButton;
    public final android.widget.FrameLayout progressContainer;
    public final com.google.android.material.button.MaterialButton shareButton;
    public final com.google.android.material.button.MaterialButton downloadButton;
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    public final android.widget.ImageView muteButton;
    public final android.widget.ImageView fullscreenButton;
    public final android.widget.ImageView previousButton;
    public final android.widget.ImageView nextButton;
    public final android.widget.TextView durationText;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    // variables
    public videoplayer.PlayerViewModel mViewModel;

    public VideoPlayerBindingBase(View _root
        , com.google.android.material.imageview.ShapeableImageView thumbnail
        , android.widget.ImageView authorAvatar
        , android.widget.LinearLayout controlsLayout
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton playButton
        , android.widget.FrameLayout progressContainer
        , com.google.android.material.button.MaterialButton shareButton
        , com.google.android.material.button.MaterialButton downloadButton
        , androidx.appcompat.widget.AppCompatSeekBar seekBar
        , android.widget.ImageView muteButton
        , android.widget.ImageView fullscreenButton
        , android.widget.ImageView previousButton
        , android.widget.ImageView nextButton
        , android.widget.TextView durationText
        , com.google.android.exoplayer2.ui.PlayerView playerView
        ) {
        // The third argument, 5, sizes the table of local-field observers, so a subclass can
        // register up to five observable fields at indices 0 to 4.
        super(null, _root, 5);
        // Each view is stored exactly as the subclass passes it; none is checked for null.
        this.thumbnail = thumbnail;
        this.authorAvatar = authorAvatar;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.playButton = playButton;
        this.progressContainer = progressContainer;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.seekBar = seekBar;
        this.muteButton = muteButton;
        this.fullscreenButton = fullscreenButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.durationText = durationText;
        this.playerView = playerView;
    }
}
