/*
 * Wraps the merchant backend's HTTP endpoints as suspend functions over an injected Ktor
 * HttpClient. Each call joins baseUrl with an endpoint path, sends JSON bodies where a request
 * object is given, and turns the response body into the declared model type. Every call except
 * login sends the caller's token as a Bearer Authorization header. Exceptions from sending or
 * decoding are returned as a failed Result through runCatching instead of being thrown.
 */
package com.elvavan.merchant.data.remote

import com.elvavan.merchant.data.model.CreateProductRequest
import com.elvavan.merchant.data.model.LoginRequest
import com.elvavan.merchant.data.model.LoginResponse
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.model.Product
import com.elvavan.merchant.data.model.Store
import com.elvavan.merchant.data.model.UpdateOrderStatusRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so baseUrl is read once, when the instance is created; later changes to the
 * system property are not seen.
 */
@Singleton
class MerchantApiService @Inject constructor(private val client: HttpClient) {
    // The system property "merchant.api.baseUrl" points the app at another server.
    private val baseUrl = System.getProperty("merchant.api.baseUrl", "http://10.43.255.58:8080")

    /**
     * Login is the only call that takes no token.
     */
    suspend fun login(req: LoginRequest): Result<LoginResponse> = runCatching {
        client.post("$baseUrl/api/v1/auth/login") { contentType(ContentType.Application.Json); setBody(req) }.body()
    }
    /**
     * storeId is put into the path as given, so characters such as '/' or '?' change the URL that
     * is requested.
     */
    suspend fun getStore(token: String, storeId: String): Result<Store> = runCatching {
        client.get("$baseUrl/api/v1/stores/$storeId") { header(HttpHeaders.Authorization, "Bearer $token") }.body()
    }
    suspend fun getProducts(token: String, storeId: String): Result<List<Product>> = runCatching {
        // store_id goes in the query string, where Ktor encodes it.
        client.get("$baseUrl/api/v1/products") { header(HttpHeaders.Authorization, "Bearer $token"); parameter("store_id", storeId) }.body()
    }
    suspend fun createProduct(token: String, req: CreateProductRequest): Result<Product> = runCatching {
        client.post("$baseUrl/api/v1/products") { header(HttpHeaders.Authorization, "Bearer $token"); contentType(ContentType.Application.Json); setBody(req) }.body()
    }
    suspend fun getOrders(token: String, storeId: String): Result<List<Order>> = runCatching {
        client.get("$baseUrl/api/v1/orders") { header(HttpHeaders.Authorization, "Bearer $token"); parameter("store_id", storeId) }.body()
    }
    suspend fun getOrderById(token: String, orderId: String): Result<Order> = runCatching {
        client.get("$baseUrl/api/v1/orders/$orderId") { header(HttpHeaders.Authorization, "Bearer $token") }.body()
    }
    /**
     * The new status goes as a JSON body to the order's status path, and the reply is read as an
     * Order.
     */
    suspend fun updateOrderStatus(token: String, orderId: String, req: UpdateOrderStatusRequest): Result<Order> = runCatching {
        client.patch("$baseUrl/api/v1/orders/$orderId/status") { header(HttpHeaders.Authorization, "Bearer $token"); contentType(ContentType.Application.Json); setBody(req) }.body()
    }
}
