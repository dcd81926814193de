// Stand-in for the app's backend: the socket.io chat server (socket.io 1.x / engine.io 3, which the
// app's nkzawa 0.6.0 client speaks). The "token" query parameter is the x-auth token.
package stub.backend;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;

import stub.backend.Store.Conv;
import stub.backend.Store.Msg;
import stub.backend.Store.User;

final class Chat {
    private static final String USER = "user";

    private final Store st;
    private final SocketIOServer io;
    private final Map<Long, AtomicInteger> sessions = new ConcurrentHashMap<>();

    Chat(Store st, String host, int port, String keystore, String storepass) throws IOException {
        this.st = st;
        Configuration c = new Configuration();
        c.setHostname(host);
        c.setPort(port);
        if (keystore != null) {
            c.setKeyStoreFormat("JKS");
            try (InputStream in = new FileInputStream(keystore)) {
                c.setKeyStore(new java.io.ByteArrayInputStream(in.readAllBytes()));
            }
            c.setKeyStorePassword(storepass);
            c.setSSLProtocol("TLSv1.2");
        }
        c.setTransports(Transport.WEBSOCKET, Transport.POLLING);
        c.getSocketConfig().setReuseAddress(true);
        c.setAuthorizationListener(data -> st.byToken(data.getSingleUrlParam("token")) != null);
        io = new SocketIOServer(c);
        io.addConnectListener(this::connected);
        io.addDisconnectListener(this::disconnected);
        io.addEventListener("chat-online-status", Map.class, (cl, d, ack) -> onlineStatus(cl, json(d), ack));
        io.addEventListener("send-message", Map.class, (cl, d, ack) -> sendMessage(cl, json(d), ack));
        io.addEventListener("enter-conversation", Map.class, (cl, d, ack) -> enter(cl, json(d), ack));
        io.addEventListener("get-messages", Map.class, (cl, d, ack) -> getMessages(cl, json(d), ack));
        io.addEventListener("read-message", Map.class, (cl, d, ack) -> readMessage(cl, json(d), ack));
        io.addEventListener("is-typing", Map.class, (cl, d, ack) -> typing(cl, json(d), ack));
        io.addEventListener("match-status", Map.class, (cl, d, ack) -> matchStatus(cl, json(d), ack));
        io.addEventListener("setKismetStatus", Map.class, (cl, d, ack) -> kismetStatus(cl, ack));
        st.push = this::toUser;
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }

    private static JSONObject json(Object data) {
        if (data instanceof Map) return new JSONObject((Map<?, ?>) data);
        return new JSONObject();
    }

    private static Map<String, Object> map(JSONObject o) {
        return J.toMap(o);
    }

    void toUser(long user, String event, JSONObject data) {
        io.getRoomOperations("u:" + user).sendEvent(event, map(event.equals("new-message") ? wire(data) : data));
    }

    /** A stored message as the socket carries it: the body Base64 (UTF-8), which the app's chat decodes. */
    private static JSONObject wire(JSONObject m) {
        JSONObject o = J.copy(m);
        o.put("body", java.util.Base64.getEncoder().encodeToString(J.str(m, "body").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return o;
    }

    private User user(SocketIOClient cl) {
        Long num = cl.get(USER);
        return num == null ? null : st.byNum.get(num);
    }

    private void reply(SocketIOClient cl, AckRequest ack, String event, JSONObject data) {
        if (ack != null && ack.isAckRequested()) ack.sendAckData(map(data));
        cl.sendEvent(event, map(data));
    }

    private void connected(SocketIOClient cl) {
        User u = st.byToken(cl.getHandshakeData().getSingleUrlParam("token"));
        if (u == null) {
            cl.disconnect();
            return;
        }
        cl.set(USER, u.num);
        cl.joinRoom("u:" + u.num);
        sessions.computeIfAbsent(u.num, k -> new AtomicInteger()).incrementAndGet();
    }

    private void disconnected(SocketIOClient cl) {
        User u = user(cl);
        if (u == null) return;
        AtomicInteger n = sessions.get(u.num);
        if (n != null && n.decrementAndGet() <= 0) setOnline(u, false);
    }

    private void setOnline(User u, boolean online) {
        List<Long> partners;
        synchronized (st) {
            u.online = online;
            u.lastSeen = st.now();
            partners = new ArrayList<>(st.partners(u.num));
        }
        JSONObject note = J.of("userID", u.num, "status", online);
        for (Long p : partners) toUser(p, "chat-online-status", note);
    }

    private void onlineStatus(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        setOnline(u, J.bool(d, "status", true));
        if (ack.isAckRequested()) ack.sendAckData(map(J.of("userID", u.num, "status", u.online)));
    }

    private Conv conv(User u, JSONObject d) {
        Conv c = st.convs.get(J.str(d, "conversationId"));
        return c != null && c.has(u.num) ? c : null;
    }

    private void sendMessage(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        synchronized (st) {
            Conv c = conv(u, d);
            if (c == null || !c.active) {
                reply(cl, ack, "match-status", J.of("conversationId", J.str(d, "conversationId"), "status", false, "is_active", false));
                return;
            }
            String text = J.str(d, "message", J.str(d, "body"));
            if (text.isEmpty()) return;
            String id = J.str(d, "messageId", J.str(d, "_id"));
            Msg m = st.addMessage(c, u, text, id, J.str(d, "type", "text"));
            if (ack.isAckRequested()) ack.sendAckData(map(m.o));
        }
    }

    private void enter(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        JSONObject out;
        synchronized (st) {
            Conv c = conv(u, d);
            if (c == null) {
                reply(cl, ack, "enter-conversation", J.of("conversationId", J.str(d, "conversationId"), "is_active", false, "status", false));
                return;
            }
            cl.joinRoom("c:" + c.id);
            st.markDelivered(c, u.num);
            User other = st.byNum.get(c.other(u.num));
            out = J.of("conversationId", c.id, "userID", c.other(u.num), "online_status", other != null && other.online,
                    "is_active", c.active, "status", c.active, "unread_count", st.unread(c, u.num));
            toUser(c.other(u.num), "message-status", J.of("conversationId", c.id, "status", "1", "userID", u.num));
        }
        reply(cl, ack, "enter-conversation", out);
    }

    private void getMessages(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        JSONObject out;
        synchronized (st) {
            Conv c = conv(u, d);
            int page = (int) Math.max(1, J.lng(d, "page", 1));
            int size = 20;
            JSONArray msgs = new JSONArray();
            int total = c == null ? 0 : c.msgs.size();
            if (c != null) {
                int end = Math.max(0, total - (page - 1) * size), start = Math.max(0, end - size);
                for (int i = start; i < end; i++) msgs.put(wire(c.msgs.get(i).o));
            }
            out = J.of("conversationId", J.str(d, "conversationId"), "page", page, "messages", msgs, "total", total,
                    "has_more", total > page * size, "is_active", c != null && c.active);
        }
        reply(cl, ack, "get-messages", out);
    }

    private void readMessage(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        JSONObject note;
        long other;
        synchronized (st) {
            Conv c = conv(u, d);
            if (c == null) return;
            String last = st.markRead(c, u.num);
            note = J.of("conversationId", c.id, "messageId", last == null ? "" : last, "userId", u.num, "status", "2");
            other = c.other(u.num);
        }
        boolean receipts = !"false".equalsIgnoreCase(J.str(st.byNum.get(u.num).p, "read_receipts", "true"));
        if (receipts) toUser(other, "read-message", note);
        if (ack.isAckRequested()) ack.sendAckData(map(note));
    }

    private void typing(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        long other;
        synchronized (st) {
            Conv c = conv(u, d);
            if (c == null || !c.active) return;
            other = c.other(u.num);
        }
        toUser(other, "is-typing", J.copy(d).put("userId", u.num).put("t_status", J.str(d, "t_status", "1")));
    }

    private void matchStatus(SocketIOClient cl, JSONObject d, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        Conv c;
        synchronized (st) {
            c = conv(u, d);
        }
        boolean active = c != null && c.active;
        reply(cl, ack, "match-status", J.of("conversationId", J.str(d, "conversationId"), "status", active, "is_active", active));
    }

    private void kismetStatus(SocketIOClient cl, AckRequest ack) {
        User u = user(cl);
        if (u == null) return;
        reply(cl, ack, "setKismetStatus", J.of("status", true, "kismatconnection", J.bool(u.p, "kismatconnection", true)));
    }
}
