/*
 * Ties InjectorProvider to VideoFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.feature.chat.video.VideoFragment;

import injector.InjectorProvider;

public interface VideoSubcomponent extends InjectorProvider<VideoFragment> {

  interface Builder extends InjectorProvider.Builder<VideoFragment> {

  }
}
