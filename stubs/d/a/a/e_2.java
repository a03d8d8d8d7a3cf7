// Stand-in for the notice library: a plain Toast of the text.
package d.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    /** The icon flag is ignored. */
    public static Toast a(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
