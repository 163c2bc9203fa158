/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/b/c, the local word-list loader) calls it: one entry of
 * the word-list file, {"type": 1|2|3, "keys": ["word", ...], "replace": "*"}. Its words go to the
 * list of its type (1: replace the word, 2: block the text here, 3: leave it to the server).
 */
package com.netease.nimlib.b;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class d {
    /** One listed word and what replaces it. */
    public static class a {
        final String word;
        final String replacement;

        a(String word, String replacement) {
            this.word = word;
            this.replacement = replacement;
        }
    }

    private final int type;

    public d(JSONObject item, List<a> level1, List<a> level2, List<a> level3) {
        type = item.optInt("type");
        List<a> target = type == 1 ? level1 : type == 2 ? level2 : type == 3 ? level3 : null;
        JSONArray keys = item.optJSONArray("keys");
        String replacement = item.optString("replace", "*");
        if (target != null && keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String word = keys.optString(i);
                if (!word.isEmpty()) {
                    target.add(new a(word, replacement));
                }
            }
        }
    }

    public int a() {
        return type;
    }
}
