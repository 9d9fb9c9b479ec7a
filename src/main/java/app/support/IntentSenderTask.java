package app.support;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Kind 0 reports a failed IntentSender launch to the registry. Other kinds forward value and extra
 * to the target.
 */
public final class IntentSenderTask implements Runnable {
    public final Object target;
    public final int value;
    public final Object extra;
    public final int kind;

    public IntentSenderTask(int value, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object extra = this.extra;
        int value = this.value;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) target;
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) extra);
                // Result code 0 is RESULT_CANCELED. The exception travels in the extras so the
                // receiver can inspect it.
                registry.dispatchResult(value, 0, intent);
                return;
            default:
                ((o3.d_2) ((o3.a_2) target).c).h(value, extra);
                return;
        }
    }
}
