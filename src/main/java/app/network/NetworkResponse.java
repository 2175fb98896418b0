/*
 * Holds an HTTP status, the body bytes and the headers in two forms, a map and a list. The main
 * constructor stores both header forms as given and wraps the list read-only. The list-based
 * constructor builds the map with toHeaderMap. The deprecated map-based constructor builds the
 * list with toHeaderList and assumes status 200 and notModified false.
 */
package app.network;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    @Nullable
    public final Map<String, String> headers;
    @Nullable
    public final List<Header> headerList;
    public final boolean notModified;

    public NetworkResponse(int statusCode2, byte[] data2, boolean notModified2, long networkTimeMs, @Nullable List<Header> headerList2) {
        // networkTimeMs is accepted but not stored.
        this(statusCode2, data2, toHeaderMap(headerList2), headerList2, notModified2);
    }

    public NetworkResponse(int statusCode2, byte[] data2, @Nullable Map<String, String> headers2, @Nullable List<Header> headerList2, boolean notModified2) {
        statusCode = statusCode2;
        data = data2;
        headers = headers2;
        if (headerList2 == null) {
            headerList = null;
        } else {
            // unmodifiableList is a view rather than a copy, so later changes to the caller's list
            // still show through headerList.
            headerList = Collections.unmodifiableList(headerList2);
        }
        notModified = notModified2;
    }

    @Deprecated
    public NetworkResponse(byte[] data2, @Nullable Map<String, String> headers2) {
        this(200, data2, headers2, toHeaderList(headers2), false);
    }

    @Nullable
    private static Map<String, String> toHeaderMap(@Nullable List<Header> headerList2) {
        if (headerList2 == null) {
            return null;
        }
        // An empty list gives an empty map that cannot be changed, not null.
        if (headerList2.isEmpty()) {
            return Collections.emptyMap();
        }
        // Keys ignore case, so a lookup of "content-type" finds "Content-Type". With duplicate
        // names the last one wins: Set-Cookie:a followed by Set-Cookie:b keeps b.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Header next : headerList2) {
            treeMap.put(next.name, next.value);
        }
        return treeMap;
    }

    @Nullable
    private static List<Header> toHeaderList(@Nullable Map<String, String> headerMap) {
        if (headerMap == null) {
            return null;
        }
        if (headerMap.isEmpty()) {
            return Collections.emptyList();
        }
        // The list follows the map's iteration order.
        ArrayList arrayList = new ArrayList(headerMap.size());
        for (Map.Entry<String, String> next : headerMap.entrySet()) {
            arrayList.add(new Header((String) next.getKey(), (String) next.getValue()));
        }
        return arrayList;
    }
}
