/*
 * Ties InjectorProvider to FilterFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.core.ui.base.filter.FilterFragment;

import injector.InjectorProvider;

public interface FilterSubcomponent extends InjectorProvider<FilterFragment> {

  interface Builder extends InjectorProvider.Builder<FilterFragment> {

  }
}
