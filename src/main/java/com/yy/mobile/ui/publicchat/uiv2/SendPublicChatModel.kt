/*
 * Holds the tip text and a can-send flag as LiveData for a view to observe. onShowChatComponent
 * opens a dialog with a text box. Confirming the dialog sets both values. onSendMessage appends
 * the given message to PublicChatServer and sets the can-send flag to false.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.app.AlertDialog
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.support.v4.app.Fragment
import android.widget.EditText
import com.yymobile.core.stubs.PublicChatServer

interface SendPublicChatModel {
    val curTipMessage: LiveData<String>
    val isTipCanBeSent: LiveData<Boolean>
    fun onShowChatComponent(fragment: Fragment)
    fun onSendMessage(context: Context, message: String)
}

class SendPublicChatViewModule : ViewModel(), SendPublicChatModel {
    override val curTipMessage = MutableLiveData<String>()
    override val isTipCanBeSent = MutableLiveData<Boolean>()

    override fun onShowChatComponent(fragment: Fragment) {
        val input = EditText(fragment.context)
        AlertDialog.Builder(fragment.context).setView(input).setPositiveButton(android.R.string.ok) { _, _ ->
            curTipMessage.value = input.text.toString()
            // A blank entry such as " " still becomes the tip text, but it is marked as
            // unsendable.
            isTipCanBeSent.value = input.text.isNotBlank()
        }.show()
    }

    override fun onSendMessage(context: Context, message: String) {
        PublicChatServer.messages.add(message)
        isTipCanBeSent.value = false
    }
}
