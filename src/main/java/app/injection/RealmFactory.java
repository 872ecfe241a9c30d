package app.injection;

import binding.Checks;
import binding.ProviderFactory;
import io.realm.m_2;

public final class RealmFactory implements ProviderFactory<m_2> {
  private final DatabaseModule module;

  public RealmFactory(DatabaseModule module) {
    this.module = module;
  }

  /**
   * No instance is held, so every get() asks the module again.
   */
  @Override
  public m_2 get() {
    return provideRealm(module);
  }

  public static RealmFactory create(DatabaseModule module) {
    return new RealmFactory(module);
  }

  /**
   * Static form usable without creating a factory.
   */
  public static m_2 provideRealm(DatabaseModule module) {
    return Checks.checkNotNull(module.provideRealm());
  }
}
