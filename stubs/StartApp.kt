// Starts the app for a person to look at: MainActivity in Robolectric, which stands in for the
// Android host, against MerchantApiStub on a free loopback port. It prints what the screen shows:
// the Login screen, then the Dashboard after signing in as the seeded merchant.
// Run: mvn -B test -Dtest=StartApp
package stubs

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.elvavan.merchant.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class StartApp {
    private val stub = MerchantApiStub().start().also { System.setProperty("merchant.api.baseUrl", it.baseUrl) }

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        println("API stand-in at ${stub.baseUrl}\n" + composeRule.onRoot().printToString(Int.MAX_VALUE))
        composeRule.onNodeWithText("Email").performTextInput(stub.seed.user.email)
        composeRule.onNodeWithText("Password").performTextInput(stub.seed.password)
        composeRule.onNodeWithText("Sign in").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Gross revenue").fetchSemanticsNodes().isNotEmpty() }
        println(composeRule.onRoot().printToString(Int.MAX_VALUE))
        stub.stop()
    }
}
