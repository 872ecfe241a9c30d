/*
 * Ties InjectorProvider to ConversationListFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.android.ui.conversation.list.ConversationListFragment;

import injector.InjectorProvider;

public interface ConversationListSubcomponent extends InjectorProvider<ConversationListFragment> {

  interface Builder extends InjectorProvider.Builder<ConversationListFragment> {

  }
}
