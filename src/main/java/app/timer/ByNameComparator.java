/*
 * Orders DiscoveredDisplay objects by their name field through Kotlin's compareValues, which sorts
 * null names first.
 */
package app.timer;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByNameComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((DiscoveredDisplay) first).name, ((DiscoveredDisplay) second).name);
    }

}
