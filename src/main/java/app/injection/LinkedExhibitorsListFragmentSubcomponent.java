/*
 * Ties InjectorProvider to LinkedExhibitorsListFragment and gives it a matching nested Builder
 * type of its own.
 */
package app.injection;

import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment;

import injector.InjectorProvider;

public interface LinkedExhibitorsListFragmentSubcomponent extends
    InjectorProvider<LinkedExhibitorsListFragment> {

  interface Builder extends InjectorProvider.Builder<LinkedExhibitorsListFragment> {

  }
}
