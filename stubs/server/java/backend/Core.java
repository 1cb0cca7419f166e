// Stand-in backend routes: configuration, device tokens and the IP country lookup.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Core {

    static void register(Backend b) {
        Backend.Route config = call -> {
            JsonArray items = new JsonArray();
            for (String key : call.need("key").split(",")) {
                String value = b.setting("config." + key, null);
                if (value == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("config_key", key);
                item.addProperty("config_value", value);
                items.add(item);
            }
            return Backend.ok("Configuration", items);
        };
        b.open("get_config", config);
        b.route("update_token", call -> {
            call.user().addProperty("device_token", call.need("token"));
            return Backend.ok("Token updated", null);
        });
        // The IP lookup answers for the country this server stands in for.
        b.open("ipdata", call -> {
            JsonObject place = new JsonObject();
            // Unlike a real IP lookup, the caller's address is unused; settings answer.
            place.addProperty("country_code", b.setting("country_code", "ES"));
            place.addProperty("country_name", b.setting("country_name", "Spain"));
            // An empty city setting stands for a place whose city the lookup does not know: no "city" key.
            if (!b.setting("city", "Madrid").isEmpty()) place.addProperty("city", b.setting("city", "Madrid"));
            return place;
        });
    }
}
