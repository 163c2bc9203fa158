/*
 * Keeps one shared live-stream WebSocket connection in companion-object state and routes its
 * traffic. create() builds a client for a method path and closes any earlier one first. When the
 * socket opens, it sends a channel-join message carrying the cid, starts a ten-minute rebuild
 * timer and starts a one-second ping loop. Each pong returns the timestamp it was sent with, so
 * the round-trip time is posted as an event. Text frames are parsed into WsChannelReceived and
 * handed to the listener. Errors and server closes call create() again, but only for the client
 * that is still current.
 */
package com.dravavel.whalelivestream.network.websocket

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.ui.callback.AppUtils
import app.ui.callback.WebSocketChannelListener
import app.event.EventMessage
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.WebSocketType
import com.dravavel.whalelivestream.network.websocket.receive.WsChannelReceived
import com.dravavel.whalelivestream.network.websocket.send.WsChannelSend
import com.google.gson.Gson
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import tech.gusavila92.websocketclient.WebSocketClient

@Suppress("DEPRECATION")
class WebSocket {

    companion object {

        var webSocketClient: WebSocketClient? = null
        /**
         * 1000 * 60 * 10 = 600,000 ms, or ten minutes. It sets both the forced reconnect delay and
         * the socket read timeout.
         */
        private const val reconnectTime: Int = 1000 * 60 * 10
        private var pingTimer: CountDownTimer? = null
        private var socketReconnectTimer: CountDownTimer? = null
        val TAG: String = WebSocket::class.java.simpleName
        var listener: WebSocketChannelListener? = null
        const val WS_METHOD_LIVE_STREAM: String = "default"

        /**
         * The payload is the decimal millisecond timestamp that the ping loop sent. If it was sent
         * at 1000 and the pong arrives at 1250, the posted ping is 250 ms. A payload that is not a
         * number throws and is ignored.
         */
        private fun pongHandled(text: ByteArray) {
            try {
                val toStr = String(text, StandardCharsets.UTF_8)
                val time: Long = System.currentTimeMillis() - toStr.toLong()
                AppUtils.postEvent(EventMessage(EventBusAction.UPDATED_PING, time))
            } catch (e: Exception) {
                //do nothing
            }
        }

        /**
         * Posting to the main looper gives the CountDownTimer a Looper thread even when this is
         * called from a socket callback.
         */
        private fun createPingTimer() {
            webSocketClient ?: return
            Handler(Looper.getMainLooper()).post {
                // Cancelling the old loop keeps a single ping loop running after each reconnect.
                if (pingTimer != null) {
                    pingTimer?.cancel()
                    pingTimer = null
                }

                // This timer ticks once after one second and restarts itself in onFinish, so it
                // pings every second.
                pingTimer = object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        // Once close() has cleared the client, the loop ends instead of
                        // restarting.
                        webSocketClient ?: return
                        val time: String = System.currentTimeMillis().toString()
                        webSocketClient?.sendPing(time.toByteArray())
                        start()
                    }
                }

                pingTimer?.start()
            }
        }

        /**
         * After reconnectTime it rebuilds the connection through create(), whether or not the
         * current one is healthy.
         */
        private fun createTimer(method: String, cid: String) {
            webSocketClient ?: return
            Handler(Looper.getMainLooper()).post {
                if (socketReconnectTimer != null) {
                    socketReconnectTimer?.cancel()
                    socketReconnectTimer = null
                }

                socketReconnectTimer =
                    object : CountDownTimer(reconnectTime.toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            webSocketClient ?: return
                            create(method, cid)
                        }
                    }
                socketReconnectTimer?.start()
            }
        }

        @Synchronized
        fun close() {
            webSocketClient?.close()
            socketReconnectTimer?.cancel()
            pingTimer?.cancel()
            // With the client cleared, pending timer callbacks do nothing, and old clients fail
            // their identity checks.
            webSocketClient = null
        }

        @Synchronized
        fun create(methodName: String, cid: String?) {
            // A null or blank cid returns early and leaves the existing connection as it is.
            if (cid == null || cid.isBlank()) return
            // The base comes from the ws.baseUrl system property, or a default when it is unset.
            // methodName is appended directly, so the base must end with a slash.
            val url: String = System.getProperty("ws.baseUrl", "wss://www.livehost.example/") + methodName
            var uri: URI?
            try {
                uri = URI(url)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                return
            }

            // Closing first clears the old client, so its late close or error callbacks cannot
            // trigger another create().
            close()

            webSocketClient = object : WebSocketClient(uri) {

                override fun onTextReceived(message: String) {
                    try {
                        // Malformed JSON or a listener exception is swallowed, and the message is
                        // dropped.
                        val json = Gson().fromJson(message, WsChannelReceived::class.java)
                        listener?.onMessage(json)
                    } catch (e: Exception) {
                        //do nothing
                    }
                }

                override fun onBinaryReceived(data: ByteArray) {
                }

                override fun onPingReceived(data: ByteArray) {}

                override fun onPongReceived(data: ByteArray) {
                    pongHandled(data)
                }

                override fun onException(e: Exception) {
                    val message: String? = e.message
                    if (message != null && !message.isBlank()) {
                        e.message
                    }
                    // Reconnects only while this client is still the current one, so nothing
                    // reconnects after close() or after it was replaced.
                    synchronized(WebSocket) {
                        // Identity check: only the live client reconnects, using the same
                        // methodName and cid it was built with.
                        if (webSocketClient === this) {
                            create(methodName, cid)
                        }
                    }
                }

                override fun onCloseReceived() {
                    synchronized(WebSocket) {
                        if (webSocketClient === this) {
                            create(methodName, cid)
                        }
                    }
                }

                override fun onOpen() {
                    // The join message is sent on every open, including reconnects, so the channel
                    // subscription is restored.
                    send(WsChannelSend(WebSocketType.VJ_CHANNEL.value, cid))
                    createTimer(methodName, cid)
                    createPingTimer()
                }
            }

            try {
                // There is a 10-second connect timeout. The read timeout is ten minutes.
                webSocketClient?.setConnectTimeout(1000 * 10)
                webSocketClient?.setReadTimeout(reconnectTime)
                webSocketClient?.enableAutomaticReconnection(500)

                // TLS socket factory backed by the platform's default trust manager
                val trustManagerFactory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore loads the platform's default trust store. The cast
                // assumes that the first manager is an X509TrustManager.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
                webSocketClient?.setSSLSocketFactory(sslSocketFactory)
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
            }

            webSocketClient?.connect()
        }

        /**
         * The object is serialized to JSON with Gson. When no client exists, the call is silently
         * dropped.
         */
        fun send(obj: Any) {
            webSocketClient ?: return
            val data = Gson().toJson(obj)
            webSocketClient?.send(data)
        }
    }
}
