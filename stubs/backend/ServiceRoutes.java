/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Help desk and FAQ, and the VJ centre: fans badges and roles, missions, live records, guilds (FaqApi, HelpDeskApi, VjApi). */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static final int MISSION_MAX = 5;

    static void register(BackendServer srv) {
        // ---- FAQ and help desk ----

        srv.add("GET", "freqAskQues", false, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < Catalogue.FAQ.length; i++) {
                rows.add(obj("category", c.t(Catalogue.FAQ[i][0], Catalogue.FAQ[i][1]),
                        "freqAskQuesFileUrl", srv.baseUrl() + "faq/" + i + ".pdf"));
            }
            return obj("data", rows);
        });
        srv.add("GET", "faq/{file}", false, c -> {
            int i = Call.parseInt(c.path("file").replace(".pdf", ""), -1);
            if (i < 0 || i >= Catalogue.FAQ.length) {
                throw new ApiError(404, "No such file");
            }
            State.Upload pdf = new State.Upload();
            pdf.contentType = "application/pdf";
            pdf.data = Pdf.page(Catalogue.FAQ[i][0], "Write to the help desk from the app if your question is not answered here.");
            return pdf;
        });

        srv.add("GET", "helpDesk/info/ticketType", true, c -> obj("helpDeskType", Catalogue.keyValues(Catalogue.TICKET_TYPES, c),
                "maxUploadAllow", 3, "supportTeamOperatingHrMsg", c.t("We answer within one working day.", "我们将在一个工作日内回复。")));

        srv.add("POST", "helpDeskTicketImageUpload.php", true, c -> {
            State.Account me = c.member();
            State.Ticket t;
            String ticketId = c.q("ticketId");
            String message = c.need(c.q("message"), "Write a message", "请输入内容");
            if (ticketId == null) {
                String type = c.need(c.q("ticketTypeId"), "Choose a type", "请选择类型");
                boolean known = false;
                for (String[] tt : Catalogue.TICKET_TYPES) {
                    known |= tt[0].equals(type);
                }
                if (!known) {
                    throw new ApiError(400, c.t("Unknown type", "未知类型"));
                }
                t = new State.Ticket();
                t.ticketId = c.state.nextId();
                t.ticketNo = "T" + t.ticketId;
                t.memberId = me.memberId;
                t.typeKey = type;
                t.subject = c.need(c.q("subject"), "Write a subject", "请输入标题");
                t.created = new Date(c.state.now());
                c.state.tickets.put(t.ticketId, t);
            } else {
                t = c.state.tickets.get(ticketId);
                if (t == null || !t.memberId.equals(me.memberId)) {
                    throw new ApiError(404, c.t("Ticket not found", "工单不存在"));
                }
                if ("CLOSED".equals(t.status)) {
                    throw new ApiError(400, c.t("This ticket is closed", "该工单已关闭"));
                }
            }
            State.Reply r = new State.Reply();
            r.replyId = c.state.nextId();
            r.message = message;
            r.username = me.nickname;
            r.date = new Date(c.state.now());
            if (c.parts != null) {
                for (Multipart.Part p : c.parts.values()) {
                    if (p.fileName != null && p.data.length > 0) {
                        if (r.files.size() == 3) {
                            throw new ApiError(400, c.t("At most 3 files", "最多上传3个文件"));
                        }
                        r.files.add(new String[] {p.fileName, srv.fileUrl(c.state.store(p.data, p.contentType))});
                    }
                }
            }
            t.replies.add(r);
            t.status = "OPEN";
            return obj("message", c.t("Sent", "已提交"));
        });

        srv.add("GET", "helpDesk/info", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Ticket t : c.state.tickets.values()) {
                if (!t.memberId.equals(me.memberId) || (c.q("ticketId") != null && !t.ticketId.equals(c.q("ticketId")))
                        || (c.q("ticketTypeId") != null && !t.typeKey.equals(c.q("ticketTypeId")))) {
                    continue;
                }
                List<Map<String, Object>> replies = new ArrayList<>();
                int seq = 0;
                for (State.Reply r : t.replies) {
                    List<Map<String, Object>> files = new ArrayList<>();
                    for (String[] f : r.files) {
                        files.add(obj("fileName", f[0], "fileUrl", f[1]));
                    }
                    replies.add(obj("replyId", r.replyId, "replySeq", ++seq, "message", r.message, "username", r.username,
                            "fromAdmin", r.fromAdmin, "replyDate", r.date, "readStatus", "READ", "attachedFile", files));
                }
                rows.add(0, obj("ticketId", t.ticketId, "ticketNo", t.ticketNo, "subject", t.subject, "status", t.status,
                        "ticketType", t.typeKey, "createTicketDate", t.created, "maxUploadAllow", 3, "notifyUser", false,
                        "replyMessages", replies));
            }
            if (c.q("ticketId") != null && rows.isEmpty()) {
                throw new ApiError(404, c.t("Ticket not found", "工单不存在"));
            }
            return obj("helpDeskList", rows);
        });

        // ---- fans badge and fans ----

        srv.add("GET", "vj/fansBadge", true, c -> {
            State.Account me = c.member();
            return obj("badgeNickname", me.fansBadgeName, "allowChange", true, "badgeTextColor", "#FFFFFF",
                    "statusDesc", me.fansBadgeStatus == null ? null : c.t("Active", "已生效"),
                    "description", c.t("2 to 6 characters, shown beside your fans' names", "2至6个字，显示在粉丝名字旁"));
        });

        srv.add("GET", "vj/submitFansBadge", true, c -> {
            State.Account me = c.member();
            String name = c.need(c.q("badgeNickname"), "Enter a badge name", "请输入徽章名称");
            if (name.length() < 2 || name.length() > 6) {
                throw new ApiError(400, c.t("A badge name has 2 to 6 characters", "徽章名称为2至6个字"));
            }
            for (State.Account a : c.state.accounts.values()) {
                if (a != me && name.equalsIgnoreCase(a.fansBadgeName)) {
                    throw new ApiError(409, c.t("This badge name is taken", "该徽章名称已被使用"));
                }
            }
            me.fansBadgeName = name;
            me.fansBadgeStatus = "ACTIVE";
            State.BadgeRequest r = new State.BadgeRequest();
            r.id = c.state.nextId();
            r.name = name;
            r.status = "ACTIVE";
            r.created = new Date(c.state.now());
            me.badgeHistory.add(0, r);
            return obj("message", c.t("Badge saved", "徽章已保存"));
        });

        srv.add("GET", "vj/fansBadgeHistory", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.BadgeRequest r : BackendServer.page(c.member().badgeHistory, c.qInt("page", 1), c.qInt("pageSize", 10))) {
                rows.add(obj("fansBadgeId", r.id, "fansBadgeName", r.name, "description", c.t("Badge set to " + r.name, "徽章设为 " + r.name),
                        "status", r.status, "createDate", r.created,
                        "activeDatetime", r.created, "date", r.created));
            }
            return obj("fansBadgeHistory", rows);
        });

        srv.add("GET", "vj/fansBadgeList", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account vj : c.state.accounts.values()) {
                if (!vj.fanRoles.containsKey(me.memberId)) {
                    continue;
                }
                double intimacy = intimacy(c.state, me.memberId, vj.memberId, new Date(0));
                double today = intimacy(c.state, me.memberId, vj.memberId, CoinGiftRoutes.since("DAILY"));
                int level = fanLevel(intimacy);
                rows.add(obj("fansBadgeId", vj.memberId, "fansBadgeName", vj.fansBadgeName, "fansLevel", String.valueOf(level),
                        "currentIntimacy", String.valueOf((long) intimacy), "nextLvlIntimacy", String.valueOf(100L * level * level),
                        "todayFansIntimacy", String.valueOf((long) today), "todayMaxFansIntimacy", "1000",
                        "wearingBadge", vj.memberId.equals(me.wearingBadgeOf)));
            }
            return obj("fansBadgeList", BackendServer.page(rows, c.qInt("page", 1), c.qInt("pageSize", 10)));
        });

        srv.add("POST", "vj/wearBadge", true, c -> {
            State.Account me = c.member();
            State.Account vj = SocialRoutes.other(c, c.s("fansBadgeId"));
            if (!vj.fanRoles.containsKey(me.memberId)) {
                throw new ApiError(403, c.t("Join the fans club first", "请先加入粉丝团"));
            }
            me.wearingBadgeOf = vj.memberId.equals(me.wearingBadgeOf) ? null : vj.memberId;
            return obj("message", c.t(me.wearingBadgeOf == null ? "Badge taken off" : "Badge worn",
                    me.wearingBadgeOf == null ? "已取下徽章" : "已佩戴徽章"));
        });

        srv.add("GET", "vj/memberFansList", true, c -> {
            State.Account me = c.member();
            State.Account vj = c.q("memberId") == null ? me : SocialRoutes.other(c, c.q("memberId"));
            List<State.Account> fans = new ArrayList<>();
            for (String id : vj.fanRoles.keySet()) {
                fans.add(c.state.account(id));
            }
            fans.sort((a, b) -> Double.compare(intimacy(c.state, b.memberId, vj.memberId, new Date(0)),
                    intimacy(c.state, a.memberId, vj.memberId, new Date(0))));
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Account f : BackendServer.page(fans, c.qInt("page", 1), c.qInt("pageSize", 10))) {
                double intimacy = intimacy(c.state, f.memberId, vj.memberId, new Date(0));
                rows.add(obj("fansMemberId", f.memberId, "profileName", f.nickname, "profilePicUrl", f.profilePicture,
                        "whaleliveId", f.whaleliveId, "role", vj.fanRoles.get(f.memberId),
                        "rolesOptions", vj == me ? Arrays.asList("FANS", "ADMIN", "SENIOR_ADMIN") : null,
                        "intimacyValue", (int) intimacy, "level", fanLevel(intimacy), "fansBadgeName", vj.fansBadgeName,
                        "joinDate", fmt.format(vj.fanJoined.get(f.memberId))));
            }
            return obj("fansList", rows);
        });

        srv.add("POST", "vj/setRoles", true, c -> {
            State.Account me = c.member();
            String fan = c.need(c.s("fansMemberId"), "Choose a fan", "请选择粉丝");
            String role = c.need(c.s("role"), "Choose a role", "请选择角色");
            if (!me.fanRoles.containsKey(fan)) {
                throw new ApiError(404, c.t("This member is not your fan", "该用户不是你的粉丝"));
            }
            if (!Arrays.asList("FANS", "ADMIN", "SENIOR_ADMIN").contains(role)) {
                throw new ApiError(400, c.t("Unknown role", "未知角色"));
            }
            me.fanRoles.put(fan, role);
            return obj("message", c.t("Role updated", "角色已更新"));
        });

        srv.add("GET", "vj/fansBadgeInfo", true, c -> obj("redirectUrl", srv.baseUrl() + "pages/fansBadge?lang="
                + (c.lang == null ? "en" : c.lang)));
        srv.add("GET", "pages/fansBadge", false, c -> {
            State.Upload page = new State.Upload();
            page.contentType = "text/html; charset=utf-8";
            page.data = ("<html><body><h3>" + c.t("Fans badge", "粉丝徽章") + "</h3><p>"
                    + c.t("Fans join a VJ's fans club by sending the fans club gift. Each coin of gifts to the VJ adds one "
                            + "intimacy; the fans level rises with intimacy. Wear the badge of a VJ you are a fan of to show it "
                            + "beside your name.",
                            "送出粉丝团礼物即可加入主播的粉丝团。送给主播的礼物每一金币增加一点亲密度，粉丝等级随亲密度提升。"
                            + "佩戴主播的粉丝徽章，徽章会显示在你的名字旁。")
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            return page;
        });

        // ---- live records ----

        srv.add("GET", "vj/live/record/options", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] o : Catalogue.LIVE_RECORD_OPTIONS) {
                rows.add(obj("key", o[0], "value", c.t(o[1], o[2]), "data", o[0]));
            }
            return obj("optionList", rows);
        });

        srv.add("GET", "vj/live/record", true, c -> {
            State.Account me = c.member();
            Date[] range = range(c, c.q("dateRangeType"), c.q("dateFrom"), c.q("dateTo"));
            List<State.LiveRecord> in = new ArrayList<>();
            long totalMs = 0;
            double points = 0;
            java.util.Set<String> days = new java.util.HashSet<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (State.LiveRecord r : me.liveRecords) {
                if (!r.start.before(range[0]) && r.start.before(range[1])) {
                    in.add(r);
                    totalMs += r.end.getTime() - r.start.getTime();
                    points += r.points;
                    days.add(day.format(r.start));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.LiveRecord r : BackendServer.slice(in, c.qInt("startIndex", 0), c.qInt("pageSize", 10))) {
                rows.add(obj("cid", r.channelId, "desc", c.t("Live " + r.channelId, "直播 " + r.channelId), "start", r.start, "end", r.end, "trxDatetime", r.start,
                        "duration", (r.end.getTime() - r.start.getTime()) / 1000, "maxAudience", r.maxAudience,
                        "totalAudience", r.totalAudience, "amount", r.points, "status", "ENDED"));
            }
            // The range ends where its next day starts; the app shows its own last day.
            return obj("data", rows, "dateFrom", range[0], "dateTo", new Date(range[1].getTime() - 1), "totalDuration", totalMs / 1000,
                    "totalRecords", in.size(), "totalDay", days.size(), "totalPoint", (int) points);
        });

        // ---- missions ----

        srv.add("GET", "vj/garneRo", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> periods = new ArrayList<>();
            for (Object[] p : Catalogue.MISSION_PERIODS) {
                periods.add(obj("id", p[0], "value", c.t((String) p[1], (String) p[2]), "specialMissionMinPoint", p[3],
                        "maxPoint", p[4]));
            }
            String[] sm = Catalogue.SPECIAL_MISSIONS[0];
            State.Mission m = activeMission(me);
            return obj("missionPeriodMinPoint", periods, "specialMission", obj("id", sm[0], "value", c.t(sm[1], sm[2])),
                    "garneRo", m == null ? null : missionJson(c, me, m), "missionMaxCount", MISSION_MAX);
        });

        srv.add("POST", "vj/garneRo", true, c -> {
            State.Account me = c.member();
            if (activeMission(me) != null) {
                throw new ApiError(409, c.t("You already have a mission running", "你已有进行中的任务"));
            }
            Object[] period = null;
            for (Object[] p : Catalogue.MISSION_PERIODS) {
                if (p[0].equals(c.s("missionPeriodId"))) {
                    period = p;
                }
            }
            if (period == null) {
                throw new ApiError(400, c.t("Choose a period", "请选择周期"));
            }
            com.google.gson.JsonArray details = c.body.has("garneRoDetailList") && c.body.get("garneRoDetailList").isJsonArray()
                    ? c.body.getAsJsonArray("garneRoDetailList") : new com.google.gson.JsonArray();
            if (details.size() == 0 || details.size() > MISSION_MAX) {
                throw new ApiError(400, c.t("Add 1 to " + MISSION_MAX + " missions", "请添加1至" + MISSION_MAX + "个任务"));
            }
            State.Mission m = new State.Mission();
            for (com.google.gson.JsonElement e : details) {
                com.google.gson.JsonObject d = e.getAsJsonObject();
                String name = d.has("name") && !d.get("name").isJsonNull() ? d.get("name").getAsString().trim() : "";
                String prize = d.has("prize") && !d.get("prize").isJsonNull() ? d.get("prize").getAsString().trim() : "";
                int point = d.has("point") ? d.get("point").getAsInt() : 0;
                if (name.isEmpty() || prize.isEmpty()) {
                    throw new ApiError(400, c.t("Each mission needs a name and a prize", "每个任务都需要名称和奖品"));
                }
                if (point <= 0 || point > (Integer) period[4]) {
                    throw new ApiError(400, c.t("Mission points must be between 1 and " + period[4], "任务积分须在1至" + period[4] + "之间"));
                }
                m.details.add(new String[] {name, prize, String.valueOf(point)});
            }
            if (c.s("specialMissionId") != null) {
                int sp = c.i("specialMissionPoint", 0);
                if (sp < (Integer) period[3]) {
                    throw new ApiError(400, c.t("The special mission needs at least " + period[3] + " points",
                            "特别任务至少需要" + period[3] + "积分"));
                }
                m.specialMissionId = c.s("specialMissionId");
                m.specialMissionPoint = sp;
            }
            m.missionId = c.state.nextId();
            m.periodId = (String) period[0];
            m.status = "ACTIVE";
            m.submitted = new Date(c.state.now());
            m.start = m.submitted;
            m.end = new Date(c.state.now() + ("WEEK".equals(period[0]) ? 7L : 30L) * 24 * 3600_000L);
            me.missions.add(0, m);
            return obj("message", c.t("Mission published", "任务已发布"));
        });

        srv.add("GET", "vj/garneRoHistory", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Mission m : BackendServer.page(me.missions, c.qInt("page", 1), c.qInt("pageSize", 10))) {
                rows.add(missionJson(c, me, m));
            }
            return obj("garneRoList", rows);
        });

        srv.add("POST", "vj/garneRoRanking", true, c -> {
            State.Account me = c.member();
            State.Account vj = c.s("memberId") == null ? me : SocialRoutes.other(c, c.s("memberId"));
            State.Mission m = activeMission(vj);
            if (m == null) {
                throw new ApiError(404, c.t("No mission is running", "没有进行中的任务"));
            }
            Map<String, Double> sums = CoinGiftRoutes.sums(c.state, m.start, vj.memberId, false);
            double total = 0;
            for (double v : sums.values()) {
                total += v;
            }
            Map<String, Object> out = CoinGiftRoutes.ranking(c, me, sums, c.i("page", 1), c.i("pageSize", 10));
            List<Map<String, Object>> progress = new ArrayList<>();
            for (String[] d : m.details) {
                int target = Integer.parseInt(d[2]);
                progress.add(obj("missionName", d[0], "targetMissionPoint", target, "currentMissionPoint", (int) total,
                        "complete", total >= target));
            }
            if (m.specialMissionId != null) {
                String[] sm = Catalogue.SPECIAL_MISSIONS[0];
                progress.add(obj("missionName", c.t(sm[1], sm[2]), "targetMissionPoint", m.specialMissionPoint,
                        "currentMissionPoint", (int) total, "complete", total >= m.specialMissionPoint));
            }
            out.put("garneRoDetails", progress);
            out.put("startDate", m.start);
            out.put("endDate", m.end);
            return out;
        });

        // ---- guilds ----

        srv.add("GET", "vj/guild", true, c -> {
            State.Account me = c.member();
            State.Guild g = me.guildId == null ? null : c.state.guilds.get(me.guildId);
            String desc = g == null ? c.t("Sign with a guild to get support for your lives.", "签约公会，获得直播扶持。")
                    : "APPROVED".equals(me.guildJoin) ? c.t("You are signed with " + g.name + ".", "你已签约 " + g.name + "。")
                    : c.t("Your request to sign with " + g.name + " is being reviewed.", "你签约 " + g.name + " 的申请正在审核中。");
            return obj("desc", desc, "fileUrl", g == null ? null : g.fileUrl);
        });

        srv.add("POST", "guild/guildList", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Guild g : BackendServer.page(new ArrayList<>(c.state.guilds.values()), c.i("page", 1), c.i("pageSize", 10))) {
                rows.add(guildData(me, g));
            }
            State.Guild mine = me.guildId == null ? null : c.state.guilds.get(me.guildId);
            return obj("data", rows, "guildInfo", mine == null ? null : guildInfo(c, me, mine));
        });

        srv.add("POST", "guild/guildInfo", true, c -> {
            State.Account me = c.member();
            State.Guild g = c.state.guilds.get(c.s("guildId"));
            if (g == null) {
                throw new ApiError(404, c.t("Guild not found", "公会不存在"));
            }
            return obj("guildInfo", guildInfo(c, me, g));
        });

        srv.add("POST", "guild/signingGuild", true, c -> {
            State.Account me = c.member();
            State.Guild g = c.state.guilds.get(c.s("guildId"));
            if (g == null) {
                throw new ApiError(404, c.t("Guild not found", "公会不存在"));
            }
            if ("cancel".equalsIgnoreCase(c.s("action"))) {
                if (!g.guildId.equals(me.guildId)) {
                    throw new ApiError(400, c.t("You have not signed with this guild", "你未签约该公会"));
                }
                g.members.remove(me.memberId);
                me.guildId = null;
                me.guildJoin = null;
                return obj("message", c.t("Cancelled", "已取消"));
            }
            if (!"APPROVED".equals(me.kycStatus)) {
                throw new ApiError(403, c.t("Verify your identity first", "请先完成实名认证"));
            }
            if (me.guildId != null) {
                throw new ApiError(409, c.t("You have already signed with a guild", "你已签约公会"));
            }
            me.guildId = g.guildId;
            me.guildJoin = "PENDING_APPROVAL";
            g.members.put(me.memberId, "PENDING_APPROVAL");
            return obj("message", c.t("Request sent to the guild", "申请已提交"));
        });
    }

    static double intimacy(State st, String fanId, String vjId, Date since) {
        double v = 0;
        for (State.GiftEvent g : st.giftEvents) {
            if (g.senderId.equals(fanId) && g.receiverId.equals(vjId) && !g.time.before(since)) {
                v += g.points;
            }
        }
        return v;
    }

    /** Fans level n starts at 100*(n-1)^2 intimacy, one intimacy per coin of gifts to the VJ. */
    static int fanLevel(double intimacy) {
        return 1 + (int) Math.floor(Math.sqrt(intimacy / 100.0));
    }

    static State.Mission activeMission(State.Account vj) {
        for (State.Mission m : vj.missions) {
            if ("ACTIVE".equals(m.status) && m.end.getTime() > System.currentTimeMillis()) {
                return m;
            }
        }
        return null;
    }

    static Map<String, Object> missionJson(Call c, State.Account vj, State.Mission m) {
        if ("ACTIVE".equals(m.status) && m.end.getTime() <= c.state.now()) {
            m.status = "ENDED";
        }
        List<Map<String, Object>> details = new ArrayList<>();
        int i = 0;
        for (String[] d : m.details) {
            details.add(obj("detailId", m.missionId + "-" + (++i), "name", d[0], "prize", d[1], "point", Integer.parseInt(d[2])));
        }
        return obj("missionId", m.missionId, "configId", m.periodId, "memberId", vj.memberId, "status", m.status,
                "startDatetime", m.start, "endDatetime", m.end,
                "submitDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.submitted),
                "historyName", c.t("Mission " + m.missionId, "任务 " + m.missionId), "garneRoDetailList", details);
    }

    static Date[] range(Call c, String type, String from, String to) {
        long day = 24 * 3600_000L;
        Date now = new Date(c.state.now() + 1);
        if (type == null || type.equals("ALL")) {
            return new Date[] {new Date(0), now};
        }
        switch (type) {
            case "LAST_7_DAYS": return new Date[] {new Date(c.state.now() - 7 * day), now};
            case "LAST_14_DAYS": return new Date[] {new Date(c.state.now() - 14 * day), now};
            case "THIS_MONTH": return new Date[] {CoinGiftRoutes.since("MONTHLY"), now};
            case "LAST_MONTH": {
                Date thisMonth = CoinGiftRoutes.since("MONTHLY");
                java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1).minusMonths(1);
                return new Date[] {Date.from(first.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()), thisMonth};
            }
            case "CUSTOM": {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    Date a = f.parse(c.need(from, "Choose a start date", "请选择开始日期").substring(0, 10));
                    Date b = f.parse(c.need(to, "Choose an end date", "请选择结束日期").substring(0, 10));
                    return new Date[] {a, new Date(b.getTime() + day)};
                } catch (ParseException | StringIndexOutOfBoundsException e) {
                    throw new ApiError(400, c.t("Invalid date", "日期无效"));
                }
            }
            default: throw new ApiError(400, c.t("Unknown date range", "未知的日期范围"));
        }
    }

    static Map<String, Object> guildData(State.Account me, State.Guild g) {
        String join = g.guildId.equals(me.guildId) ? me.guildJoin : "NEW";
        return obj("guildId", g.guildId, "displayId", g.displayId, "name", g.name, "description", g.description,
                "fileUrl", g.fileUrl, "memberCount", approved(g).size(), "join", join);
    }

    static Map<String, Object> guildInfo(Call c, State.Account me, State.Guild g) {
        Map<String, Object> info = guildData(me, g);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String id : BackendServer.page(approved(g), c.i("page", 1), c.i("pageSize", 10))) {
            State.Account a = c.state.account(id);
            members.add(obj("memberId", a.memberId, "profileName", a.nickname, "profileUrl", a.profilePicture,
                    "fans", a.fanRoles.size()));
        }
        State.Account president = c.state.account(g.presidentId);
        info.put("guildMembers", members);
        info.put("president", president == null ? null : president.nickname);
        return info;
    }

    static List<String> approved(State.Guild g) {
        List<String> ids = new ArrayList<>();
        g.members.forEach((id, st) -> {
            if ("APPROVED".equals(st)) {
                ids.add(id);
            }
        });
        return ids;
    }

    /** A one-page PDF with a title and a line of text, for the FAQ documents. */
    static final class Pdf {
        static byte[] page(String title, String text) {
            String content = "BT /F1 18 Tf 50 780 Td (" + esc(title) + ") Tj /F1 11 Tf 0 -30 Td (" + esc(text) + ") Tj ET";
            String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            };
            StringBuilder sb = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objs.length];
            for (int i = 0; i < objs.length; i++) {
                offsets[i] = sb.length();
                sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
            }
            int xref = sb.length();
            sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
            for (int off : offsets) {
                sb.append(String.format("%010d 00000 n \n", off));
            }
            sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        private static String esc(String s) {
            return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        }
    }
}
