/*
 * Covers creating a product through the form. openProductForm signs in, opens Products and then
 * the Add product form, and types a title and a price but no SKU. One test saves and checks what
 * MerchantApiStub stored: a slug built from the title, the prices, and a single Standard variant
 * with the SKU, price and inventory. The other test checks when the save button becomes enabled
 * and that a failed save keeps the form.
 */
package com.elvavan.merchant

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductsTest : AppTest() {

    /**
     * The button's label doubles as the text used to find it.
     */
    private val save = "Save & Publish to Storefront"

    private fun openProductForm() {
        signInToDashboard()
        composeRule.onNodeWithText("Products").performClick()
        waitForText("Linen Duvet Cover")
        composeRule.onNodeWithContentDescription("Add product").performClick()
        waitForText(save)
        composeRule.onNodeWithText("Title").performTextInput("Wool Throw")
        composeRule.onNodeWithText("Price").performTextInput("899.5")
    }

    @Test
    fun savedProductReachesTheServerWithOneStandardVariantAndTheListFollowsTheServer() {
        openProductForm()
        composeRule.onNodeWithText("Compare-at price").performTextInput("999")
        composeRule.onNodeWithText("SKU").performTextInput("WT-1")
        // Replacement sets the field to exactly 7, whatever text it held before.
        composeRule.onNodeWithText("Inventory").performTextReplacement("7")
        // A seeded product is removed on the server before saving, so if it is absent afterwards
        // the list was reloaded from the server rather than just extended with the new product.
        stub.products.removeAll { it.title == "Waffle Towel" }
        composeRule.onNodeWithText(save).performClick()

        // The button shows a spinner while saving; the list shows again once the server took the product.
        waitForText("Linen Duvet Cover")
        // Lets the reloaded list finish composing before the assertions read it.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Wool Throw").assertExists()
        composeRule.onNodeWithText("Waffle Towel").assertDoesNotExist()
        val product = stub.products.single { it.title == "Wool Throw" }
        // "Wool Throw" becomes the slug "wool-throw", the typed "899.5" becomes 899.5 and "999"
        // becomes 999.0.
        assertEquals(listOf("wool-throw", 899.5, 999.0), listOf(product.slug, product.base_price, product.compare_at_price))
        val variant = product.variants.single()
        // The variant takes the product's price of 899.5 and the 7 typed into Inventory.
        assertEquals(listOf("Standard", "WT-1", 899.5, 7), listOf(variant.title, variant.sku, variant.price, variant.inventory_quantity))
    }

    @Test
    fun saveWaitsForTheSkuAndAReadablePriceAndAFailedSaveKeepsTheForm() {
        openProductForm()
        // Title and price are filled, so the empty SKU alone keeps Save disabled.
        composeRule.onNodeWithText(save).assertIsNotEnabled()
        composeRule.onNodeWithText("SKU").performTextInput("WT-1")
        composeRule.onNodeWithText(save).assertIsEnabled()
        // A decimal comma counts as an unreadable price here and disables Save again.
        composeRule.onNodeWithText("Price").performTextReplacement("899,5")
        composeRule.onNodeWithText(save).assertIsNotEnabled()
        composeRule.onNodeWithText("Price").performTextReplacement("899.5")
        composeRule.onNodeWithText(save).assertIsEnabled()

        // With the server stopped the save cannot connect, so it fails.
        stub.stop()
        composeRule.onNodeWithText(save).performClick()
        waitForText("Saving the product failed")
        // The typed title stays and the button is enabled again, so the save can be retried.
        composeRule.onNodeWithText("Wool Throw").assertExists()
        composeRule.onNodeWithText(save).assertIsEnabled()
    }
}
