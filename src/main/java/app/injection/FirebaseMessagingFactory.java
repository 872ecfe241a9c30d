/*
 * Supplies FirebaseMessaging from AppModule. The constructor and create only store the module.
 * get() and the static provideFirebaseMessaging both reach module.provideFirebaseMessaging and
 * pass its result through Checks.checkNotNull.
 */
package app.injection;

import app.di.AppModule;
import com.google.firebase.messaging.FirebaseMessaging;

import binding.Checks;
import binding.ProviderFactory;

public final class FirebaseMessagingFactory implements ProviderFactory<FirebaseMessaging> {
  private final AppModule module;

  public FirebaseMessagingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    // Asks the module again on each call, with no caching in this class.
    return provideFirebaseMessaging(module);
  }

  public static FirebaseMessagingFactory create(AppModule module) {
    return new FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging provideFirebaseMessaging(AppModule module) {
    return Checks.checkNotNull(module.provideFirebaseMessaging());
  }
}
