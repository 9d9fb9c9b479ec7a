package app.timer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.json.JSONObject;

import crypto.SessionKey;

/**
 * One accepted client socket on the host. receiver is set once the peer has authenticated;
 * cipher seals every frame sent after the authResult.
 */
public final class ServerConnection {
    public final Socket socket;
    public final DataOutputStream outputStream;
    public volatile TimerPeer receiver;
    public volatile SessionKey cipher;

    public ServerConnection(Socket socket) throws IOException {
        this.socket = socket;
        this.outputStream = new DataOutputStream(socket.getOutputStream());
    }

    /**
     * Best-effort send of one framed envelope: a 4-byte big-endian length, then the body. A failed
     * write closes the socket, which ends the connection's read loop.
     */
    public final synchronized void send(String kind, JSONObject body) {
        try {
            byte[] frame = FendaDexHelpers.encodeEnvelope(kind, body);
            SessionKey sealer = this.cipher;
            if (sealer != null) {
                frame = sealer.seal(frame);
            }
            this.outputStream.writeInt(frame.length);
            this.outputStream.write(frame);
            this.outputStream.flush();
        } catch (Exception e) {
            close();
        }
    }

    public final void close() {
        try {
            this.socket.close();
        } catch (Exception ignored) {
        }
    }
}
