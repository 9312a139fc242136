package ui.adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingUtils;

public final class NativeAdSmallBinding extends BindingBase {
   /**
    * Fills slots 1 to 5 of the six-element array from ids; slot 0 becomes the ad container.
    */
   public static final SparseIntArray idToIndex;
   public long dirtyFlags = -1L;

   static {
      SparseIntArray index = new SparseIntArray();
      idToIndex = index;
      index.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title, 1);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.icon, 2);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title_text, 3);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.desc, 4);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.install, 5);
   }

   public NativeAdSmallBinding(View view) {
      this(view, BindingUtils.mapBindings(view, 6, idToIndex));
   }

   private NativeAdSmallBinding(View view, Object[] views) {
      // The view under the title id (slot 1) is passed as the text container, and the title_text
      // view (slot 3) as the title.
      super(view, (TextView) views[3], (ImageView) views[2], (FrameLayout) views[0], (LinearLayout) views[1], (TextView) views[4]);
      Button installButton = (Button) views[5];
      adContainer.setTag(null);
      view.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
      synchronized(this) {
         dirtyFlags = 1L;
      }

      invalidateAll();
   }

   @Override
   public final void clearDirtyFlags() {
      synchronized(this) {
         dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasDirtyFlags() {
      synchronized(this) {
         return  dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
