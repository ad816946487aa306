package hooks;

import android.content.Context;

import com.dorralor.NGParser;

/** Called when the VPN library reports the tunnel up: marks it connected in the library. */
public final class ConnectHook {
    private ConnectHook() {
    }

    public static void onVpnRunning(Context context) {
        // The application context is passed, so any context can be handed in.
        NGParser.setVpnCNN(context.getApplicationContext());
    }
}
