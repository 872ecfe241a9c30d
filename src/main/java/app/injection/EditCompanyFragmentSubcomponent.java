/*
 * Ties InjectorProvider to EditCompanyFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.company.EditCompanyFragment;

import injector.InjectorProvider;

public interface EditCompanyFragmentSubcomponent extends InjectorProvider<EditCompanyFragment> {

  interface Builder extends InjectorProvider.Builder<EditCompanyFragment> {

  }
}
