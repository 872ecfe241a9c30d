/*
 * Ties InjectorProvider to CreateContactFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.contacts.create.CreateContactFragment;

import injector.InjectorProvider;

public interface CreateContactFragmentSubcomponent extends InjectorProvider<CreateContactFragment> {

  interface Builder extends InjectorProvider.Builder<CreateContactFragment> {

  }
}
