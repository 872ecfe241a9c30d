/*
 * Ties InjectorProvider to SessionRateFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.sessions.rate.SessionRateFragment;

import injector.InjectorProvider;

public interface SessionRateFragmentSubcomponent extends
    InjectorProvider<SessionRateFragment> {

  interface Builder extends InjectorProvider.Builder<SessionRateFragment> {

  }
}
