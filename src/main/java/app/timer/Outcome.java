package app.timer;

/**
 * How one connection attempt of the client ended: LinkEnd.FAILED or LinkEnd.CLOSED,
 * Refusal (the display's reason), PairAgain (pair again with the PIN) or RawData (the device secret
 * of a first pairing).
 */
public abstract class Outcome {
}
