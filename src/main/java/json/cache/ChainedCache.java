/*
 * Two-level template Lookup: a MapCache is checked first, then a fallback Lookup. Each fallback
 * hit is stored in the map, so later gets for the same name are answered locally.
 */
package json.cache;

import androidx.lifecycle.v0_2;

import org.json.JSONObject;

import template.Template;

public final class ChainedCache implements Lookup {
   public final MapCache primary;
   public final Lookup fallback;

   public ChainedCache(MapCache primary, v0_2 fallback) {
      this.primary = primary;
      this.fallback = fallback;
   }

   @Override
   public final Template resolve(String name, JSONObject json) {
      return com.mbridge.msdk.dycreator.baseview.a_2.c(this, name, json);
   }

   // On a miss in the primary cache, asks the fallback and stores what it finds.
   @Override
   public final Template get(String name) {
      Template cached = this.primary.get(name);
      if (cached != null) {
         return cached;
      } else {
         Template loaded = this.fallback.get(name);
         if (loaded != null) {
            // Writes straight into the primary's entries map. Misses are not cached, so a name
            // absent from both levels is asked of the fallback on every call.
            this.primary.entries.put(name, loaded);
            return loaded;
         } else {
            return null;
         }
      }
   }
}
