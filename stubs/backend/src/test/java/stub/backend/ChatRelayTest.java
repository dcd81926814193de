// Stand-in for the app's backend: tests of the socket.io chat server with the app's own client
// library (nkzawa socket.io-client 0.6.0, websocket transport, token in the query).
package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.github.nkzawa.engineio.client.transports.WebSocket;

public class ChatRelayTest {
    static BackendServer server;
    static TestClient c;
    static int socketPort;

    @BeforeClass
    public static void start() throws Exception {
        socketPort = BackendRulesTest.freePort();
        server = BackendServer.start("rest=" + BackendRulesTest.LOOPBACK + ":0", "socket=" + BackendRulesTest.LOOPBACK + ":" + socketPort);
        c = new TestClient(server.restPort());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    private static Socket connect(String token, BlockingQueue<Object[]> events, String... names) throws Exception {
        IO.Options opts = new IO.Options();
        opts.transports = new String[]{WebSocket.NAME};
        opts.forceNew = true;
        opts.reconnection = false;
        Socket s = IO.socket("http://" + BackendRulesTest.LOOPBACK + ":" + socketPort + "?token=" + token, opts);
        CountDownLatch up = new CountDownLatch(1);
        s.on(Socket.EVENT_CONNECT, a -> up.countDown());
        for (String n : names) s.on(n, a -> events.add(new Object[]{n, a[0]}));
        s.connect();
        assertTrue("socket connected", up.await(10, TimeUnit.SECONDS));
        return s;
    }

    private static JSONObject next(BlockingQueue<Object[]> q, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Object[] e = q.poll(200, TimeUnit.MILLISECONDS);
            if (e != null && e[0].equals(name)) return (JSONObject) e[1];
        }
        return null;
    }

    @Test
    public void sendMessageIsStoredAndRelayed() throws Exception {
        JSONObject a = c.signUp("+15550000401", "Eli", "Male", "Female");
        JSONObject b = c.signUp("+15550000402", "Fay", "Female", "Male");
        JSONObject crushA = c.post("/v1/chat/sendCrush", a.getString("token"), J.of("to", b.getString("userID"),
                "default_crush_message", "Hello Fay", "default_crush_flag", false));
        assertEquals(100, crushA.getInt("status_code"));
        // Fay accepts the crush with a right swipe (source CRUSH): that makes the match.
        c.post("/v1/swipe/sendSwipes", b.getString("token"), J.of("WishRightSwipeTo", new JSONArray()
                .put(J.of("UserId", a.getString("userID"), "source", "CRUSH"))));
        String conv = c.post("/v1//automatic/message/friendsListV2", a.getString("token"), J.of("page", 1))
                .getJSONArray("users_N").getJSONObject(0).getString("conversationId");

        BlockingQueue<Object[]> qa = new LinkedBlockingQueue<>(), qb = new LinkedBlockingQueue<>();
        Socket sa = connect(a.getString("token"), qa, "new-message", "get-messages", "chat-online-status");
        Socket sb = connect(b.getString("token"), qb, "new-message", "is-typing", "read-message");
        try {
            sb.emit("chat-online-status", J.of("userID", b.getLong("userID"), "status", true));
            assertNotNull(next(qa, "chat-online-status"));

            sa.emit("send-message", J.of("message", "Hi there", "userId", a.getLong("userID"), "to", b.getLong("userID"),
                    "conversationId", conv, "messageId", "m-1", "_id", "m-1"));
            JSONObject got = next(qb, "new-message");
            assertNotNull("recipient got new-message", got);
            assertEquals("Hi there", new String(java.util.Base64.getDecoder().decode(got.getString("body")), java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(a.getString("userID"), got.getString("author"));
            JSONObject ack = next(qa, "new-message");
            assertEquals("m-1", ack.getString("_id"));

            sb.emit("is-typing", J.of("conversationId", conv, "t_status", "1"));
            sb.emit("read-message", J.of("conversationId", conv));
            sa.emit("get-messages", J.of("conversationId", conv, "page", "1"));
            JSONObject page = next(qa, "get-messages");
            assertEquals(1, page.getJSONArray("messages").length());

            // Unmatched: the conversation is closed and a new message is refused.
            c.post("/v1/automatic/unMatchUser", b.getString("token"), J.of("receiverUserId", a.getString("userID"),
                    "senderUserId", b.getString("userID")));
            sa.emit("send-message", J.of("message", "Still there?", "conversationId", conv, "messageId", "m-2"));
            sa.emit("get-messages", J.of("conversationId", conv, "page", "1"));
            page = next(qa, "get-messages");
            assertEquals(1, page.getJSONArray("messages").length());
            assertFalse(page.getBoolean("is_active"));
        } finally {
            sa.disconnect();
            sb.disconnect();
        }
    }
}
