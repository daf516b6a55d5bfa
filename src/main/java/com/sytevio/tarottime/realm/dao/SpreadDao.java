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
        RealmSpread spread = (RealmSpread) realm.where(RealmSpread.class)
                .i("card", cardId)
                .h("reversed", reversed)
                .i("layout", spreadId)
                .c("order", String.valueOf(predictionNumber))
                .m();
        return spread != null ? spread.getText() : null;
    }
}
