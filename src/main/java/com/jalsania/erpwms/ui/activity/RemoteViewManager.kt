/*
 * Forwards the lifecycle of an activity, fragment or bare Lifecycle to an HMS scan-kit RemoteView.
 * One onCreate overload must be called first: it registers this observer and passes the saved
 * state to remoteView.onCreate. After that, start, resume, pause, stop and destroy events are
 * relayed. A null remoteView makes every forward a no-op.
 */
package com.jalsania.erpwms.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.huawei.hms.hmsscankit.RemoteView

class RemoteViewManager(val remoteView: RemoteView?): DefaultLifecycleObserver {

    fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        onCreate(activity.lifecycle, savedInstanceState)
    }

    fun onCreate(fragment: Fragment, savedInstanceState: Bundle?){
        onCreate(fragment.lifecycle,savedInstanceState)
    }

    /**
     * The activity and fragment overloads both delegate here with their own lifecycle.
     */
    fun onCreate(lifecycle: Lifecycle, savedInstanceState: Bundle?) {
        // If the lifecycle is already started or resumed, adding the observer replays onStart and
        // onResume right away.
        lifecycle.addObserver(this)
        remoteView?.onCreate(savedInstanceState)
    }

    override fun onResume(owner: LifecycleOwner) {
        remoteView?.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        remoteView?.onStart()
    }

    override fun onPause(owner: LifecycleOwner) {
        remoteView?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        remoteView?.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        remoteView?.onDestroy()
    }
}
