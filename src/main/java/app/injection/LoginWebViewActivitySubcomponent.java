/*
 * Ties InjectorProvider to LoginWebViewActivity and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.login.LoginWebViewActivity;

import injector.InjectorProvider;

public interface LoginWebViewActivitySubcomponent extends InjectorProvider<LoginWebViewActivity> {

  interface Builder extends InjectorProvider.Builder<LoginWebViewActivity> {

  }
}
