/*
 * Gives jobs the app's cache folder through the Context it holds.
 */
package app.device;

import android.content.Context;

import java.io.File;

public class DeviceInfoProvider {

    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public File getCacheDir() {
        return context.getCacheDir();
    }
}
