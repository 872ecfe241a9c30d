/*
 * Ties InjectorProvider to ExhibitorsActivity and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;

import injector.InjectorProvider;

public interface ExhibitorsActivitySubcomponent extends InjectorProvider<ExhibitorsActivity> {

  interface Builder extends InjectorProvider.Builder<ExhibitorsActivity> {

  }
}
