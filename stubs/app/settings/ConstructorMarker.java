// Stand-in for play-services-base's synthetic constructor marker (not public API) that the copied
// app.settings.SettingsState constructor takes as its last parameter.
package app.settings;

final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
