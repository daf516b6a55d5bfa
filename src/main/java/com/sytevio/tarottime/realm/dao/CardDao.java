/*
 * Reads tarot cards from the content Realm and converts each RealmCard to the core Card model
 * through MapperKt.
 */
package com.sytevio.tarottime.realm.dao;

import kotlin.collections.CollectionsKt;

import app.data.CardSource;

import com.sytevio.tarottime.core.models.Card;
import com.sytevio.tarottime.realm.models.RealmCard;
import com.sytevio.tarottime.realm.utils.MapperKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public final class CardDao implements CardSource {
    private final Realm realm;

    public CardDao(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Card getCard(int number) {
        RealmCard card = realm.where(RealmCard.class).equalTo("number", number).findFirst();
        // Returns null when no record has that number; if several do, the first match is used.
        return card != null ? MapperKt.toCard(card) : null;
    }

    @Override
    public List<Card> getCards() {
        Iterable iterable = realm.where(RealmCard.class).findAll();
        // RealmResults is a Collection, so its size becomes the initial capacity; 10 applies only
        // to iterables that are not collections.
        ArrayList<Card> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RealmCard card : (Iterable<RealmCard>) iterable) {
            list.add(MapperKt.toCard(card));
        }
        return list;
    }
}
