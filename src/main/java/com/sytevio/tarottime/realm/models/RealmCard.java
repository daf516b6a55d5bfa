/*
 * Realm model for one tarot card: a card number plus name, short description, personality, reverse
 * meaning and additional personality text. The public getters and setters pass through the
 * realmGet$ and realmSet$ accessors. On a plain instance these accessors use the Java fields,
 * while a managed object is a RealmObjectProxy subclass that overrides them to work on stored
 * data, so code should use the accessors rather than the fields. The no-argument constructor,
 * which Realm needs to create instances, fills every field with its default.
 */
package com.sytevio.tarottime.realm.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.realm.RealmObject;
import io.realm.com_sytevio_tarottime_realm_models_RealmCardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmCard extends RealmObject implements com_sytevio_tarottime_realm_models_RealmCardRealmProxyInterface {
    /**
     * Name of the number field, for use in queries such as equalTo.
     */
    public static final String NUMBER = "number";
    /**
     * Companion singleton; it has no members of its own here.
     */
    public static final Companion Companion = new Companion(null);
    private String additionalPersonality;
    private String name;
    private int number;
    private String personality;
    private String reverseMeaning;
    private String shortDescription;

    public RealmCard() {
        // Mask 63 is binary 111111, which sets all six bits, so the card gets number 0 and empty
        // strings for the five text fields.
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
        // Only a proxy instance takes this branch; a plain RealmCard skips the context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RealmCard(int number, String name, String shortDescription, String personality, String reverseMeaning, String additionalPersonality) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through realmSet$ rather than the fields so that a proxy instance stores them
        // through its overridden setters.
        realmSet$number(number);
        realmSet$name(name);
        realmSet$shortDescription(shortDescription);
        realmSet$personality(personality);
        realmSet$reverseMeaning(reverseMeaning);
        realmSet$additionalPersonality(additionalPersonality);
    }

    public final String getAdditionalPersonality() {
        return realmGet$additionalPersonality();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final int getNumber() {
        return realmGet$number();
    }

    public final String getPersonality() {
        return realmGet$personality();
    }

    public final String getReverseMeaning() {
        return realmGet$reverseMeaning();
    }

    public final String getShortDescription() {
        return realmGet$shortDescription();
    }

    @Override
    public String realmGet$additionalPersonality() {
        // This is a plain field read; a managed proxy replaces it with a read of the stored value.
        return this.additionalPersonality;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$number() {
        return this.number;
    }

    @Override
    public String realmGet$personality() {
        return this.personality;
    }

    @Override
    public String realmGet$reverseMeaning() {
        return this.reverseMeaning;
    }

    @Override
    public String realmGet$shortDescription() {
        return this.shortDescription;
    }

    public void realmSet$additionalPersonality(String additionalPersonality) {
        this.additionalPersonality = additionalPersonality;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$number(int number) {
        this.number = number;
    }

    public void realmSet$personality(String personality) {
        this.personality = personality;
    }

    public void realmSet$reverseMeaning(String reverseMeaning) {
        this.reverseMeaning = reverseMeaning;
    }

    public void realmSet$shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public final void setAdditionalPersonality(String additionalPersonality) {
        realmSet$additionalPersonality(additionalPersonality);
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setNumber(int number) {
        realmSet$number(number);
    }

    public final void setPersonality(String personality) {
        realmSet$personality(personality);
    }

    public final void setReverseMeaning(String reverseMeaning) {
        realmSet$reverseMeaning(reverseMeaning);
    }

    public final void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    // Each bit of mask marks a parameter that takes its default value
    public /* synthetic */ RealmCard(int number, String name, String shortDescription, String personality, String reverseMeaning, String additionalPersonality, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps every passed value except name, which becomes an empty string;
        // mask 0 uses all arguments as given.
        this((mask & 1) != 0 ? 0 : number, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : shortDescription, (mask & 8) != 0 ? "" : personality, (mask & 16) != 0 ? "" : reverseMeaning, (mask & 32) != 0 ? "" : additionalPersonality);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
