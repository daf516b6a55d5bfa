// Stand-in for the proxy interface Realm's annotation processor generates for RealmPredictionDaily: its field getters.
package io.realm;

public interface com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxyInterface {
    /**
     * Getters only; the generated interface also declares a realmSet$ setter for each of these
     * fields.
     */
    String realmGet$after_next_day_prediction();
    String realmGet$day10();
    String realmGet$day11();
    String realmGet$day12();
    String realmGet$day13();
    String realmGet$day14();
    String realmGet$day15();
    String realmGet$day16();
    String realmGet$day17();
    String realmGet$day18();
    String realmGet$day19();
    String realmGet$day20();
    String realmGet$day21();
    String realmGet$day22();
    String realmGet$day23();
    String realmGet$day24();
    String realmGet$day25();
    String realmGet$day4();
    String realmGet$day5();
    String realmGet$day6();
    String realmGet$day7();
    String realmGet$day8();
    String realmGet$day9();
    int realmGet$firstSign();
    String realmGet$next_day_prediction();
    String realmGet$Prediction_Today();
    int realmGet$uuid();
}
