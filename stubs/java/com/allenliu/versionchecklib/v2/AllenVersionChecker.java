/*
 * Stand-in for CheckVersionLib's AllenVersionChecker (com.allenliu.versionchecklib), which is not served or cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** An update whose version check is already done: the dialog shows uiData, the file comes from its download URL. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
