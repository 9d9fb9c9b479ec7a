package app.timer;

import android.net.nsd.NsdServiceInfo;

import com.fendadex.timer.MainActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One callback class serving several call sites chosen by kind. The type of captured must match
 * what each kind casts it to, or a ClassCastException follows.
 */
public final class LambdaAdapter implements j4.c_2 {
    public final int kind;
    public final Object captured;

    public LambdaAdapter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0: {
                ProgramItem programItem = (ProgramItem) this.captured;
                String it = (String) obj;
                k4.k_2.e(it, "it");
                programItem.titleState.setValue(s4.f_2.g0(it, 80));
                return v3.m_2.a;
            }
            case 1: {
                NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) this.captured;
                NsdServiceInfo it = (NsdServiceInfo) obj;
                k4.k_2.e(it, "it");
                return k4.k_2.a(it.getServiceName(), nsdServiceInfo.getServiceName());
            }
            case 2: {
                String str = (String) this.captured;
                DiscoveredDisplay it = (DiscoveredDisplay) obj;
                k4.k_2.e(it, "it");
                return k4.k_2.a(it.name, str);
            }
            case 3: {
                JSONArray jsonArray = (JSONArray) this.captured;
                int index = ((Integer) obj).intValue();
                k4.k_2.b(jsonArray);
                try {
                    // A missing name shows as "?". An out-of-range index raises a JSONException,
                    // which is rethrown unchecked.
                    return "• " + jsonArray.getJSONObject(index).optString("name", "?");
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.captured;
                MainEvent it = (MainEvent) obj;
                int ignored = MainActivity.x;
                k4.k_2.e(it, "it");
                mainActivity.getEventManager().handle(it);
                return v3.m_2.a;
            }
            case 5: {
                w3.a_2 collection = (w3.a_2) this.captured;
                // Prints a placeholder for a self-reference so a collection that contains itself
                // does not recurse forever when turned into a string.
                if (obj == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            }
            default: {
                w3.e_2 map = (w3.e_2) this.captured;
                Map.Entry entry = (Map.Entry) obj;
                k4.k_2.e(entry, "it");
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Both key and value are checked against the map itself, for the same reason as
                // the collection case.
                StringBuilder sbAppend = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return sbAppend.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
