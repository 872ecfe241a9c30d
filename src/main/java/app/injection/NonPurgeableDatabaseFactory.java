/*
 * Builds a NonPurgeableDatabase through DatabaseModule with a Context taken from a ValueProvider.
 * The constructor and create only store the module and provider. Each get() fetches the Context
 * and then calls provideNonPurgeableDatabase, which passes the module's result through
 * Checks.checkNotNull.
 */
package app.injection;

import app.di.DatabaseModule;
import android.content.Context;

import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;

import binding.Checks;
import binding.ProviderFactory;
import provider.ValueProvider;

public final class NonPurgeableDatabaseFactory implements ProviderFactory<NonPurgeableDatabase> {
  private final DatabaseModule module;

  private final ValueProvider<Context> contextProvider;

  public NonPurgeableDatabaseFactory(DatabaseModule module,
      ValueProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NonPurgeableDatabase get() {
    // The Context is resolved on every call, so the provider must be able to supply one whenever
    // get() runs. No instance is cached here.
    return provideNonPurgeableDatabase(module, contextProvider.get());
  }

  public static NonPurgeableDatabaseFactory create(DatabaseModule module,
      ValueProvider<Context> contextProvider) {
    return new NonPurgeableDatabaseFactory(module, contextProvider);
  }

  public static NonPurgeableDatabase provideNonPurgeableDatabase(DatabaseModule module,
      Context context) {
    return Checks.checkNotNull(module.provideNonPurgeableDatabase(context));
  }
}
