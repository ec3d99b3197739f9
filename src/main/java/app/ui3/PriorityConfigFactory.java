package app.ui3;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PriorityConfigFactory implements Callback {
    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                ((List) response.body()).size();
            } catch (Exception unused) {
            }
        }
    }

    /* Library role (datatransport SchedulerConfig factory), left out of the build: library internals that the real library does not have.
    @Override
    public Object get() {
        ConfigBuilder builder = new ConfigBuilder(3);
        HashMap hashMap = new HashMap();
        JobPriority jobPriority = JobPriority.DEFAULT;
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            // 30 000 ms is 30 s and 86 400 000 ms is 24 h. HIGHEST uses 1 000 ms (1 s). VERY_LOW
            // uses 24 h for both values and also requires DEVICE_IDLE.
            hashMap.put(jobPriority, new PriorityConfig(30000L, 86400000L, emptySet));
            jobPriority = JobPriority.HIGHEST;
            if (emptySet != null) {
                hashMap.put(jobPriority, new PriorityConfig(1000L, 86400000L, emptySet));
                jobPriority = JobPriority.VERY_LOW;
                if (emptySet != null) {
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE})));
                    if (unmodifiableSet != null) {
                        hashMap.put(jobPriority, new PriorityConfig(86400000L, 86400000L, unmodifiableSet));
                        // Every JobPriority constant needs an entry. A new enum constant without a
                        // matching put makes this throw at runtime.
                        if (hashMap.keySet().size() < JobPriority.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                        new HashMap();
                        return new TransportConfig(builder, hashMap);
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }
    */
}
