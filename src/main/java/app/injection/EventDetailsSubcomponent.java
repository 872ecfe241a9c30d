/*
 * Ties InjectorProvider to EventDetailsFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.community.event.details.EventDetailsFragment;

import injector.InjectorProvider;

public interface EventDetailsSubcomponent extends InjectorProvider<EventDetailsFragment> {

  interface Builder extends InjectorProvider.Builder<EventDetailsFragment> {

  }
}
