/*
 * Keeps a download list page in step with its view model. Four LiveData values (selectAll,
 * selectCount, type and loading) each get their own slot and dirty bit (1, 2, 4 and 8), with bit
 * 16 for a new view model and bit 32 for invalidate-all. onFieldChange turns a LiveData change
 * into its bit, and requestRebind schedules executeBindings. executeBindings re-reads only the
 * values whose own bit, or bit 16 or 32, is set and pushes them to the container, action button,
 * progress indicator and thumbnail.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import app.download3.DownloadPageViewModel;
import androidx.appcompat.content.res.AppCompatResources;

// ========== RecyclerProgressBindingImpl.java ==========
public final class RecyclerProgressBindingImpl extends RecyclerProgressBinding {
   /**
    * Only the recycler view is found by id. Indices 0 to 4 are located by their layout tags, which
    * the constructor then clears.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final FrameLayout actionContainer;
   /**
    * Starts at -1, with every bit dirty, until the constructor sets it to 32, the invalidate-all
    * bit.
    */
   public long mDirtyFlags = -1L;
   public final ImageView thumbnail;

   public RecyclerProgressBindingImpl(View _root) {
      // Six slots: 0 the root frame, 1 the container, 2 the thumbnail, 3 the progress indicator, 4
      // the action button and 5 the recycler view.
      this(_root, mapBindings(null, _root, 6, null, sViewsWithIds));
   }

   private RecyclerProgressBindingImpl(View _root, Object[] bindings) {
      super(_root, (MaterialButton)bindings[4], (LinearLayout)bindings[1], (CircularProgressIndicator)bindings[3], (RecyclerView)bindings[5]);
      this.actionButton.setTag((Object)null);
      this.container.setTag((Object)null);
      this.progressIndicator.setTag((Object)null);
      this.actionContainer = (FrameLayout)bindings[0];
      this.actionContainer.setTag((Object)null);
      this.thumbnail = (ImageView)bindings[2];
      this.thumbnail.setTag((Object)null);
      _root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   /**
    * Field id 0 is the id a LiveData change reports. Any other id returns false, so no rebind
    * follows.
    */
   public final boolean onChangeViewModelLoading(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   public final boolean onChangeViewModelSelectCount(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   public final boolean onChangeViewModelType(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives while the
         // views are being updated sets fresh bits and gets its own pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DownloadPageViewModel viewModel = this.viewModel;
      boolean useVideoIcon = true;
      Drawable emptyIcon = null;
      int containerVisibility;
      boolean hasSelection;
      String deleteText;
      int type;
      boolean isTypeOne;
      int progressVisibility;
      // 63 covers all six bits. The default values in the else branches never reach a view,
      // because each setter below is guarded by the same mask as the value it writes.
      if ((dirtyFlags & 63L) != 0L) {
         // 49 is bit 1 plus bits 16 and 32, so a new model or an invalidate-all also re-reads
         // selectAll.
         if ((dirtyFlags & 49L) != 0L) {
            LiveData selectAll = null;
            if (viewModel != null) {
               selectAll = viewModel.selectAll;
            }

            // Registering the current model's LiveData moves the slot's observer to it; passing
            // null drops the observer.
            updateLiveDataRegistration(0, selectAll);
            // safeUnbox turns a missing LiveData or a null value into false, so the container is
            // then gone.
            boolean selectAllValue = safeUnbox(selectAll != null ? (Boolean)selectAll.getValue() : null);
            if ((dirtyFlags & 49L) != 0L) {
               if (selectAllValue) {
                  dirtyFlags |= 8192L;
               } else {
                  dirtyFlags |= 4096L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE.
            containerVisibility = selectAllValue ? 0 : 8;
         } else {
            containerVisibility = 0;
         }

         if ((dirtyFlags & 50L) != 0L) {
            LiveData selectCount = null;
            if (viewModel != null) {
               selectCount = viewModel.selectCount;
            }

            updateLiveDataRegistration(1, selectCount);
            int count = safeUnbox(selectCount != null ? (Integer)selectCount.getValue() : null);
            String countText = String.valueOf(count);
            hasSelection = count > 0;
            if ((dirtyFlags & 50L) != 0L) {
               if (hasSelection) {
                  dirtyFlags |= 512L;
               } else {
                  dirtyFlags |= 256L;
               }
            }

            // Example: a count of 3 enables the button and shows the delete string followed by "
            // (3)". A null or missing count unboxes to 0, which disables the button and shows "
            // (0)".
            deleteText = this.actionButton.getResources().getString(R.string.delete) + " (" + countText + ")";
         } else {
            hasSelection = false;
            deleteText = null;
         }

         if ((dirtyFlags & 52L) != 0L) {
            LiveData viewModelType = null;
            if (viewModel != null) {
               viewModelType = viewModel.type;
            }

            updateLiveDataRegistration(2, viewModelType);
            // A null type unboxes to 0, which is neither 1 nor 3, so it picks the music
            // placeholder.
            type = safeUnbox(viewModelType != null ? (Integer)viewModelType.getValue() : null);
            isTypeOne = type == 1;
            if ((dirtyFlags & 52L) != 0L) {
               if (isTypeOne) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }
         } else {
            type = 0;
            isTypeOne = false;
         }

         if ((dirtyFlags & 56L) != 0L) {
            LiveData loading = null;
            if (viewModel != null) {
               loading = viewModel.loading;
            }

            updateLiveDataRegistration(3, loading);
            boolean loadingValue = safeUnbox(loading != null ? (Boolean)loading.getValue() : null);
            if ((dirtyFlags & 56L) != 0L) {
               if (loadingValue) {
                  dirtyFlags |= 32768L;
               } else {
                  dirtyFlags |= 16384L;
               }
            }

            // Example: loading true gives 0 (visible); false or null gives 8 (gone).
            progressVisibility = loadingValue ? 0 : 8;
         } else {
            progressVisibility = 0;
         }
      } else {
         progressVisibility = 0;
         containerVisibility = 0;
         hasSelection = false;
         type = 0;
         isTypeOne = false;
         deleteText = null;
      }

      // types 1 and 3 show the video placeholder, every other type the music one
      boolean isTypeThree = (dirtyFlags & 64L) != 0L && type == 3;
      // Bit 64 was set above only when the type was re-read in this pass and is not 1, so
      // isTypeThree is tested only against a fresh type. For type 1, useVideoIcon keeps its
      // initial true. Example: type 2 makes isTypeThree false, so the music drawable is loaded.
      if ((dirtyFlags & 52L) != 0L) {
         if (!isTypeOne) {
            useVideoIcon = isTypeThree;
         }

         if ((dirtyFlags & 52L) != 0L) {
            if (useVideoIcon) {
               dirtyFlags |= 2048L;
            } else {
               dirtyFlags |= 1024L;
            }
         }

         emptyIcon = AppCompatResources.getDrawable(this.thumbnail.getContext(), useVideoIcon ? R.drawable.ic_video_empty : R.drawable.ic_music_empty);
      }

      if ((dirtyFlags & 50L) != 0L) {
         this.actionButton.setEnabled(hasSelection);
         this.actionButton.setText(deleteText);
      }

      if ((dirtyFlags & 49L) != 0L) {
         this.container.setVisibility(containerVisibility);
      }

      if ((dirtyFlags & 56L) != 0L) {
         this.progressIndicator.setVisibility(progressVisibility);
      }

      if ((dirtyFlags & 52L) != 0L) {
         this.thumbnail.setImageDrawable(emptyIcon);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any variable id is accepted. A null value clears the model, and the next pass re-registers
      // every slot with null.
      if (variable == null || variable instanceof DownloadPageViewModel) {
         this.setViewModel((DownloadPageViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Resets the flags to only the invalidate-all bit. Bit 32 is in every mask, so all four
         // values are re-read.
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
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            boolean changed = false;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
                  changed = true;
               }
            }

            return changed;
         case 1:
            return this.onChangeViewModelSelectCount(fieldId);
         case 2:
            return this.onChangeViewModelType(fieldId);
         case 3:
            return this.onChangeViewModelLoading(fieldId);
         default:
            return false;
      }
   }

   static {
      sViewsWithIds.put(R.id.recycler_view, 5);
   }
}
