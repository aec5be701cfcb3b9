// Stands in for retrofit2.Platform (Android) under the shrunk name i.l (Retrofit 2.4).
package i;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The Android platform: a = the platform, a() = defaultCallbackExecutor (the main thread),
 * a(executor) = defaultCallAdapterFactory.
 */
public class l {
    /**
     * Always the Android platform; Retrofit's Platform picks Android, Java 8 or plain Java by
     * probing the runtime.
     */
    public static final l a = new l();

    public Executor a() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public CallAdapter.Factory a(Executor callbackExecutor) {
        return new DefaultCallAdapterFactory(callbackExecutor);
    }

    /**
     * Marks the place of the platform's default call adapter in the factory list. Retrofit's own
     * executor call adapter is package-private and Retrofit.Builder always appends it with the
     * callback executor given to i.o, so this one adapts nothing itself.
     */
    public static final class DefaultCallAdapterFactory extends CallAdapter.Factory {
        public final Executor callbackExecutor;

        DefaultCallAdapterFactory(Executor callbackExecutor) {
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
