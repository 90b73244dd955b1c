/*
 * Declares one method that injects dependencies into a given OrderNotificationService.
 */
package com.elvavan.merchant.service;

public interface OrderNotificationService_GeneratedInjector {
  void injectOrderNotificationService(OrderNotificationService orderNotificationService);
}
