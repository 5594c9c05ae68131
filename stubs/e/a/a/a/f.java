/*
 * Stand-in for the crash reporter that SplashScreen starts (not served): it reports nothing.
 */
package e.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, c.c.a.a_2 kit) {
    }
}
