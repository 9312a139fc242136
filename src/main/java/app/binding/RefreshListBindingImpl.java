/*
 * Drives a refreshable list screen from its state model. Four LiveData values (title, empty, busy
 * and selected count) get slots 0 to 3 and dirty bits 1, 2, 4 and 8, with bit 16 for a new state
 * and bit 32 for invalidate-all. A LiveData change reaches onFieldChange, which sets the matching
 * bit, and setState sets bit 16. Both lead to executeBindings, which re-reads only the values
 * whose masks are dirty and updates the action button, the container and the progress indicator.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.batch.VideoDownloadViewModel;
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

// ========== RefreshListBindingImpl.java ==========
public final class RefreshListBindingImpl extends RefreshListBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Begins at -1, with every bit dirty, until the constructor replaces it with 32.
    */
   public long mDirtyFlags = -1L;
   public final CircularProgressIndicator progressIndicator;

   public RefreshListBindingImpl(View _root) {
      // Nine slots. Indices 0 to 3 (root layout, progress indicator, action button and container)
      // are found by layout tag; indices 4 to 8 are found through the id table.
      this(_root, mapBindings(null, _root, 9, null, sViewsWithIds));
   }

   private RefreshListBindingImpl(View _root, Object[] bindings) {
      super(_root, (ImageView)bindings[5], (MaterialButton)bindings[2], (LinearLayout)bindings[3], (RecyclerView)bindings[8], (SmartRefreshLayout)bindings[7], (TextView)bindings[6], (MaterialToolbar)bindings[4]);
      this.actionButton.setTag((Object)null);
      this.container.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.progressIndicator = (CircularProgressIndicator)bindings[1];
      this.progressIndicator.setTag((Object)null);
      _root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   /**
    * Returns true only for field id 0, the id reported when a LiveData value changes. A true
    * result tells the base class to schedule a rebind.
    */
   public final boolean onChangeStateBusyLive(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   public final boolean onChangeStateEmptyLive(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   public final boolean onChangeStateSelectedCountLive(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so changes arriving mid-update set new
         // bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      VideoDownloadViewModel state = this.state;
      boolean hasSelection;
      int emptyVisibility;
      String titleLiveText;
      int busyVisibility;
      // Bits 16 and 32 are in every mask (49, 50, 52 and 56), so a new state re-reads and
      // re-registers all four LiveData values.
      if ((dirtyFlags & 63L) != 0L) {
         if ((dirtyFlags & 49L) != 0L) {
            LiveData titleLive = null;
            if (state != null) {
               titleLive = state.titleLive;
            }

            updateLiveDataRegistration(0, titleLive);
            if (titleLive != null) {
               // No unboxing here: a null title stays null and is passed to the button as it is.
               titleLiveText = (String)titleLive.getValue();
            } else {
               titleLiveText = null;
            }
         } else {
            titleLiveText = null;
         }

         if ((dirtyFlags & 50L) != 0L) {
            LiveData emptyLive = null;
            if (state != null) {
               emptyLive = state.emptyLive;
            }

            updateLiveDataRegistration(1, emptyLive);
            boolean emptyValue = safeUnbox(emptyLive != null ? (Boolean)emptyLive.getValue() : null);
            if ((dirtyFlags & 50L) != 0L) {
               if (emptyValue) {
                  dirtyFlags |= 2048L;
               } else {
                  dirtyFlags |= 1024L;
               }
            }

            // Example: emptyLive true makes the container visible (0); false or null hides it (8).
            emptyVisibility = emptyValue ? 0 : 8;
         } else {
            emptyVisibility = 0;
         }

         if ((dirtyFlags & 52L) != 0L) {
            LiveData busyLive = null;
            if (state != null) {
               busyLive = state.busyLive;
            }

            updateLiveDataRegistration(2, busyLive);
            boolean busyValue = safeUnbox(busyLive != null ? (Boolean)busyLive.getValue() : null);
            if ((dirtyFlags & 52L) != 0L) {
               if (busyValue) {
                  dirtyFlags |= 512L;
               } else {
                  dirtyFlags |= 256L;
               }
            }

            // The progress indicator is shown only while busyLive holds true.
            busyVisibility = busyValue ? 0 : 8;
         } else {
            busyVisibility = 0;
         }

         if ((dirtyFlags & 56L) != 0L) {
            LiveData selectedCountLive = null;
            if (state != null) {
               selectedCountLive = state.selectedCountLive;
            }

            updateLiveDataRegistration(3, selectedCountLive);
            // A missing LiveData or a null count unboxes to 0, which counts as nothing selected.
            // Example: a count of 2 enables the action button, and 0 disables it.
            boolean noneSelected = safeUnbox(selectedCountLive != null ? (Integer)selectedCountLive.getValue() : null) == 0;
            if ((dirtyFlags & 56L) != 0L) {
               if (noneSelected) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }

            hasSelection = !noneSelected;
         } else {
            hasSelection = false;
         }
      } else {
         emptyVisibility = 0;
         busyVisibility = 0;
         titleLiveText = null;
         hasSelection = false;
      }

      if ((dirtyFlags & 56L) != 0L) {
         this.actionButton.setEnabled(hasSelection);
      }

      if ((dirtyFlags & 49L) != 0L) {
         // The title LiveData's text is written onto the action button, not onto the titleText
         // view.
         TextViewBindingAdapter.setText(this.actionButton, titleLiveText);
      }

      if ((dirtyFlags & 50L) != 0L) {
         this.container.setVisibility(emptyVisibility);
      }

      if ((dirtyFlags & 52L) != 0L) {
         this.progressIndicator.setVisibility(busyVisibility);
      }
   }

   @Override
   public final void setState(VideoDownloadViewModel state) {
      // The field and bit 16 are both set before requestRebind, so the scheduled pass sees the new
      // state.
      this.state = state;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Refuses every variable, so the state can be supplied only through setState.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            boolean changed = false;
            if (fieldId == 0) {
               synchronized(this) {
                  // Slot 0 holds titleLive. Its bit 1 is set inline instead of through a helper
                  // method.
                  this.mDirtyFlags |= 1L;
                  changed = true;
               }
            }

            return changed;
         case 1:
            return this.onChangeStateEmptyLive(fieldId);
         case 2:
            return this.onChangeStateBusyLive(fieldId);
         case 3:
            return this.onChangeStateSelectedCountLive(fieldId);
         default:
            return false;
      }
   }

   static {
      sViewsWithIds.put(R.id.toolbar, 4);
      sViewsWithIds.put(R.id.back, 5);
      sViewsWithIds.put(R.id.title, 6);
      sViewsWithIds.put(R.id.refreshLayout, 7);
      sViewsWithIds.put(R.id.recycler_view, 8);
   }
}
