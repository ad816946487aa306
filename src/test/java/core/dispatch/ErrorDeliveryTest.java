/*
 * Checks that ErrorDelivery.deliverException passes the controller a z1_2 wrapping the exception,
 * read back from the last call recorded in stubs.Calls.
 */
package core.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;

import org.junit.Test;

import stubs.Calls;

public class ErrorDeliveryTest {
    @Test
    public void theControllerReceivesTheWrappedErrorNotTheRawOne() {
        z2_2 controller = new z2_2();
        Exception error = new IllegalStateException("lost");
        ErrorDelivery.deliverException(error, controller);
        assertEquals("z2_2.a", Calls.last().name);
        assertSame(controller, Calls.last().args.get(0));
        // The wrapper's exception field must be the very object passed in, not an equal or new
        // exception.
        assertSame(error, ((z1_2) Calls.last().args.get(1)).exception);
    }
}
