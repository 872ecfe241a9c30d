/*
 * Ties InjectorProvider to EditFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.edit.fragment.EditFragment;

import injector.InjectorProvider;

public interface EditFragmentSubcomponent extends InjectorProvider<EditFragment> {

  interface Builder extends InjectorProvider.Builder<EditFragment> {

  }
}
