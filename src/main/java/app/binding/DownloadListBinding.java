/*
 * Data binding for the download screen that keeps its views in step with the
 * VideoDownloadViewModel held in mcontroller. The constructor gathers 29 views into an array,
 * passes them to the superclass, sets the dirty mask to 0x2000 and requests a rebind. Twelve
 * observable holders on the controller are registered in slots 0–11. A change in slot n reaches
 * onFieldChange, which sets bit 1<<n. executeBindings takes and clears the dirty mask under the
 * lock, recomputes only the sections whose masks meet it, and writes each view only when that
 * view's own mask is hit.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.h0_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.download.VideoDownloadViewModel;
import downloader.tk.model.VideoBean;

import gg.ResourceUtils;
import kh.BindingAdapters;
import p0.BindingUtils;

import java.io.File;

public final class DownloadListBinding extends EditorSheetBinding {
  /**
   * Maps views that have an id but no expression to their index (13–28) in the 29-slot array built
   * by mapBindings. Indices 0–12 are the views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, and the constructor overwrites it with 0x2000 before any binding
   * pass.
   */
  public long mDirtyFlags = -1L;
  /**
   * Row whose visibility comes from the confirm section (mask 0x3208): shown while busy, gone
   * otherwise.
   */
  public final LinearLayout mboundView4;
  /**
   * Card that holds the progress label; it is hidden when progress is 0 or 100.
   */
  public final CardView mboundView7;

  static {
    sViewsWithIds.put(com.alex.max.R.id.toolbar, 13);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.tab_layout, 14);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.del_all_text, 15);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_item, 16);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.progress_bar, 17);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.img_play, 18);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.item_more, 19);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.cancel_download, 20);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_more, 21);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.download_hd, 22);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.batdh_download, 23);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ad_card, 24);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.bannerLayout, 25);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.ad_tip, 26);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.to_vip, 27);
    sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.is_vip, 28);
  }

  public DownloadListBinding(View root) {
    // 29 is the total slot count: 13 expression-bound views plus the 16 ids in sViewsWithIds.
    this(root, BindingUtils.mapBindings(root, 29, sViewsWithIds));
  }

  private DownloadListBinding(View root, Object[] bindings) {
    // The superclass takes its views by position, so each index here must match the order of its
    // parameters. A wrong index causes a ClassCastException or a view wired to the wrong field.
    super(root, (FrameLayout) bindings[24], (TextView) bindings[9], (CardView) bindings[25],
        (MaterialButton) bindings[23], (LinearLayout) bindings[2], (ImageView) bindings[15],
        (MaterialButton) bindings[3], (MaterialButton) bindings[22], (LinearLayout) bindings[5],
        (FrameLayout) bindings[16], (MaterialButton) bindings[12], (MaterialButton) bindings[11],
        (ImageView) bindings[18], (ImageView) bindings[6], (MaterialCardView) bindings[28],
        (TextView) bindings[8], (CircularProgressBar) bindings[17], (TabLayout) bindings[14],
        (TextInputEditText) bindings[1], (MaterialCardView) bindings[27], (MaterialToolbar) bindings[13],
        (TextView) bindings[10]);
    // Tags on the expression-bound views are reset to null once the views are held as fields.
    authorText.setTag(null);
    footer.setTag(null);
    confirmButton.setTag(null);
    emptyLayout.setTag(null);
    mp3Button.setTag(null);
    videoButton.setTag(null);
    coverImage.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (CardView) bindings[7];
    this.mboundView7.setTag(null);
    progressText.setTag(null);
    inputField.setTag(null);
    descText.setTag(null);
    // Tagging the root with this binding lets the binding be found again from the root view.
    root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
    // Mark everything dirty so the first pass binds all views
    synchronized(this) {
      // 0x2000 is part of every section mask in executeBindings (0x3001, 0x3084, 0x3c00 and so
      // on), so this one bit makes the first pass compute and write every view.
      mDirtyFlags = 8192L;
    }
    // Schedules executeBindings to run later instead of running it inside the constructor.
    requestRebind();
  }

  /**
   * Handler for slot 9: only fieldId 0 is acted on, and it sets bit 0x200 so the confirm section
   * (mask 0x3208) reruns. Any other fieldId is reported as no change.
   */
  public final boolean onChangeHdInitialState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 8 sets bit 0x100, which reruns only the mp3Button text.
   */
  public final boolean onChangeMp3Text(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 4 sets bit 0x10, which reruns only the videoButton text.
   */
  public final boolean onChangeDownloadText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 11 sets bit 0x800, which feeds the videoButton enabled state and, through mask 0x3c00,
   * the mp3Button enabled state.
   */
  public final boolean onChangeProgressVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 5 sets bit 0x20, which reruns the choice of input hint.
   */
  public final boolean onChangeIsLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 10 sets bit 0x400, which reruns the mp3Button enabled state.
   */
  public final boolean onChangeImageFailState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 3 sets bit 0x8, which reruns the confirm section.
   */
  public final boolean onChangeSearchingState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 6 is registered for controller.resultVisible; bit 0x40 reruns the emptyLayout visibility.
   */
  public final boolean onChangeErrorState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 1 sets bit 0x2, which reruns the footer visibility.
   */
  public final boolean onChangeReadyState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 7 sets bit 0x80, which reruns only the cover image and not the author, description or
   * icon.
   */
  public final boolean onChangeVideoLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 2 sets bit 0x4, which reruns the author, description, icon and cover image.
   */
  public final boolean onChangeCurrentVideo(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each section tests dirtyFlags against a mask made of its slot bit plus 0x1000 and 0x2000. It
   * also re-registers the holders it reads, so later changes come back through onFieldChange. Bits
   * above 0x2000 are set during the pass to record which branch a value took. Some of these are
   * read further down to decide whether a second holder must be consulted.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the mask under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // A null controller is allowed: every read below falls back to null, and registering a null
    // holder drops that slot's earlier observer.
    VideoDownloadViewModel controller = mcontroller;
    String confirmText = null;
    boolean imageFailed;
    boolean progressVisible;
    Boolean progressVisibleValue;
    String downloadText;
    int progress;
    String desc;
    boolean videoButtonEnabled;
    int errorVisibility;
    String videoCover;
    int readyVisibility;
    Drawable typeIcon;
    String pasteHint;
    String progressLabel;
    String authorName;
    boolean progressComplete;
    String mp3Text;
    boolean searching;
    File videoFile;
    h0_2 progressVisibleData;
    // 0x3fff covers slot bits 0x1–0x800 plus 0x1000 and 0x2000. When none of these is set, no view
    // is written in this pass.
    if ((dirtyFlags & 0x3fffL) != 0L) {
      long progressFlags = dirtyFlags & 0x3001L;
      if (progressFlags != 0L) {
        h0_2 progressValue;
        if (controller != null) {
          progressValue = controller.progressValue;
        } else {
          progressValue = null;
        }
        updateLiveDataRegistration(0, progressValue);
        Integer progressInt;
        if (progressValue != null) {
          progressInt = (Integer) progressValue.d();
        } else {
          progressInt = null;
        }
        if (progressInt != null) {
          progressLabel = progressInt.toString();
        } else {
          progressLabel = null;
        }
        progress = BindingUtils.unboxInt(progressInt);
        // Example: a holder value of 42 gives the label "42", progress 42 and progressComplete
        // false. A value of 100 sets bit 0x20000 instead of 0x10000.
        progressComplete = progress == 100;
        if (progressFlags != 0L) {
          if (progressComplete) {
            dirtyFlags |= 0x20000L;
          } else {
            // Bit 0x10000 means not complete; it is read below to decide whether a value of 0 also
            // hides the progress card.
            dirtyFlags |= 0x10000L;
          }
        }
      } else {
        progress = 0;
        progressComplete = false;
        progressLabel = null;
      }
      long readyFlags = dirtyFlags & 0x3002L;
      if (readyFlags != 0L) {
        h0_2 readyState;
        if (controller != null) {
          readyState = controller.readyState;
        } else {
          readyState = null;
        }
        updateLiveDataRegistration(1, readyState);
        boolean ready = BindingUtils.unboxBoolean(readyState != null ? (Boolean) readyState.d() : null);
        if (readyFlags != 0L) {
          dirtyFlags |= ready ? 33554432L : 16777216L;
        }
        // Ready true makes the footer VISIBLE (0), and false makes it GONE (8).
        if (!ready) {
          readyVisibility = 8;
        } else {
          readyVisibility = 0;
        }
      } else {
        readyVisibility = 0;
      }
      // Entered when either the current video (0x4) or the file holder (0x80) changed. Both are
      // registered together because the cover image needs both.
      if ((dirtyFlags & 0x3084L) != 0L) {
        h0_2 currentVideo;
        h0_2 videoLiveData;
        if (controller != null) {
          currentVideo = controller.currentVideo;
          videoLiveData = controller.videoLiveData;
        } else {
          currentVideo = null;
          videoLiveData = null;
        }
        updateLiveDataRegistration(2, currentVideo);
        updateLiveDataRegistration(7, videoLiveData);
        VideoBean bean;
        if (currentVideo != null) {
          bean = (VideoBean) currentVideo.d();
        } else {
          bean = null;
        }
        if (videoLiveData != null) {
          videoFile = (File) videoLiveData.d();
        } else {
          videoFile = null;
        }
        // The text and icon depend only on the bean, so they are recomputed only under 0x3004. A
        // change to the file alone leaves them null, and their writes below are skipped by the
        // same mask.
        long videoFlags = dirtyFlags & 0x3004L;
        if (videoFlags != 0L) {
          boolean isImage;
          String authorId;
          if (bean != null) {
            desc = bean.getDesc();
            isImage = bean.is_image();
            authorId = bean.getAuthor_id();
          } else {
            isImage = false;
            desc = null;
            authorId = null;
          }
          if (videoFlags != 0L) {
            dirtyFlags |= isImage ? 34359738368L : 17179869184L;
          }
          // Image posts get outline_image_24 and videos get round_ondemand_video_24; a null bean
          // counts as a video.
          typeIcon = ResourceUtils.getDrawable(videoButton.getContext(),
              isImage
              ? downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.outline_image_24
              : downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.drawable.round_ondemand_video_24);
          authorName = android.support.v4.media.a_2.i("@", authorId);
        } else {
          desc = null;
          typeIcon = null;
          authorName = null;
        }
        // The cover is read whenever this section runs, because it is passed together with
        // videoFile to one adapter call.
        if (bean != null) {
          videoCover = bean.getVideo_cover();
        } else {
          videoCover = null;
        }
      } else {
        desc = null;
        typeIcon = null;
        videoCover = null;
        videoFile = null;
        authorName = null;
      }
      long searchFlags = dirtyFlags & 0x3208L;
      if (searchFlags != 0L) {
        h0_2 searchingState;
        if (controller != null) {
          searchingState = controller.searchingState;
        } else {
          searchingState = null;
        }
        updateLiveDataRegistration(3, searchingState);
        searching = BindingUtils.unboxBoolean(searchingState != null ? (Boolean) searchingState.d() : null);
        if (searchFlags != 0L) {
          if (searching) {
            dirtyFlags |= 0x20000000L;
          } else {
            // Bit 0x10000000 marks not searching; only then is hdInitialState read below.
            dirtyFlags |= 0x10000000L;
          }
        }
      } else {
        searching = false;
      }
      if ((dirtyFlags & 0x3010L) != 0L) {
        h0_2 downloadTextData;
        if (controller != null) {
          downloadTextData = controller.downloadText;
        } else {
          downloadTextData = null;
        }
        updateLiveDataRegistration(4, downloadTextData);
        if (downloadTextData != null) {
          downloadText = (String) downloadTextData.d();
        } else {
          downloadText = null;
        }
      } else {
        downloadText = null;
      }
      long loadingFlags = dirtyFlags & 0x3020L;
      if (loadingFlags != 0L) {
        h0_2 isLoading;
        if (controller != null) {
          isLoading = controller.isLoading;
        } else {
          isLoading = null;
        }
        updateLiveDataRegistration(5, isLoading);
        boolean loading = BindingUtils.unboxBoolean(isLoading != null ? (Boolean) isLoading.d() : null);
        if (loadingFlags != 0L) {
          dirtyFlags |= loading ? 549755813888L : 274877906944L;
        }
        Resources resources;
        int hintId;
        // While loading, the hint is paste_batch_tips; otherwise it is paste_tips.
        if (loading) {
          resources = inputField.getResources();
          hintId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.paste_batch_tips;
        } else {
          resources = inputField.getResources();
          hintId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.paste_tips;
        }
        pasteHint = resources.getString(hintId);
      } else {
        pasteHint = null;
      }
      long errorFlags = dirtyFlags & 0x3040L;
      if (errorFlags != 0L) {
        h0_2 resultVisible;
        if (controller != null) {
          resultVisible = controller.resultVisible;
        } else {
          resultVisible = null;
        }
        updateLiveDataRegistration(6, resultVisible);
        boolean error = BindingUtils.unboxBoolean(resultVisible != null ? (Boolean) resultVisible.d() : null);
        if (errorFlags != 0L) {
          dirtyFlags |= error ? 2147483648L : 1073741824L;
        }
        // resultVisible true shows emptyLayout (0), and false hides it (8).
        if (!error) {
          errorVisibility = 8;
        } else {
          errorVisibility = 0;
        }
      } else {
        errorVisibility = 0;
      }
      if ((dirtyFlags & 0x3100L) != 0L) {
        h0_2 mp3TextData;
        if (controller != null) {
          mp3TextData = controller.mp3Text;
        } else {
          mp3TextData = null;
        }
        updateLiveDataRegistration(8, mp3TextData);
        if (mp3TextData != null) {
          mp3Text = (String) mp3TextData.d();
        } else {
          mp3Text = null;
        }
      } else {
        mp3Text = null;
      }
      long imageFailFlags = dirtyFlags & 0x3c00L;
      if (imageFailFlags != 0L) {
        h0_2 imageFailState;
        if (controller != null) {
          imageFailState = controller.imageFailState;
        } else {
          imageFailState = null;
        }
        updateLiveDataRegistration(10, imageFailState);
        imageFailed = BindingUtils.unboxBoolean(imageFailState != null ? (Boolean) imageFailState.d() : null);
        if (imageFailFlags != 0L) {
          if (imageFailed) {
            dirtyFlags |= 0x8000L;
          } else {
            // Bit 0x4000 marks no image failure; only then is progressVisible consulted again for
            // the mp3 button.
            dirtyFlags |= 0x4000L;
          }
        }
      } else {
        imageFailed = false;
      }
      long progressVisibleFlags = dirtyFlags & 0x3800L;
      if (progressVisibleFlags != 0L) {
        if (controller != null) {
          progressVisibleData = controller.progressVisible;
        } else {
          progressVisibleData = null;
        }
        updateLiveDataRegistration(11, progressVisibleData);
        if (progressVisibleData != null) {
          progressVisibleValue = (Boolean) progressVisibleData.d();
        } else {
          progressVisibleValue = null;
        }
        progressVisible = BindingUtils.unboxBoolean(progressVisibleValue);
        if (progressVisibleFlags != 0L) {
          dirtyFlags |= progressVisible ? 8589934592L : 4294967296L;
        }
        // The video button is enabled exactly when progressVisible is false. This is fixed before
        // imageFailed is merged in below, so an image failure does not disable it.
        videoButtonEnabled = !progressVisible;
      } else {
        progressVisible = false;
        videoButtonEnabled = false;
        progressVisibleValue = null;
        progressVisibleData = null;
      }
    } else {
      progressVisible = false;
      downloadText = null;
      desc = null;
      authorName = null;
      typeIcon = null;
      mp3Text = null;
      videoFile = null;
      progressVisibleValue = null;
      pasteHint = null;
      progressLabel = null;
      videoCover = null;
      progressVisibleData = null;
      errorVisibility = 0;
      videoButtonEnabled = false;
      progress = 0;
      readyVisibility = 0;
      progressComplete = false;
      searching = false;
      imageFailed = false;
    }
    // True only when progress was read this pass, is not 100, and equals 0. Together with the
    // progressComplete check further down, the card is hidden for 0 and 100 and shown for any
    // other value, such as 42.
    boolean hideProgressCard = (dirtyFlags & 0x10000L) != 0L && progress == 0;
    boolean hdInitial;
    // When searching is true the HD holder is not read, because searching alone forces the busy
    // state below. The slot-9 registration is refreshed only on passes where searching is false.
    if ((dirtyFlags & 0x10000000L) != 0L) {
      h0_2 hdInitialState;
      if (controller != null) {
        hdInitialState = controller.hdInitialState;
      } else {
        hdInitialState = null;
      }
      updateLiveDataRegistration(9, hdInitialState);
      hdInitial = BindingUtils.unboxBoolean(hdInitialState != null ? (Boolean) hdInitialState.d() : null);
    } else {
      hdInitial = false;
    }
    if ((dirtyFlags & 0x4000L) != 0L) {
      // progressVisibleData is fetched again here because it is still null when only bit 0x400
      // changed and the 0x3800 section was skipped. If the holder is absent, the value unboxed
      // earlier is used.
      if (controller != null) {
        progressVisibleData = controller.progressVisible;
      }
      updateLiveDataRegistration(11, progressVisibleData);
      progressVisible = BindingUtils.unboxBoolean(
          progressVisibleData != null ? (Boolean) progressVisibleData.d() : progressVisibleValue);
      if ((dirtyFlags & 0x3800L) != 0L) {
        dirtyFlags |= progressVisible ? 8589934592L : 4294967296L;
      }
    }
    long mp3Flags = dirtyFlags & 0x3c00L;
    boolean mp3Enabled;
    if (mp3Flags != 0L) {
      // Example: imageFailed true disables mp3Button whatever progressVisible holds; with
      // imageFailed and progressVisible both false, mp3Button is enabled.
      if (imageFailed) {
        progressVisible = true;
      }
      if (mp3Flags != 0L) {
        dirtyFlags |= progressVisible ? 137438953472L : 68719476736L;
      }
      mp3Enabled = !progressVisible;
    } else {
      mp3Enabled = false;
    }
    long progressCardFlags = dirtyFlags & 0x3001L;
    int progressCardVisibility;
    if (progressCardFlags != 0L) {
      if (progressComplete) {
        hideProgressCard = true;
      }
      if (progressCardFlags != 0L) {
        dirtyFlags |= hideProgressCard ? 524288L : 262144L;
      }
      if (hideProgressCard) {
        progressCardVisibility = 8;
      } else {
        progressCardVisibility = 0;
      }
    } else {
      progressCardVisibility = 0;
    }
    long confirmFlags = dirtyFlags & 0x3208L;
    int searchingVisibility;
    boolean confirmEnabled;
    if (confirmFlags != 0L) {
      // Busy means searching or hdInitial. When busy, row mboundView4 is shown, the confirm text
      // is R.string.empty and confirm is disabled. When idle, the row is gone, the text is
      // p_download and confirm is enabled.
      if (searching) {
        hdInitial = true;
      }
      if (confirmFlags != 0L) {
        long flags;
        long extraFlag;
        if (hdInitial) {
          flags = dirtyFlags | 0x200000L | 0x800000L;
          extraFlag = 134217728L;
        } else {
          flags = dirtyFlags | 0x100000L | 0x400000L;
          extraFlag = 67108864L;
        }
        dirtyFlags = flags | extraFlag;
      }
      searchingVisibility = hdInitial ? 0 : 8;
      Resources resources = confirmButton.getResources();
      int textId;
      if (hdInitial) {
        textId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.empty;
      } else {
        textId = downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.p_download;
      }
      confirmText = resources.getString(textId);
      confirmEnabled = !hdInitial;
    } else {
      confirmEnabled = false;
      searchingVisibility = 0;
    }
    // Writes are gated by the same masks as the sections. A view is left untouched when its inputs
    // are clean, and the null or 0 defaults from skipped sections never reach it.
    if ((dirtyFlags & 0x3004L) != 0L) {
      BindingAdapters.setText(authorText, authorName);
      videoButton.setIcon(typeIcon);
      BindingAdapters.setText(descText, desc);
    }
    if ((dirtyFlags & 0x3002L) != 0L) {
      footer.setVisibility(readyVisibility);
    }
    if ((dirtyFlags & 0x3208L) != 0L) {
      confirmButton.setEnabled(confirmEnabled);
      BindingAdapters.setText(confirmButton, confirmText);
      mboundView4.setVisibility(searchingVisibility);
    }
    if ((0x3040L & dirtyFlags) != 0L) {
      emptyLayout.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x3c00L) != 0L) {
      mp3Button.setEnabled(mp3Enabled);
    }
    if ((0x3100L & dirtyFlags) != 0L) {
      BindingAdapters.setText(mp3Button, mp3Text);
    }
    if ((dirtyFlags & 0x3800L) != 0L) {
      videoButton.setEnabled(videoButtonEnabled);
    }
    if ((0x3010L & dirtyFlags) != 0L) {
      BindingAdapters.setText(videoButton, downloadText);
    }
    if ((dirtyFlags & 0x3084L) != 0L) {
      // The cover and the file go to one adapter call, which reruns when either the bean (0x4) or
      // the file holder (0x80) changed.
      BindingAdapters.setFile(coverImage, videoCover, videoFile);
    }
    if ((dirtyFlags & 0x3001L) != 0L) {
      // Card visibility and label are both driven by the progress holder in slot 0.
      mboundView7.setVisibility(progressCardVisibility);
      BindingAdapters.setText(progressText, progressLabel);
    }
    if ((dirtyFlags & 0x3020L) != 0L) {
      inputField.setHint(pasteHint);
    }
  }

  /**
   * Any set bit, including the initial 0x2000, counts as pending.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * localFieldId is the slot number given to updateLiveDataRegistration. Slot 0 (progressValue) is
   * handled inline with bit 0x1, the other slots go to their handlers, and an unknown slot reports
   * no change.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
      case 0 : {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 :
        return onChangeReadyState(fieldId);
      case 2 :
        return onChangeCurrentVideo(fieldId);
      case 3 :
        return onChangeSearchingState(fieldId);
      case 4 :
        return onChangeDownloadText(fieldId);
      case 5 :
        return onChangeIsLoading(fieldId);
      case 6 :
        return onChangeErrorState(fieldId);
      case 7 :
        return onChangeVideoLiveData(fieldId);
      case 8 :
        return onChangeMp3Text(fieldId);
      case 9 :
        return onChangeHdInitialState(fieldId);
      case 10 :
        return onChangeImageFailState(fieldId);
      case 11 :
        return onChangeProgressVisible(fieldId);
      default :
        return false;
    }
  }
}
