/*
 * Ties InjectorProvider to PeopleListActivity and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.list.PeopleListActivity;

import injector.InjectorProvider;

public interface PeopleListActivitySubcomponent extends InjectorProvider<PeopleListActivity> {

  interface Builder extends InjectorProvider.Builder<PeopleListActivity> {

  }
}
