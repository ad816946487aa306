/*
 * Wraps an Action so that it can run later on one of several static handlers, picked by a numeric
 * task id. The constructor stores the payload and id, and run passes the payload to the handler
 * mapped to that id.
 */
package dispatch;

import com.chartboost.sdk.impl.db_2;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.qh_2;
import com.fyber.fairbid.qi_2;
import com.inmobi.media.b0_2;

import functions.Action;

public final class MediationTask implements Runnable {
    public final Action payload;
    public final int taskId;

    /**
     * Every branch stores payload and taskId as given, so the constructor accepts any id,
     * including 0 and values above 7.
     */
    public MediationTask(Action payload, int taskId) {
        switch (taskId) {
            case 1: this.taskId = taskId; this.payload = payload; return;
            case 2: this.taskId = taskId; this.payload = payload; return;
            case 3: this.taskId = taskId; this.payload = payload; return;
            case 4: this.taskId = taskId; this.payload = payload; return;
            case 5: this.taskId = taskId; this.payload = payload; return;
            case 6: this.taskId = taskId; this.payload = payload; return;
            case 7: this.taskId = taskId; this.payload = payload; return;
            default: this.taskId = taskId; this.payload = payload; return;
        }
    }

    @Override
    public final void run() {
        // Ids 0 to 6 each have their own handler; 7 and any other id reach b0_2.a through the
        // default branch.
        switch (taskId) {
            case 0:
                db_2.b(payload);
                return;
            case 1:
                db_2.c(payload);
                return;
            case 2:
                // The fully qualified name selects the a_2 in the concurrency package; no import
                // is used for it.
                com.fyber.fairbid.common.concurrency.a_2.a(payload);
                return;
            case 3:
                MediationManager.b(payload);
                return;
            case 4:
                qh_2.b(payload);
                return;
            case 5:
                qi_2.a(payload);
                return;
            case 6:
                b0_2.c(payload);
                return;
            default:
                b0_2.a(payload);
        }
    }
}
