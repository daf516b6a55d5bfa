package com.sytevio.tarottime;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import bb.p_2;

import remoteconfig.DefaultRemoteConfig;

import services.RemoteConfig;

/**
 * Builds DefaultRemoteConfig for the RemoteConfig definition, which is registered as d_2.Single.
 * It takes no inputs.
 */
final class DefaultServiceFactory extends r_2<RemoteConfig> implements p_2<a_2, yc.a_2, RemoteConfig> {
   public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();

   DefaultServiceFactory() {
      super(2);
   }

   @Override
   public final RemoteConfig h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (RemoteConfig)(new DefaultRemoteConfig());
   }
}
