/*
 * Ties InjectorProvider to ProductFragment, with a matching nested Builder type.
 */
package app.injection;

import com.dravono.apps.android.ui.product.ProductFragment;

import injector.InjectorProvider;

public interface ProductSubcomponent extends InjectorProvider<ProductFragment> {

  interface Builder extends InjectorProvider.Builder<ProductFragment> {

  }
}
