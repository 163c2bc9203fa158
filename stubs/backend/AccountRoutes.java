/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import com.netease.nimlib.sdk.NIMClient;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Accounts, SMS codes, sessions and the member's own profile (UserApi, UserApi2). */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer srv) {
        // The latest release published for this platform and store; until the back office publishes
        // one, it is the one the app was built as (versionCode 66).
        srv.add("GET", "app/mobile", false, c -> {
            State.Release r = c.state.releases.getOrDefault(c.q("platform") + "/" + c.q("favor"), new State.Release());
            return obj("platform", c.q("platform"), "favor", c.q("favor"),
                    "versionCode", String.valueOf(r.versionCode), "versionName", r.versionName, "forceUpdate", r.forceUpdate);
        });

        srv.add("GET", "user/phonenoAvailable", false, c -> {
            String phone = State.normalizePhone(c.need(c.q("phoneno"), "Phone number is required", "请输入手机号码"));
            boolean available = c.state.byPhone(phone) == null;
            return obj("available", available, "messages", available ? null
                    : List.of(c.t("This phone number is already registered", "该手机号码已被注册")));
        });

        srv.add("POST", "user/generateVerifySms", false, c -> {
            String phone = phone(c);
            c.state.issueSms(phone);
            return obj("message", c.t("Verification code sent", "验证码已发送"));
        });

        srv.add("POST", "user/verifySms", false, c -> {
            String phone = phone(c);
            if (!c.state.checkSms(phone, c.s("verifyCode"))) {
                throw new ApiError(400, c.t("Invalid or expired verification code", "验证码错误或已过期"));
            }
            return obj("message", c.t("Verification successful", "验证成功"));
        });

        // Without a code this sends one (the first step); with a code it creates the account.
        srv.add("POST", "user/user", false, c -> {
            String phone = phone(c);
            String code = c.s("verifyCode");
            if (code == null) {
                c.state.issueSms(phone);
                return obj("message", c.t("Verification code sent", "验证码已发送"));
            }
            if (c.state.byPhone(phone) != null) {
                throw new ApiError(409, c.t("This phone number is already registered", "该手机号码已被注册"));
            }
            String password = c.s("password");
            if (password == null || password.length() < 6) {
                throw new ApiError(400, c.t("Password must be at least 6 characters", "密码至少需要6位"));
            }
            if (!c.state.checkSms(phone, code)) {
                throw new ApiError(400, c.t("Invalid or expired verification code", "验证码错误或已过期"));
            }
            c.state.smsCodes.remove(phone);
            State.Account a = new State.Account();
            a.memberId = c.state.nextId();
            a.whaleliveId = String.valueOf(10_000_000L + Long.parseLong(a.memberId) - 100_000L);
            a.phone = phone;
            c.state.setPassword(a, password);
            String name = c.s("username");
            a.nickname = name != null ? name : "User" + a.whaleliveId;
            a.email = c.s("email");
            a.gender = c.s("gender");
            a.lang = c.lang != null ? c.lang : "en";
            a.nimAccid = "wl" + a.memberId;
            a.nimToken = c.state.randomHex(16);
            c.state.accounts.put(a.memberId, a);
            c.state.memberByPhone.put(phone, a.memberId);
            // The NIM account (notifAccId/notifToken in the login answer) is registered with NetEase,
            // here the NIM stand-in's server side.
            NIMClient.registerAccount(a.nimAccid, a.nimToken);
            return obj("message", c.t("Registration successful", "注册成功"));
        });

        srv.add("POST", "user/authenticate", false, c -> {
            String username = State.normalizePhone(c.s("username"));
            State.Account a = c.state.byPhone(username);
            if (a == null || !c.state.passwordMatches(a, c.s("password"))) {
                throw new ApiError(400, c.t("Incorrect phone number or password", "手机号码或密码错误"));
            }
            boolean force = c.b("forceLogin");
            if (c.state.liveSessionOf(a.memberId) != null) {
                if (!force) {
                    throw new ApiError(417, c.t("This account is logged in on another device. Log in here anyway?",
                            "该账号已在其他设备登录，是否继续登录？"));
                }
                c.state.revokeSessionsOf(a.memberId);
            }
            if (c.lang != null) {
                a.lang = c.lang;
            }
            State.Session s = c.state.openSession(a, c.s("device"), c.userAgent);
            return userCover(c.state, a, s);
        });

        srv.add("POST", "user/token", false, c -> {
            State.Session s = c.state.sessionsByRefresh.get(c.s("refreshToken"));
            if (s == null || !s.live(c.state.now())) {
                throw new ApiError(401, c.t("Session expired, please log in again", "登录已过期，请重新登录"));
            }
            c.state.issueTokens(s);
            return userCover(c.state, c.state.accounts.get(s.memberId), s);
        });

        // The stored token is accepted while its session lives, even past its own expiry, so that
        // the start-up check can go on to refresh it; a session ended by logout or by a login
        // elsewhere is refused.
        srv.add("GET", "user/verifyToken", false, c -> {
            State.Session s = c.state.sessionsByAccess.get(c.q("token"));
            if (s == null || !s.live(c.state.now())) {
                throw new ApiError(401, c.t("Session expired, please log in again", "登录已过期，请重新登录"));
            }
            return userCover(c.state, c.state.accounts.get(s.memberId), s);
        });

        srv.add("POST", "user/logout", true, c -> {
            c.session().revoked = true;
            return obj("message", c.t("Logged out", "已退出登录"));
        });

        srv.add("GET", "user/profile", true, c -> profileCover(srv, c.member()));

        srv.add("POST", "user/profile", true, c -> {
            State.Account a = c.member();
            String name = c.s("username");
            if (name == null) {
                throw new ApiError(400, c.t("Please enter a nickname", "请输入昵称"));
            }
            if (name.length() > 30) {
                throw new ApiError(400, c.t("Nickname is too long", "昵称过长"));
            }
            a.nickname = name;
            String email = c.s("email");
            if (email != null) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ApiError(400, c.t("Invalid email address", "邮箱地址无效"));
                }
                a.email = email;
            }
            if (c.s("gender") != null) {
                a.gender = c.s("gender");
            }
            if (c.s("country") != null) {
                a.country = c.s("country");
            }
            if (c.s("bio") != null) {
                a.bio = c.s("bio");
            }
            String birthday = c.s("birthday");
            if (birthday != null) {
                try {
                    a.birthday = LocalDate.parse(birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
                } catch (DateTimeParseException e) {
                    throw new ApiError(400, c.t("Invalid birthday", "生日格式无效"));
                }
            }
            return obj("message", c.t("Profile updated", "资料已更新"));
        });

        srv.add("POST", "user/changePassword", true, c -> {
            State.Account a = c.member();
            if (!c.state.passwordMatches(a, c.s("oldPassword"))) {
                throw new ApiError(400, c.t("Old password is incorrect", "旧密码错误"));
            }
            String np = c.s("newPassword");
            if (np == null || np.length() < 6) {
                throw new ApiError(400, c.t("Password must be at least 6 characters", "密码至少需要6位"));
            }
            c.state.setPassword(a, np);
            return obj("message", c.t("Password changed", "密码已修改"));
        });

        srv.add("POST", "user/forgetPassword/request", false, c -> {
            String phone = phone(c);
            if (c.state.byPhone(phone) == null) {
                throw new ApiError(404, c.t("This phone number is not registered", "该手机号码未注册"));
            }
            c.state.issueSms(phone);
            return obj("message", c.t("Verification code sent", "验证码已发送"));
        });

        srv.add("POST", "user/forgetPassword", false, c -> {
            String phone = phone(c);
            State.Account a = c.state.byPhone(phone);
            if (a == null) {
                throw new ApiError(404, c.t("This phone number is not registered", "该手机号码未注册"));
            }
            String password = c.s("password");
            if (password == null || password.length() < 6) {
                throw new ApiError(400, c.t("Password must be at least 6 characters", "密码至少需要6位"));
            }
            if (!c.state.checkSms(phone, c.s("verifyCode"))) {
                throw new ApiError(400, c.t("Invalid or expired verification code", "验证码错误或已过期"));
            }
            c.state.smsCodes.remove(phone);
            c.state.setPassword(a, password);
            c.state.revokeSessionsOf(a.memberId);
            return obj("message", c.t("Password reset, please log in", "密码已重置，请登录"));
        });

        srv.add("GET", "user/language", true, c -> {
            String lang = c.need(c.q("lang"), "Language is required", "请选择语言");
            c.member().lang = lang;
            return obj("message", lang.startsWith("zh") ? "语言已切换" : "Language changed");
        });

        srv.add("GET", "user/sendNotification", true, c -> {
            State.Account a = c.member();
            String type = c.need(c.q("type"), "Notification type is required", "请选择通知类型");
            boolean on = "true".equalsIgnoreCase(c.q("sendNotif"));
            switch (type.toLowerCase()) {
                case "like": a.notifLike = on; break;
                case "comment": a.notifComment = on; break;
                case "follower": a.notifFollower = on; break;
                case "following": a.notifFollowing = on; break;
                default: throw new ApiError(400, c.t("Unknown notification type", "未知的通知类型"));
            }
            return obj("message", c.t("Notification settings updated", "通知设置已更新"));
        });

        srv.add("POST", "pub/memberFileUpload.php", true, c -> {
            State.Account a = c.member();
            Multipart.Part file = c.parts == null ? null : c.parts.get("fileUpload");
            if (file == null || file.data.length == 0) {
                throw new ApiError(400, c.t("No file uploaded", "未上传文件"));
            }
            String type = c.s("uploadType");
            String url = srv.fileUrl(c.state.store(file.data, file.contentType));
            if (type == null || type.equals("PROFILE_PIC")) {
                a.profilePicture = url;
            }
            return obj("message", c.t("Upload successful", "上传成功"));
        });

        srv.add("POST", "pub/memberKYCUpload.php", true, c -> {
            State.Account a = c.member();
            String fullName = c.need(c.q("fullName"), "Full name is required", "请输入姓名");
            String icNo = c.need(c.q("ic_no"), "Identity number is required", "请输入证件号码");
            Multipart.Part front = c.parts == null ? null : c.parts.get("icFrontUpload");
            Multipart.Part back = c.parts == null ? null : c.parts.get("icBackUpload");
            if ((front == null && a.icFront == null) || (back == null && a.icBack == null)) {
                throw new ApiError(400, c.t("Upload both sides of your identity card", "请上传证件正反面"));
            }
            if ("APPROVED".equals(a.kycStatus)) {
                throw new ApiError(400, c.t("Your identity is already verified", "您的身份已认证"));
            }
            if (front != null) {
                a.icFront = srv.fileUrl(c.state.store(front.data, front.contentType));
            }
            if (back != null) {
                a.icBack = srv.fileUrl(c.state.store(back.data, back.contentType));
            }
            a.fullName = fullName;
            a.icNo = icNo;
            a.kycStatus = "PENDING_APPROVAL";
            a.kycRemark = null;
            return obj("message", c.t("Submitted for verification", "已提交审核"));
        });

        srv.add("GET", "user/report/type", true, c -> obj("maxUploadAllow", 3, "reportType", Catalogue.keyValues(
                Catalogue.REPORT_TYPES, c)));

        srv.add("POST", "pub/reportUser.php", true, c -> {
            State.Account me = c.member();
            String typeId = c.need(c.q("reportTypeId"), "Choose a reason", "请选择举报原因");
            String target = c.need(c.q("reportMemberId"), "Nobody to report", "举报对象为空");
            if (c.state.account(target) == null) {
                throw new ApiError(404, c.t("User not found", "用户不存在"));
            }
            State.Report r = new State.Report();
            r.reporterId = me.memberId;
            r.memberId = target;
            r.channelId = c.q("reportChannelId");
            r.typeId = typeId;
            r.description = c.q("description");
            r.files = new ArrayList<>();
            if (c.parts != null) {
                for (Multipart.Part p : c.parts.values()) {
                    if (p.fileName != null && p.data.length > 0) {
                        r.files.add(srv.fileUrl(c.state.store(p.data, p.contentType)));
                    }
                }
            }
            c.state.reports.add(r);
            return obj("message", c.t("Report submitted", "举报已提交"));
        });
    }

    private static String phone(Call c) {
        String p = State.normalizePhone(c.s("phoneno"));
        if (p == null || p.isEmpty()) {
            p = State.normalizePhone(c.s("username"));
        }
        if (p == null || p.length() < 6 || !p.chars().allMatch(Character::isDigit)) {
            throw new ApiError(400, c.t("Invalid phone number", "手机号码无效"));
        }
        return p;
    }

    static Map<String, Object> userCover(State st, State.Account a, State.Session s) {
        Map<String, Object> claims = obj("accesses", Arrays.asList("MEMBER"), "deviceName", s.device,
                "exp", (int) (s.accessExpiry / 1000), "id", a.memberId, "iss", "stub-backend", "jti", s.sessionId,
                "localeCode", a.lang, "sub", a.memberId, "type", "MEMBER", "userAgent", s.userAgent,
                "username", a.phone);
        return obj("claims", claims, "notifAccId", a.nimAccid, "notifToken", a.nimToken,
                "refreshToken", s.refreshToken, "status", "ACTIVE", "token", s.token,
                "posterUrl", st.posterUrl, "posterDuration", st.posterUrl == null ? null : st.posterSeconds);
    }

    /** Rank n starts at 100*(n-1)^2 experience; experience is the coins a member spent on gifts. */
    static int rank(double exp) {
        return 1 + (int) Math.floor(Math.sqrt(exp / 100.0));
    }

    static Map<String, Object> profileCover(BackendServer srv, State.Account a) {
        int rank = rank(a.exp);
        double next = 100.0 * rank * rank;
        Date birthday = a.birthday == null ? null
                : Date.from(a.birthday.atStartOfDay(ZoneId.systemDefault()).toInstant());
        Map<String, Object> kycDesc = null;
        if ("REJECTED".equals(a.kycStatus)) {
            kycDesc = obj("en", "Verification rejected: " + a.kycRemark, "zh", "认证被拒绝：" + a.kycRemark);
        } else if ("PENDING_APPROVAL".equals(a.kycStatus)) {
            kycDesc = obj("en", "Your documents are being reviewed", "zh", "您的资料正在审核中");
        }
        return obj("birthday", birthday, "profilePicture", a.profilePicture, "country", a.country,
                "gender", a.gender, "bio", a.bio, "countryOptionList", Catalogue.countries(),
                "phoneNo", a.phone, "email", a.email, "memberId", a.memberId, "whaleliveId", a.whaleliveId,
                "username", a.nickname, "requiredExpToNextRank", next - a.exp, "currentRank", rank,
                "currentExp", a.exp, "rankDesc", "Lv." + rank, "sendNotifComment", a.notifComment,
                "sendNotifFollower", a.notifFollower, "sendNotifFollowing", a.notifFollowing,
                "sendNotifLike", a.notifLike, "kycStatus", a.kycStatus, "kycRemark", a.kycRemark,
                "fullName", a.fullName, "identity_no", a.icNo, "ic_front", a.icFront, "ic_back", a.icBack,
                "kycDescription", kycDesc);
    }
}
