/*
 * Plays short effects through one SoundPool whose sounds are all loaded in the constructor. A map
 * from each Sound to its pool id answers play, and a second map keeps the latest stream id per
 * Sound so stopAll can stop them. A live setting gates play and stops every stream when it turns
 * false. The lifecycle hooks pause, resume and release the pool. A job whose completion handler
 * rethrows non-cancellation failures backs a main-thread coroutine scope.
 */
package com.sytevio.tarottime.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sytevio.tarottime.sound.models.Sound;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import services.AppSettings;
import services.SoundPlayer;

public final class SoundManager implements SoundPlayer, LifecycleObserver {

    public static final Companion Companion = new Companion(null);

    private final CompletableJob job;
    private final CoroutineScope scope;
    private final LiveData<Boolean> soundsEnabled;
    private SoundPool soundPool;
    private ArrayMap<Sound, Integer> soundIds;
    private ArrayMap<Sound, Integer> activeStreams;
    private final Observer<Boolean> soundsObserver;

    public SoundManager(final Context context,
                        LifecycleOwner lifecycleOwner,
                        AppSettings preferences,
                        final List<? extends Sound> sounds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(sounds, "sounds");
        CompletableJob job = JobKt.Job(null);
        // When the job ends, ErrorRethrower rethrows its cause unless it is null or a
        // cancellation.
        job.invokeOnCompletion(ErrorRethrower.INSTANCE);
        this.job = job;
        // The scope runs on the main dispatcher and is tied to the job, so cancelling the job
        // cancels its coroutines.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        // Up to 20 streams can sound at once.
        this.soundPool = new SoundPool.Builder()
            .setMaxStreams(20)
            .build();
        this.soundIds = new ArrayMap<>();
        activeStreams = new ArrayMap<>();
        this.soundsEnabled = preferences.getSoundsLive();
        soundsObserver = isEnabled -> onSoundsEnabledChanged(this, isEnabled);
        for (final Sound sound : sounds) {
            // load returns the id that play needs later; loading happens in the background, and
            // the final 1 is the priority argument.
            int soundId = this.soundPool.load(context, sound.getRes(), 1);
            this.soundIds.put(sound, Integer.valueOf(soundId));
        }
        this.soundsEnabled.observe(lifecycleOwner, this.soundsObserver);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    private static final void onSoundsEnabledChanged(SoundManager manager, Boolean isEnabled) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Only turning sounds off acts here; turning them on again restarts nothing and only lets
        // later play calls through.
        if (!isEnabled) {
            manager.stopAll();
        }
    }

    @Override
    public void play(Sound sound) {
        Intrinsics.checkNotNullParameter(sound, "sound");
        // A setting not yet known (null) counts as off.
        if (!Intrinsics.areEqual(this.soundsEnabled.getValue(), true)) return;

        Integer soundId = this.soundIds.get(sound);
        // Sounds missing from the list passed to the constructor have no id and are skipped with a
        // log line.
        if (soundId == null) {
            Log.d("SoundMusicManager", "This sound doesn't exist");
            return;
        }

        // Volume is 0.55 on both channels, priority 1, loop 0 (play once) and rate 1.0. A second
        // play of the same Sound replaces the stored stream id, so stopAll stops only the latest
        // stream of each Sound.
        activeStreams.put(sound, this.soundPool.play(soundId, 0.55f, 0.55f, 1, 0, 1.0f));
    }

    public void stopAll() {
        for (Map.Entry<Sound, Integer> entry : activeStreams.entrySet()) {
            Integer stream = entry.getValue();
            soundPool.stop(stream);
        }
        activeStreams.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // autoPause pauses every active stream of the pool, and autoResume later resumes the ones
        // it paused.
        this.soundPool.autoPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        this.soundPool.release();
        // After release the pool ids are invalid, so the id map is emptied and later play calls
        // find no id and return.
        this.soundIds.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        this.soundPool.autoResume();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
