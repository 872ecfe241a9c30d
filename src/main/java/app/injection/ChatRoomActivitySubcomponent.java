/*
 * Ties InjectorProvider to ChatRoomActivity, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;

import injector.InjectorProvider;

public interface ChatRoomActivitySubcomponent extends InjectorProvider<ChatRoomActivity> {

  interface Builder extends InjectorProvider.Builder<ChatRoomActivity> {

  }
}
