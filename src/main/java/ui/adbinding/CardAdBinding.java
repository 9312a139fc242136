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

import androidx.databinding.adapters.TextViewBindingAdapter;
import cardad.CardAdViewModel;
import databinding.BindingUtils;

public final class CardAdBinding extends CardAdBindingBase {
   /**
    * Maps layout ids to slots 7 to 12 of the 13-element view array built by mapBindings.
    */
   public static final SparseIntArray idToIndex;
   public AdClickHandler clickHandler;
   /**
    * Starts with every bit set; the constructor replaces it with 4.
    */
   public long dirtyFlags = -1L;
   public final CardView cardView;
   public final ImageView iconView2;
   public final ImageView coverView;
   public final TextView titleView2;
   public final TextView descView;
   public final Button installButton;

   public CardAdBinding(View view) {
      this(view, BindingUtils.mapBindings(view, 13, idToIndex));
   }

   private CardAdBinding(View view, Object[] views) {
      // Slots 7 to 11 go to the base class, and slots 1 to 6 become this class's own views below.
      super(view, (FrameLayout) views[11], (TextView) views[10], (LinearLayout) views[7], (ImageView) views[9], (CardView) views[8]);
      LinearLayout adsLayout = (LinearLayout) views[12];
      ((LinearLayout)views[0]).setTag(null);
      this.cardView = (CardView)views[1];
      this.cardView.setTag(null);
      this.iconView2 = (ImageView)views[2];
      this.iconView2.setTag(null);
      this.coverView = (ImageView)views[3];
      this.coverView.setTag(null);
      this.titleView2 = (TextView)views[4];
      this.titleView2.setTag(null);
      this.descView = (TextView)views[5];
      this.descView.setTag(null);
      this.installButton = (Button)views[6];
      this.installButton.setTag(null);
      view.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
      synchronized(this) {
         dirtyFlags = 4L;
      }

      invalidateAll();
   }

   @Override
   public final void clearDirtyFlags() {
      // Flags are copied and reset in one locked step, so a change arriving during the update sets
      // fresh bits for the next pass instead of being lost.
      long dirty;
      synchronized(this) {
         dirty = dirtyFlags;
         dirtyFlags = 0L;
      }

      CardAdViewModel model = viewModel;
      String title = null;
      AdClickHandler handler = null;
      String image = null;
      String description = null;
      String icon = null;
      // Any of bits 1, 2 or 4 means the item-derived views need refreshing. For example, dirty 1
      // (an ad item change) refreshes texts and images, but 1 & 6 is 0, so the click listeners are
      // left alone.
      long itemDirty = 7L & dirty;
      if (itemDirty != 0L) {
         MutableLiveData adItemData = null;
         if (model != null) {
            adItemData = model.adItem;
         }

         // Observes the item LiveData in slot 0, the slot onFieldChange handles; with no model,
         // null is passed.
         updateRegistration(0, adItemData);
         if (adItemData != null) {
            DefaultAdItem item = (DefaultAdItem)adItemData.getValue();
            if (item != null) {
               title = item.getTitle();
               description = item.getDescription();
               icon = item.getIcon();
               image = item.getImage();
            }
         }

         if ((dirty & 6L) != 0L && model != null) {
            // The handler is created once and reused, and only its model reference is updated on
            // each pass.
            AdClickHandler cachedHandler = clickHandler;
            if (cachedHandler == null) {
               cachedHandler = new AdClickHandler(7);
               clickHandler = cachedHandler;
            }

            cachedHandler.t = model;
            handler = cachedHandler;
         }
      }

      // With no model, the listeners are set to null, which clears earlier ones.
      if ((dirty & 6L) != 0L) {
         this.cardView.setOnClickListener(handler);
         this.coverView.setOnClickListener(handler);
         this.installButton.setOnClickListener(handler);
      }

      if (itemDirty != 0L) {
         AdBindingAdapters.loadImage(image, this.iconView2);
         AdBindingAdapters.loadImage(icon, this.coverView);
         TextViewBindingAdapter.setText(this.titleView2, title);
         TextViewBindingAdapter.setText(this.descView, description);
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
      // Only slot 0 is observed. fieldId 0 there sets bit 1, so the next clearDirtyFlags reloads
      // the item.
      if (localFieldId != 0) {
         return false;
      }
      MutableLiveData adItemData = (MutableLiveData) object;
      if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   static {
      SparseIntArray index = new SparseIntArray();
      idToIndex = index;
      index.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.close, 7);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.icon_card, 8);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.icon, 9);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.app_name, 10);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ad_container, 11);
      idToIndex.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ads_view, 12);
   }
}
