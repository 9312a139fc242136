/*
 * Lookup backed by a map from name to Template. get is a plain map read with a cast, and resolve
 * hands this cache, the name and the JSON to a shared helper. ChainedCache uses one of these as
 * its first level and writes fallback hits into entries.
 */
package json.cache;

import java.util.Map;

import org.json.JSONObject;

import template.Template;

public final class MapCache implements Lookup {
   // 0 when created empty, 1 when wrapping a given map; both variants behave the same
   public final int variant;
   public final Map entries;

   public MapCache(n.b_2 map) {
      this.variant = 1;
      // The given map is stored by reference, so later changes to it show through get.
      this.entries = map;
   }

   @Override
   public final Template resolve(String name, JSONObject json) {
      switch (this.variant) {
         case 0:
            return com.mbridge.msdk.dycreator.baseview.a_2.c(this, name, json);
         default:
            return com.mbridge.msdk.dycreator.baseview.a_2.c(this, name, json);
      }
   }

   @Override
   public final Template get(String name) {
      int variant = this.variant;
      Map entries = this.entries;
      switch (variant) {
         case 0:
            // An absent name yields null. A stored value that is not a Template fails the cast
            // with ClassCastException.
            return (Template)entries.get(name);
         default:
            return (Template)entries.get(name);
      }
   }

   public MapCache() {
      this.variant = 0;
      // The no-argument form starts with a fresh empty map of its own.
      this.entries = new n.b_2();
   }
}
