/*
 * Ties InjectorProvider to LanguageFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.me.language.LanguageFragment;

import injector.InjectorProvider;

public interface LanguageFragmentSubcomponent extends InjectorProvider<LanguageFragment> {

  interface Builder extends InjectorProvider.Builder<LanguageFragment> {

  }
}
