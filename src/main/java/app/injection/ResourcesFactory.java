/*
 * Supplies Android Resources from AppModule for a Context taken from a ValueProvider. The
 * constructor and create only store the module and provider. Each get() fetches the Context, then
 * calls provideResources, which passes the module's result through Checks.checkNotNull.
 */
package app.injection;

import app.di.AppModule;
import android.content.Context;
import android.content.res.Resources;

import binding.Checks;
import binding.ProviderFactory;
import provider.ValueProvider;

public final class ResourcesFactory implements ProviderFactory<Resources> {
  private final AppModule module;
  private final ValueProvider<Context> contextProvider;

  public ResourcesFactory(AppModule module, ValueProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is looked up on every call rather than when the factory is built, so the
    // provider's current value is the one used.
    return provideResources(module, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule module, ValueProvider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(AppModule module, Context context) {
    return Checks.checkNotNull(module.provideResources(context));
  }
}
