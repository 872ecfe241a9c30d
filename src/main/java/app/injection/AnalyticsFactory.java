/*
 * Gets FirebaseAnalytics from AppModule for the given Context and passes the result through
 * Checks.checkNotNull.
 */
package app.injection;

import app.di.AppModule;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import binding.Checks;
import binding.ProviderFactory;

public final class AnalyticsFactory implements ProviderFactory<FirebaseAnalytics> {
  public static FirebaseAnalytics provideAnalytics(AppModule module,
      Context context) {
    return Checks.checkNotNull(module.provideFirebaseAnalytics(context));
  }
}
