package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Immutable holder that bundles the executor, event store, work scheduler and synchronization
 * guard so they can be passed as one value; fields are assigned once and never reassigned.
 */
public final class SchedulingComponents {
    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard synchronizationGuard;

    public SchedulingComponents(
            Executor executor,
            EventStore eventStore,
            WorkScheduler workScheduler,
            SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.synchronizationGuard = synchronizationGuard;
    }
}
