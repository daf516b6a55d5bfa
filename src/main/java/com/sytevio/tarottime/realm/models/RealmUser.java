/*
 * Holds a user's name and date of birth as a Realm object. Getters and setters are routed through
 * the realmGet$ and realmSet$ accessors so that Realm proxies can back them with stored data. The
 * name may be null, while the date of birth is checked as non-null in both the constructor and the
 * setter.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmUserRealmProxyInterface;

import java.util.Date;

public class RealmUser extends RealmObject implements com_sytevio_tarottime_realm_models_RealmUserRealmProxyInterface {

    public static final String USERNAME = "username";
    public static final String BIRTHDAY = "birthday";
    public static final Companion Companion = new Companion(null);

    private String name;
    private Date dob;

    public RealmUser() {
        // Mask 3 sets bits 1 and 2, so name stays null and dob becomes new Date(), the current
        // time at construction. Realm needs this no-argument constructor.
        this(null, null, 3, null);
    }

    public RealmUser(String name, Date dob) {
        Intrinsics.checkNotNullParameter(dob, "dob");
        realmSet$name(name);
        realmSet$dob(dob);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RealmUser(String name, Date dob, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults name to null and bit 2 defaults dob to a fresh Date. Because of this, the
        // null dob passed by the no-argument constructor never reaches the null check.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? new Date() : dob);
    }

    public final Date getDob() {
        return realmGet$dob();
    }

    public final String getName() {
        return realmGet$name();
    }

    @Override
    public Date realmGet$dob() {
        return this.dob;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$dob(Date date) {
        this.dob = date;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public final void setDob(Date date) {
        // Throws when date is null, so a stored date of birth set through this setter is never
        // null.
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        realmSet$dob(date);
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
