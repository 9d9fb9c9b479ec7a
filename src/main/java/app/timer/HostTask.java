/*
 * Runs one piece of socket work for a TimerEngineHost, chosen by caseId, on whatever thread
 * executes it. Case 0 asks the host to start its services. Case 1 shuts down the server socket and
 * all sessions, then reports an empty peer list. Case 2 wipes the saved device registry and closes
 * the sessions. Any other value binds a server socket if none exists and posts a
 * ServiceRegistrationTask with the port to the host's handler. Case 1 and the binding branch both
 * hold the pairing object's lock while touching its server socket, so they cannot interleave.
 */
package app.timer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.support.DeviceRegistry;
import app.support.ServiceRegistrationTask;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.concurrent.ThreadsKt;
import kotlin.ranges.RangesKt;

/** Host-side socket work for a TimerEngineHost, chosen by caseId. */
public final class HostTask implements Runnable {
    /**
     * 0, 1 and 2 choose their own cases; every other value runs the binding branch.
     */
    public final int caseId;
    public final TimerEngineHost host;

    public HostTask(TimerEngineHost host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                this.host.startServices();
                return;
            case 1: {
                // Closes the server socket and every session.
                PeerHandshake pairing = this.host.pairingManager;
                // The binding branch sets serverSocket under this same lock, so a close here
                // cannot interleave with a bind.
                synchronized (pairing) {
                    try {
                        ServerSocket serverSocket = pairing.serverSocket;
                        if (serverSocket != null) {
                            serverSocket.close();
                        }
                    } catch (Exception ignored) {
                    }
                    // serverSocket is cleared even when close() threw, so the next binding run
                    // creates a fresh socket.
                    pairing.serverSocket = null;
                    for (ServerConnection session : (CopyOnWriteArrayList<ServerConnection>) pairing.sessions) {
                        session.close();
                    }
                    pairing.sessions.clear();
                    CommandDispatcher peersListener = pairing.peersListener;
                    if (peersListener != null) {
                        // The empty list tells the listener that no peer remains connected.
                        peersListener.invoke(CollectionsKt.emptyList());
                    }
                }
                return;
            }
            case 2: {
                // Clears the device registry and closes every session.
                PeerHandshake pairing = this.host.pairingManager;
                DeviceRegistry registry = pairing.deviceRegistry;
                // The registry is saved while its lock is held, so the save sees the cleared list.
                // The sessions are closed after the lock is released and are left in
                // pairing.sessions.
                synchronized (registry) {
                    registry.devices.clear();
                    registry.save();
                }
                for (ServerConnection session : (CopyOnWriteArrayList<ServerConnection>) pairing.sessions) {
                    session.close();
                }
                return;
            }
            default: {
                // Binds the server socket if needed, then posts the bound port.
                PeerHandshake pairing = this.host.pairingManager;
                // port stays 0 when every candidate fails, and the registration task is posted
                // with that value.
                int port = 0;
                Integer lastCandidate = 0;
                synchronized (pairing) {
                    if (pairing.serverSocket == null) {
                        // Candidate ports start at 9020.
                        IntRange offsets = RangesKt.until(0, 10);
                        ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
                        Iterator iterator = offsets.iterator();
                        while (((IntProgressionIterator) iterator).hasNext()) {
                            candidates.add(Integer.valueOf(9020 + ((IntProgressionIterator) iterator).nextInt()));
                        }
                        // Port 0 is appended last, giving the order 9020, 9021, …, 9029, 0. Once
                        // the ten fixed ports fail, the system is asked for any free port.
                        List ordered = CollectionsKt.plus(candidates, lastCandidate);
                        int size = ordered.size();
                        int index = 0;
                        while (index < size) {
                            Object candidate = ordered.get(index);
                            index++;
                            int candidatePort = ((Number) candidate).intValue();
                            ServerSocket socket = null;
                            try {
                                socket = new ServerSocket();
                                // Address reuse is enabled before bind so that it applies to this
                                // socket.
                                socket.setReuseAddress(true);
                                socket.bind(new InetSocketAddress(candidatePort));
                                pairing.serverSocket = socket;
                                // The accept loop runs on a started daemon thread named
                                // TimerHost.accept, given the pairing object and the bound socket.
                                ThreadsKt.thread(true, true, null, "TimerHost.accept", -1, new ActionTask(7, pairing, socket));
                                // getLocalPort returns the port actually bound. It differs from
                                // the candidate only for the final 0.
                                port = socket.getLocalPort();
                            } catch (Exception ignored) {
                                // A candidate that does not bind is closed before the next is tried.
                                try {
                                    if (socket != null) socket.close();
                                } catch (Exception ignoredToo) {
                                }
                                continue;
                            }
                            // The first successful bind ends the search.
                            break;
                        }
                    } else {
                        ServerSocket existing = pairing.serverSocket;
                        if (existing != null) {
                            // An existing socket is kept, and its port is posted again.
                            port = existing.getLocalPort();
                        }
                    }
                }
                // Posting happens outside the lock and runs on the thread behind host.handler.
                this.host.handler.post(new ServiceRegistrationTask(port, 1, this.host));
                return;
            }
        }
    }
}
