/*
 * Passes get as clear's completion, so the reload is queued only after the file is deleted;
 * callBack is invoked on the background thread.
 */
package com.galvevo.net.log

import android.view.View

/**
 * The clear button of the record list: deletes all records, then reloads the list through
 * [callBack] (which, with no records left, gets fail and shows the empty view).
 */
class ClearClickListener(private val callBack: LocalNetRecordIO.CallBack) : View.OnClickListener {

    override fun onClick(v: View?) {
        LocalNetRecordIO.clear {
            LocalNetRecordIO.get(callBack)
        }
    }
}
