/*
 * Runnable that calls f on an h_2 with the stored id, the session name and the value 4. It logs an
 * ExtractionException through h_2.g instead of letting it escape run().
 */
package oblanex.extraction;

import java.util.Objects;

import common.ExtractionException;

/** Notifies that a module has been completed. */
public final class NotifyModuleCompletedTask implements Runnable {
  public final com.google.android.play.core.oblanex.h_2 module;
  public final int moduleId;
  public final String sessionName;

  public NotifyModuleCompletedTask(com.google.android.play.core.oblanex.h_2 module, int moduleId,
      String sessionName) {
    this.module = module;
    this.moduleId = moduleId;
    this.sessionName = sessionName;
  }

  @Override
  public final void run() {
    com.google.android.play.core.oblanex.h_2 module = this.module;
    // A null module throws NullPointerException here, outside the try, so that case is not logged.
    Objects.requireNonNull(module);
    try {
      module.f(this.moduleId, this.sessionName, 4);
    } catch (ExtractionException e) {
      com.google.android.play.core.oblanex.h_2.g.e("notifyModuleCompleted failed", e);
    }
  }
}
