/*
 * Stands in for the app's backend (API stand-in): the stored state - users, tokens, OTPs,
 * catalogue per city, listings, orders, extensions, experiences, coupons, credits, reviews,
 * notifications, uploads - seeded from the data files under /apistub/, and the rules that more
 * than one endpoint group needs (the user's JSON, credit balance, verification, availability).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    static final String APP = "com.dallavel.mutterfly.";

    final String base;
    final SecureRandom random = new SecureRandom();

    JsonObject settings;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> addons = new LinkedHashMap<>();
    JsonObject templates;
    final Map<String, JsonObject> experiences = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, JsonObject> listings = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> extensions = new LinkedHashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq;

    Store(String base) {
        this.base = base;
        load();
    }

    // ------------------------------------------------------------------ seed

    /** (Re)loads every seed file; all state made since is dropped. */
    void load() {
        settings = seed("settings.json");
        users.clear();
        tokens.clear();
        otps.clear();
        lastOtp.clear();
        devices.clear();
        feedback.clear();
        categories.clear();
        products.clear();
        addons.clear();
        experiences.clear();
        coupons.clear();
        listings.clear();
        orders.clear();
        extensions.clear();
        reviews.clear();
        notifications.clear();
        uploads.clear();
        seq = 1000;
        JsonObject catalogue = seed("products.json");
        for (JsonObject c : J.objs(catalogue, "categories")) categories.put(J.s(c, "_id"), c);
        for (JsonObject p : J.objs(catalogue, "products")) products.put(J.s(p, "_id"), p);
        for (JsonObject a : J.objs(catalogue, "addons")) addons.put(J.s(a, "_id"), a);
        templates = J.obj(catalogue, "templates");
        for (JsonObject e : J.objs(seed("experiences.json"), "experiences")) experiences.put(J.s(e, "experience_id"), e);
        for (JsonObject c : J.objs(seed("coupons.json"), "coupons")) coupons.put(J.s(c, "_id"), c);
        JsonObject people = seed("users.json");
        for (JsonObject u : J.objs(people, "users")) users.put(J.s(u, "_id"), u);
        for (JsonObject l : J.objs(people, "listings")) {
            listings.put(J.s(l, "_id"), l);
            int state = J.i(l, "is_approved");
            if (state == 1 || state == 4) setListingPrices(l);
        }
        reviews.addAll(J.objs(people, "reviews"));
        notifications.addAll(J.objs(people, "notifications"));
    }

    /** A data file as text, with "{base}" turned into this server's base URL. */
    String seedText(String file) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apistub/" + file)) {
            if (in == null) return null;
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read /apistub/" + file, e);
        }
    }

    private JsonObject seed(String file) {
        String text = seedText(file);
        if (text == null) throw new IllegalStateException("Missing data file /apistub/" + file);
        return J.parse(text);
    }

    // ------------------------------------------------------------------ ids, dates

    String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** yyyy-MM-dd (a "T..." time part is cut off), or a Fail with the message given. */
    static LocalDate date(String s, String failMessage) {
        try {
            String d = s == null ? "" : s.trim();
            if (d.length() > 10) d = d.substring(0, 10);
            return LocalDate.parse(d);
        } catch (DateTimeParseException e) {
            throw new ApiServer.Fail(failMessage);
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH));
    }

    static int round(double v) {
        return (int) Math.round(v);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    double cgst() {
        return J.d(settings, "cgst");
    }

    double sgst() {
        return J.d(settings, "sgst");
    }

    // ------------------------------------------------------------------ users

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        if (e.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            if (emailOf(u).equalsIgnoreCase(e)) return u;
        }
        return null;
    }

    JsonObject userByMobile(String number) {
        for (JsonObject u : users.values()) {
            if (!number.isEmpty() && number.equals(mobileOf(u))) return u;
        }
        return null;
    }

    static String emailOf(JsonObject u) {
        return J.s(J.obj(u, "email"), "email");
    }

    static String mobileOf(JsonObject u) {
        return J.s(J.obj(u, "mobile"), "number");
    }

    static String nameOf(JsonObject u) {
        return (J.s(u, "firstName") + " " + J.s(u, "lastName")).trim();
    }

    String newToken(JsonObject u) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), J.s(u, "_id"));
        return sb.toString();
    }

    /** A new user with every list present; the caller fills in the rest. */
    JsonObject newUser(String firstName, String lastName, String email, String loginType) {
        JsonObject u = J.o("_id", id("u"), "firstName", firstName, "lastName", lastName,
                "email", J.o("email", email), "mobile", J.o("number", ""), "loginType", loginType,
                "gender", "", "dob", "", "work", "", "edu", "", "gstinName", "", "gstinNumber", "",
                "password", "", "refer_code", "", "invitee", false);
        u.add("address", new JsonArray());
        u.add("profile_pic", new JsonArray());
        u.add("bank", new JsonArray());
        u.add("credits", new JsonArray());
        u.add("verification", new JsonObject());
        users.put(J.s(u, "_id"), u);
        return u;
    }

    /** The user in the shape of the app's models.User, every list present. */
    JsonObject userJson(JsonObject u) {
        return J.o("_id", J.s(u, "_id"), "firstName", J.s(u, "firstName"), "lastName", J.s(u, "lastName"),
                "email", J.o("email", emailOf(u)), "mobile", J.o("number", mobileOf(u)),
                "address", J.arr(u, "address").deepCopy(), "profile_pic", J.arr(u, "profile_pic").deepCopy(),
                "bank", J.arr(u, "bank").deepCopy(), "gender", J.s(u, "gender"), "dob", J.s(u, "dob"),
                "work", J.s(u, "work"), "edu", J.s(u, "edu"), "gstinName", J.s(u, "gstinName"),
                "gstinNumber", J.s(u, "gstinNumber"), "loginType", J.s(u, "loginType"));
    }

    String profilePic(JsonObject u) {
        List<JsonObject> pics = J.objs(u, "profile_pic");
        return pics.isEmpty() ? "" : J.s(pics.get(0), "image_url");
    }

    JsonObject firstAddress(JsonObject u) {
        List<JsonObject> list = J.objs(u, "address");
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject findAddress(JsonObject u, String id) {
        for (JsonObject a : J.objs(u, "address")) if (J.s(a, "id").equals(id)) return a;
        return null;
    }

    /** The app's userinfomodel.UserInfo: contact card of a user. */
    JsonObject userInfo(JsonObject u, JsonObject address) {
        if (u == null) {
            JsonObject s = J.obj(settings, "support");
            return J.o("firstName", J.s(s, "firstName"), "email", J.s(s, "email"), "number", J.s(s, "number"),
                    "work", "na", "edu", "na", "profile_pic", "", "address", address);
        }
        return J.o("firstName", J.s(u, "firstName"), "email", emailOf(u), "number", mobileOf(u),
                "work", J.s(u, "work"), "edu", J.s(u, "edu"), "profile_pic", profilePic(u),
                "address", address != null ? address.deepCopy() : firstAddress(u) == null ? null : firstAddress(u).deepCopy());
    }

    // ------------------------------------------------------------------ credits

    void addCredit(JsonObject u, int amount, String remark) {
        int days = J.i(J.obj(settings, "referral"), "valid_days");
        J.arr(u, "credits").add(J.o("type", "credit", "amount", amount, "remark", remark,
                "created_at", today().toString(), "expiry_date", today().plusDays(days).toString()));
    }

    void addDebit(JsonObject u, int amount, String remark) {
        if (amount <= 0) return;
        J.arr(u, "credits").add(J.o("type", "debit", "amount", amount, "remark", remark,
                "created_at", today().toString(), "expiry_date", ""));
    }

    /** Unexpired credits left after the debits, which use the soonest-expiring credits first. */
    int creditBalance(JsonObject u) {
        List<JsonObject> log = J.objs(u, "credits");
        List<int[]> left = new ArrayList<>();
        List<JsonObject> credits = new ArrayList<>();
        for (JsonObject e : log) {
            if ("credit".equalsIgnoreCase(J.s(e, "type"))) {
                credits.add(e);
                left.add(new int[]{J.i(e, "amount")});
            }
        }
        for (JsonObject e : log) {
            if ("credit".equalsIgnoreCase(J.s(e, "type"))) continue;
            int need = J.i(e, "amount");
            String on = J.s(e, "created_at");
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < credits.size(); i++) order.add(i);
            order.sort(Comparator.comparing(i -> expiryKey(credits.get(i))));
            for (int i : order) {
                JsonObject c = credits.get(i);
                if (J.s(c, "created_at").compareTo(on) > 0) continue;
                if (!J.s(c, "expiry_date").isEmpty() && J.s(c, "expiry_date").compareTo(on) < 0) continue;
                int take = Math.min(need, left.get(i)[0]);
                left.get(i)[0] -= take;
                need -= take;
                if (need == 0) break;
            }
        }
        String today = today().toString();
        int sum = 0;
        for (int i = 0; i < credits.size(); i++) {
            String exp = J.s(credits.get(i), "expiry_date");
            if (exp.isEmpty() || exp.compareTo(today) >= 0) sum += left.get(i)[0];
        }
        return sum;
    }

    private static String expiryKey(JsonObject c) {
        String e = J.s(c, "expiry_date");
        return e.isEmpty() ? "9999-99-99" : e;
    }

    // ------------------------------------------------------------------ verification

    /** What the user still has to hand in: profession, ID images, address proof, profile picture. */
    List<String> verificationMissing(JsonObject u) {
        JsonObject v = J.objAt(u, "verification");
        List<String> missing = new ArrayList<>();
        if (J.s(v, "profession").isEmpty()) missing.add("profession");
        if (J.objs(J.obj(v, "government"), "id_pic").isEmpty()) missing.add("government");
        if (!J.b(v, "address_same") && J.objs(J.obj(v, "address"), "id_pic").isEmpty()) missing.add("address");
        if (profilePic(u).isEmpty()) missing.add("profile_pic");
        return missing;
    }

    boolean verificationRemaining(JsonObject u) {
        return !verificationMissing(u).isEmpty();
    }

    /** 2 when every part is verified, 1 when all is handed in, else 0. */
    int verificationState(JsonObject u) {
        if (verificationRemaining(u)) return 0;
        JsonObject v = J.objAt(u, "verification");
        boolean all = J.i(J.obj(v, "government"), "is_verified") == 2
                && (J.b(v, "address_same") || J.i(J.obj(v, "address"), "is_verified") == 2)
                && J.i(J.obj(v, "profession_name"), "is_verified") == 2;
        return all ? 2 : 1;
    }

    /** Marks every part handed in and verified (a test's setter). */
    void verifyAll(JsonObject u) {
        JsonObject v = J.objAt(u, "verification");
        JsonObject proofs = J.obj(settings, "verification");
        if (J.s(v, "profession").isEmpty()) {
            v.addProperty("profession", J.s(J.objs(proofs, "profession").get(0), "name"));
        }
        JsonObject pn = J.objAt(v, "profession_name");
        if (J.s(pn, "name").isEmpty()) pn.addProperty("name", nameOf(u));
        pn.addProperty("is_verified", 2);
        JsonObject gov = J.objAt(v, "government");
        if (J.objs(gov, "id_pic").isEmpty()) {
            JsonObject proof = J.objs(proofs, "government").get(0);
            gov.addProperty("main_id_type", J.s(proof, "name"));
            for (String side : J.strs(proof, "image_text")) {
                J.arr(gov, "id_pic").add(J.o("url", base + "/img/proof.png", "id_type", side, "id", id("pf")));
            }
        }
        gov.addProperty("is_verified", 2);
        v.addProperty("address_same", true);
        if (profilePic(u).isEmpty()) J.arr(u, "profile_pic").add(J.o("image_url", base + "/img/user.png"));
        u.addProperty("verification_required", false);
    }

    // ------------------------------------------------------------------ catalogue

    JsonObject product(String id) {
        return products.get(id);
    }

    static boolean inCity(JsonObject p, String city) {
        List<String> cities = J.strs(p, "cities");
        return cities.isEmpty() || cities.contains(city);
    }

    /** Per-day charge for that many nights: monthly rate from 30, weekly from 7, else daily. */
    static double tierRate(JsonObject price, long nights) {
        if (nights >= 30) return J.d(price, "monthly");
        if (nights >= 7) return J.d(price, "weekly");
        return J.d(price, "daily");
    }

    /** Price per day, per week and per month of a product (ProductDetails display_price). */
    static JsonObject displayPrice(JsonObject p) {
        JsonObject c = J.obj(p, "charge_per_day");
        String type = J.s(J.obj(p, "sub_type"), "type");
        if ("Single".equals(type) || "Subscription".equals(type)) {
            List<JsonObject> iv = J.objs(p, "intervals");
            double d = "Subscription".equals(type) && !iv.isEmpty() ? J.d(iv.get(iv.size() - 1), "price") : J.d(c, "daily");
            return J.o("daily", d, "weekly", d, "monthly", d);
        }
        return J.o("daily", J.d(c, "daily"), "weekly", J.d(c, "weekly") * 7, "monthly", J.d(c, "monthly") * 30);
    }

    /** Units of a product on offer: the company's stock plus live listings of it. */
    int units(String productId) {
        int n = J.i(product(productId), "stock");
        for (JsonObject l : listings.values()) {
            if (productId.equals(J.s(l, "product_id")) && J.i(l, "is_approved") == 1) n++;
        }
        return n;
    }

    /** Confirmed product orders of that product holding a unit on that day (extensions included). */
    int bookedOn(String productId, LocalDate day) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            if (!"confirmed".equals(J.s(o, "status")) || !productId.equals(J.s(o, "product_id"))) continue;
            if (covers(o, day)) n++;
        }
        return n;
    }

    static boolean covers(JsonObject o, LocalDate day) {
        LocalDate from = LocalDate.parse(J.s(o, "from"));
        LocalDate to = LocalDate.parse(J.s(o, "to"));
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /** Days from today on (about four months) with no unit of the product left. */
    List<String> soldOutDays(String productId) {
        List<String> out = new ArrayList<>();
        int units = units(productId);
        for (LocalDate d = today(); d.isBefore(today().plusDays(120)); d = d.plusDays(1)) {
            if (bookedOn(productId, d) >= units) out.add(d.toString());
        }
        return out;
    }

    double avgRating(String key, String id) {
        int n = 0;
        double sum = 0;
        for (JsonObject r : reviews) {
            if (id.equals(J.s(r, key))) {
                n++;
                sum += J.d(r, "stars");
            }
        }
        return n == 0 ? 0 : round2(sum / n);
    }

    // ------------------------------------------------------------------ listings

    /** Days the listing is booked by orders or switched off by its owner. */
    List<String> listingBlockedDays(JsonObject l) {
        List<String> out = new ArrayList<>();
        String id = J.s(l, "_id");
        for (JsonObject o : orders.values()) {
            if (!"confirmed".equals(J.s(o, "status")) || !id.equals(J.s(o, "user_product_id"))) continue;
            for (LocalDate d = LocalDate.parse(J.s(o, "from")); !d.isAfter(LocalDate.parse(J.s(o, "to"))); d = d.plusDays(1)) {
                out.add(d.toString());
            }
        }
        for (JsonObject r : J.objs(l, "disabled_dates")) {
            for (LocalDate d = LocalDate.parse(J.s(r, "from")); !d.isAfter(LocalDate.parse(J.s(r, "to"))); d = d.plusDays(1)) {
                out.add(d.toString());
            }
        }
        Collections.sort(out);
        List<String> unique = new ArrayList<>();
        for (String d : out) if (unique.isEmpty() || !unique.get(unique.size() - 1).equals(d)) unique.add(d);
        return unique;
    }

    boolean listingFree(JsonObject l, LocalDate from, LocalDate to) {
        List<String> blocked = listingBlockedDays(l);
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (blocked.contains(d.toString())) return false;
        return true;
    }

    /** The lender's prices: the lender's share of the product's day, week and month prices. */
    void setListingPrices(JsonObject l) {
        JsonObject p = product(J.s(l, "product_id"));
        JsonObject price = p == null ? J.o("daily", 0, "weekly", 0, "monthly", 0) : displayPrice(p);
        double share = J.d(settings, "lender_share");
        l.addProperty("daily", round(J.d(price, "daily") * share));
        l.addProperty("weekly", round(J.d(price, "weekly") * share));
        l.addProperty("monthly", round(J.d(price, "monthly") * share));
        l.addProperty("security_deposit", p == null ? 0 : J.i(p, "security_deposit"));
    }

    /**
     * Prices listings waiting for approval (0 to 4): all of them when forced, else those handed in
     * at least pricing_delay_seconds ago. The owner gets a notification.
     */
    void priceListings(boolean force) {
        long now = System.currentTimeMillis();
        long delay = (long) (J.d(settings, "pricing_delay_seconds") * 1000);
        for (JsonObject l : listings.values()) {
            if (J.i(l, "is_approved") != 0) continue;
            if (!force && now - (long) J.d(l, "submitted_at") < delay) continue;
            setListingPrices(l);
            l.addProperty("is_approved", 4);
            notify(J.s(l, "owner"), "Your item is priced", J.s(l, "name") + " is ready to go live. Check your earnings.",
                    J.o("click_action", APP + "ADD_PRODUCTS_ACTIVITY", "user_product_id", J.s(l, "_id"),
                            "productId", J.s(l, "product_id"), "product_name", J.s(l, "name"), "type", 0));
        }
    }

    // ------------------------------------------------------------------ coupons

    /**
     * The coupon of that code if the user may use it on that kind of order, date and amount, else
     * a Fail saying why.
     */
    JsonObject checkCoupon(JsonObject u, String code, String type, LocalDate on, double amount) {
        JsonObject c = null;
        for (JsonObject x : coupons.values()) {
            if (J.s(x, "code").equalsIgnoreCase(code.trim()) || J.s(x, "_id").equals(code.trim())) c = x;
        }
        if (c == null) throw new ApiServer.Fail("Invalid promocode");
        String ct = J.s(c, "type");
        if (!"all".equals(ct) && !ct.equalsIgnoreCase(type)) {
            throw new ApiServer.Fail("This promocode is only for " + ("experience".equals(ct) ? "experiences" : "rentals"));
        }
        if (on.isBefore(LocalDate.parse(J.s(c, "start_date"))) || on.isAfter(LocalDate.parse(J.s(c, "expiry_date")))) {
            throw new ApiServer.Fail("This promocode has expired");
        }
        if (u != null && couponUses(u, J.s(c, "_id")) >= J.i(c, "count_limit")) {
            throw new ApiServer.Fail("You have already used this promocode");
        }
        if (amount < J.d(c, "min_amount")) {
            throw new ApiServer.Fail("This promocode needs an order of at least \u20b9 " + J.i(c, "min_amount"));
        }
        return c;
    }

    /** What the coupon takes off that amount: its rule, capped at amount_limit and the amount. */
    static int couponOff(JsonObject c, double amount) {
        double off = "percent".equals(J.s(c, "rule")) ? amount * J.d(c, "amount_off") / 100.0 : J.d(c, "amount_off");
        off = Math.min(off, J.d(c, "amount_limit"));
        return (int) Math.floor(Math.max(0, Math.min(off, amount)));
    }

    int couponUses(JsonObject u, String couponId) {
        int n = 0;
        String uid = J.s(u, "_id");
        for (JsonObject o : orders.values()) {
            if ("confirmed".equals(J.s(o, "status")) && uid.equals(J.s(o, "requester")) && couponId.equals(J.s(o, "coupon_id"))) n++;
        }
        return n;
    }

    // ------------------------------------------------------------------ experiences

    /** Dates an experience runs on in its window, from tomorrow. */
    List<LocalDate> runDays(JsonObject e) {
        List<LocalDate> out = new ArrayList<>();
        List<String> weekdays = J.strs(e, "weekdays");
        int window = J.i(settings, "experience_window_days");
        for (LocalDate d = today().plusDays(1); d.isBefore(today().plusDays(window + 1)); d = d.plusDays(1)) {
            if (weekdays.isEmpty() || weekdays.contains(d.getDayOfWeek().name())) out.add(d);
        }
        return out;
    }

    boolean runsOn(JsonObject e, LocalDate d) {
        List<String> weekdays = J.strs(e, "weekdays");
        int window = J.i(settings, "experience_window_days");
        return d.isAfter(today()) && !d.isAfter(today().plusDays(window))
                && (weekdays.isEmpty() || weekdays.contains(d.getDayOfWeek().name()));
    }

    /** Places of a slot on a date: guests for per-person experiences, bookings for group ones. */
    int placesLeft(JsonObject e, String slot, LocalDate d) {
        JsonObject s = null;
        for (JsonObject x : J.objs(e, "slots")) if (J.s(x, "slot_name").equals(slot)) s = x;
        if (s == null) return 0;
        boolean group = "group".equals(J.s(e, "experience_type"));
        int used = 0;
        for (JsonObject o : orders.values()) {
            if (!"confirmed".equals(J.s(o, "status")) || !J.s(e, "experience_id").equals(J.s(o, "experience_id"))) continue;
            if (!J.s(o, "from").equals(d.toString()) || !slot.equals(J.s(o, "slot"))) continue;
            used += group ? 1 : Math.max(1, J.i(o, "guests"));
        }
        return Math.max(0, J.i(s, "capacity") - used);
    }

    // ------------------------------------------------------------------ notifications

    void notify(String userId, String title, String message, JsonObject data) {
        if (userId == null || userId.isEmpty()) return;
        notifications.add(J.o("_id", id("nt"), "user", userId, "title", title, "message", message,
                "created_at", now(), "checked", false, "data", data));
    }
}
