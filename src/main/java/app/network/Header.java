/*
 * Name/value pair for an HTTP header, with both fields fixed at construction. equals compares both
 * fields with TextUtils.equals, hashCode combines name times 31 plus value, and toString finishes
 * the text through AliasBuilder.concat.
 */
package app.network;

import android.text.TextUtils;

import app.web.AliasBuilder;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name2, String value2) {
        name = name2;
        value = value2;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || Header.class != o.getClass()) {
            return false;
        }
        Header header = (Header) o;
        // The comparison is case-sensitive, so "Accept" and "accept" make different Headers,
        // unlike lookups in NetworkResponse's header map.
        if (!TextUtils.equals(name, header.name) || !TextUtils.equals(value, header.value)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return (value.hashCode() + (name.hashCode() * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Header[name=");
        sb.append(name);
        sb.append(",value=");
        return AliasBuilder.concat(sb, value, "]");
    }
}
