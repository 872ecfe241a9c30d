/*
 * Ties InjectorProvider to UtilsDialogFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.core.ui.utils.fragment.UtilsDialogFragment;

import injector.InjectorProvider;

public interface UtilsDialogSubcomponent extends InjectorProvider<UtilsDialogFragment> {

  interface Builder extends InjectorProvider.Builder<UtilsDialogFragment> {

  }
}
