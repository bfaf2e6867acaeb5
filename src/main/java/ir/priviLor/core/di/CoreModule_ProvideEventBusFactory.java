/*
 * Provides the process-wide EventBus. Each call, whether through get or directly, returns
 * EventBus.defaultInstance, which is created and stored under a lock on first use.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.greenrobot.eventbus.EventBus;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideEventBusFactory implements Factory<EventBus> {
    @Override
    public final EventBus get() {
        return getInstance();
    }

    public static EventBus getInstance() {
        EventBus reference = EventBus.defaultInstance;
        if (reference == null) {
            synchronized (EventBus.class) {
                // The check is repeated inside the lock so that two threads racing past the first
                // null check create only one instance.
                reference = EventBus.defaultInstance;
                if (reference == null) {
                    reference = new EventBus();
                    EventBus.defaultInstance = reference;
                }
            }
        }
        return reference;
    }

    public static final class InstanceHolder {
    }
}
