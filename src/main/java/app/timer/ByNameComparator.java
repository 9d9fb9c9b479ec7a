package app.timer;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        // Compares names only. Both arguments must be DiscoveredDisplay or the cast throws.
        return n.s_2.j(((DiscoveredDisplay) obj).name, ((DiscoveredDisplay) obj2).name);
    }

}
