/*
 * Ties InjectorProvider to ConnectionRequestFragment and gives it a matching nested Builder type
 * of its own.
 */
package app.injection;

import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;

import injector.InjectorProvider;

public interface ConnectionRequestFragmentSubcomponent extends
    InjectorProvider<ConnectionRequestFragment> {

  interface Builder extends InjectorProvider.Builder<ConnectionRequestFragment> {

  }
}
