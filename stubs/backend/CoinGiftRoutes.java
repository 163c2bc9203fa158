/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import com.netease.nimlib.sdk.NIMClient;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coins, gifts and what follows from them: the gift lowers the sender's coins and raises the
 * receiver's earnings (one point per coin) and the sender's experience; rankings are sums over the
 * gifts sent (CoinApi, GiftApi, InAppPurchaseApi, the VJ's profit endpoints).
 */
final class CoinGiftRoutes {
    private CoinGiftRoutes() {
    }

    static final Map<String, Object> COIN_WALLET = obj("currency", "COIN", "name", "Coins", "type", 1,
            "currencyWithName", "COIN Coins", "nameWithCurrency", "Coins (COIN)");
    static final Map<String, Object> POINT_WALLET = obj("currency", "POINT", "name", "Points", "type", 2,
            "currencyWithName", "POINT Points", "nameWithCurrency", "Points (POINT)");

    static void register(BackendServer srv) {
        srv.add("GET", "coin/walletBalance", true, c -> obj("availableBalance", c.member().coins));

        srv.add("GET", "coin/balance", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Object[] p : Catalogue.COIN_PACKAGES) {
                packages.add(obj("packageAmt", p[0], "price", p[1], "currencyCode", "USD", "fiatCurrency", "USD",
                        "exchangeRate", (Integer) p[0] / (Double) p[1], "selected", false));
            }
            return obj("availableBalance", me.coins, "totalBalance", me.coins, "packages", packages,
                    "wallet", COIN_WALLET, "walletType", 1, "coinWebTopup", obj("title", c.t("Top up on the web", "网页充值"),
                            "url", srv.baseUrl() + "pages/topup?lang=" + (c.lang == null ? "en" : c.lang)));
        });

        // The web top-up page lists the packages; it takes no payment here (no payment provider can be had).
        srv.add("GET", "pages/topup", false, c -> {
            StringBuilder rows = new StringBuilder();
            for (Object[] p : Catalogue.COIN_PACKAGES) {
                rows.append("<li>").append(p[0]).append(c.t(" coins: USD ", " 金币：USD ")).append(p[1]).append("</li>");
            }
            State.Upload page = new State.Upload();
            page.contentType = "text/html; charset=utf-8";
            page.data = ("<html><body><h3>" + c.t("Coin packages", "金币套餐") + "</h3><ul>" + rows + "</ul></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            return page;
        });

        srv.add("GET", "coin/history", true, c -> {
            State.Account me = c.member();
            return obj("data", trxRows(BackendServer.slice(me.coinTrx, c.qInt("startIndex", 0), c.qInt("pageSize", 10)), "COIN"),
                    "totalRecords", me.coinTrx.size(), "availableBalance", me.coins, "totalBalance", me.coins,
                    "wallet", COIN_WALLET, "walletType", 1);
        });

        // Coin packages are paid for with the VJ's earned points, one point per coin.
        srv.add("GET", "coin/payment/request/{packageAmt}/{platform}", true, c -> {
            State.Account me = c.member();
            Object[] pkg = coinPackage(c, c.path("packageAmt"));
            int amount = (Integer) pkg[0];
            Map<String, Object> option = obj("paymentMethod", "PROFIT", "paymentMethodDesc", c.t("My earnings", "我的收益"),
                    "currencyCode", "POINT", "currencyName", c.t("Points", "积分"), "exchangeRate", 1.0, "price", (double) amount,
                    "availableBalance", me.profit, "productId", String.valueOf(amount), "selected", true);
            List<Object> methods = new ArrayList<>();
            methods.add(option);
            List<Map<String, Object>> payments = new ArrayList<>();
            payments.add(obj("key", "PROFIT", "value", c.t("My earnings", "我的收益"), "selected", true, "data", obj("method", methods)));
            // The store sells each package as its own in-app product; its purchases are verified at coin/android/inAppPurchase.
            if ("googleplay".equals(c.path("platform"))) {
                payments.add(obj("key", "googleplay", "value", "Google Play", "selected", false, "data", obj("method", List.of(
                        obj("paymentMethod", "googleplay", "paymentMethodDesc", "Google Play", "currencyCode", "USD",
                                "currencyName", "USD", "price", pkg[1], "productId", "coins_" + amount, "selected", true)))));
            }
            return obj("price", (double) amount, "payments", payments);
        });

        srv.add("POST", "coin/payment/pay", true, c -> {
            State.Account me = c.member();
            int amount = (Integer) coinPackage(c, c.s("amount"))[0];
            if (!c.state.passwordMatches(me, c.s("transactionPassword"))) {
                throw new ApiError(400, c.t("Incorrect transaction password", "交易密码错误"));
            }
            String currency = c.s("currencyCode");
            if (currency != null && !currency.equals("POINT")) {
                throw new ApiError(400, c.t("This payment method is not available", "该支付方式不可用"));
            }
            if (me.profit < amount) {
                throw new ApiError(402, c.t("Insufficient balance", "余额不足"));
            }
            String ref = c.state.nextId();
            c.state.addProfit(me, -amount, "EXCHANGE", "Exchanged for " + amount + " coins", ref);
            c.state.addCoins(me, amount, "TOP_UP", "Bought with earnings", ref);
            return obj("message", c.t("Payment successful", "支付成功"));
        });

        // Google Play purchases would be checked with Google, which can't be reached from here:
        // no purchase can be verified, so none credits coins.
        srv.add("POST", "coin/android/inAppPurchase", true, c -> {
            c.need(c.s("purchaseToken"), "No purchase to verify", "没有可验证的购买");
            throw new ApiError(402, c.t("The purchase could not be verified", "无法验证该购买"));
        });

        srv.add("GET", "point/gift", true, c -> {
            State.Account me = c.member();
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Object[] g : Catalogue.GIFTS) {
                byCategory.computeIfAbsent((String) g[4], k -> new ArrayList<>()).add(giftJson(c, g));
            }
            List<Map<String, Object>> gifts = new ArrayList<>();
            byCategory.forEach((k, v) -> gifts.add(obj("category", k, "list", v)));
            return obj("gifts", gifts, "walletBalance", me.coins, "stopSpamDuration", 0L);
        });

        srv.add("GET", "point/gifGift/{version}", true, c -> {
            int have = Call.parseInt(c.path("version"), 0);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object[] g : Catalogue.GIFTS) {
                if ("ANIMATION".equals(g[5]) && 1 > have) {
                    data.add(obj("imageId", g[0], "version", 1));
                }
            }
            return obj("data", data, "latestVersion", 1);
        });

        srv.add("POST", "point/gift", true, c -> {
            State.Account me = c.member();
            Object[] g = Catalogue.gift(c.s("itemId"));
            if (g == null) {
                throw new ApiError(404, c.t("Gift not found", "礼物不存在"));
            }
            int qty = c.i("qty", 0);
            if (qty < 1) {
                throw new ApiError(400, c.t("Choose how many to send", "请选择数量"));
            }
            State.Account to = SocialRoutes.other(c, c.s("sendTo"));
            if (to == me) {
                throw new ApiError(400, c.t("You can't send gifts to yourself", "不能给自己送礼"));
            }
            if (to.blocking.contains(me.memberId)) {
                throw new ApiError(403, c.t("You can't send gifts to this user", "无法给该用户送礼"));
            }
            double cost = (Double) g[3] * qty;
            if (me.coins < cost) {
                throw new ApiError(402, c.t("Insufficient balance", "余额不足"));
            }
            State.Channel room = c.state.liveChannelOf(to.memberId);
            String ref = c.state.nextId();
            c.state.addCoins(me, -cost, "GIFT", "Sent " + qty + " x " + g[1] + " to " + to.nickname, ref);
            c.state.addProfit(to, cost, "GIFT", "Received " + qty + " x " + g[1] + " from " + me.nickname, ref);
            me.exp += cost;
            State.GiftEvent e = new State.GiftEvent();
            e.senderId = me.memberId;
            e.receiverId = to.memberId;
            e.points = cost;
            e.channelId = room == null ? null : room.channelId;
            e.time = new Date(c.state.now());
            c.state.giftEvents.add(e);
            if (room != null) {
                // The app's server announces the gift in the VJ's chat room, as a GIFT_MESSAGE whose content is the gift.
                String gift = BackendServer.GSON.toJson(obj("itemId", g[0], "name", g[1], "price", g[3], "qty", qty));
                NIMClient.sendChatRoomMessage(room.roomId, BackendServer.GSON.toJson(obj("type", "GIFT_MESSAGE",
                        "senderID", me.nimAccid, "senderName", me.nickname, "whaleLiveID", me.memberId, "content", gift)));
            }
            Map<String, Object> joinFans = null;
            // The fans club gift (the one livestream/fansPrivileges names) makes the sender a fan.
            if (g == Catalogue.GIFTS[1] && "ACTIVE".equals(to.fansBadgeStatus) && !to.fanRoles.containsKey(me.memberId)) {
                to.fanRoles.put(me.memberId, "FANS");
                to.fanJoined.put(me.memberId, new Date(c.state.now()));
                joinFans = obj("title", c.t("Welcome to the fans club", "欢迎加入粉丝团"), "fansBadgeName", to.fansBadgeName,
                        "fansLevel", "1", "description", c.t("You joined " + to.nickname + "'s fans club",
                                "你已加入 " + to.nickname + " 的粉丝团"));
            }
            Map<String, Object> badge = to.fanRoles.containsKey(me.memberId) ? obj("fansBadgeName", to.fansBadgeName) : null;
            return obj("qtySent", qty, "walletBalance", me.coins, "joinFans", joinFans, "chatRoomDisplayBadge", badge);
        });

        srv.add("POST", "point/giftRanking", true, c -> {
            State.Account me = c.member();
            boolean popular = !"CONTRIBUTOR".equals(c.s("type"));
            Map<String, Double> sums = sums(c.state, since(c.s("dateRangeType")), null, popular);
            return ranking(c, me, sums, c.i("page", 1), c.i("pageSize", 10));
        });

        srv.add("POST", "point/giftRanking/personal", true, c -> {
            State.Account me = c.member();
            String owner = c.s("ownerId") != null ? c.s("ownerId") : me.memberId;
            Map<String, Double> sums = sums(c.state, since(c.s("dateRangeType")), owner, false);
            return ranking(c, me, sums, c.i("page", 1), c.i("pageSize", 10));
        });

        srv.add("POST", "point/leaderboard", true, c -> {
            State.Account me = c.member();
            String type = c.s("type") == null ? "VJ" : c.s("type");
            Date from = since("MONTHLY");
            Map<String, Double> sums;
            switch (type) {
                case "CONTRIBUTION": sums = sums(c.state, from, null, false); break;
                case "TOP_FANS": sums = sums(c.state, from, c.s("ownerId") != null ? c.s("ownerId") : me.memberId, false); break;
                case "GUILD": return guildBoard(c, from);
                default: sums = sums(c.state, from, null, true); break;
            }
            Map<String, Object> out = ranking(c, me, sums, c.i("page", 1), c.i("pageSize", 10));
            out.put("startDate", from);
            out.put("endDate", new Date(c.state.now()));
            return out;
        });

        srv.add("GET", "coin/balance/profit", true, c -> {
            State.Account me = c.member();
            Date today = since("DAILY");
            Date month = since("MONTHLY");
            double todayE = 0;
            double monthE = 0;
            double total = 0;
            double withdrawn = 0;
            for (State.CoinTrx t : me.profitTrx) {
                if (t.amount > 0) {
                    total += t.amount;
                    todayE += t.time.before(today) ? 0 : t.amount;
                    monthE += t.time.before(month) ? 0 : t.amount;
                } else {
                    withdrawn -= t.amount;
                }
            }
            return obj("availableBalance", me.profit, "totalBalance", me.profit, "todayEarned", todayE,
                    "monthlyEarned", monthE, "totalEarned", total, "totalWithdraw", withdrawn,
                    "totalRecords", (double) me.profitTrx.size(), "wallet", POINT_WALLET, "walletType", 2);
        });

        srv.add("GET", "coin/history/profit", true, c -> {
            State.Account me = c.member();
            return obj("data", trxRows(BackendServer.slice(me.profitTrx, c.qInt("startIndex", 0), c.qInt("pageSize", 10)), "POINT"),
                    "totalRecords", me.profitTrx.size(), "availableBalance", me.profit, "totalBalance", me.profit,
                    "wallet", POINT_WALLET, "walletType", 2);
        });
    }

    /** The coin package (coins, USD price) of this amount. */
    static Object[] coinPackage(Call c, String amount) {
        int amt = Call.parseInt(amount, -1);
        for (Object[] p : Catalogue.COIN_PACKAGES) {
            if (p[0].equals(amt)) {
                return p;
            }
        }
        throw new ApiError(400, c.t("Unknown coin package", "未知的金币套餐"));
    }

    static List<Map<String, Object>> trxRows(List<State.CoinTrx> list, String currency) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.CoinTrx t : list) {
            rows.add(obj("walletTrxId", t.id, "walletRefId", t.ref, "amount", t.amount, "currencyCode", currency,
                    "desc", t.desc, "status", "SUCCESS", "trxDatetime", t.time, "trxType", t.type));
        }
        return rows;
    }

    static Map<String, Object> giftJson(Call c, Object[] g) {
        return obj("itemId", g[0], "name", c.t((String) g[1], (String) g[2]), "nameList", obj("en", g[1], "zh", g[2]),
                "itemTitle", c.t((String) g[1], (String) g[2]), "price", g[3], "type", g[5], "imageId", g[0],
                "combo", "NORMAL".equals(g[5]), "version", 1, "customizeQuantity", List.of("1", "10", "66", "99"));
    }

    /** The start of the range: today, this week (from Monday), this month, or all time. */
    static Date since(String range) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        if ("DAILY".equals(range)) {
            from = today;
        } else if ("WEEKLY".equals(range)) {
            from = today.with(DayOfWeek.MONDAY);
        } else if ("MONTHLY".equals(range)) {
            from = today.withDayOfMonth(1);
        } else {
            return new Date(0);
        }
        return Date.from(from.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** Points per member since a date: received (popular) or sent (contributors), optionally only gifts to one VJ. */
    static Map<String, Double> sums(State st, Date since, String toOwner, boolean byReceiver) {
        Map<String, Double> sums = new HashMap<>();
        for (State.GiftEvent g : st.giftEvents) {
            if (g.time.before(since) || (toOwner != null && !g.receiverId.equals(toOwner))) {
                continue;
            }
            sums.merge(byReceiver ? g.receiverId : g.senderId, g.points, Double::sum);
        }
        return sums;
    }

    static Map<String, Object> ranking(Call c, State.Account me, Map<String, Double> sums, int page, int pageSize) {
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < sorted.size(); i++) {
            State.Account a = c.state.account(sorted.get(i).getKey());
            Map<String, Object> row = obj("rowNum", i + 1, "memberId", a.memberId, "profileName", a.nickname,
                    "whaleLiveId", a.whaleliveId, "imageUrl", a.profilePicture, "point", sorted.get(i).getValue(),
                    "following", me.following.contains(a.memberId), "onLive", c.state.liveChannelOf(a.memberId) != null);
            rows.add(row);
            if (a == me) {
                mine = row;
            }
        }
        if (mine == null) {
            mine = obj("memberId", me.memberId, "profileName", me.nickname, "whaleLiveId", me.whaleliveId,
                    "imageUrl", me.profilePicture, "point", 0.0, "following", false,
                    "onLive", c.state.liveChannelOf(me.memberId) != null);
        }
        return obj("data", BackendServer.page(rows, page, pageSize), "lastRowData", mine);
    }

    static Map<String, Object> guildBoard(Call c, Date from) {
        Map<String, Double> sums = new HashMap<>();
        for (State.GiftEvent g : c.state.giftEvents) {
            State.Account to = c.state.account(g.receiverId);
            if (!g.time.before(from) && to.guildId != null && "APPROVED".equals(to.guildJoin)) {
                sums.merge(to.guildId, g.points, Double::sum);
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            State.Guild gd = c.state.guilds.get(sorted.get(i).getKey());
            rows.add(obj("rowNum", i + 1, "memberId", gd.guildId, "profileName", gd.name, "whaleLiveId", gd.displayId,
                    "imageUrl", gd.fileUrl, "point", sorted.get(i).getValue()));
        }
        return obj("data", BackendServer.page(rows, c.i("page", 1), c.i("pageSize", 10)), "startDate", from,
                "endDate", new Date(c.state.now()));
    }
}
