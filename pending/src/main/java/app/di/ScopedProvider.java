package app.di;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches one value from the factory, computed at most once under double-checked locking.
 */
public final class ScopedProvider implements Provider, Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Factory factory;

    /**
     * An argument that is already a ScopedProvider is returned as is, so wrapping twice adds no
     * second cache layer.
     */
    public static Provider of(Factory factory) {
        if (((Object) factory) instanceof ScopedProvider) {
            return factory;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = factory.get();
                    Object existing = this.instance;
                    // A re-entrant call from the factory must have produced the same value.
                    if (existing != UNINITIALIZED && existing != instance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + existing
                                        + " & "
                                        + instance
                                        + ". This is likely due to a circular dependency.");
                    }
                    // Dropping the factory after the first result lets it be collected and shows
                    // the value is final.
                    this.instance = instance;
                    factory = null;
                }
            }
        }
        return instance;
    }
}
