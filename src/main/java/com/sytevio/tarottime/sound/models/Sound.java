/*
 * Names the short sound effects, each with a raw resource id that SoundManager loads into
 * SoundPool.
 */
package com.sytevio.tarottime.sound.models;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

public enum Sound {
    DRAG(R.raw.sound_drag),
    FINAL(R.raw.sound_final);

    private final int res;

    Sound(final int res) {
        this.res = res;
    }

    public final int getRes() {
        return res;
    }
}
