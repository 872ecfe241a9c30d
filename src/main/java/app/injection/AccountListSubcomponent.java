/*
 * Ties InjectorProvider to AccountListFragment and gives it a matching Builder type.
 */
package app.injection;

import com.dravono.apps.feature.chat.list.account.AccountListFragment;

import injector.InjectorProvider;

public interface AccountListSubcomponent extends InjectorProvider<AccountListFragment> {

  interface Builder extends InjectorProvider.Builder<AccountListFragment> {

  }
}
