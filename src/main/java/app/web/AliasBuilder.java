package app.web;

/**
 * String joins outlined by the compiler: appends the parts to the builder and returns the text.
 */
public final class AliasBuilder {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String join(StringBuilder sb, String a, String b) {
        return concat(sb, a, b);
    }
}
