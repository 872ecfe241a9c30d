/*
 * Ties InjectorProvider to TagContactsFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.contacts.TagContactsFragment;

import injector.InjectorProvider;

public interface TagContactsFragmentSubcomponent extends InjectorProvider<TagContactsFragment> {

  interface Builder extends InjectorProvider.Builder<TagContactsFragment> {

  }
}
