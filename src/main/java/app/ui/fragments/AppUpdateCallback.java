/*
 * Handles the AppUpdateInfo from a Play Core update check for the splash screen, and kind picks
 * one of two responses. Kind 0 resumes an immediate update that the app had already started, so an
 * interrupted flow comes back to the foreground. Any other kind logs the update state and starts
 * an immediate update when one is available and allowed. Otherwise it asks the splash fragment to
 * continue to home after its delay. Both update flows report their outcome through the fragment's
 * updateLauncher.
 */
package app.ui.fragments;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.jvm.functions.Function1;

import app.core2.AppUtils;
import kotlin.Unit;

public final class AppUpdateCallback implements Function1 {
    public final int kind;
    public final AppUpdateManager manager;
    public final SplashFragment host;

    public AppUpdateCallback(AppUpdateManager manager, SplashFragment host, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;

        AppUpdateManager manager = this.manager;
        SplashFragment splashFragment = this.host;
        int kind = this.kind;
        // The argument must be an AppUpdateInfo; anything else fails here with a
        // ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) result;

        switch (kind) {
            case 0:
                // No other availability value leads anywhere on this path, so kind 0 never
                // navigates by itself.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    manager.startUpdateFlowForResult(info,
                            splashFragment.updateLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                }
                break;
            // For this path the splash screen moves on only when no immediate update is offered;
            // otherwise navigation is left to the update flow's result.
            default:
                AppUtils.INSTANCE.logError("Update " + info.updateAvailability());
                AppUtils.INSTANCE.logError("Update code " + info.availableVersionCode());
                // This third line reports whether a flexible update is allowed, while the check
                // below tests the immediate type.
                AppUtils.INSTANCE.logError("Update Allowed " + info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE));

                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    AppUtils.INSTANCE.logError("Update available");

                    manager.startUpdateFlowForResult(info,
                            splashFragment.updateLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                                    .setAllowAssetPackDeletion(true).build());
                } else {
                    AppUtils.INSTANCE.logError("No Update available");
                    splashFragment.proceedToHomeDelayed();
                }

                break;
        }

        return unit;
    }
}
