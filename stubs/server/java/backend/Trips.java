// Stand-in backend routes: asking for a trip: transport types, packages and prices, vehicles, requests.
//
// Table "requests": one row per request, in the JSON shape of models.Request, so that view_request and
// request_list can answer the row as it is:
//   {id, uid (the customer's user id), date_time ("pending_date" or "yyyy-MM-dd HH:mm:ss"),
//    status ("0" pending), is_accepted ("0"), published ("0"/"1"), type_of_delivery ("Terrestre",
//    "Aereo", "Maritimo"), request_type (int), request_notes, employee_count, articles_electronic (int),
//    request_currency, rate_tax, rate_tax_customs, rate_insurance, min_declared_value (numbers),
//    location: [{id, start_location, end_location, start_full_address, end_full_address,
//      start_latitude, start_longitude, end_latitude, end_longitude (texts), start_country,
//      end_country, distance (metres, text), status}],
//    package_details: [{id, request_id, package_name, length, width, height, weight, price, quantity,
//      ...the other @Expose fields of models.Packages}],
//    additional_info: {location_info, location_zipcode, contact_name, contact_document_number,
//      contact_email, contact_phone},
//    taxes_details: {description, tax, id_tax, code_tax, tax_amount}, tax_customs, total (numbers),
//    price (text), declared_amount, paid, rating ("0" until the customer rates the driver, see
//    TripDetails.java), coupon_code, coupon_discount, request_images: [{id, img_url}]}
// "required_capacity" is left out: the model reads it as an object while the app sends "1".
// Other tables: "coupons" in the shape of models.Coupon {id, code, description, discount_type
// ("fixed" or "percentage"), discount_value, max_discount_value, usage_type, expires_at, is_active},
// filled from the coupons.* settings, and "coupon_claims" {uid, code}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class Trips {

    static void register(Backend b) {
        for (int id = 1; b.setting("coupons." + id, null) != null; id++) {
            String[] p = b.setting("coupons." + id, null).split("\\|", -1);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("code", p[0]);
            coupon.addProperty("description", p[1]);
            coupon.addProperty("discount_type", p[2]);
            coupon.addProperty("discount_value", p[3]);
            coupon.addProperty("max_discount_value", p[4]);
            coupon.addProperty("usage_type", p[5]);
            coupon.addProperty("expires_at", p[6]);
            coupon.addProperty("is_active", "1");
            b.insert("coupons", coupon);
        }

        b.route("get_type_transport_service", call -> {
            String start = call.get("start_country"), end = call.get("end_country");
            String refused = refuseRoute(b, start, end);
            if (refused != null) return no(refused);
            return Backend.ok("Transport types", transports(b, start, end));
        });

        b.route("get_package_rate", call -> {
            String start = call.get("start_country"), end = call.get("end_country");
            String refused = refuseRoute(b, start, end);
            if (refused != null) return no(refused);
            String type = call.need("type_of_delivery");
            if (!transports(b, start, end).contains(type)) return no("No " + type + " service between " + start + " and " + end);
            JsonArray rates = new JsonArray();
            for (int id = 1; b.setting("trips.package." + id, null) != null; id++) rates.add(packageRate(b, id, type));
            JsonObject body = Backend.ok("Package rates", rates);
            body.addProperty("tax_iva", number(b, "trips.tax_iva"));
            body.addProperty("rate_tax_customs", customsRate(b, start, end));
            body.addProperty("rate_insurance", number(b, "trips.rate_insurance"));
            body.addProperty("min_declared_value", number(b, "trips.min_declared_value"));
            return body;
        });

        // With a date ("date_time") or without ("pending_date", then with the contact data).
        b.route("add_request", call -> {
            JsonObject location = new JsonObject();
            location.addProperty("id", "1");
            location.addProperty("status", "0");
            setLocation(call, location);
            checkRoute(b, location);
            String type = call.need("type_of_delivery");
            String start = text(location, "start_country"), end = text(location, "end_country");
            if (start != null && end != null) checkService(b, start, end, type);
            JsonObject row = new JsonObject();
            row.addProperty("uid", call.user().get("id").getAsString());
            row.addProperty("date_time", dateTime(call.need("date_time")));
            row.addProperty("status", "0");
            row.addProperty("is_accepted", "0");
            row.addProperty("published", "0");
            row.addProperty("type_of_delivery", type);
            row.addProperty("request_type", 0);
            row.addProperty("employee_count", "0");
            row.addProperty("articles_electronic", 0);
            row.addProperty("request_currency", b.setting("config.Currency_Code", "EUR"));
            row.addProperty("rate_tax", number(b, "trips.tax_iva"));
            row.addProperty("rate_tax_customs", customsRate(b, start, end));
            row.addProperty("rate_insurance", number(b, "trips.rate_insurance"));
            row.addProperty("min_declared_value", number(b, "trips.min_declared_value"));
            row.addProperty("declared_amount", 0.0);
            row.addProperty("paid", false);
            row.addProperty("rating", "0");
            row.addProperty("total", 0.0);
            JsonArray locations = new JsonArray();
            locations.add(location);
            row.add("location", locations);
            row.add("package_details", new JsonArray());
            row.add("request_images", new JsonArray());
            if (call.get("contact_name") != null) row.add("additional_info", additionalInfo(call));
            b.insert("requests", row);
            b.log("request " + row.get("id").getAsString() + " created by user " + text(row, "uid"));
            return Backend.ok("Request created", row.get("id").getAsString());
        });

        // Only the fields sent change; a new transport type or route reprices the packages.
        b.route("update_request", call -> {
            JsonObject row = ownRequest(b, call);
            JsonObject location = row.getAsJsonArray("location").get(0).getAsJsonObject();
            JsonObject changed = location.deepCopy();
            setLocation(call, changed);
            checkRoute(b, changed);
            String type = call.get("type_of_delivery") != null ? call.get("type_of_delivery") : text(row, "type_of_delivery");
            String start = text(changed, "start_country"), end = text(changed, "end_country");
            if (start != null && end != null && type != null) checkService(b, start, end, type);
            if (call.get("status") != null && !"0".equals(call.get("status")))
                throw new Backend.Fail(422, "The status cannot be set here");
            String coupon = call.get("coupon_code");
            JsonObject couponRow = coupon == null ? null : b.find("coupons", "code", coupon);
            if (coupon != null && couponRow == null) throw new Backend.Fail(422, "Unknown coupon");
            for (java.util.Map.Entry<String, JsonElement> e : changed.entrySet()) location.add(e.getKey(), e.getValue());
            if (call.get("date_time") != null) row.addProperty("date_time", dateTime(call.get("date_time")));
            if (type != null) row.addProperty("type_of_delivery", type);
            if (start != null && end != null) row.addProperty("rate_tax_customs", customsRate(b, start, end));
            for (String field : Arrays.asList("request_notes", "employee_count", "status"))
                if (call.get(field) != null) row.addProperty(field, call.get(field));
            if (call.get("articles_electronic") != null) row.addProperty("articles_electronic", Integer.parseInt(call.get("articles_electronic")));
            if (call.get("request_type") != null) row.addProperty("request_type", Integer.parseInt(call.get("request_type")));
            if (couponRow != null) row.addProperty("coupon_code", coupon);
            price(b, row, row.getAsJsonArray("package_details"));
            // The price the app worked out (with its extras) is the one the request keeps.
            if (call.get("price") != null) row.addProperty("price", call.get("price"));
            return Backend.ok("Request updated", text(row, "id"));
        });

        b.route("update_additional_request", call -> {
            JsonObject row = ownRequest(b, call);
            row.add("additional_info", additionalInfo(call));
            return Backend.ok("Additional information updated", text(row, "id"));
        });

        // The server prices the packages of its own list; a package of another id (customized)
        // keeps the price the app worked out for it. With shouldSave "true" the list is the user's
        // choice and must hold a package; "false" stores the list as sent, even empty (a driver's
        // change, or the packages a location edit drops until they are chosen again).
        b.route("update_request_packages", call -> {
            JsonObject row = ownRequest(b, call);
            boolean chosen = !"false".equals(call.get("shouldSave"));
            JsonArray sent = JsonParser.parseString(call.need("packages")).getAsJsonArray();
            JsonArray packages = new JsonArray();
            for (JsonElement element : sent) {
                JsonObject pack = element.getAsJsonObject();
                long quantity = pack.has("quantity") ? pack.get("quantity").getAsLong() : 0;
                if (quantity <= 0) continue;
                int id = pack.has("id") ? pack.get("id").getAsInt() : 0;
                JsonObject stored = b.setting("trips.package." + id, null) != null
                        ? packageRate(b, id, text(row, "type_of_delivery")) : pack.deepCopy();
                if (!stored.has("price") || stored.get("price").getAsDouble() <= 0)
                    throw new Backend.Fail(422, "Package without a price");
                stored.addProperty("quantity", quantity);
                stored.addProperty("request_id", text(row, "id"));
                packages.add(stored);
            }
            if (chosen && packages.size() == 0) throw new Backend.Fail(422, "Please select a package");
            row.add("package_details", packages);
            price(b, row, packages);
            JsonObject body = Backend.ok("Packages saved", "Packages saved");
            body.add("package_details", packages);
            body.add("rate_taxe", row.get("taxes_details"));
            return body;
        });

        // A request goes to the drivers once it has a date and packages.
        b.route("publish_request", call -> {
            JsonObject row = ownRequest(b, call);
            boolean publish = !"0".equals(call.get("published"));
            if (publish && "pending_date".equals(text(row, "date_time")))
                throw new Backend.Fail(422, "Choose the date of the trip first");
            if (publish && row.getAsJsonArray("package_details").size() == 0)
                throw new Backend.Fail(422, "Please select a package");
            row.addProperty("published", publish ? "1" : "0");
            b.log("request " + text(row, "id") + (publish ? " published" : " unpublished"));
            return Backend.ok(publish ? "Request published" : "Request unpublished", text(row, "id"));
        });

        b.route("get_vehicle_capacities", call -> {
            JsonArray capacities = new JsonArray();
            for (int id = 1; b.setting("trips.vehicle." + id, null) != null; id++) {
                String[] p = b.setting("trips.vehicle." + id, null).split("\\|", -1);
                JsonObject capacity = new JsonObject();
                capacity.addProperty("id", String.valueOf(id));
                capacity.addProperty("title", p[0]);
                capacity.addProperty("description", p[1]);
                capacity.addProperty("image_url", p[2]);
                capacities.add(capacity);
            }
            return Backend.ok("Vehicle capacities", capacities);
        });

        // The active coupons that the user has not claimed yet.
        b.route("coupons_active", call -> {
            String uid = call.user().get("id").getAsString();
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : b.table("coupons"))
                if (active(coupon) && !claimed(b, uid, text(coupon, "code"))) coupons.add(coupon);
            JsonObject body = Backend.ok("Active coupons", coupons);
            body.addProperty("count", coupons.size());
            return body;
        });

        b.route("coupon_claim", call -> {
            String code = call.need("coupon_code");
            String uid = call.user().get("id").getAsString();
            JsonObject coupon = b.find("coupons", "code", code);
            if (coupon == null || !active(coupon)) return no("Unknown coupon");
            if (claimed(b, uid, code)) return no("Coupon already claimed");
            JsonObject claim = new JsonObject();
            claim.addProperty("uid", uid);
            claim.addProperty("code", code);
            b.insert("coupon_claims", claim);
            return Backend.ok("Coupon claimed", coupon);
        });
    }

    private static JsonObject no(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("message", message);
        return body;
    }

    private static boolean active(JsonObject coupon) {
        String expires = text(coupon, "expires_at");
        return "1".equals(text(coupon, "is_active"))
                && (expires == null || expires.isEmpty() || expires.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date())) > 0);
    }

    private static boolean claimed(Backend b, String uid, String code) {
        for (JsonObject claim : b.where("coupon_claims", "uid", uid))
            if (code.equals(text(claim, "code"))) return true;
        return false;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static double number(Backend b, String key) {
        return Double.parseDouble(b.setting(key, "0"));
    }

    private static JsonObject ownRequest(Backend b, Backend.Call call) {
        JsonObject row = b.need("requests", call.need("request_id"));
        if (!call.user().get("id").getAsString().equals(text(row, "uid"))) throw new Backend.Fail(404, "Not found");
        return row;
    }

    /** Why the server does not serve this route, or null when it does. */
    private static String refuseRoute(Backend b, String start, String end) {
        List<String> served = Arrays.asList(b.setting("trips.countries", "").split(","));
        if (start == null || start.isEmpty() || end == null || end.isEmpty()) return "The countries of the route are unknown";
        if (!served.contains(start.toUpperCase(Locale.ROOT))) return "No service from " + start;
        if (!served.contains(end.toUpperCase(Locale.ROOT))) return "No service to " + end;
        return null;
    }

    private static void checkService(Backend b, String start, String end, String type) {
        String refused = refuseRoute(b, start, end);
        if (refused != null) throw new Backend.Fail(422, refused);
        if (!transports(b, start, end).contains(type))
            throw new Backend.Fail(422, "No " + type + " service between " + start + " and " + end);
    }

    private static boolean national(String start, String end) {
        return start != null && start.equalsIgnoreCase(end);
    }

    private static List<String> transports(Backend b, String start, String end) {
        return Arrays.asList(b.setting(national(start, end) ? "trips.transports.national" : "trips.transports.international", "").split(","));
    }

    private static double customsRate(Backend b, String start, String end) {
        return number(b, national(start, end) ? "trips.rate_tax_customs.national" : "trips.rate_tax_customs.international");
    }

    /** A package of the settings list, priced for the transport type, in the shape of models.Packages. */
    private static JsonObject packageRate(Backend b, int id, String type) {
        String[] p = b.setting("trips.package." + id, "").split("\\|");
        double rate = Double.parseDouble(b.setting("trips.rate." + type, "0"));
        if (rate <= 0) throw new Backend.Fail(422, "No rate for " + type);
        JsonObject pack = new JsonObject();
        pack.addProperty("id", id);
        pack.addProperty("package_name", p[0]);
        pack.addProperty("length", Double.parseDouble(p[1]));
        pack.addProperty("width", Double.parseDouble(p[2]));
        pack.addProperty("height", Double.parseDouble(p[3]));
        pack.addProperty("weight", Double.parseDouble(p[4]));
        pack.addProperty("price", Math.round(Double.parseDouble(p[5]) * rate * 100) / 100d);
        pack.addProperty("quantity", 0);
        pack.addProperty("id_rate", id);
        return pack;
    }

    /** Reprices known packages for the row's transport type, then sets the taxes and the total. */
    private static void price(Backend b, JsonObject row, JsonArray packages) {
        double subtotal = 0;
        for (JsonElement element : packages) {
            JsonObject pack = element.getAsJsonObject();
            int id = pack.get("id").getAsInt();
            if (b.setting("trips.package." + id, null) != null)
                pack.add("price", packageRate(b, id, text(row, "type_of_delivery")).get("price"));
            subtotal += pack.get("price").getAsDouble() * pack.get("quantity").getAsLong();
        }
        double ivaRate = row.get("rate_tax").getAsDouble();
        double iva = Math.round(subtotal * ivaRate) / 100d;
        double customs = Math.round(subtotal * row.get("rate_tax_customs").getAsDouble()) / 100d;
        JsonObject coupon = b.find("coupons", "code", text(row, "coupon_code"));
        double discount = coupon == null ? 0 : couponDiscount(coupon, subtotal + iva + customs);
        row.addProperty("coupon_discount", discount);
        JsonObject taxes = new JsonObject();
        taxes.addProperty("description", "IVA " + (ivaRate % 1 == 0 ? String.valueOf((long) ivaRate) : String.valueOf(ivaRate)) + "%");
        taxes.addProperty("tax", ivaRate);
        taxes.addProperty("id_tax", 1);
        taxes.addProperty("code_tax", "IVA");
        taxes.addProperty("tax_amount", iva);
        row.add("taxes_details", taxes);
        row.addProperty("tax_customs", customs);
        double total = Math.max(0, Math.round((subtotal + iva + customs - discount) * 100) / 100d);
        row.addProperty("total", total);
        row.addProperty("price", String.format(Locale.ROOT, "%.2f", total));
    }

    /** A percentage coupon takes its share of the amount, up to its maximum; another its value. */
    private static double couponDiscount(JsonObject coupon, double amount) {
        double value = Double.parseDouble(text(coupon, "discount_value"));
        if (!"percentage".equals(text(coupon, "discount_type"))) return Math.min(value, amount);
        String max = text(coupon, "max_discount_value");
        double discount = Math.round(amount * value) / 100d;
        return max == null || max.isEmpty() ? discount : Math.min(discount, Double.parseDouble(max));
    }

    private static void setLocation(Backend.Call call, JsonObject location) {
        for (String field : Arrays.asList("start_location", "end_location", "start_full_address", "end_full_address", "start_country", "end_country"))
            if (call.get(field) != null) location.addProperty(field, call.get(field));
        for (String field : Arrays.asList("start_latitude", "start_longitude", "end_latitude", "end_longitude"))
            if (call.get(field) != null) location.addProperty(field, String.valueOf(coordinate(call.get(field))));
    }

    /** Both ends must be known and apart; the distance is kept in metres. */
    private static void checkRoute(Backend b, JsonObject location) {
        for (String field : Arrays.asList("start_latitude", "start_longitude", "end_latitude", "end_longitude"))
            if (text(location, field) == null) throw new Backend.Fail(422, field + " is required");
        double sLat = coordinate(text(location, "start_latitude")), sLng = coordinate(text(location, "start_longitude"));
        double eLat = coordinate(text(location, "end_latitude")), eLng = coordinate(text(location, "end_longitude"));
        String startAddress = text(location, "start_full_address");
        if ((sLat == eLat && sLng == eLng) || (startAddress != null && startAddress.equals(text(location, "end_full_address"))))
            throw new Backend.Fail(422, "Origin and destination cannot be the same");
        location.addProperty("distance", String.valueOf(Math.round(metres(sLat, sLng, eLat, eLng))));
    }

    private static double coordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(422, "Not a coordinate: " + value);
        }
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "pending_date", or a date as the app formats it. */
    private static String dateTime(String value) {
        if ("pending_date".equals(value)) return value;
        for (String pattern : Arrays.asList("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setLenient(false);
            try {
                format.parse(value);
                return value;
            } catch (ParseException ignored) {
            }
        }
        throw new Backend.Fail(422, "Not a date: " + value);
    }

    private static JsonObject additionalInfo(Backend.Call call) {
        JsonObject info = new JsonObject();
        for (String field : Arrays.asList("location_info", "location_zipcode", "contact_name", "contact_document_number", "contact_email", "contact_phone"))
            if (call.get(field) != null) info.addProperty(field, call.get(field));
        return info;
    }
}
