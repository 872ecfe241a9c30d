/*
 * Ties InjectorProvider to ConversationsActivity and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;

import injector.InjectorProvider;

public interface ConversationsActivitySubcomponent extends InjectorProvider<ConversationsActivity> {

  interface Builder extends InjectorProvider.Builder<ConversationsActivity> {

  }
}
