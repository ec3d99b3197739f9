package app.di;

/**
 * Caches the value returned by its delegate and returns that value on every later call.
 */
public final class SingletonProvider implements Z5.a_2
{
    // Marks that the delegate has not been invoked yet.
    public static final Object UNSET = new Object();

    // Double-checked locking: the delegate is invoked at most once, even with concurrent callers.
    public volatile ConfigInitializer provider;
    public volatile Object value;

    /** Wraps the specified delegate in a singleton-scoped provider. */
    public static Z5.a_2 of(ConfigInitializer provider)
    {
        // A provider that is already a SingletonProvider is returned as is, so wrapping twice
        // never adds a second cache layer.
        if ((Object) provider instanceof SingletonProvider)
            return provider;


        SingletonProvider singleton = new SingletonProvider();
        // UNSET must be stored before the instance is published; otherwise value starts as null,
        // and get() would return that null as if it had been computed.
        singleton.value = UNSET;
        singleton.provider = provider;
        return singleton;
    }

    @Override
    public final Object get()
    {
        Object localValue = value;
        if (localValue == UNSET)
        {
            // The value is read again under the lock because another thread may have stored it
            // between the first check and entering the monitor.
            synchronized (this)
            {
                localValue = value;
                if (localValue == UNSET)
                {
                    // The monitor is reentrant, so a delegate that calls get() on this provider
                    // again runs into this block recursively.
                    localValue = provider.get();
                    // A recursive call may already have stored a value; it must match this one.
                    Object secondTry = value;
                    if (secondTry != UNSET && secondTry != localValue)
                    {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + secondTry
                                        + " & "
                                        + localValue
                                        + ". This is likely due to a circular dependency.");
                    }

                    value = localValue;
                    // The delegate is no longer needed once the value is cached.
                    provider = null;
                }
            }
        }
        return localValue;
    }
}
