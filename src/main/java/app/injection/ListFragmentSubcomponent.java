/*
 * Ties InjectorProvider to UtilsListFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.core.ui.utils.fragment.UtilsListFragment;

import injector.InjectorProvider;

public interface ListFragmentSubcomponent extends InjectorProvider<UtilsListFragment> {

  interface Builder extends InjectorProvider.Builder<UtilsListFragment> {

  }
}
