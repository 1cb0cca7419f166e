// Stand-in backend routes: sign-up, log in, social log in, OTP, forgot password, terms.
// Users are rows of the "users" table in the JSON shape of the app's User model plus the server-only
// fields "password", "otp", "verified", "social_id" and "terms_status". What the server "sends" (the
// one-time codes, a new password) goes to its log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class Accounts {

    /** Fields a user row holds that never leave the server. */
    static final List<String> SERVER_ONLY = Arrays.asList("password", "otp", "verified", "social_id", "terms_status");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.open("login", call -> {
            String password = call.need("password");
            JsonObject user = call.get("phone") != null ? b.find("users", "phone", call.need("phone"))
                    : byEmail(b, call.need("email"));
            if (user == null || !password.equals(str(user, "password")) || !sameType(user, call))
                throw new Backend.Fail(401, "Wrong e-mail, phone or password");
            if (!verified(user)) {
                sendOtp(b, user);
                throw new Backend.Fail(406, "Account not verified");
            }
            return Backend.ok("Logged in", publicUser(user));
        });

        b.open("sign_up", call -> {
            boolean byPhone = "true".equals(call.get("is_phone"));
            String email = call.need("email");
            String phone = call.need("phone");
            String password = call.need("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Backend.Fail(422, "Invalid e-mail");
            if (!phone.matches("\\+[0-9]{7,15}")) throw new Backend.Fail(422, "Invalid phone");
            if (!password.matches("(?=.*[A-Z])(?=.*[0-9]).{8,20}"))
                throw new Backend.Fail(422, "The password needs 8 to 20 characters, a capital letter and a digit");
            JsonObject existing = byEmail(b, email);
            if (existing != null && !verified(existing) && !byPhone) {
                sendOtp(b, existing);
                throw new Backend.Fail(406, "Account not verified");
            }
            if (existing != null) throw new Backend.Fail(409, "E-mail already registered");
            if (b.find("users", "phone", phone) != null) throw new Backend.Fail(409, "Phone already registered");
            JsonObject user = new JsonObject();
            user.addProperty("full_name", call.need("full_name"));
            user.addProperty("email", email);
            user.addProperty("phone", phone);
            user.addProperty("id_code", call.need("id_code"));
            if (call.get("country_code") != null) user.addProperty("country_code", call.get("country_code"));
            user.addProperty("user_type", "0");
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("password", password);
            // The phone stand-in checked the SMS code before this call, so a phone account is verified.
            user.addProperty("verified", byPhone);
            b.insert("users", user);
            if (!byPhone) sendOtp(b, user);
            return Backend.ok("Signed up", publicUser(user));
        });

        b.open("get_otp", call -> {
            sendOtp(b, byIdentifier(b, call.need("email")));
            return Backend.ok("Code sent", null);
        });

        b.open("verify_otp", call -> {
            JsonObject user = byIdentifier(b, call.need("email"));
            String otp = str(user, "otp");
            if (otp == null || !otp.equals(call.need("otp"))) throw new Backend.Fail(422, "Wrong code");
            user.remove("otp");
            user.addProperty("verified", true);
            return Backend.ok("Account verified", null);
        });

        b.open("forgot_password", call -> {
            JsonObject user = byEmail(b, call.need("email"));
            if (user == null) throw new Backend.Fail(404, "No account with this e-mail");
            String password = "Pw" + String.format("%06d", RANDOM.nextInt(1000000));
            user.addProperty("password", password);
            b.log("e-mail to " + str(user, "email") + ": your new password is " + password);
            return Backend.ok("New password sent", null);
        });

        b.route("update_terms_status", call -> {
            call.user().addProperty("terms_status", call.need("status"));
            return Backend.ok("Terms accepted", null);
        });

        // Google / Facebook: the id token of the sign-in stand-ins is "<provider>:<email>".
        b.open("auth", call -> {
            String provider = call.need("auth_provider");
            String token = call.need("id_token");
            if (!provider.matches("google|facebook") || !token.startsWith(provider + ":") || token.length() == provider.length() + 1)
                throw new Backend.Fail(401, "Invalid token");
            String identity = token.substring(provider.length() + 1);
            String email = call.get("email") != null ? call.get("email").trim() : identity.contains("@") ? identity : null;
            String phone = call.get("phone") != null && call.get("phone").matches("\\+[0-9]{7,15}") ? call.get("phone") : null;
            JsonObject user = b.find("users", "social_id", token);
            if (user == null && email != null) user = byEmail(b, email);
            if (phone != null && (user == null || str(user, "phone") == null)) {
                JsonObject owner = b.find("users", "phone", phone);
                if (owner != null && owner != user) throw new Backend.Fail(409, "Phone already registered");
            }
            if (user == null && email != null && phone != null) {
                user = new JsonObject();
                user.addProperty("full_name", identity.contains("@") ? identity.substring(0, identity.indexOf('@')) : identity);
                user.addProperty("email", email);
                user.addProperty("user_type", "0");
                user.addProperty("token", UUID.randomUUID().toString());
                // An address the provider vouches for is verified; one typed in must be confirmed by code.
                user.addProperty("verified", email.equalsIgnoreCase(identity));
                b.insert("users", user);
                if (!verified(user)) sendOtp(b, user);
            }
            JsonArray required = new JsonArray();
            if (user == null) {
                if (email == null) required.add("email");
                if (phone == null) required.add("phone");
                JsonObject body = Backend.ok("Complete your profile", null);
                body.add("required", required);
                return body;
            }
            if (str(user, "social_id") == null) {
                user.addProperty("social_id", token);
                user.addProperty("auth_provider", provider);
                if (email.equalsIgnoreCase(identity)) user.addProperty("verified", true);
            }
            if (str(user, "phone") == null && phone != null) user.addProperty("phone", phone);
            if (str(user, "phone") == null) required.add("phone");
            JsonObject body = Backend.ok("Logged in", publicUser(user));
            if (required.size() > 0) body.add("required", required);
            return body;
        });
    }

    /** The user as the app's User model reads it, without the server-only fields. */
    static JsonObject publicUser(JsonObject row) {
        JsonObject user = row.deepCopy();
        SERVER_ONLY.forEach(user::remove);
        return user;
    }

    private static void sendOtp(Backend b, JsonObject user) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        user.addProperty("otp", otp);
        b.log("e-mail to " + str(user, "email") + ": your verification code is " + otp);
    }

    private static JsonObject byEmail(Backend b, String email) {
        for (JsonObject row : b.table("users"))
            if (email.equalsIgnoreCase(str(row, "email"))) return row;
        return null;
    }

    /** An e-mail, or a phone (the OTP screen opened from a phone log in has the digits without the "+" and country code). */
    private static JsonObject byIdentifier(Backend b, String id) {
        JsonObject user = id.contains("@") ? byEmail(b, id) : b.find("users", "phone", id);
        if (user == null && id.matches("[0-9]{6,15}"))
            for (JsonObject row : b.table("users"))
                if (str(row, "phone") != null && str(row, "phone").matches("\\+[0-9]*" + id)) return row;
        if (user == null) throw new Backend.Fail(404, "No such account");
        return user;
    }

    private static boolean verified(JsonObject user) {
        return !user.has("verified") || user.get("verified").getAsBoolean();
    }

    private static boolean sameType(JsonObject user, Backend.Call call) {
        return str(user, "user_type") == null || str(user, "user_type").equals(call.get("user_type"));
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
