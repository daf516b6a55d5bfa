/*
 * Fetches the text of one card reading in a spread from the content Realm.
 */
package com.sytevio.tarottime.realm.dao;

import app.data.SpreadSource;

import com.sytevio.tarottime.realm.models.RealmSpread;

import io.realm.Realm;

public final class SpreadDao implements SpreadSource {
    private final Realm realm;

    public SpreadDao(Realm realm) {
        this.realm = realm;
    }

    @Override
    public String getSpreadPrediction(int cardId, boolean reversed, int spreadId, int predictionNumber) {
        // The order field is compared as text, so a predictionNumber of 2 is matched as "2"; all
        // four fields must match.
        RealmSpread spread = (RealmSpread) realm.where(RealmSpread.class)
                .equalTo("card", cardId)
                .equalTo("reversed", reversed)
                .equalTo("layout", spreadId)
                .equalTo("order", String.valueOf(predictionNumber))
                .findFirst();
        // Null when no record matches.
        return spread != null ? spread.getText() : null;
    }
}
