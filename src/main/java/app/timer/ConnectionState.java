package app.timer;

/**
 * The client's link state: Idle, ConnectionStates.SEARCHING, WAITING or CONNECTED, or Refused
 * with the display's reason.
 */
public abstract class ConnectionState {
}
