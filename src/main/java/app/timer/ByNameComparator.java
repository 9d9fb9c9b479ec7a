package app.timer;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByNameComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        // Compares names only. Both arguments must be DiscoveredDisplay or the cast throws.
        return ComparisonsKt.compareValues(((DiscoveredDisplay) obj).name, ((DiscoveredDisplay) obj2).name);
    }

}
