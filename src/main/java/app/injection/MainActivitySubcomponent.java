/*
 * Ties InjectorProvider to MainActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.main.MainActivity;

import injector.InjectorProvider;

public interface MainActivitySubcomponent extends InjectorProvider<MainActivity> {

  interface Builder extends InjectorProvider.Builder<MainActivity> {

  }
}
