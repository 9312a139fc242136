/*
 * Handles clicks for the video player screen, with type choosing the action: 0 sets a ringtone, 1
 * and 2 step to the previous or next video, 3 closes, 4 shares, 5 toggles the controls, 6 rotates,
 * and any other value toggles playback. Each branch reads and writes VideoActivity fields
 * directly, chiefly position, video, player, binding and the hide timer. After changing video it
 * calls back into the activity to refresh the cover, playback and navigation buttons. Branches
 * that reveal controls, rotate the screen or toggle playback call scheduleHide again.
 */
package videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.model.VideoBean;
import downloader.tk.userinterface.player.VideoActivity;

import app.files.FileHelper;

import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import app.ringtone.RingtoneTaskHelper;

import android.widget.Toast;

import app.holders.AppContext;

import app.core.BaseEncoder;

import kotlin.jvm.internal.Intrinsics;

import app.binding.VideoPlayerBindingBase;

import com.google.android.exoplayer2.ExoPlayer;

public final class ToolbarClickListener implements View.OnClickListener {
   public final int type;
   public final VideoActivity activity;

   public ToolbarClickListener(VideoActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      // Stays null unless the playback branch reads a state from an existing player.
      Integer playbackState = null;
      VideoActivity activity = this.activity;

      VideoBean bean;
      ArrayList sharedVideos;
      int position;
      switch(type) {
      case 0:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Nothing happens without a media file. From API 23, writing system settings needs a
         // granted permission; without it, the system's write-settings screen for this package
         // opens through resultLauncher instead of the dialog.
         if(activity.mediaFile != null) {
            boolean needsPermission = false;
            if(Build.VERSION.SDK_INT >= 23) {
               needsPermission = !Settings.System.canWrite(activity);
            }

            if(needsPermission) {
               Intent intent = new Intent();
               intent.setAction("android.settings.action.MANAGE_WRITE_SETTINGS");
               intent.setData(Uri.parse("package:" + activity.getPackageName()));
               activity.resultLauncher.launch(intent);
            } else {
               // The ringtone dialog uses the list entry at the current position, not the
               // activity's video field.
               Object item = activity.videoList.get(activity.position);
               Intrinsics.checkNotNullExpressionValue(item, "get(...)");
               bean = (VideoBean)item;
               (new RingtoneTaskHelper(activity, bean)).showSetRingtoneDialog();
            }
         }
         break;
      case 1:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Position is decremented before the check; at 0 it becomes -1, nothing loads, and it is
         // reset to 0.
         --activity.position;
         position = activity.position;
         if(position >= 0) {
            bean = (VideoBean)activity.videoList.get(position);
            activity.video = bean;
            activity.updateCover();
            activity.preparePlayback();
            activity.updateNavButtons();
         }

         if(activity.position < 0) {
            activity.position = 0;
         }
         break;
      case 2:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Past the end, the index falls back to the last entry; e.g. size 5 and position 4 go to
         // 5 and back to 4, and an empty list leaves -1.
         ++activity.position;
         position = activity.position;
         ArrayList videoList = activity.videoList;
         if(position < videoList.size()) {
            bean = (VideoBean)videoList.get(activity.position);
            activity.video = bean;
            activity.updateCover();
            activity.preparePlayback();
            activity.updateNavButtons();
         } else {
            activity.position = videoList.size() - 1;
         }
         break;
      case 3:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
         break;
      case 4:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         Analytics.logEvent("player_share");
         int playType = activity.playType;
         String videoId = "";
         File file;
         // playType 1 shares the downloaded video file found by the video id. Any other type
         // shares music.mp3 in a folder named by the id under the app's external files directory.
         // A missing video or id falls back to an empty id string.
         if(playType == 1) {
            bean = activity.video;
            if(bean != null) {
               String id = bean.getVideo_id();
               if(id != null) {
                  videoId = id;
               }
            }

            file = FileHelper.getVideoFile(activity, videoId);
            Intrinsics.checkNotNullParameter(file, "videoFile");
            if(!file.exists()) {
               Toast.makeText(AppContext.context(), activity.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            } else {
               BaseEncoder.shareVideoFile(activity, null, file, "video/mp4");
            }
         } else {
            bean = activity.video;
            if(bean != null) {
               String id = bean.getVideo_id();
               if(id != null) {
                  videoId = id;
               }
            }

            file = new File(activity.getExternalFilesDir(null), videoId.concat("/music.mp3"));
            File parentFile = file.getParentFile();
            // The parent folder is created when missing, yet a music file that does not exist
            // still ends in the not-found toast rather than a share.
            if(parentFile == null || !parentFile.exists()) {
               File parentDir = file.getParentFile();
               if(parentDir != null) {
                  parentDir.mkdirs();
               }
            }

            if(!file.exists()) {
               Toast.makeText(AppContext.context(), activity.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            } else {
               BaseEncoder.shareVideoFile(activity, null, file, "audio/*");
            }
         }
         break;
      case 5:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         VideoPlayerBindingBase binding = activity.binding;
         // binding is a late-initialised property, and reading it before it is set throws; the
         // check repeats because the field is read again each time.
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Visibility 0 is View.VISIBLE, so visible controls get hidden; otherwise the layout and
         // the share, avatar, fullscreen, next and previous buttons are shown.
         if(binding.controlsLayout.getVisibility() == 0) {
            activity.hideControls();
         } else {
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.controlsLayout.setVisibility(0);
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.shareButton.setVisibility(0);
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.authorAvatar.setVisibility(0);
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.fullscreenButton.setVisibility(0);
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.nextButton.setVisibility(0);
            binding = activity.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.previousButton.setVisibility(0);
            // Cancelling the old Timer drops its scheduled tasks, so an earlier hide cannot fire
            // after the controls are shown again.
            Timer hideTimer = activity.hideTimer;
            if(hideTimer != null) {
               hideTimer.cancel();
            }

            activity.scheduleHide();
         }
         break;
      case 6:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         int orientation;
         // Wider than tall is treated as landscape, so orientation 1 (portrait) is requested;
         // otherwise 0 (landscape) is requested.
         if(activity.getResources().getDisplayMetrics().widthPixels > activity.getResources().getDisplayMetrics().heightPixels) {
            orientation = 1;
            Analytics.logEvent("player_screen_ver");
         } else {
            orientation = 0;
            Analytics.logEvent("player_screen_hor");
         }

         activity.setRequestedOrientation(orientation);
         activity.scheduleHide();
         break;
      default:
         sharedVideos = VideoActivity.sharedVideos;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.scheduleHide();
         PlayerViewModel viewModel = activity.viewModel;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         ExoPlayer player;
         // Playback pauses only when the view model reports true; a null or false value counts as
         // not playing.
         if(Intrinsics.areEqual(viewModel.isPlaying.getValue(), true)) {
            player = activity.player;
            if(player != null) {
               player.setPlayWhenReady(false);
            }
         } else {
            player = activity.player;
            if(player != null) {
               playbackState = player.getPlaybackState();
            }

            // Using ExoPlayer's state numbers, 4 (ended) seeks to the start without playing, 3
            // (ready) and 2 (buffering) play, and 1 (idle) prepares and then plays. With no
            // player, nothing runs.
            if(playbackState != null && playbackState.intValue() == 4) {
               player = activity.player;
               if(player != null) {
                  player.seekTo(0L);
               }
            } else if(playbackState != null && playbackState.intValue() == 3) {
               player = activity.player;
               if(player != null) {
                  player.play();
               }
            } else if(playbackState != null && playbackState.intValue() == 2) {
               player = activity.player;
               if(player != null) {
                  player.play();
               }
            } else if(playbackState != null && playbackState.intValue() == 1) {
               player = activity.player;
               if(player != null) {
                  player.prepare();
               }

               player = activity.player;
               if(player != null) {
                  player.play();
               }
            }
         }
      }

   }
}
