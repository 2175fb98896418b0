/*
 * Presenter contract with a single operation, checkUpdate, bound to an UpdateContract view.
 */
package app.ui2;

import app.ui3.Presenter;

public interface UpdateChecker extends Presenter<UpdateContract> {
    void checkUpdate();
}
