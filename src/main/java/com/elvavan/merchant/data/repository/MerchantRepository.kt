/*
 * Pairs a remote merchant API with a local DAO cache, scoped to one store at a time. A successful
 * login stores the token and user, and every later API call passes that token. Orders and products
 * are read cache-first: the UI observes DAO flows mapped into models, while the refresh methods
 * fetch from the API and rewrite the cached rows, which makes those flows emit again. Mutations
 * call the API and then refresh. The token, user and store id are shared mutable fields on this
 * singleton.
 */
package com.elvavan.merchant.data.repository

import com.elvavan.merchant.data.local.MerchantDao
import com.elvavan.merchant.data.local.OrderEntity
import com.elvavan.merchant.data.local.ProductEntity
import com.elvavan.merchant.data.model.CreateProductRequest
import com.elvavan.merchant.data.model.LoginRequest
import com.elvavan.merchant.data.model.LoginResponse
import com.elvavan.merchant.data.model.MerchantUser
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.model.Product
import com.elvavan.merchant.data.model.SalesMetric
import com.elvavan.merchant.data.model.Store
import com.elvavan.merchant.data.model.UpdateOrderStatusRequest
import com.elvavan.merchant.data.remote.MerchantApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class MerchantRepository @Inject constructor(
    private val api: MerchantApiService,
    private val dao: MerchantDao
) {
    /**
     * Set only by a successful login and null until then.
     */
    var currentUser: MerchantUser? = null
    var authToken: String = ""
    /**
     * Every store-scoped fetch, cache read and cache clear uses this id, so changing it switches
     * which store's data is loaded and shown.
     */
    var activeStoreId: String = "a1b2c3d4-e5f6-7890-abcd-ef1234567890"

    suspend fun login(email: String, pass: String): Result<LoginResponse> {
        val req = LoginRequest(email, pass)
        // onSuccess runs its block only for a successful result and returns that same Result, so
        // the state is updated before the caller sees the response.
        return api.login(req).onSuccess {
            authToken = it.access_token
            currentUser = it.user
        }
    }

    suspend fun getStore(): Result<Store> {
        return api.getStore(authToken, activeStoreId)
    }

    // --- Orders (Offline First pattern) ---
    fun observeOrders(): Flow<List<Order>> {
        // The store id is read when this method is called, so a flow that is already being
        // collected keeps watching the store it started with.
        return dao.getOrders(activeStoreId).map { list ->
            list.map {
                // This is a field-by-field copy from entity to model, and refreshOrders does the
                // reverse, so a new order field must be added to both mappings.
                Order(
                    id = it.id,
                    store_id = it.storeId,
                    order_number = it.orderNumber,
                    customer_email = it.customerEmail,
                    status = it.status,
                    payment_status = it.paymentStatus,
                    fulfillment_status = it.fulfillmentStatus,
                    currency = it.currency,
                    grand_total = it.grandTotal,
                    created_at = it.createdAt
                )
            }
        }
    }

    suspend fun refreshOrders(): Result<List<Order>> {
        val res = api.getOrders(authToken, activeStoreId)
        res.onSuccess { list ->
            val entities = list.map {
                OrderEntity(
                    id = it.id,
                    storeId = it.store_id,
                    orderNumber = it.order_number,
                    customerEmail = it.customer_email,
                    status = it.status,
                    paymentStatus = it.payment_status,
                    fulfillmentStatus = it.fulfillment_status,
                    currency = it.currency,
                    grandTotal = it.grand_total,
                    createdAt = it.created_at
                )
            }
            // The cache is replaced only on success, so a failed fetch leaves cached orders
            // untouched, and orders the server no longer lists for this store leave it.
            dao.clearOrders(activeStoreId)
            dao.insertOrders(entities)
        }
        // Returns the network result, so callers get either the fresh list or the failure, while
        // observers keep reading the cache.
        return res
    }

    suspend fun getOrderById(orderId: String): Result<Order> {
        return api.getOrderById(authToken, orderId)
    }

    suspend fun updateOrderStatus(orderId: String, status: String, fulfillment: String?, tracking: String?): Result<Order> {
        val req = UpdateOrderStatusRequest(status, fulfillment, tracking)
        val res = api.updateOrderStatus(authToken, orderId, req)
        // The refresh runs whether the update succeeded or failed, and its own result is
        // discarded, so the returned value is the update's alone.
        refreshOrders()
        return res
    }

    // --- Products ---
    fun observeProducts(): Flow<List<Product>> {
        return dao.getProducts(activeStoreId).map { list ->
            list.map { p ->
                Product(
                    id = p.id,
                    store_id = p.storeId,
                    title = p.title,
                    slug = p.slug,
                    description = p.description,
                    status = p.status,
                    category = p.category,
                    base_price = p.basePrice,
                    compare_at_price = p.compareAtPrice
                )
            }
        }
    }

    suspend fun refreshProducts(): Result<List<Product>> {
        val res = api.getProducts(authToken, activeStoreId)
        res.onSuccess { list ->
            val entities = list.map { p ->
                ProductEntity(
                    id = p.id,
                    storeId = p.store_id,
                    title = p.title,
                    slug = p.slug,
                    description = p.description,
                    status = p.status,
                    category = p.category,
                    basePrice = p.base_price,
                    compareAtPrice = p.compare_at_price
                )
            }
            // Products follow the same rule as orders: the store's cached rows are cleared and
            // rewritten only after a successful fetch.
            dao.clearProducts(activeStoreId)
            dao.insertProducts(entities)
        }
        return res
    }

    suspend fun createProduct(req: CreateProductRequest): Result<Product> {
        val res = api.createProduct(authToken, req)
        // As with order updates, the refresh runs regardless of the create result, and the create
        // result is the one returned.
        refreshProducts()
        return res
    }

    /**
     * Computed from the active store's cached orders; a pending fulfilment is an "unfulfilled" one.
     */
    suspend fun getSalesMetrics(): SalesMetric {
        // first() takes one snapshot of the cache instead of observing it, and no network call is
        // made, so the figures reflect the last successful refresh.
        val orders = observeOrders().first()
        // For cached totals of 10.0 and 30.0, revenue is 40.0, total_orders is 2 and the average
        // is 20.0. For an empty cache, the guard returns an average of 0.0 instead of dividing by
        // zero.
        val revenue = orders.sumOf { it.grand_total }
        return SalesMetric(
            gross_revenue = revenue,
            total_orders = orders.size,
            avg_order_value = if (orders.isEmpty()) 0.0 else revenue / orders.size,
            pending_fulfillment = orders.count { it.fulfillment_status == "unfulfilled" }
        )
    }
}
