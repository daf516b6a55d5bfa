/*
 * Android Application that starts the app's service container. Constructing it builds a Koin
 * module of 24 definitions, 12 view models and 12 services, each bound to a class and backed by
 * one of the factory classes: six are singles and the rest are Kind.Factory. onCreate then
 * initializes Realm, starts AppsFlyer with its two logging listeners, and starts Koin with the
 * Android logger, the application as context, and that module. Factories run only when something
 * resolves their class, so declaration order inside the module does not matter, but every class a
 * factory looks up must be declared.
 */
package com.sytevio.tarottime;

import android.app.Application;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.appsflyer.AppsFlyerLib;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

import rating.RateUsState;

import viewmodels.PersonalityViewModel;

import horoscopescreen.HoroscopeViewModel;

import app.ui.splash.SplashViewModel;

import onboarding.OnBoardingViewModel;

import predictions.PredictionsViewModel;

import kotlin.Unit;

import mainscreen.MainViewModel;

import services.AdTracker;
import services.AnalyticsTracker;
import services.AppDatabase;
import services.AppSettings;
import services.BillingService;
import services.BillingTracker;
import services.ContentDatabase;
import services.MusicPlayer;
import services.NotificationScheduler;
import services.RemoteConfig;
import services.Repository;
import services.SoundPlayer;

import settings.SettingsViewModel;

import app.ui.spreadlist.SpreadListViewModel;

import spreaddetail.SpreadDetailViewModel;

import spreadreading.ReadingWithSpreadViewModel;

import app.subscription.SubscriptionViewModel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import org.koin.core.module.Module;

/**
 * The module field is initialized during construction, and onCreate runs later. At construction
 * the factories only store this application, and they use it when invoked, which through the
 * container can happen only after onCreate has loaded the module.
 */
public final class TarotApplication extends Application {
   /**
    * The module is built in a field initializer, so it exists before onCreate runs. This lambda
    * only registers definitions. Each object comes from its factory's invoke, and whatever that invoke
    * depends on must also be registered here.
    */
   private final Module module = org.koin.dsl.ModuleKt.module(false, false, new Function1() {
      // Runs while module() builds the Module. It registers 24 definitions in a fixed pattern and
      // creates no service or view model itself.
      public final void invoke(Module $this$module) {
         Intrinsics.checkNotNullParameter($this$module, "$this$module");
         // Each definition follows the same steps: create the factory, create a BeanDefinition for the
         // interface class, attach the factory with setDefinition and the kind with setKind, then add it with declareDefinition.
         UserDatabaseFactory userDatabaseFactory = UserDatabaseFactory.INSTANCE;
         // factory is Kind.Factory. It is used for both databases, Repository, BillingService, the
         // two players and every view model.
         Kind factory = Kind.Factory;
         // The two nulls mean no scope name and no qualifier. Each definition is therefore found
         // by class alone, which is how every factory's get(..., null, null) call looks it up.
         BeanDefinition userDatabaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
         userDatabaseDefinition.setDefinition(userDatabaseFactory);
         userDatabaseDefinition.setKind(factory);
         // Options(false, false) means not created at start, so even singles are built on first
         // request, and no override, so a second definition for the same class would be refused
         // rather than replace this one.
         $this$module.declareDefinition(userDatabaseDefinition, new Options(false, false));
         // The factory receives the application so it can read the content database name from
         // resources when invoked.
         ContentDatabaseFactory contentDatabaseFactory = new ContentDatabaseFactory(TarotApplication.this);
         BeanDefinition contentDatabaseDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContentDatabase.class));
         contentDatabaseDefinition.setDefinition(contentDatabaseFactory);
         contentDatabaseDefinition.setKind(factory);
         $this$module.declareDefinition(contentDatabaseDefinition, new Options(false, false));
         DefaultServiceFactory defaultServiceFactory = DefaultServiceFactory.INSTANCE;
         // single is Kind.Single. It covers RemoteConfig, AppSettings, AnalyticsTracker, AdTracker,
         // BillingTracker and NotificationScheduler.
         Kind single = Kind.Single;
         // RemoteConfig has no dependencies, and NotificationService and SubscriptionViewModel
         // consume it.
         BeanDefinition remoteConfigDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RemoteConfig.class));
         remoteConfigDefinition.setDefinition(defaultServiceFactory);
         remoteConfigDefinition.setKind(single);
         $this$module.declareDefinition(remoteConfigDefinition, new Options(false, false));
         // AppSettings is resolved by TarotRepository, MusicManager, SoundManager and six view
         // models, and all of them share this one object.
         LocalStorageFactory localStorageFactory = new LocalStorageFactory(TarotApplication.this);
         BeanDefinition appSettingsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppSettings.class));
         appSettingsDefinition.setDefinition(localStorageFactory);
         appSettingsDefinition.setKind(single);
         $this$module.declareDefinition(appSettingsDefinition, new Options(false, false));
         // CacheFactory is the AnalyticsTracker source. As a single, it gives every
         // GoogleBillingService the same AnalyticsTrackerImpl.
         CacheFactory cacheFactory = new CacheFactory(TarotApplication.this);
         BeanDefinition analyticsTrackerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class));
         analyticsTrackerDefinition.setDefinition(cacheFactory);
         analyticsTrackerDefinition.setKind(single);
         $this$module.declareDefinition(analyticsTrackerDefinition, new Options(false, false));
         // PreferencesFactory is the AdTracker source, an AdjustTracker that BillingTrackerImpl
         // and every GoogleBillingService share as a single.
         PreferencesFactory preferencesFactory = new PreferencesFactory(TarotApplication.this);
         BeanDefinition adTrackerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AdTracker.class));
         adTrackerDefinition.setDefinition(preferencesFactory);
         adTrackerDefinition.setKind(single);
         $this$module.declareDefinition(adTrackerDefinition, new Options(false, false));
         // Each resolution builds a new TarotRepository plus new ContentRealmDatabase and
         // UserRealmDatabase objects under it.
         RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
         BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Repository.class));
         repositoryDefinition.setDefinition(repositoryFactory);
         repositoryDefinition.setKind(factory);
         $this$module.declareDefinition(repositoryDefinition, new Options(false, false));
         // AnalyticsFactory supplies BillingTracker. Resolving it the first time also resolves
         // AdTracker, which creates the AdjustTracker if it has not been built yet.
         AnalyticsFactory analyticsFactory = new AnalyticsFactory(TarotApplication.this);
         BeanDefinition billingTrackerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BillingTracker.class));
         billingTrackerDefinition.setDefinition(analyticsFactory);
         billingTrackerDefinition.setKind(single);
         $this$module.declareDefinition(billingTrackerDefinition, new Options(false, false));
         // BillingService needs a ScreenType parameter, which the MainViewModel, SplashViewModel
         // and SubscriptionViewModel factories pass through parametersOf. Any other caller must
         // pass one as well.
         ReadingSessionFactory readingSessionFactory = new ReadingSessionFactory(TarotApplication.this);
         BeanDefinition billingServiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BillingService.class));
         billingServiceDefinition.setDefinition(readingSessionFactory);
         billingServiceDefinition.setKind(factory);
         $this$module.declareDefinition(billingServiceDefinition, new Options(false, false));
         // MusicPlayer is resolved per request with a LifecycleOwner as its first parameter, so
         // each owner gets its own MusicManager.
         MusicManagerFactory musicManagerFactory = new MusicManagerFactory(TarotApplication.this);
         BeanDefinition musicPlayerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MusicPlayer.class));
         musicPlayerDefinition.setDefinition(musicManagerFactory);
         musicPlayerDefinition.setKind(factory);
         $this$module.declareDefinition(musicPlayerDefinition, new Options(false, false));
         // SoundPlayer takes two parameters, a LifecycleOwner and then a sound list, and shares
         // only AppSettings with the other definitions.
         SoundManagerFactory soundManagerFactory = new SoundManagerFactory(TarotApplication.this);
         BeanDefinition soundPlayerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SoundPlayer.class));
         soundPlayerDefinition.setDefinition(soundManagerFactory);
         soundPlayerDefinition.setKind(factory);
         $this$module.declareDefinition(soundPlayerDefinition, new Options(false, false));
         // NotificationScheduler is a single built from a Repository, so it keeps one
         // TarotRepository of its own for the container's lifetime.
         NotificationServiceFactory notificationServiceFactory = new NotificationServiceFactory(TarotApplication.this);
         BeanDefinition notificationSchedulerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationScheduler.class));
         notificationSchedulerDefinition.setDefinition(notificationServiceFactory);
         notificationSchedulerDefinition.setKind(single);
         $this$module.declareDefinition(notificationSchedulerDefinition, new Options(false, false));
         // Example: resolving MainViewModel with parametersOf(type) runs ReadingViewModelFactory.
         // That builds a new TarotRepository with a new ContentRealmDatabase and
         // UserRealmDatabase. It then builds a new GoogleBillingService for the same type, with
         // another new UserRealmDatabase and the single AnalyticsTracker, AdTracker and
         // BillingTracker, and finally adds the single AppSettings. Counting the view model, that
         // is six new objects, plus any singles not yet built.
         ReadingViewModelFactory readingViewModelFactory = ReadingViewModelFactory.INSTANCE;
         BeanDefinition mainViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
         mainViewModelDefinition.setDefinition(readingViewModelFactory);
         mainViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(mainViewModelDefinition, new Options(false, false));
         // Every view-model definition is followed by setIsViewModel on it, and no other definition is.
         // Keep that call when adding a view model.
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(mainViewModelDefinition);
         // RateUsState is registered and flagged like the view models and is built from
         // AppSettings alone.
         DashboardViewModelFactory dashboardViewModelFactory = DashboardViewModelFactory.INSTANCE;
         BeanDefinition rateUsStateDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RateUsState.class));
         rateUsStateDefinition.setDefinition(dashboardViewModelFactory);
         rateUsStateDefinition.setKind(factory);
         $this$module.declareDefinition(rateUsStateDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(rateUsStateDefinition);
         // The next three view models, PersonalityViewModel, PredictionsViewModel and
         // HoroscopeViewModel, each take only a Repository, so each receives a fresh
         // TarotRepository.
         TarotDeckViewModelFactory tarotDeckViewModelFactory = TarotDeckViewModelFactory.INSTANCE;
         BeanDefinition personalityViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PersonalityViewModel.class));
         personalityViewModelDefinition.setDefinition(tarotDeckViewModelFactory);
         personalityViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(personalityViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(personalityViewModelDefinition);
         StatsViewModelFactory statsViewModelFactory = StatsViewModelFactory.INSTANCE;
         BeanDefinition predictionsViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PredictionsViewModel.class));
         predictionsViewModelDefinition.setDefinition(statsViewModelFactory);
         predictionsViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(predictionsViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(predictionsViewModelDefinition);
         HistoryViewModelFactory historyViewModelFactory = HistoryViewModelFactory.INSTANCE;
         BeanDefinition horoscopeViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HoroscopeViewModel.class));
         horoscopeViewModelDefinition.setDefinition(historyViewModelFactory);
         horoscopeViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(horoscopeViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(horoscopeViewModelDefinition);
         // This is the only view-model factory created with the application, because
         // SpreadListViewModel takes the application itself.
         SpreadViewModelFactory spreadViewModelFactory = new SpreadViewModelFactory(TarotApplication.this);
         // Unlike the other view models, SpreadListViewModel resolves nothing from the container.
         BeanDefinition spreadListViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SpreadListViewModel.class));
         spreadListViewModelDefinition.setDefinition(spreadViewModelFactory);
         spreadListViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(spreadListViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(spreadListViewModelDefinition);
         // SpreadDetailViewModel and ReadingWithSpreadViewModel both expect a TarotSpread as their
         // first parameter. The second also needs the deck card list and resolves no services.
         SpreadDetailViewModelFactory spreadDetailViewModelFactory = SpreadDetailViewModelFactory.INSTANCE;
         BeanDefinition spreadDetailViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SpreadDetailViewModel.class));
         spreadDetailViewModelDefinition.setDefinition(spreadDetailViewModelFactory);
         spreadDetailViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(spreadDetailViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(spreadDetailViewModelDefinition);
         ReadingViewModelWithSpreadFactory readingViewModelWithSpreadFactory = ReadingViewModelWithSpreadFactory.INSTANCE;
         BeanDefinition readingWithSpreadViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReadingWithSpreadViewModel.class));
         readingWithSpreadViewModelDefinition.setDefinition(readingViewModelWithSpreadFactory);
         readingWithSpreadViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(readingWithSpreadViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(readingWithSpreadViewModelDefinition);
         // SplashViewModel, like MainViewModel, needs a ScreenType that its factory forwards to
         // BillingService.
         NotesViewModelFactory notesViewModelFactory = NotesViewModelFactory.INSTANCE;
         BeanDefinition splashViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class));
         splashViewModelDefinition.setDefinition(notesViewModelFactory);
         splashViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(splashViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(splashViewModelDefinition);
         SettingsViewModelFactory settingsViewModelFactory = SettingsViewModelFactory.INSTANCE;
         // The class registered here is OnBoardingViewModel, built by SettingsViewModelFactory.
         BeanDefinition onBoardingViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class));
         onBoardingViewModelDefinition.setDefinition(settingsViewModelFactory);
         onBoardingViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(onBoardingViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(onBoardingViewModelDefinition);
         // SubscriptionViewModel resolves RemoteConfig, Repository, BillingService and
         // AppSettings, and forwards its ScreenType to BillingService.
         OnboardingViewModelFactory onboardingViewModelFactory = OnboardingViewModelFactory.INSTANCE;
         BeanDefinition subscriptionViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class));
         subscriptionViewModelDefinition.setDefinition(onboardingViewModelFactory);
         subscriptionViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(subscriptionViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(subscriptionViewModelDefinition);
         // ProfileViewModelFactory builds SettingsViewModel from AppSettings alone.
         ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
         BeanDefinition settingsViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class));
         settingsViewModelDefinition.setDefinition(profileViewModelFactory);
         settingsViewModelDefinition.setKind(factory);
         $this$module.declareDefinition(settingsViewModelDefinition, new Options(false, false));
         org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(settingsViewModelDefinition);
      }

      // Untyped bridge to the typed invoke above. An argument that is not a Module throws
      // ClassCastException.
      @Override
      public Object invoke(Object module) {
         this.invoke((Module)module);
         // Unit stands for the lambda's empty result.
         return Unit.INSTANCE;
      }
   });

   /**
    * Returns the Module built at construction, the same object on every call. The startKoin lambda
    * in onCreate loads it through this method.
    */
   public static final Module getModule(TarotApplication application) {
      return application.module;
   }

   /**
    * Runs init, then start, then registerValidatorListener. init gets the developer key from
    * resources and a null conversion-data listener, start reports through LaunchListener, and
    * validation results go to PurchaseValidatorListener.
    */
   private final void initAppsFlyer(Application application) {
      AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
      // Fails fast with an exception if the SDK returned no instance.
      Intrinsics.checkNotNullExpressionValue(appsflyer, "getInstance()");
      appsflyer.init(application.getString(R.string.appsflyer_dev_key), null, application);
      // The key resource is read again here, and both reads return the same string.
      appsflyer.start(application, application.getString(R.string.appsflyer_dev_key), new LaunchListener());
      appsflyer.registerValidatorListener(application, new PurchaseValidatorListener());
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Realm is initialized before startKoin, so it is ready by the time any definition can be
      // resolved through the container.
      io.realm.Realm.init(this);
      // AppsFlyer does not depend on the container, so it can start before Koin.
      this.initAppsFlyer(this);
      // The lambda receives the application instance and then the module from getModule, passed
      // through modules as the final step.
      org.koin.core.context.GlobalContextKt.startKoin(new Function1() {
         // Configures the container in order: Android logging at INFO, then the application
         // registered as the Android context, then the module. After modules returns, every
         // definition can be resolved, but singles are still built lazily on first request.
         public final void invoke(org.koin.core.KoinApplication $this$startKoin) {
            Intrinsics.checkNotNullParameter($this$startKoin, "$this$startKoin");
            org.koin.android.ext.koin.KoinExtKt.androidLogger($this$startKoin, org.koin.core.logger.Level.INFO);
            org.koin.android.ext.koin.KoinExtKt.androidContext($this$startKoin, TarotApplication.this);
            $this$startKoin.modules(TarotApplication.getModule(TarotApplication.this));
         }

         // Untyped bridge to the typed invoke above. It casts the argument to KoinApplication.
         @Override
         public Object invoke(Object application) {
            this.invoke((org.koin.core.KoinApplication)application);
            return Unit.INSTANCE;
         }
      });
   }
}
