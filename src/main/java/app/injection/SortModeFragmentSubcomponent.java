/*
 * Ties InjectorProvider to SortModeFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.contacts.SortModeFragment;

import injector.InjectorProvider;

public interface SortModeFragmentSubcomponent extends InjectorProvider<SortModeFragment> {

  interface Builder extends InjectorProvider.Builder<SortModeFragment> {

  }
}
