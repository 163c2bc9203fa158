/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/b/c, the local word-list loader) calls it: checks a
 * text against the words of one type.
 */
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;

public class b {
    private final int type;
    private final List<d.a> words;

    public b(int type, List<d.a> words) {
        this.type = type;
        this.words = words;
    }

    /**
     * Null when no word of this list occurs in the text. Type 1 gives the text with every listed
     * word replaced; types 2 and 3 give the text as it is. The lists hold for every scene.
     */
    public LocalAntiSpamResult a(String content, String scene) {
        if (content == null) {
            return null;
        }
        String result = content;
        boolean found = false;
        for (d.a entry : words) {
            if (result.contains(entry.word)) {
                found = true;
                if (type == 1) {
                    result = result.replace(entry.word, entry.replacement);
                }
            }
        }
        return found ? new LocalAntiSpamResult(type, result) : null;
    }
}
