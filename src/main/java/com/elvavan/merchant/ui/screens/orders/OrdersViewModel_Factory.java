/*
 * Creates OrdersViewModel objects for Dagger from a MerchantRepository provider. get() fetches a
 * repository on each call and hands it to newInstance, which runs the constructor. create builds a
 * factory around a given provider.
 */
package com.elvavan.merchant.ui.screens.orders;

import com.elvavan.merchant.data.repository.MerchantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<MerchantRepository> repoProvider;

  public OrdersViewModel_Factory(Provider<MerchantRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OrdersViewModel get() {
    // A new view model is built on every call; any sharing of the repository comes from the
    // provider.
    return newInstance(repoProvider.get());
  }

  public static OrdersViewModel_Factory create(Provider<MerchantRepository> repoProvider) {
    return new OrdersViewModel_Factory(repoProvider);
  }

  public static OrdersViewModel newInstance(MerchantRepository repo) {
    return new OrdersViewModel(repo);
  }
}
