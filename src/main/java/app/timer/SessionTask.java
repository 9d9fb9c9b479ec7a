/*
 * Function0 that does one of two jobs, picked by mode. Mode 0 is a keepalive loop: it sends "ping"
 * through a TimerLinkClient every 2 seconds while the client's generation and socket still equal
 * the captured ones and the socket is open, and it ends quietly on interruption. Any other mode
 * shows a temporary message holding a QuickDuration of generation times 60, so 5 gives 300.
 */
package app.timer;

import java.net.Socket;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionTask implements Function0 {

    public final int mode;
    public final int generation;
    public final Object target;
    public final Object extra;

    public SessionTask(int generation, int mode, Object target, Object extra) {
        this.mode = mode;
        this.generation = generation;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            TimerComposablesKt.showTemporaryMessage((TimerEngineHost) this.target, (MutableState) this.extra, new QuickDuration(this.generation * 60));
            return Unit.INSTANCE;
        }

        TimerLinkClient client = (TimerLinkClient) target;
        Socket sock = (Socket) extra;
        try {
            // A reconnect that changes generation or socket ends this loop at the next check, at
            // most one sleep later.
            while (this.generation == client.generation && client.socket == sock && !sock.isClosed()) {
                client.send("ping", null);
                Thread.sleep(2000L);
            }
        } catch (InterruptedException ignored) {
        }
        return Unit.INSTANCE;
    }
}
