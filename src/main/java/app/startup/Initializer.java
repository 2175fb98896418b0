/*
 * Contract for a named startup step that runs with the Application.
 */
package app.startup;

import android.app.Application;

public interface Initializer {
    String getName();
    
    void init(Application self);
}
