/*
 * Gets a CrashReporter from AppModule, wrapping the given FirebaseCrashlytics, and passes the
 * result through Checks.checkNotNull.
 */
package app.injection;

import app.di.AppModule;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import binding.Checks;
import binding.ProviderFactory;
import crash.CrashReporter;

public final class CrashReporterFactory implements ProviderFactory<CrashReporter> {
  public static CrashReporter provideCrashReporter(AppModule module, FirebaseCrashlytics crashlytics) {
    return Checks.checkNotNull(module.provideCrashReporter(crashlytics));
  }
}
