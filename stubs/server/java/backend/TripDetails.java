// Stand-in backend routes: trip details, route, status, reviews, chat, package approval, payment.
// Requests are rows of "requests" in the JSON shape of the app's Request model ("uid" = the customer,
// "request_fleters.user" = the driver). Chat lines are rows of "messages" {request_id, from_uid,
// to_uid, text, created}; suggested texts rows of "templates" {category_id, lang, message}, loaded
// from the chat.template.N settings (category id|language|text); a driver's
// change of packages waiting for the customer is a row of "package_changes" {request_id, packages,
// total, status}; reviews rows of "reviews"; payment intents rows of "payments". What the server
// pushes to the driver goes to its log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class TripDetails {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        for (int id = 1; b.setting("chat.template." + id, null) != null; id++) {
            String[] p = b.setting("chat.template." + id, null).split("\\|", 3);
            JsonObject template = new JsonObject();
            template.addProperty("category_id", p[0]);
            template.addProperty("lang", p[1]);
            template.addProperty("message", p[2]);
            b.insert("templates", template);
        }

        // The answer imitates the JSON shape of a Google Directions API response. That service
        // follows roads and gives each leg many steps. This stub gives each leg a single step: its
        // polyline is a straight line of ten points, and its distance is the great-circle length
        // rounded to whole metres.
        b.route("get_request_route", call -> {
            JsonObject request = involved(b, call);
            JsonArray legs = new JsonArray();
            for (JsonElement e : list(request, "location")) {
                JsonObject location = e.getAsJsonObject();
                double[] from = {num(location, "start_latitude"), num(location, "start_longitude")};
                double[] to = {num(location, "end_latitude"), num(location, "end_longitude")};
                JsonObject polyline = new JsonObject();
                polyline.addProperty("points", encode(from, to));
                JsonObject step = new JsonObject();
                step.add("polyline", polyline);
                JsonArray steps = new JsonArray();
                steps.add(step);
                JsonObject distance = new JsonObject();
                distance.addProperty("value", Math.round(meters(from, to)));
                JsonObject leg = new JsonObject();
                leg.add("distance", distance);
                leg.add("steps", steps);
                legs.add(leg);
            }
            if (legs.size() == 0) throw new Backend.Fail(422, "The request has no route");
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject directions = new JsonObject();
            directions.add("routes", routes);
            return Backend.ok("Route", directions.toString());
        });

        // The customer may only cancel ("5"), and only before the trip is under way.
        b.route("update_status", call -> {
            JsonObject request = own(b, call);
            String status = call.need("status");
            String current = str(request, "status");
            if (!"5".equals(status)) throw new Backend.Fail(403, "Only the driver can set this status");
            if (!"0".equals(current) && !"1".equals(current))
                throw new Backend.Fail(409, "The request can no longer be cancelled");
            request.addProperty("status", status);
            pushToDriver(b, request, "request_status", str(request, "id"));
            return Backend.ok("Status updated", null);
        });

        b.route("add_review", call -> {
            JsonObject request = own(b, call);
            String driverId = driverId(request);
            if (driverId == null || !driverId.equals(call.need("uid"))) throw new Backend.Fail(422, "Not the driver of this trip");
            if (!"4".equals(str(request, "status"))) throw new Backend.Fail(409, "The trip is not completed");
            if (!b.where("reviews", "request_id", str(request, "id")).isEmpty()) throw new Backend.Fail(409, "Already rated");
            float rating;
            try {
                rating = Float.parseFloat(call.need("rating"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail(422, "rating must be a number");
            }
            if (rating < 1 || rating > 5) throw new Backend.Fail(422, "rating must be from 1 to 5");
            JsonObject review = new JsonObject();
            review.addProperty("request_id", str(request, "id"));
            review.addProperty("from_uid", str(call.user(), "id"));
            review.addProperty("to_uid", driverId);
            review.addProperty("rating", rating);
            review.addProperty("review_comment", call.get("review_comment"));
            b.insert("reviews", review);
            // The request keeps its rating as a whole number.
            request.addProperty("rating", String.valueOf(Math.round(rating)));
            double sum = 0;
            List<JsonObject> reviews = b.where("reviews", "to_uid", driverId);
            for (JsonObject r : reviews) sum += r.get("rating").getAsDouble();
            String average = String.format(Locale.ROOT, "%.1f", sum / reviews.size());
            request.getAsJsonObject("request_fleters").getAsJsonObject("user").addProperty("rating", average);
            JsonObject driver = b.find("users", "id", driverId);
            if (driver != null) driver.addProperty("rating", average);
            return Backend.ok("Thanks for your review", null);
        });

        b.route("message_list", call -> {
            JsonObject request = involved(b, call);
            String me = str(call.user(), "id");
            String other = call.need("to_uid");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject m : b.where("messages", "request_id", str(request, "id"))) {
                boolean sent = me.equals(str(m, "from_uid")) && other.equals(str(m, "to_uid"));
                if (!sent && !(other.equals(str(m, "from_uid")) && me.equals(str(m, "to_uid")))) continue;
                JsonObject line = new JsonObject();
                line.addProperty("id", str(m, "id"));
                line.addProperty("text", str(m, "text"));
                line.addProperty("isSender", String.valueOf(sent));
                line.addProperty("created", str(m, "created"));
                lines.add(line);
            }
            return Backend.ok("Messages", Backend.array(lines));
        });

        b.route("message_send", call -> {
            JsonObject request = involved(b, call);
            String me = str(call.user(), "id");
            String to = call.need("to_uid");
            if (!to.equals(str(request, "uid")) && !to.equals(driverId(request)) || to.equals(me))
                throw new Backend.Fail(422, "to_uid is not part of this request");
            JsonObject message = new JsonObject();
            message.addProperty("request_id", str(request, "id"));
            message.addProperty("from_uid", me);
            message.addProperty("to_uid", to);
            message.addProperty("text", call.need("text"));
            message.addProperty("created", utcNow());
            b.insert("messages", message);
            b.log("push to " + to + ": new_message " + str(message, "id") + " on request " + str(request, "id"));
            return Backend.ok("Message sent", null);
        });

        b.route("template_list", call -> {
            String category = call.need("category_id");
            String lang = call.need("lang");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : b.where("templates", "category_id", category))
                if (lang.equals(str(t, "lang"))) found.add(t);
            return Backend.ok("Templates", Backend.array(found));
        });

        // Answers a driver's change of packages: "2" rejects it (the request keeps its packages), "1"
        // approves it once the app has saved the new packages (update_request_packages).
        b.route("approve_package", call -> {
            JsonObject request = own(b, call);
            String status = call.need("status");
            if (!"1".equals(status) && !"2".equals(status)) throw new Backend.Fail(422, "status must be 1 or 2");
            JsonObject change = null;
            for (JsonObject c : b.where("package_changes", "request_id", str(request, "id")))
                if ("pending".equals(str(c, "status"))) change = c;
            if (change == null) throw new Backend.Fail(409, "No package change is waiting");
            boolean approved = "1".equals(status);
            change.addProperty("status", approved ? "approved" : "rejected");
            pushToDriver(b, request, approved ? "package_approved" : "package_rejected", str(request, "id"));
            return Backend.ok(approved ? "Packages approved" : "Packages rejected", null);
        });

        // Payment (the Retrofit calls of ApiRestService, at the server root). The token call opens a
        // payment intent for what the request costs; the success call settles only an intent this
        // server opened, for the same request, user, secret and tax calculation, and only once.
        b.route("api/payment/createtoken", call -> {
            JsonObject request = own(b, call);
            if (request.has("paid") && !request.get("paid").isJsonNull() && request.get("paid").getAsBoolean())
                throw new Backend.Fail(409, "Already paid");
            if ("5".equals(str(request, "status"))) throw new Backend.Fail(409, "The request is cancelled");
            double amount = request.has("total") && !request.get("total").isJsonNull() ? request.get("total").getAsDouble() : 0;
            if (amount <= 0) throw new Backend.Fail(422, "Nothing to pay");
            String uid = str(call.user(), "id");
            JsonObject payment = new JsonObject();
            payment.addProperty("request_id", str(request, "id"));
            payment.addProperty("uid", uid);
            payment.addProperty("amount", amount);
            payment.addProperty("status", "requires_payment_method");
            b.insert("payments", payment);
            // Stripe creates the payment intent, customer and ephemeral key on its own servers.
            // This stub makes up the pi_, cus_, ek_ and taxcalc_ identifiers and the client secret
            // locally and contacts no payment service, so nothing is charged; only the publishable
            // key comes from a setting.
            String id = "pi_" + str(payment, "id");
            payment.addProperty("payment_id", id);
            payment.addProperty("client_secret", id + "_secret_" + secret());
            payment.addProperty("tax_calculation", "taxcalc_" + str(payment, "id"));
            JsonObject token = new JsonObject();
            token.addProperty("client_secret", str(payment, "client_secret"));
            token.addProperty("customer_id", "cus_" + uid);
            token.addProperty("ephemeralKey", "ek_" + secret());
            token.addProperty("public_key", b.setting("stripe.public_key", "pk_test_local"));
            token.addProperty("payment_id", id);
            token.addProperty("tax_calculation", str(payment, "tax_calculation"));
            return Backend.ok("Payment intent", token);
        });

        b.route("api/payment/success", call -> {
            JsonObject request = own(b, call);
            JsonObject payment = b.find("payments", "payment_id", call.need("payment_id"));
            if (payment == null || !str(request, "id").equals(str(payment, "request_id"))
                    || !str(call.user(), "id").equals(str(payment, "uid"))
                    || !call.need("client_secret").equals(str(payment, "client_secret"))
                    || !call.need("tax_calculation").equals(str(payment, "tax_calculation")))
                throw new Backend.Fail(404, "No such payment");
            if (!"requires_payment_method".equals(str(payment, "status"))) throw new Backend.Fail(409, "Payment already settled");
            // Stripe moves an intent to succeeded only after the payment is confirmed on its side.
            // This stub sets it as soon as the app calls with matching fields.
            payment.addProperty("status", "succeeded");
            request.addProperty("paid", true);
            request.addProperty("paid_amount", payment.get("amount").getAsDouble());
            b.log("payment " + str(payment, "payment_id") + " succeeded: " + payment.get("amount").getAsDouble()
                    + " for request " + str(request, "id"));
            return Backend.ok("Payment registered", null);
        });
    }

    /** The request of the call's request_id, which must be the signed-in customer's. */
    static JsonObject own(Backend b, Backend.Call call) {
        JsonObject request = b.need("requests", call.need("request_id"));
        if (!str(call.user(), "id").equals(str(request, "uid"))) throw new Backend.Fail(403, "Not your request");
        return request;
    }

    /** The request of the call's request_id, whose customer or driver the signed-in user is. */
    static JsonObject involved(Backend b, Backend.Call call) {
        JsonObject request = b.need("requests", call.need("request_id"));
        String me = str(call.user(), "id");
        if (!me.equals(str(request, "uid")) && !me.equals(driverId(request))) throw new Backend.Fail(403, "Not your request");
        return request;
    }

    static String driverId(JsonObject request) {
        JsonElement fleters = request.get("request_fleters");
        if (fleters == null || !fleters.isJsonObject()) return null;
        JsonElement user = fleters.getAsJsonObject().get("user");
        return user != null && user.isJsonObject() ? str(user.getAsJsonObject(), "id") : null;
    }

    private static void pushToDriver(Backend b, JsonObject request, String type, String value) {
        String driver = driverId(request);
        if (driver != null) b.log("push to " + driver + ": " + type + " " + value);
    }

    private static JsonArray list(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject row, String field) {
        String value = str(row, field);
        if (value == null) throw new Backend.Fail(422, "The request has no " + field);
        return Double.parseDouble(value);
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String secret() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 24; i++) text.append(Character.forDigit(RANDOM.nextInt(36), 36));
        return text.toString();
    }

    /** Great-circle distance in metres. */
    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The encoded-polyline form of a straight line through ten points from a to b. */
    private static String encode(double[] a, double[] b) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i <= 9; i++) {
            long lat = Math.round((a[0] + (b[0] - a[0]) * i / 9) * 1e5);
            long lng = Math.round((a[1] + (b[1] - a[1]) * i / 9) * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
