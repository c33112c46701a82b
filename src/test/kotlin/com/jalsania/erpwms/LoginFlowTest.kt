package com.jalsania.erpwms

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.jalsania.erpwms.app.network.Url
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 2: login against the stub server (secret key, AES password, token). */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @Before
    fun server() {
        Url.baseUrl = TestServer.start()
    }

    private fun login(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mDatabind.etUsername.setText(user)
        login.mDatabind.etPassword.setText(password)
        login.mDatabind.btnLogin.performClick()
        return login
    }

    @Test
    fun rightPasswordOpensWarehouseSelection() {
        val next = Flow.nextIntent(login("alice", "alice123"))
        assertEquals(SelectWhActivity::class.java.name, next.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        login("alice", "nope")
        Flow.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast())
    }
}
