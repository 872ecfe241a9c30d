/*
 * Ties InjectorProvider to WelcomeFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.login.welcome.WelcomeFragment;

import injector.InjectorProvider;

public interface WelcomeSubcomponent extends InjectorProvider<WelcomeFragment> {

  interface Builder extends InjectorProvider.Builder<WelcomeFragment> {

  }
}
