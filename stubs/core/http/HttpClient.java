/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: posts a form-encoded request and reads the answer;
 * connection is the one in progress, so that it can be cut.
 */
package core.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public HttpURLConnection connection;

    public HttpResponse execute(String url, String body, String charset, String userAgent, Context context)
            throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            connection.setRequestProperty("User-Agent", userAgent);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(charset));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResponse(code, bytes.toString(charset));
        } finally {
            connection.disconnect();
        }
    }
}
