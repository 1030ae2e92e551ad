/*
 * Stand-in for AnyLayer (com.github.goweii:AnyLayer), which no registry here serves: the entry point of
 * its dialog layers.
 */
package per.goweii.anylayer;

import android.app.Activity;

public class AnyLayer {

    public static Layer dialog(Activity activity) {
        return new Layer(activity);
    }
}
