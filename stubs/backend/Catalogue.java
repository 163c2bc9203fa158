/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server's own catalogue, the fixed data an operator would set up and that the app only reads:
 * countries, live categories, gifts, coin packages, report and ticket types, PK modes, merchant
 * products. Nothing about members, balances or activity is seeded.
 */
final class Catalogue {
    private Catalogue() {
    }

    /** key, English, Chinese. */
    static final String[][] COUNTRIES = {
        {"MY", "Malaysia", "马来西亚"}, {"CN", "China", "中国"}, {"SG", "Singapore", "新加坡"},
        {"TW", "Taiwan", "台湾"}, {"HK", "Hong Kong", "香港"}, {"ID", "Indonesia", "印度尼西亚"},
        {"TH", "Thailand", "泰国"}, {"US", "United States", "美国"},
    };

    static final String[][] CATEGORIES = {
        {"CHAT", "Chatting", "聊天"}, {"MUSIC", "Music", "音乐"}, {"DANCE", "Dance", "舞蹈"},
        {"GAME", "Gaming", "游戏"}, {"OUTDOOR", "Outdoor", "户外"},
    };

    static final String[][] REPORT_TYPES = {
        {"1", "Spam or scam", "垃圾信息或诈骗"}, {"2", "Nudity or sexual content", "色情内容"},
        {"3", "Violence or dangerous acts", "暴力或危险行为"}, {"4", "Harassment", "骚扰"},
        {"5", "Other", "其他"},
    };

    static final String[][] TICKET_TYPES = {
        {"ACCOUNT", "Account", "账号"}, {"PAYMENT", "Top-up and payment", "充值与支付"},
        {"LIVE", "Live streaming", "直播"}, {"OTHER", "Other", "其他"},
    };

    static final String[][] FAQ = {
        {"Account", "账号"}, {"Coins and gifts", "金币与礼物"}, {"Live streaming", "直播"},
    };

    static final String[][] REJECT_OPTIONS = {
        {"5", "5 minutes", "5分钟"}, {"30", "30 minutes", "30分钟"}, {"60", "1 hour", "1小时"},
    };

    static final String[][] LIVE_RECORD_OPTIONS = {
        {"ALL", "All", "全部"}, {"LAST_7_DAYS", "Last 7 days", "最近7天"}, {"LAST_14_DAYS", "Last 14 days", "最近14天"},
        {"THIS_MONTH", "This month", "本月"}, {"LAST_MONTH", "Last month", "上月"}, {"CUSTOM", "Custom", "自定义"},
    };

    /** The lucky draw of each new live: its prize (English, Chinese), its name, and how many can be drawn. */
    static final String[] LUCKY_DRAW_PRIZE = {"Whale plushie", "鲸鱼玩偶"};
    static final String[] LUCKY_DRAW_NAME = {"Live lucky draw", "直播抽奖"};
    static final int LUCKY_DRAW_QTY = 3;

    /** PK modes and the durations (minutes) each offers: one round, or rounds of that length until a side has won two of three. */
    static final String[][] PK_MODES = {
        {"1_ROUND", "One round", "一局定胜负"}, {"3_ROUND_2_WIN", "Best of three rounds", "三局两胜"},
    };
    static final String[] PK_DURATIONS = {"3", "5", "10"};
    /** Seconds between two rounds of a PK, and of the punishment after its end. */
    static final int PK_ROUND_BREAK = 5;
    static final int PK_PUNISHMENT = 60;

    /** Mission periods: id, English, Chinese, minimum points for the special mission, maximum points. */
    static final Object[][] MISSION_PERIODS = {
        {"WEEK", "This week", "本周", 1000, 100000}, {"MONTH", "This month", "本月", 5000, 500000},
    };
    static final String[][] SPECIAL_MISSIONS = {{"SPECIAL", "Special mission", "特别任务"}};

    /** Gifts: itemId, English, Chinese, price in coins, category, type. */
    static final Object[][] GIFTS = {
        {"G1", "Rose", "玫瑰", 1.0, "POPULAR", "NORMAL"},
        {"G2", "Heart", "爱心", 5.0, "POPULAR", "NORMAL"},
        {"G3", "Ice cream", "冰淇淋", 10.0, "POPULAR", "NORMAL"},
        {"G4", "Crown", "皇冠", 100.0, "LUXURY", "ANIMATION"},
        {"G5", "Yacht", "游艇", 500.0, "LUXURY", "ANIMATION"},
        {"G6", "Whale", "鲸鱼", 1000.0, "LUXURY", "ANIMATION"},
    };

    /** Coin packages: coins, price in USD. */
    static final Object[][] COIN_PACKAGES = {{60, 0.99}, {300, 4.99}, {980, 14.99}, {3280, 49.99}};

    static final String[] CURRENCIES = {"USD", "MYR", "CNY"};
    /** Units of each currency per USD. */
    static final double[] CURRENCY_RATES = {1.0, 4.7, 7.2};

    /** Merchant catalogue: category id, English, Chinese. */
    static final String[][] PRODUCT_CATEGORIES = {{"C1", "Merchandise", "周边"}, {"C2", "Gift cards", "礼品卡"}};

    /** Products: productId, category, name, description, then variants of productDetId, variant, USD price, stock. */
    static final Object[][] PRODUCTS = {
        {"P1", "C1", "Whale T-shirt", "Cotton T-shirt with the whale logo",
            new Object[][] {{"P1-S", "S", 15.0, 20}, {"P1-M", "M", 15.0, 20}, {"P1-L", "L", 16.0, 10}}},
        {"P2", "C1", "Whale mug", "Ceramic mug, 350 ml", new Object[][] {{"P2-1", "White", 9.0, 50}}},
        {"P3", "C2", "Gift card 10 USD", "Digital gift card", new Object[][] {{"P3-1", "10 USD", 10.0, 100}}},
    };

    static List<Map<String, Object>> keyValues(String[][] rows, Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] r : rows) {
            out.add(obj("key", r[0], "value", c.t(r[1], r[2])));
        }
        return out;
    }

    static List<Map<String, Object>> countries() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] r : COUNTRIES) {
            out.add(obj("key", r[0], "value", r[1]));
        }
        return out;
    }

    static String countryName(String key, Call c) {
        for (String[] r : COUNTRIES) {
            if (r[0].equals(key)) {
                return c.t(r[1], r[2]);
            }
        }
        return null;
    }

    static String categoryName(String key, Call c) {
        for (String[] r : CATEGORIES) {
            if (r[0].equals(key)) {
                return c.t(r[1], r[2]);
            }
        }
        return key;
    }

    static Object[] gift(String itemId) {
        for (Object[] g : GIFTS) {
            if (g[0].equals(itemId)) {
                return g;
            }
        }
        return null;
    }

    static Object[] product(String productId) {
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(productId)) {
                return p;
            }
        }
        return null;
    }

    static double rate(String currency) {
        for (int i = 0; i < CURRENCIES.length; i++) {
            if (CURRENCIES[i].equals(currency)) {
                return CURRENCY_RATES[i];
            }
        }
        return -1;
    }
}
