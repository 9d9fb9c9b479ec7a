/*
 * Outcome case holding a byte array, stored as passed without copying.
 */
package app.timer;

public final class RawData extends Outcome {
    public final byte[] bytes;

    public RawData(byte[] bs) {
        this.bytes = bs;
    }

}
