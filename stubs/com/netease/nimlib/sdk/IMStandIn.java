// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): its services, its local store and its server, in memory.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The services NIMClient hands out. Messages are kept with their status; recent contacts and
 * unread counts follow from them. Observers and request callbacks are called on the main thread,
 * posted as NIM does (under Robolectric: after the main looper idles).
 * <p>
 * {@link #receive} is the server side: a run or test hands the app a message from another
 * account with it. {@link #putUser} gives the server a user's name and avatar.
 */
public final class IMStandIn implements AuthService, MsgService, MsgServiceObserve, UserService, MixPushService, TeamService {
    static final IMStandIn INSTANCE = new IMStandIn();

    private static Handler main;

    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private String chattingAccount;
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;

    /**
     * One list serves every account that logs in here, unlike NIM, which keeps a local database
     * for each account.
     */
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    /** Messages sent to this client while it was logged out, delivered at login. */
    private final List<Message> offline = new ArrayList<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AttachmentProgress>> progressObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();

    private IMStandIn() {
    }

    /**
     * Delivers a message from fromAccount to the logged-in account, as NIM's server would: a new
     * incoming message in the P2P session fromAccount, built from the given one (usually made with
     * MessageBuilder): its text, a custom attachment through the registered parser, an image or
     * audio file as the sender's file (the audio fetched at once, images as a preview). It is
     * stored unread, counted unread unless fromAccount is the chatting account, and handed to the
     * observers. While logged out it waits for the next login. Returns the delivered message.
     */
    public static IMMessage receive(String fromAccount, IMMessage message) {
        return INSTANCE.deliverIncoming(fromAccount, message);
    }

    /** The name and avatar the server keeps for account (read through UserService). */
    public static void putUser(String account, String name, String avatar) {
        synchronized (INSTANCE) {
            INSTANCE.users.put(account, new User(account, name, avatar));
        }
    }

    static synchronized void post(Runnable runnable) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(runnable);
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        post(() -> {
            for (Observer<T> observer : observers) {
                observer.onEvent(event);
            }
        });
    }

    synchronized StatusCode getStatus() {
        return status;
    }

    synchronized String getAccount() {
        return account;
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Future<LoginInfo> future = new Future<>();
        // Any non-empty token is accepted in this stub, unlike NIM, whose server checks the token
        // against the account.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            future.complete(ResponseCode.RES_EUIDPASS, null);
            return future;
        }
        List<Message> waiting;
        synchronized (this) {
            // When a different account logs in, the messages still waiting for the previous
            // account are dropped, unlike NIM's server, which keeps each account's offline
            // messages until that account logs in.
            if (account != null && !info.getAccount().equals(account)) {
                offline.clear();
            }
            account = info.getAccount();
            status = StatusCode.LOGINED;
            waiting = new ArrayList<>(offline);
            offline.clear();
        }
        future.complete(ResponseCode.RES_SUCCESS, info);
        for (Message message : waiting) {
            deliver(message);
        }
        return future;
    }

    @Override
    public synchronized void logout() {
        status = StatusCode.UNLOGIN;
    }

    // ---- MsgService

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    /**
     * Stores the message as sending and updates its recent contact; then, on the main thread, the
     * "upload" (a file attachment's url becomes its path) and the outcome: success when logged
     * in, else fail with a timeout, told to the status observers and the callback.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        Message m = (Message) message;
        Future<Void> future = new Future<>();
        Contact contact;
        synchronized (this) {
            m.fromAccount = account;
            m.direct = MsgDirectionEnum.Out;
            m.status = MsgStatusEnum.sending;
            m.time = System.currentTimeMillis();
            if (m.attachment instanceof FileAttachment) {
                m.attachStatus = AttachStatusEnum.transferring;
            }
            put(m);
            contact = touchContact(m, false);
        }
        notify(recentObservers, Collections.singletonList(contact));
        post(() -> {
            boolean online = getStatus() == StatusCode.LOGINED;
            if (m.attachment instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) m.attachment;
                if (online) {
                    // No upload takes place: the url just takes the local path, unlike NIM, which
                    // uploads the file and gives the message a server url.
                    file.setUrl(file.getPath());
                    m.attachStatus = AttachStatusEnum.transferred;
                    for (Observer<AttachmentProgress> observer : progressObservers) {
                        observer.onEvent(new AttachmentProgress(m.uuid, file.getSize(), file.getSize()));
                    }
                } else {
                    m.attachStatus = AttachStatusEnum.fail;
                }
            }
            m.status = online ? MsgStatusEnum.success : MsgStatusEnum.fail;
            synchronized (this) {
                Contact recent = contacts.get(key(m.sessionId, m.sessionType));
                if (recent != null && m.uuid.equals(recent.recentMessageId)) {
                    recent.msgStatus = m.status;
                }
            }
            for (Observer<IMMessage> observer : statusObservers) {
                observer.onEvent(m);
            }
            future.complete(online ? ResponseCode.RES_SUCCESS : ResponseCode.RES_ETIMEOUT, null);
        });
        return future;
    }

    /** Writes the message's status and content to the stored copy with the same uuid. */
    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        Message stored = find(message.getUuid());
        if (stored != null && stored != message) {
            stored.status = message.getStatus();
            stored.content = message.getContent();
        }
    }

    /** Fetches a received file (its url is the sender's file) to the message's path. */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        Message m = (Message) message;
        Future<Void> future = new Future<>();
        if (!(m.attachment instanceof FileAttachment)) {
            future.complete(ResponseCode.RES_EXCEPTION, null);
            return future;
        }
        FileAttachment file = (FileAttachment) m.attachment;
        m.attachStatus = AttachStatusEnum.transferring;
        post(() -> {
            if (thumb) {
                // No file is fetched: the thumb path or path just takes the url, which here is the
                // sender's own local path, unlike NIM, which downloads the file from its server.
                file.setThumbPath(file.getUrl());
            } else {
                file.setPath(file.getUrl());
            }
            m.attachStatus = AttachStatusEnum.transferred;
            for (Observer<AttachmentProgress> observer : progressObservers) {
                observer.onEvent(new AttachmentProgress(m.uuid, file.getSize(), file.getSize()));
            }
            for (Observer<IMMessage> observer : statusObservers) {
                observer.onEvent(m);
            }
            future.complete(ResponseCode.RES_SUCCESS, null);
        });
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        Future<List<IMMessage>> future = new Future<>();
        future.complete(ResponseCode.RES_SUCCESS, older(anchor, limit, asc));
        return future;
    }

    /** The server's history is the same store here. */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        Future<List<IMMessage>> future = new Future<>();
        future.complete(ResponseCode.RES_SUCCESS, older(anchor, limit, false));
        return future;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (Message message : messages) {
            if (uuids.contains(message.uuid)) {
                result.add(message);
            }
        }
        return result;
    }

    /** Copies of the recent contacts, the latest first. */
    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        List<RecentContact> result = new ArrayList<>();
        synchronized (this) {
            for (Contact contact : contacts.values()) {
                result.add(contact.copy());
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        Future<List<RecentContact>> future = new Future<>();
        future.complete(ResponseCode.RES_SUCCESS, new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
        return future;
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        contacts.remove(key(recent.getContactId(), recent.getSessionType()));
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (TextUtils.equals(message.sessionId, account) && message.sessionType == sessionType) {
                messages.remove(i);
            }
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Contact changed = null;
        synchronized (this) {
            Contact contact = contacts.get(key(account, sessionType));
            if (contact != null && contact.unreadCount > 0) {
                contact.unreadCount = 0;
                changed = contact.copy();
            }
        }
        if (changed != null) {
            notify(recentObservers, Collections.singletonList(changed));
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (Contact contact : contacts.values()) {
            count += contact.unreadCount;
        }
        return count;
    }

    @Override
    public synchronized void clearMsgDatabase(boolean clearRecent) {
        messages.clear();
        if (clearRecent) {
            contacts.clear();
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
        }
        if (account != null && !"all".equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    // ---- MsgServiceObserve

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        observe(progressObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(recentDeletedObservers, observer, register);
    }

    // ---- UserService

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String account : accounts) {
                User user = users.get(account);
                if (user != null) {
                    result.add(user);
                }
            }
        }
        Future<List<NimUserInfo>> future = new Future<>();
        future.complete(ResponseCode.RES_SUCCESS, result);
        return future;
    }

    // ---- MixPushService, TeamService

    /** Offline push goes through vendors' push services, which a run here has none of. */
    @Override
    public void enable(boolean enable) {
    }

    @Override
    public void refreshTeamMessageReceipt(List<IMMessage> messages) {
    }

    // ---- the store

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    private Message find(String uuid) {
        for (Message message : messages) {
            if (message.uuid.equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    /** Adds the message last (the newest), or moves a resent one there. */
    private void put(Message message) {
        Message stored = find(message.uuid);
        if (stored != null) {
            messages.remove(stored);
        }
        messages.add(message);
    }

    /** The digest NIM shows for a session's latest message. */
    private static String digest(Message message) {
        if (message.msgType == null) {
            return "";
        }
        switch (message.msgType) {
            case text:
                return message.content;
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case notification:
                return "[通知消息]";
            default:
                return "[自定义消息]";
        }
    }

    /** Makes message its session's latest and returns a copy of the contact. */
    private Contact touchContact(Message message, boolean unread) {
        String key = key(message.sessionId, message.sessionType);
        Contact contact = contacts.get(key);
        if (contact == null) {
            contact = new Contact();
            contact.contactId = message.sessionId;
            contact.sessionType = message.sessionType;
            contacts.put(key, contact);
        }
        contact.content = digest(message);
        contact.time = message.time;
        contact.recentMessageId = message.uuid;
        contact.msgStatus = message.status;
        if (unread) {
            contact.unreadCount++;
        }
        return contact.copy();
    }

    /** Up to limit messages of the anchor's session before the anchor, the newest first unless asc. */
    private synchronized List<IMMessage> older(IMMessage anchor, int limit, boolean asc) {
        Message at = find(anchor.getUuid());
        int end = at != null ? messages.indexOf(at) : messages.size();
        List<IMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < limit; i--) {
            Message message = messages.get(i);
            if (TextUtils.equals(message.sessionId, anchor.getSessionId()) && message.sessionType == anchor.getSessionType()
                    && (at != null || anchor.getTime() == 0 || message.time <= anchor.getTime())) {
                result.add(message);
            }
        }
        if (asc) {
            Collections.reverse(result);
        }
        return result;
    }

    /** The server keeps a file; the receiver gets its url (the sender's file) and, fetched ahead, audio's file and images' preview. */
    private MsgAttachment incomingAttachment(MsgAttachment attachment) {
        if (attachment instanceof FileAttachment) {
            FileAttachment sent = (FileAttachment) attachment;
            String url = sent.getUrl() != null ? sent.getUrl() : sent.getPath();
            FileAttachment file;
            if (attachment instanceof ImageAttachment) {
                ImageAttachment image = new ImageAttachment();
                image.setWidth(((ImageAttachment) attachment).getWidth());
                image.setHeight(((ImageAttachment) attachment).getHeight());
                image.setThumbPath(url);
                file = image;
            } else if (attachment instanceof AudioAttachment) {
                AudioAttachment audio = new AudioAttachment();
                audio.setDuration(((AudioAttachment) attachment).getDuration());
                audio.setPath(url);
                file = audio;
            } else {
                file = new FileAttachment();
            }
            file.setUrl(url);
            file.setSize(sent.getSize());
            file.setDisplayName(sent.getDisplayName());
            return file;
        }
        MsgAttachmentParser parser;
        synchronized (this) {
            parser = this.parser;
        }
        if (attachment != null && parser != null) {
            return parser.parse(attachment.toJson(true));
        }
        return attachment;
    }

    private IMMessage deliverIncoming(String fromAccount, IMMessage message) {
        SessionTypeEnum sessionType = message.getSessionType() != null ? message.getSessionType() : SessionTypeEnum.P2P;
        Message in = new Message(fromAccount, sessionType, message.getMsgType(), message.getContent(), incomingAttachment(message.getAttachment()));
        synchronized (this) {
            if (message.getUuid() != null && find(message.getUuid()) == null) {
                in.uuid = message.getUuid();
            }
            in.fromAccount = fromAccount;
            in.direct = MsgDirectionEnum.In;
            in.status = MsgStatusEnum.unread;
            in.pushContent = message.getPushContent();
            if (in.attachment instanceof AudioAttachment) {
                in.attachStatus = AttachStatusEnum.transferred;
            }
            if (status != StatusCode.LOGINED) {
                offline.add(in);
                return in;
            }
        }
        deliver(in);
        return in;
    }

    private void deliver(Message in) {
        Contact contact = null;
        if (filter == null || !filter.shouldIgnore(in)) {
            synchronized (this) {
                messages.add(in);
                contact = touchContact(in, !TextUtils.equals(in.fromAccount, chattingAccount));
            }
        }
        List<IMMessage> received = new ArrayList<>();
        received.add(in);
        notify(receiveObservers, received);
        if (contact != null) {
            notify(recentObservers, Collections.singletonList(contact));
        }
    }

    // ---- the models

    /** A message as the SDK keeps it. */
    public static final class Message implements IMMessage {
        String uuid = UUID.randomUUID().toString();
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        final MsgAttachment attachment;
        String fromAccount;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        long time;
        String content;
        MsgStatusEnum status = MsgStatusEnum.sending;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        String pushContent;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
            this.fromAccount = INSTANCE.getAccount();
        }

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
            this(sessionId, sessionType, msgType, content, attachment, System.currentTimeMillis());
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public String getPushContent() {
            return pushContent;
        }

        @Override
        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }
    }

    /** A session's latest message and unread count; callers always get copies. */
    static final class Contact implements RecentContact {
        String contactId;
        SessionTypeEnum sessionType;
        String content;
        long time;
        String recentMessageId;
        MsgStatusEnum msgStatus;
        int unreadCount;

        Contact copy() {
            Contact copy = new Contact();
            copy.contactId = contactId;
            copy.sessionType = sessionType;
            copy.content = content;
            copy.time = time;
            copy.recentMessageId = recentMessageId;
            copy.msgStatus = msgStatus;
            copy.unreadCount = unreadCount;
            return copy;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getRecentMessageId() {
            return recentMessageId;
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return msgStatus;
        }

        @Override
        public void setMsgStatus(MsgStatusEnum status) {
            this.msgStatus = status;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }

    static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    /** A request's outcome, handed to its callback on the main thread once both are there. */
    static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T result;

        synchronized void complete(int code, T result) {
            this.done = true;
            this.code = code;
            this.result = result;
            if (callback != null) {
                deliver();
            }
        }

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done && callback != null) {
                deliver();
            }
        }

        private void deliver() {
            RequestCallback<T> callback = this.callback;
            int code = this.code;
            T result = this.result;
            post(() -> {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public boolean abort() {
            // Always false: nothing here can be cancelled, unlike NIM, where abort stops a request
            // that is still pending.
            return false;
        }
    }
}
