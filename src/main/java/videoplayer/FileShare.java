package videoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares one downloaded file through the app's FileProvider (authority "<package>.fileProvider").
 * The same steps as BaseEncoder.shareVideoFile, whose class (a mixed class of another area) is not
 * in the build yet; ShareCompat.IntentBuilder is the real class behind its builder.
 */
public final class FileShare {
   private FileShare() {
   }

   public static void shareVideoFile(Context context, String shareMessage, File videoFile, String type) {
      // A missing file returns silently and shows nothing to the user.
      if (!videoFile.exists()) return;
      try {
         Uri videoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", videoFile)
               : Uri.fromFile(videoFile);
         new ShareCompat.IntentBuilder(context)
               .addStream(videoUri)
               .setText(shareMessage)
               .setType(type)
               .setChooserTitle("Share video...")
               .startChooser();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
