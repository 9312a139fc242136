/*
 * Contract for finding a Template by name, either directly with get or alongside a JSON object
 * with resolve.
 */
package json.cache;

import org.json.JSONObject;

import template.Template;

public interface Lookup {
   Template resolve(String name, JSONObject json);

   Template get(String name);
}
