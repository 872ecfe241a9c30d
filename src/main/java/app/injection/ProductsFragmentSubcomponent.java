/*
 * Ties InjectorProvider to ProductsFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.product.list.ProductsFragment;

import injector.InjectorProvider;

public interface ProductsFragmentSubcomponent extends InjectorProvider<ProductsFragment> {

  interface Builder extends InjectorProvider.Builder<ProductsFragment> {

  }
}
