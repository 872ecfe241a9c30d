/*
 * Ties InjectorProvider to CommunityFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.community.details.CommunityFragment;

import injector.InjectorProvider;

public interface CommunityFragmentSubcomponent extends InjectorProvider<CommunityFragment> {

  interface Builder extends InjectorProvider.Builder<CommunityFragment> {

  }
}
