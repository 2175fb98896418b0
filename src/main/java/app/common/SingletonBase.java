/*
 * Empty abstract base with no members, extended by MainHandler.
 */
package app.common;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class SingletonBase {
}
