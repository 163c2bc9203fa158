/*
 * Part of the stand-in for the NetEase NIM SDK: the NIM client of this process together with the
 * NIM server it would talk to (accounts, chat rooms, members, mutes), all in memory. Results reach
 * the callbacks and observers on the main looper, as the SDK delivers them.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.transaction.Transaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance holds the server's tokens, rooms and stored notification contents next to
 * the client's account, observers and attachment parser, all guarded by its own monitor. logIn
 * accepts only a token given to registerAccount, and enterChatRoom adds the account to a room made
 * by createChatRoom. sendMessage checks login, room, membership and mute in that order before
 * deliver posts the message to the observers. Package-private methods let code in this package set
 * up accounts, rooms and mutes and read back notifications.
 */
final class InProcessNim implements AuthService, MsgService, MsgServiceObserve, ChatRoomService, ChatRoomServiceObserver {
    static final InProcessNim INSTANCE = new InProcessNim();

    // NIM result codes; the app shows them as the strings YUNXIN_ERROR_<code>.
    static final int WRONG_ACCOUNT_OR_TOKEN = 302;
    static final int NO_SUCH_ROOM = 404;
    static final int NOT_IN_ROOM = 1000;
    static final int MUTED_IN_ROOM = 13004;

    private static final class Room {
        final String creator;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> muted = new HashSet<>();

        Room(String creator) {
            this.creator = creator;
        }
    }

    // Server state.
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, List<String>> notificationsTo = new HashMap<>();

    // Client state.
    private String account;
    volatile boolean notificationOn;
    private MsgAttachmentParser attachmentParser;
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    /** An account given at start-up logs in at once when the server knows it with that token. */
    void init(Context context, LoginInfo info, SDKOptions options) {
        SdkContext.set(context.getApplicationContext(), options);
        if (info != null) {
            logIn(info);
        }
    }

    /** A client that logs in again (or fails to) first drops out of the rooms of its last account. */
    private synchronized boolean logIn(LoginInfo info) {
        for (Room room : rooms.values()) {
            room.members.remove(account);
        }
        String token = info.getAccount() == null ? null : tokens.get(info.getAccount());
        if (token == null || !token.equals(info.getToken())) {
            account = null;
            SdkStatus.setStatus(StatusCode.UNLOGIN);
            return false;
        }
        account = info.getAccount();
        SdkStatus.setStatus(StatusCode.LOGINED);
        return true;
    }

    synchronized void registerAccount(String account, String token) {
        tokens.put(account, token);
    }

    synchronized void createChatRoom(String roomId, String creator) {
        if (!rooms.containsKey(roomId)) {
            rooms.put(roomId, new Room(creator));
        }
    }

    synchronized boolean muteChatRoomMember(String roomId, String member, boolean mute) {
        Room room = rooms.get(roomId);
        if (room == null) {
            return false;
        }
        if (mute) {
            room.muted.add(member);
        } else {
            room.muted.remove(member);
        }
        return true;
    }

    void sendCustomNotification(String fromAccount, String toAccount, String content, String apnsText,
                                Map<String, Object> pushPayload) {
        synchronized (this) {
            notificationsTo.computeIfAbsent(toAccount, k -> new ArrayList<>()).add(content);
            if (account == null || !account.equals(toAccount)) {
                return;
            }
        }
        final CustomNotification notification = new CustomNotification(fromAccount, content, apnsText, pushPayload);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<CustomNotification> observer : notificationObservers) {
                observer.onEvent(notification);
            }
        });
    }

    boolean sendChatRoomMessage(String roomId, String attachmentJson) {
        synchronized (this) {
            if (!rooms.containsKey(roomId)) {
                return false;
            }
        }
        deliver(roomId, attachmentJson);
        return true;
    }

    /**
     * Hands a room message to the observers while this client is in the room. The attachment travels
     * as JSON and is rebuilt by the registered parser, as on the wire.
     */
    private void deliver(final String roomId, final String attachmentJson) {
        final MsgAttachmentParser parser;
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (room == null || account == null || !room.members.contains(account)) {
                return;
            }
            parser = attachmentParser;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            MsgAttachment attachment = parser == null || attachmentJson == null ? null : parser.parse(attachmentJson);
            List<ChatRoomMessage> messages = Collections.singletonList(new ChatRoomMessage(roomId, attachment));
            for (Observer<List<ChatRoomMessage>> observer : messageObservers) {
                observer.onEvent(messages);
            }
        });
    }

    /**
     * Decides the login at once on the calling thread and finishes the transaction before
     * returning, where the SDK's login goes over the network and answers later.
     */
    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        Transaction<LoginInfo> transaction = new Transaction<>();
        if (logIn(info)) {
            transaction.setData(info).setResult(Transaction.SUCCESS);
        } else {
            transaction.setResult(WRONG_ACCOUNT_OR_TOKEN);
        }
        transaction.finish();
        return transaction;
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /** Goes through the server: nothing leaves a client that is not logged in. */
    @Override
    public void sendCustomNotification(CustomNotification notification) {
        String from;
        synchronized (this) {
            from = account;
        }
        if (from != null) {
            sendCustomNotification(from, notification.getSessionId(), notification.getContent(), null, null);
        }
    }

    /** The contents of the custom notifications the server took for this account, oldest first. */
    synchronized List<String> notificationsTo(String toAccount) {
        return new ArrayList<>(notificationsTo.getOrDefault(toAccount, new ArrayList<>()));
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        observe(messageObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        Transaction<EnterChatRoomResultData> transaction = new Transaction<>();
        synchronized (this) {
            Room room = rooms.get(data.getRoomId());
            if (account == null) {
                transaction.setException(new IllegalStateException("NIM is not logged in"));
            } else if (room == null) {
                transaction.setResult(NO_SUCH_ROOM);
            } else {
                room.members.add(account);
                ChatRoomInfo info = new ChatRoomInfo(data.getRoomId(), room.creator, room.members.size());
                transaction.setData(new EnterChatRoomResultData(info)).setResult(Transaction.SUCCESS);
            }
        }
        transaction.finish();
        return transaction;
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Room room = rooms.get(roomId);
        if (room != null && account != null) {
            room.members.remove(account);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        Transaction<Void> transaction = new Transaction<>();
        String roomId = message.getSessionId();
        synchronized (this) {
            Room room = rooms.get(roomId);
            if (account == null) {
                transaction.setException(new IllegalStateException("NIM is not logged in"));
            } else if (room == null) {
                transaction.setResult(NO_SUCH_ROOM);
            } else if (!room.members.contains(account)) {
                transaction.setResult(NOT_IN_ROOM);
            } else if (room.muted.contains(account)) {
                transaction.setResult(MUTED_IN_ROOM);
            } else {
                transaction.setResult(Transaction.SUCCESS);
            }
        }
        if (transaction.getResult() == Transaction.SUCCESS) {
            MsgAttachment attachment = message.getAttachment();
            deliver(roomId, attachment == null ? null : attachment.toJson(true));
        }
        transaction.finish();
        return transaction;
    }
}
