/*
 * Checks that sorting puts the higher priority first and that equal priorities compare as 0.
 */
package task;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class PriorityTaskTest {
    private static PriorityTask task(int priority) {
        // An empty run is enough, since only the ordering is tested.
        PriorityTask task = new PriorityTask() {
            @Override
            public void run() {
            }
        };
        task.priority = priority;
        return task;
    }

    @Test
    public void higherPriorityRunsFirstAndEqualPrioritiesCompareZero() {
        PriorityTask low = task(1);
        PriorityTask high = task(9);
        List<PriorityTask> queue = new ArrayList<>(Arrays.asList(low, high));
        Collections.sort(queue);
        assertEquals(Arrays.asList(high, low), queue);
        assertEquals(0, task(5).compareTo(task(5)));
    }
}
