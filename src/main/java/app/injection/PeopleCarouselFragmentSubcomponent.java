/*
 * Ties InjectorProvider to PeopleCarouselFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.PeopleCarouselFragment;

import injector.InjectorProvider;

public interface PeopleCarouselFragmentSubcomponent extends
    InjectorProvider<PeopleCarouselFragment> {

  interface Builder extends InjectorProvider.Builder<PeopleCarouselFragment> {

  }
}
