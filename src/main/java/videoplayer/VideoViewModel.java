/*
 * Android view model that keeps the current video, a history list that starts empty and a
 * BatchAdapter built around this model; the application passed in must be non-null.
 */
package videoplayer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import downloader.tk.model.VideoBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.batch.BatchAdapter;

public final class VideoViewModel extends AndroidViewModel {
   public VideoBean currentVideo;
   public final ArrayList history = new ArrayList();
   public final BatchAdapter events = new BatchAdapter(this);

   public VideoViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter(app, "app");
   }
}
