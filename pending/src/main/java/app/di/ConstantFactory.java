package app.di;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.resource.gif.i;
import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

/**
 * Always hands back the same value it was built with.
 */
public final class ConstantFactory implements Factory, Lazy {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    /**
     * This constructor makes a fresh Object as the value and creates a Handler on the main looper
     * with a callback bound to this instance.
     */
    public ConstantFactory(){
        this.value = new Object();
        new Handler(
                Looper.getMainLooper(),
                new i(this,1));
    }

    public static ConstantFactory instance;

    @Override
    public Object get() {
        return value;
    }
}
