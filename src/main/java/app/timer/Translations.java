/*
 * Czech string table shared across the process. load sets isCzech from the default locale's
 * language and, while the table is still empty and the language is Czech, reads the czech.json
 * asset into a key-to-string map and publishes it through strings. Both fields are volatile so
 * other threads see the new values. Any failure, checked or not, leaves load unwrapped.
 */
package app.timer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

public abstract class Translations {
    /**
     * True when the lowercased language code starts with "cs".
     */
    public static volatile boolean isCzech = false;
    /**
     * Starts as an empty map and stays so for non-Czech locales; its type is Object, so readers
     * cast it to Map.
     */
    public static volatile Object strings = MapsKt.emptyMap();

    public static void load(Context context) {
        try {
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String lowerLanguage = language.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerLanguage, "toLowerCase(...)");
            isCzech = lowerLanguage.startsWith("cs");
            // Loading only while strings is empty keeps repeat calls cheap; an asset with no keys
            // would be read again on every call.
            if (isCzech && ((Map) strings).isEmpty()) {
                InputStream inputStream = context.getAssets().open("czech.json");
                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")), 8192);
                String data;
                try {
                    data = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable error) {
                    // On a read failure the reader is closed, any close error is added to the
                    // original as suppressed, and the original is rethrown.
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(bufferedReader, error);
                    }
                }

                bufferedReader.close();
                JSONObject json = new JSONObject(data);
                Map<String, String> translations = new HashMap<>(json.length());
                Iterator<String> iterator = json.keys();
                Intrinsics.checkNotNullExpressionValue(iterator, "keys(...)");
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    translations.put(key, json.getString(key));
                }

                // The full map is assigned in one write, so readers see either the old table or
                // the finished one.
                strings = translations;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, so a caller can get, for example, an
            // IOException from opening the asset even though load declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
