/*
 * Ties InjectorProvider to SplashActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.splash.SplashActivity;

import injector.InjectorProvider;

public interface SplashActivitySubcomponent extends InjectorProvider<SplashActivity> {

  interface Builder extends InjectorProvider.Builder<SplashActivity> {

  }
}
