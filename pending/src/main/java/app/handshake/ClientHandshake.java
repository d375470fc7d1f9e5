package app.handshake;

import org.java_websocket.handshake.ClientHandshakeBuilder;

public final class ClientHandshake extends HandshakeBuilderBase implements ClientHandshakeBuilder {
    public String origin;

    /**
     * Kind 0 gives a case-insensitive header map; origin starts as "*".
     */
    public ClientHandshake() {
        super(0);
        this.origin = "*";
    }
}
