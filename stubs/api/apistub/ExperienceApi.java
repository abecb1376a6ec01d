/*
 * Stands in for the app's backend, experience endpoints (API.md 2.4): the city's experiences, one
 * experience, time slots with places left, the pre-booking figures, booking and confirming (places
 * taken, coupon and credits used up) and the booking invoice.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ExperienceApi {

    private ExperienceApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "experience/getExperience", ExperienceApi::cityList);
        s.on("GET", "experience/getExperience/{experience_id*}", ExperienceApi::one);
        s.on("POST", "experience/timeSlots", ExperienceApi::timeSlots);
        s.on("GET", "experience/preExperience", ExperienceApi::preExperience);
        s.on("POST", "experience/addExperienceOrder", ExperienceApi::addOrder);
        s.on("POST", "experience/confirmExperience", ExperienceApi::confirm);
        s.on("GET", "experience/getExperienceInvoice/{random_order_id}", ExperienceApi::invoice);
    }

    static JsonArray list(Store st, String city) {
        JsonArray out = new JsonArray();
        for (JsonObject e : st.experiences.values()) if (city.equals(J.s(e, "city"))) out.add(model(st, e));
        return out;
    }

    private static boolean group(JsonObject e) {
        return "group".equals(J.s(e, "experience_type"));
    }

    /** Most guests one booking of that slot can bring now. */
    private static int guestCount(Store st, JsonObject e, String slot, LocalDate d) {
        int left = st.placesLeft(e, slot, d);
        if (left == 0) return 0;
        return group(e) ? J.i(e, "group_size_count") : left;
    }

    /** The app's ExperienceModel, with the dates and rating as they stand. */
    static JsonObject model(Store st, JsonObject e) {
        String id = J.s(e, "experience_id");
        JsonObject host = st.users.get(J.s(e, "lender_id"));
        List<String> available = new ArrayList<>();
        for (LocalDate d : st.runDays(e)) {
            for (JsonObject s : J.objs(e, "slots")) {
                if (st.placesLeft(e, J.s(s, "slot_name"), d) > 0) {
                    available.add(d.toString());
                    break;
                }
            }
        }
        List<String> disabled = new ArrayList<>();
        LocalDate first = available.isEmpty() ? Store.today().plusDays(1) : LocalDate.parse(available.get(0));
        for (LocalDate d = Store.today(); !d.isAfter(first.plusMonths(6)); d = d.plusDays(1)) {
            if (!available.contains(d.toString())) disabled.add(d.toString());
        }
        JsonArray slots = new JsonArray();
        int n = 0;
        for (JsonObject s : J.objs(e, "slots")) {
            slots.add(J.o("slot_name", J.s(s, "slot_name"), "slot_no", ++n,
                    "guest_count", group(e) ? J.i(e, "group_size_count") : J.i(s, "capacity")));
        }
        List<JsonObject> reviews = CatalogueApi.sortedReviews(st, id);
        JsonObject reviewer = J.obj(e, "reviewer_info").deepCopy();
        JsonObject rating = J.obj(e, "rating_review").deepCopy();
        if (!reviews.isEmpty()) {
            JsonObject latest = reviews.get(0);
            JsonObject author = st.users.get(J.s(latest, "user"));
            reviewer = J.o("reviewer_name", author == null ? "Guest" : J.s(author, "firstName"),
                    "reviewer_pic", author == null ? "" : st.profilePic(author));
            rating = J.o("review_text", J.s(latest, "review"), "review_stars", J.i(latest, "stars"));
        }
        JsonArray photos = new JsonArray();
        for (JsonObject o : st.orders.values()) {
            if (!"confirmed".equals(J.s(o, "status")) || !id.equals(J.s(o, "experience_id"))) continue;
            for (JsonObject g : J.objs(o, "guest_list")) {
                if (!J.s(g, "guest_image").isEmpty()) {
                    photos.add(J.o("url", J.s(g, "guest_image"), "first_name", J.s(g, "first_name"), "profile_pic", J.s(g, "guest_image")));
                }
            }
        }
        double avg = st.avgRating("experience_id", id);
        return J.o("experience_id", id, "lender_id", J.s(e, "lender_id"), "user_id", J.s(e, "lender_id"),
                "experience_type", J.s(e, "experience_type"), "name", J.s(e, "name"),
                "experience_subname", J.s(e, "experience_subname"),
                "sharer_info", J.o("sharer_name", host == null ? "" : J.s(host, "firstName"), "sharer_pic", host == null ? "" : st.profilePic(host)),
                "reviewer_info", reviewer, "rating_review", rating,
                "group_size_sub_text", J.s(e, "group_size_sub_text"), "group_size_count", J.i(e, "group_size_count"),
                "maximum_count", J.i(e, "group_size_count"), "info_details", J.obj(e, "info_details").deepCopy(),
                "available_dates", J.list(available), "disabled_dates", J.list(disabled),
                "start_dates", available.isEmpty() ? "" : available.get(0), "time_slot", slots,
                "include_things", J.s(e, "include_things"), "meeting_point", J.obj(e, "meeting_point").deepCopy(),
                "cancellation_policy", J.s(e, "cancellation_policy"), "guest_requirements", J.s(e, "guest_requirements"),
                "user_experience", photos, "price", J.o("unit", J.s(J.obj(e, "price"), "unit"), "amount", J.d(J.obj(e, "price"), "amount")),
                "multimedia", J.arr(e, "multimedia").deepCopy(), "avg_rating", avg);
    }

    private static JsonObject mustExperience(Store st, String id) {
        JsonObject e = st.experiences.get(id);
        if (e == null) throw new ApiServer.Fail("This experience is no longer available");
        return e;
    }

    private static Object cityList(Req r) {
        return J.o("message", "", "experience", list(r.store, r.city));
    }

    private static Object one(Req r) {
        JsonObject m = model(r.store, mustExperience(r.store, r.p("experience_id")));
        return J.o("message", "", "experiences", m, "available_dates", J.arr(m, "available_dates").deepCopy());
    }

    private static Object timeSlots(Req r) {
        Store st = r.store;
        JsonObject e = mustExperience(st, r.s("experience_id"));
        LocalDate d = Store.date(r.s("date"), "Please select a date");
        JsonArray out = new JsonArray();
        if (st.runsOn(e, d)) {
            int n = 0;
            for (JsonObject s : J.objs(e, "slots")) {
                n++;
                int count = guestCount(st, e, J.s(s, "slot_name"), d);
                if (count > 0) out.add(J.o("slot_name", J.s(s, "slot_name"), "slot_no", n, "guest_count", count));
            }
        }
        return J.o("message", out.size() == 0 ? "No slots left on " + d : "", "slots", out);
    }

    private static Object preExperience(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        return J.o("message", "", "credits", st.creditBalance(u), "isInvitee", J.b(u, "invitee"), "cgst", st.cgst(), "sgst", st.sgst());
    }

    private static Object addOrder(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject e = mustExperience(st, r.s("experienceId"));
        String slot = r.s("timeSlot");
        if (slot.isEmpty()) throw new ApiServer.Fail("Please select a time slot");
        LocalDate d = Store.date(r.s("selectedDates"), "Please select a date");
        if (!st.runsOn(e, d)) throw new ApiServer.Fail("This experience does not run on " + d);
        if (!r.s("lenderId").isEmpty() && !r.s("lenderId").equals(J.s(e, "lender_id"))) throw new ApiServer.Fail("Host not found");
        List<JsonObject> guests = J.objs(r.body, "guestList");
        int people = Math.max(1, guests.size());
        int left = guestCount(st, e, slot, d);
        if (left == 0) throw new ApiServer.Fail("Sorry, this slot is full");
        if (people > left) throw new ApiServer.Fail("Only " + left + " places are left in this slot");
        double price = J.d(J.obj(e, "price"), "amount");
        int gross = (int) Math.ceil(group(e) ? price : price * people);
        JsonObject o = OrderApi.newOrder(st, u, "experience");
        try {
            o.addProperty("experience_id", J.s(e, "experience_id"));
            o.addProperty("lender", J.s(e, "lender_id"));
            o.addProperty("name", J.s(e, "name"));
            o.addProperty("description", J.s(e, "experience_subname"));
            List<String> media = J.strs(e, "multimedia");
            o.addProperty("pic", media.isEmpty() ? "" : media.get(0));
            o.addProperty("from", d.toString());
            o.addProperty("to", d.toString());
            o.addProperty("base_from", d.toString());
            o.addProperty("base_to", d.toString());
            o.addProperty("slot", slot);
            o.addProperty("guests", group(e) ? 1 : people);
            o.add("guest_list", J.list(guests));
            o.addProperty("duration", 1);
            o.addProperty("nights", 1);
            o.addProperty("product_cpd", gross);
            o.addProperty("security_deposit", 0);
            o.add("sub_type", J.o("type", "Experience", "duration", 1, "unit", "day"));
            o.add("address", J.obj(e, "meeting_point").deepCopy());
            int off = OrderApi.couponFor(st, u, r, "experience", d, gross, o);
            int credit = J.b(r.body, "isUsingCredits") ? Math.max(0, Math.min(st.creditBalance(u), gross - off)) : 0;
            double taxable = Math.max(0, gross - off - credit);
            double cg = Store.round2(taxable * st.cgst());
            double sg = Store.round2(taxable * st.sgst());
            int amount = (int) Math.ceil(taxable + cg + sg);
            o.addProperty("rent", gross);
            o.addProperty("coupon_off", off);
            o.addProperty("credits_used", credit);
            o.addProperty("cgst_amt", cg);
            o.addProperty("sgst_amt", sg);
            o.addProperty("total_amount", amount);
            o.addProperty("final_amount", amount);
        } catch (ApiServer.Fail f) {
            st.orders.remove(J.s(o, "_id"));
            throw f;
        }
        JsonObject reply = J.o("message", "", "amount", J.d(o, "total_amount"), "security_id", J.s(o, "security_id"),
                "random_order_id", J.s(o, "random_order_id"), "order_id", J.s(o, "_id"));
        if (J.b(r.body, "paytmBoolean") && J.d(o, "total_amount") > 0) {
            reply.add("paytmResponse", OrderApi.checksum(st, J.s(o, "random_order_id"), J.s(u, "_id"), J.d(o, "total_amount")));
        }
        return reply;
    }

    private static Object confirm(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String securityId = r.s("security_id");
        if (securityId.isEmpty()) throw new ApiServer.Fail("Something went wrong");
        JsonObject o = null;
        for (JsonObject x : st.orders.values()) if (securityId.equals(J.s(x, "security_id"))) o = x;
        if (o == null || !"experience".equals(J.s(o, "order_type")) || !OrderApi.isRequester(o, u)) {
            throw new ApiServer.Fail("We could not find this booking. Please try again");
        }
        if (!"confirmed".equals(J.s(o, "status"))) {
            if (r.s("payment_id").isEmpty() && J.obj(r.body, "paytmObj") == null && J.i(o, "total_amount") > 0) {
                throw new ApiServer.Fail("Payment not received");
            }
            JsonObject e = st.experiences.get(J.s(o, "experience_id"));
            int left = guestCount(st, e, J.s(o, "slot"), LocalDate.parse(J.s(o, "from")));
            if (left == 0 || !group(e) && J.i(o, "guests") > left) throw new ApiServer.Fail("Sorry, this slot filled up meanwhile");
            o.addProperty("status", "confirmed");
            o.addProperty("payment_id", r.s("payment_id"));
            st.addDebit(u, J.i(o, "credits_used"), "Used on booking " + J.s(o, "random_order_id"));
            st.notify(J.s(u, "_id"), "Booking confirmed", J.s(o, "name") + " on " + J.s(o, "from") + " (" + J.s(o, "slot") + ") is booked.",
                    J.o("click_action", Store.APP + "ORDER_CONFIRMATION_ACTIVITY", "orderId", J.s(o, "_id"),
                            "experienceId", J.s(o, "experience_id"), "type", 1));
            st.notify(J.s(o, "lender"), "New booking", Store.nameOf(u) + " booked " + J.s(o, "name") + " on " + J.s(o, "from") + ".",
                    J.o("click_action", Store.APP + "ORDER_CONFIRMATION_ACTIVITY", "orderId", J.s(o, "_id"),
                            "experienceId", J.s(o, "experience_id"), "type", 0));
        }
        return J.o("message", "Your booking is confirmed", "order_id", J.s(o, "_id"), "random_order_id", J.s(o, "random_order_id"));
    }

    private static Object invoice(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        for (JsonObject o : st.orders.values()) {
            if (!r.p("random_order_id").equals(J.s(o, "random_order_id")) || !"confirmed".equals(J.s(o, "status"))) continue;
            if (!"experience".equals(J.s(o, "order_type"))) continue;
            boolean requester = OrderApi.isRequester(o, u);
            if (!requester && !J.s(o, "lender").equals(J.s(u, "_id"))) continue;
            List<String> lines = OrderApi.invoiceLines(st, OrderApi.detailJson(st, o), !requester);
            lines.add("Guests: " + J.i(o, "guests"));
            return new ApiServer.Bytes(200, "application/pdf", Pdf.page(lines));
        }
        return new ApiServer.Bytes(404, "application/json; charset=utf-8",
                J.text(J.o("error", true, "message", "Booking not found")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
