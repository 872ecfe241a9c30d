/*
 * Ties InjectorProvider to GroupChatDetailsFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;

import injector.InjectorProvider;

public interface GroupChatDetailsFragmentSubcomponent extends
    InjectorProvider<GroupChatDetailsFragment> {

  interface Builder extends InjectorProvider.Builder<GroupChatDetailsFragment> {

  }
}
