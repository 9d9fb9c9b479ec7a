/*
 * Runnable that sends one TimerState, serialised with toJson, to peers through the service's
 * pairingManager under the message type "state". Both branch values take this same path. The state
 * object to send is fixed at construction.
 */
package app.timer;

/** Sends a timer state to the connected peers. */
public final class StatePublisher implements Runnable {
    public final int branch;
    public final TimerEngineHost service;
    public final TimerState state;

    public StatePublisher(TimerEngineHost controller, TimerState state, int type) {
        this.branch = type;
        this.service = controller;
        this.state = state;
    }

    @Override
    public void run() {
        switch (this.branch) {
            case 0: {
                PeerHandshake handshake = this.service.pairingManager;
                // getClass() here only forces a null check, so a null pairingManager throws
                // NullPointerException before broadcast is reached.
                handshake.getClass();
                handshake.broadcast("state", this.state.toJson());
                return;
            }
            default: {
                PeerHandshake handshake = this.service.pairingManager;
                handshake.getClass();
                handshake.broadcast("state", this.state.toJson());
                return;
            }
        }
    }
}
