/*
 * Ties InjectorProvider to ScanActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.scan.base.ScanActivity;

import injector.InjectorProvider;

public interface ScanActivitySubcomponent extends InjectorProvider<ScanActivity> {

  interface Builder extends InjectorProvider.Builder<ScanActivity> {

  }
}
