/*
 * Ties InjectorProvider to OfflineScanDetailsFragment and gives it a matching nested Builder type
 * of its own.
 */
package app.injection;

import com.dravono.apps.feature.scan.offline.details.OfflineScanDetailsFragment;

import injector.InjectorProvider;

public interface OfflineScanDetailsSubcomponent extends InjectorProvider<OfflineScanDetailsFragment> {

  interface Builder extends InjectorProvider.Builder<OfflineScanDetailsFragment> {

  }
}
