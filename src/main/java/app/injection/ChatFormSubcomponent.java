/*
 * Ties InjectorProvider to ChatFormFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.chat.form.ChatFormFragment;

import injector.InjectorProvider;

public interface ChatFormSubcomponent extends InjectorProvider<ChatFormFragment> {

  interface Builder extends InjectorProvider.Builder<ChatFormFragment> {

  }
}
