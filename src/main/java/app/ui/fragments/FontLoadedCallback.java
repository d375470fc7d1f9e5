/*
 * Runs once font loading has finished: it cancels a runner still pending on the handler, logs the
 * completion and hands the saved settings response to the splash fragment for the rest of
 * start-up.
 */
package app.ui.fragments;

import com.obvomex.baselibrary.utils.CommonUtils;
import com.eldero.network.response.settingsResponse.SettingsResponse;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FontLoadedCallback implements Function0 {
    public final android.os.Handler handler;
    public final app.dispatch.TaskRunner callback;
    public final SplashFragment host;
    public final SettingsResponse settings;

    public FontLoadedCallback(android.os.Handler handler,
                              app.dispatch.TaskRunner callback,
                              SplashFragment host,
                              SettingsResponse settings) {
        this.handler = handler;
        this.callback = callback;
        this.host = host;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Removing the pending runner first keeps it from firing after the settings have already
        // been handled.
        this.handler.removeCallbacks(this.callback);
        CommonUtils.INSTANCE.showLogs("[DynamicFontManager] ✅ Font loading completed - proceeding with app initialization");
        this.host.handleSettingsResponse(this.settings);

        return Unit.INSTANCE;
    }
}
