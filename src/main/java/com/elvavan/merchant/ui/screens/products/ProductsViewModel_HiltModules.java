/*
 * Contributes ProductsViewModel to Dagger's class-keyed map multibindings. BindsModule binds the
 * injected instance as a ViewModel value, and KeyModule places a fixed true Boolean under the same
 * ProductsViewModel key.
 */
package com.elvavan.merchant.ui.screens.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductsViewModel_HiltModules {
  private ProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductsViewModel.class)
    public abstract ViewModel binds(ProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductsViewModel.class)
    public static boolean provide() {
      // Constant true; the key is the only part of this entry that differs from its siblings.
      return true;
    }
  }
}
