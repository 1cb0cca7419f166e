// Stand-in backend routes: request lists, quotes (budgets).
//
// Tables read and written here:
// - "requests": rows in the JSON shape of models.Request (see Trips.java); "uid" is the customer,
//   "is_accepted" "0" until a quote is accepted, then "1" with "request_fleters" = {id, user, budget}.
// - "budgets": {id, uid (the driver's user id), request_id, budget_amount, status: "0" sent,
//   "1" accepted, "2" rejected}. Answers give them in the shape of models.Budget:
//   {id, uid, budget_amount, request: <the request row>, flete_user: <the driver, without password/token>}.
// - "users": the driver users of the budgets.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Lists {

    static void register(Backend b) {
        // The app sends uid, is_accepted ("0": requests still waiting for a driver, "1": accepted
        // ones) and the user's position, and page (from 1) and limit where it asks one page;
        // without a page the whole list comes back. total_records counts the whole list.
        // date_search is sent by the app but not used here. Drafts (not published yet, maybe with no
        // date) are not listed.
        b.route("request_list", call -> {
            String uid = call.user().get("id").getAsString();
            String accepted = call.get("is_accepted");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : b.where("requests", "uid", uid))
                if (!"0".equals(text(row, "published", "1"))
                        && (accepted == null || accepted.equals(text(row, "is_accepted", "0")))) rows.add(row);
            int total = rows.size();
            if (call.get("page") != null) {
                int limit = Integer.parseInt(call.need("limit")), from = (Integer.parseInt(call.get("page")) - 1) * limit;
                rows = rows.subList(Math.min(from, total), Math.min(from + limit, total));
            }
            JsonObject body = Backend.ok("Requests", Backend.array(rows));
            body.addProperty("total_records", total);
            return body;
        });
        b.route("view_request", call -> Backend.ok("Request", ownRequest(b, call, call.need("request_id"))));
        b.route("delete_request", call -> {
            JsonObject request = ownRequest(b, call, call.need("request_id"));
            if ("1".equals(text(request, "is_accepted", "0")))
                throw new Backend.Fail(409, "An accepted request cannot be deleted");
            b.table("requests").remove(request);
            b.table("budgets").removeAll(b.where("budgets", "request_id", text(request, "id", null)));
            return Backend.ok("Request deleted", text(request, "id", null));
        });
        // status "0": the quotes still waiting for an answer, on the user's requests.
        b.route("budget_list", call -> {
            String uid = call.user().get("id").getAsString();
            String status = call.get("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject budget : b.table("budgets")) {
                JsonObject request = b.find("requests", "id", text(budget, "request_id", null));
                if (request == null || !uid.equals(text(request, "uid", null))) continue;
                if (status == null || status.equals(text(budget, "status", "0"))) rows.add(shape(b, budget));
            }
            return Backend.ok("Budgets", Backend.array(rows));
        });
        b.route("view_budget", call -> Backend.ok("Budget", shape(b, ownBudget(b, call))));
        b.route("budget_accept", call -> {
            JsonObject budget = ownBudget(b, call);
            JsonObject request = b.need("requests", text(budget, "request_id", null));
            if (!request.get("id").getAsString().equals(call.need("request_id")))
                throw new Backend.Fail(422, "The budget is not for this request");
            if (!"0".equals(text(budget, "status", "0")) || "1".equals(text(request, "is_accepted", "0")))
                throw new Backend.Fail(409, "The budget was already answered");
            budget.addProperty("status", "1");
            for (JsonObject other : b.where("budgets", "request_id", request.get("id").getAsString()))
                if (other != budget && "0".equals(text(other, "status", "0"))) other.addProperty("status", "2");
            JsonObject driverBudget = shape(b, budget);
            driverBudget.remove("request");
            JsonObject fleters = new JsonObject();
            fleters.addProperty("id", budget.get("id").getAsString());
            fleters.add("user", driverBudget.get("flete_user"));
            fleters.add("budget", driverBudget);
            request.add("request_fleters", fleters);
            request.addProperty("is_accepted", "1");
            request.addProperty("status", "1");
            request.addProperty("price", text(budget, "budget_amount", null));
            b.log("budget " + budget.get("id").getAsString() + " accepted for request " + request.get("id").getAsString());
            return Backend.ok("Budget accepted", budget.get("id").getAsString());
        });
        b.route("budget_reject", call -> {
            JsonObject budget = ownBudget(b, call);
            if (!"0".equals(text(budget, "status", "0")))
                throw new Backend.Fail(409, "The budget was already answered");
            budget.addProperty("status", "2");
            b.log("budget " + budget.get("id").getAsString() + " rejected");
            return Backend.ok("Budget rejected", budget.get("id").getAsString());
        });
    }

    private static String text(JsonObject row, String field, String fallback) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : fallback;
    }

    private static JsonObject ownRequest(Backend b, Backend.Call call, String id) {
        JsonObject request = b.need("requests", id);
        if (!call.user().get("id").getAsString().equals(text(request, "uid", null))) throw new Backend.Fail(404, "Not found");
        return request;
    }

    private static JsonObject ownBudget(Backend b, Backend.Call call) {
        JsonObject budget = b.need("budgets", call.need("budget_id"));
        ownRequest(b, call, text(budget, "request_id", ""));
        return budget;
    }

    /** A budget row in the shape of models.Budget. */
    private static JsonObject shape(Backend b, JsonObject budget) {
        JsonObject out = new JsonObject();
        out.addProperty("id", budget.get("id").getAsString());
        out.addProperty("uid", text(budget, "uid", null));
        out.addProperty("budget_amount", text(budget, "budget_amount", null));
        out.add("request", b.find("requests", "id", text(budget, "request_id", null)));
        JsonObject driver = b.find("users", "id", text(budget, "uid", null));
        if (driver != null) {
            driver = driver.deepCopy();
            driver.remove("password");
            driver.remove("token");
            out.add("flete_user", driver);
        }
        return out;
    }
}
