/*
 * Builds AddProductViewModel objects for Dagger from a MerchantRepository provider. get() asks the
 * provider for a repository on every call and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory.
 */
package com.elvavan.merchant.ui.screens.products;

import com.elvavan.merchant.data.repository.MerchantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  private final Provider<MerchantRepository> repoProvider;

  public AddProductViewModel_Factory(Provider<MerchantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AddProductViewModel get() {
    // Each call yields a new view model; the provider decides whether the repository it receives
    // is shared.
    return newInstance(repoProvider.get());
  }

  public static AddProductViewModel_Factory create(Provider<MerchantRepository> repoProvider) {
    return new AddProductViewModel_Factory(repoProvider);
  }

  public static AddProductViewModel newInstance(MerchantRepository repo) {
    return new AddProductViewModel(repo);
  }
}
