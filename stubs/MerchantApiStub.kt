// Stand-in for the merchant API server (the real one cannot be had here): a small in-memory HTTP
// server on this machine's loopback that serves exactly what MerchantApiService calls, in the JSON
// of the app's model classes. It asks for the bearer token that login gave, keeps products and
// orders in memory, seeded from stubs/seed.json, and forgets everything when stopped.
package stubs

import com.elvavan.merchant.data.model.CreateProductRequest
import com.elvavan.merchant.data.model.LoginRequest
import com.elvavan.merchant.data.model.LoginResponse
import com.elvavan.merchant.data.model.MerchantUser
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.model.Product
import com.elvavan.merchant.data.model.ProductVariant
import com.elvavan.merchant.data.model.Store
import com.elvavan.merchant.data.model.UpdateOrderStatusRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class Seed(
    val password: String,
    val user: MerchantUser,
    val stores: List<Store>,
    val products: List<Product>,
    val orders: List<Order>,
)

class MerchantApiStub(seedFile: File = File("stubs/seed.json")) {
    private val json = Json { ignoreUnknownKeys = true }
    val seed: Seed = json.decodeFromString(seedFile.readText())
    val products: MutableList<Product> = seed.products.toMutableList()
    val orders: MutableMap<String, Order> = seed.orders.associateByTo(LinkedHashMap()) { it.id }
    val trackingNumbers = mutableMapOf<String, String>()
    private val tokens = mutableSetOf<String>()
    private lateinit var server: HttpServer

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** Port 0 takes a free one. */
    fun start(port: Int = 0): MerchantApiStub {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> respond(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Adds an order as a customer's checkout would. */
    @Synchronized
    fun addOrder(order: Order) {
        orders[order.id] = order
    }

    private fun respond(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val (status, body) = try {
            route(
                exchange.requestMethod, exchange.requestURI.path, query,
                exchange.requestHeaders.getFirst("Authorization"), exchange.requestBody.readBytes().decodeToString()
            )
        } catch (e: IllegalArgumentException) { // bad JSON, SerializationException among them
            400 to error(e.message ?: "bad request")
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun route(method: String, path: String, query: Map<String, String>, auth: String?, body: String): Pair<Int, String> {
        if (method == "POST" && path == "/api/v1/auth/login") {
            val req = json.decodeFromString<LoginRequest>(body)
            if (req.email != seed.user.email || req.password_hash != seed.password) return 401 to error("wrong email or password")
            val token = UUID.randomUUID().toString().also { tokens += it }
            return 200 to json.encodeToString(LoginResponse(access_token = token, user = seed.user))
        }
        if (auth?.removePrefix("Bearer ") !in tokens) return 401 to error("unauthorized")
        val parts = path.removePrefix("/api/v1/").split("/")
        return when {
            method == "GET" && parts.size == 2 && parts[0] == "stores" ->
                seed.stores.find { it.id == parts[1] }?.let { 200 to json.encodeToString(it) } ?: notFound()
            method == "GET" && parts == listOf("products") ->
                200 to json.encodeToString(products.filter { it.store_id == query["store_id"] })
            method == "POST" && parts == listOf("products") -> 201 to json.encodeToString(createProduct(json.decodeFromString(body)))
            method == "GET" && parts == listOf("orders") ->
                200 to json.encodeToString(orders.values.filter { it.store_id == query["store_id"] })
            method == "GET" && parts.size == 2 && parts[0] == "orders" ->
                orders[parts[1]]?.let { 200 to json.encodeToString(it) } ?: notFound()
            method == "PATCH" && parts.size == 3 && parts[0] == "orders" && parts[2] == "status" ->
                orders[parts[1]]?.let { 200 to json.encodeToString(updateStatus(it, json.decodeFromString(body))) } ?: notFound()
            else -> notFound()
        }
    }

    private fun createProduct(req: CreateProductRequest): Product {
        val id = UUID.randomUUID().toString()
        val variants = req.variants.map {
            ProductVariant(UUID.randomUUID().toString(), id, it.sku, it.title, it.price, it.compare_at_price, it.inventory_quantity)
        }
        return Product(
            id = id, store_id = req.store_id, title = req.title, slug = req.slug, description = req.description,
            category = req.category, base_price = req.base_price, compare_at_price = req.compare_at_price, variants = variants
        ).also { products += it }
    }

    private fun updateStatus(order: Order, req: UpdateOrderStatusRequest): Order {
        req.tracking_number?.let { trackingNumbers[order.id] = it }
        return order.copy(
            status = req.status ?: order.status,
            fulfillment_status = req.fulfillment_status ?: order.fulfillment_status
        ).also { orders[order.id] = it }
    }

    private fun notFound() = 404 to error("not found")

    private fun error(message: String) = json.encodeToString(mapOf("error" to message))
}
