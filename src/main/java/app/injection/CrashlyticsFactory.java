/*
 * Gets FirebaseCrashlytics from AppModule, taking no arguments, and passes the result through
 * Checks.checkNotNull.
 */
package app.injection;

import app.di.AppModule;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import binding.Checks;
import binding.ProviderFactory;

public final class CrashlyticsFactory implements ProviderFactory<FirebaseCrashlytics> {
  public static FirebaseCrashlytics provideCrashlytics(AppModule module) {
    return Checks.checkNotNull(module.provideFirebaseCrashlytics());
  }
}
