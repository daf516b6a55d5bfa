/*
 * Plays one looping or single-shot background track with MediaPlayer and keeps it in step with a
 * live music setting and the owner's lifecycle. play opens the raw resource and prepares a new
 * player asynchronously. The prepared listener marks the player ready and starts it when music is
 * on. resume and pause are driven both by the setting observer and by ON_RESUME and ON_PAUSE, and
 * ON_DESTROY releases the player. Playback starts only when the player is prepared and the setting
 * is true.
 */
package com.sytevio.tarottime.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sytevio.tarottime.sound.models.Music;

import services.AppSettings;
import services.MusicPlayer;

public final class MusicManager implements MusicPlayer, LifecycleObserver {

    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final LiveData<Boolean> musicOn;
    private final Observer<Boolean> musicObserver;
    private MediaPlayer player;
    private boolean prepared;
    private Music music;

    public MusicManager(final Context context,
                        LifecycleOwner lifecycleOwner,
                        AppSettings preferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.context = context;
        musicOn = preferences.getMusicLive();
        // The observer is kept in a field so the same instance is the one registered with the
        // LiveData.
        musicObserver = isMusicOn -> onMusicToggled(this, isMusicOn);
        musicOn.observe(lifecycleOwner, musicObserver);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private static final void onMusicToggled(MusicManager manager, Boolean isMusicOn) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (isMusicOn) {
            manager.resume();
        } else {
            manager.pause();
        }
    }

    @Override
    public void play(Music music, boolean looping) {
        try {
            Intrinsics.checkNotNullParameter(music, "music");
            // Asking for the track already set only resumes it, so a repeated call does not
            // restart playback from the beginning.
            if (this.music == music) {
                resume();
                Log.d("MusicManager", "This music already played");
                return;
            }

            AssetFileDescriptor afd = context.getResources().openRawResourceFd(music.getRes());
            // A resource that cannot be opened as a descriptor ends the call with nothing changed.
            if (afd == null) return;

            MediaPlayer newPlayer = new MediaPlayer();
            newPlayer.reset();
            newPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            afd.close();
            newPlayer.setVolume(0.5f, 0.5f);
            // Preparing runs asynchronously, so start is deferred to this listener instead of
            // being called right after prepareAsync.
            newPlayer.setOnPreparedListener(mediaPlayer -> onPlayerPrepared(this, mediaPlayer));
            newPlayer.prepareAsync();
            newPlayer.setLooping(looping);
            player = newPlayer;
            // The new player is not ready yet; resume checks this flag until onPlayerPrepared sets
            // it.
            prepared = false;
            this.music = music;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final void onPlayerPrepared(MusicManager manager, MediaPlayer it) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Only a callback from the current player sets the flag, so a player replaced before it
        // finished preparing cannot mark the new one ready.
        if (it == manager.player) manager.prepared = true;
        // A null setting counts as off, so music starts only once the setting is known to be true.
        if (Intrinsics.areEqual(manager.musicOn.getValue(), true)) {
            manager.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (player != null) {
            player.release();
        }
        // Clearing the track makes the next play of the same track build a new player instead of
        // resuming the released one.
        music = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // A player still preparing can't start yet: its prepared listener starts it.
        if (player != null && prepared && !player.isPlaying()) {
            // This check stops an ON_RESUME event from starting music the user has turned off.
            if (Intrinsics.areEqual(musicOn.getValue(), true)) {
                player.start();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
