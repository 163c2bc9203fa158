/*
 * Stand-in for tech.gusavila92's java-android-websocket-client, which no registry here serves: the
 * members the app's WebSocket.kt uses, with the connection handed on to OkHttp's WebSocket. OkHttp
 * answers the server's pings itself and reports neither pings nor pongs, and it offers no way to
 * send a ping of one's own: so sendPing sends nothing and onPingReceived / onPongReceived are never
 * called.
 */
package tech.gusavila92.websocketclient;

import java.net.URI;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class WebSocketClient {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final ScheduledExecutorService RECONNECTS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "websocket-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final URI uri;
    private int connectTimeout;
    private int readTimeout;
    private long reconnectWait = -1;
    private SSLSocketFactory sslSocketFactory;
    private volatile WebSocket socket;
    private volatile boolean closed;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    public void setConnectTimeout(int milliseconds) {
        connectTimeout = milliseconds;
    }

    public void setReadTimeout(int milliseconds) {
        readTimeout = milliseconds;
    }

    /** After a failure the client connects again once this time has passed, unless it was closed. */
    public void enableAutomaticReconnection(long waitMilliseconds) {
        reconnectWait = waitMilliseconds;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    public void connect() {
        closed = false;
        OkHttpClient client;
        try {
            client = buildClient();
        } catch (Exception e) {
            onException(e);
            return;
        }
        socket = client.newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
    }

    /**
     * OkHttp needs a trust manager beside the socket factory (to order certificate chains); it gets
     * the platform's default one, which is what the app builds its factory from.
     */
    private OkHttpClient buildClient() throws Exception {
        OkHttpClient.Builder builder = BASE_CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (sslSocketFactory != null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) manager);
                    break;
                }
            }
        }
        return builder.build();
    }

    public void send(String message) {
        WebSocket current = socket;
        if (current != null) {
            current.send(message);
        }
    }

    public void sendPing(byte[] data) {
    }

    public void close() {
        closed = true;
        WebSocket current = socket;
        if (current != null) {
            current.close(1000, null);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // OkHttp may open the socket before newWebSocket has returned to connect(): the app sends from onOpen.
            socket = webSocket;
            WebSocketClient.this.onOpen();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            onTextReceived(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onBinaryReceived(bytes.toByteArray());
        }

        /** The server closes: the close is answered, and told to the app unless it closed first. */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            if (!closed) {
                closed = true;
                onCloseReceived();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (closed) {
                return;
            }
            onException(t instanceof Exception ? (Exception) t : new Exception(t));
            if (!closed && reconnectWait >= 0) {
                RECONNECTS.schedule(() -> {
                    if (!closed) {
                        connect();
                    }
                }, reconnectWait, TimeUnit.MILLISECONDS);
            }
        }
    }
}
