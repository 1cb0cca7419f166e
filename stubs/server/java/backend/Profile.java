// Stand-in backend routes: log out, profile, photo, password, addresses, the device position.
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

class Profile {

    /** The profile fields UPDATE_PROFILE takes, as the app sends them. */
    private static final String[] FIELDS = {"full_name", "email", "phone", "country", "state", "municipality",
            "sector", "street", "home_building", "flat", "portal_zone", "id_code"};

    static void register(Backend b) {
        // Ends the session: the bearer token is replaced, so the old one no longer signs calls in,
        // and this device no longer gets the user's push messages.
        b.route("logout", call -> {
            JsonObject user = call.user();
            user.addProperty("token", UUID.randomUUID().toString());
            user.remove("device_token");
            return Backend.ok("Logged out", null);
        });

        b.route("view_profile", call -> {
            String uid = call.get("uid");
            JsonObject user = Accounts.publicUser(uid == null || uid.isEmpty() ? call.user() : b.need("users", uid));
            // Another user's token is theirs alone.
            if (!user.get("id").getAsString().equals(call.user().get("id").getAsString())) user.remove("token");
            return Backend.ok("Profile", user);
        });

        b.route("update_profile", call -> {
            JsonObject user = call.user();
            String name = call.need("full_name");
            String email = call.get("email") == null ? "" : call.get("email").trim();
            String phone = call.get("phone") == null ? "" : call.get("phone").trim();
            if (email.isEmpty() && phone.isEmpty()) throw new Backend.Fail(422, "An e-mail or a phone is required");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw new Backend.Fail(422, "Invalid e-mail");
            if (takenByOther(b, "email", email, user) || takenByOther(b, "phone", phone, user))
                throw new Backend.Fail(409, "Already used by another account");
            for (String field : FIELDS) {
                String value = call.get(field);
                if (value != null) user.addProperty(field, value.trim());
            }
            user.addProperty("full_name", name);
            return Backend.ok("Profile updated", null);
        });

        b.route("update_profile_pic", call -> {
            JsonObject user = call.user();
            List<byte[]> files = call.files.get("profile_pic");
            if (files == null || files.isEmpty() || files.get(0).length == 0)
                throw new Backend.Fail(422, "profile_pic is required");
            String url = b.keepUpload(files.get(0), ".jpg");
            user.addProperty("profile_img_url", url);
            return Backend.ok("Profile picture updated", url);
        });

        b.route("change_password", call -> {
            JsonObject user = call.user();
            String old = call.need("old_password");
            String fresh = call.need("new_password");
            if (!user.has("password") || !old.equals(user.get("password").getAsString())) {
                JsonObject body = new JsonObject();
                body.addProperty("status", false);
                body.addProperty("message", "The current password is not correct");
                return body;
            }
            if (fresh.length() < 8) throw new Backend.Fail(422, "The new password is too short");
            user.addProperty("password", fresh);
            return Backend.ok("Password changed", null);
        });

        // The device's position, kept on the signed-in user as texts (as drivers' rows carry theirs).
        b.route("update_location", call -> {
            String[] fields = {"latitude", "longitude", "altitude"};
            double[] limits = {90, 180, Double.MAX_VALUE};
            for (int i = 0; i < fields.length; i++) {
                double value;
                try {
                    value = Double.parseDouble(call.need(fields[i]));
                } catch (NumberFormatException e) {
                    throw new Backend.Fail(422, fields[i] + " must be a number");
                }
                if (!(Math.abs(value) <= limits[i])) throw new Backend.Fail(422, fields[i] + " is out of range");
            }
            for (String field : fields) call.user().addProperty(field, call.need(field));
            return Backend.ok("Location updated", null);
        });

        b.route("user_addresses", call ->
                Backend.ok("Addresses", Backend.array(b.where("addresses", "uid", call.user().get("id").getAsString()))));
    }

    private static boolean takenByOther(Backend b, String field, String value, JsonObject user) {
        if (value.isEmpty()) return false;
        JsonObject other = b.find("users", field, value);
        return other != null && other != user;
    }
}
