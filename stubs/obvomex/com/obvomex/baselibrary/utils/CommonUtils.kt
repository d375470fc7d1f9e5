// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: logging, connectivity and snack bars.
package com.obvomex.baselibrary.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar

object CommonUtils {
    private const val TAG = "AMSLibrary"

    fun showLogs(message: String) {
        Log.d(TAG, message)
    }

    fun showLogsError(message: String) {
        Log.e(TAG, message)
    }

    fun showException(exception: Exception) {
        Log.e(TAG, exception.toString(), exception)
    }

    /** True when the system's active network offers internet. */
    @Suppress("DEPRECATION")
    fun checkForInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
            manager.activeNetworkInfo?.isConnected == true
    }

    fun showSnackBar(activity: Activity, message: String?, @ColorRes color: Int) {
        val root = activity.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(root, message ?: "", Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(activity, color))
            .show()
    }
}

/** Follows the system's default network: true while one is available, false once it is lost. */
class NetworkViewModel(application: Application) : AndroidViewModel(application) {
    val networkConnection = MutableLiveData<Boolean>()
    private val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkConnection.postValue(true)
        }

        override fun onLost(network: Network) {
            networkConnection.postValue(CommonUtils.checkForInternet(getApplication()))
        }
    }

    init {
        networkConnection.value = CommonUtils.checkForInternet(application)
        try {
            manager?.registerDefaultNetworkCallback(callback)
        } catch (e: SecurityException) {
            CommonUtils.showException(e)
        }
    }

    override fun onCleared() {
        try {
            manager?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            CommonUtils.showException(e)
        }
    }
}
