/*
 * Stands in for the app's backend, order and checkout endpoints (API.md 2.3): postcode, pre-order
 * summary, campaigns, add/confirm order and subscription, order lists and details, invoices,
 * security deposit, stats, extensions and ratings. Payments: any payment id the app confirms is
 * taken as paid; nothing is confirmed that the app does not confirm; zero amounts and cash on
 * delivery confirm without one.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(ApiServer s) {
        s.on("POST", "postcode", OrderApi::postcode);
        s.on("POST", "order/preOrder", OrderApi::preOrder);
        s.on("GET", "campaign", OrderApi::campaigns);
        s.on("POST", "campaign", OrderApi::applyCampaign);
        s.on("POST", "order/addOrder", OrderApi::addOrder);
        s.on("POST", "order/addSubscription", OrderApi::addSubscription);
        s.on("POST", "order/confirmOrder", OrderApi::confirmOrder);
        s.on("GET", "Order/getOrderForRequester", r -> orderList(r, false));
        s.on("GET", "Order/getOrderForLender/new", r -> orderList(r, true));
        s.on("GET", "order/myOrderDetails/{extend_id*}/get", OrderApi::extensionDetails);
        s.on("GET", "order/myOrderDetails/{order_id*}/{is_bulk}", r -> details(r, false));
        s.on("GET", "order/myOrderDetails/{order_id*}/{is_bulk}/new", r -> details(r, true));
        s.on("GET", "order/subscriptionOrderDetails/{order_id*}", r -> details(r, false));
        s.on("GET", "order/orderInvoice/{extend_id}/get", OrderApi::extensionInvoice);
        s.on("GET", "order/orderInvoice/{random_order_id}/{role}/{is_bulk}", r -> invoice(r, false));
        s.on("GET", "order/orderInvoice/{random_order_id}/{role}/{is_bulk}/new", r -> invoice(r, true));
        s.on("GET", "order/subscriptionOrderInvoice/{random_order_id}/{payment_id}", OrderApi::subscriptionInvoice);
        s.on("POST", "order/paySecurityDeposit", OrderApi::paySecurityDeposit);
        s.on("GET", "order/getAllOrderStats", OrderApi::stats);
        s.on("GET", "extendOrder/datesAndChargePerDay/{order_id}", OrderApi::extensionDates);
        s.on("POST", "extendOrder/addOrder", OrderApi::addExtension);
        s.on("POST", "extendOrder/confirmOrder", OrderApi::confirmExtension);
        s.on("GET", "order/getOrderRatingReview/{order_id*}", OrderApi::orderReview);
        s.on("POST", "ratingReview/add", OrderApi::addReview);
    }

    // ------------------------------------------------------------------ quotes

    private static Object postcode(Req r) {
        Store st = r.store;
        String pin = r.s("postcode");
        double amount;
        try {
            amount = Double.parseDouble(r.s("amount").isEmpty() ? "0" : r.s("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        JsonObject pins = J.obj(st.settings, "pincodes");
        boolean served = pins != null && J.strs(pins, r.city).contains(pin);
        int min = J.i(st.settings, "min_delivery_amount");
        JsonObject result;
        if (!served) {
            result = J.o("message", "Sorry, we don't deliver to " + pin + " yet. You can pick the item up from our store instead, or call us.",
                    "eligibilty", false, "call", true);
        } else if (amount < min) {
            result = J.o("message", "Delivery to " + pin + " needs an order of at least \u20b9 " + min + ".", "eligibilty", false, "call", false);
        } else {
            result = J.o("message", "We deliver to " + pin, "eligibilty", true, "call", false);
        }
        return J.o("message", "", "result", result);
    }

    /** The rent of a product order before coupon, credits and tax (OrderSummary fields + internals). */
    static JsonObject quote(Store st, JsonObject p, LocalDate from, LocalDate to, String intervalId,
                            List<String> addonIds, boolean selfPickup) {
        JsonObject sub = J.obj(p, "sub_type").deepCopy();
        String type = J.s(sub, "type");
        JsonObject q = J.o("type", type);
        long nights;
        int cpd;
        int productAmount;
        int duration;
        if ("Subscription".equals(type)) {
            JsonObject iv = null;
            for (JsonObject x : J.objs(p, "intervals")) {
                if (J.s(x, "interval_id").equals(intervalId) || J.s(x, "_id").equals(intervalId)) iv = x;
            }
            if (iv == null) throw new ApiServer.Fail("Please choose a plan");
            duration = J.i(iv, "periodTime");
            cpd = J.i(iv, "price");
            productAmount = cpd * duration;
            sub = J.o("type", "Subscription", "duration", duration, "unit", J.s(iv, "periodType"));
            q.addProperty("interval_id", J.s(iv, "interval_id"));
            nights = Math.max(1, ChronoUnit.DAYS.between(from, to));
        } else if ("Single".equals(type)) {
            nights = CatalogueApi.nights(p, from, to);
            duration = (int) nights;
            productAmount = J.i(Store.displayPrice(p), "daily");
            cpd = (int) Math.ceil(productAmount / (double) nights);
        } else {
            nights = CatalogueApi.nights(p, from, to);
            duration = (int) nights;
            cpd = (int) Math.ceil(Store.tierRate(J.obj(p, "charge_per_day"), nights));
            productAmount = (int) (cpd * nights);
        }
        JsonArray addons = new JsonArray();
        int addonAmount = 0;
        for (String id : addonIds) {
            JsonObject a = st.addons.get(id);
            if (a == null || !J.strs(p, "addons").contains(id)) throw new ApiServer.Fail("An add-on you chose is no longer available");
            JsonObject priced = CatalogueApi.addon(a, J.s(p, "_id"), nights);
            addonAmount += J.i(priced, "addon_amount");
            addons.add(priced);
        }
        int delivery = selfPickup ? 0 : J.i(p, "delivery_charge");
        int discount = selfPickup ? J.i(p, "self_pickup_discount") : 0;
        q.add("sub_type", sub);
        q.addProperty("nights", nights);
        q.addProperty("duration", duration);
        q.addProperty("product_cpd", cpd);
        q.addProperty("product_amount", productAmount);
        q.addProperty("display_product_amount", productAmount);
        q.addProperty("addon_amount", addonAmount);
        q.add("addOns", addons);
        q.addProperty("delivery_charge", delivery);
        q.addProperty("self_pickup_discount", discount);
        q.addProperty("totalAmount", Math.max(0, productAmount + addonAmount + delivery - discount));
        q.addProperty("security_deposit", J.i(p, "security_deposit"));
        q.addProperty("isCod", !"Subscription".equals(type) && (!J.has(p, "cod") || J.b(p, "cod"))
                && productAmount + addonAmount + delivery - discount <= J.i(st.settings, "cod_limit"));
        return q;
    }

    private static List<String> addonIds(Req r) {
        return J.strs(r.body, "addOnIdArr");
    }

    private static Object preOrder(Req r) {
        Store st = r.store;
        JsonObject p = CatalogueApi.mustProduct(st, r.s("productId"));
        LocalDate from = Store.date(r.s("orderDate"), "Please select dates");
        LocalDate to = Store.date(r.s("endDate"), "Please select dates");
        if (to.isBefore(from)) throw new ApiServer.Fail("Please select proper dates");
        JsonObject q = quote(st, p, from, to, r.s("interval_id"), addonIds(r), J.b(r.body, "isSelfPickup"));
        JsonObject u = r.user();
        JsonObject summary = J.o("product_name", J.s(p, "name"), "product_amount", J.i(q, "product_amount"),
                "product_cpd", J.i(q, "product_cpd"), "delivery_charge", J.i(q, "delivery_charge"),
                "security_deposit", J.i(q, "security_deposit"), "display_product_amount", J.i(q, "display_product_amount"),
                "whats_included", J.arr(p, "whats_included").deepCopy(), "addOns", J.arr(q, "addOns").deepCopy(),
                "totalAmount", J.i(q, "totalAmount"), "duration", J.i(q, "duration"),
                "netCredits", u == null ? 0 : st.creditBalance(u), "isInvitee", u != null && J.b(u, "invitee"),
                "self_pickup_discount", J.i(q, "self_pickup_discount"), "cgst", st.cgst(), "sgst", st.sgst(),
                "isCod", J.b(q, "isCod"));
        return J.o("message", "", "orderSummary", summary);
    }

    // ------------------------------------------------------------------ campaigns

    private static JsonObject couponJson(JsonObject c) {
        return J.o("_id", J.s(c, "_id"), "type", J.s(c, "type"), "code", J.s(c, "code"), "title", J.s(c, "title"),
                "description", J.s(c, "description"), "details", J.s(c, "details"), "image", J.s(c, "image"),
                "expiry_date", J.s(c, "expiry_date"), "start_date", J.s(c, "start_date"), "status", true,
                "functionality", J.o("amount_off", J.d(c, "amount_off"), "amount_limit", J.d(c, "amount_limit"),
                        "count_limit", J.i(c, "count_limit")));
    }

    private static Object campaigns(Req r) {
        Store st = r.store;
        JsonObject u = r.user();
        String today = Store.today().toString();
        JsonArray out = new JsonArray();
        for (JsonObject c : st.coupons.values()) {
            if (today.compareTo(J.s(c, "start_date")) < 0 || today.compareTo(J.s(c, "expiry_date")) > 0) continue;
            if (u != null && st.couponUses(u, J.s(c, "_id")) >= J.i(c, "count_limit")) continue;
            out.add(couponJson(c));
        }
        return J.o("message", "", "result", out);
    }

    private static Object applyCampaign(Req r) {
        Store st = r.store;
        String code = r.s("campaign_code");
        if (code.isEmpty()) throw new ApiServer.Fail("Please enter your promocode");
        String type = r.s("type").isEmpty() ? "product" : r.s("type");
        LocalDate on = r.s("orderDate").isEmpty() ? Store.today() : Store.date(r.s("orderDate"), "Please select dates first");
        double amount = J.d(r.body, "amount");
        JsonObject c = st.checkCoupon(r.user(), code, type, on, amount);
        int off = Store.couponOff(c, amount);
        return J.o("message", "Promocode applied", "result", J.o("amount_off", off, "net_amount", amount - off,
                "campaign_id", J.s(c, "_id")));
    }

    /** The coupon taken off a rent: the client's figure, capped by the coupon's own rule. */
    static int couponFor(Store st, JsonObject u, Req r, String type, LocalDate on, double rent, JsonObject order) {
        String code = r.s("promocode");
        String campaign = r.s("promoCampaignId");
        if (code.isEmpty() && campaign.isEmpty()) return 0;
        JsonObject c = st.checkCoupon(u, code.isEmpty() ? campaign : code, type, on, rent);
        int max = Store.couponOff(c, rent);
        int asked = J.i(r.body, "promoAmountOff");
        int off = asked > 0 ? Math.min(asked, max) : max;
        order.addProperty("coupon_id", J.s(c, "_id"));
        order.addProperty("coupon_code", J.s(c, "code"));
        return off;
    }

    // ------------------------------------------------------------------ placing orders

    static String newRandomOrderId(Store st) {
        while (true) {
            String id = "RO" + st.randomDigits(6);
            boolean used = false;
            for (JsonObject o : st.orders.values()) if (id.equals(J.s(o, "random_order_id"))) used = true;
            for (JsonObject e : st.extensions.values()) if (id.equals(J.s(e, "random_order_id"))) used = true;
            if (!used) return id;
        }
    }

    static JsonObject newOrder(Store st, JsonObject u, String type) {
        JsonObject o = J.o("_id", st.id("od"), "random_order_id", newRandomOrderId(st), "security_id", st.id("sec"),
                "status", "pending", "order_type", type, "requester", J.s(u, "_id"), "lender", "",
                "created", System.currentTimeMillis(), "created_at", Store.today().toString(), "rating_id", "",
                "payment_id", "");
        st.orders.put(J.s(o, "_id"), o);
        return o;
    }

    /** A checksum-gateway request for that amount (the stand-in's own checksum). */
    static JsonObject checksum(Store st, String orderId, String customer, double amount) {
        JsonObject c = J.o("MID", "STANDIN00000000", "ORDER_ID", orderId, "CUST_ID", customer,
                "INDUSTRY_TYPE_ID", "Retail", "CHANNEL_ID", "WAP", "TXN_AMOUNT", String.format("%.2f", amount),
                "WEBSITE", "APPSTAGING", "CALLBACK_URL", st.base + "/paytm/callback/" + orderId);
        try {
            // The CHECKSUMHASH here is an unkeyed SHA-256 of the request's JSON text, written as
            // lowercase hex, and it goes with a fixed MID. Paytm instead signs each request with
            // the merchant's own key, so its gateway would not accept this hash.
            byte[] h = MessageDigest.getInstance("SHA-256").digest(J.text(c).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            c.addProperty("CHECKSUMHASH", sb.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return c;
    }

    /** Fills a product order from a quote: dates, slot, address, add-ons, amounts before payment. */
    private static void fillProductOrder(Store st, JsonObject o, JsonObject p, JsonObject q, LocalDate from, LocalDate to) {
        if ("Single".equals(J.s(q, "type")) && !to.isAfter(from)) to = from.plusDays(J.i(q, "nights"));
        o.addProperty("product_id", J.s(p, "_id"));
        o.addProperty("name", J.s(p, "name"));
        o.addProperty("description", J.s(p, "description"));
        o.addProperty("pic", J.s(p, "image"));
        o.addProperty("from", from.toString());
        o.addProperty("to", to.toString());
        o.addProperty("base_from", from.toString());
        o.addProperty("base_to", to.toString());
        o.add("sub_type", J.obj(q, "sub_type").deepCopy());
        for (String k : new String[]{"duration", "nights", "product_cpd", "product_amount", "addon_amount",
                "delivery_charge", "self_pickup_discount", "totalAmount", "security_deposit"}) {
            o.addProperty(k, J.i(q, k));
        }
        o.add("addons", J.arr(q, "addOns").deepCopy());
        o.add("whats_included", J.arr(p, "whats_included").deepCopy());
    }

    /** Coupon, credits, tax and deposit on top of the rent; sets total_amount and final_amount. */
    private static void price(Store st, JsonObject u, JsonObject o, int rent, int off, boolean useCredits, boolean depositOnline) {
        int credit = useCredits ? Math.max(0, Math.min(st.creditBalance(u), rent - off)) : 0;
        double taxable = Math.max(0, rent - off - credit);
        double cg = Store.round2(taxable * st.cgst());
        double sg = Store.round2(taxable * st.sgst());
        int net = (int) Math.ceil(taxable + cg + sg);
        o.addProperty("rent", rent);
        o.addProperty("coupon_off", off);
        o.addProperty("credits_used", credit);
        o.addProperty("cgst_amt", cg);
        o.addProperty("sgst_amt", sg);
        o.addProperty("total_amount", net);
        o.addProperty("deposit_online", depositOnline);
        o.addProperty("final_amount", net + (depositOnline ? J.i(o, "security_deposit") : 0));
    }

    private static void checkStock(Store st, String productId, LocalDate from, LocalDate to) {
        int units = st.units(productId);
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (st.bookedOn(productId, d) >= units) {
                throw new ApiServer.Fail("Sorry, this item is not available on " + d + ". Please choose other dates");
            }
        }
    }

    private static JsonObject orderAddress(Store st, JsonObject u, String id, boolean selfPickup, String city) {
        JsonObject wh = J.obj(st.settings, "warehouses");
        if (wh != null) {
            for (JsonObject w : J.objs(wh, city)) if (J.s(w, "_id").equals(id)) return J.obj(w, "address").deepCopy();
        }
        if (selfPickup) throw new ApiServer.Fail("Please select the pickup point");
        JsonObject a = id.isEmpty() ? st.firstAddress(u) : st.findAddress(u, id);
        if (a == null) throw new ApiServer.Fail("Please add a delivery address");
        return a.deepCopy();
    }

    private static Object addOrder(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject p = CatalogueApi.mustProduct(st, r.s("productId"));
        if ("Subscription".equals(J.s(J.obj(p, "sub_type"), "type"))) throw new ApiServer.Fail("Please choose a plan for this product");
        LocalDate from = Store.date(r.s("orderDate"), "Please select dates");
        LocalDate to = Store.date(r.s("endDate"), "Please select dates");
        if (from.isBefore(Store.today()) || to.isBefore(from)) throw new ApiServer.Fail("Please select proper dates");
        boolean selfPickup = J.b(r.body, "isSelfPickup");
        if (!J.strs(st.settings, selfPickup ? "self_pickup_slots" : "time_slots").contains(r.s("deliverySlot"))) {
            throw new ApiServer.Fail(selfPickup ? "Please select pickup time slot" : "Please select delivery time slot");
        }
        boolean cod = J.b(r.body, "isCod");
        JsonObject q = quote(st, p, from, to, "", addonIds(r), selfPickup);
        if (cod && !J.b(q, "isCod")) throw new ApiServer.Fail("Cash on delivery is not available for this order");
        JsonObject address = orderAddress(st, u, r.s("requesterAddressId"), selfPickup, r.city);
        JsonObject o = newOrder(st, u, "product");
        try {
            fillProductOrder(st, o, p, q, from, to);
            checkStock(st, J.s(p, "_id"), from, LocalDate.parse(J.s(o, "to")));
            o.addProperty("slot", r.s("deliverySlot"));
            o.addProperty("self_pickup", selfPickup);
            o.add("address", address);
            o.addProperty("cod", cod);
            int off = couponFor(st, u, r, "product", from, J.i(q, "totalAmount"), o);
            price(st, u, o, J.i(q, "totalAmount"), off, J.b(r.body, "isUsingCredits"), J.b(r.body, "securityDeposit") && !cod);
        } catch (ApiServer.Fail f) {
            st.orders.remove(J.s(o, "_id"));
            throw f;
        }
        JsonObject reply = J.o("message", "", "finalAmount", J.d(o, "final_amount"), "totalAmount", J.d(o, "total_amount"),
                "security_id", J.s(o, "security_id"), "random_order_id", J.s(o, "random_order_id"),
                "deliveryCharge", J.d(o, "delivery_charge"), "isOrderCod", cod);
        if (J.b(r.body, "paytmBoolean") && J.d(o, "final_amount") > 0) {
            reply.add("paytmResponse", checksum(st, J.s(o, "random_order_id"), J.s(u, "_id"), J.d(o, "final_amount")));
        }
        return reply;
    }

    private static Object addSubscription(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject p = CatalogueApi.mustProduct(st, r.s("productId"));
        if (!"Subscription".equals(J.s(J.obj(p, "sub_type"), "type"))) throw new ApiServer.Fail("This product has no plans");
        if (r.s("interval_id").isEmpty()) throw new ApiServer.Fail("Please choose a plan");
        LocalDate from = Store.date(r.s("orderDate"), "Please select a delivery date");
        if (from.isBefore(Store.today())) throw new ApiServer.Fail("Please select a delivery date from today on");
        JsonObject q = quote(st, p, from, from, r.s("interval_id"), new ArrayList<>(), false);
        JsonObject sub = J.obj(q, "sub_type");
        int periods = J.i(sub, "duration");
        LocalDate to = "week".equals(J.s(sub, "unit")) ? from.plusWeeks(periods) : from.plusMonths(periods);
        if (!r.s("endDate").isEmpty()) to = Store.date(r.s("endDate"), "Please select dates");
        q = quote(st, p, from, to, r.s("interval_id"), addonIds(r), false);
        JsonObject address = orderAddress(st, u, r.s("requesterAddressId"), false, r.city);
        JsonObject o = newOrder(st, u, "product");
        try {
            fillProductOrder(st, o, p, q, from, to);
            checkStock(st, J.s(p, "_id"), from, to);
            o.addProperty("slot", r.s("deliverySlot").isEmpty() ? "3PM-5PM" : r.s("deliverySlot"));
            o.addProperty("self_pickup", false);
            o.add("address", address);
            o.addProperty("interval_id", J.s(q, "interval_id"));
            o.addProperty("interval_charge", J.i(q, "product_cpd"));
            o.addProperty("subscription_id", "sub_" + st.randomDigits(10));
            // the first period is charged now, the rest period by period
            price(st, u, o, J.i(q, "product_cpd") + J.i(q, "addon_amount") / Math.max(1, periods), 0,
                    J.b(r.body, "isUsingCredits"), true);
        } catch (ApiServer.Fail f) {
            st.orders.remove(J.s(o, "_id"));
            throw f;
        }
        return J.o("message", "", "random_order_id", J.s(o, "random_order_id"), "security_id", J.s(o, "security_id"),
                "subscription_id", J.s(o, "subscription_id"));
    }

    private static JsonObject pendingBySecurity(Store st, String securityId) {
        for (JsonObject o : st.orders.values()) if (securityId.equals(J.s(o, "security_id"))) return o;
        return null;
    }

    private static Object confirmOrder(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String securityId = r.s("securityId");
        JsonObject o = pendingBySecurity(st, securityId);
        if (o == null || !J.s(o, "requester").equals(J.s(u, "_id")) || !"product".equals(J.s(o, "order_type"))) {
            throw new ApiServer.Fail("We could not find this order. Please try again");
        }
        if (!"confirmed".equals(J.s(o, "status"))) {
            String paymentId = r.s("paymentId");
            boolean paytm = J.obj(r.body, "paytmObj") != null;
            if (J.has(o, "subscription_id")) {
                if (!J.s(o, "subscription_id").equals(r.s("subscriptionId"))) throw new ApiServer.Fail("Subscription not found");
                if (paymentId.isEmpty()) throw new ApiServer.Fail("Payment not received");
            } else if (paymentId.isEmpty() && !paytm && !J.b(o, "cod") && J.d(o, "final_amount") > 0) {
                throw new ApiServer.Fail("Payment not received");
            }
            checkStock(st, J.s(o, "product_id"), LocalDate.parse(J.s(o, "from")), LocalDate.parse(J.s(o, "to")));
            o.addProperty("payment_id", paymentId);
            confirmProduct(st, u, o);
        }
        u.addProperty("verification_required", true);
        return J.o("message", "Your order is confirmed", "order_id", J.s(o, "_id"), "random_order_id", J.s(o, "random_order_id"),
                "verification_remaining", st.verificationRemaining(u));
    }

    /** Confirms a product order: lender assignment, coupon and credits used up, plan, notifications. */
    static void confirmProduct(Store st, JsonObject u, JsonObject o) {
        o.addProperty("status", "confirmed");
        LocalDate from = LocalDate.parse(J.s(o, "from"));
        LocalDate to = LocalDate.parse(J.s(o, "to"));
        for (JsonObject l : st.listings.values()) {
            if (!J.s(o, "product_id").equals(J.s(l, "product_id")) || J.i(l, "is_approved") != 1) continue;
            if (J.s(l, "owner").equals(J.s(u, "_id")) || !st.listingFree(l, from, to)) continue;
            o.addProperty("user_product_id", J.s(l, "_id"));
            o.addProperty("lender", J.s(l, "owner"));
            break;
        }
        st.addDebit(u, J.i(o, "credits_used"), "Used on order " + J.s(o, "random_order_id"));
        if (J.has(o, "subscription_id")) {
            JsonObject sub = J.obj(o, "sub_type");
            int periods = J.i(sub, "duration");
            LocalDate end = "week".equals(J.s(sub, "unit")) ? from.plusWeeks(1) : from.plusMonths(1);
            JsonObject first = J.o("_id", st.id("pay"), "date", J.o("from", from.toString(), "to", end.toString()),
                    "cgst", J.d(o, "cgst_amt"), "sgst", J.d(o, "sgst_amt"), "intervalAmount", J.i(o, "interval_charge"),
                    "amountReceived", J.i(o, "total_amount"));
            o.add("payments_made", J.o("_id", st.id("pm"), "subscriptionId", J.s(o, "subscription_id"),
                    "totalPayments", periods, "pendingPayments", periods - 1, "amountReceived", J.i(o, "total_amount"),
                    "paymentsInfo", J.a(first)));
        }
        st.notify(J.s(u, "_id"), "Order confirmed", "Your order " + J.s(o, "random_order_id") + " for " + J.s(o, "name") + " is confirmed.",
                J.o("click_action", Store.APP + "ORDER_CONFIRM_NEW_ACTIVITY", "orderId", J.s(o, "_id"), "productId", J.s(o, "product_id"),
                        "product_name", J.s(o, "name"), "type", 1));
        st.notify(J.s(o, "lender"), "New order", J.s(o, "name") + " is booked from " + J.s(o, "from") + " to " + J.s(o, "to") + ".",
                J.o("click_action", Store.APP + "ORDER_CONFIRM_NEW_ACTIVITY", "orderId", J.s(o, "_id"),
                        "user_product_id", J.s(o, "user_product_id"), "product_name", J.s(o, "name"), "type", 0));
    }

    /** A confirmed, paid order of the product for the user (a test's setter). */
    static String placeConfirmedOrder(Store st, JsonObject u, String productId, String fromText, String toText) {
        JsonObject p = CatalogueApi.mustProduct(st, productId);
        LocalDate from = Store.date(fromText, "Bad date " + fromText);
        LocalDate to = Store.date(toText, "Bad date " + toText);
        List<JsonObject> iv = J.objs(p, "intervals");
        JsonObject q = quote(st, p, from, to, iv.isEmpty() ? "" : J.s(iv.get(iv.size() - 1), "interval_id"), new ArrayList<>(), false);
        JsonObject o = newOrder(st, u, "product");
        fillProductOrder(st, o, p, q, from, to);
        if ("Subscription".equals(J.s(q, "type"))) {
            o.addProperty("interval_id", J.s(q, "interval_id"));
            o.addProperty("interval_charge", J.i(q, "product_cpd"));
            o.addProperty("subscription_id", "sub_" + st.randomDigits(10));
        }
        o.addProperty("slot", J.strs(st.settings, "time_slots").get(0));
        o.addProperty("self_pickup", false);
        JsonObject a = st.firstAddress(u);
        o.add("address", a == null ? J.objs(J.obj(st.settings, "warehouses"), "MUM").get(0).get("address").deepCopy() : a.deepCopy());
        o.addProperty("cod", false);
        price(st, u, o, J.i(q, "totalAmount"), 0, false, true);
        o.addProperty("payment_id", "pay_setter");
        confirmProduct(st, u, o);
        return J.s(o, "_id");
    }

    // ------------------------------------------------------------------ order views

    /** What the lender gets: listing (or host) price for the stay, commission and TCS off. */
    static JsonObject lenderFigures(Store st, JsonObject o) {
        double perDay;
        int payable;
        if ("experience".equals(J.s(o, "order_type"))) {
            payable = J.i(o, "rent");
            perDay = payable;
        } else {
            JsonObject l = st.listings.get(J.s(o, "user_product_id"));
            long nights = Math.max(1, J.i(o, "nights"));
            if (l == null) {
                payable = J.i(o, "product_amount");
                perDay = payable / (double) nights;
            } else {
                if (nights >= 30) {
                    perDay = J.d(l, "monthly") / 30.0;
                } else if (nights >= 7) {
                    perDay = J.d(l, "weekly") / 7.0;
                } else {
                    perDay = J.d(l, "daily");
                }
                payable = Store.round(perDay * nights);
            }
        }
        int commission = Store.round(payable * J.d(st.settings, "commission"));
        double tcs = Store.round2(payable * J.d(st.settings, "tcs"));
        return J.o("per_day", Store.round(perDay), "total_payable", payable, "commission", commission, "tcs", tcs,
                "total_earning", Store.round(payable - commission - tcs));
    }

    static boolean isRequester(JsonObject o, JsonObject u) {
        return J.s(o, "requester").equals(J.s(u, "_id"));
    }

    /** The app's ordersmodel.Order (lists, splash). */
    static JsonObject orderJson(Store st, JsonObject o, boolean forLender) {
        LocalDate today = Store.today();
        LocalDate to = LocalDate.parse(J.s(o, "to"));
        boolean product = "product".equals(J.s(o, "order_type"));
        boolean subscription = J.has(o, "subscription_id");
        JsonObject lf = lenderFigures(st, o);
        JsonObject sub = product ? J.obj(o, "sub_type").deepCopy() : J.o("type", "Experience", "duration", 1, "unit", "day");
        JsonObject lender = st.users.get(J.s(o, "lender"));
        int total = forLender ? J.i(lf, "total_earning") : J.i(o, "total_amount");
        int fin = forLender ? total + J.i(o, "security_deposit") : J.i(o, "final_amount");
        return J.o("_id", J.s(o, "_id"), "order_type", J.s(o, "order_type"), "total_amount", total, "final_amount", fin,
                "product_pic", J.s(o, "pic"), "security_id", J.s(o, "security_id"),
                "order_date", J.o("from", J.s(o, "from"), "to", J.s(o, "to")), "product_name", J.s(o, "name"),
                "security_deposit", J.i(o, "security_deposit"), "user_product_id", J.s(o, "user_product_id"),
                "product_id", J.s(o, "product_id"), "experience_id", J.s(o, "experience_id"), "delivery_slot", J.s(o, "slot"),
                "random_order_id", J.s(o, "random_order_id"), "sharer_name", lender == null ? "" : J.s(lender, "firstName"),
                "rating_count", J.i(o, "rating_count"), "is_bulk_order", false,
                "is_eligible_for_rating", !forLender && J.s(o, "rating_id").isEmpty() && !to.isAfter(today),
                "total_earning", J.i(lf, "total_earning"),
                "extended_order", !forLender && product && !subscription && !to.isBefore(today),
                "order_sub_type", sub, "extended_order_id", J.s(o, "extended_order_id"),
                "interval_charge", J.i(o, "interval_charge"));
    }

    private static Object orderList(Req r, boolean forLender) {
        Store st = r.store;
        JsonObject u = r.needUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : st.orders.values()) {
            if (!"confirmed".equals(J.s(o, "status"))) continue;
            if (forLender ? J.s(o, "lender").equals(J.s(u, "_id")) : isRequester(o, u)) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare((long) J.d(b, "created"), (long) J.d(a, "created")));
        JsonArray out = new JsonArray();
        for (JsonObject o : mine) out.add(orderJson(st, o, forLender));
        if (out.size() == 0) return J.o("error", true, "message", "No orders yet", "orders", out);
        return J.o("message", "", "orders", out);
    }

    private static JsonObject findOrder(Store st, String id) {
        JsonObject o = st.orders.get(id);
        if (o == null) {
            for (JsonObject x : st.orders.values()) if (id.equals(J.s(x, "random_order_id"))) o = x;
        }
        if (o == null || !"confirmed".equals(J.s(o, "status"))) throw new ApiServer.Fail("Order not found");
        return o;
    }

    /** The app's orderdetailmodel.OrderDetail. */
    static JsonObject detailJson(Store st, JsonObject o) {
        boolean product = "product".equals(J.s(o, "order_type"));
        JsonObject requester = st.users.get(J.s(o, "requester"));
        JsonObject lender = st.users.get(J.s(o, "lender"));
        JsonObject listing = st.listings.get(J.s(o, "user_product_id"));
        JsonObject lf = lenderFigures(st, o);
        JsonArray included = new JsonArray();
        for (JsonObject w : J.objs(o, "whats_included")) included.add(J.o("_id", J.s(w, "_id"), "name", J.s(w, "name")));
        JsonArray addons = new JsonArray();
        for (JsonObject a : J.objs(o, "addons")) {
            addons.add(J.o("_id", J.s(a, "_id"), "name", J.s(a, "name"), "addon_amount", J.i(a, "addon_amount"),
                    "addon_cpd", J.i(a, "addon_cpd"), "net_price", J.i(a, "net_price")));
        }
        JsonObject security = J.o("_id", J.s(o, "security_id"), "total_amount", J.i(o, "total_amount"),
                "final_amount", J.i(o, "final_amount"), "total_payable", J.i(lf, "total_payable"),
                "total_earning", J.i(lf, "total_earning"), "credit_amount", J.i(o, "credits_used"),
                "commission", J.i(lf, "commission"), "tcs", J.d(lf, "tcs"), "cgst", st.cgst(), "sgst", st.sgst(),
                "charge_per_day", J.i(o, "product_cpd"), "user_product_per_day_price", J.i(lf, "per_day"),
                "delivery_charge", J.i(o, "delivery_charge"), "security_deposit", J.i(o, "security_deposit"),
                "total_charge_per_interval", J.d(o, "interval_charge"), "base_interval_amount", J.d(o, "interval_charge"),
                "cod_object", J.o("isCod", J.b(o, "cod"), "isPaid", J.b(o, "cod_paid")));
        if (J.obj(o, "payments_made") != null) security.add("payments_made", J.obj(o, "payments_made").deepCopy());
        JsonObject lenderAddress = lender == null ? null : st.firstAddress(lender);
        if (!product) lenderAddress = J.obj(st.experiences.get(J.s(o, "experience_id")), "meeting_point");
        if (lender == null && product) {
            List<JsonObject> wh = J.objs(J.obj(st.settings, "warehouses"), cityOfAddress(st, J.obj(o, "address")));
            if (!wh.isEmpty()) lenderAddress = J.obj(wh.get(0), "address");
        }
        return J.o("_id", J.s(o, "_id"), "random_order_id", J.s(o, "random_order_id"), "order_type", J.s(o, "order_type"),
                "sub_type", product ? J.obj(o, "sub_type").deepCopy() : J.o("type", "Experience", "duration", 1, "unit", "day"),
                "products_name", J.s(o, "name"), "products_description", J.s(o, "description"), "product_pic", J.s(o, "pic"),
                "duration", J.i(o, "duration"), "order_date", J.o("from", J.s(o, "from"), "to", J.s(o, "to")),
                "base_order_date", J.o("from", J.s(o, "base_from"), "to", J.s(o, "base_to")),
                "delivery_slot", J.s(o, "slot"), "security_deposit", J.i(o, "security_deposit"),
                "whats_included", included, "addons", addons, "status", 1, "lender_id", J.s(o, "lender"),
                "requester_id", J.s(o, "requester"), "extended_order", !J.s(o, "extended_order_id").isEmpty(),
                "requester_info", st.userInfo(requester, J.obj(o, "address")),
                "lender_info", st.userInfo(lender, lenderAddress),
                "security_details", security,
                "user_product_name", listing == null ? "" : J.s(listing, "name"));
    }

    private static String cityOfAddress(Store st, JsonObject address) {
        String pin = J.s(address, "pincode");
        JsonObject pins = J.obj(st.settings, "pincodes");
        for (String city : pins.keySet()) if (J.strs(pins, city).contains(pin)) return city;
        JsonObject wh = J.obj(st.settings, "warehouses");
        for (String city : wh.keySet()) {
            for (JsonObject w : J.objs(wh, city)) if (J.s(J.obj(w, "address"), "pincode").equals(pin)) return city;
        }
        return "MUM";
    }

    private static Object details(Req r, boolean lenderView) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = findOrder(st, r.p("order_id"));
        boolean mine = lenderView ? J.s(o, "lender").equals(J.s(u, "_id"))
                : isRequester(o, u) || J.s(o, "lender").equals(J.s(u, "_id"));
        if (!mine) throw new ApiServer.Fail("Order not found");
        return J.o("message", "", "order_details", detailJson(st, o));
    }

    private static JsonObject findExtension(Store st, String id) {
        JsonObject e = st.extensions.get(id);
        if (e == null || !"confirmed".equals(J.s(e, "status"))) throw new ApiServer.Fail("Extension not found");
        return e;
    }

    /** The extension merged with its order: its dates, days and amounts. */
    private static JsonObject extensionDetailJson(Store st, JsonObject e) {
        JsonObject o = st.orders.get(J.s(e, "order_id"));
        JsonObject d = detailJson(st, o);
        d.addProperty("_id", J.s(e, "_id"));
        d.addProperty("random_order_id", J.s(e, "random_order_id"));
        d.add("order_date", J.o("from", J.s(e, "from"), "to", J.s(e, "to")));
        d.addProperty("duration", J.i(e, "days"));
        d.add("addons", new JsonArray());
        d.addProperty("extended_order", true);
        JsonObject s = J.obj(d, "security_details");
        s.addProperty("_id", J.s(e, "security_id"));
        s.addProperty("total_amount", J.i(e, "total"));
        s.addProperty("final_amount", J.i(e, "total"));
        s.addProperty("credit_amount", 0);
        s.addProperty("charge_per_day", J.i(e, "cpd"));
        s.addProperty("delivery_charge", 0);
        int payable = J.i(s, "user_product_per_day_price") * J.i(e, "days");
        int commission = Store.round(payable * J.d(st.settings, "commission"));
        double tcs = Store.round2(payable * J.d(st.settings, "tcs"));
        s.addProperty("total_payable", payable);
        s.addProperty("commission", commission);
        s.addProperty("tcs", tcs);
        s.addProperty("total_earning", Store.round(payable - commission - tcs));
        s.add("cod_object", J.o("isCod", false, "isPaid", true));
        return d;
    }

    private static Object extensionDetails(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject e = findExtension(st, r.p("extend_id"));
        JsonObject o = st.orders.get(J.s(e, "order_id"));
        if (!isRequester(o, u) && !J.s(o, "lender").equals(J.s(u, "_id"))) throw new ApiServer.Fail("Order not found");
        return J.o("message", "", "order_details", extensionDetailJson(st, e));
    }

    // ------------------------------------------------------------------ invoices

    private static Object pdfOrFail(List<String> lines) {
        return new ApiServer.Bytes(200, "application/pdf", Pdf.page(lines));
    }

    private static ApiServer.Bytes notFound(String what) {
        // a streamed body cannot carry the error envelope: the app's failure path needs a non-2xx
        return new ApiServer.Bytes(404, "application/json; charset=utf-8",
                J.text(J.o("error", true, "message", what + " not found")).getBytes(StandardCharsets.UTF_8));
    }

    static List<String> invoiceLines(Store st, JsonObject d, boolean lenderView) {
        JsonObject s = J.obj(d, "security_details");
        JsonObject dates = J.obj(d, "order_date");
        List<String> lines = new ArrayList<>();
        lines.add("TAX INVOICE");
        lines.add("");
        lines.add("Order " + J.s(d, "random_order_id") + " (" + J.s(d, "order_type") + ")");
        lines.add("Item: " + J.s(d, "products_name"));
        lines.add("Dates: " + J.s(dates, "from") + " to " + J.s(dates, "to") + "  Slot: " + J.s(d, "delivery_slot"));
        JsonObject who = J.obj(d, lenderView ? "lender_info" : "requester_info");
        lines.add("Billed to: " + J.s(who, "firstName") + "  " + J.s(who, "email") + "  " + J.s(who, "number"));
        lines.add("");
        if (lenderView) {
            lines.add("Rent payable to you: \u20b9 " + J.i(s, "total_payable"));
            lines.add("Commission: \u20b9 " + J.i(s, "commission"));
            lines.add("TCS: \u20b9 " + J.d(s, "tcs"));
            lines.add("Your earning: \u20b9 " + J.i(s, "total_earning"));
        } else {
            lines.add("Charge per day: \u20b9 " + J.i(s, "charge_per_day"));
            lines.add("Delivery: \u20b9 " + J.i(s, "delivery_charge"));
            lines.add("Credits used: \u20b9 " + J.i(s, "credit_amount"));
            lines.add("CGST " + Math.round(st.cgst() * 100) + "%, SGST " + Math.round(st.sgst() * 100) + "% included");
            lines.add("Amount paid: \u20b9 " + J.i(s, "total_amount"));
            lines.add("Security deposit: \u20b9 " + J.i(d, "security_deposit")
                    + (J.i(s, "final_amount") > J.i(s, "total_amount") ? " (paid online)" : " (cash)"));
        }
        return lines;
    }

    private static Object invoice(Req r, boolean lenderView) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = null;
        for (JsonObject x : st.orders.values()) {
            if (r.p("random_order_id").equals(J.s(x, "random_order_id")) && "confirmed".equals(J.s(x, "status"))) o = x;
        }
        if (o == null) return notFound("Order");
        boolean mine = lenderView ? J.s(o, "lender").equals(J.s(u, "_id")) : isRequester(o, u) || J.s(o, "lender").equals(J.s(u, "_id"));
        if (!mine) return notFound("Order");
        return pdfOrFail(invoiceLines(st, detailJson(st, o), lenderView || !isRequester(o, u)));
    }

    private static Object extensionInvoice(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject e = st.extensions.get(r.p("extend_id"));
        if (e == null || !"confirmed".equals(J.s(e, "status"))) return notFound("Extension");
        JsonObject o = st.orders.get(J.s(e, "order_id"));
        boolean requester = isRequester(o, u);
        if (!requester && !J.s(o, "lender").equals(J.s(u, "_id"))) return notFound("Extension");
        return pdfOrFail(invoiceLines(st, extensionDetailJson(st, e), !requester));
    }

    private static Object subscriptionInvoice(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = null;
        for (JsonObject x : st.orders.values()) {
            if (r.p("random_order_id").equals(J.s(x, "random_order_id")) && "confirmed".equals(J.s(x, "status"))) o = x;
        }
        if (o == null || J.obj(o, "payments_made") == null) return notFound("Subscription");
        boolean lenderView = "lender".equals(r.query.get("type"));
        if (lenderView ? !J.s(o, "lender").equals(J.s(u, "_id")) : !isRequester(o, u)) return notFound("Subscription");
        JsonObject pay = null;
        for (JsonObject p : J.objs(J.obj(o, "payments_made"), "paymentsInfo")) if (J.s(p, "_id").equals(r.p("payment_id"))) pay = p;
        if (pay == null) return notFound("Payment");
        List<String> lines = invoiceLines(st, detailJson(st, o), lenderView);
        lines.add("");
        lines.add("Payment " + J.s(pay, "_id") + " for " + J.s(J.obj(pay, "date"), "from") + " to " + J.s(J.obj(pay, "date"), "to"));
        lines.add("Plan charge: \u20b9 " + J.i(pay, "intervalAmount") + "  CGST \u20b9 " + J.d(pay, "cgst") + "  SGST \u20b9 " + J.d(pay, "sgst"));
        lines.add("Received: \u20b9 " + J.i(pay, "amountReceived"));
        return pdfOrFail(lines);
    }

    // ------------------------------------------------------------------ deposit, stats

    private static Object paySecurityDeposit(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = null;
        for (JsonObject x : st.orders.values()) {
            if (r.s("randomOrderId").equals(J.s(x, "random_order_id")) && r.s("securityId").equals(J.s(x, "security_id"))) o = x;
        }
        if (o == null || !"confirmed".equals(J.s(o, "status")) || !isRequester(o, u)) throw new ApiServer.Fail("Order not found");
        if (r.s("paymentId").isEmpty()) throw new ApiServer.Fail("Payment not received");
        if (J.i(o, "final_amount") > J.i(o, "total_amount")) throw new ApiServer.Fail("The security deposit is already paid");
        int amount = J.i(r.body, "depositAmount");
        if (amount != J.i(o, "security_deposit")) throw new ApiServer.Fail("The deposit for this order is \u20b9 " + J.i(o, "security_deposit"));
        o.addProperty("final_amount", J.i(o, "final_amount") + amount);
        o.addProperty("deposit_online", true);
        o.addProperty("deposit_payment_id", r.s("paymentId"));
        return J.o("message", "Security deposit of \u20b9 " + amount + " paid");
    }

    private static Object stats(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : st.orders.values()) {
            if (!"confirmed".equals(J.s(o, "status")) || !J.s(o, "lender").equals(J.s(u, "_id"))) continue;
            String key = J.has(o, "product_id") ? J.s(o, "product_id") : J.s(o, "experience_id");
            JsonObject s = byProduct.get(key);
            if (s == null) {
                s = J.o("product_name", J.s(o, "name"), "total_order", 0, "total_price", 0,
                        "_id", J.o("product_id", key, "name", J.s(o, "name")));
                byProduct.put(key, s);
            }
            int earning = J.i(lenderFigures(st, o), "total_earning");
            s.addProperty("total_order", J.i(s, "total_order") + 1);
            s.addProperty("total_price", J.d(s, "total_price") + earning);
            total += earning;
        }
        return J.o("message", "", "total_earning", total, "stats_data", J.list(byProduct.values()));
    }

    // ------------------------------------------------------------------ extensions

    private static JsonObject extendable(Store st, JsonObject u, String orderId) {
        JsonObject o = st.orders.get(orderId);
        if (o == null || !"confirmed".equals(J.s(o, "status")) || !isRequester(o, u)) throw new ApiServer.Fail("Order not found");
        if (!"product".equals(J.s(o, "order_type")) || J.has(o, "subscription_id")) throw new ApiServer.Fail("This order cannot be extended");
        if (LocalDate.parse(J.s(o, "to")).isBefore(Store.today())) throw new ApiServer.Fail("This order has ended");
        return o;
    }

    /** Days after the order's end on which its item is not free (the end day itself first). */
    private static List<String> blockedAfter(Store st, JsonObject o) {
        LocalDate to = LocalDate.parse(J.s(o, "to"));
        List<String> out = new ArrayList<>();
        out.add(to.toString());
        JsonObject l = st.listings.get(J.s(o, "user_product_id"));
        LocalDate until = to.plusDays(120);
        if (l != null) {
            for (String d : st.listingBlockedDays(l)) {
                LocalDate day = LocalDate.parse(d);
                if (day.isAfter(to) && day.isBefore(until)) out.add(d);
            }
        } else {
            int units = st.units(J.s(o, "product_id"));
            for (LocalDate d = to.plusDays(1); d.isBefore(until); d = d.plusDays(1)) {
                if (st.bookedOn(J.s(o, "product_id"), d) >= units) out.add(d.toString());
            }
        }
        return out;
    }

    private static Object extensionDates(Req r) {
        Store st = r.store;
        JsonObject o = extendable(st, r.needUser(), r.p("order_id"));
        return J.o("message", "", "chargePerDay", J.i(o, "product_cpd"), "disabledDates", J.list(blockedAfter(st, o)),
                "cgst", st.cgst(), "sgst", st.sgst());
    }

    private static Object addExtension(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = extendable(st, u, r.s("orderId"));
        LocalDate start = Store.date(r.s("startDate"), "Please select proper end date");
        LocalDate end = Store.date(r.s("endDate"), "Please select proper end date");
        if (!start.toString().equals(J.s(o, "to"))) throw new ApiServer.Fail("Your order should start from " + J.s(o, "to"));
        if (!end.isAfter(start)) throw new ApiServer.Fail("Please select proper end date");
        List<String> blocked = blockedAfter(st, o);
        for (LocalDate d = start.plusDays(1); !d.isAfter(end); d = d.plusDays(1)) {
            if (blocked.contains(d.toString())) throw new ApiServer.Fail("Sorry, the item is not free on " + d);
        }
        int days = (int) ChronoUnit.DAYS.between(start, end);
        int cpd = J.i(o, "product_cpd");
        int rent = cpd * days;
        double cg = Store.round2(rent * st.cgst());
        double sg = Store.round2(rent * st.sgst());
        int total = (int) Math.ceil(rent + cg + sg);
        JsonObject e = J.o("_id", st.id("ext"), "security_id", st.id("exsec"), "random_order_id", newRandomOrderId(st),
                "order_id", J.s(o, "_id"), "from", start.toString(), "to", end.toString(), "days", days, "cpd", cpd,
                "rent", rent, "cgst_amt", cg, "sgst_amt", sg, "total", total, "status", "pending");
        st.extensions.put(J.s(e, "_id"), e);
        JsonObject reply = J.o("message", "", "extendedOrderObjectId", J.s(e, "_id"), "extendedSecurityObjectId", J.s(e, "security_id"),
                "randomOrderId", J.s(e, "random_order_id"), "totalAmount", total);
        if (J.b(r.body, "paytmBoolean")) reply.add("paytmResponse", checksum(st, J.s(e, "random_order_id"), J.s(u, "_id"), total));
        return reply;
    }

    private static Object confirmExtension(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject e = st.extensions.get(r.s("extendedOrderObjectId"));
        if (e == null || !J.s(e, "security_id").equals(r.s("extendedSecurityObjectId")) || !J.s(e, "order_id").equals(r.s("orderId"))) {
            throw new ApiServer.Fail("Extension not found");
        }
        JsonObject o = st.orders.get(J.s(e, "order_id"));
        if (!isRequester(o, u)) throw new ApiServer.Fail("Extension not found");
        if (!"confirmed".equals(J.s(e, "status"))) {
            if (r.s("paymentId").isEmpty() && J.obj(r.body, "paytmObj") == null && J.i(e, "total") > 0) {
                throw new ApiServer.Fail("Payment not received");
            }
            if (!J.s(o, "to").equals(J.s(e, "from"))) throw new ApiServer.Fail("This order was changed; please extend again");
            List<String> blocked = blockedAfter(st, o);
            for (LocalDate d = LocalDate.parse(J.s(e, "from")).plusDays(1); !d.isAfter(LocalDate.parse(J.s(e, "to"))); d = d.plusDays(1)) {
                if (blocked.contains(d.toString())) throw new ApiServer.Fail("Sorry, the item is not free on " + d);
            }
            e.addProperty("status", "confirmed");
            e.addProperty("payment_id", r.s("paymentId"));
            o.addProperty("to", J.s(e, "to"));
            o.addProperty("extended_order_id", J.s(e, "_id"));
            st.notify(J.s(u, "_id"), "Order extended", J.s(o, "name") + " is yours till " + J.s(e, "to") + ".",
                    J.o("click_action", Store.APP + "ORDER_CONFIRM_NEW_ACTIVITY", "orderId", J.s(o, "_id"), "type", 1));
            st.notify(J.s(o, "lender"), "Order extended", J.s(o, "name") + " is now booked till " + J.s(e, "to") + ".",
                    J.o("click_action", Store.APP + "ORDER_CONFIRM_NEW_ACTIVITY", "orderId", J.s(o, "_id"),
                            "extendOrderId", J.s(e, "_id"), "type", 0));
        }
        return J.o("message", "Your order is extended", "order_id", J.s(o, "_id"), "random_order_id", J.s(o, "random_order_id"));
    }

    // ------------------------------------------------------------------ ratings

    private static JsonObject reviewOf(Store st, JsonObject u, String orderId) {
        for (JsonObject rv : st.reviews) {
            if (orderId.equals(J.s(rv, "order_id")) && J.s(u, "_id").equals(J.s(rv, "user"))) return rv;
        }
        return null;
    }

    private static Object orderReview(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject o = findOrder(st, r.p("order_id"));
        if (!isRequester(o, u)) throw new ApiServer.Fail("Order not found");
        JsonObject rv = reviewOf(st, u, J.s(o, "_id"));
        if (rv == null) throw new ApiServer.Fail("You have not rated this order yet");
        return J.o("message", "", "review_details", J.o("product_name", J.s(o, "name"), "rating_count", J.i(rv, "stars"),
                "rating_id", J.s(rv, "_id"), "review_text", J.s(rv, "review"), "tags", J.arr(rv, "tags").deepCopy()));
    }

    private static Object addReview(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        if (r.s("orderId").isEmpty()) throw new ApiServer.Fail("Something went wrong");
        JsonObject o = findOrder(st, r.s("orderId"));
        if (!isRequester(o, u)) throw new ApiServer.Fail("Order not found");
        int stars = J.i(r.body, "stars");
        if (stars < 1 || stars > 5) throw new ApiServer.Fail("Please rate us");
        JsonObject rv = null;
        for (JsonObject x : st.reviews) if (!r.s("ratingId").isEmpty() && r.s("ratingId").equals(J.s(x, "_id"))) rv = x;
        if (rv == null) rv = reviewOf(st, u, J.s(o, "_id"));
        if (rv == null) {
            rv = J.o("_id", st.id("rv"), "user", J.s(u, "_id"), "order_id", J.s(o, "_id"));
            st.reviews.add(rv);
        } else if (!J.s(rv, "user").equals(J.s(u, "_id"))) {
            throw new ApiServer.Fail("You can only change your own review");
        }
        for (String k : new String[]{"product_id", "experience_id", "user_product_id"}) {
            if (!J.s(o, k).isEmpty()) rv.addProperty(k, J.s(o, k));
        }
        rv.addProperty("stars", stars);
        rv.addProperty("review", r.s("review"));
        rv.add("tags", stars > 3 ? new JsonArray() : J.list(J.strs(r.body, "tags")));
        rv.addProperty("updated_at", Store.today().toString());
        o.addProperty("rating_id", J.s(rv, "_id"));
        o.addProperty("rating_count", stars);
        return J.o("message", "Thanks for rating us");
    }
}
