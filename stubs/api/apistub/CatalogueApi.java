/*
 * Stands in for the app's backend, catalogue and feed endpoints (API.md 2.2): splash, the city's
 * product tree, product details, categories of a product, add-ons, reviews, pickup/delivery
 * options, and the three cdn.example files (FAQ, home feeds, cities) plus images.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Registers the catalogue routes on ApiServer. Each handler reads the Store that dispatch passes
 * in under its lock and returns a JsonObject, or ApiServer.Bytes for files and images; on bad
 * input it throws ApiServer.Fail. The product tree keeps the products of the request's city, the
 * subcategories that hold them and the root categories that hold those. For a logged-in user,
 * splash adds the running product order with the latest start, or else the upcoming one with the
 * earliest start, plus the unrated order that ended last. Today's time slots drop any that start
 * less than two hours after the current hour.
 */
final class CatalogueApi {

    private static byte[] png;

    /** One small solid grey PNG answers every /img/ path. */
    private static synchronized byte[] png() {
        if (png == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, 0xBDBDBD);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    private CatalogueApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "splash/ANDROID", CatalogueApi::splash);
        s.on("GET", "product/allproducts", CatalogueApi::allProducts);
        s.on("GET", "product/{product_id}", CatalogueApi::productDetails);
        s.on("GET", "product/{product_id}/categories/subcategories", CatalogueApi::categoryOf);
        s.on("GET", "product/{product_id}/{start_date}", CatalogueApi::pickupOrDelivery);
        s.on("POST", "product/addon", CatalogueApi::addonsFor);
        s.on("GET", "ratingReview/{id}", CatalogueApi::reviewsOf);
        s.on("GET", "userProduct/getTimeSlots/{start_date*}", CatalogueApi::timeSlots);
        s.on("GET", "Upload/FAQ/newfaq.json", r -> file(r.store, "newfaq.json"));
        s.on("GET", "Upload/Cities/cities.json", r -> file(r.store, "cities.json"));
        s.on("GET", "Upload/feed_images/{file}", CatalogueApi::feed);
        s.on("GET", "img/{name}", r -> new ApiServer.Bytes(200, "image/png", png()));
        s.on("GET", "uploads/{name}", CatalogueApi::upload);
    }

    private static Object file(Store st, String name) {
        String text = st.seedText(name);
        if (text == null) return new ApiServer.Bytes(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        return new ApiServer.Bytes(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Object feed(Req r) {
        String name = r.p("file");
        if (!name.equals("android_feed_blr.json") && !name.equals("android_feed_new_live.json")) {
            return new ApiServer.Bytes(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
        return file(r.store, name);
    }

    private static Object upload(Req r) {
        byte[] data = r.store.uploads.get("uploads/" + r.p("name"));
        if (data == null) return new ApiServer.Bytes(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        return new ApiServer.Bytes(200, r.p("name").endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    static JsonObject cities(Store st) {
        return J.parse(st.seedText("cities.json"));
    }

    static boolean cityEnabled(Store st, String id) {
        for (JsonObject c : J.objs(cities(st), "cities")) {
            if (!id.isEmpty() && J.s(c, "id").equals(id)) return J.b(c, "isEnabled");
        }
        return false;
    }

    static String cityName(Store st, String id) {
        for (JsonObject c : J.objs(cities(st), "cities")) if (J.s(c, "id").equals(id)) return J.s(c, "name");
        return id;
    }

    // ------------------------------------------------------------------ splash

    private static Object splash(Req r) {
        Store st = r.store;
        JsonObject reply = J.o("message", "", "version_info", J.obj(st.settings, "version_info").deepCopy(),
                "product_version", J.i(st.settings, "product_version"));
        reply.add("experience", ExperienceApi.list(st, r.city));
        JsonObject u = r.user();
        if (u != null) {
            String uid = J.s(u, "_id");
            JsonObject running = null;
            JsonObject upcoming = null;
            JsonObject unrated = null;
            int count = 0;
            LocalDate today = Store.today();
            for (JsonObject o : st.orders.values()) {
                if (!"confirmed".equals(J.s(o, "status")) || !uid.equals(J.s(o, "requester"))) continue;
                count++;
                LocalDate from = LocalDate.parse(J.s(o, "from"));
                LocalDate to = LocalDate.parse(J.s(o, "to"));
                if ("product".equals(J.s(o, "order_type")) && !to.isBefore(today)) {
                    if (!from.isAfter(today)) {
                        if (running == null || from.isAfter(LocalDate.parse(J.s(running, "from")))) running = o;
                    } else if (upcoming == null || from.isBefore(LocalDate.parse(J.s(upcoming, "from")))) {
                        upcoming = o;
                    }
                }
                if (to.isBefore(today) && J.s(o, "rating_id").isEmpty()
                        && (unrated == null || to.isAfter(LocalDate.parse(J.s(unrated, "to"))))) {
                    unrated = o;
                }
            }
            JsonObject current = running != null ? running : upcoming;
            if (current != null) reply.add("current_order_info", OrderApi.orderJson(st, current, false));
            if (unrated != null) reply.add("order_info", OrderApi.orderJson(st, unrated, false));
            reply.addProperty("order_count", count);
            reply.addProperty("verification_remaining", J.b(u, "verification_required") && st.verificationRemaining(u));
        }
        return reply;
    }

    // ------------------------------------------------------------------ product tree

    private static Object allProducts(Req r) {
        Store st = r.store;
        if (!cityEnabled(st, r.city)) throw new ApiServer.Fail("We are not in " + cityName(st, r.city) + " yet");
        JsonArray out = new JsonArray();
        List<String> keptSubs = new ArrayList<>();
        List<JsonObject> leaves = new ArrayList<>();
        for (JsonObject p : st.products.values()) if (Store.inCity(p, r.city)) leaves.add(p);
        for (JsonObject c : st.categories.values()) {
            if ("root".equals(J.s(c, "parent"))) continue;
            List<String> kids = new ArrayList<>();
            for (JsonObject p : leaves) if (J.s(c, "_id").equals(J.s(p, "parent"))) kids.add(J.s(p, "_id"));
            if (kids.isEmpty()) continue;
            keptSubs.add(J.s(c, "_id"));
        }
        for (JsonObject c : st.categories.values()) {
            List<String> kids = new ArrayList<>();
            if ("root".equals(J.s(c, "parent"))) {
                for (JsonObject sub : st.categories.values()) {
                    if (J.s(c, "_id").equals(J.s(sub, "parent")) && keptSubs.contains(J.s(sub, "_id"))) kids.add(J.s(sub, "_id"));
                }
            } else {
                if (!keptSubs.contains(J.s(c, "_id"))) continue;
                for (JsonObject p : leaves) if (J.s(c, "_id").equals(J.s(p, "parent"))) kids.add(J.s(p, "_id"));
            }
            if (kids.isEmpty()) continue;
            out.add(J.o("_id", J.s(c, "_id"), "name", J.s(c, "name"), "description", J.s(c, "description"),
                    "images", J.s(c, "image"), "parent", J.s(c, "parent"), "child", kids, "visibility", true,
                    "keywords", new JsonArray()));
        }
        for (JsonObject p : leaves) out.add(listItem(p));
        return J.o("message", "", "products", out);
    }

    private static JsonObject listItem(JsonObject p) {
        String type = J.s(J.obj(p, "sub_type"), "type");
        JsonObject display = Store.displayPrice(p);
        JsonObject price = "Single".equals(type) ? display : J.obj(p, "charge_per_day").deepCopy();
        return J.o("_id", J.s(p, "_id"), "name", J.s(p, "name"), "description", J.s(p, "description"),
                "images", J.s(p, "image"), "price", price, "max_price", display, "parent", J.s(p, "parent"),
                "child", new JsonArray(), "visibility", true, "keywords", J.arr(p, "keywords").deepCopy(),
                "tags", J.arr(p, "tags").deepCopy(), "delivery_charge", J.i(p, "delivery_charge"),
                "security_deposit", J.i(p, "security_deposit"), "sub_type", J.obj(p, "sub_type").deepCopy(),
                "intervals", intervals(p));
    }

    static JsonArray intervals(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject iv : J.objs(p, "intervals")) {
            JsonObject x = iv.deepCopy();
            x.addProperty("price", J.i(iv, "price"));
            out.add(x);
        }
        return out;
    }

    static JsonObject mustProduct(Store st, String id) {
        JsonObject p = st.product(id);
        if (p == null) throw new ApiServer.Fail("This product is no longer available");
        return p;
    }

    /** An add-on priced for that many nights (Addon shape). */
    static JsonObject addon(JsonObject a, String productId, long nights) {
        long n = Math.max(1, nights);
        int cpd = (int) Math.ceil(Store.tierRate(J.obj(a, "price"), n));
        int amount = (int) (cpd * n);
        return J.o("_id", J.s(a, "_id"), "name", J.s(a, "name"), "text_prefix", J.s(a, "text_prefix"),
                "price", J.obj(a, "price").deepCopy(), "addon_cpd", cpd, "addon_amount", amount, "net_price", amount,
                "image_url", J.a(J.s(a, "image")), "visibility", true, "product_id", productId, "price_type", "per_day");
    }

    private static Object productDetails(Req r) {
        Store st = r.store;
        JsonObject p = mustProduct(st, r.p("product_id"));
        String id = J.s(p, "_id");
        int orderCount = 0;
        for (JsonObject o : st.orders.values()) {
            if ("confirmed".equals(J.s(o, "status")) && id.equals(J.s(o, "product_id"))) orderCount++;
        }
        JsonArray ratings = new JsonArray();
        for (JsonObject rv : sortedReviews(st, id)) {
            JsonObject author = st.users.get(J.s(rv, "user"));
            ratings.add(J.o("review", J.s(rv, "review"), "stars", J.i(rv, "stars"),
                    "user_name", author == null ? "Guest" : J.s(author, "firstName"),
                    "profile_pic", author == null ? "" : st.profilePic(author)));
        }
        JsonArray addons = new JsonArray();
        for (String a : J.strs(p, "addons")) if (st.addons.containsKey(a)) addons.add(addon(st.addons.get(a), id, 1));
        JsonArray photos = new JsonArray();
        for (JsonObject l : st.listings.values()) {
            if (!id.equals(J.s(l, "product_id")) || J.i(l, "is_approved") != 1) continue;
            JsonObject owner = st.users.get(J.s(l, "owner"));
            for (String url : J.strs(l, "multimedia")) {
                photos.add(J.o("url", url, "first_name", owner == null ? "" : J.s(owner, "firstName"),
                        "profile_pic", owner == null ? "" : st.profilePic(owner)));
            }
        }
        JsonObject d = J.o("_id", id, "product_name", J.s(p, "name"), "description", J.s(p, "description"),
                "image_url", J.s(p, "image"), "horizontal_image_url", J.s(p, "image"), "order_count", orderCount,
                "avg_rating", st.avgRating("product_id", id), "display_price", Store.displayPrice(p),
                "charge_per_day", J.obj(p, "charge_per_day").deepCopy(), "security_deposit", J.i(p, "security_deposit"),
                "delivery_charge", J.i(p, "delivery_charge"), "sub_type", J.obj(p, "sub_type").deepCopy(),
                "whats_included", J.arr(p, "whats_included").deepCopy(), "rating_results", ratings,
                "user_experience", photos, "disable_dates", J.list(st.soldOutDays(id)), "addons", addons,
                "addon_count", addons.size(), "spec", J.arr(p, "spec").deepCopy(), "intervals", intervals(p),
                "is_only_self_pickup", J.i(p, "mode") == 0 ? 1 : 0, "min_order_amount", J.i(p, "min_order_amount"),
                "self_pickup_discount", J.i(p, "self_pickup_discount"));
        return J.o("message", "", "product_details", d);
    }

    private static Object categoryOf(Req r) {
        Store st = r.store;
        JsonObject p = mustProduct(st, r.p("product_id"));
        JsonObject sub = st.categories.get(J.s(p, "parent"));
        JsonObject cat = sub == null ? null : st.categories.get(J.s(sub, "parent"));
        String catName = cat == null ? "" : J.s(cat, "name");
        String subName = sub == null ? "" : J.s(sub, "name");
        String url = "https://app.example/" + slug(cityName(st, r.city)) + "/" + slug(catName) + "/" + slug(subName) + "/" + slug(J.s(p, "name"));
        return J.o("error", false, "message", "", "result", J.o("url", url, "category_name", catName, "subcategory_name", subName));
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static List<JsonObject> sortedReviews(Store st, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rv : st.reviews) {
            if (id.equals(J.s(rv, "product_id")) || id.equals(J.s(rv, "experience_id")) || id.equals(J.s(rv, "user_product_id"))) out.add(rv);
        }
        out.sort(Comparator.comparing((JsonObject rv) -> J.s(rv, "updated_at")).reversed());
        return out;
    }

    private static Object reviewsOf(Req r) {
        Store st = r.store;
        String id = r.p("id");
        JsonArray out = new JsonArray();
        for (JsonObject rv : sortedReviews(st, id)) {
            JsonObject author = st.users.get(J.s(rv, "user"));
            out.add(J.o("_id", J.s(rv, "_id"), "starsCount", J.i(rv, "stars"), "review", J.s(rv, "review"),
                    "tags", J.arr(rv, "tags").deepCopy(), "userName", author == null ? "Guest" : J.s(author, "firstName"),
                    "userImage", author == null ? "" : st.profilePic(author), "updated_at", J.s(rv, "updated_at")));
        }
        return J.o("message", "", "review_details", out);
    }

    /** Nights a rental runs: Single from its sub type, otherwise the days between the dates. */
    static long nights(JsonObject p, LocalDate from, LocalDate to) {
        JsonObject sub = J.obj(p, "sub_type");
        if ("Single".equals(J.s(sub, "type"))) return Math.max(1, Math.round(J.d(sub, "duration")));
        return Math.max(1, ChronoUnit.DAYS.between(from, to));
    }

    private static Object addonsFor(Req r) {
        Store st = r.store;
        JsonObject p = mustProduct(st, r.s("product_id"));
        LocalDate from = Store.date(r.s("from"), "Please select dates");
        LocalDate to = Store.date(r.s("to"), "Please select dates");
        if (to.isBefore(from)) throw new ApiServer.Fail("Please select proper dates");
        long n = nights(p, from, to);
        JsonArray out = new JsonArray();
        for (String a : J.strs(p, "addons")) if (st.addons.containsKey(a)) out.add(addon(st.addons.get(a), J.s(p, "_id"), n));
        return J.o("message", "", "addons", out);
    }

    /** Slots of a day; today's only those starting two hours from now or later. */
    static List<String> slotsOn(List<String> slots, LocalDate day) {
        List<String> out = new ArrayList<>();
        for (String s : slots) {
            if (day.equals(Store.today()) && startHour(s) < LocalTime.now().getHour() + 2) continue;
            out.add(s);
        }
        return out;
    }

    static int startHour(String slot) {
        String start = slot.split("-")[0].trim().toUpperCase(Locale.ROOT);
        int h;
        try {
            h = Integer.parseInt(start.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
        if (start.endsWith("PM") && h != 12) h += 12;
        if (start.endsWith("AM") && h == 12) h = 0;
        return h;
    }

    private static Object pickupOrDelivery(Req r) {
        Store st = r.store;
        JsonObject p = mustProduct(st, r.p("product_id"));
        LocalDate day = Store.date(r.p("start_date"), "Please select dates");
        if (day.isBefore(Store.today())) throw new ApiServer.Fail("Please choose a date from today on");
        JsonObject wh = J.obj(st.settings, "warehouses");
        return J.o("message", "", "warehouses", wh != null && wh.has(r.city) ? wh.get(r.city).deepCopy() : new JsonArray(),
                "selfPickupTimeSlots", J.list(slotsOn(J.strs(st.settings, "self_pickup_slots"), day)),
                "timeSlots", J.list(slotsOn(J.strs(st.settings, "time_slots"), day)),
                "modeOfTransport", J.has(p, "mode") ? J.i(p, "mode") : 2);
    }

    private static Object timeSlots(Req r) {
        Store st = r.store;
        LocalDate day = Store.date(r.p("start_date"), "Please select a date");
        return J.o("message", "", "selfPickuptTimeSlots", J.list(slotsOn(J.strs(st.settings, "self_pickup_slots"), day)),
                "timeSlots", J.list(slotsOn(J.strs(st.settings, "time_slots"), day)));
    }
}
