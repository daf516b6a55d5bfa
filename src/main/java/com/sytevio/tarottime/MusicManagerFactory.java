package com.sytevio.tarottime;

import androidx.lifecycle.x_2;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.sound.MusicManager;

import services.AppSettings;
import services.MusicPlayer;

/**
 * Builds MusicPlayer for the d_2.Factory definition, so a new MusicManager is created on each
 * call.
 */
final class MusicManagerFactory extends r_2<MusicPlayer> implements p_2<a_2, yc.a_2, MusicPlayer> {
   final TarotApplication application;

   MusicManagerFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final MusicPlayer h(a_2 $this$factory, yc.a_2 parameters) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      // The first parameter must be a lifecycle owner. Any other type fails this cast with
      // ClassCastException.
      x_2 lifecycleOwner = (x_2)parameters.a();
      return (MusicPlayer)(new MusicManager(this.application, lifecycleOwner, (AppSettings)$this$factory.e(a0_2.b(AppSettings.class), null, null)));
   }
}
