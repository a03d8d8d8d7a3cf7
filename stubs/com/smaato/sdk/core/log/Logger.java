// Stand-in for the Smaato ad SDK's logger: writes to the Android log.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void error(String message) {
        Log.e("Smaato", message);
    }
}
