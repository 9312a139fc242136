package videoplayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the video and music player screen. The binding shows it; PlayerEventListener and the
 * 500 ms tick (ActivityTimerCoroutine) feed it from the player. Position and duration are in ms.
 */
public final class PlayerViewModel extends ViewModel {
   public final MutableLiveData<String> thumbnailUrl = new MutableLiveData<>();
   /** The cover shown for music; the same LiveData as thumbnailUrl. */
   public final MutableLiveData<String> coverUrl = thumbnailUrl;
   public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
   public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>(false);
   public final MutableLiveData<Integer> position = new MutableLiveData<>(0);
   public final MutableLiveData<Integer> duration = new MutableLiveData<>(0);
   /** The player's playback state (1 idle, 2 buffering, 3 ready, 4 ended); 0 when nothing can play. */
   public final MutableLiveData<Integer> playingState = new MutableLiveData<>();
   /** 1 after a missing file or a player error. */
   public final MutableLiveData<Integer> errorState = new MutableLiveData<>();
   /** Posted when playback reaches the end: the screen plays the item again from the start. */
   public final MutableLiveData<Boolean> replayEvent = new MutableLiveData<>();
   /** The player's volume when the item was loaded, restored on unmute. */
   public float volume;

   /** The mute button: flips isMuted; the tick applies it to the player. */
   public final void onMuteClick() {
      isMuted.setValue(!Boolean.TRUE.equals(isMuted.getValue()));
   }
}
