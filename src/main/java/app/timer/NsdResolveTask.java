/*
 * Runs one step of network service discovery against NsdDiscovery's shared state on its handler:
 * the results list, the services list, the resolve queue and the resolving flag. Each mode first
 * passes the service name through a regex that replaces every backslash followed by three digits
 * via MatchOrProgressLambda(1), and all matching against results uses that rewritten name. Modes
 * 0, 1 and 2 end with resolveNext so queued services keep being resolved; the removal mode leaves
 * the queue alone.
 */
package app.timer;

import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

/**
 * Runnable posted to the discovery's handler. The mode selects what is done with the service:
 * 0 queues a service whose resolve failed again if it is still listed, 1 stores a resolved
 * service, 2 adds the service to the list if missing and queues it for resolving, any other
 * mode removes it from the list.
 */
public final class NsdResolveTask implements Runnable {
    public final int mode;
    public final NsdServiceInfo serviceInfo;
    public final NsdDiscovery owner;

    /**
     * Sets the same three fields as the other constructor, which takes owner first;
     * ResolveCallback uses that other order.
     */
    public NsdResolveTask(NsdServiceInfo serviceInfo, NsdDiscovery owner, int mode) {
        this.mode = mode;
        this.serviceInfo = serviceInfo;
        this.owner = owner;
    }

    public NsdResolveTask(NsdDiscovery owner, NsdServiceInfo serviceInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // The resolve attempt has ended, so the flag is cleared before resolveNext may
                // start the next one.
                owner.resolving = false;
                SnapshotStateList results = owner.results;
                // A failed service is requeued only if its name is still in results; if the list
                // is empty or no entry matches, only resolveNext runs and the service is not
                // retried.
                if (results == null || !results.isEmpty()) {
                    ListIterator it = results.listIterator();
                    while (true) {
                        if (!it.hasNext()) {
                            owner.resolveNext();
                            return;
                        } else if (Intrinsics.areEqual(((DiscoveredDisplay) it.next()).name, new Regex("\\\\(\\d{3})").replace(serviceInfo.getServiceName(), new MatchOrProgressLambda(1)))) {
                            // LambdaAdapter(1, ...) is applied to the queue before the service is
                            // appended at the back, so the retry comes after services already
                            // queued.
                            ArrayDeque resolveQueue = owner.resolveQueue;
                            CollectionsKt.removeAll(resolveQueue, new LambdaAdapter(1, serviceInfo));
                            resolveQueue.addLast(serviceInfo);
                            owner.resolveNext();
                            return;
                        }
                    }
                } else {
                    owner.resolveNext();
                    return;
                }
            }
            case 1: {
                owner.resolving = false;
                // Same name rewrite as when the placeholder was added in mode 2, so the lookup
                // below finds that entry.
                String raw = new Regex("\\\\(\\d{3})").replace(serviceInfo.getServiceName(), new MatchOrProgressLambda(1));
                InetAddress address;
                // getHostAddresses exists only from API 34; older versions read the single getHost
                // address.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Prefer an IPv4 address, else take the first one
                    List<InetAddress> hostAddresses = serviceInfo.getHostAddresses();
                    Iterator<InetAddress> addressIterator = hostAddresses.iterator();
                    InetAddress found = null;
                    while (addressIterator.hasNext()) {
                        InetAddress candidate = addressIterator.next();
                        if (candidate instanceof Inet4Address) {
                            found = candidate;
                            break;
                        }
                    }
                    address = found;
                    if (address == null) {
                        // No IPv4 address falls back to the first address, or null for an empty
                        // list, which skips the update below.
                        address = CollectionsKt.firstOrNull(hostAddresses);
                    }
                } else {
                    address = serviceInfo.getHost();
                }
                // Finds the position of the first results entry with this name; index stays -1 if
                // none matches, for instance after the removal mode dropped it.
                ListIterator it = owner.results.listIterator();
                int position = 0;
                int index = -1;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(((DiscoveredDisplay) it.next()).name, raw)) {
                        index = position;
                        break;
                    } else {
                        position = position + 1;
                    }
                }
                // Without an address or a listed entry nothing is stored, but resolveNext still
                // runs after this block.
                if (address != null && index >= 0) {
                    // The TXT attribute "id" is decoded as UTF-8; a missing one gives an empty id,
                    // which turns off the id check below.
                    byte[] idBytes = serviceInfo.getAttributes().get("id");
                    String idStr;
                    if (idBytes != null) {
                        idStr = new String(idBytes, Charsets.UTF_8);
                    } else {
                        idStr = "";
                    }
                    DiscoveredDisplay resolved = new DiscoveredDisplay(raw, new InetSocketAddress(address, serviceInfo.getPort()), idStr);
                    // Replaces the placeholder at the same index, and since the name is unchanged
                    // the name order of results holds.
                    owner.results.set(index, resolved);
                    // services drops entries with the same name and, for a non-empty id, entries
                    // with the same displayId, then gets the resolved entry appended. With
                    // services [A id x, B id y] and C resolving with id x, the result is [B, C].
                    ArrayList kept = new ArrayList();
                    for (Object element : owner.services) {
                        DiscoveredDisplay entry = (DiscoveredDisplay) element;
                        if (!Intrinsics.areEqual(entry.name, raw)) {
                            if (idStr.length() == 0 || !entry.displayId.equals(idStr)) {
                                kept.add(element);
                            }
                        }
                    }
                    owner.services = CollectionsKt.plus(kept, resolved);
                }
                owner.resolveNext();
                return;
            }
            case 2: {
                String name = new Regex("\\\\(\\d{3})").replace(serviceInfo.getServiceName(), new MatchOrProgressLambda(1));
                SnapshotStateList results = owner.results;
                boolean known = false;
                if (results == null || !results.isEmpty()) {
                    ListIterator it = results.listIterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(((DiscoveredDisplay) it.next()).name, name)) {
                            known = true;
                            break;
                        }
                    }
                }
                if (!known) {
                    // Placeholder with no address and an empty id, filled in later by mode 1.
                    owner.results.add(new DiscoveredDisplay(name, null, ""));
                    SnapshotStateList sorted = owner.results;
                    if (sorted.size() > 1) {
                        CollectionsKt.sortWith(sorted, new ByNameComparator());
                    }
                    // services is set from results here, so the new unresolved placeholder appears
                    // in it too.
                    owner.services = owner.results.toList();
                }
                // This runs whether or not the name was already listed, so a service reported
                // again is queued for resolving again at the back.
                ArrayDeque resolveQueue = owner.resolveQueue;
                CollectionsKt.removeAll(resolveQueue, new LambdaAdapter(1, serviceInfo));
                resolveQueue.addLast(serviceInfo);
                owner.resolveNext();
                return;
            }
            // Only results entries matched by LambdaAdapter(2, name) are dropped; services, the
            // queue and the resolving flag stay as they are, and resolveNext is not called.
            default: {
                String name = new Regex("\\\\(\\d{3})").replace(serviceInfo.getServiceName(), new MatchOrProgressLambda(1));
                CollectionsKt.removeAll(owner.results, new LambdaAdapter(2, name));
                return;
            }
        }
    }
}
