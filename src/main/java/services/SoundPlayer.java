/*
 * Contract for playing one short sound effect by its Sound value.
 */
package services;

import com.sytevio.tarottime.sound.models.Sound;

public interface SoundPlayer {
    void play(Sound sound);
}
