/*
 * Stands in for the app's backend, listing endpoints (API.md 2.5): a lender's items, the question
 * template of a catalogue product and its answers, listing with a photo, pricing (done by the
 * stand-in itself once an item is handed in), making an item live, and switched-off dates.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ListingApi {

    private ListingApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "userProduct/getAllUserProducts", ListingApi::mine);
        s.on("POST", "product/filterTemplate", ListingApi::template);
        s.on("POST", "userProduct/filterDetails", ListingApi::saveAnswers);
        s.on("POST", "userProduct/addUserProductWithImage", ListingApi::submit);
        s.on("GET", "userProduct/singleUserProduct/{user_product_id}", ListingApi::pricing);
        s.on("POST", "userProduct/lenderItemApproval", ListingApi::approve);
        s.on("GET", "userProduct/getUserProductDetails/{user_product_id}", ListingApi::offer);
        s.on("POST", "userProduct/addUserProductImage/{temp_or_product_id}/{is_product}", ListingApi::addImages);
        s.on("GET", "userProduct/{user_product_id}/disabledDates", ListingApi::blockedDays);
        s.on("POST", "userProduct/{user_product_id}/disabledDates", ListingApi::switchDates);
    }

    private static JsonObject own(Store st, JsonObject u, String id) {
        JsonObject l = st.listings.get(id);
        if (l == null || !J.s(l, "owner").equals(J.s(u, "_id"))) throw new ApiServer.Fail("Item not found");
        return l;
    }

    private static boolean priced(JsonObject l) {
        int state = J.i(l, "is_approved");
        return state == 1 || state == 4;
    }

    /** The app's UserProduct (no "filter": its model reads objects there). */
    private static JsonObject listingJson(Store st, JsonObject l) {
        JsonArray ranges = new JsonArray();
        for (JsonObject d : J.objs(l, "disabled_dates")) {
            if (!LocalDate.parse(J.s(d, "to")).isBefore(Store.today())) ranges.add(d.deepCopy());
        }
        boolean p = priced(l);
        return J.o("userProductId", J.s(l, "_id"), "name", J.s(l, "name"), "productId", J.s(l, "product_id"),
                "description", J.s(l, "description"), "multimedia", J.arr(l, "multimedia").deepCopy(),
                "chargePerDay", p ? J.i(l, "daily") : 0, "weeklyPrice", p ? J.i(l, "weekly") : 0,
                "monthlyPrice", p ? J.i(l, "monthly") : 0, "securityDeposit", J.i(l, "security_deposit"),
                "is_approved", J.i(l, "is_approved"), "disabled_dates", ranges,
                "avg_rating", st.avgRating("user_product_id", J.s(l, "_id")), "is_image_send", !J.strs(l, "multimedia").isEmpty());
    }

    private static Object mine(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : st.listings.values()) if (J.s(l, "owner").equals(J.s(u, "_id"))) list.add(l);
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(listingJson(st, list.get(i)));
        return J.o("message", "", "all_user_product", out);
    }

    private static JsonArray templateOf(Store st, JsonObject p) {
        JsonElement t = st.templates.get(J.s(p, "template"));
        if (t == null || !t.isJsonArray()) t = st.templates.get("general");
        return t.getAsJsonArray();
    }

    /** Answer ids the template offers. */
    private static List<String> answerIds(JsonArray template) {
        List<String> ids = new ArrayList<>();
        for (JsonElement q : template) {
            for (JsonObject v : J.objs(q.getAsJsonObject(), "values")) ids.add(J.s(v, "answer_id"));
        }
        return ids;
    }

    /** Every choice question has as many answers as its min_selection asks; notes where is_blank is false. */
    private static boolean filled(JsonArray template, List<String> answers, String notes) {
        for (JsonElement e : template) {
            JsonObject q = e.getAsJsonObject();
            for (JsonObject v : J.objs(q, "validators")) {
                if ("is_blank".equals(J.s(v, "type")) && !J.b(v, "value") && notes.trim().isEmpty()) return false;
                if (!"min_selection".equals(J.s(v, "type"))) continue;
                int n = 0;
                for (JsonObject a : J.objs(q, "values")) if (answers.contains(J.s(a, "answer_id"))) n++;
                if (n < J.i(v, "value")) return false;
            }
        }
        return true;
    }

    private static Object template(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject p = CatalogueApi.mustProduct(st, r.s("product_id"));
        JsonObject reply = J.o("message", "", "productFilterArray", templateOf(st, p).deepCopy());
        String id = r.s("user_product_id");
        if (!id.isEmpty()) {
            JsonObject l = own(st, u, id);
            reply.add("userProductFilterArray", J.list(J.strs(l, "filter")));
            reply.addProperty("additionalNotes", J.s(l, "additionalNotes"));
        } else {
            reply.add("userProductFilterArray", new JsonArray());
            reply.addProperty("additionalNotes", "");
        }
        return reply;
    }

    private static Object saveAnswers(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String name = r.s("userProductName");
        if (name.isEmpty()) throw new ApiServer.Fail("Please enter a name for your item");
        JsonObject p = CatalogueApi.mustProduct(st, r.s("productId"));
        JsonArray template = templateOf(st, p);
        List<String> answers = J.strs(r.body, "filter");
        List<String> offered = answerIds(template);
        for (String a : answers) if (!offered.contains(a)) throw new ApiServer.Fail("Please answer the questions again");
        String id = r.s("userProductId");
        JsonObject l;
        if (id.isEmpty()) {
            l = J.o("_id", st.id("up"), "owner", J.s(u, "_id"), "description", "", "is_approved", 3);
            l.add("multimedia", new JsonArray());
            l.add("disabled_dates", new JsonArray());
            st.listings.put(J.s(l, "_id"), l);
        } else {
            l = own(st, u, id);
        }
        l.addProperty("name", name);
        l.addProperty("product_id", J.s(p, "_id"));
        l.add("filter", J.list(answers));
        l.addProperty("additionalNotes", r.s("additionalNotes"));
        return J.o("message", "", "user_product_id", J.s(l, "_id"), "is_approved", J.i(l, "is_approved"),
                "is_filter_filled", filled(template, answers, r.s("additionalNotes")));
    }

    private static Object submit(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject l = own(st, u, r.fields.getOrDefault("userProductId", ""));
        boolean newImage = Boolean.parseBoolean(r.fields.getOrDefault("is_image_send", "false"));
        JsonObject p = CatalogueApi.mustProduct(st, J.s(l, "product_id"));
        if (!filled(templateOf(st, p), J.strs(l, "filter"), J.s(l, "additionalNotes"))) {
            throw new ApiServer.Fail("Please fill all the information before listing your item");
        }
        if (st.firstAddress(u) == null) throw new ApiServer.Fail("Please add your pickup address first");
        List<Req.Part> photos = new ArrayList<>();
        for (Req.Part f : r.files) if (f.data.length > 0) photos.add(f);
        if (newImage && photos.isEmpty()) throw new ApiServer.Fail("Please add a photo of your item");
        if (!newImage && J.strs(l, "multimedia").isEmpty()) throw new ApiServer.Fail("Please add a photo of your item");
        if (newImage) {
            JsonArray media = new JsonArray();
            for (Req.Part f : photos) media.add(UserApi.keepUpload(st, f));
            l.add("multimedia", media);
        }
        if (J.i(l, "is_approved") == 3) {
            l.addProperty("is_approved", 0);
            l.addProperty("submitted_at", System.currentTimeMillis());
            return J.o("message", "Thanks! " + J.s(l, "name") + " is sent for approval. We will price it shortly");
        }
        return J.o("message", J.s(l, "name") + " is updated");
    }

    private static Object pricing(Req r) {
        Store st = r.store;
        JsonObject l = own(st, r.needUser(), r.p("user_product_id"));
        JsonObject p = CatalogueApi.mustProduct(st, J.s(l, "product_id"));
        boolean priced = priced(l);
        return J.o("message", priced ? "" : "Your item is not priced yet", "userProducts",
                J.o("daily", priced ? J.i(l, "daily") : 0, "weekly", priced ? J.i(l, "weekly") : 0,
                        "monthly", priced ? J.i(l, "monthly") : 0, "security_deposit", J.i(p, "security_deposit"),
                        "description", J.s(l, "description"), "productFilterArray", templateOf(st, p).deepCopy(),
                        "userProductFilterArray", J.list(J.strs(l, "filter")), "additionalNotes", J.s(l, "additionalNotes")));
    }

    private static Object approve(Req r) {
        Store st = r.store;
        JsonObject l = own(st, r.needUser(), r.s("userProductId"));
        if (!J.b(r.body, "itemApprovalBoolean")) throw new ApiServer.Fail("Please agree above terms to list your item.");
        if (J.i(l, "is_approved") == 1) return J.o("message", J.s(l, "name") + " is already live");
        if (J.i(l, "is_approved") != 4) throw new ApiServer.Fail("Your item is not priced yet");
        l.addProperty("is_approved", 1);
        return J.o("message", J.s(l, "name") + " is live now");
    }

    private static Object blockedDays(Req r) {
        Store st = r.store;
        JsonObject l = own(st, r.needUser(), r.p("user_product_id"));
        List<String> out = new ArrayList<>();
        String today = Store.today().toString();
        for (String d : st.listingBlockedDays(l)) if (d.compareTo(today) >= 0) out.add(d);
        return J.o("message", "", "result", J.list(out));
    }

    private static Object switchDates(Req r) {
        Store st = r.store;
        JsonObject l = own(st, r.needUser(), r.p("user_product_id"));
        LocalDate from = Store.date(r.s("from"), "Please select dates");
        LocalDate to = Store.date(r.s("to"), "Please select dates");
        if (to.isBefore(from)) throw new ApiServer.Fail("Please select proper dates");
        String type = r.s("type");
        JsonArray ranges = J.arr(l, "disabled_dates");
        if ("disable".equals(type)) {
            if (from.isBefore(Store.today())) throw new ApiServer.Fail("Please select dates from today on");
            for (JsonObject o : st.orders.values()) {
                if (!"confirmed".equals(J.s(o, "status")) || !J.s(l, "_id").equals(J.s(o, "user_product_id"))) continue;
                if (!LocalDate.parse(J.s(o, "to")).isBefore(from) && !LocalDate.parse(J.s(o, "from")).isAfter(to)) {
                    throw new ApiServer.Fail("Your item is booked from " + J.s(o, "from") + " to " + J.s(o, "to") + ". Please choose other dates");
                }
            }
            ranges.add(J.o("from", from.toString(), "to", to.toString(), "reason", "Deactivated by owner"));
            return J.o("message", "Item deactivated from " + from + " to " + to);
        }
        if ("enable".equals(type)) {
            boolean removed = false;
            for (int i = ranges.size() - 1; i >= 0; i--) {
                JsonObject d = ranges.get(i).getAsJsonObject();
                if (!LocalDate.parse(J.s(d, "to")).isBefore(from) && !LocalDate.parse(J.s(d, "from")).isAfter(to)) {
                    ranges.remove(i);
                    removed = true;
                }
            }
            if (!removed) throw new ApiServer.Fail("Your item is not deactivated on these dates");
            return J.o("message", "Your item is active again");
        }
        throw new ApiServer.Fail("Unknown action: " + type);
    }

    private static Object offer(Req r) {
        Store st = r.store;
        JsonObject l = st.listings.get(r.p("user_product_id"));
        if (l == null || !priced(l)) throw new ApiServer.Fail("Item not found");
        JsonObject p = CatalogueApi.mustProduct(st, J.s(l, "product_id"));
        JsonObject owner = st.users.get(J.s(l, "owner"));
        JsonArray reviews = new JsonArray();
        for (JsonObject rv : CatalogueApi.sortedReviews(st, J.s(l, "_id"))) {
            JsonObject author = st.users.get(J.s(rv, "user"));
            reviews.add(J.o("_id", J.s(rv, "_id"), "starsCount", J.i(rv, "stars"), "review", J.s(rv, "review"),
                    "tags", J.arr(rv, "tags").deepCopy(), "userName", author == null ? "Guest" : J.s(author, "firstName"),
                    "userImage", author == null ? "" : st.profilePic(author), "updated_at", J.s(rv, "updated_at")));
        }
        JsonArray questions = new JsonArray();
        JsonArray answers = new JsonArray();
        int n = 0;
        for (JsonElement e : templateOf(st, p)) {
            JsonObject q = e.getAsJsonObject();
            String qid = "q" + (++n);
            questions.add(J.o("question_id", qid, "title", J.s(q, "title"), "type", J.s(q, "type"), "hint", J.s(q, "hint"),
                    "values", J.arr(q, "values").deepCopy(), "validators", J.arr(q, "validators").deepCopy()));
            JsonArray chosen = new JsonArray();
            for (JsonObject v : J.objs(q, "values")) if (J.strs(l, "filter").contains(J.s(v, "answer_id"))) chosen.add(J.s(v, "name"));
            answers.add(J.o("question_id", qid, "hint", J.s(q, "hint"), "values", chosen));
        }
        List<String> media = J.strs(l, "multimedia");
        int orderCount = 0;
        for (JsonObject o : st.orders.values()) {
            if ("confirmed".equals(J.s(o, "status")) && J.s(l, "_id").equals(J.s(o, "user_product_id"))) orderCount++;
        }
        return J.o("message", "", "userProducts", J.o("user_product_id", J.s(l, "_id"), "product_name", J.s(l, "name"),
                "description", J.s(l, "description"), "product_pic", media.isEmpty() ? J.s(p, "image") : media.get(0),
                "charge_per_day", J.i(l, "daily"), "weekly_price", J.i(l, "weekly"), "monthly_price", J.i(l, "monthly"),
                "sharer_info", owner == null ? null : st.userJson(owner), "rating_reviews", reviews,
                "product_filter", questions, "filter", answers, "total_rating", reviews.size(),
                "avg_rating", st.avgRating("user_product_id", J.s(l, "_id")), "delivery_charge", J.i(p, "delivery_charge"),
                "order_count", orderCount));
    }

    private static Object addImages(Req r) {
        Store st = r.store;
        JsonObject l = own(st, r.needUser(), r.p("temp_or_product_id"));
        if (r.files.isEmpty()) throw new ApiServer.Fail("Please add a photo of your item");
        for (Req.Part f : r.files) J.arr(l, "multimedia").add(UserApi.keepUpload(st, f));
        return J.o("message", "Photos added to " + J.s(l, "name"));
    }
}
