/*
 * Ties InjectorProvider to ProgramCarouselFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment;

import injector.InjectorProvider;

public interface ProgramCarouselFragmentSubcomponent extends
    InjectorProvider<ProgramCarouselFragment> {

  interface Builder extends InjectorProvider.Builder<ProgramCarouselFragment> {

  }
}
