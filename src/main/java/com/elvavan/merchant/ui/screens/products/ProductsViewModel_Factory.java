/*
 * Builds ProductsViewModel objects for Dagger from a MerchantRepository provider. get() pulls a
 * repository on every call and hands it to newInstance, which invokes the constructor. create
 * builds a factory around the given provider.
 */
package com.elvavan.merchant.ui.screens.products;

import com.elvavan.merchant.data.repository.MerchantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<MerchantRepository> repoProvider;

  public ProductsViewModel_Factory(Provider<MerchantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Every call constructs a new view model; the provider's scoping decides whether repositories
    // are shared between them.
    return newInstance(repoProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<MerchantRepository> repoProvider) {
    return new ProductsViewModel_Factory(repoProvider);
  }

  public static ProductsViewModel newInstance(MerchantRepository repo) {
    return new ProductsViewModel(repo);
  }
}
