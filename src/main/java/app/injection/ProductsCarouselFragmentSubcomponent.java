/*
 * Ties InjectorProvider to ProductsCarouselFragment and gives it a matching nested Builder type of
 * its own.
 */
package app.injection;

import com.dravono.apps.android.ui.product.ProductsCarouselFragment;

import injector.InjectorProvider;

public interface ProductsCarouselFragmentSubcomponent extends
    InjectorProvider<ProductsCarouselFragment> {

  interface Builder extends InjectorProvider.Builder<ProductsCarouselFragment> {

  }
}
