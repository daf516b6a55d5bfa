/*
 * Contract for playing a background music track once or in a loop.
 */
package services

import com.sytevio.tarottime.sound.models.Music

interface MusicPlayer {
    fun play(music: Music, playInLoop: Boolean)
}
