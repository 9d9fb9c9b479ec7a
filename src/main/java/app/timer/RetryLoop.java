package app.timer;

import app.link.JoinRequest;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reconnect loop for one client generation. Once the client's generation moves on, the loop stops
 * by itself.
 */
public final class RetryLoop implements Function0 {
    public final TimerLinkClient client;
    public final int generation;
    public final Function0 addressSupplier;
    public final JoinRequest credentials;

    public RetryLoop(TimerLinkClient client, int generation, Function0 addressSupplier, JoinRequest credentials) {
        this.client = client;
        this.generation = generation;
        this.addressSupplier = addressSupplier;
        this.credentials = credentials;
    }

    @Override
    public final Object invoke() {
        try {
            JoinRequest credentials = this.credentials;
            // Index into the backoff table; reset after a usable answer
            int backoffStep = 0;
            // Keeps reconnecting until the client switches to another generation
            while (generation == client.generation) {
                Outcome result;
                try {
                    result = client.performHandshake(generation, this.addressSupplier, credentials);
                } catch (Exception e) {
                    e.getMessage();
                    result = LinkEnd.FAILED;
                }
                // A handshake that returned or threw before its session began leaves its socket
                // open; it is closed here unless a reconnect or disconnect has taken over.
                synchronized (client) {
                    try {
                        if (generation == client.generation && client.socket != null) client.socket.close();
                    } catch (Exception ignored) {
                    }
                }
                // Checked again after the handshake, so a loop whose generation was replaced never
                // writes state.
                if (generation != client.generation) {
                    break;
                }
                // A refusal is final: the reason is published and the loop ends without sleeping.
                if (result instanceof Refusal) {
                    client.setState(generation, new Refused(((Refusal) result).reason));
                    break;
                }
                // Drops the stored bytes and retries at once, with no state change, no sleep and
                // no backoff step.
                if (result instanceof PairAgain) {
                    credentials = new JoinRequest(credentials.deviceId, credentials.pin, null);
                    continue;
                }
                if (result instanceof RawData) {
                    credentials = new JoinRequest(credentials.deviceId, credentials.pin, ((RawData) result).bytes);
                    backoffStep = 0;
                } else if (!result.equals(LinkEnd.CLOSED)) {
                    if (!result.equals(LinkEnd.FAILED)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    backoffStep = 0;
                }
                // Reached only after RawData, CLOSED or FAILED, so the state shows WAITING
                // during each pause.
                client.setState(generation, ConnectionStates.WAITING);
                // The index is capped at 4, so successive failures use entries 0 to 4 and then
                // entry 4 for every later pause. An interrupt while sleeping propagates and ends
                // the loop.
                Thread.sleep(TimerLinkClient.RETRY_DELAYS_MS[Math.min(backoffStep, 4)]);
                backoffStep++;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
