/*
 * Implements java.net.CookieStore with an in-memory map from a key URI to a set of cookies,
 * mirrored in the "cookieStore" SharedPreferences file. Each cookie is kept under the preference
 * key "<uri>|<cookie name>" with its serialized form as the value, and the constructor rebuilds
 * the map from those entries. add writes to both places, while lookups filter by host and path and
 * drop expired cookies. The overridden CookieStore methods are synchronized on the instance; the
 * public helpers getValidCookies, saveCookie and removeCookies are not.
 */
package app.network.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brilalin.sws.network.retrofit.SerializableHttpCookie;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersistentCookieStore implements CookieStore {

    public static final String TAG = PersistentCookieStore.class.getSimpleName();
    public Map<URI, Set<HttpCookie>> cookies; // cookies 메모리 영역 객체
    public SharedPreferences prefs; // cookies 로컬에 저장소

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookieStore", Context.MODE_PRIVATE);
        cookies = new HashMap<>();

        Map<String, ?> prefsMap = prefs.getAll();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            String[] cookieNames = entry.getKey().split("\\|", 2);
            try {
                URI uri = new URI(cookieNames[0]);
                String serialCookie = (String) entry.getValue();
                HttpCookie cookie = new SerializableHttpCookie().decode(serialCookie);

                Set<HttpCookie> targetCookies = cookies.get(uri);
                if (targetCookies == null) {
                    targetCookies = new HashSet<>();
                    cookies.put(uri, targetCookies);
                }
                targetCookies.add(cookie);
            } catch (URISyntaxException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * Stores or replaces a cookie in memory and persists it at once.
     */
    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // 도메인이 있는 쿠키는 도메인과 경로로 저장 키 uri 를 만든다
        if (cookie != null && cookie.getDomain() != null) {
            try {
                String cookieHost = uri.getScheme() != null ? uri.getScheme() : "http";
                String cookiePath = cookie.getPath() != null ? cookie.getPath() : "/";
                uri = new URI(cookieHost, cookie.getDomain(), cookiePath, null);
            } catch (URISyntaxException e) {
                Log.w(TAG, e);
            }
        }

        Set<HttpCookie> targetCookies = cookies.get(uri);
        if ( targetCookies == null) {
            targetCookies = new HashSet<>();
            cookies.put(uri, targetCookies);
        }
        // HttpCookie equality compares name, domain and path, and a set keeps its existing equal
        // element, so removing first lets a newer value or expiry replace the stored cookie.
        if (targetCookies.contains(cookie)) {
            targetCookies.remove(cookie);
        }

        targetCookies.add(cookie);
        // Persisted under the same key URI used in memory.
        saveCookie(uri, cookie);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // 쿠키 삭제하고 삭제 상태 반환 (http, https 중 일치하는것만)
        Set<HttpCookie> targetCookies = cookies.get(uri);
        // Only the exact key URI is looked up, so a cookie that add filed under a domain-based URI
        // is found only when that URI is passed. The preference entry is deleted only if the
        // in-memory set held the cookie.
        boolean cookieRemoved = targetCookies != null && targetCookies.remove(cookie);
        if (cookieRemoved) {
            SharedPreferences.Editor prefsWriter = prefs.edit();
            String cookieName = cookie.getName();
            prefsWriter.remove(uri.toString() + "|" + cookieName);
            prefsWriter.apply();
        }
        return cookieRemoved;
    }

    @Override
    public synchronized boolean removeAll() {
        cookies.clear();
        // Clears the memory map and every entry in the preferences file, and reports true.
        prefs.edit().clear().apply();
        return true;
    }

    /**
     * Any exception during matching is printed and whatever was gathered so far is returned, so
     * callers get a list, possibly empty.
     */
    public final List<HttpCookie> getValidCookies(URI uri) {
        // 각 요청당 쿠키가 있는경우만 확인 path 에 따라 uri 값 redundant 가 발생한다.
        Set<HttpCookie> validCookies = new HashSet<>();
        // 해당 url 기본으로 불러오기
        try {
            for (URI storedUri : cookies.keySet()) {
                boolean matchesURI = (uri != null && storedUri != null) && storedUri.getHost().equals(uri.getHost()) &&
                        (storedUri.getPath() == null
                                || storedUri.getPath().equals("/") // 기본 설정 쿠키
                                || storedUri.getPath().equals(uri.getPath()) // Path 동일한 쿠키
                                || uri.getPath().startsWith(storedUri.getPath())); // Path가 다른 (일부)쿠키
                if (matchesURI) {
                    validCookies.addAll(cookies.get(storedUri));
                }
            }
            // 쿠키의 기한이 만료 된 것을 감지 및 제거
            List<HttpCookie> expiredCookies = new ArrayList<>();
            Iterator<HttpCookie> cookieIt = validCookies.iterator();
            while (cookieIt.hasNext()) {
                HttpCookie cookie = cookieIt.next();
                // Expired cookies are taken out of the result before it is returned.
                if (cookie.hasExpired()) {
                    expiredCookies.add(cookie);
                    cookieIt.remove();
                }
            }

            // 항목이 비어 있지 않으면 만료 된 쿠키 처리
            if (!expiredCookies.isEmpty()) {
                // Their preference entries are removed using the request URI as the key prefix.
                removeCookies(uri, expiredCookies);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>(validCookies);
    }

    public final void saveCookie(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        // Shared preference을 쓰기 위해 Serialize.
        String serial = new SerializableHttpCookie().encode(cookie);
        prefsWriter.putString(uri.toString() + "|" + cookie.getName(), serial);
        prefsWriter.apply();

    }

    public final void removeCookies(URI uri, List<HttpCookie> cookiesToRemove) {
        // All removals go into one editor and are applied together.
        SharedPreferences.Editor prefsWriter = prefs.edit();

        for (HttpCookie cookie : cookiesToRemove) {
            prefsWriter.remove(uri.toString() + "|" + cookie.getName());
        }

        prefsWriter.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return getValidCookies(uri);
    }
    // web view sync
    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>();
        // Calls getValidCookies with each stored key URI, so every key's cookies plus those of
        // other keys matching its host and path are gathered; one cookie can appear more than
        // once.
        for(URI uri : this.cookies.keySet()) {
            cookies.addAll(getValidCookies(uri));
        }
        return cookies;
    }

    @Override
    public synchronized List<URI> getURIs() {
        // A copy of the key URIs, so later changes to the store do not alter the returned list.
        return new ArrayList<>(cookies.keySet());
    }
}
