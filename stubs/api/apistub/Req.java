/*
 * Stands in for the app's backend (API stand-in): one request as the handlers see it - path
 * values, query, JSON body or multipart parts, the x-access-token and city-id headers - and the
 * headers to send back.
 */
package apistub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** One uploaded file part. */
    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] data;

        Part(String name, String fileName, String type, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    String method;
    String path;
    Map<String, String> params = new HashMap<>();
    Map<String, String> query = new HashMap<>();
    String token = "";
    String city = "MUM";
    JsonObject body;
    /** Text parts of a multipart body. */
    Map<String, String> fields = new HashMap<>();
    /** File parts of a multipart body, in order. */
    List<Part> files = new ArrayList<>();
    Map<String, String> outHeaders = new HashMap<>();
    /** When set, a Fail answers this object with error and message added. */
    JsonObject failReply;
    Store store;

    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A string of the JSON body, "" when missing or null. */
    String s(String key) {
        return J.s(body, key).trim();
    }

    /** The logged-in user of the x-access-token header, or null. */
    JsonObject user() {
        return store.userByToken(token);
    }

    /** The logged-in user, or a Fail asking to log in. */
    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw new ApiServer.Fail("Please log in to continue");
        return u;
    }
}
