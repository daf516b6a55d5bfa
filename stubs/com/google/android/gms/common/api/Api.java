// Stand-in for play-services-base's Api (not in the build): only the ApiOptions.Optional marker interface
// that app.settings.SettingsState implements.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }
}
