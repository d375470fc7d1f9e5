// Stand-in for the Pusher service that the app's admin sign-in listens on: Pusher's websocket
// protocol (connection_established, subscribe, ping) served on 127.0.0.1 with Java-WebSocket.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class PusherServer extends WebSocketServer {
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger sockets = new AtomicInteger();
    private volatile Exception failure;

    PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || failure != null)
            throw new IllegalStateException("Pusher stand-in did not start", failure);
    }

    /** Sends the event to every connection subscribed to the channel; returns how many got it. */
    int push(String channel, String event, String data) {
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet())
            if (e.getValue().contains(channel) && e.getKey().isOpen()) { send(e.getKey(), event, channel, data); sent++; }
        return sent;
    }

    private static void send(WebSocket c, String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data); // Pusher sends event data as a JSON-encoded string
        c.send(o.toString());
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket c, ClientHandshake handshake) {
        channels.put(c, ConcurrentHashMap.newKeySet());
        JsonObject d = new JsonObject();
        d.addProperty("socket_id", sockets.incrementAndGet() + "." + System.nanoTime() % 1_000_000);
        d.addProperty("activity_timeout", 120);
        send(c, "pusher:connection_established", null, d.toString());
    }

    @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { channels.remove(c); }

    @Override public void onMessage(WebSocket c, String message) {
        JsonObject o;
        try { o = JsonParser.parseString(message).getAsJsonObject(); } catch (RuntimeException e) { return; }
        String event = o.has("event") ? o.get("event").getAsString() : "";
        JsonElement d = o.get("data");
        JsonObject data = d == null || d.isJsonNull() ? new JsonObject()
                : d.isJsonPrimitive() ? JsonParser.parseString(d.getAsString()).getAsJsonObject() : d.getAsJsonObject();
        String channel = data.has("channel") ? data.get("channel").getAsString() : null;
        Set<String> subs = channels.get(c);
        switch (event) {
            case "pusher:subscribe" -> {
                // Any channel name is subscribed at once, with no auth check, and the success
                // reply carries empty data. Pusher works differently: it needs a valid auth
                // signature to subscribe to private- and presence- channels, and on success it
                // sends a presence channel its member list.
                if (channel == null || subs == null) return;
                subs.add(channel);
                send(c, "pusher_internal:subscription_succeeded", channel, "{}");
            }
            case "pusher:unsubscribe" -> { if (channel != null && subs != null) subs.remove(channel); }
            case "pusher:ping" -> send(c, "pusher:pong", null, "{}");
            default -> { }
        }
    }

    @Override public void onError(WebSocket c, Exception e) {
        if (c == null) { failure = e; started.countDown(); } // the server socket failed (e.g. port taken)
    }
}
