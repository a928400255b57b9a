package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's bridge to the script side (the engine is not rebuilt): what
 * the script side would receive is logged.
 */
public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        // Only logs the call, unlike LayaAir, whose bridge passes the value to the named
        // script-side method.
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + " " + value);
    }
}
