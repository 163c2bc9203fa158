/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the AppGallery Connect settings (assets/agconnect-
 * services.json), read by paths such as "client/cp_id".
 */
package hms.support.config.services.options;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ServicesConfig {
    private final JSONObject json;

    private ServicesConfig(JSONObject json) {
        this.json = json;
    }

    /** An app without the file has no settings. */
    public static ServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new ServicesConfig(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | org.json.JSONException e) {
            return new ServicesConfig(new JSONObject());
        }
    }

    /** Null when the path is not there. */
    public String getString(String path) {
        JSONObject node = json;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1 && node != null; i++) {
            node = node.optJSONObject(parts[i]);
        }
        return node == null ? null : node.optString(parts[parts.length - 1], null);
    }
}
