// Stands in for retrofit2.Retrofit under the shrunk name i.o (Retrofit 2.4).
package i;

import f.h0;
import f.t;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit as the shrunk code built it: the constructor takes what Retrofit.Builder.build()
 * would pass, a(service) = create(service). The service interface is written with the shrunk
 * retrofit2.http annotations (i.s.*), which Retrofit itself doesn't recognise, so create hands
 * each call on to the matching method of {@link Http}, a real Retrofit service with the same
 * annotations under their own names.
 */
public class o {
    public final Retrofit retrofit;
    public final Http http;

    public o(okhttp3.Call.Factory callFactory, t baseUrl, List<?> converterFactories,
             List<?> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(baseUrl.url)
                .validateEagerly(validateEagerly);
        for (Object factory : converterFactories) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        for (Object factory : callAdapterFactories) {
            // Retrofit.Builder appends the platform's executor call adapter itself.
            if (!(factory instanceof l.DefaultCallAdapterFactory)) {
                builder.addCallAdapterFactory((retrofit2.CallAdapter.Factory) factory);
            }
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.retrofit = builder.build();
        this.http = retrofit.create(Http.class);
    }

    /** The request shapes the shrunk annotations can describe, as a real Retrofit service. */
    public interface Http {
        @GET
        Call<h0> get(@HeaderMap Map<String, String> headers, @Url String url,
                     @QueryMap Map<String, String> query);

        @FormUrlEncoded
        @POST
        Call<h0> postForm(@HeaderMap Map<String, String> headers, @Url String url,
                          @FieldMap Map<String, String> fields);

        @POST
        Call<h0> postBody(@HeaderMap Map<String, String> headers, @Url String url,
                          @Body Object body);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // Every other method becomes a b_2 of a raw h0 call whatever its declared
                        // return type, where Retrofit's create would pick a call adapter and body
                        // converter from that type.
                        return new b_2<>(call(method, args == null ? new Object[0] : args));
                    }
                });
    }

    /** Reads the shrunk annotations of one service method and starts the matching request. */
    @SuppressWarnings("unchecked")
    Call<h0> call(Method method, Object[] args) {
        Map<String, String> headers = Collections.emptyMap();
        Map<String, String> query = null;
        Map<String, String> fields = null;
        String url = null;
        Object body = null;
        boolean hasBody = false;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int p = 0; p < parameterAnnotations.length; p++) {
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof i.s.j_2) {
                    // A null header map leaves the map empty, where Retrofit throws for a null
                    // @HeaderMap; null query and field maps below likewise become empty maps
                    // instead of errors.
                    if (args[p] != null) {
                        headers = (Map<String, String>) args[p];
                    }
                } else if (annotation instanceof i.s.w) {
                    url = (String) args[p];
                } else if (annotation instanceof i.s.t) {
                    query = (Map<String, String>) args[p];
                } else if (annotation instanceof i.s.d_2) {
                    fields = (Map<String, String>) args[p];
                } else if (annotation instanceof i.s.a_2) {
                    body = args[p];
                    hasBody = true;
                }
            }
        }
        boolean get = method.isAnnotationPresent(i.s.f_2.class);
        boolean post = method.isAnnotationPresent(i.s.n.class);
        boolean form = method.isAnnotationPresent(i.s.e_2.class);
        // Only these three shapes are served, checked on each call even under validateEagerly, so
        // an unsupported service method throws on first use rather than in create.
        if (get && !post && !form && fields == null && !hasBody) {
            return http.get(headers, url, query == null ? Collections.<String, String>emptyMap() : query);
        }
        if (post && form && query == null && !hasBody) {
            return http.postForm(headers, url, fields == null ? Collections.<String, String>emptyMap() : fields);
        }
        if (post && !form && query == null && fields == null && hasBody) {
            return http.postBody(headers, url, body);
        }
        throw new IllegalArgumentException("No request shape for " + method.getDeclaringClass().getName()
                + "." + method.getName());
    }
}
