// Stand-in for PersistentCookieJar's CookieCache: the in-memory cookies, newest replacing an older cookie
// with the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    void addAll(Collection<Cookie> cookies);

    void clear();
}
