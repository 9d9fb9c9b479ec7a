/*
 * Three shared singleton connection states, WAITING, SEARCHING and CONNECTED, which callers
 * compare using equals.
 */
package app.timer;

public final class ConnectionStates extends ConnectionState {
    public static final ConnectionStates WAITING = new ConnectionStates();
    public static final ConnectionStates SEARCHING = new ConnectionStates();
    public static final ConnectionStates CONNECTED = new ConnectionStates();
}
