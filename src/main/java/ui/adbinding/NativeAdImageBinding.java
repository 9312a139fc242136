package ui.adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.EmptyBindingBase;

import databinding.BindingUtils;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class NativeAdImageBinding extends BindingUtils {
   /**
    * Places the six id-bearing views into slots 1 to 6 of the seven-element array; slot 0 is read
    * as the ad container.
    */
   public static final SparseIntArray idToIndex;
   public long dirtyFlags = -1L;
   public final FrameLayout adContainer;

   static {
      SparseIntArray index = new SparseIntArray();
      idToIndex = index;
      index.put(R.id.title, 1);
      idToIndex.put(R.id.icon, 2);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.title_text, 3);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.desc, 4);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.install, 5);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.main_img, 6);
   }

   public NativeAdImageBinding(View view) {
      this(view, BindingUtils.mapBindings(view, 7, idToIndex));
   }

   /**
    * Clears the container's tag and records this binding on the root view before forcing a first
    * binding pass.
    */
   private NativeAdImageBinding(View view, Object[] views) {
      super(view, 0, null);
      TextView descText = (TextView) views[4];
      ImageView iconImage = (ImageView) views[2];
      Button installButton = (Button) views[5];
      ImageView mainImage = (ImageView) views[6];
      LinearLayout titleLayout = (LinearLayout) views[1];
      TextView titleText = (TextView) views[3];
      this.adContainer = (FrameLayout) views[0];
      this.adContainer.setTag(null);
      view.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
      synchronized(this) {
         // Bit 1 is the only flag; hasDirtyFlags stays true until clearDirtyFlags runs.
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
