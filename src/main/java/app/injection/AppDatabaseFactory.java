/*
 * Builds an AppDatabase through DatabaseModule with a Context taken from a ValueProvider. create
 * and the constructor only store the module and provider. Each get() fetches the Context and then
 * goes through provideAppDatabase, which passes the module's result through Checks.checkNotNull.
 */
package app.injection;

import app.di.DatabaseModule;
import android.content.Context;

import com.dravono.apps.core.data.db.room.AppDatabase;

import binding.Checks;
import binding.ProviderFactory;
import provider.ValueProvider;

public final class AppDatabaseFactory implements ProviderFactory<AppDatabase> {
  private final DatabaseModule module;

  private final ValueProvider<Context> contextProvider;

  public AppDatabaseFactory(DatabaseModule module,
      ValueProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched on each call, and nothing is cached here.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      ValueProvider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule module, Context context) {
    return Checks.checkNotNull(module.provideAppDatabase(context));
  }
}
