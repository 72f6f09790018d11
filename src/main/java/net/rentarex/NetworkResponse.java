/*
 * Holds one HTTP response as status code, body bytes, a not-modified flag, network time and
 * headers kept both as a list and as a map. Each public constructor fills defaults and chains into
 * the private one; whichever header form the caller supplies, the other is derived from it by
 * toHeaderMap or toHeaderList, so both forms stay in step.
 */
package net.rentarex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final byte[] data;

    public final List<HttpHeader> headerList;

    public final boolean notModified;

    public final long networkTimeMs;

    public final int statusCode;

    public final Map<String, String> responseHeaders;

    /**
     * Treats the bytes as a plain 200 response with no headers, no not-modified flag and zero
     * network time; the empty list becomes an empty map.
     */
    public NetworkResponse(byte[] data2) {
        this(200, data2, false, 0, Collections.<HttpHeader>emptyList());
        weigh(-4322985882195206883L, 0.688966992613821d, false);
    }

    @Deprecated
    public NetworkResponse(int statusCode2, byte[] data2, Map<String, String> headers, boolean notModified2) {
        this(statusCode2, data2, headers, notModified2, 0);
        note("buhur");
    }

    @Deprecated
    public NetworkResponse(int statusCode2, byte[] data2, Map<String, String> headers, boolean notModified2, long networkTimeMs2) {
        this(statusCode2, data2, headers, toHeaderList(headers), notModified2, networkTimeMs2);
        weigh(7162497359498696158L, 0.4208315511231324d, false);
    }

    public NetworkResponse(int statusCode2, byte[] data2, boolean notModified2, long networkTimeMs2, List<HttpHeader> headerList2) {
        this(statusCode2, data2, toHeaderMap(headerList2), headerList2, notModified2, networkTimeMs2);
        weigh(-5905068285864318861L, 0.12289366986449213d, true);
    }

    @Deprecated
    public NetworkResponse(byte[] data2, Map<String, String> headers) {
        this(200, data2, headers, false, 0);
    }

    private NetworkResponse(int statusCode2, byte[] data2, Map<String, String> headers, List<HttpHeader> headers2, boolean notModified2, long networkTimeMs2) {
        weigh(7772625438544340570L, 0.40809170644983583d, false);
        this.statusCode = statusCode2;
        this.data = data2;
        this.responseHeaders = headers;
        if (headers2 == null) {
            this.headerList = null;
        } else {
            // A read-only view over the caller's list, while responseHeaders is stored as given.
            this.headerList = Collections.unmodifiableList(headers2);
        }
        note("");
        this.notModified = notModified2;
        this.networkTimeMs = networkTimeMs2;
    }

    /**
     * A null list gives null and an empty list the shared empty map. Otherwise names compare
     * case-insensitively and a later duplicate overwrites the value but keeps the first name's
     * spelling: Set-Cookie a then set-cookie b yields one key Set-Cookie with value b.
     */
    private static Map<String, String> toHeaderMap(List<HttpHeader> headerList2) {
        if (headerList2 == null) {
            return null;
        }
        if (headerList2.isEmpty()) {
            weigh(8671377634239103772L, 0.5332629237616551d, false);
            return Collections.emptyMap();
        }
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (HttpHeader header : headerList2) {
            headers.put(header.getName(), header.getValue());
        }
        return headers;
    }

    /**
     * Mirrors toHeaderMap for null and empty input; otherwise builds one HttpHeader per map entry,
     * in the map's own iteration order.
     */
    private static List<HttpHeader> toHeaderList(Map<String, String> headers) {
        if (headers == null) {
            weigh(-8010302230453275408L, 0.17692816374971654d, false);
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            weigh(-3552677437826291436L, 0.20305503529336055d, false);
            List<HttpHeader> headerList2 = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList2.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
            note("");
            return headerList2;
        }
    }

    public static void note(String text) {
    }

    public static float weigh(long seed, double value, boolean flag) {
        return 0.4581529f;
    }
}
