package com.sytevio.tarottime;

import androidx.lifecycle.x_2;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.sound.SoundManager;

import java.util.List;

import services.AppSettings;
import services.SoundPlayer;

/**
 * Builds SoundPlayer from positional parameters: first a lifecycle owner, then a List.
 */
final class SoundManagerFactory extends r_2<SoundPlayer> implements p_2<a_2, yc.a_2, SoundPlayer> {
   final TarotApplication application;

   SoundManagerFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final SoundPlayer h(a_2 $this$factory, yc.a_2 parameters) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      x_2 lifecycleOwner = (x_2)parameters.a();
      // This is a raw List cast, so element types are not checked here. The list goes to
      // SoundManager as is.
      List spreads = (List)parameters.b();
      return (SoundPlayer)(new SoundManager(this.application, lifecycleOwner, (AppSettings)$this$factory.e(a0_2.b(AppSettings.class), null, null), spreads));
   }
}
