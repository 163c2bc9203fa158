/*
 * Carries a single message string and a list of message strings, which Gson fills from the JSON
 * keys "message" and "messages".
 */
package com.dravavel.whalelivestream.network.response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Transporter implements Serializable {
    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "messages")
    private List<String> messages;

    final public String getMessage() {
        return message;
    }

    final public List<String> getMessages() {
        return messages;
    }

    final public void setMessage(String msg) {
        message = msg;
    }

    final public void setMessages(List<String> beans) {
        messages = beans;
    }

    public Transporter(String message, List<String> messages) {
        this.message = message;
        this.messages = messages;
    }

    /**
     * Both fields stay null when built this way, just as they do when the parsed JSON lacks either
     * key.
     */
    public Transporter() {
        this(null, null);
    }
}
