package com.sytevio.tarottime;

import android.app.Application;

import bb.l_2;

import app.util.a0_2;
import app.util.q_2;

import com.appsflyer.AppsFlyerLib;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

import dashboard.DashboardViewModel;

import deck.TarotDeckViewModel;

import history.HistoryViewModel;

import notes.NotesViewModel;

import notifications.NotificationsViewModel;

import predictions.PredictionsViewModel;

import ra.k0_2;

import reading.ReadingViewModel;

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

import spread.SpreadViewModel;

import spreaddetail.SpreadDetailViewModel;

import spreadreading.ReadingWithSpreadViewModel;

import app.subscription.SubscriptionViewModel;

import app.properties.b_2;
import app.properties.c_2;
import app.properties.d_2;
import app.properties.e_2;

import xc.a_2;

/**
 * Application subclass that builds the dependency module once per instance and hands it over at
 * the end of onCreate. Every factory given TarotApplication.this keeps this instance and uses it
 * as its Context.
 */
public final class TarotApplication extends Application {
   /**
    * The module is built in a field initializer, so it exists before onCreate runs. This lambda
    * only registers definitions. Each object comes from its factory's h, and whatever that h
    * depends on must also be registered here.
    */
   private final a_2 module = dd.a_2.b(false, false, new l_2() {
      public final void invoke(a_2 $this$module) {
         q_2.f($this$module, "$this$module");
         // Each definition follows the same steps: create the factory, create b_2 for the
         // interface class, attach the factory with n and the mode with o, then add it with a.
         UserDatabaseFactory userDatabaseFactory = UserDatabaseFactory.INSTANCE;
         c_2 defaultBeanIdentifier = c_2.a;
         // intances is d_2.Factory. It is used for both databases, Repository, BillingService, the
         // two players and every view model.
         d_2 intances = d_2.Factory;
         b_2 userDatabaseDefinition = new b_2<>(null, null, a0_2.b(AppDatabase.class));
         userDatabaseDefinition.n(userDatabaseFactory);
         userDatabaseDefinition.o(intances);
         // Throughout this block, intances always goes with the four-argument e_2 and single with
         // the two-argument one. Keep that pairing when moving a definition from one mode to the
         // other.
         $this$module.a(userDatabaseDefinition, new e_2(false, false, 1, null));
         ContentDatabaseFactory contentDatabaseFactory = new ContentDatabaseFactory(TarotApplication.this);
         b_2 contentDatabaseDefinition = new b_2<>(null, null, a0_2.b(ContentDatabase.class));
         contentDatabaseDefinition.n(contentDatabaseFactory);
         contentDatabaseDefinition.o(intances);
         $this$module.a(contentDatabaseDefinition, new e_2(false, false, 1, null));
         DefaultServiceFactory defaultServiceFactory = DefaultServiceFactory.INSTANCE;
         // single is d_2.Single. It covers RemoteConfig, AppSettings, AnalyticsTracker, AdTracker,
         // BillingTracker and NotificationScheduler.
         d_2 single = d_2.Single;
         b_2 remoteConfigDefinition = new b_2<>(null, null, a0_2.b(RemoteConfig.class));
         remoteConfigDefinition.n(defaultServiceFactory);
         remoteConfigDefinition.o(single);
         $this$module.a(remoteConfigDefinition, new e_2(false, false));
         LocalStorageFactory localStorageFactory = new LocalStorageFactory(TarotApplication.this);
         b_2 appSettingsDefinition = new b_2<>(null, null, a0_2.b(AppSettings.class));
         appSettingsDefinition.n(localStorageFactory);
         appSettingsDefinition.o(single);
         $this$module.a(appSettingsDefinition, new e_2(false, false));
         CacheFactory cacheFactory = new CacheFactory(TarotApplication.this);
         b_2 analyticsTrackerDefinition = new b_2<>(null, null, a0_2.b(AnalyticsTracker.class));
         analyticsTrackerDefinition.n(cacheFactory);
         analyticsTrackerDefinition.o(single);
         $this$module.a(analyticsTrackerDefinition, new e_2(false, false));
         PreferencesFactory preferencesFactory = new PreferencesFactory(TarotApplication.this);
         b_2 adTrackerDefinition = new b_2<>(null, null, a0_2.b(AdTracker.class));
         adTrackerDefinition.n(preferencesFactory);
         adTrackerDefinition.o(single);
         $this$module.a(adTrackerDefinition, new e_2(false, false));
         // RepositoryFactory builds Repository from ContentDatabase, AppDatabase and AppSettings.
         // Dropping any of those three definitions leaves Repository with no source.
         RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
         b_2 repositoryDefinition = new b_2<>(null, null, a0_2.b(Repository.class));
         repositoryDefinition.n(repositoryFactory);
         repositoryDefinition.o(intances);
         $this$module.a(repositoryDefinition, new e_2(false, false, 1, null));
         AnalyticsFactory analyticsFactory = new AnalyticsFactory(TarotApplication.this);
         // BillingTracker is built by AnalyticsFactory and needs the AdTracker definition above.
         b_2 billingTrackerDefinition = new b_2<>(null, null, a0_2.b(BillingTracker.class));
         billingTrackerDefinition.n(analyticsFactory);
         billingTrackerDefinition.o(single);
         $this$module.a(billingTrackerDefinition, new e_2(false, false));
         ReadingSessionFactory readingSessionFactory = new ReadingSessionFactory(TarotApplication.this);
         // BillingService expects a ScreenType as its first parameter. The Reading, Notes and
         // Onboarding view-model factories supply it when they request the service.
         b_2 billingServiceDefinition = new b_2<>(null, null, a0_2.b(BillingService.class));
         billingServiceDefinition.n(readingSessionFactory);
         billingServiceDefinition.o(intances);
         $this$module.a(billingServiceDefinition, new e_2(false, false, 1, null));
         MusicManagerFactory musicManagerFactory = new MusicManagerFactory(TarotApplication.this);
         // MusicPlayer expects a lifecycle owner as its first parameter, so anyone requesting it
         // must pass one.
         b_2 musicPlayerDefinition = new b_2<>(null, null, a0_2.b(MusicPlayer.class));
         musicPlayerDefinition.n(musicManagerFactory);
         musicPlayerDefinition.o(intances);
         $this$module.a(musicPlayerDefinition, new e_2(false, false, 1, null));
         SoundManagerFactory soundManagerFactory = new SoundManagerFactory(TarotApplication.this);
         // SoundPlayer expects a lifecycle owner first and a List second.
         b_2 soundPlayerDefinition = new b_2<>(null, null, a0_2.b(SoundPlayer.class));
         soundPlayerDefinition.n(soundManagerFactory);
         soundPlayerDefinition.o(intances);
         $this$module.a(soundPlayerDefinition, new e_2(false, false, 1, null));
         NotificationServiceFactory notificationServiceFactory = new NotificationServiceFactory(TarotApplication.this);
         // NotificationScheduler needs Repository and RemoteConfig, both registered in this block.
         b_2 notificationSchedulerDefinition = new b_2<>(null, null, a0_2.b(NotificationScheduler.class));
         notificationSchedulerDefinition.n(notificationServiceFactory);
         notificationSchedulerDefinition.o(single);
         $this$module.a(notificationSchedulerDefinition, new e_2(false, false));
         ReadingViewModelFactory readingViewModelFactory = ReadingViewModelFactory.INSTANCE;
         b_2 readingViewModelDefinition = new b_2<>(null, null, a0_2.b(ReadingViewModel.class));
         readingViewModelDefinition.n(readingViewModelFactory);
         readingViewModelDefinition.o(intances);
         $this$module.a(readingViewModelDefinition, new e_2(false, false, 1, null));
         // Every view-model definition is followed by pc.a_2.a on it, and no other definition is.
         // Keep that call when adding a view model.
         pc.a_2.a(readingViewModelDefinition);
         DashboardViewModelFactory dashboardViewModelFactory = DashboardViewModelFactory.INSTANCE;
         b_2 dashboardViewModelDefinition = new b_2<>(null, null, a0_2.b(DashboardViewModel.class));
         dashboardViewModelDefinition.n(dashboardViewModelFactory);
         dashboardViewModelDefinition.o(intances);
         $this$module.a(dashboardViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(dashboardViewModelDefinition);
         TarotDeckViewModelFactory tarotDeckViewModelFactory = TarotDeckViewModelFactory.INSTANCE;
         b_2 tarotDeckViewModelDefinition = new b_2<>(null, null, a0_2.b(TarotDeckViewModel.class));
         tarotDeckViewModelDefinition.n(tarotDeckViewModelFactory);
         tarotDeckViewModelDefinition.o(intances);
         $this$module.a(tarotDeckViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(tarotDeckViewModelDefinition);
         StatsViewModelFactory statsViewModelFactory = StatsViewModelFactory.INSTANCE;
         // The class registered here is PredictionsViewModel, and StatsViewModelFactory is what
         // builds it.
         b_2 predictionsViewModelDefinition = new b_2<>(null, null, a0_2.b(PredictionsViewModel.class));
         predictionsViewModelDefinition.n(statsViewModelFactory);
         predictionsViewModelDefinition.o(intances);
         $this$module.a(predictionsViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(predictionsViewModelDefinition);
         HistoryViewModelFactory historyViewModelFactory = HistoryViewModelFactory.INSTANCE;
         b_2 historyViewModelDefinition = new b_2<>(null, null, a0_2.b(HistoryViewModel.class));
         historyViewModelDefinition.n(historyViewModelFactory);
         historyViewModelDefinition.o(intances);
         $this$module.a(historyViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(historyViewModelDefinition);
         // This is the only view-model factory created with the application, because
         // SpreadViewModel takes the application itself.
         SpreadViewModelFactory spreadViewModelFactory = new SpreadViewModelFactory(TarotApplication.this);
         b_2 spreadViewModelDefinition = new b_2<>(null, null, a0_2.b(SpreadViewModel.class));
         spreadViewModelDefinition.n(spreadViewModelFactory);
         spreadViewModelDefinition.o(intances);
         $this$module.a(spreadViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(spreadViewModelDefinition);
         SpreadDetailViewModelFactory spreadDetailViewModelFactory = SpreadDetailViewModelFactory.INSTANCE;
         b_2 spreadDetailViewModelDefinition = new b_2<>(null, null, a0_2.b(SpreadDetailViewModel.class));
         spreadDetailViewModelDefinition.n(spreadDetailViewModelFactory);
         spreadDetailViewModelDefinition.o(intances);
         $this$module.a(spreadDetailViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(spreadDetailViewModelDefinition);
         // ReadingWithSpreadViewModel takes nothing from the module. Both of its inputs are
         // call-time parameters.
         ReadingViewModelWithSpreadFactory readingViewModelWithSpreadFactory = ReadingViewModelWithSpreadFactory.INSTANCE;
         b_2 readingWithSpreadViewModelDefinition = new b_2<>(null, null, a0_2.b(ReadingWithSpreadViewModel.class));
         readingWithSpreadViewModelDefinition.n(readingViewModelWithSpreadFactory);
         readingWithSpreadViewModelDefinition.o(intances);
         $this$module.a(readingWithSpreadViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(readingWithSpreadViewModelDefinition);
         NotesViewModelFactory notesViewModelFactory = NotesViewModelFactory.INSTANCE;
         b_2 notesViewModelDefinition = new b_2<>(null, null, a0_2.b(NotesViewModel.class));
         notesViewModelDefinition.n(notesViewModelFactory);
         notesViewModelDefinition.o(intances);
         $this$module.a(notesViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(notesViewModelDefinition);
         SettingsViewModelFactory settingsViewModelFactory = SettingsViewModelFactory.INSTANCE;
         // The class registered here is NotificationsViewModel, built by SettingsViewModelFactory.
         b_2 notificationsViewModelDefinition = new b_2<>(null, null, a0_2.b(NotificationsViewModel.class));
         notificationsViewModelDefinition.n(settingsViewModelFactory);
         notificationsViewModelDefinition.o(intances);
         $this$module.a(notificationsViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(notificationsViewModelDefinition);
         OnboardingViewModelFactory onboardingViewModelFactory = OnboardingViewModelFactory.INSTANCE;
         // The class registered here is SubscriptionViewModel, built by
         // OnboardingViewModelFactory.
         b_2 subscriptionViewModelDefinition = new b_2<>(null, null, a0_2.b(SubscriptionViewModel.class));
         subscriptionViewModelDefinition.n(onboardingViewModelFactory);
         subscriptionViewModelDefinition.o(intances);
         $this$module.a(subscriptionViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(subscriptionViewModelDefinition);
         ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
         // The class registered here is SettingsViewModel, built by ProfileViewModelFactory.
         b_2 settingsViewModelDefinition = new b_2<>(null, null, a0_2.b(SettingsViewModel.class));
         settingsViewModelDefinition.n(profileViewModelFactory);
         settingsViewModelDefinition.o(intances);
         $this$module.a(settingsViewModelDefinition, new e_2(false, false, 1, null));
         pc.a_2.a(settingsViewModelDefinition);
      }

      // Untyped bridge to the typed invoke above. An argument that is not an a_2 throws
      // ClassCastException.
      @Override
      public Object invoke(Object module) {
         this.invoke((a_2)module);
         return k0_2.a;
      }
   }, 3, null);

   /**
    * Static accessor used by the lambda in onCreate. It returns the same module object on every
    * call.
    */
   public static final a_2 getModule(TarotApplication application) {
      return application.module;
   }

   /**
    * init and start both read the same appsflyer_dev_key string resource, so one change to it
    * covers both calls. The null passed to init means no conversion listener is attached.
    */
   private final void initAppsFlyer(Application application) {
      AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
      q_2.e(appsflyer, "getInstance()");
      appsflyer.init(application.getString(R.string.appsflyer_dev_key), null, application);
      appsflyer.start(application, application.getString(R.string.appsflyer_dev_key), new LaunchListener());
      // Purchase validation results only reach PurchaseValidatorListener, which logs them.
      appsflyer.registerValidatorListener(application, new PurchaseValidatorListener());
   }

   @Override
   public void onCreate() {
      // The order here is: the platform call first, then the realm call, then AppsFlyer. The
      // module is handed over last, only after both of the earlier calls have returned.
      super.onCreate();
      io.realm.a0_2.I0(this);
      this.initAppsFlyer((Application)this);
      // The lambda receives the application instance and then the module from getModule, passed
      // through i as the final step.
      sc.b_2.a(new l_2() {
         public final void invoke(rc.b_2 $this$startKoin) {
            q_2.f($this$startKoin, "$this$startKoin");
            mc.a_2.c($this$startKoin, null, 1, null);
            mc.a_2.a($this$startKoin, TarotApplication.this);
            $this$startKoin.i(TarotApplication.getModule(TarotApplication.this));
         }

         // Untyped bridge to the typed invoke above. It casts the argument to rc.b_2.
         @Override
         public Object invoke(Object application) {
            this.invoke((rc.b_2)application);
            return k0_2.a;
         }
      });
   }
}
