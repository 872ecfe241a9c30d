/*
 * Ties InjectorProvider to JoinCompanyFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.company.JoinCompanyFragment;

import injector.InjectorProvider;

public interface JoinCompanyFragmentSubcomponent extends InjectorProvider<JoinCompanyFragment> {

  interface Builder extends InjectorProvider.Builder<JoinCompanyFragment> {

  }
}
