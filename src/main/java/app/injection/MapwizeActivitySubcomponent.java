/*
 * Ties InjectorProvider to MapwizeActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.mapwize.MapwizeActivity;

import injector.InjectorProvider;

public interface MapwizeActivitySubcomponent extends InjectorProvider<MapwizeActivity> {

  interface Builder extends InjectorProvider.Builder<MapwizeActivity> {

  }
}
