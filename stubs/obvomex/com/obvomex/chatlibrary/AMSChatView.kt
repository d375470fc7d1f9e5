// Stand-in for the maker's chat library (com.obvomex.chatlibrary), written from the app's calls.
package com.obvomex.chatlibrary

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object AMSChatUtils {
    enum class ChatType { INTERCOM_CHAT }
}

class AMSChatValue private constructor(val chatType: AMSChatUtils.ChatType) {
    var chatAppId: String = ""
        private set
    var chatApiKey: String = ""
        private set

    class Builder private constructor(type: AMSChatUtils.ChatType) {
        private val value = AMSChatValue(type)

        fun setChatAppId(appId: String) = apply { value.chatAppId = appId }
        fun setChatApiKey(apiKey: String) = apply { value.chatApiKey = apiKey }
        fun build() = value

        companion object {
            fun setChatType(type: AMSChatUtils.ChatType) = Builder(type)
        }
    }
}

interface AMSChatView {
    fun setChatConfig(value: AMSChatValue)

    /** Puts the chat launcher on [activity], [bottomMargin] dp above the bottom, for as long as [owner] lives. */
    fun initLauncher(activity: Activity, owner: LifecycleOwner, bottomMargin: Float)

    /** Closes the open conversation, if any. */
    fun onBackPressed()
}

/** The launcher shows which chat service and app the conversation would open with. */
class AMSChatViewImpl(private val host: Activity) : AMSChatView {
    private var config: AMSChatValue? = null
    private var conversation: AlertDialog? = null

    override fun setChatConfig(value: AMSChatValue) {
        config = value
    }

    override fun initLauncher(activity: Activity, owner: LifecycleOwner, bottomMargin: Float) {
        val value = config ?: return
        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val density = activity.resources.displayMetrics.density
        val margin = (bottomMargin * density).toInt()
        val launcher = TextView(activity)
        launcher.text = "Chat"
        launcher.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
        launcher.setOnClickListener {
            conversation = AlertDialog.Builder(host).setTitle(value.chatType.name).setMessage(value.chatAppId).setPositiveButton(android.R.string.ok, null).show()
        }
        root.addView(launcher, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
            this.bottomMargin = margin
        })
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) root.removeView(launcher)
        })
    }

    override fun onBackPressed() {
        conversation?.dismiss()
        conversation = null
    }
}
