package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * One-argument lambdas of the app that share one class; kind selects the body. Kinds 1 to 3 are
 * Regex.replace transforms, kind 9 is the download-progress callback of the update.
 */
public final class MatchOrProgressLambda implements Function1 {
    public final int kind;

    public MatchOrProgressLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                // An NSD name escape such as "\032" stands for the character with that decimal code.
                return String.valueOf((char) Integer.parseInt(((MatchResult) value).getGroupValues().get(1)));
            case 2:
                // "%@" (optionally "%1$@") becomes the Java "%s" with the same position.
                return "%" + ((MatchResult) value).getGroupValues().get(1) + "s";
            case 3:
                // "%ld" (optionally "%1$ld") becomes the Java "%d" with the same position.
                return "%" + ((MatchResult) value).getGroupValues().get(1) + "d";
            default:
                // Runs on the download thread, so the percent is applied on the main looper.
                UpdateInstaller.mainHandler.post(new DownloadProgressTask(((Number) value).intValue()));
                return Unit.INSTANCE;
        }
    }
}
