/*
 * Turns a view click into one of two static b8_2 calls that receive the stored handler and the
 * clicked view, with type choosing which call.
 */
package dispatch2;

import android.view.View;

import com.my.target.b8_2;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which handler call a click is forwarded to.
    public final int type;
    public final b8_2 handler;

    public ClickDispatcher(b8_2 handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                b8_2.a(handler, view);
                return;
            // Every type except 0 falls through to b8_2.c, and the view is passed on unchanged.
            default:
                b8_2.c(handler, view);
        }
    }
}
