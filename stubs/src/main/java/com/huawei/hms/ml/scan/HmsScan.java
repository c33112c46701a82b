// Stand-in for the HMS Scan Kit (com.huawei.hms.ml.scan): written from this app's calls; not the library's code.
package com.huawei.hms.ml.scan;

/** One decoded code: its text ({@link #getOriginalValue()}) and format. */
public class HmsScan {
    /** Every format (the value the app passes to RemoteView.Builder.setFormat). */
    public static final int ALL_SCAN_TYPE = 8191;

    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /** The format bit; {@link #ALL_SCAN_TYPE} when it is not known. */
    public int getScanType() {
        return scanType;
    }

    @Override
    public String toString() {
        return "HmsScan(" + originalValue + ")";
    }
}
