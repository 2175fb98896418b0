/*
 * The view host type that SplashPresenter drives; it adds no methods.
 */
package app.splash;

import app.ui3.ViewHost;

public interface SplashView extends ViewHost<Object> {
}
