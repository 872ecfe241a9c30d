/*
 * Ties InjectorProvider to JoinEventFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.community.event.join.JoinEventFragment;

import injector.InjectorProvider;

public interface JoinEventFragmentSubcomponent extends InjectorProvider<JoinEventFragment> {

  interface Builder extends InjectorProvider.Builder<JoinEventFragment> {

  }
}
