/*
 * Stateless Koin view-model definition reached through INSTANCE. TarotApplication attaches it to
 * the PersonalityViewModel class, and it makes one container lookup per call.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodels.PersonalityViewModel;

import services.Repository;

/**
 * Builds PersonalityViewModel from Repository alone. Parameters are ignored, so callers need not
 * pass any.
 */
final class TarotDeckViewModelFactory extends Lambda<PersonalityViewModel> implements Function2<Scope, DefinitionParameters, PersonalityViewModel> {
   /**
    * The class has no fields, so one object serves every request.
    */
   public static final TarotDeckViewModelFactory INSTANCE = new TarotDeckViewModelFactory();

   TarotDeckViewModelFactory() {
      super(2);
   }

   @Override
   public final PersonalityViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Repository is Kind.Factory, so each PersonalityViewModel gets a new TarotRepository with
      // new ContentRealmDatabase and UserRealmDatabase objects rather than sharing one.
      return new PersonalityViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
   }
}
