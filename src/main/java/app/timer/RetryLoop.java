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
    public final TimerLinkClient session;
    public final int attempt;
    public final Function0 action;
    public final JoinRequest progress;

    public RetryLoop(TimerLinkClient timerLinkClient, int attempt, Function0 contentAction, JoinRequest retryProgress) {
        this.session = timerLinkClient;
        this.attempt = attempt;
        this.action = contentAction;
        this.progress = retryProgress;
    }

    @Override
    public final Object invoke() {
        try {
            TimerLinkClient timerLinkClient = this.session;
            int i = this.attempt;
            Function0 contentAction = this.action;
            JoinRequest retryProgress = this.progress;
            LinkEnd failed = LinkEnd.FAILED;
            // Index into the backoff table; reset after a usable answer
            int attempt = 0;
            Unit unit = Unit.INSTANCE;
            // Keeps reconnecting until the client switches to another generation
            while (i == timerLinkClient.generation) {
                Outcome result;
                try {
                    result = timerLinkClient.performHandshake(i, contentAction, retryProgress);
                } catch (Exception e) {
                    e.getMessage();
                    result = failed;
                }
                // A handshake that returned or threw before its session began leaves its socket
                // open; it is closed here unless a reconnect or disconnect has taken over.
                synchronized (timerLinkClient) {
                    try {
                        if (i == timerLinkClient.generation && timerLinkClient.socket != null) timerLinkClient.socket.close();
                    } catch (Exception ignored) {
                    }
                }
                // Checked again after the handshake, so a loop whose generation was replaced never
                // writes state.
                if (i != timerLinkClient.generation) {
                    break;
                }
                // A refusal is final: the reason is published and the loop ends without sleeping.
                if (result instanceof Refusal) {
                    timerLinkClient.setState(i, new Refused(((Refusal) result).reason));
                    break;
                }
                // Drops the stored bytes and retries at once, with no state change, no sleep and
                // no backoff step.
                if (result instanceof PairAgain) {
                    retryProgress = new JoinRequest(retryProgress.deviceId, retryProgress.pin, null);
                    continue;
                }
                if (result instanceof RawData) {
                    retryProgress = new JoinRequest(retryProgress.deviceId, retryProgress.pin, ((RawData) result).bytes);
                    attempt = 0;
                } else if (!result.equals(LinkEnd.CLOSED)) {
                    if (!result.equals(failed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    attempt = 0;
                }
                // Reached only after RawData, CLOSED or FAILED, so the state shows WAITING
                // during each pause.
                timerLinkClient.setState(i, ConnectionStates.WAITING);
                // The index is capped at 4, so successive failures use entries 0 to 4 and then
                // entry 4 for every later pause. An interrupt while sleeping propagates and ends
                // the loop.
                Thread.sleep(TimerLinkClient.RETRY_DELAYS_MS[Math.min(attempt, 4)]);
                attempt++;
            }
            return unit;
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
