/*
 * Loads a JSON word list file and answers text checks against it, using static state shared
 * between threads. a(File) clears the published checkers, arms a one-shot latch, reads the file
 * and passes its text to the parser. The parser builds one b for each distinct type 1, 2 or 3 and
 * then publishes them. a(String, String) waits briefly for that publication, asks each checker in
 * turn and returns the first non-null result.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 词库加载器
 * 支持三级词库
 */
public class c {
    /**
     * Only ever replaced as a whole and never edited in place, so a running check loop keeps a
     * stable list while a reload swaps in a new one.
     */
    private static volatile List<b> a_3 = new ArrayList<>();
    private static volatile CountDownLatch c; // 加载词库latch
    private static volatile boolean d = false;   // 是否加载完毕

    private static long b;

    /**
     * 检测词库内容 level1,2,3 为同步
     * 依次用已加载的词库检测 如果都没检测到则是正常文本
     *
     * @param content 待检测元文本
     */
    public static LocalAntiSpamResult a(String content, String scene) {
        // Waits only while a load is in progress. The 100 ms cap means a slow or failed load lets
        // the check run against the current list, which is empty once a reload has started, so the
        // text gets the type-0 result.
        if (!d && c != null) {
            try {
                // 超时后不再等待
                c.await(100, TimeUnit.MILLISECONDS);   // 需要加载过程中来进行等待
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        for (b checker : a_3) {
            LocalAntiSpamResult result = checker.a(content, scene);
            if (result != null) {
                return result;
            }
        }
        return new LocalAntiSpamResult(0, content);
    }

    /**
     * 加载词库json 文件
     *
     * @param f 词库json文件
     */
    public static void a(File f) {
        // Resetting before reading means an empty file, a read error, a missing "thesaurus" array
        // or bad JSON leaves the latch unreleased and d false, so every later check waits the full
        // 100 ms until a load succeeds.
        d = false;
        c = new CountDownLatch(1);
        a_3 = new ArrayList<>();
        b = System.currentTimeMillis();

        StringBuffer buf = new StringBuffer();
        BufferedReader br = null;
        try {
            FileReader fReader = new FileReader(f);
            br = new BufferedReader(fReader);
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON because newlines
                // only appear as whitespace between tokens.
                buf.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String jsonStr = buf.toString();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        a(jsonStr);
    }

    /**
     * 解析json内容
     *
     * @param json 待解析文本
     */
    private static void a(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // 解析词库
            JSONArray thesaurusArray = obj.optJSONArray("thesaurus");
            if (thesaurusArray == null) {
                return;
            }

            List<d.a> level1 = new ArrayList<>();  // 一级词库
            List<d.a> level2 = new ArrayList<>();  // 二级词库
            List<d.a> level3 = new ArrayList<>();  // 三级词库
            List<Integer> types = new ArrayList<>();
            List<b> checkers = new ArrayList<>();

            for (int i = 0; i < thesaurusArray.length(); i++) {
                JSONObject item = thesaurusArray.getJSONObject(i);
                if (item != null) {
                    d entry = new d(item, level1, level2, level3);
                    // Each type is kept once, in first-seen order. Items of types 2, 1, 2 give [2,
                    // 1], so the level-2 checker runs before the level-1 one.
                    if (!types.contains(entry.a())) {
                        types.add(entry.a());
                    }
                }
            }

            for (Integer t : types) {
                // Types other than 1, 2 and 3 get no checker.
                if (t == 1) {
                    checkers.add(new b(t, level1));
                } else if (t == 2) {
                    checkers.add(new b(t, level2));
                } else if (t == 3) {
                    checkers.add(new b(t, level3));
                }
            }
            // The list is published before countDown so that a thread released from await sees the
            // new checkers rather than the emptied list.
            a_3 = checkers;
            c.countDown();
            d = true;

            com.netease.nimlib.k.b.b.a.C("load thesaurus cost time = " + (System.currentTimeMillis() - b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
