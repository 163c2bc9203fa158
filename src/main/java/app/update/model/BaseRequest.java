/*
 * Turns a request object into a sorted, percent-encoded query string by reflection. Fields whose
 * names end in "_" become keys without the suffix, their values are encoded, and the pairs are
 * joined with "&". buildQueryString casts this to UpdateRequest, so it works only on that
 * subclass.
 */
package app.update.model;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

import core.util.ReflectionUtil;
import service.bean.UpdateRequest;
import util.text.StringHelper;

public abstract class BaseRequest {
    public String apiName;

    public String buildQueryString() throws IllegalAccessException {
        UpdateRequest updateRequest = (UpdateRequest) this;
        String.valueOf(System.currentTimeMillis());
        HashMap<String, Field> map = new HashMap<>();
        Field[] fields = ReflectionUtil.getAllFields(getClass());
        int i = 0;
        // only fields whose names end with "_" are sent, keyed without the suffix
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            if (name.endsWith("_")) {
                // For example, a field "ver_" becomes key "ver"; two fields stripping to the same
                // key keep only the later one.
                map.put(name.substring(0, name.length() - 1), field);
            }
        }
        int size = map.size();
        String[] keys = new String[size];
        map.keySet().toArray(keys);
        // Sorting fixes the order, so keys "b" and "a" produce "a=..&b=..".
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        // The body runs before the size check, so with no "_" fields, reading keys[0] throws
        // ArrayIndexOutOfBoundsException, which UpdateCheckTask reports as code 6.
        do {
            Object value = map.get(keys[i]).get(this);
            String encoded = null;
            String text;
            // JsonBean values are sent as their JSON; null values are left out, key included.
            if (value != null && value instanceof JsonBean) {
                text = ((JsonBean) value).toJson();
            } else if (value != null) {
                text = String.valueOf(value);
            } else {
                text = null;
            }
            if (text != null) {
                try {
                    // Turns form encoding into percent-encoding, so "a b*" becomes "a+b*", then
                    // "a%20b%2A".
                    encoded = URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("~", "%7E");
                } catch (UnsupportedEncodingException e) {
                }
                StringHelper.appendAll(builder, keys[i], "=", encoded, "&");
            }
        } while (++i < size);
        // Each pair ends with "&", so "a=1&b=2&" is trimmed to "a=1&b=2".
        int length = builder.length();
        if (length > 0) {
            int last = length - 1;
            if (builder.charAt(last) == '&') {
                builder.deleteCharAt(last);
            }
        }
        return builder.toString();
    }
}
