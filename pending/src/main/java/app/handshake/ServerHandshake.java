package app.handshake;

import org.java_websocket.handshake.ServerHandshakeBuilder;

public final class ServerHandshake extends HandshakeBuilderBase implements ServerHandshakeBuilder {
    /**
     * Only a kind other than 1 gives a header map; kind 1 makes header calls fail on the cast.
     */
    public ServerHandshake(int kind) {
        super(kind);
    }

    @Override
    public final String getHttpStatusMessage() {
        // Returns this class's own origin field, null until assigned.
        return this.origin;
    }

    public String origin;
}
