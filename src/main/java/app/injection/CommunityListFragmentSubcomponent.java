/*
 * Ties InjectorProvider to CommunityListFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.community.list.CommunityListFragment;

import injector.InjectorProvider;

public interface CommunityListFragmentSubcomponent extends InjectorProvider<CommunityListFragment> {

  interface Builder extends InjectorProvider.Builder<CommunityListFragment> {

  }
}
