/*
 * Implements several small one-argument callbacks in one class, choosing the behaviour from the
 * kind given at construction and the single captured object. The kinds trim a program item's
 * title, match NSD services or discovered displays by name, format a bulleted name from a JSON
 * array entry, and pass a chosen role to the activity's view model. Any other kind throws
 * IllegalStateException.
 */
package app.timer;

import android.net.nsd.NsdServiceInfo;

import com.fendadex.timer.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LambdaAdapter implements Function1 {
    public final int kind;
    public final Object captured;

    public LambdaAdapter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ProgramItem programItem = (ProgramItem) this.captured;
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Keeps at most the first 80 characters, e.g. a 100-character input is stored as
                // its first 80.
                programItem.titleState.setValue(StringsKt.take(it, 80));
                return Unit.INSTANCE;
            }
            case 1: {
                NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) this.captured;
                NsdServiceInfo it = (NsdServiceInfo) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns a Boolean predicate result that is true when both services have the same
                // service name.
                return Intrinsics.areEqual(it.getServiceName(), nsdServiceInfo.getServiceName());
            }
            case 2: {
                String name = (String) this.captured;
                DiscoveredDisplay it = (DiscoveredDisplay) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // True when the discovered display's name equals the captured name.
                return Intrinsics.areEqual(it.name, name);
            }
            case 3: {
                JSONArray jsonArray = (JSONArray) this.captured;
                int index = ((Integer) arg).intValue();
                Intrinsics.checkNotNull(jsonArray);
                try {
                    // A missing name becomes "?", e.g. an empty object gives "• ?". An entry that
                    // is missing or not an object throws a JSONException, which propagates
                    // unchanged.
                    return "• " + jsonArray.getJSONObject(index).optString("name", "?");
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.captured;
                Role it = (Role) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mainActivity.getViewModel().setRole(it);
                return Unit.INSTANCE;
            }
        }
        // Only kinds 0 to 4 exist.
        throw new IllegalStateException("kind " + this.kind);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
