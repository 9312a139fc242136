package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter of video_bean.image_urls: a List of image URLs stored as a JSON array.
 */
public final class DownloadStateDefault {
   private static final Gson GSON = new Gson();

   public static ArrayList<String> parseImageUrls(String value) {
      // A NULL column gives a null list.
      if (value == null) {
         return null;
      }
      return GSON.fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
   }

   public static String imageUrlsToString(List<String> urls) {
      if (urls == null) {
         return null;
      }
      return GSON.toJson(urls);
   }
}
