/*
 * Ties InjectorProvider to EditProfileActivity and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.people.edit.EditProfileActivity;

import injector.InjectorProvider;

public interface EditProfileActivitySubcomponent extends InjectorProvider<EditProfileActivity> {

  interface Builder extends InjectorProvider.Builder<EditProfileActivity> {

  }
}
