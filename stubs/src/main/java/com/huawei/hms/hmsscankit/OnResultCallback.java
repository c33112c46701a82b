// Stand-in for the HMS Scan Kit (com.huawei.hms.hmsscankit): written from this app's calls; not the library's code.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Receives the codes found by a {@link RemoteView}. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
