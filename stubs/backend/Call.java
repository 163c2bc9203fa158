/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** One request as the routes see it: path values, query, JSON body or form parts, and the caller. */
final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> pathParams;
    final JsonObject body;
    final Map<String, Multipart.Part> parts;
    final String lang;
    final String bearer;
    final String userAgent;
    final State state;

    Call(String method, String path, Map<String, String> query, Map<String, String> pathParams, JsonObject body,
            Map<String, Multipart.Part> parts, String lang, String bearer, String userAgent, State state) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.pathParams = pathParams;
        this.body = body;
        this.parts = parts;
        this.lang = lang;
        this.bearer = bearer;
        this.userAgent = userAgent;
        this.state = state;
    }

    /** The signed-in member of this request; 401 when the bearer token is missing, unknown or expired. */
    State.Account member() {
        State.Session s = state.sessionForAccess(bearer);
        if (s == null) {
            throw new ApiError(401, t("Session expired, please log in again", "登录已过期，请重新登录"));
        }
        return state.accounts.get(s.memberId);
    }

    State.Session session() {
        member();
        return state.sessionForAccess(bearer);
    }

    /** Picks the message in the request's Content-Language (zh or en). */
    String t(String en, String zh) {
        return lang != null && lang.toLowerCase().startsWith("zh") ? zh : en;
    }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    int qInt(String name, int dflt) {
        return parseInt(q(name), dflt);
    }

    String path(String name) {
        return pathParams.get(name);
    }

    /** A body field as text (numbers and booleans too); null when absent, JSON null or blank. */
    String s(String name) {
        if (body != null) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return v.isBlank() ? null : v;
        }
        if (parts != null && parts.containsKey(name) && parts.get(name).fileName == null) {
            String v = parts.get(name).text();
            return v.isBlank() ? null : v;
        }
        return null;
    }

    int i(String name, int dflt) {
        return parseInt(s(name), dflt);
    }

    boolean b(String name) {
        String v = s(name);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    /** A required field: 400 with the given message when absent. */
    String need(String value, String en, String zh) {
        if (value == null || value.isBlank()) {
            throw new ApiError(400, t(en, zh));
        }
        return value.trim();
    }

    static int parseInt(String v, int dflt) {
        if (v == null) {
            return dflt;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
