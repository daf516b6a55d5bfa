/*
 * Names the background music track and its raw resource id, which MusicManager opens with
 * MediaPlayer.
 */
package com.sytevio.tarottime.sound.models;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

public enum Music {

    BACKGROUND(R.raw.music_tarot_background);

    private final int res;

    Music(final int res) {
        this.res = res;
    }

    public final int getRes() {
        return res;
    }
}
