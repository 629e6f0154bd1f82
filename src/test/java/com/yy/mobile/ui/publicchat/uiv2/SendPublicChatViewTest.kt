/*
 * Robolectric tests for the chat bar. Each test builds PublicChatActivity, finds the tip text and
 * the send icon, and enters tips through the dialog using writeTip.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.app.AlertDialog
import android.widget.*
import com.yy.mobile.plugin.pluginunionlive.R
import com.yymobile.core.stubs.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class SendPublicChatViewTest {
    // JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
    private val tips = Robolectric.setupActivity(PublicChatActivity::class.java).findViewById<TextView>(R.id.tvChatTips)
    private val send = tips.rootView.findViewById<ImageView>(R.id.ivSendChat)

    // Clicks the bar to open the dialog, types the tip, confirms it, and then idles the main
    // looper so that posted UI work runs before the asserts.
    private fun writeTip(tip: String) {
        (tips.parent as SendPublicChatView).performClick()
        ShadowAlertDialog.getLatestAlertDialog().run {
            (Shadows.shadowOf(this).view as EditText).setText(tip)
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun barOpensChatComponentAndShowsTip() {
        assertEquals("Say something", "${tips.text}")
        writeTip("hello")
        assertEquals("hello", "${tips.text}")
        // A sendable tip shows at full alpha, and after a send the alpha drops to 0.5.
        assertEquals(1f, tips.alpha)
        assertEquals(R.drawable.ic_send_default_public_chat, Shadows.shadowOf(send.background).createdFromResId)
    }

    @Test
    fun sendIconSendsTipOnce() {
        writeTip("hello")
        send.performClick()
        send.performClick()
        // Two clicks give only one message because the first send clears the can-send flag.
        assertEquals(listOf("hello"), PublicChatServer.messages)
        assertEquals(1, StatisticService.events.size)
        assertEquals(0.5f, tips.alpha)
    }

    @Test
    fun blankTipOpensChatComponentOnSend() {
        writeTip(" ")
        send.performClick()
        // A blank tip makes the send icon reopen the dialog instead of sending.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(" " in PublicChatServer.messages)
    }
}
