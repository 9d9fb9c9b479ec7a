package app.timer;

/**
 * How one connection attempt of the client ended: FocusMode.FAILED or FocusMode.CLOSED,
 * Refused2 (the display's reason), Idle3 (pair again with the PIN) or RawData (the device secret
 * of a first pairing).
 */
public abstract class Outcome {
}
