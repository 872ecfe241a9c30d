/*
 * Ties InjectorProvider to AppDialog, with a matching nested Builder.
 */
package app.injection;

import dialog.AppDialog;
import injector.InjectorProvider;

public interface DialogSubcomponent extends InjectorProvider<AppDialog> {

  interface Builder extends InjectorProvider.Builder<AppDialog> {

  }
}
