/*
 * Hosts the public-chat screen. The activity puts a PublicChatFragment into its content area, and
 * that fragment's whole view is a SendPublicChatView that is given the fragment as its parent.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.ViewGroup

class PublicChatActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace runs on every onCreate, so after recreation a new fragment takes the place of
        // any restored one.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, PublicChatFragment()).commit()
    }
}

class PublicChatFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SendPublicChatView(requireContext()).also { it.parentFragment = this }
}
