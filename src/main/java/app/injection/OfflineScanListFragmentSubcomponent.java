/*
 * Ties InjectorProvider to OfflineScanListFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;

import injector.InjectorProvider;

public interface OfflineScanListFragmentSubcomponent extends InjectorProvider<OfflineScanListFragment> {

  interface Builder extends InjectorProvider.Builder<OfflineScanListFragment> {

  }
}
