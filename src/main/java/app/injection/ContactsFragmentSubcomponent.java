/*
 * Ties InjectorProvider to ContactsFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.contacts.ContactsFragment;

import injector.InjectorProvider;

public interface ContactsFragmentSubcomponent extends InjectorProvider<ContactsFragment> {

  interface Builder extends InjectorProvider.Builder<ContactsFragment> {

  }
}
