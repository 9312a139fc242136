package videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alex.max.R;
import com.github.chrisbanes.photoview.PhotoView;

import sd.Checks;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
   public final PhotoView photoView;

   public PhotoViewHolder(View itemView) {
      super(itemView);
      // The item layout must contain R.id.imageView as a PhotoView, or the null check or the cast
      // fails.
      View imageView = itemView.findViewById(R.id.imageView);
      Checks.checkNotNullExpressionValue(imageView, "findViewById(...)");
      this.photoView = (PhotoView)imageView;
   }
}
