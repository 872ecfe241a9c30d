/*
 * Ties InjectorProvider to AdapterFragment, with a matching nested Builder.
 */
package app.injection;

import adapter.AdapterFragment;
import injector.InjectorProvider;

public interface AdapterSubcomponent extends InjectorProvider<AdapterFragment> {

  interface Builder extends InjectorProvider.Builder<AdapterFragment> {

  }
}
