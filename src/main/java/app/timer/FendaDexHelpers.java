/*
 * Collects the static helpers of a countdown-timer app that runs as a display or as a controller.
 * Parsers turn JSON messages, saved pairings, update checks and help topics into model objects,
 * and encodeEnvelope and decodeEnvelope wrap a message kind around a Base64 JSON payload.
 * scalarMultiply implements X25519 on top of the feAdd, feSubtract, feMultiply, feCarry and
 * feConditionalSwap limb routines, and deriveSessionKey passes its shared secret, together with
 * two nonces, a suffix and the device ID, to SessionKeys. verifySignature checks Ed25519
 * signatures through BouncyCastle for both activation-code paths, and decodeActivationCode adds
 * Base32 decoding and payload checks on top of it. Text helpers parse clock input, format
 * durations and pick Czech strings in localize, while the Compose functions draw cards, rows,
 * dialogs and the settings, license, update, help and report screens, keeping their UI flags in
 * remembered state whose slot order must stay fixed.
 */
package app.timer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.coroutines.ContextOperations;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import app.keys.SessionKeys;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.PaddingBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.foundation.shape.RoundedCornerShapeBridge;
import androidx.compose.material3.AlertDialogBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;
import androidx.compose.ui.text.SpanStyleBridge;
import androidx.compose.ui.text.style.TextAlignBridge;

/**
 * Declared abstract and holding only static members, so it is used without instances; the only
 * shared state is the set of static final fields assigned once in the static block.
 */
public abstract class FendaDexHelpers {
    /**
     * Produces standard Base64 with padding, not the URL-safe form, which is the same form
     * Base64.getDecoder() reads back in decodeEnvelope and parsePairedDevice.
     */
    public static String base64Encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * A missing "peers" array returns CollectionsKt.emptyList(). Each peer needs id, name and role, or the whole
     * call throws JSONException. slot is null when it is missing or JSON null, because isNull
     * covers both cases.
     */
    public static List parsePeers(JSONObject json) throws JSONException {
        // optJSONArray returns null both when "peers" is absent and when it holds a non-array
        // value, so either case gives the empty list.
        JSONArray peersJSON = json.optJSONArray("peers");

        if (peersJSON == null) {
            return CollectionsKt.emptyList();
        }

        // The first pass only collects entries. getJSONObject throws if any entry is not an
        // object, so one bad element fails the whole call before any TimerPeer is built.
        int length = peersJSON.length();
        ArrayList peerObjects = new ArrayList(length);

        for (int i = 0; i < length; i++) {
            peerObjects.add(peersJSON.getJSONObject(i));
        }

        ArrayList peers = new ArrayList(peerObjects.size());
        Iterator it = peerObjects.iterator();

        while (it.hasNext()) {
            JSONObject peer = (JSONObject) it.next();
            String id = peer.getString("id");
            String name = peer.getString("name");
            String role = peer.getString("role");
            // Example: {"id":"a","name":"Pad","role":"x","slot":2} gives slot "2", because
            // optString turns a non-string value into its text.
            peers.add(new TimerPeer(id, name, role, peer.isNull("slot") ? null : peer.optString("slot")));
        }

        return peers;
    }

    /** Derives the session key material from an X25519 exchange; returns null for bad input or an all-zero secret. */
    public static SessionKeys deriveSessionKey(byte[] privateKey, byte[] peerPublicKey, byte[] firstNonce, byte[] secondNonce, byte[] suffix, String deviceID) {
        // Both nonces must be exactly 32 bytes. Any other length goes straight to the null return
        // without touching the keys.
        if (firstNonce.length == 32 && secondNonce.length == 32) {
            byte[] shared = null;
            // Keys of any length other than 32 leave shared null, so scalarMultiply is only
            // reached with 32-byte inputs, which its fixed 32-byte indexing needs.
            if (privateKey.length == 32 && peerPublicKey.length == 32) {
                byte[] candidate = scalarMultiply(privateKey, peerPublicKey);
                // The scan stops at the first non-zero byte. Only a result whose 32 bytes are all
                // zero leaves shared null.
                for (int i = 0; i < 32; i++) {
                    if (candidate[i] != 0) {
                        shared = candidate;
                        break;
                    }
                }
            }
            if (shared != null) {
                Charset charset = Charsets.UTF_8;
                // The info block is the label, the first nonce, the second nonce, the suffix and
                // then the UTF-8 device ID, in that order. Both sides must concatenate them
                // identically, because reordering changes the bytes handed to SessionKeys. With
                // the 18-byte label and two 32-byte nonces, the block is 82 bytes plus the suffix
                // and the device ID.
                byte[] label = "fendadex-secure-v1".getBytes(charset);
                byte[] info = ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(label, firstNonce), secondNonce), suffix);
                byte[] deviceBytes = deviceID.getBytes(charset);
                byte[] fullInfo = ArraysKt.plus(info, deviceBytes);
                return new SessionKeys(shared, fullInfo);
            }
        }
        return null;
    }

    public static Integer parseClockTime(String text) {
        // Only the plain space is trimmed here, unlike in trimText, so a tab or newline stays in
        // the text and later fails the digit check.
        char[] trimChars = {' '};
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;

        // Trim spaces from both ends
        while (start <= end) {
            char c = text.charAt(!startFound ? start : end);
            int matchIndex = 0;

            // Linear search of trimChars. matchIndex ends at -1 when c is not a trim character.
            while (true) {
                if (matchIndex >= trimChars.length) {
                    matchIndex = -1;
                    break;
                }
                if (c == trimChars[matchIndex]) {
                    break;
                }
                matchIndex++;
            }

            boolean isTrimmed = matchIndex >= 0;

            if (!startFound) {
                if (!isTrimmed) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isTrimmed) {
                break;
            } else {
                end--;
            }
        }

        String trimmed = text.subSequence(start, end + 1).toString();
        // Kotlin split with limit 0 keeps empty pieces, so "5:" gives ["5", ""] and "" gives [""].
        // Both are then rejected by the empty-part check.
        List parts = StringsKt.split(trimmed, new String[]{":"}, false, 0);
        int size = parts.size();

        // One to three parts are accepted, read as M, M:SS or H:MM:SS. Four or more parts, such as
        // "1:2:3:4", return null.
        if (1 <= size && size < 4) {
            ArrayList numbers = new ArrayList(parts.size());
            Iterator it = parts.iterator();

            while (it.hasNext()) {
                String part = (String) it.next();
                // The limit of nine characters per part keeps Long.parseLong far from overflow:
                // even 999999999 hours times 3600 fits in a long, and such a value then fails the
                // range check.
                if (part.length() == 0 || part.length() > 9) {
                    return null;
                }

                for (int i = 0; i < part.length(); i++) {
                    // The digit check runs before parseLong, so a sign, space or decimal point
                    // returns null instead of throwing NumberFormatException.
                    if (!Character.isDigit(part.charAt(i))) {
                        return null;
                    }
                }

                numbers.add(Long.valueOf(Long.parseLong(part)));
            }

            long seconds;
            int count = numbers.size();
            if (count == 1) {
                // A single number means minutes
                seconds = ((Number) numbers.get(0)).longValue() * 60;
            } else if (count == 2) {
                // Two parts are minutes and seconds, so "1:30" gives 30 + 60 = 90. The seconds
                // part is not capped at 59, so "1:75" gives 135.
                seconds = ((Number) numbers.get(1)).longValue() + (((Number) numbers.get(0)).longValue() * 60);
            } else {
                // Three parts are hours, minutes and seconds, so "1:02:03" gives 3 + 120 + 3600 =
                // 3723.
                seconds = ((Number) numbers.get(2)).longValue() + (((Number) numbers.get(1)).longValue() * 60) + (((Number) numbers.get(0)).longValue() * 3600);
            }

            // The accepted range is 1 second to 24 hours inclusive. "0" gives 0 and "1441" gives
            // 86460, and both return null, while "24:00:00" gives 86400 and passes. The int cast
            // cannot overflow inside this range.
            if (1 <= seconds && seconds < 86401) {
                return Integer.valueOf((int) seconds);
            }
        }

        return null;
    }

    /**
     * Multiplies two field elements modulo 2^255 - 19, each held as 16 limbs in radix 2^16. The
     * schoolbook product fills 31 limbs. Limb k for k >= 16 has weight 2^(16(k-16)) * 2^256, and
     * 2^256 is 38 modulo 2^255 - 19, so that limb is folded into limb k-16 times 38. out may be
     * the same array as a or b, because all reads finish in product before out is written.
     */
    public static void feMultiply(long[] out, long[] a, long[] b) {
        // If both inputs hold limbs below 2^17 in magnitude, as sums and differences of carried
        // elements do, each slot sums at most 16 terms under 2^34, and after the fold stays below
        // 2^44, well inside a long.
        long[] product = new long[31];
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                product[i + j] = product[i + j] + (a[i] * b[j]);
            }
        }

        // Only 15 high limbs exist, at indices 16 to 30, hence the bound i < 15.
        for (int i = 0; i < 15; i++) {
            product[i] = product[i] + (38 * product[i + 16]);
        }

        for (int i = 0; i < 16; i++) {
            out[i] = product[i];
        }
        // One carry pass can push a new carry out of limb 15 back into limb 0 through the wrap;
        // the second pass absorbs it.
        feCarry(out);
        feCarry(out);
    }

    /**
     * Checks that signatureText is an Ed25519 signature by key over the UTF-8 bytes of "act1|" +
     * licenseID + "|" + deviceID. For example, licenseID "L1" and deviceID "D9" give the signed
     * text "act1|L1|D9". Any Base64, length or key problem gives false rather than an exception.
     */
    public static boolean verifyActivationCode(String signatureText, String licenseID, String deviceID, byte[] key) {
        byte[] decoded;
        try {
            // The text goes through StringsKt.trim first. Characters outside the basic Base64 alphabet
            // make the decoder throw, which returns false.
            decoded = Base64.getDecoder().decode(StringsKt.trim(signatureText).toString());
        } catch (Exception e) {
            return false;
        }

        // The prefix, field order and separators must match what was signed, byte for byte.
        String message = "act1|" + licenseID + "|" + deviceID;
        byte[] messageBytes = message.getBytes(Charsets.UTF_8);

        return verifySignature(decoded, messageBytes, key);
    }

    /**
     * Returns true only for a 32-byte public key that is not all zero and a 64-byte signature that
     * Ed25519Signer accepts over the whole message. Every other case, including exceptions from
     * key parsing, returns false.
     */
    public static boolean verifySignature(byte[] signature, byte[] message, byte[] publicKeyBytes) {
        if (publicKeyBytes.length != 32) return false;

        // An all-zero key is rejected
        for (byte keyByte : publicKeyBytes) {
            if (keyByte != 0) {
                // The checks run at the first non-zero key byte and always return there, so the
                // loop never looks past that byte.
                if (signature.length != 64) return false;

                try {
                    Ed25519Signer signer = new Ed25519Signer();

                    Ed25519PublicKeyParameters publicKeyParams = new Ed25519PublicKeyParameters(publicKeyBytes);

                    // false puts the signer in verify mode, and update must receive the full
                    // message before verifySignature is called.
                    signer.init(false, publicKeyParams);

                    signer.update(message, 0, message.length);

                    return signer.verifySignature(signature);
                } catch (Exception e) {
                    return false;
                }
            }
        }

        // Reached only when all 32 key bytes are zero.
        return false;
    }

    /**
     * Reads a 4-byte big-endian length with readInt and then exactly that many bytes. A negative
     * length, or one over maxLength, returns null after consuming only the 4 length bytes, so the
     * stream is left at the unread body. A stream that ends early makes readFully throw
     * EOFException. Example: bytes 00 00 00 03 41 42 43 with maxLength 16 return {0x41, 0x42,
     * 0x43}.
     */
    public static byte[] readLengthPrefixedBytes(DataInputStream stream, int maxLength) throws IOException {
        int length = stream.readInt();
        if (length >= 0 && length <= maxLength) {
            byte[] bytes = new byte[length];
            stream.readFully(bytes);
            return bytes;
        }
        return null;
    }

    /**
     * The server URL to call: url itself, or, when the system property timer.server is set (e.g.
     * https://127.0.0.1:8443), url with its scheme://host[:port] replaced by that value.
     */
    public static String serverUrl(String url) {
        // System.getProperty reads a JVM system property, not an Android setting; when it is unset
        // or empty, url is returned unchanged.
        String server = System.getProperty("timer.server");
        if (server == null || server.length() == 0) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return pathStart < 0 ? server : server + url.substring(pathStart);
    }

    /**
     * Picks a name in this order: the device_name global setting, the bluetooth_name secure
     * setting, the ro.product.marketname system property, and finally Build manufacturer and
     * model. The first three pass through cleanDeviceName, which drops empty values and values
     * equal to the model, so the fallback is reached only when none of them gives a distinct name.
     */
    public static String getDeviceDisplayName(Application application) {
        String marketName = null;

        // Get device name
        String deviceName = null;
        try {
            // Any exception leaves deviceName null, so the next source is tried.
            deviceName = Settings.Global.getString(application.getContentResolver(), "device_name");
        } catch (Exception ignored) {
            // Not readable on this device
        }

        // Get Bluetooth name
        String bluetoothName = null;
        try {
            bluetoothName = Settings.Secure.getString(application.getContentResolver(), "bluetooth_name");
        } catch (Exception ignored) {
            // Not readable on this device
        }

        // Get market name via reflection
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection. A
            // failure at any step (class lookup, method lookup or invoke) leaves marketName null,
            // and an empty result is dropped by cleanDeviceName.
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.product.marketname");
            // A non-String result is ignored.
            if (result instanceof String) {
                marketName = (String) result;
            }
        } catch (Exception ignored) {
            marketName = null;
        }

        // Get manufacturer and model
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        String cleanDeviceName = cleanDeviceName(deviceName);
        if (cleanDeviceName != null) return cleanDeviceName;

        String cleanBluetoothName = cleanDeviceName(bluetoothName);
        if (cleanBluetoothName != null) return cleanBluetoothName;

        String cleanMarketName = cleanDeviceName(marketName);
        if (cleanMarketName != null) return cleanMarketName;

        // Normalize manufacturer and model
        String normalizedManufacturer = manufacturer != null ? StringsKt.trim(manufacturer).toString() : "";
        // Null Build fields become empty strings, so the checks below only have to tell empty from
        // non-empty.
        String normalizedModel = model != null ? StringsKt.trim(model).toString() : "";

        // Handle empty model
        if (normalizedModel.isEmpty()) {
            // Example: a blank model with manufacturer "Acme" gives "Acme"; when both are blank
            // the result is "Android".
            return normalizedManufacturer.isEmpty() ? "Android" : normalizedManufacturer;
        }

        // Avoid repeating manufacturer in model
        if (normalizedManufacturer.isEmpty() ||
                StringsKt.regionMatches(normalizedModel, 0, normalizedManufacturer, 0, normalizedManufacturer.length(), true)) {
            // regionMatches compares the start of the model with the manufacturer, ignoring case.
            // So manufacturer "acme" and model "ACME X1" give "ACME X1" rather than "acme ACME
            // X1".
            return normalizedModel;
        }

        // Example: manufacturer "Acme" and model "X1" give "Acme X1".
        return normalizedManufacturer + " " + normalizedModel;
    }

    /** Returns the trimmed name unless it is empty or just the device model. */
    public static final String cleanDeviceName(String name) {
        // Build.MODEL is read here too, so a name is compared with the same trimmed model that the
        // fallback in getDeviceDisplayName uses.
        String model = Build.MODEL;
        if (name != null) {
            String cleaned = StringsKt.trim(name).toString();
            // Both sides are trimmed and compared ignoring case, so " x1 " is dropped when the
            // model is "X1". A null model makes equalsIgnoreCase(null) false, so any non-empty
            // name is kept.
            if (cleaned != null && cleaned.length() > 0 && !cleaned.equalsIgnoreCase(model != null ? StringsKt.trim(model).toString() : null)) {
                return cleaned;
            }
        }
        return null;
    }

    public static UpdateInfo parseUpdateInfo(String jsonString) {
        Object result;
        try {
            JSONObject json = new JSONObject(jsonString);
            String version = json.getString("version");
            int build = json.optInt("build", 0);
            String notes = json.optString("notes", "");
            String url = json.getString("url");
            // The object is built before validation and discarded at the check below if it fails.
            result = new UpdateInfo(version, build, notes, url);
            // Only complete updates served over https are accepted
            if (version.length() <= 0 || build <= 0 || !url.startsWith("https://")) {
                result = null;
            }
        } catch (Throwable t) {
            // Convert exception into a Result-like failure
            result = ResultKt.createFailure(t);
        }

        // result is an UpdateInfo, null, or a Result.Failure from the catch. Failures map to null,
        // so callers see the same null for every kind of rejection.
        return (UpdateInfo) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * Decodes an "LTL1-" code: Base32 bytes whose last 64 are a signature over the rest, where the
     * rest is JSON. The result pairs a LicenseRecord with null, or null with the first
     * EnvelopePart met: FORMAT, then SIGNATURE, then FORMAT for the JSON, then PRODUCT.
     */
    public static Pair decodeActivationCode(String code, byte[] publicKey) {
        // Normalize code
        String s = code.toUpperCase(Locale.ROOT);
        // Upper-casing with Locale.ROOT avoids locale-specific letter mappings and lets lower-case
        // codes decode. Whitespace is then dropped anywhere in the string, not only at the ends.
        StringBuilder cleaned = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Drops every character that CharsKt.isWhitespace flags, the same test trimText treats as
            // whitespace.
            if (!CharsKt.isWhitespace(c)) {
                cleaned.append(c);
            }
        }
        s = cleaned.toString();

        // Must start with LTL1-
        if (!StringsKt.startsWith(s, "LTL1-", false)) {
            return new Pair(null, EnvelopePart.FORMAT);
        }

        // Remove prefix
        if (s.startsWith("LTL1-")) {
            // Drops the five-character prefix; what remains is Base32 text with optional hyphens.
            s = s.substring(5);
        }

        // Remove hyphens
        StringBuilder noHyphen = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Hyphens are removed wherever they sit, so the grouping in the input does not matter.
            if (c != '-') noHyphen.append(c);
        }
        s = noHyphen.toString();

        // Map look-alikes
        ArrayList<Character> mapped = new ArrayList<>(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // This Base32 alphabet has no 0 or 1, so those look-alike digits are read as the
            // letters O and I. Every other character is kept and checked by the decoder.
            switch (c) {
                case '0': c = 'O'; break;
                case '1': c = 'I'; break;
            }
            mapped.add(c);
        }
        // A limit of -1 means no truncation, so the "..." marker is never used and s is the plain
        // mapped string.
        s = CollectionsKt.joinToString(mapped, "", "", "", -1, "...", null);

        // ==== Base32 decode ====
        String base32Text = s;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // In this alphabet A to Z have the values 0 to 25, and 2 to 7 have the values 26 to 31.
        // There is no '=' padding, so '=' or any other character fails the whole decode.
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        int buffer = 0, bitsLeft = 0;
        boolean valid = true;

        for (int i = 0; i < base32Text.length(); i++) {
            char ch = base32Text.charAt(i);
            int value = alphabet.indexOf(ch);
            if (value < 0) {
                valid = false;
                break;
            }
            // Each character adds 5 bits, and once 8 or more are pending, the top 8 of them become
            // a byte. Only the low bitsLeft + 8 bits of buffer are ever read, and bitsLeft is
            // below 8 after each write, so bits shifted off the top of the int are never needed.
            // Example: 8 characters carry 40 bits and give 5 bytes; 13 characters carry 65 bits
            // and give 8 bytes, and the last bit is dropped.
            buffer = (buffer << 5) | value;
            bitsLeft += 5;
            if (bitsLeft >= 8) {
                bitsLeft -= 8;
                baos.write((buffer >> bitsLeft) & 0xFF);
            }
        }
        byte[] decoded = valid ? baos.toByteArray() : null;

        // More than 64 bytes are needed so that the payload in front of the 64-byte signature is
        // non-empty. An invalid character also ends up here and is reported as FORMAT.
        if (decoded == null || decoded.length <= 64) {
            return new Pair(null, EnvelopePart.FORMAT);
        }

        // Verify signature of last 64 bytes
        byte[] payload = Arrays.copyOfRange(decoded, 0, decoded.length - 64);
        byte[] sig = Arrays.copyOfRange(decoded, decoded.length - 64, decoded.length);

        // verifySignature also rejects a public key that is not 32 bytes or is all zero, and that
        // case is reported as SIGNATURE as well.
        if (!verifySignature(sig, payload, publicKey)) {
            return new Pair(null, EnvelopePart.SIGNATURE);
        }

        // ==== Parse JSON payload ====
        JSONObject json;
        try {
            // The JSON is parsed only after the signature check has passed, so a FORMAT failure
            // here means a validly signed payload that does not parse.
            json = new JSONObject(new String(payload, Charsets.UTF_8));
        } catch (Exception e) {
            return new Pair(null, EnvelopePart.FORMAT);
        }

        // "e" is optional and defaults to "", "i" must be present and non-empty, and "p" and "m"
        // are only checked, not stored.
        String email = json.optString("e", "");
        String ident = json.optString("i", "");

        // A missing "i", "p" or "m" is reported as FORMAT, before the PRODUCT check is reached.
        if (ident.length() == 0 || !json.has("p") || !json.has("m")) {
            return new Pair(null, EnvelopePart.FORMAT);
        }

        // "p" must equal "timer" and "m" must read as an int of at least 1. A non-numeric "m"
        // reads as 0 through optInt and so fails as PRODUCT.
        if (!(Intrinsics.areEqual(json.optString("p"), "timer") && json.optInt("m", 0) >= 1)) {
            return new Pair(null, EnvelopePart.PRODUCT);
        }

        // ==== Re-encode as LTL1- with groups of 5 ====
        ArrayList<String> groups = new ArrayList<>();
        int chunkSize = 5;
        for (int start = 0; start < s.length(); start += chunkSize) {
            int end = Math.min(start + chunkSize, s.length());
            groups.add(s.substring(start, end));
        }
        String envelopeCode = "LTL1-" + CollectionsKt.joinToString(groups, "-", "", "", -1, "...", null);

        // On success the record comes first and the second element is null, the reverse of every
        // failure return.
        return new Pair(new LicenseRecord(envelopeCode, email, ident), null);
    }

    /**
     * Reverse of encodeEnvelope: it reads an object with "kind" and a Base64 "payload" and returns
     * Pair(kind, body). An empty, missing or non-Base64 payload gives a null body. A missing kind,
     * non-JSON data, or a payload that decodes to non-JSON makes the whole call return null.
     */
    public static Pair decodeEnvelope(byte[] data) {
        try {
            Charset charset = Charsets.UTF_8;
            JSONObject json = new JSONObject(new String(data, charset));
            String payload = json.optString("payload", "");
            byte[] payloadBytes = null;
            try {
                // A missing payload reached this point as "", and decoding "" yields an empty
                // array, which the length check below turns into a null body.
                payloadBytes = Base64.getDecoder().decode(payload);
            } catch (Exception e) {
                // Invalid Base64 is treated as an empty payload
            }
            if (payloadBytes == null) {
                payloadBytes = new byte[0];
            }
            String kind = json.getString("kind");
            JSONObject body = payloadBytes.length == 0 ? null : new JSONObject(new String(payloadBytes, charset));
            return new Pair(kind, body);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the UTF-8 bytes of {"kind": kind, "payload": Base64 of the payload's JSON text}. A
     * null payload is stored as "", so decodeEnvelope returns a null body and the pair
     * round-trips.
     */
    public static byte[] encodeEnvelope(String kind, JSONObject payload) throws JSONException {
        JSONObject envelope = new JSONObject().put("kind", kind);
        String encoded;
        if (payload == null) {
            encoded = "";
        } else {
            byte[] payloadBytes = payload.toString().getBytes(Charsets.UTF_8);
            encoded = base64Encode(payloadBytes);
        }
        String text = envelope.put("payload", encoded).toString();
        return text.getBytes(Charsets.UTF_8);
    }

    /**
     * Maps a rejection code to localized text; any code other than the four listed gets the
     * generic message. reason must not be null, because a Java switch on a null String throws
     * NullPointerException.
     */
    public static String describeRejection(String reason) {
        switch (reason) {
            case "wrongPIN":
                return localize("Wrong PIN. Check the number on the display.");
            case "locked":
                return localize("Too many wrong PINs. Wait a moment and try again.");
            case "version":
                return localize("The display runs a different version. Update the app on both devices.");
            case "unknownDevice":
                return localize("The display no longer knows this device. Enter its PIN again.");
            default:
                break;
        }
        return localize("The display refused the connection.");
    }

    /**
     * Pads single digits, so 7 gives "07" and 42 gives "42". formatDuration uses it for the minute
     * and second fields, which are 0 to 59.
     */
    public static final String padTwoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Formats whole seconds as H:MM:SS from one hour upward and as M:SS below that; the leading
     * field is never padded. Example: 3725 is 1 h, 2 min and 5 s, giving "1:02:05"; 125 gives
     * "2:05" and 0 gives "0:00".
     */
    public static String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            String paddedMinutes = padTwoDigits(minutes);
            String paddedSeconds = padTwoDigits(seconds);
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(":");
            sb.append(paddedMinutes);
            sb.append(":");
            sb.append(paddedSeconds);
            return sb.toString();
        } else {
            String paddedSeconds = padTwoDigits(seconds);
            StringBuilder sb = new StringBuilder();
            sb.append(minutes);
            sb.append(":");
            sb.append(paddedSeconds);
            return sb.toString();
        }
    }

    /**
     * firstLaunch is the earliest stored firstLaunchMs, or now when no non-null record exists.
     * lastSeen is the largest value in the list CollectionsKt.plus builds from the stored lastSeenMs
     * values, now and firstLaunch.
     */
    public static Trial clampDeadlineRange(List list, long now) {
        // Null entries are skipped, so a list holding only nulls behaves like an empty one and
        // gives Trial(now, now).
        ArrayList trials = new ArrayList();
        for (Object item : list) {
            if (item != null) {
                trials.add(item);
            }
        }

        // Find earliest firstLaunchMs
        Long earliest = null;
        // earliest tracks the smallest firstLaunchMs, comparing the boxed Long values.
        Iterator it = trials.iterator();
        if (it.hasNext()) {
            earliest = ((Trial) it.next()).firstLaunchMs;
            while (it.hasNext()) {
                Long next = ((Trial) it.next()).firstLaunchMs;
                if (earliest.compareTo(next) > 0) {
                    earliest = next;
                }
            }
        }

        long firstLaunch = (earliest != null ? earliest.longValue() : now);

        // Map lastSeenMs values
        ArrayList lastSeenValues = new ArrayList(trials.size());
        Iterator it2 = trials.iterator();
        while (it2.hasNext()) {
            lastSeenValues.add(Long.valueOf(((Trial) it2.next()).lastSeenMs));
        }

        // The list always holds at least now and firstLaunch, so it is never empty.
        List candidates = CollectionsKt.plus(CollectionsKt.plus(lastSeenValues, now), firstLaunch);

        Iterator it3 = candidates.iterator();
        if (!it3.hasNext()) {
            throw new NoSuchElementException();
        }
        // Takes the maximum of the candidates. Example: records (first 100, last 500) and (first
        // 50, last 300) with now 400 give firstLaunch 50 and lastSeen 500, so lastSeen does not
        // move back when now is earlier than a stored lastSeenMs.
        Object latest = it3.next();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (((Comparable) latest).compareTo(next) < 0) {
                latest = next;
            }
        }

        long lastSeen = ((Number) latest).longValue();
        return new Trial(firstLaunch, lastSeen);
    }

    /**
     * Each element must be an object with string id and title and an int seconds; a missing or
     * wrongly typed field throws JSONException for the whole array. TimerItem takes seconds first,
     * before id and title.
     */
    public static ArrayList parseItems(JSONArray array) throws JSONException {
        ArrayList items = new ArrayList(array.length());
        for (int index = 0; index < array.length(); index++) {
            JSONObject json = array.getJSONObject(index);
            String id = json.getString("id");
            String title = json.getString("title");
            int seconds = json.getInt("seconds");
            items.add(new TimerItem(seconds, id, title));
        }
        return items;
    }

    /**
     * Positive millis are rounded up to whole seconds, so any time left above zero shows at least
     * "0:01": 1001 ms gives 2 s and 1000 ms gives 1 s.
     */
    public static String formatSignedDuration(long millis) {
        if (millis > 0) {
            // Round up to nearest second: (millis + 999) / 1000
            return formatDuration((millis + 999) / 1000);
        } else {
            // Overtime is shown with a leading "+"
            long overSeconds = (-millis) / 1000;
            // Zero, and overtime under one second, truncate to 0 and show as "0:00" with no plus
            // sign. -1500 ms gives "+0:01" and -61000 ms gives "+1:01".
            if (overSeconds == 0) return formatDuration(0);
            return "+" + formatDuration(overSeconds);
        }
    }

    /** X25519 scalar multiplication on radix-2^16 field elements. */
    public static byte[] scalarMultiply(byte[] scalar, byte[] point) {
        // Clamp the scalar
        byte[] clamped = Arrays.copyOf(scalar, 32);
        // Clamping works on a copy, so the caller's private key is left untouched. Bit 255 is
        // cleared, bit 254 is set and the low three bits are cleared, as X25519 requires.
        clamped[31] = (byte) ((clamped[31] & 0x7F) | 0x40);
        clamped[0] = (byte) (clamped[0] & 0xF8);

        // Unpack the u-coordinate, clearing the top bit
        long[] x = new long[16];
        for (int i = 0; i < 16; i++) {
            // Little-endian bytes pair into 16-bit limbs, limb i being byte 2i plus 256 times byte
            // 2i+1; point must therefore have at least 32 bytes.
            x[i] = ((long) (point[2 * i] & 0xFF)) + (((long) (point[2 * i + 1] & 0xFF)) << 8);
        }
        // Bit 255 of the incoming u-coordinate is ignored, as X25519 input decoding requires.
        x[15] &= 0x7FFFL;

        long[] a = new long[16];
        long[] b = Arrays.copyOf(x, 16);
        long[] c = new long[16];
        long[] d = new long[16];
        long[] e = new long[16];
        long[] f = new long[16];

        // The ladder keeps two projective points, (a : c) and (b : d). a = 1 and c = 0 start at
        // the point at infinity, b = x and d = 1 start at the input point, and e and f are
        // scratch.
        a[0] = 1L;
        d[0] = 1L;

        // Montgomery ladder
        for (int i = 254; i > -1; i--) {
            // Extracts scalar bit i: byte i / 8, bit i mod 8, little-endian.
            int bit = ((clamped[i >>> 3] & 0xFF) >>> (i & 7)) & 1;

            feConditionalSwap(a, b, bit);
            feConditionalSwap(c, d, bit);

            feAdd(e, a, c);
            feSubtract(a, a, c);
            feAdd(c, b, d);
            feSubtract(b, b, d);
            feMultiply(d, e, e);
            feMultiply(f, a, a);
            feMultiply(a, c, a);
            feMultiply(c, b, e);
            feAdd(e, a, c);
            feSubtract(a, a, c);
            feMultiply(b, a, a);
            feSubtract(c, d, f);
            // CURVE_CONSTANT holds 121665 spread over two limbs, 56129 + 65536.
            feMultiply(a, c, CURVE_CONSTANT);
            feAdd(a, a, d);
            feMultiply(c, c, a);
            feMultiply(a, d, f);
            feMultiply(d, b, x);
            feMultiply(b, e, e);

            feConditionalSwap(a, b, bit);
            feConditionalSwap(c, d, bit);
        }

        // Inversion of c by exponentiation
        long[] inv = Arrays.copyOf(c, 16);
        // Square-and-multiply over exponent bits 253 down to 0, starting from c, raises c to 2^255
        // - 21, which is 2^255 - 19 - 2; bits 2 and 4 are the only zero bits. By Fermat's little
        // theorem that power is 1/c modulo 2^255 - 19.
        for (int i = 253; i > -1; i--) {
            feMultiply(inv, inv, inv);
            if (i != 2 && i != 4) feMultiply(inv, inv, c);
        }
        long[] product = new long[16];
        // a times the inverse of c gives the affine u-coordinate of the result.
        feMultiply(product, a, inv);

        // Final carry/reduction
        long[] result = Arrays.copyOf(product, 16);
        long[] m = new long[16];
        // Three carry passes bring every limb into 0..65535, so the value is below 2^256 but may
        // still be at or above p.
        feCarry(result);
        feCarry(result);
        feCarry(result);

        // Two rounds of trial subtraction of p = 2^255 - 19, whose limbs are 65517, then fourteen
        // limbs of 65535, then 32767 at the top. m holds result - p with borrows carried along.
        // Without a final borrow, result >= p and the swap keeps m; otherwise result stays. Two
        // rounds suffice because 2^256 is only 38 above 2p.
        for (int j = 0; j < 2; j++) {
            m[0] = result[0] - 65517L;
            for (int i = 1; i < 15; i++) {
                m[i] = result[i] - 65535L - ((m[i - 1] >> 16) & 1L);
                m[i - 1] &= 0xFFFFL;
            }
            m[15] = result[15] - 32767L - ((m[14] >> 16) & 1L);

            int borrow = (int) ((m[15] >> 16) & 1L);
            m[14] &= 0xFFFFL;
            feConditionalSwap(result, m, (1 - borrow));
        }

        // Pack back to little-endian bytes
        byte[] out = new byte[32];
        // Packs each limb low byte first, giving the 32-byte little-endian u-coordinate.
        for (int i = 0; i < 16; i++) {
            long v = result[i];
            out[2 * i] = (byte) (v & 0xFF);
            out[2 * i + 1] = (byte) ((v >> 8) & 0xFF);
        }
        return out;
    }

    /**
     * Restores a saved pairing from JSON. Only the secret must be valid Base64: text that fails to
     * decode returns null for the whole record. displayID, serviceName, host and port are null
     * when missing or JSON null, and name falls back to "" through optString.
     */
    public static SavedDisplay parsePairedDevice(JSONObject json) {
        String encodedSecret = json.optString("secret");

        byte[] secret;
        try {
            secret = Base64.getDecoder().decode(encodedSecret);
        } catch (Exception e) {
            secret = null;
        }
        if (secret == null) return null;

        String name = json.optString("name");
        String displayID = json.isNull("displayID")
                ? null
                : json.optString("displayID");
        String serviceName = json.isNull("serviceName")
                ? null
                : json.optString("serviceName");
        String host = json.isNull("host")
                ? null
                : json.optString("host");
        // optInt gives 0 for a port value that is not numeric, instead of failing.
        Integer port = json.isNull("port")
                ? null
                : Integer.valueOf(json.optInt("port"));

        return new SavedDisplay(name, displayID, serviceName, host, port, secret);
    }

    /**
     * Builds a TimerController from a full snapshot. Every field except itemID is required, and a
     * missing or wrongly typed one throws JSONException. The program carries its own "rev",
     * separate from the top-level "rev" stored in revision.
     */
    public static TimerController parseProgramSnapshot(JSONObject json) throws JSONException {
        TimerController timerController = new TimerController();

        // Parse program
        JSONObject programJSON = json.getJSONObject("program");
        int programRev = programJSON.getInt("rev");
        JSONArray itemsJSON = programJSON.getJSONArray("items");
        // parseItems throws on the first bad item, so one malformed item fails the whole snapshot.
        timerController.program = new TimerProgram(programRev, parseItems(itemsJSON));

        // Parse settings
        JSONObject settingsJSON = json.getJSONObject("settings");
        int yellowSeconds = settingsJSON.getInt("yellowSeconds");
        int redSeconds = settingsJSON.getInt("redSeconds");
        String flashText = settingsJSON.getString("flashText");
        boolean showClock = settingsJSON.getBoolean("showClock");
        boolean overtime = settingsJSON.getBoolean("overtime");
        boolean autoAdvance = settingsJSON.getBoolean("autoAdvance");
        timerController.settings = new TimerSettings(yellowSeconds, redSeconds, flashText, showClock, overtime, autoAdvance);

        // Parse phase and status
        timerController.phase = TimerProtocol.findState(json.getString("phase"));
        timerController.itemId = json.isNull("itemID") ? null : json.optString("itemID");
        timerController.title = json.getString("title");
        timerController.totalMs = json.getLong("totalMs");
        timerController.baseMs = json.getLong("baseMs");
        timerController.endsAtMs = json.getLong("endsAtMs");
        timerController.remainingMs = json.getLong("remainingMs");
        timerController.flashId = json.getInt("flashID");
        timerController.flashUntilMs = json.getLong("flashUntilMs");
        timerController.messageId = json.getInt("messageID");
        timerController.message = json.getString("message");
        timerController.revision = json.getInt("rev");

        return timerController;
    }

    /** Builds styled text from a localized entry; "**" toggles bold. */
    public static final AnnotatedString parseLocalizedText(String key, JSONObject object) {
        // Any exception, including JSONException for a missing key, is rethrown unchanged through
        // sneakyThrow, so callers see the original exception even though this method declares
        // none.
        try {
            String value = object.getString(key);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();

            // Remove placeholders like {name}
            Pattern pattern = Pattern.compile("\\{[a-z0-9.]+\\} ?");
            // Placeholders made of lower-case letters, digits and dots are removed together with
            // one following space, so "Tap **Start** {hint} now" becomes "Tap **Start** now".
            String stripped = pattern.matcher(value).replaceAll("");

            // Split on bold markers **
            Iterator iterator = StringsKt.split(stripped, new String[]{"**"}, false, 0).iterator();
            int index = 0;

            while (iterator.hasNext()) {
                String segment = (String) iterator.next();
                if (index % 2 == 1) {
                    // Bold segment
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    SpanStyle spanStyle = SpanStyleBridge.create(Palette.FOREGROUND, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
                    // pop(styleIndex) in the finally block closes exactly this span even if append
                    // throws, so the builder's style stack stays balanced.
                    int styleIndex = builder.pushStyle(spanStyle);
                    try {
                        builder.append(segment);
                    } finally {
                        builder.pop(styleIndex);
                    }
                } else {
                    // Normal segment
                    builder.append(segment);
                }
                index++;
            }

            return builder.toAnnotatedString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks key up in Translations.strings only when Translations.isCzech is set, and falls back
     * to the key itself, so the English text serves as the lookup key. With no args the text is
     * returned unformatted, so a literal % in it is harmless. With args it goes through
     * String.format and must be a valid format string after conversion.
     */
    public static final String localize(String key, Object... args) {
        if (Translations.isCzech) {
            String translated = (String) ((Map) Translations.strings).get(key);
            if (translated != null) {
                key = translated;
            }
        }

        if (args.length == 0) {
            return key;
        }

        // Convert the %@ and %ld placeholders to Java format specifiers
        String converted = new Regex("%(\\d+\\$)?@").replace(key, new MatchOrProgressLambda(2));
        String processed = new Regex("%(\\d+\\$)?l+d").replace(converted, new MatchOrProgressLambda(3));

        Object[] copiedArgs = Arrays.copyOf(args, args.length);
        // Locale.ROOT keeps number formatting the same whatever the device language.
        return String.format(Locale.ROOT, processed, Arrays.copyOf(copiedArgs, copiedArgs.length));
    }

    /**
     * Draws a rounded, clickable card with a bold title above a grey subtitle, centred in a
     * column. changed and dirty give each parameter a three-bit field: title at bit 1, subtitle at
     * bit 4, modifier at bit 7 and action at bit 10. In each field, 2 means unchanged and 4 means
     * changed.
     */
    public static final void showTitleSubtitle(String title, String subtitle, Modifier modifier, Function0 action, Composer composer, int changed) {
        composer.startRestartGroup(-486824046);

        int dirty = changed;
        // A field is compared only when the caller left it at zero; a caller that already knows
        // the answer saves the comparison.
        if ((changed & 6) == 0) dirty |= composer.changed(title) ? 4 : 2;
        if ((changed & 48) == 0) dirty |= composer.changed(subtitle) ? 32 : 16;
        if ((changed & 384) == 0) dirty |= composer.changed(modifier) ? 256 : 128;
        if ((changed & 3072) == 0) dirty |= composer.changedInstance(action) ? 2048 : 1024;

        // 1170 is 2 + 16 + 128 + 1024, meaning every field is unchanged. When that holds and bit 0
        // is clear, the body is skipped and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Modifier order matters here. clip comes before background, so the fill is rounded;
            // clickable sits inside the clip, so its indication is rounded too; padding comes
            // after clickable, so the padded area is also clickable. Height is at least 130, and
            // NaN leaves the width without a minimum.
            Modifier clickableModifier =
                    SizeBridge.defaultMinSize(
                            PaddingBridge.padding(
                                    ModifierBridge.clickable(
                                            ModifierBridge.background(
                                                    ClipKt.clip(modifier, RoundedCornerShapeBridge.roundedCornerShape(20)),
                                                    Palette.SURFACE_DARK,
                                                    RectangleShapeKt.getRectangleShape()
                                            ),
                                            false,
                                            null,
                                            action,
                                            7
                                    ),
                                    22
                            ),
                            Float.NaN,
                            130
                    );

            // Children are spaced 10 apart, centred vertically as a group and centred horizontally
            // one by one.
            MeasurePolicy columnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(
                            ArrangementBridge.spacedBy(10, Alignment.Companion.getCenterVertically()),
                            Alignment.Companion.getCenterHorizontally(),
                            composer,
                            54
                    );

            // The node setup below does what a Column does: reuse or create a layout node, then
            // push the measure policy, composition locals, key hash and modifier onto it before
            // emitting children.
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);

            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();

            // A node is created on first composition, while inserting, and reused on later passes;
            // either way it must be closed by endNode.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);

            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when the node is new or the hash differs
            // from the remembered one, which avoids a node update on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); composer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }

            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);

            // (dirty & 14) passes the title's own change field on to the text call, so an
            // unchanged title lets it skip.
            TextBridge.text(
                    title,
                    null,
                    Palette.FOREGROUND,
                    TextUnitKt.getSp(24),
                    FontWeight.Companion.getBold(),
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (dirty & 14) | 0x30d80,
                    0,
                    131026
            );

            // The subtitle's change field is shifted down three bits into the first field position
            // before it is passed on.
            TextBridge.text(
                    subtitle,
                    null,
                    Palette.NEUTRAL_GRAY,
                    TextUnitKt.getSp(15),
                    null,
                    0L,
                    TextAlignBridge.box(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    ((dirty >> 3) & 14) | 0xd80,
                    0,
                    130546
            );

            // Closes the column node opened above; anything emitted after this attaches to the
            // parent instead.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when this group cannot be recomposed on its own. Otherwise
        // TitleSubtitleRestart is stored so that Compose can rerun just this function with the
        // same arguments and the original changed flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TitleSubtitleRestart(title, subtitle, modifier, action, changed));
        }
    }


    /**
     * Parses a live state update. rev, phase, title, totalMs and remainingMs are required. itemID,
     * nextTitle, nextSeconds and locked are null when missing or JSON null. overtime defaults to
     * true when absent. flash and message are null unless present as objects, and each then
     * requires all of its own fields.
     */
    public static TimerState parseTimerState(JSONObject json) throws JSONException {
        int rev = json.getInt("rev");

        String phaseStr = json.getString("phase");
        TimerPhase phase = TimerProtocol.findState(phaseStr);

        String itemID = json.isNull("itemID") ? null : json.optString("itemID");

        String title = json.getString("title");

        String nextTitle = json.isNull("nextTitle") ? null : json.optString("nextTitle");
        // getInt is used after the isNull check, so a non-numeric nextSeconds throws instead of
        // taking a default.
        Integer nextSeconds = json.isNull("nextSeconds") ? null : Integer.valueOf(json.getInt("nextSeconds"));

        long totalMs = json.getLong("totalMs");
        long remainingMs = json.getLong("remainingMs");
        boolean overtime = json.optBoolean("overtime", true);

        TimerFlash flash;
        JSONObject flashJSON = json.optJSONObject("flash");
        if (flashJSON != null) {
            int flashID = flashJSON.getInt("id");
            String flashText = flashJSON.getString("text");
            long flashRemainingMs = flashJSON.getLong("remainingMs");
            // The constructor order differs from the JSON order: id, then remainingMs, then text.
            flash = new TimerFlash(flashID, flashRemainingMs, flashText);
        } else {
            flash = null;
        }

        TimerMessage message;
        JSONObject messageJSON = json.optJSONObject("message");
        if (messageJSON != null) {
            int messageID = messageJSON.getInt("id");
            String messageText = messageJSON.getString("text");
            // TimerMessage takes the text before the id.
            message = new TimerMessage(messageText, messageID);
        } else {
            message = null;
        }

        // optBoolean reads a value that is neither a boolean nor the text true or false as false.
        Boolean locked = json.isNull("locked") ? null : Boolean.valueOf(json.optBoolean("locked"));

        return new TimerState(
                rev,
                phase,
                itemID,
                title,
                nextTitle,
                nextSeconds,
                totalMs,
                remainingMs,
                overtime,
                flash,
                message,
                locked);
    }


    /**
     * Settings screen for both roles. Five remembered flags decide which overlay is drawn beside
     * the DialogScaffold: help sheet, problem report, new-PIN confirmation, forget-display
     * confirmation or role-change confirmation. The same flag objects go both to SettingsContent
     * and to the overlay code below.
     */
    public static final void showSettingsPanel(TimerViewModel app, boolean isDisplay, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(1741075406);

        // app and isDisplay are compared here, and 146 (0x92) means both are unchanged.
        int dirty = (composer.changedInstance(app) ? 4 : 2) | changed | (composer.changed(isDisplay) ? 32 : 16);

        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {

            Object empty = Composer.Companion.getEmpty();

            // state variables
            Object newPinState = composer.rememberedValue();
            if (newPinState == empty) {
                newPinState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newPinState);
            }
            MutableState showNewPinConfirm = (MutableState) newPinState;

            Object forgetState = composer.rememberedValue();
            if (forgetState == empty) {
                forgetState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(forgetState);
            }
            MutableState showForgetConfirm = (MutableState) forgetState;

            Object roleState = composer.rememberedValue();
            if (roleState == empty) {
                roleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(roleState);
            }
            MutableState showRoleConfirm = (MutableState) roleState;

            Object helpState = composer.rememberedValue();
            if (helpState == empty) {
                helpState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(helpState);
            }
            MutableState showHelp = (MutableState) helpState;

            Object reportState = composer.rememberedValue();
            if (reportState == empty) {
                reportState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(reportState);
            }
            MutableState showReport = (MutableState) reportState;

            // display may be null; the new-PIN dialog below checks for that before it is shown.
            TimerEngineHost display = app.timer();
            ClientViewModel client = app.controller();
            // With no controller, the extra display's client (app.display()) is used instead.
            if (client == null) {
                client = app.display();
            }
            // isDisplayPlatform is true when this device currently has the Timer role, and it
            // selects the role-change message below.
            boolean isDisplayPlatform = app.currentRole() == Role.Timer;

            RemoteScreenKt.DialogScaffold(localize("Settings"), onClose, null,
                    ComposableLambdaKt.rememberComposableLambda(-1093806563, true, new SettingsContent(display, isDisplay, client, app, showNewPinConfirm, showForgetConfirm, showRoleConfirm, showHelp, showReport),
                            composer, 54), composer, 3120, 4);

            // Reading the flag during composition subscribes this function, so changing the flag
            // recomposes the panel.
            if ((Boolean) showHelp.getValue()) {
                // Each shown overlay has its own replace-group key, and every hidden overlay uses
                // the same empty-group key, -1948564652. This keeps the slots of one overlay from
                // being reused by another branch.
                composer.startReplaceGroup(-1863662163);
                Object lambdaValue = composer.rememberedValue();
                if (lambdaValue == empty) {
                    // The dismiss action captures only the flag's state object, which never
                    // changes identity, so it is created once and never rebuilt.
                    lambdaValue = new FlagSetter(showHelp, 14);
                    composer.updateRememberedValue(lambdaValue);
                }
                showHelpSheet((Function0) lambdaValue, composer, 6);
            } else {
                composer.startReplaceGroup(-1948564652);
            }
            // endReplaceGroup closes whichever group the branch opened, so both branches must open
            // exactly one.
            composer.endReplaceGroup();

            if ((Boolean) showReport.getValue()) {
                composer.startReplaceGroup(-1863660490);
                Object lambdaValue = composer.rememberedValue();
                if (lambdaValue == empty) {
                    lambdaValue = new FlagSetter(showReport, 18);
                    composer.updateRememberedValue(lambdaValue);
                }
                showReportProblem(app, (Function0) lambdaValue, composer, (dirty & 0xE) | 0x30);
            } else {
                composer.startReplaceGroup(-1948564652);
            }
            composer.endReplaceGroup();

            // The new-PIN dialog needs the display engine, so it stays hidden while display is
            // null even if the flag is set.
            if ((Boolean) showNewPinConfirm.getValue() && display != null) {
                composer.startReplaceGroup(-1938814036);
                String title = localize("Create a new PIN?");
                String msg = localize("All paired controllers are disconnected and must enter the new PIN. The countdown keeps running.");
                String btn = localize("New PIN \u2013 disconnect all controllers");
                Object newPinDismiss = composer.rememberedValue();
                if (newPinDismiss == empty) {
                    newPinDismiss = new FlagSetter(showNewPinConfirm, 21);
                    composer.updateRememberedValue(newPinDismiss);
                }
                boolean displayChanged = composer.changedInstance(display);
                Object newPinConfirm = composer.rememberedValue();
                // Rebuilt when display changes, so the confirm action does not keep an earlier
                // engine instance.
                if (displayChanged || newPinConfirm == empty) {
                    newPinConfirm = new TimerValueSupplier(display, 3);
                    composer.updateRememberedValue(newPinConfirm);
                }
                showConfirmDialog(title, msg, btn, (Function0) newPinDismiss, (Function0) newPinConfirm, composer, 3072);
            } else {
                composer.startReplaceGroup(-1948564652);
            }
            composer.endReplaceGroup();

            // Forget needs a client. The name in the title falls back to "" when there is no saved
            // display or it has no name.
            if ((Boolean) showForgetConfirm.getValue() && client != null) {
                composer.startReplaceGroup(-1938506020);
                SavedDisplay savedDisplay = client.getSavedDisplay();
                String displayName;
                if (savedDisplay == null || (displayName = savedDisplay.name) == null) {
                    displayName = "";
                }
                String title = localize("Forget \u201c%@\u201d?", displayName);
                String msg = localize("The countdown on the display keeps running; this device only stops controlling it.");
                String btn = localize("Forget \u2013 the PIN will be needed again");
                Object forgetDismiss = composer.rememberedValue();
                if (forgetDismiss == empty) {
                    forgetDismiss = new FlagSetter(showForgetConfirm, 23);
                    composer.updateRememberedValue(forgetDismiss);
                }
                boolean clientChanged = composer.changedInstance(client);
                Object forget = composer.rememberedValue();
                if (clientChanged || forget == empty) {
                    forget = new ViewModelAction(client, 10);
                    composer.updateRememberedValue(forget);
                }
                showConfirmDialog(title, msg, btn, (Function0) forgetDismiss, (Function0) forget, composer, 3072);
            } else {
                composer.startReplaceGroup(-1948564652);
            }
            composer.endReplaceGroup();

            if ((Boolean) showRoleConfirm.getValue()) {
                composer.startReplaceGroup(-1938189851);
                ReceivedState status;
                TimerState timerState;
                TimerPhase phase;
                // phase is null unless display, its received state and that state's TimerState are
                // all present, and only RUNNING counts as running.
                if (display != null && (status = display.getTimerState()) != null && (timerState = status.state) != null) {
                    phase = timerState.phase;
                } else {
                    phase = null;
                }
                boolean running = phase == TimerPhase.RUNNING;
                String title = localize("Change what this device does?");
                String msg;
                // The first matching case picks the message: the Display role, then any role other
                // than Timer, then a Timer with a running countdown, else a Timer without one.
                // Example: role Timer with phase RUNNING shows the running-countdown warning.
                if (app.currentRole() == Role.Display) {
                    msg = localize("This device stops showing the countdown. The main display is not affected.");
                } else if (!isDisplayPlatform) {
                    msg = localize("This device stops controlling the display. The countdown on the display keeps running.");
                } else if (running) {
                    msg = localize("A countdown is running on this display. If you switch, nobody will see it and controllers lose the connection.");
                } else {
                    msg = localize("Controllers connected to this display lose the connection.");
                }
                String btn = localize("Choose again");
                Object roleDismiss = composer.rememberedValue();
                if (roleDismiss == empty) {
                    roleDismiss = new FlagSetter(showRoleConfirm, 12);
                    composer.updateRememberedValue(roleDismiss);
                }
                boolean appChanged = composer.changedInstance(app);
                Object chooseAgain = composer.rememberedValue();
                if (appChanged || chooseAgain == empty) {
                    // ActionTask captures app and onClose, and it is rebuilt when app changes.
                    chooseAgain = new ActionTask(2, app, onClose);
                    composer.updateRememberedValue(chooseAgain);
                }
                showConfirmDialog(title, msg, btn, (Function0) roleDismiss, (Function0) chooseAgain, composer, 3072);
            } else {
                composer.startReplaceGroup(-1948564652);
            }
            composer.endReplaceGroup();

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SettingsPanelRestart(app, isDisplay, onClose, changed));
        }
    }

    /**
     * A labelled row with a stepper on the right. showLabeledRow is called with defaults 14, which
     * is 2 | 4 | 8, so the subtitle, subtitle colour and action take their defaults and only the
     * trailing stepper is supplied.
     */
    public static final void showLabeledField(String label, int value, int step, IntRange range, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1964487870);

        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(range) ? 2048 : 1024) | (composer.changedInstance(onChange) ? 16384 : 8192);

        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // rememberComposableLambda keeps one lambda instance under key 1940283993 and gives it
            // the current value, step, onChange and range on each pass.
            showLabeledRow(label, null, 0L, null, ComposableLambdaKt.rememberComposableLambda(1940283993, true, new StepperContent(value, step, onChange, range), composer, 54), composer, (dirty & 0xE) | 0x6000, 14);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabeledFieldRestart(label, value, step, range, onChange, changed));
        }
    }

    /**
     * A titled group: an upper-case grey header, a rounded full-width card whose children come
     * from content, and an optional grey note below the card. Bit 2 of defaultMask means the
     * subtitle was omitted, which forces it to null and skips its comparison.
     */
    public static final void showCardSection(String title, String subtitle, ComposableLambda content, Composer composer, int changed, int defaultMask) {
        composer.startRestartGroup(-1699175345);

        int dirty = changed | (composer.changed(title) ? 0x04 : 0x02);

        boolean defaultSubtitle = (defaultMask & 2) != 0;
        if (defaultSubtitle) {
            // 0x30 sets the subtitle field so that the skip check treats it as unchanged.
            dirty |= 0x30;
        } else {
            dirty |= composer.changed(subtitle) ? 0x20 : 0x10;
        }

        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x01)) {
            if (defaultSubtitle) subtitle = null;

            Arrangement.HorizontalOrVertical arrangement = ArrangementBridge.spacedBy(2);
            Alignment.Horizontal alignment = Alignment.Companion.getStart();

            // Outer column: items spaced 2 apart and aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 6);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();

            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);

            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory); else composer.useNode();

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UpdaterBridge.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UpdaterBridge.set(composer, setLocalMap, compositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UpdaterBridge.set(composer, setModifier, materializedModifier);

            // Section header in upper case
            String titleText = title.toUpperCase(Locale.ROOT);
            float inset = 4;
            Modifier headerModifier = PaddingBridge.padding(baseModifier, inset, 0.0F, 0.0F, inset, 6);
            long textColor = Palette.NEUTRAL_GRAY;
            TextBridge.text(titleText, headerModifier, textColor, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200112, 0, 131024);

            // The card fills the width, and clip comes before background so the corners are
            // rounded with radius 14.
            Modifier cardModifier = ModifierBridge.background(ClipKt.clip(SizeKt.fillMaxWidth(baseModifier, 1.0F),
                    RoundedCornerShapeBridge.roundedCornerShape(14)), Palette.SURFACE_DARK, RectangleShapeKt.getRectangleShape());

            MeasurePolicy cardColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);

            int cardKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap cardCompositionLocal = composer.getCurrentCompositionLocalMap();

            Modifier cardMaterializedModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);

            // A second node nested inside the outer column. content is emitted into this card
            // node, which must be closed by the first endNode before the subtitle is added to the
            // outer column.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory); else composer.useNode();

            UpdaterBridge.set(composer, setMeasurePolicy, cardColumnPolicy);
            UpdaterBridge.set(composer, setLocalMap, cardCompositionLocal);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(cardKeyHash)); composer.apply(Integer.valueOf(cardKeyHash), setCompositeKeyHash);
            }
            UpdaterBridge.set(composer, setModifier, cardMaterializedModifier);

            content.invoke(composer, 6);

            composer.endNode();

            // Both branches open a replace group, with adjacent keys, so showing or hiding the
            // subtitle switches groups instead of reusing slots.
            if (subtitle == null) {
                composer.startReplaceGroup(1308569349);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1308569350);
                TextBridge.text(
                        subtitle, PaddingBridge.padding(baseModifier, inset, inset, 0.0F, 0.0F, 12), textColor, TextUnitKt.getSp(12),
                        null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 3504,
                        0, 131056
                );
                composer.endReplaceGroup();
            }
            // Closes the outer column; the number of endNode calls must match the number of
            // startReusableNode calls above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambda(title, subtitle, content, changed, defaultMask));
        }
    }

    /**
     * Draws a full-width row at least 50 tall, with a weighted title, optional subtitle text and
     * optional trailing content. When action is given, clickable is applied before padding, so the
     * whole padded row responds to taps.
     */
    public static final void showLabeledRow(String title, String subtitle, long subtitleColor,
                                            Function0 action, Function2 trailing,
                                            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(61031233);

        // The title is always compared. The other parameters are compared only when they are not
        // defaulted and not already settled by the caller's changed bits.
        int dirty = (composer.changed(title) ? 4 : 2) | changed;

        // Bits in defaults: 2 for subtitle, 4 for subtitleColor (falls back to
        // Palette.NEUTRAL_GRAY), 8 for action and 0x10 for trailing.
        boolean defaultSubtitle = (defaults & 2) != 0;
        if (defaultSubtitle) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 0x20 : 0x10;
        }

        boolean defaultColor = (defaults & 4) != 0;
        if (defaultColor) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitleColor) ? 0x100 : 0x80;
        }

        boolean defaultAction = (defaults & 8) != 0;
        if (defaultAction) {
            dirty |= 0xC00;
        } else if ((changed & 0xC00) == 0) {
            dirty |= composer.changedInstance(action) ? 0x800 : 0x400;
        }

        boolean defaultTrailing = (defaults & 0x10) != 0;
        if (defaultTrailing) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 0x4000 : 0x2000;
        }

        // 0x2492 means all five fields are unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 0x01)) {
            // Defaults are applied only inside the executed branch, after the change flags were
            // computed from the raw arguments.
            if (defaultSubtitle) subtitle = null;
            if (defaultColor) subtitleColor = Palette.NEUTRAL_GRAY;
            if (defaultAction) action = null;
            if (defaultTrailing) trailing = null;

            Modifier baseModifier = SizeBridge.defaultMinSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Float.NaN, 50);
            Modifier rowModifier = PaddingBridge.padding(action != null
                    ? ModifierBridge.clickable(baseModifier, false, null, action, 7) : baseModifier, 14, 8);

            Alignment.Vertical rowVerticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowVerticalAlignment, composer, 48);

            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);

            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory); else composer.useNode();

            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);

            // LayoutWeightElement below gets weight 1.0, which satisfies this positive-weight
            // rule.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A plain action row is tinted as a link
            long titleColor = (action != null && subtitle == null && trailing == null) ? Palette.DANGER_BLUE : Palette.FOREGROUND;

            // Weight 1 with fill true makes the title take all the width the subtitle and trailing
            // content leave, which pushes them to the end of the row.
            TextBridge.text(title, new LayoutWeightElement(1.0F, true), titleColor, TextUnitKt.getSp(16), null, 0L,
                    null, 0L, 0, false, 0, 0,
                    null, null, composer, (dirty & 0x0E) | 0x0C00,
                    0, 131056);

            if (subtitle == null) {
                composer.startReplaceGroup(1549980171);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1549980172);
                TextBridge.text(subtitle, null, subtitleColor, TextUnitKt.getSp(16), null, 0L,
                        TextAlignBridge.box(6), 0L, 0, false, 0, 0, null, null,
                        composer, (dirty & 0x380) | 0x0C00, 0, 130546);
                composer.endReplaceGroup();
            }

            if (trailing == null) {
                composer.startReplaceGroup(1550077108);
            } else {
                composer.startReplaceGroup(1851117805);
                // (dirty >> 12) & 0x0E moves trailing's change field down into the first field
                // position for the lambda's own skip check.
                trailing.invoke(composer, (dirty >> 12) & 0x0E);
            }
            composer.endReplaceGroup();

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabeledRowRestart(title, subtitle, subtitleColor, action, trailing, changed, defaults));
        }
    }

    /**
     * A full-screen, centred box on Palette.FOREGROUND, padded clear of the status and navigation
     * bars and then by 24 on every side. BoxContent receives choose and lays out the content
     * against the box constraints.
     */
    public static final void showChoiceButton(Function1 choose, Composer composer, int changed) {
        composer.startRestartGroup(1560130150);

        int dirty = (composer.changedInstance(choose) ? 4 : 2) | changed;

        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // A light ground under the black "Stage Countdown" title.
            Modifier modifier = ModifierBridge.background(SizeKt.fillMaxSize(Modifier.Companion, 1f), Palette.FOREGROUND, RectangleShapeKt.getRectangleShape());
            // The system-bar padding comes after the background, so the colour reaches under the
            // bars while the content is inset.
            modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(modifier));
            modifier = PaddingBridge.padding(modifier, 24);

            Alignment alignment = Alignment.Companion.getCenter();

            BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, (Function3) ComposableLambdaKt.rememberComposableLambda(140528444, true, new BoxContent(choose, 0), composer, 54), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DialogTitleContent(choose, changed));
        }
    }

    /**
     * Shows the update dialog for update, which must not be null because its notes are read
     * directly. It registers two activity-result launchers, two remembered flags and a
     * LaunchedEffect keyed on resumeUpdate, and hands them to the confirm button.
     */
    public static final void showAppSection(TimerViewModel app, UpdateInfo update, Composer composer, int changed) {
        composer.startRestartGroup(-1385604583);

        int dirty = changed | (composer.changedInstance(app) ? 4 : 2) | (composer.changed(update) ? 32 : 16);

        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            UpdateState updateState = UpdateInstaller.state.getValue();

            // This first launcher asks for the notification permission and starts the update with
            // its answer; the second one opens the install settings page and re-checks on return.
            ActivityResultContracts.RequestPermission notificationContract = new ActivityResultContracts.RequestPermission();
            boolean contextChanged = composer.changedInstance(context);
            // (dirty & 0x70) == 32 means the update field was reported as changed.
            boolean updateChanged = (dirty & 0x70) == 32;
            Object notificationCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt when what it captures changes.
            // rememberLauncherForActivityResult keeps a single registration and always calls the
            // latest callback.
            if (contextChanged | updateChanged || notificationCallback == empty) {
                notificationCallback = new FieldUpdater(2, context, update);
                composer.updateRememberedValue(notificationCallback);
            }
            ManagedActivityResultLauncher notificationLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(notificationContract, (Function1) notificationCallback, composer, 0);

            Object allowInstallerState = composer.rememberedValue();
            if (allowInstallerState == empty) {
                allowInstallerState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(allowInstallerState);
            }
            // showAllowInstaller and resumeUpdate are remembered in this fixed order after the
            // first launcher, and the order must stay that way so each reads its own slot.
            MutableState showAllowInstaller = (MutableState) allowInstallerState;

            Object resumeUpdateState = composer.rememberedValue();
            if (resumeUpdateState == empty) {
                resumeUpdateState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(resumeUpdateState);
            }
            MutableState resumeUpdate = (MutableState) resumeUpdateState;

            ActivityResultContracts.StartActivityForResult installSettingsContract = new ActivityResultContracts.StartActivityForResult();
            boolean installContextChanged = composer.changedInstance(context);
            Object installSettingsCallback = composer.rememberedValue();
            if (installContextChanged || installSettingsCallback == empty) {
                installSettingsCallback = new InstallPermissionChecker(context, showAllowInstaller, resumeUpdate);
                composer.updateRememberedValue(installSettingsCallback);
            }
            ManagedActivityResultLauncher installSettingsLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(installSettingsContract, (Function1) installSettingsCallback, composer, 0);

            Boolean resumeRequested = (Boolean) resumeUpdate.getValue();

            boolean effectInputsChanged = composer.changedInstance(context) | composer.changedInstance(installSettingsLauncher)
                    | updateChanged
                    | composer.changedInstance(notificationLauncher);
            Object resumeEffect = composer.rememberedValue();
            if (effectInputsChanged || resumeEffect == empty) {
                resumeEffect = new ResumeUpdateEffect(
                        resumeUpdate, context, installSettingsLauncher,
                        update, notificationLauncher, showAllowInstaller,
                        null
                );
                composer.updateRememberedValue(resumeEffect);
            }
            // LaunchedEffect restarts its coroutine each time resumeRequested changes value. The
            // body is the remembered ResumeUpdateEffect, which is rebuilt when the captured
            // context, launchers or update change.
            EffectsKt.LaunchedEffect(resumeRequested, (Function2) resumeEffect, composer, 0);

            // The notes are trimmed once here and captured by the text lambda.
            String updateNotes = StringsKt.trim(update.notes).toString();

            boolean confirmChanged = composer.changed(updateState) | composer.changedInstance(app) | updateChanged;
            Object confirmAction = composer.rememberedValue();
            if (confirmChanged || confirmAction == empty) {
                // Passed as alertDialog's first argument, the same position where
                // showConfirmDialog passes its dismiss action. It is rebuilt when the update
                // state, app or update changes.
                confirmAction = new ClickAction(updateState, app, update, 6);
                composer.updateRememberedValue(confirmAction);
            }

            AlertDialogBridge.alertDialog((Function0) confirmAction,
                    ComposableLambdaKt.rememberComposableLambda(1133406929, true, new UpdateConfirmButton(updateState, context, installSettingsLauncher, update, notificationLauncher, app, showAllowInstaller), composer, 54),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1772266353, true, new TimerScreenContent(updateState, app, update, 6), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-382972339, true, new DialogTitleContent(5, update), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(311674668, true, new TimerScreenContent(updateState, updateNotes, showAllowInstaller, 7), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContent(changed, 1, app, update));
        }
    }

    /** Asks for the install-unknown-apps permission, then notifications, before starting the update. */
    public static final void requestInstallPermissions(Context context, ManagedActivityResultLauncher settingsLauncher, UpdateInfo update, ManagedActivityResultLauncher permissionLauncher, MutableState awaitingInstallPermission) {
        // canRequestPackageInstalls is false until this app is allowed to install packages. The
        // flag is set before launching, so it is already true when the settings page returns.
        if (!context.getPackageManager().canRequestPackageInstalls()) {
            awaitingInstallPermission.setValue(Boolean.TRUE);
            try {
                // The package: URI opens this app's own page. If no activity handles the intent,
                // launch throws and the update is started anyway.
                settingsLauncher.launch(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + context.getPackageName())));
                return;
            } catch (Exception e) {
                UpdateInstaller.startUpdate(context, update);
                return;
            }
        }
        // Reached only once the install permission is granted, so the flag is cleared.
        awaitingInstallPermission.setValue(Boolean.FALSE);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. When it is not granted the
        // update is not started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // The answer goes to the launcher's callback, and this call returns without starting
            // the update.
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }
        UpdateInstaller.startUpdate(context, update);
    }

    /**
     * Help browser. It loads topics from the bundled help.json once, keeps the open topic in
     * remembered state, with null meaning the list, and shows them in a DialogScaffold titled with
     * that topic or "Help".
     */
    public static final void showHelpSheet(Function0 onClose, Composer composer, int changed) {
        // Composer.Companion.getEmpty() is the sentinel that rememberedValue returns for a slot
        // that has never been written.
        Object empty = Composer.Companion.getEmpty();

        composer.startRestartGroup(-867874242);

        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // The topic list is read from the assets on the first composition only and then stays
            // in the slot, so a later change of Translations.isCzech does not reload it while this
            // sheet stays composed.
            Object articlesState = composer.rememberedValue();
            // locale is separate from topicLocale: topicLocale picks the strings stored in each
            // HelpTopic, and locale is handed to GuideContent. Both follow Translations.isCzech.
            String locale = "en";
            if (articlesState == empty) {
                // Help topics are read once from the bundled help.json; any failure gives an empty list
                try {
                    String topicLocale = Translations.isCzech ? "cs" : "en";

                    InputStream stream = context.getAssets().open("help.json");
                    // The 8192-character buffer only affects reading speed; readText returns the
                    // whole file as one string.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                    String jsonString;
                    try {
                        jsonString = TextStreamsKt.readText(reader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    // The reader is closed on success. On failure, the reader and the error go to
                    // CloseableKt.closeFinally before the rethrow.
                    reader.close();

                    // Expected shape:
                    // {"topics":[{"title":{"en":..,"cs":..},"summary":{..},"blocks":[..]}]}, where
                    // blocks is kept as raw JSON in each HelpTopic.
                    JSONArray topicsJSON = new JSONObject(jsonString).getJSONArray("topics");

                    ArrayList<JSONObject> topicsList = new ArrayList<>(topicsJSON.length());
                    for (int index = 0; index < topicsJSON.length(); index++) {
                        topicsList.add(topicsJSON.getJSONObject(index));
                    }

                    ArrayList<HelpTopic> topicsResult = new ArrayList<>(topicsList.size());
                    for (JSONObject topic : topicsList) {
                        // If any topic lacks a title or summary in the chosen language, the call
                        // throws and the whole list becomes CollectionsKt.emptyList().
                        String titleStr = topic.getJSONObject("title").getString(topicLocale);
                        String summaryStr = topic.getJSONObject("summary").getString(topicLocale);
                        JSONArray blocksJSON = topic.getJSONArray("blocks");
                        topicsResult.add(new HelpTopic(titleStr, summaryStr, blocksJSON));
                    }

                    articlesState = topicsResult;
                } catch (Exception e) {
                    articlesState = CollectionsKt.emptyList();
                }

                composer.updateRememberedValue(articlesState);
            }

            // articles is either the parsed topics or the empty list, never null.
            List articles = (List) articlesState;
            if (Translations.isCzech) {
                locale = "cs";
            }

            Object currentTopicState = composer.rememberedValue();
            if (currentTopicState == empty) {
                currentTopicState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(currentTopicState);
            }
            MutableState currentTopic = (MutableState) currentTopicState;

            // Reading the state here subscribes this function, so opening or closing a topic
            // recomposes it.
            HelpTopic current = (HelpTopic) currentTopic.getValue();
            String title = current != null ? current.title : localize("Help");

            // backAction is rebuilt whenever the shown topic changes, so it always captures the
            // current one.
            boolean topicChanged = composer.changedInstance(current);
            Object backAction = composer.rememberedValue();
            if (topicChanged || backAction == empty) {
                backAction = new ClickAction(current, onClose, currentTopic, 8);
                composer.updateRememberedValue(backAction);
            }

            RemoteScreenKt.DialogScaffold(title, (Function0) backAction, null,
                    ComposableLambdaKt.rememberComposableLambda(948728975, true, new GuideContent(current, articles, currentTopic, locale), composer, 54),
                    composer, 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonLambda(onClose, changed));
        }
    }

    /**
     * Problem-report screen. Email and message text, a sending flag, a result and an error are
     * kept in remembered state together with a Handler on the main looper, and all of them are
     * passed to FeedbackForm inside a DialogScaffold.
     */
    public static final void showReportProblem(TimerViewModel timerViewModel, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(1189510971);

        int dirty;
        // timerViewModel is compared only when the caller left its field unset.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(timerViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {

            Object empty = Composer.Companion.getEmpty();

            Object emailState = composer.rememberedValue();
            if (emailState == empty) {
                emailState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(emailState);
            }
            MutableState email = (MutableState) emailState;

            Object messageState = composer.rememberedValue();
            if (messageState == empty) {
                messageState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageState);
            }
            MutableState message = (MutableState) messageState;

            Object sendingState = composer.rememberedValue();
            if (sendingState == empty) {
                sendingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sendingState);
            }
            MutableState sending = (MutableState) sendingState;

            Object resultState = composer.rememberedValue();
            if (resultState == empty) {
                resultState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(resultState);
            }
            MutableState result = (MutableState) resultState;

            Object errorState = composer.rememberedValue();
            if (errorState == empty) {
                errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(errorState);
            }
            MutableState error = (MutableState) errorState;

            Object handlerState = composer.rememberedValue();
            if (handlerState == empty) {
                // Created once and kept for as long as this composition lives, so FeedbackForm
                // receives the same main-looper Handler on every pass.
                handlerState = new Handler(Looper.getMainLooper());
                composer.updateRememberedValue(handlerState);
            }

            Handler handler = (Handler) handlerState;

            RemoteScreenKt.DialogScaffold(
                    localize("Report a problem"),
                    onClose,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-862558134, true, new FeedbackForm(onClose, timerViewModel, handler, result, message, email, error, sending), composer, 54),
                    composer,
                    3120,
                    4
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ReportProblemRestart(timerViewModel, onClose, changed));
        }
    }

    /** Trims leading and trailing whitespace. */
    public static final String trimText(String text) {
        // Uses the same two-pointer walk as parseClockTime, but tests with CharsKt.isWhitespace,
        // so tabs, newlines and Unicode spaces are trimmed too. Example: "\t ab \n" ends with
        // start 2 and end 3 and returns "ab"; an all-whitespace string returns "".
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean whitespace = CharsKt.isWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!whitespace) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is unchecked and
     * erased at run time, so the original object is thrown unchanged. The RuntimeException return
     * type lets callers write throw sneakyThrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Each shared ComposableLambdaImpl is built once at class load with a fixed key and
        // tracking off, so every use of a field gets the same instance.
        LAMBDA_CACHE_A = new ComposableLambdaImpl(-1052504742, false, new ContextOperations(2));
        LAMBDA_CACHE_B = new ComposableLambdaImpl(-1981883987, false, new TextButtonContent(0));
        LAMBDA_CACHE_C = new ComposableLambdaImpl(2111579440, false, new ContextOperations(7));
        LAMBDA_CACHE_D = new ComposableLambdaImpl(-364993749, false, new ContextOperations(8));
        LAMBDA_CACHE_E = new ComposableLambdaImpl(-922977812, false, new ContextOperations(10));
        LAMBDA_CACHE_F = new ComposableLambdaImpl(169521049, false, new ContextOperations(11));
        LAMBDA_CACHE_G = new ComposableLambdaImpl(-494325878, false, new TextButtonContent(4));
        LAMBDA_CACHE_H = new ComposableLambdaImpl(-171126124, false, new TextButtonContent(5));
        LAMBDA_CACHE_I = new ComposableLambdaImpl(301213522, false, new TextButtonContent(6));
        LAMBDA_CACHE_J = new ComposableLambdaImpl(-504601844, false, new ContextOperations(12));
        LAMBDA_CACHE_K = new ComposableLambdaImpl(422145594, false, new ContextOperations(9));
        LAMBDA_CACHE_L = new ComposableLambdaImpl(1035268816, false, new TextButtonContent(7));
        LAMBDA_CACHE_M = new ComposableLambdaImpl(-1238854635, false, new ContextOperations(13));
        LAMBDA_CACHE_N2 = new ComposableLambdaImpl(1668210098, false, new TextButtonContent(8));
        LAMBDA_CACHE_O = new ComposableLambdaImpl(-1237463184, false, new TextButtonContent(9));
        LAMBDA_CACHE_P = new ComposableLambdaImpl(-1496928437, false, new ContextOperations(14));
        LAMBDA_CACHE_Q = new ComposableLambdaImpl(555777946, false, new ContextOperations(15));
        LAMBDA_CACHE_R = new ComposableLambdaImpl(-269782039, false, new TextButtonContent(10));
        LAMBDA_CACHE_S = new ComposableLambdaImpl(251189869, false, new ContextOperations(16));
        LAMBDA_CACHE_T = new ComposableLambdaImpl(-2084194986, false, new ContextOperations(3));
        LAMBDA_CACHE_U = new ComposableLambdaImpl(-1854917754, false, new ContextOperations(4));
        LAMBDA_CACHE_V = new ComposableLambdaImpl(-1903717329, false, new ContextOperations(5));
        LAMBDA_CACHE_W = new ComposableLambdaImpl(1194723491, false, new ContextOperations(6));
        LAMBDA_CACHE_X = new ComposableLambdaImpl(-910868182, false, new TextButtonContent(1));
        LAMBDA_CACHE_Y = new ComposableLambdaImpl(-178302600, false, new TextButtonContent(2));
        LAMBDA_CACHE_Z = new ComposableLambdaImpl(-994349830, false, new TextButtonContent(3));
        LAMBDA_CACHE_AA = new ComposableLambdaImpl(-866845749, false, new ContextOperations(17));
        LAMBDA_CACHE_AB = new ComposableLambdaImpl(844432618, false, new ContextOperations(21));
        LAMBDA_CACHE_AC = new ComposableLambdaImpl(-2085094135, false, new TextButtonContent(16));
        LAMBDA_CACHE_AD = new ComposableLambdaImpl(-652534937, false, new ContextOperations(22));
        LAMBDA_CACHE_AE = new ComposableLambdaImpl(188033576, false, new ContextOperations(23));
        LAMBDA_CACHE_AF = new ComposableLambdaImpl(2080857955, false, new TextButtonContent(17));
        LAMBDA_CACHE_AG = new ComposableLambdaImpl(661521160, false, new ContextOperations(18));
        LAMBDA_CACHE_AH = new ComposableLambdaImpl(-220483009, false, new ContextOperations(19));
        LAMBDA_CACHE_AI = new ComposableLambdaImpl(1954839526, false, new ContextOperations(20));
        LAMBDA_CACHE_AJ = new ComposableLambdaImpl(1833984956, false, new TextButtonContent(11));
        LAMBDA_CACHE_AK = new ComposableLambdaImpl(26257075, false, new TextButtonContent(12));
        LAMBDA_CACHE_AL = new ComposableLambdaImpl(-1071688326, false, new TextButtonContent(13));
        LAMBDA_CACHE_AM = new ComposableLambdaImpl(1415551089, false, new TextButtonContent(14));
        LAMBDA_CACHE_AN = new ComposableLambdaImpl(-95997649, false, new TextButtonContent(15));

        byte[] baseP = new byte[32];
        // The base point as a 32-byte little-endian u-coordinate: only byte 0 is set, giving u =
        // 9.
        baseP[0] = 9;
        BASE_POINT = baseP;

        long[] curveConstant = new long[16];
        // Two 16-bit limbs, 56129 + 1 × 65536 = 121665, the constant that scalarMultiply
        // multiplies in at each ladder step.
        curveConstant[0] = 56129L;
        curveConstant[1] = 1L;
        CURVE_CONSTANT = curveConstant;
    }

    /**
     * Brings every limb into 0..65535 while keeping the field value. Adding 65536 before the shift
     * and subtracting 1 from the carry cancel out, so limb i passes floor(limb / 65536) to the
     * next limb and keeps limb mod 65536, negative limbs included. Example: 70000 keeps 4464 and
     * adds 1 to the next limb; -5 keeps 65531 and adds -1.
     */
    public static void feCarry(long[] limbs) {
        for (int i = 0; i < 16; i++) {
            limbs[i] = limbs[i] + 65536L;
            long carry = limbs[i] >> 16;

            // Limb 15's carry has weight 2^256 and goes to limb 0; (carry - 1) + 37 (carry - 1) is
            // 38 times the carry, because 2^256 is 38 modulo 2^255 - 19.
            int nextIndex = i < 15 ? i + 1 : 0;
            // The carry out of the top limb wraps around multiplied by 38
            long adjustCarry = (carry - 1L) + (i == 15 ? 37L * (carry - 1L) : 0L);

            limbs[nextIndex] = limbs[nextIndex] + adjustCarry;
            limbs[i] = limbs[i] - (carry << 16);
        }
    }

    /**
     * The ladder constant as a field element. It is set in the static block and read by
     * scalarMultiply, and its contents must stay as set.
     */
    public static final long[] CURVE_CONSTANT;

    /**
     * Limb-wise sum with no carry, so limbs may exceed 65535 until feMultiply's carries bring them
     * back. out may alias a or b, because each limb is read before it is written.
     */
    public static void feAdd(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 16; i++) {
            out[i] = a[i] + b[i];
        }
    }

    /**
     * Limb-wise difference with no borrow, so limbs may go negative until feMultiply's carries
     * bring them back. out may alias a or b, as in feAdd.
     */
    public static void feSubtract(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 16; i++) {
            out[i] = a[i] - b[i];
        }
    }

    /**
     * Swaps p and q when swap is 1 and leaves them alone when it is 0, running the same operations
     * either way. mask is ~(swap - 1), which is all ones for 1 and zero for 0. swap must be
     * exactly 0 or 1, because any other value gives a partial mask.
     */
    public static void feConditionalSwap(long[] p, long[] q, int swap) {
        long mask = ~((long) swap - 1L);
        for (int i = 0; i < 16; i++) {
            long diff = p[i] ^ q[i];
            diff &= mask;
            p[i] ^= diff;
            q[i] ^= diff;
        }
    }

    public static final byte[] BASE_POINT;
    /**
     * Shared lambda instances, each assigned once in the static block.
     */
    public static final ComposableLambdaImpl LAMBDA_CACHE_A;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AA;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AB;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AC;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AD;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AE;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AF;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AG;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AH;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AI;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AJ;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AK;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AL;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AM;
    public static final ComposableLambdaImpl LAMBDA_CACHE_AN;
    public static final ComposableLambdaImpl LAMBDA_CACHE_B;
    public static final ComposableLambdaImpl LAMBDA_CACHE_C;
    public static final ComposableLambdaImpl LAMBDA_CACHE_D;
    public static final ComposableLambdaImpl LAMBDA_CACHE_E;
    public static final ComposableLambdaImpl LAMBDA_CACHE_F;
    public static final ComposableLambdaImpl LAMBDA_CACHE_G;
    public static final ComposableLambdaImpl LAMBDA_CACHE_H;
    public static final ComposableLambdaImpl LAMBDA_CACHE_I;
    public static final ComposableLambdaImpl LAMBDA_CACHE_J;
    public static final ComposableLambdaImpl LAMBDA_CACHE_K;
    public static final ComposableLambdaImpl LAMBDA_CACHE_L;
    public static final ComposableLambdaImpl LAMBDA_CACHE_M;
    public static final ComposableLambdaImpl LAMBDA_CACHE_N2;
    public static final ComposableLambdaImpl LAMBDA_CACHE_O;
    public static final ComposableLambdaImpl LAMBDA_CACHE_P;
    public static final ComposableLambdaImpl LAMBDA_CACHE_Q;
    public static final ComposableLambdaImpl LAMBDA_CACHE_R;
    public static final ComposableLambdaImpl LAMBDA_CACHE_S;
    public static final ComposableLambdaImpl LAMBDA_CACHE_T;
    public static final ComposableLambdaImpl LAMBDA_CACHE_U;
    public static final ComposableLambdaImpl LAMBDA_CACHE_V;
    public static final ComposableLambdaImpl LAMBDA_CACHE_W;
    public static final ComposableLambdaImpl LAMBDA_CACHE_X;
    public static final ComposableLambdaImpl LAMBDA_CACHE_Y;
    public static final ComposableLambdaImpl LAMBDA_CACHE_Z;

    /**
     * Display settings card. The flash text state is seeded from settings.flashText on the first
     * composition only, so later changes to settings do not reseed it and the edited text survives
     * recomposition. TimerScreenContent receives settings, onChange and that state.
     */
    public static void showDisplayHint(final TimerSettings settings, final Function1 onChange, Composer composer, final int changed) {
        composer.startRestartGroup(269729349);
        int dirty = (composer.changed(settings) ? 4 : 2) | changed | (composer.changedInstance(onChange) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object flashTextState = composer.rememberedValue();
            if (flashTextState == Composer.Companion.getEmpty()) {
                flashTextState = SnapshotStateKt.mutableStateOf(settings.flashText, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(flashTextState);
            }
            MutableState flashText = (MutableState) flashTextState;
            showCardSection(
                    localize("Display"),
                    localize("For short items the colours start later: yellow in the second half, red in the last quarter."),
                    ComposableLambdaKt.rememberComposableLambda(-243436467, true, new TimerScreenContent(settings, onChange, flashText, 9), composer, 54),
                    composer, 384, 0
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleRowContent(changed, onChange, settings));
        }
    }

    /**
     * License card with an activation-code field, a status message, a busy flag and a deactivate
     * confirmation. display must not be null, because its licenseState is read directly.
     */
    public static void showLicenseSection(final LicenseManager licenses, final TimerEngineHost display, Composer composer, final int changed) {
        composer.startRestartGroup(-1793064322);
        int dirty = (composer.changedInstance(licenses) ? 4 : 2) | changed | (composer.changedInstance(display) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object empty = Composer.Companion.getEmpty();
            Object codeState = composer.rememberedValue();
            if (codeState == empty) {
                codeState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(codeState);
            }
            MutableState code = (MutableState) codeState;
            Object messageState = composer.rememberedValue();
            if (messageState == empty) {
                messageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageState);
            }
            MutableState message = (MutableState) messageState;
            Object busyState = composer.rememberedValue();
            if (busyState == empty) {
                busyState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(busyState);
            }
            MutableState busy = (MutableState) busyState;
            Object deactivateState = composer.rememberedValue();
            if (deactivateState == empty) {
                deactivateState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(deactivateState);
            }
            MutableState showDeactivateConfirm = (MutableState) deactivateState;
            // The context is read from LocalContext during composition and captured by
            // SettingsContent.
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object handlerState = composer.rememberedValue();
            if (handlerState == empty) {
                // One main-looper Handler per composition, shared by SettingsContent and the
                // deactivate action.
                handlerState = new Handler(Looper.getMainLooper());
                composer.updateRememberedValue(handlerState);
            }
            final Handler handler = (Handler) handlerState;
            // Only Licensed counts as licensed; every other state shows as unlicensed.
            boolean licensed = ((LicenseState) display.licenseState.getValue()) instanceof Licensed;
            showCardSection(
                    localize("License"),
                    localize("One license covers the main display on 2 devices. After the 14-day trial a new countdown needs a license; a running countdown is never stopped. Activation needs internet once."),
                    ComposableLambdaKt.rememberComposableLambda(1947179654, true, new SettingsContent(licenses, licensed, context, display, busy, showDeactivateConfirm, handler, code, message), composer, 54),
                    composer, 384, 0
            );
            // When shown, the deactivate dialog uses replace-group key -668475108; when hidden, an
            // empty group uses -682202652.
            if ((Boolean) showDeactivateConfirm.getValue()) {
                composer.startReplaceGroup(-668475108);
                String title = localize("Deactivate the license on this device?");
                String msg = localize("The license becomes free for another device. A running countdown is not affected.");
                String btn = localize("Deactivate");
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new FlagSetter(showDeactivateConfirm, 20);
                    composer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                // LaunchAction captures handler, display, licenses, busy and message. It is
                // rebuilt when any of the first three change, while the two state objects keep the
                // same identity.
                boolean depsChanged = composer.changedInstance(handler) | composer.changedInstance(display) | composer.changedInstance(licenses);
                Object confirmAction = composer.rememberedValue();
                if (depsChanged || confirmAction == empty) {
                    LaunchAction deactivate = new LaunchAction(licenses, busy, handler, display, message);
                    composer.updateRememberedValue(deactivate);
                    confirmAction = deactivate;
                }
                showConfirmDialog(title, msg, btn, onDismiss, (Function0) confirmAction, composer, 3072);
            } else {
                composer.startReplaceGroup(-682202652);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContent(changed, 6, licenses, display));
        }
    }

    /**
     * Generic confirmation dialog with a title, a message, a confirm button and a dismiss button.
     * The confirm button receives onConfirm, onDismiss and the label, the dismiss button receives
     * only onDismiss, and onDismiss is also the dialog's dismiss request.
     */
    public static void showConfirmDialog(String title, final String message, final String confirmLabel, final Function0 onDismiss, final Function0 onConfirm, Composer composer, final int changed) {
        composer.startRestartGroup(-55026998);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16) | (composer.changed(confirmLabel) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 16384 : 8192);
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged value in each field from title to
        // onConfirm.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            AlertDialogBridge.alertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(-1166685822, true, new TimerScreenContent(onConfirm, onDismiss, confirmLabel, 8), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(1285805760, true, new ActionButtonLambda(onDismiss, 2, (byte) 0), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-556669954, true, new TextContent(title, 1, (byte) 0), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(669575837, true, new TextContent(message, 2, (byte) 0), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ConfirmDialogRestart(title, message, confirmLabel, onDismiss, onConfirm, changed));
        }
    }
}
