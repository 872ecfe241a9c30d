/*
 * Ties InjectorProvider to SettingsFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.me.settings.SettingsFragment;

import injector.InjectorProvider;

public interface SettingsFragmentSubcomponent extends InjectorProvider<SettingsFragment> {

  interface Builder extends InjectorProvider.Builder<SettingsFragment> {

  }
}
