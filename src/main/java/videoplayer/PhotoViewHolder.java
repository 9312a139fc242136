/*
 * RecyclerView holder that finds the imageView child once at construction and keeps it as a
 * PhotoView; a missing view fails the not-null check, and a view of another type fails the cast.
 */
package videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import io.getstream.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
   public final PhotoView photoView;

   public PhotoViewHolder(View itemView) {
      super(itemView);
      View imageView = itemView.findViewById(R.id.imageView);
      Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
      this.photoView = (PhotoView)imageView;
   }
}
