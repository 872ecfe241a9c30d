/*
 * Ties InjectorProvider to BaseFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.core.ui.base.BaseFragment;

import injector.InjectorProvider;

public interface BaseSubcomponent extends InjectorProvider<BaseFragment> {

  interface Builder extends InjectorProvider.Builder<BaseFragment> {

  }
}
