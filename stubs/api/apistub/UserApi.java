/*
 * Stands in for the app's backend, auth and user endpoints (API.md 2.1): doAuth (email and
 * Facebook), forgotpassword, logout, OTP, profile, address, password, bank details, profile
 * picture, feedback, device tokens, settings, verification and public profiles.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * Routes the stub's sign-in, profile, device, verification and public-profile requests: register
 * binds each method and path to a handler, and every handler reads its request and reads or
 * changes user records kept in memory in the Store. Bad input is refused by throwing
 * ApiServer.Fail with a readable message, and most replies that change a user carry the updated
 * user. Signing in by email or Facebook puts a new token in the "authorisation" reply header, and
 * logging out removes the caller's token.
 */
final class UserApi {

    private UserApi() {
    }

    static void register(ApiServer s) {
        s.on("POST", "doAuth", UserApi::doAuth);
        s.on("GET", "forgotpassword/{email*}", UserApi::forgotPassword);
        s.on("POST", "user/logout", UserApi::logout);
        s.on("POST", "user/verifyMobile", UserApi::sendOtp);
        s.on("POST", "user/resendOTP", UserApi::sendOtp);
        s.on("POST", "user/verifyOTP", UserApi::verifyOtp);
        s.on("POST", "user/BasicProfile", UserApi::basicProfile);
        s.on("POST", "user/Address", UserApi::address);
        s.on("POST", "user/changePassword", UserApi::changePassword);
        s.on("POST", "user/BankDetails", UserApi::bankDetails);
        s.on("POST", "user/profile_pic", UserApi::profilePic);
        s.on("POST", "user/addFeedback", UserApi::feedback);
        s.on("POST", "user/userFCM", UserApi::userFcm);
        s.on("POST", "fcm/sendfcm", UserApi::sendFcm);
        s.on("GET", "userSettings", UserApi::settings);
        s.on("GET", "user/verification", UserApi::verification);
        s.on("POST", "user/addVerificationProfile", UserApi::verificationProfile);
        s.on("POST", "user/addImage/{id_type}/{proof_type}/{key}/{is_address_same}", UserApi::verificationImage);
        s.on("POST", "user/addVerificationSocial", UserApi::verificationSocial);
        s.on("GET", "userProduct/getShareInfo/{user_id*}", UserApi::shareInfo);
        s.on("POST", "cityId", UserApi::cityId);
    }

    private static JsonObject withUser(Store st, JsonObject u, String message) {
        return J.o("error", false, "message", message, "user", st.userJson(u));
    }

    // ------------------------------------------------------------------ doAuth

    private static Object doAuth(Req r) {
        Store st = r.store;
        if ("fb".equalsIgnoreCase(r.s("loginType"))) return facebookAuth(r);
        String email = r.s("email").toLowerCase(Locale.ROOT);
        String password = J.s(r.body, "password");
        String name = r.s("username");
        String code = r.s("appliedReferCode");
        if (email.isEmpty() || !email.contains("@")) throw new ApiServer.Fail("Please enter a valid email");
        if (password.isEmpty()) throw new ApiServer.Fail("Please enter your password");
        JsonObject u = st.userByEmail(email);
        boolean signup = false;
        boolean referred = false;
        if (u != null) {
            if (!name.isEmpty()) throw new ApiServer.Fail("An account with this email already exists. Please log in");
            if (J.s(u, "password").isEmpty()) throw new ApiServer.Fail("This account uses Facebook login. Please log in with Facebook");
            if (!J.s(u, "password").equals(password)) throw new ApiServer.Fail("Incorrect email or password");
        } else {
            if (name.isEmpty()) throw new ApiServer.Fail("No account found for " + email + ". Please sign up");
            JsonObject referrer = null;
            if (!code.isEmpty()) {
                referrer = userByCode(st, code);
                if (referrer == null) throw new ApiServer.Fail("Invalid referral code");
            }
            int sp = name.indexOf(' ');
            u = st.newUser(sp < 0 ? name : name.substring(0, sp), sp < 0 ? "" : name.substring(sp + 1).trim(), email, "email");
            u.addProperty("password", password);
            signup = true;
            if (referrer != null) {
                applyReferral(st, u, referrer);
                referred = true;
            }
        }
        r.outHeaders.put("authorisation", st.newToken(u));
        JsonObject reply = withUser(st, u, signup ? "Welcome, " + J.s(u, "firstName") + "! Your account is ready" : "Logged in successfully");
        reply.addProperty("isReferCodeApplied", referred);
        reply.addProperty("type", signup ? "Signup-email" : "Login-email");
        return reply;
    }

    private static Object facebookAuth(Req r) {
        Store st = r.store;
        JsonObject fb = J.obj(r.body, "fbData");
        if (fb == null) fb = new JsonObject();
        String fbId = J.s(fb, "id");
        String email = r.s("email").isEmpty() ? J.s(fb, "email") : r.s("email");
        if (fbId.isEmpty() && email.isEmpty()) throw new ApiServer.Fail("Cannot read your Facebook profile");
        JsonObject u = null;
        for (JsonObject x : st.users.values()) if (!fbId.isEmpty() && fbId.equals(J.s(x, "fb_id"))) u = x;
        if (u == null) u = st.userByEmail(email);
        boolean signup = u == null;
        if (signup) {
            u = st.newUser(J.s(fb, "first_name"), J.s(fb, "last_name"), email.toLowerCase(Locale.ROOT), "fb");
            u.addProperty("gender", J.s(fb, "gender"));
            u.addProperty("dob", J.s(fb, "birthday"));
            u.addProperty("work", J.s(fb, "work"));
            u.addProperty("edu", J.s(fb, "education"));
            String pic = fbPicture(fb);
            if (!pic.isEmpty()) J.arr(u, "profile_pic").add(J.o("image_url", pic));
        }
        if (!fbId.isEmpty()) u.addProperty("fb_id", fbId);
        r.outHeaders.put("authorisation", st.newToken(u));
        JsonObject reply = withUser(st, u, signup ? "Welcome, " + J.s(u, "firstName") + "!" : "Logged in successfully");
        reply.addProperty("type", signup ? "Signup-fb" : "Login-fb");
        reply.addProperty("email", Store.emailOf(u));
        reply.addProperty("user_name", Store.nameOf(u));
        return reply;
    }

    /** A picture URL in a social profile: picture, picture.data.url, pictureUrl(s) or profile_pic. */
    static String fbPicture(JsonObject profile) {
        if (profile == null) return "";
        JsonElement pic = profile.get("picture");
        if (pic != null && pic.isJsonPrimitive()) return pic.getAsString();
        if (pic != null && pic.isJsonObject()) {
            JsonObject data = J.obj(pic.getAsJsonObject(), "data");
            if (data != null) return J.s(data, "url");
        }
        if (!J.s(profile, "pictureUrl").isEmpty()) return J.s(profile, "pictureUrl");
        List<String> urls = J.strs(J.obj(profile, "pictureUrls"), "values");
        if (!urls.isEmpty()) return urls.get(0);
        return J.s(profile, "profile_pic");
    }

    static JsonObject userByCode(Store st, String code) {
        for (JsonObject u : st.users.values()) {
            if (!J.s(u, "refer_code").isEmpty() && J.s(u, "refer_code").equalsIgnoreCase(code.trim())) return u;
        }
        return null;
    }

    /** Credits both sides and marks the new user an invitee. */
    static void applyReferral(Store st, JsonObject invitee, JsonObject referrer) {
        JsonObject ref = J.obj(st.settings, "referral");
        st.addCredit(invitee, J.i(ref, "invitee_credit"), "Joined with " + J.s(referrer, "firstName") + "'s code");
        st.addCredit(referrer, J.i(ref, "referrer_credit"), "Referral: " + J.s(invitee, "firstName") + " joined");
        invitee.addProperty("invitee", true);
        invitee.addProperty("referred_by", J.s(referrer, "_id"));
        st.notify(J.s(referrer, "_id"), "You earned credits", J.s(invitee, "firstName") + " joined with your code. \u20b9 "
                        + J.i(ref, "referrer_credit") + " credits added.",
                J.o("click_action", Store.APP + "HOME_ACTIVITY", "navigation_id", "action_bottom_my_profile", "type", 1));
    }

    private static Object forgotPassword(Req r) {
        String email = r.p("email");
        JsonObject u = r.store.userByEmail(email);
        if (u == null) throw new ApiServer.Fail("No account found for " + email);
        if (J.s(u, "password").isEmpty()) throw new ApiServer.Fail("This account uses Facebook login");
        return J.o("message", "We have sent a link to reset your password to " + email);
    }

    private static Object logout(Req r) {
        r.store.tokens.remove(r.token);
        String device = r.s("device_id");
        JsonObject d = r.store.devices.get(device);
        if (d != null) d.addProperty("user", "");
        return J.o("message", "Logged out");
    }

    // ------------------------------------------------------------------ OTP

    private static Object sendOtp(Req r) {
        JsonObject u = r.needUser();
        String number = r.s("number");
        if (!number.matches("\\d{10}")) throw new ApiServer.Fail("Please enter a valid mobile number");
        JsonObject other = r.store.userByMobile(number);
        if (other != null && other != u) throw new ApiServer.Fail("This number is linked to another account");
        int digits = Math.max(4, J.i(r.store.settings, "otp_digits"));
        String otp = r.store.randomDigits(digits);
        r.store.otps.put(number, J.o("otp", otp, "user", J.s(u, "_id")));
        r.store.lastOtp.put(number, otp);
        System.out.println("[api] OTP for " + number + ": " + otp);
        return J.o("message", "We have sent an OTP to " + number);
    }

    private static Object verifyOtp(Req r) {
        JsonObject u = r.needUser();
        String number = r.s("number");
        String otp = r.s("otp");
        if (number.isEmpty() || otp.isEmpty()) throw new ApiServer.Fail("Please enter the otp sent to your number");
        JsonObject sent = r.store.otps.get(number);
        if (sent == null || !J.s(sent, "user").equals(J.s(u, "_id"))) throw new ApiServer.Fail("Please request an OTP first");
        if (!J.s(sent, "otp").equals(otp)) throw new ApiServer.Fail("Incorrect OTP. Please try again");
        r.store.otps.remove(number);
        J.objAt(u, "mobile").addProperty("number", number);
        return withUser(r.store, u, "Mobile number verified");
    }

    // ------------------------------------------------------------------ profile

    private static Object basicProfile(Req r) {
        JsonObject u = r.needUser();
        String first = r.s("firstName");
        if (first.isEmpty()) throw new ApiServer.Fail("Please enter your full name");
        String number = r.s("number");
        if (!number.isEmpty()) {
            if (!number.matches("\\d{10}")) throw new ApiServer.Fail("Please enter a valid mobile number");
            JsonObject other = r.store.userByMobile(number);
            if (other != null && other != u) throw new ApiServer.Fail("This number is linked to another account");
            J.objAt(u, "mobile").addProperty("number", number);
        }
        u.addProperty("firstName", first);
        u.addProperty("lastName", r.s("lastName"));
        for (String k : new String[]{"gender", "work", "edu", "dob"}) {
            if (J.has(r.body, k)) u.addProperty(k, r.s(k));
        }
        for (String k : new String[]{"gstinName", "gstinNumber"}) {
            if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
        }
        return withUser(r.store, u, "Profile updated successfully");
    }

    private static Object address(Req r) {
        JsonObject u = r.needUser();
        String line1 = r.s("line1");
        String pincode = r.s("pincode");
        if (line1.isEmpty()) throw new ApiServer.Fail("Line one cant be empty");
        if (!pincode.matches("\\d{6,}")) throw new ApiServer.Fail("Please enter a valid pincode");
        JsonObject a = r.store.findAddress(u, r.s("id"));
        if (a == null) {
            a = J.o("id", r.store.id("ad"), "latitude", "", "longitude", "");
            J.arr(u, "address").add(a);
        }
        a.addProperty("ad_type", r.s("ad_type").isEmpty() ? "Home" : r.s("ad_type"));
        a.addProperty("line1", line1);
        a.addProperty("line2", r.s("line2"));
        a.addProperty("landmark", r.s("landmark"));
        a.addProperty("pincode", pincode);
        return withUser(r.store, u, "Address updated successfully");
    }

    private static Object changePassword(Req r) {
        JsonObject u = r.needUser();
        if (J.s(u, "password").isEmpty()) throw new ApiServer.Fail("This account uses Facebook login and has no password");
        if (!J.s(u, "password").equals(J.s(r.body, "oldPassword"))) throw new ApiServer.Fail("Your current password is not correct");
        String password = J.s(r.body, "password");
        if (password.isEmpty()) throw new ApiServer.Fail("New password can't be empty");
        u.addProperty("password", password);
        return withUser(r.store, u, "Password changed successfully");
    }

    /** The app stores the reply's user without checking error, so every answer carries it. */
    private static Object bankDetails(Req r) {
        JsonObject u = r.needUser();
        r.failReply = J.o("user", r.store.userJson(u));
        String name = r.s("name");
        String acNo = r.s("ac_no");
        String ifsc = r.s("IFSC").toUpperCase(Locale.ROOT);
        if (name.isEmpty() || acNo.isEmpty() || ifsc.isEmpty()) throw new ApiServer.Fail("Any of above fields can't be empty");
        if (!acNo.matches("\\d{6,18}")) throw new ApiServer.Fail("Please enter a valid account number");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new ApiServer.Fail("Please enter a valid IFSC code");
        JsonObject bank = null;
        for (JsonObject b : J.objs(u, "bank")) if (J.s(b, "id").equals(r.s("id"))) bank = b;
        if (bank == null) {
            bank = J.o("id", r.store.id("bk"));
            J.arr(u, "bank").add(bank);
        }
        bank.addProperty("name", name);
        bank.addProperty("ac_no", acNo);
        bank.addProperty("IFSC", ifsc);
        return withUser(r.store, u, "Bank details saved");
    }

    /** Keeps an uploaded file and answers its URL on this server. */
    static String keepUpload(Store st, Req.Part part) {
        String name = part.fileName == null ? "" : part.fileName.toLowerCase(Locale.ROOT);
        String ext = name.endsWith(".png") || part.type.contains("png") ? ".png" : ".jpg";
        String path = "uploads/" + st.id("img") + ext;
        st.uploads.put(path, part.data);
        return st.base + "/" + path;
    }

    private static Object profilePic(Req r) {
        JsonObject u = r.needUser();
        if (r.files.isEmpty() || r.files.get(0).data.length == 0) throw new ApiServer.Fail("Please choose a picture");
        String url = keepUpload(r.store, r.files.get(0));
        // the new picture goes first
        JsonArray pics = new JsonArray();
        pics.add(J.o("image_url", url));
        for (JsonObject p : J.objs(u, "profile_pic")) pics.add(p);
        u.add("profile_pic", pics);
        return J.o("message", "Profile picture updated", "url", url);
    }

    private static Object feedback(Req r) {
        JsonObject u = r.needUser();
        String message = r.s("message");
        if (message.isEmpty()) throw new ApiServer.Fail("Please give proper feedback");
        r.store.feedback.add(J.o("user", J.s(u, "_id"), "message", message, "created_at", Store.now()));
        return J.o("message", "Thanks for your feedback");
    }

    private static Object userFcm(Req r) {
        JsonObject u = r.needUser();
        String device = r.s("device_id");
        if (device.isEmpty()) throw new ApiServer.Fail("Device id missing");
        r.store.devices.put(device, J.o("device_id", device, "registration_token", r.s("registration_token"),
                "fcm_type", r.s("fcm_type"), "user", J.s(u, "_id"), "is_login", true));
        return J.o("message", "Device registered");
    }

    private static Object sendFcm(Req r) {
        String device = r.s("device_id");
        if (device.isEmpty()) throw new ApiServer.Fail("Device id missing");
        JsonObject d = r.store.devices.get(device);
        if (d == null) {
            d = J.o("device_id", device, "user", "");
            r.store.devices.put(device, d);
        }
        d.addProperty("registration_token", r.s("registration_token"));
        d.addProperty("fcm_type", r.s("fcm_type"));
        d.addProperty("is_login", J.b(r.body, "is_login"));
        if (!J.b(r.body, "is_login")) d.addProperty("user", "");
        return J.o("message", "Device updated");
    }

    private static Object settings(Req r) {
        JsonObject u = r.needUser();
        return J.o("showVerificationOption", r.store.verificationRemaining(u));
    }

    // ------------------------------------------------------------------ verification

    private static Object verification(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        JsonObject v = J.objAt(u, "verification");
        JsonObject options = J.obj(st.settings, "verification");
        JsonObject social = J.obj(v, "social");
        JsonObject vobject = J.o("profession", J.arr(options, "profession").deepCopy(),
                "government", J.arr(options, "government").deepCopy(),
                "address_proof", J.arr(options, "address_proof").deepCopy(),
                "social", J.o("facebook", J.i(social, "facebook"), "linkedin", J.i(social, "linkedin")),
                "profile_pic", J.o("image_url", st.profilePic(u)));
        JsonObject data = J.o("_id", "vf-" + J.s(u, "_id"), "user_id", J.s(u, "_id"),
                "is_verified", st.verificationState(u), "profession", J.s(v, "profession"));
        if (J.obj(v, "profession_name") != null) data.add("profession_name", J.obj(v, "profession_name").deepCopy());
        if (J.obj(v, "work_email") != null && !J.s(J.obj(v, "work_email"), "email").isEmpty()) {
            data.add("work_email", J.obj(v, "work_email").deepCopy());
        }
        JsonArray idProof = new JsonArray();
        JsonObject gov = J.obj(v, "government");
        JsonObject addr = J.obj(v, "address");
        if (gov != null || addr != null) {
            idProof.add(J.o("is_gov_and_delivery_address_same", J.b(v, "address_same"),
                    "government", proof(gov, 1), "address", proof(addr, 2)));
        }
        data.add("id_proof", idProof);
        boolean first = !J.b(v, "visited");
        v.addProperty("visited", true);
        return J.o("this_first_visit", first, "vobject", vobject, "data", data);
    }

    private static JsonObject proof(JsonObject p, int id) {
        if (p == null) return null;
        return J.o("_id", id, "main_id_type", J.s(p, "main_id_type"), "is_verified", J.i(p, "is_verified"),
                "id_pic", J.arr(p, "id_pic").deepCopy());
    }

    private static Object verificationProfile(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String profession = r.s("profession");
        if (profession.isEmpty()) throw new ApiServer.Fail("Please select your Profession");
        JsonObject option = null;
        for (JsonObject p : J.objs(J.obj(st.settings, "verification"), "profession")) {
            if (J.s(p, "name").equalsIgnoreCase(profession)) option = p;
        }
        if (option == null) throw new ApiServer.Fail("Please select your Profession");
        String company = r.s("profession_name");
        String email = r.s("email");
        if (!J.s(option, "profession_name").isEmpty() && company.isEmpty()) {
            throw new ApiServer.Fail("Please enter your " + J.s(option, "profession_name"));
        }
        if (!J.s(option, "email_name").isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiServer.Fail("Please enter a valid email address");
        }
        JsonObject v = J.objAt(u, "verification");
        v.addProperty("profession", J.s(option, "name"));
        JsonObject pn = J.objAt(v, "profession_name");
        if (!company.equals(J.s(pn, "name"))) pn.addProperty("is_verified", 1);
        pn.addProperty("name", company);
        JsonObject we = J.objAt(v, "work_email");
        if (!email.equals(J.s(we, "email"))) we.addProperty("is_verified", email.isEmpty() ? 0 : 1);
        we.addProperty("email", email);
        v.addProperty("address_same", J.b(r.body, "address_check"));
        boolean remaining = st.verificationRemaining(u);
        return J.o("message", remaining ? "Kindly complete the remaining fields to complete verification"
                : "Thanks. Data sent for verification", "verification_remaining", remaining);
    }

    private static Object verificationImage(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String idType = r.p("id_type");
        String proofType = r.p("proof_type");
        String key = r.p("key");
        if (!idType.equals("government") && !idType.equals("address")) throw new ApiServer.Fail("Unknown proof: " + idType);
        JsonObject option = null;
        for (JsonObject p : J.objs(J.obj(st.settings, "verification"), idType.equals("government") ? "government" : "address_proof")) {
            if (J.s(p, "name").equalsIgnoreCase(proofType)) option = p;
        }
        if (option == null) throw new ApiServer.Fail("Please select a valid proof");
        if (!J.strs(option, "image_text").contains(key)) throw new ApiServer.Fail("Unknown side of " + proofType + ": " + key);
        if (r.files.isEmpty() || r.files.get(0).data.length == 0) throw new ApiServer.Fail("Please choose an image");
        JsonObject v = J.objAt(u, "verification");
        JsonObject p = J.objAt(v, idType);
        if (!J.s(p, "main_id_type").equals(J.s(option, "name"))) p.add("id_pic", new JsonArray());
        p.addProperty("main_id_type", J.s(option, "name"));
        JsonArray pics = J.arr(p, "id_pic");
        for (int i = pics.size() - 1; i >= 0; i--) {
            if (J.s(pics.get(i).getAsJsonObject(), "id_type").equals(key)) pics.remove(i);
        }
        pics.add(J.o("url", keepUpload(st, r.files.get(0)), "id_type", key, "id", st.id("pf")));
        p.addProperty("is_verified", 1);
        v.addProperty("address_same", Boolean.parseBoolean(r.p("is_address_same")));
        return J.o("message", key + " of your " + J.s(option, "name") + " uploaded");
    }

    private static Object verificationSocial(Req r) {
        Store st = r.store;
        JsonObject u = r.needUser();
        String type = r.s("social_type").toLowerCase(Locale.ROOT);
        if (!type.equals("facebook") && !type.equals("linkedin")) throw new ApiServer.Fail("Unknown account type");
        JsonObject profile = r.body.has("social") && r.body.get("social").isJsonObject() ? r.body.getAsJsonObject("social") : null;
        if (profile == null || profile.size() == 0) throw new ApiServer.Fail("Cannot connect your account with " + type);
        J.objAt(J.objAt(u, "verification"), "social").addProperty(type, 1);
        String pic = fbPicture(profile);
        if (pic.isEmpty()) {
            pic = st.profilePic(u);
        } else if (st.profilePic(u).isEmpty()) {
            J.arr(u, "profile_pic").add(J.o("image_url", pic));
        }
        return J.o("message", "Your " + type + " account is connected", "profile_pic_url", pic);
    }

    private static Object shareInfo(Req r) {
        JsonObject u = r.store.users.get(r.p("user_id"));
        if (u == null) throw new ApiServer.Fail("Profile not found");
        JsonObject info = r.store.userInfo(u, null);
        // a public profile: no contact details
        info.addProperty("email", "");
        info.addProperty("number", "");
        info.remove("address");
        if (J.s(info, "work").isEmpty()) info.addProperty("work", "na");
        if (J.s(info, "edu").isEmpty()) info.addProperty("edu", "na");
        return J.o("sharer_info", info);
    }

    private static Object cityId(Req r) {
        JsonObject u = r.needUser();
        String city = r.s("cityId");
        if (!CatalogueApi.cityEnabled(r.store, city)) throw new ApiServer.Fail("We are not in that city yet");
        u.addProperty("city", city);
        return J.o("message", "City updated");
    }
}
