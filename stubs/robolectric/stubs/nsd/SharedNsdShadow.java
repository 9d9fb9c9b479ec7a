/*
 * STAND-IN for Android's network service discovery (NSD / mDNS) under the Robolectric host.
 * Robolectric's own NsdManager shadow only records calls inside one process, so two started apps
 * (say a Display and a Controller, each in its own JVM) could never find each other. This shadow
 * shares registrations between processes on this machine through a small file registry: one JSON
 * file per registered service in the folder named by the system property `timer.nsd.dir`
 * (default: <java.io.tmpdir>/fendadex-nsd). Discovery polls that folder and reports services found
 * and lost; resolving answers 127.0.0.1 with the registered port and TXT attributes. Files of
 * processes that are gone are ignored and removed. Callbacks come on a background thread, as
 * NsdManager's do. Registered in src/test/resources/robolectric.properties (shadows=), so every
 * run of the app under Robolectric (tests and the launcher) uses it; compiled with the test
 * sources (pom: build-helper add-test-source) because it needs Robolectric's classes.
 */
package stubs.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

@Implements(NsdManager.class)
public class SharedNsdShadow extends ShadowNsdManager {
    private static final Map<NsdManager.RegistrationListener, File> registrations = new ConcurrentHashMap<>();
    private static final Map<NsdManager.DiscoveryListener, Thread> discoveries = new ConcurrentHashMap<>();

    static File folder() {
        File dir = new File(System.getProperty("timer.nsd.dir", new File(System.getProperty("java.io.tmpdir"), "fendadex-nsd").getPath()));
        dir.mkdirs();
        return dir;
    }

    private static String bareType(String type) {
        String t = type == null ? "" : type;
        while (t.endsWith(".")) t = t.substring(0, t.length() - 1);
        return t;
    }

    /** Live registrations of every process on this machine; files of dead processes are removed. */
    static List<JSONObject> live(String type) {
        List<JSONObject> out = new ArrayList<>();
        File[] files = folder().listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return out;
        for (File f : files) {
            try {
                JSONObject o = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (!ProcessHandle.of(o.getLong("pid")).map(ProcessHandle::isAlive).orElse(false)) {
                    f.delete();
                } else if (type == null || bareType(o.getString("type")).equals(bareType(type))) {
                    out.add(o);
                }
            } catch (Exception ignored) {
                // a file being written or removed just now
            }
        }
        return out;
    }

    private static NsdServiceInfo info(JSONObject o, boolean resolved) throws Exception {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(o.getString("name"));
        info.setServiceType(o.getString("type"));
        if (resolved) {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            info.setHost(loopback);
            info.setHostAddresses(Collections.singletonList(loopback));
            info.setPort(o.getInt("port"));
            JSONObject attrs = o.getJSONObject("attrs");
            for (java.util.Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String key = it.next();
                info.setAttribute(key, attrs.getString(key));
            }
        }
        return info;
    }

    @Implementation
    protected void registerService(NsdServiceInfo serviceInfo, int protocolType, NsdManager.RegistrationListener listener) {
        try {
            String type = serviceInfo.getServiceType();
            // Like mDNS, a name already taken gets a number.
            String name = serviceInfo.getServiceName();
            List<String> taken = new ArrayList<>();
            for (JSONObject o : live(type)) taken.add(o.getString("name"));
            for (int n = 2; taken.contains(name); n++) name = serviceInfo.getServiceName() + " (" + n + ")";
            JSONObject attrs = new JSONObject();
            for (Map.Entry<String, byte[]> e : serviceInfo.getAttributes().entrySet()) {
                attrs.put(e.getKey(), e.getValue() == null ? "" : new String(e.getValue(), StandardCharsets.UTF_8));
            }
            JSONObject entry = new JSONObject().put("name", name).put("type", type).put("port", serviceInfo.getPort())
                    .put("attrs", attrs).put("pid", ProcessHandle.current().pid());
            File file = new File(folder(), UUID.randomUUID() + ".json");
            File tmp = new File(folder(), file.getName() + ".tmp");
            Files.write(tmp.toPath(), entry.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            registrations.put(listener, file);
            NsdServiceInfo registered = new NsdServiceInfo();
            registered.setServiceName(name);
            registered.setServiceType(type);
            new Thread(() -> listener.onServiceRegistered(registered), "SharedNsd.register").start();
        } catch (Exception e) {
            new Thread(() -> listener.onRegistrationFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR)).start();
        }
    }

    @Implementation
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        File file = registrations.remove(listener);
        if (file == null) throw new IllegalArgumentException("listener not registered");
        file.delete();
        new Thread(() -> listener.onServiceUnregistered(new NsdServiceInfo()), "SharedNsd.unregister").start();
    }

    @Implementation
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        if (discoveries.containsKey(listener)) throw new IllegalArgumentException("listener already in use");
        Thread poller = new Thread(() -> {
            listener.onDiscoveryStarted(serviceType);
            Map<String, JSONObject> known = new HashMap<>();
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    Map<String, JSONObject> now = new HashMap<>();
                    for (JSONObject o : live(serviceType)) now.put(o.optString("name"), o);
                    for (Map.Entry<String, JSONObject> e : now.entrySet()) {
                        if (!known.containsKey(e.getKey())) listener.onServiceFound(info(e.getValue(), false));
                    }
                    for (Map.Entry<String, JSONObject> e : known.entrySet()) {
                        if (!now.containsKey(e.getKey())) listener.onServiceLost(info(e.getValue(), false));
                    }
                    known = now;
                    Thread.sleep(300);
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, "SharedNsd.discover");
        poller.setDaemon(true);
        discoveries.put(listener, poller);
        poller.start();
    }

    @Implementation
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        Thread poller = discoveries.remove(listener);
        if (poller == null) throw new IllegalArgumentException("listener not registered");
        poller.interrupt();
        new Thread(() -> listener.onDiscoveryStopped(""), "SharedNsd.stop").start();
    }

    @Implementation
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        new Thread(() -> {
            for (JSONObject o : live(serviceInfo.getServiceType())) {
                if (o.optString("name").equals(serviceInfo.getServiceName())) {
                    try {
                        listener.onServiceResolved(info(o, true));
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
            listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR);
        }, "SharedNsd.resolve").start();
    }
}
