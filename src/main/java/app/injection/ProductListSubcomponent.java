/*
 * Ties InjectorProvider to ProductListFragment and gives it a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.product.list.ProductListFragment;

import injector.InjectorProvider;

public interface ProductListSubcomponent extends InjectorProvider<ProductListFragment> {

  interface Builder extends InjectorProvider.Builder<ProductListFragment> {

  }
}
