/*
 * Ties InjectorProvider to GenericEditActivity and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.edit.GenericEditActivity;

import injector.InjectorProvider;

public interface GenericEditActivitySubcomponent extends InjectorProvider<GenericEditActivity> {

  interface Builder extends InjectorProvider.Builder<GenericEditActivity> {

  }
}
