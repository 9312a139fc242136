package ui.adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.lib.def_ad_lib.model.DefaultAdItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import databinding.BindingUtils;
import videoad.VideoAdViewModel;

public final class VideoAdBinding extends VideoAdBindingBase {
   /**
    * Maps ids to slots 8 to 10 of the eleven-element view array.
    */
   public static final SparseIntArray idToIndex;
   public AdClickHandler clickHandler;
   public long dirtyFlags = -1L;
   public final FrameLayout adsView;
   public final CardView contentView;
   public final ImageView iconView;
   public final ImageView closeButtonView;
   public final TextView titleView;
   public final TextView descView;
   public final Button installButton;

   public VideoAdBinding(View view) {
      this(view, BindingUtils.mapBindings(view, 11, idToIndex));
   }

   private VideoAdBinding(View view, Object[] views) {
      // Slots 10, 9 and 3 go to the base as the close view, close area and player.
      super(view, (ImageView) views[10], (LinearLayout) views[9], (YouTubePlayerView) views[3]);
      LinearLayout adsLayout = (LinearLayout) views[8];
      this.adsView = (FrameLayout) views[0];
      this.adsView.setTag(null);
      this.contentView = (CardView) views[1];
      this.contentView.setTag(null);
      this.iconView = (ImageView) views[2];
      this.iconView.setTag(null);
      this.closeButtonView = (ImageView) views[4];
      this.closeButtonView.setTag(null);
      this.titleView = (TextView) views[5];
      this.titleView.setTag(null);
      this.descView = (TextView) views[6];
      this.descView.setTag(null);
      this.installButton = (Button) views[7];
      this.installButton.setTag(null);
      this.playerView.setTag(null);
      view.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
      synchronized(this) {
         dirtyFlags = 8L;
      }

      invalidateAll();
   }

   /**
    * Called for the visible LiveData in slot 1; fieldId 0 sets bit 2, which clearDirtyFlags reads
    * as a visibility change.
    */
   public final boolean markAdItemDirty(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void clearDirtyFlags() {
      long dirty;
      // Flags are read and reset together under the lock, so changes made during the pass are kept
      // for the next one.
      synchronized(this) {
         dirty = dirtyFlags;
         dirtyFlags = 0L;
      }

      VideoAdViewModel model = viewModel;
      String title;
      int playerVisibility;
      String videoUrl;
      AdClickHandler handler;
      String description;
      String icon;
      String image;
      int contentVisibility;
      // Masks pick the groups: 13 (bits 1, 4, 8) for item views, 12 (bits 4, 8) for listeners, and
      // 14 (bits 2, 4, 8) for visibility.
      if ((15L & dirty) != 0L) {
         // Leaving this block by break keeps the item's values. Falling through to its end nulls
         // them, either because item views are not dirty or because no item is present.
         adItemRead: {
            if ((dirty & 13L) != 0L) {
               MutableLiveData adItemData = null;
               if (model != null) {
                  adItemData = model.adItem;
               }

               // Observes the item LiveData in slot 0, the slot onFieldChange maps to bit 1.
               updateRegistration(0, adItemData);
               DefaultAdItem item = null;
               if (adItemData != null) {
                  item = (DefaultAdItem) adItemData.getValue();
               }

               if (item != null) {
                  title = item.getTitle();
                  description = item.getDescription();
                  icon = item.getIcon();
                  image = item.getImage();
                  videoUrl = item.getVideo();
                  break adItemRead;
               }
            }

            videoUrl = null;
            title = null;
            description = null;
            icon = null;
            image = null;
         }

         // The handler is built once and reused, and only its model reference is refreshed.
         if ((dirty & 12L) != 0L && model != null) {
            handler = clickHandler;
            if (handler == null) {
               handler = new AdClickHandler(6);
               clickHandler = handler;
            }

            handler.t = model;
         } else {
            handler = null;
         }

         // For example, dirty 2 (visible changed) reaches here while 2 & 13 and 2 & 12 are both 0,
         // so only the two visibility calls below run.
         long visibleDirty = dirty & 14L;
         if (visibleDirty != 0L) {
            MutableLiveData visibleData = null;
            if (model != null) {
               visibleData = model.visible;
            }

            // Observes the visible flag in slot 1.
            updateRegistration(1, visibleData);
            boolean visible = BindingUtils.unboxBoolean(visibleData != null ? (Boolean) visibleData.getValue() : null);
            if (visibleDirty != 0L) {
               if (visible) {
                  dirty |= 32L;
               } else {
                  dirty |= 16L;
               }

               if (visible) {
                  dirty |= 128L;
               } else {
                  dirty |= 64L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the player and the content
            // card is shown.
            playerVisibility = visible ? 0 : 8;
            contentVisibility = visible ? 8 : 0;
         } else {
            playerVisibility = 0;
            contentVisibility = 0;
         }
      } else {
         // No bit in 15 is set, so nothing below runs, and these defaults only satisfy definite
         // assignment.
         image = null;
         icon = null;
         title = null;
         description = null;
         playerVisibility = 0;
         contentVisibility = 0;
         handler = null;
         videoUrl = null;
      }

      // With a null model, the listeners are cleared.
      if ((12L & dirty) != 0L) {
         contentView.setOnClickListener(handler);
         closeButtonView.setOnClickListener(handler);
         installButton.setOnClickListener(handler);
         playerView.setOnClickListener(handler);
      }

      if ((14L & dirty) != 0L) {
         contentView.setVisibility(contentVisibility);
         playerView.setVisibility(playerVisibility);
      }

      if ((dirty & 13L) != 0L) {
         AdBindingAdapters.loadImage(image, iconView);
         AdBindingAdapters.loadImage(icon, closeButtonView);
         TextViewBindingAdapter.setText(titleView, title);
         TextViewBindingAdapter.setText(descView, description);
         AdBindingAdapters.loadVideo(playerView, videoUrl);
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
      boolean changed = false;
      // Slot 0 is the item LiveData and sets bit 1; slot 1 is the visible LiveData; other slots
      // report no change.
      switch(localFieldId) {
         case 0:
            MutableLiveData adItemData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized(this) {
                  dirtyFlags |= 1L;
                  changed = true;
               }
            }
            return changed;
         case 1:
            MutableLiveData visibleData = (MutableLiveData) object;
            return markAdItemDirty(fieldId);
         default:
            return false;
      }
   }

   static {
      SparseIntArray index = new SparseIntArray();
      idToIndex = index;
      index.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ads_view, 8);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.close_area, 9);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.close, 10);
   }
}
