// Stand-in for androidx ContextCompat (not to be had here).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        // This stub always calls Context.getColor, while androidx falls back below API 23.
        return context.getColor(id);
    }
}
