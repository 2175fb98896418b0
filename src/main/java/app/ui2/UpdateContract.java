/*
 * View contract paired with UpdateChecker that adds nothing to ViewHost.
 */
package app.ui2;

import app.ui3.ViewHost;

public interface UpdateContract extends ViewHost<UpdateChecker> {
}
