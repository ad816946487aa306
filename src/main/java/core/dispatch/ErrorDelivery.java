/*
 * Wraps an exception in a new z1_2 and passes it to controller.a.
 */
package core.dispatch;

import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;

public final class ErrorDelivery {
    public static void deliverException(Exception error, z2_2 controller) {
        controller.a(new z1_2(error));
    }
}
