package app.timer;

import java.net.InetSocketAddress;

/**
 * One action chosen by kind. Kind 0 removes the item at index, 1 moves it one place earlier, and 2
 * moves it one place later. Any other kind builds a socket address from target as host and index
 * as port.
 */
public final class ItemAction implements j4.a_2 {
    public final int kind;
    public final Object target;
    public final int index;

    public ItemAction(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0 -> {
                s0.q_2 list = (s0.q_2) this.target;
                int index = this.index;
                list.remove(index);
                return v3.m_2.a;
            }
            case 1 -> {
                s0.q_2 list = (s0.q_2) this.target;
                int index = this.index;
                // Requires 1 <= index < size. Removing first shrinks the list, so the item lands
                // exactly one place earlier.
                list.add(index - 1, list.remove(index));
                return v3.m_2.a;
            }
            case 2 -> {
                s0.q_2 list = (s0.q_2) this.target;
                int index = this.index;
                // Requires index <= size - 2, because after the removal, index + 1 must not pass
                // the shortened end.
                list.add(index + 1, list.remove(index));
                return v3.m_2.a;
            }
            default -> {
                String host = (String) this.target;
                int port = this.index;
                // A port outside 0 to 65535 throws IllegalArgumentException. The host name is
                // resolved here, and a failed lookup yields an unresolved address rather than an
                // exception.
                return new InetSocketAddress(host, port);
            }
        }
    }
}
