/*
 * A ConstraintLayout that inflates a send-chat bar and binds it to a view model scoped to its host
 * FragmentActivity. It watches two LiveData values from the model: the tip text shown in
 * tvChatTips, and a flag for whether that tip may be sent. Tapping the bar asks the model to open
 * the chat component through parentFragment. Tapping the send icon either reports the click and
 * sends the current tip text, or opens the chat component when sending is not allowed.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IDataReportCore

open class SendPublicChatView : ConstraintLayout {

    private var viewModule: SendPublicChatModel? = null

    /**
     * Starts false, so until the model emits a value, tapping send opens the chat component
     * instead of sending.
     */
    private var canBeSent: Boolean = false

    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    var parentFragment:Fragment? = null

    @SuppressLint("SetTextI18n")
    private fun init(context: Context) {
        MLog.debug(TAG, "init")
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_send_public_chat, this)

        // The model, observers and bar click are set up only for a FragmentActivity context;
        // otherwise viewModule stays null and every click does nothing.
        if (context is FragmentActivity) {
            viewModule = getModel(context)
            MLog.debug(TAG, "viewModule is null?" + (viewModule == null))
            viewModule?.curTipMessage?.observe(context, Observer<String> { tipMessage ->
                if (tipMessage != null) {
                    MLog.info(TAG, "curTipMessage is Changed:$tipMessage")
                    rootView.findViewById<TextView>(R.id.tvChatTips).text = tipMessage
                }
            })

            viewModule?.isTipCanBeSent?.observe(context, Observer { isTipCanBeSent ->
                if (isTipCanBeSent != null) {
                    MLog.info(TAG, "isTipCanBeSent is Changed:$isTipCanBeSent")
                    canBeSent = isTipCanBeSent
                    // This listener is reassigned on each emission, so the send icon responds only
                    // after the first flag value arrives.
                    rootView.findViewById<ImageView>(R.id.ivSendChat).setOnClickListener { onClickSendChat() }
                    // Dim the tip text while it cannot be sent
                    rootView.findViewById<TextView>(R.id.tvChatTips).alpha = if (isTipCanBeSent) 1.0f else 0.5f
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rootView.findViewById<ImageView>(R.id.ivSendChat).background = context.getDrawable(if (isTipCanBeSent) R.drawable.ic_send_default_public_chat else R.drawable.ic_send_public_chat)
                    }
                }
            })
            rootView.setOnClickListener { onShowChatComponent() }
        }
    }

    fun onShowChatComponent(){
        // Nothing happens until a caller assigns parentFragment.
        parentFragment?.let {
            viewModule?.onShowChatComponent(it)
        }
    }

    fun onClickSendChat(){
        if(canBeSent){
            ICoreManagerBase.getCore(IDataReportCore::class.java)?.reportOnClickChatTips()
            // The sent text is read back from the displayed tip, which is the latest curTipMessage
            // value.
            viewModule?.onSendMessage(context, rootView.findViewById<TextView>(R.id.tvChatTips).text.toString())
        }else{
            parentFragment?.let {
                viewModule?.onShowChatComponent(it)
            }
        }
    }

    companion object {
        const val TAG = "SendPublicChatView"
    }


    /**
     * Can be overridden. The default scopes the model to the activity, so views in the same
     * activity share one instance.
     */
    protected open fun getModel(ctx: FragmentActivity): SendPublicChatModel {
        return ViewModelProviders.of(ctx).get(SendPublicChatViewModule::class.java)
    }



}
