/*
 * Adapts the m2_2.a_2 boolean callback to one of two static u6_2 calls, passing along the stored
 * handler and the result, with type choosing which call.
 */
package dispatch2;

import com.my.target.m2_2;
import com.my.target.u6_2;

public final class BooleanCallback implements m2_2.a_2 {
    public final u6_2 handler;
    // Selects which handler call a() forwards to.
    public final int type;

    public BooleanCallback(u6_2 handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void a(boolean result) {
        switch (type) {
            case 0:
                u6_2.a(handler, result);
                return;
            // Any type other than 0 goes to u6_2.c, so only 0 selects u6_2.a.
            default:
                u6_2.c(handler, result);
        }
    }
}
