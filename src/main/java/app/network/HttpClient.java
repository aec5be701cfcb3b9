/*
 * Sends HTTP requests asynchronously and reports each outcome to an HttpCallback under a tag the
 * caller chooses. post and request both go through createService, which builds a new client with a
 * CookieManager over the shared PersistentCookieStore and the static timeouts, creates the
 * retrofit field on first use, and returns an ApiService. The call that comes back is given a
 * listener whose two handlers forward results to onSuccess or onFailure. syncCookiesToWebView
 * copies the store's unexpired cookies into the Android WebView cookie manager.
 */
package app.network;

import android.content.Context;

import app.network.api.ApiService;
import app.network.api.GsonUtil;
import app.network.api.PersistentCookieStore;
import app.network.callback.HttpCallback;

import c.e.c.j_2;

import f.h0;
import f.t;
import f.v;
import f.y;

import i.b_2;
import i.d_2;
import i.l;
import i.n;
import i.o;
import i.q;
import i.r.b.k;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {

    public Context context;
    public HttpCallback callback;
    /**
     * Created once per instance and shared by every CookieManager that createService builds, so
     * cookies outlive a single request and are what syncCookiesToWebView copies.
     */
    public PersistentCookieStore cookieStore;
    public CookieManager cookieManager;
    /**
     * Seconds. Static, so the setters change the value for every HttpClient, and it is read only
     * when createService builds a client.
     */
    public static int connectTimeout = 60;
    public static int readTimeout = 30;

    /**
     * Null until the first createService call; after that it is reused, keeping the base URL from
     * that first call.
     */
    public o retrofit = null;
    /**
     * Holds the call most recently created by post or request; the failure handler also writes its
     * call here.
     */
    public b_2<h0> call;

    /**
     * Sent with every request; with the default charset the Content-Type is
     * "application/x-www-form-urlencoded; charset=UTF-8".
     */
    public Map<String, String> headers = null;
    public Charset charset = Charset.forName("UTF-8");

    public HttpClient(Context context, HttpCallback callback) {
        this.context = context;
        this.callback = callback;
        cookieStore = new PersistentCookieStore(context);

        try {
            headers = new HashMap<>();
            headers.put("charset", charset.name());
            headers.put("Content-Type", "application/x-www-form-urlencoded; charset=" + charset.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final ApiService createService(String hostname) {

        // A fresh CookieManager on each call, backed by the same store; ACCEPT_ORIGINAL_SERVER
        // keeps only cookies whose domain matches the server that sent them.
        cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE, so the logging interceptor added below records nothing.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        logging.setLevel(level);
        y.b_2 builder = new y.b_2();
        builder.i = new v(cookieManager);
        builder.w = true;
        builder.e.add(logging);
        // Timeouts are converted from seconds here, so a setter call takes effect only on the next
        // createService.
        builder.y_2 = f.k0.c_2.a("timeout", connectTimeout, TimeUnit.SECONDS);
        builder.z = f.k0.c_2.a("timeout", readTimeout, TimeUnit.SECONDS);

        final y client = builder.a();

        if (retrofit == null) {
            l platform = l.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrlString = hostname + "/";
            q.a(baseUrlString, "baseUrl == null");
            t baseUrl = t.e(baseUrlString);
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: " + baseUrlString);
            }
            q.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f_4;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            q.a(client, "client == null");
            q.a(client, "factory == null");
            k scalarsFactory = new k();
            q.a(scalarsFactory, "factory == null");
            // Converter order ends up as the entry inserted at the front below, then this scalars
            // factory, then the gson-backed one.
            converterFactories.add(scalarsFactory);
            // The shared GsonUtil instance, so this converter reads JSON nulls in String fields as
            // empty strings.
            j_2 gson = GsonUtil.gson;
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            i.r.a.a_2 gsonFactory = new i.r.a.a_2(gson);
            q.a(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);
            Executor executor = platform.a();
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.add(platform.a(executor));
            // 기본 컨버터를 맨 앞에 둔다
            List allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
            allConverterFactories.add(new i.a_2());
            allConverterFactories.addAll(converterFactories);
            // Both factory lists are wrapped unmodifiable before being handed over, so they cannot
            // change after construction.
            retrofit = new o(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), executor, false);
        }
        return retrofit.a(ApiService.class);
    }

    /**
     * Changes the static value for all instances; it applies from the next createService on.
     */
    public void setReadTimeout(int timeoutSeconds) {
        readTimeout = timeoutSeconds;
    }

    /**
     * The url serves both as the base URL for createService and as the request URL argument; the
     * constructor's headers and param go along with it.
     */
    public void post(String tag, String url, Map<String, String> param) {
        try {
            call = createService(url).post(headers, url, param);

            // The first handler receives responses and the second receives failures; both report
            // through callback under the same tag.
            call.a(new d_2<h0>() {
                @Override
                public void a(b_2<h0> call, n<h0> response) {

                    // In this branch onSuccess gets response.b.e(); otherwise onFailure gets
                    // response.c.e(). If that field is null no callback is called at all, and an
                    // exception while reading it goes to onFailure.
                    if (response.a.a()) {
                        try {
                            if (response.b != null) {
                                callback.onSuccess(tag, response.b.e());
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                            callback.onFailure(tag, e);
                        }
                    } else {
                        try {
                            if (response.c != null) {
                                callback.onFailure(tag, response.c.e());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(tag, e);
                        }
                    }
                }

                @Override
                public void a(b_2<h0> call, Throwable t) {
                    // Keeps the failed call reachable through the call field.
                    HttpClient.this.call = call;
                    callback.onFailure(tag, t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * postFormUrlEncode picks postFormUrlEncoded, otherwise get; both use the same headers, url
     * and param, and responses are handled exactly as in post.
     */
    public void request(String tag, boolean postFormUrlEncode, String url, Map<String, String> param) {
        try {
            ApiService apiService = createService(url);
            if (postFormUrlEncode) {
                call = apiService.postFormUrlEncoded(headers, url, param);
            } else {
                call = apiService.get(headers, url, param);
            }
            call.a(new d_2<h0>() {
                @Override
                public void a(b_2<h0> call, n<h0> response) {

                    if (response.a.a()) {
                        try {
                            if (response.b != null) {
                                callback.onSuccess(tag, response.b.e());
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                            callback.onFailure(tag, e);
                        }
                    } else {
                        try {
                            if (response.c != null) {
                                callback.onFailure(tag, response.c.e());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(tag, e);
                        }
                    }
                }

                @Override
                public void a(b_2<h0> call, Throwable t) {
                    HttpClient.this.call = call;
                    callback.onFailure(tag, t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like setReadTimeout, changes the static value for all instances from the next createService
     * on.
     */
    public void setConnectTimeout(int timeoutSeconds) {
        connectTimeout = timeoutSeconds;
    }

    public void syncCookiesToWebView(String url) {
        try {
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            // Enables cookie acceptance on the process-wide WebView cookie manager before any
            // cookie is written.
            cookieManager.setAcceptCookie(true);
            URI uri = null;
            try {
                uri = new URI(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            String cookieHost = uri.toString();
            // Only unexpired cookies, collected across every stored key URI.
            List<HttpCookie> cookies = cookieStore.getCookies();

            for (HttpCookie cookie : cookies) {
                if (cookie != null) {
                    // Each cookie is written as its toString() followed by its domain and path,
                    // e.g. "; domain=a.com; path=/", against the url string.
                    cookieManager.setCookie(cookieHost, new StringBuilder(cookie.toString()).append("; domain=").append(cookie.getDomain()).append("; path=").append(cookie.getPath()).toString());
                }
            }
            // Forces the cookies just set into persistent storage.
            android.webkit.CookieManager.getInstance().flush();

            String syncResult = "syncSessionWithWebView :: " + android.webkit.CookieManager.getInstance().getCookie(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Short name of syncCookiesToWebView. */
    public void b(String url) {
        syncCookiesToWebView(url);
    }
}
