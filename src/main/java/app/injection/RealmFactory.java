/*
 * Supplies a Realm from DatabaseModule. get() delegates to the static provideRealm, which passes
 * module.provideRealm() through Checks.checkNotNull.
 */
package app.injection;

import app.di.DatabaseModule;
import binding.Checks;
import binding.ProviderFactory;
import io.realm.Realm;

public final class RealmFactory implements ProviderFactory<Realm> {
  private final DatabaseModule module;

  public RealmFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    // Each call asks the module again, and no Realm is held by this factory.
    return provideRealm(module);
  }

  public static RealmFactory create(DatabaseModule module) {
    return new RealmFactory(module);
  }

  public static Realm provideRealm(DatabaseModule module) {
    return Checks.checkNotNull(module.provideRealm());
  }
}
