/*
 * A LifecycleOwner whose getLifecycle returns the static f_2.a for every caller and every call.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.request.f_2;

public final class GlobalLifecycleOwner implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        return f_2.a;
    }
}
