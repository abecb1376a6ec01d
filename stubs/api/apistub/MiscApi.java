/*
 * Stands in for the app's backend, notification, referral and credit endpoints (API.md 2.6): the
 * user's notifications (made by order, booking, listing and referral events) paged newest first,
 * marking one read, the user's referral code, applying a code after a social sign-up, and the
 * credit ledger.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class MiscApi {

    private MiscApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "notification", MiscApi::notifications);
        s.on("GET", "notification/checked/{notification_id}", MiscApi::checked);
        s.on("GET", "referEarn/getUserReferCode", MiscApi::referCode);
        s.on("POST", "referEarn/referCodeFromFb", MiscApi::applyCode);
        s.on("GET", "referEarn/getCreditLogs", MiscApi::creditLogs);
    }

    private static int page(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Object notifications(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (int i = st.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = st.notifications.get(i);
            if (!J.s(n, "user").equals(J.s(u, "_id"))) continue;
            mine.add(n);
            if (!J.b(n, "checked")) unread++;
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : slice(mine, page(r), J.i(st.settings, "page_size"))) {
            out.add(J.o("_id", J.s(n, "_id"), "title", J.s(n, "title"), "message", J.s(n, "message"),
                    "image", J.s(n, "image"), "icon", st.base + "/img/notification-icon.png", "created_at", J.s(n, "created_at"),
                    "checked", J.b(n, "checked"), "user_id", J.s(u, "_id"), "notification_type", "in_app",
                    "data", J.obj(n, "data") == null ? new JsonObject() : J.obj(n, "data").deepCopy()));
        }
        return J.o("message", "", "totalCount", mine.size(), "unreadCount", unread, "result", out);
    }

    private static Object checked(Req r) {
        JsonObject u = r.needUser();
        for (JsonObject n : r.store.notifications) {
            if (J.s(n, "_id").equals(r.p("notification_id")) && J.s(n, "user").equals(J.s(u, "_id"))) {
                n.addProperty("checked", true);
                return J.o("message", "");
            }
        }
        throw new ApiServer.Fail("Notification not found");
    }

    private static Object referCode(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        if (J.s(u, "refer_code").isEmpty()) {
            String stem = J.s(u, "firstName").toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
            if (stem.isEmpty()) stem = "FRIEND";
            if (stem.length() > 6) stem = stem.substring(0, 6);
            String code;
            do {
                code = stem + st.randomDigits(3);
            } while (UserApi.userByCode(st, code) != null);
            u.addProperty("refer_code", code);
        }
        return J.o("message", "", "refer_code", J.s(u, "refer_code"));
    }

    private static Object applyCode(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String code = r.s("appliedReferCode");
        if (code.isEmpty()) throw new ApiServer.Fail("Please enter a referral code");
        if (J.b(u, "invitee") || !J.s(u, "referred_by").isEmpty()) throw new ApiServer.Fail("You have already applied a referral code");
        if (code.equalsIgnoreCase(J.s(u, "refer_code"))) throw new ApiServer.Fail("You cannot use your own referral code");
        JsonObject referrer = UserApi.userByCode(st, code);
        if (referrer == null) throw new ApiServer.Fail("Invalid referral code");
        UserApi.applyReferral(st, u, referrer);
        return J.o("message", "Referral code applied. \u20b9 " + J.i(J.obj(st.settings, "referral"), "invitee_credit")
                + " credits added to your account");
    }

    private static Object creditLogs(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        List<JsonObject> log = J.objs(u, "credits");
        List<JsonObject> newest = new ArrayList<>();
        for (int i = log.size() - 1; i >= 0; i--) newest.add(log.get(i));
        JsonArray out = new JsonArray();
        for (JsonObject e : slice(newest, page(r), J.i(st.settings, "page_size"))) {
            out.add(J.o("type", J.s(e, "type"), "amount", J.i(e, "amount"), "remark", J.s(e, "remark"),
                    "created_at", J.s(e, "created_at"), "expiry_date", J.s(e, "expiry_date")));
        }
        return J.o("message", "", "userCredits", st.creditBalance(u), "transactionsCount", log.size(), "result", out);
    }
}
