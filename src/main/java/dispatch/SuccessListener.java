package dispatch;

import com.chartboost.sdk.impl.w1_2;
import com.fyber.fairbid.la_2;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.ValueCallback;

/**
 * Passes a task's success result to the callback through a handler chosen by type.
 */
public final class SuccessListener implements OnSuccessListener {
    public final ValueCallback callback;
    public final int type;

    public SuccessListener(ValueCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Type 0 uses w1_2; every other value uses la_2.
        switch (type) {
            case 0:
                w1_2.a(callback, result);
                return;
            default:
                la_2.a(callback, result);
        }
    }
}
