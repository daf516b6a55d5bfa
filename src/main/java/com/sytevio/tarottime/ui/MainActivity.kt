/*
 * Hosts the navigation graph and keeps the toolbar in step with each destination. It also starts
 * looping background music, a star particle animation and a delayed rate prompt. onCreate wires
 * everything up: it installs the toolbar as the action bar, registers a back callback, attaches
 * the destination listener and waits for the first layout before starting the stars. The menu
 * captured in onCreateOptionsMenu is read by the destination listener, so settings-item visibility
 * changes only take effect once that menu exists. Rate prompt progress lives in a view model and
 * is marked completed when the dialog reports a result.
 */
package com.sytevio.tarottime.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.ui.rateus.RateUsDialog
import animation.launchParticles
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.analytics.enums.Event
import com.sytevio.tarottime.core.models.TarotSpread
import com.sytevio.tarottime.remoteConfig.enums.RateUsBoolean
import com.sytevio.tarottime.sound.models.Music
import rating.RateUsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import services.AnalyticsTracker
import services.RemoteConfig
import services.MusicPlayer

/**
 * [MainActivity] is the central activity that hosts the navigation graph and manages the toolbar.
 *
 * It also plays the background music, logs when the settings are opened, shows the "Rate Us" dialog
 * and starts the star animation.
 */
class MainActivity : AppCompatActivity(), RateUsDialog.RateUsListener {

    /**
     * Null until onCreateOptionsMenu runs, so destination changes handled before then leave the
     * settings item untouched.
     */
    private var optionsMenu: Menu? = null
    /**
     * Lazy because the nav host view only exists after setContentView in onCreate.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }
    /**
     * Koin resolves the player with this activity passed as its parameter.
     */
    private val musicPlayer by inject<MusicPlayer> { parametersOf(this) }
    private val analytics by inject<AnalyticsTracker>()
    private val remoteConfig by inject<RemoteConfig>()
    /**
     * Holds the launch counter and completion flag that gate the rate prompt in onCreate.
     */
    private val rateUsState by viewModel<RateUsState>()

    /**
     * Updates the toolbar UI based on the current navigation destination.
     */
    private val onDestinationChanged =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {
                // Splash and onboarding hide the whole toolbar and return early, so the up-arrow
                // block at the end of the listener is skipped.
                R.id.destination_splash_screen,
                R.id.destination_onboarding -> {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    return@OnDestinationChangedListener
                }

                // The main screen hides the title, shows settings and turns the up arrow off, then
                // returns early so the final block cannot turn it back on.
                R.id.destination_main -> {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    val skipTextView = findViewById<TextView>(R.id.toolbar_title)
                    skipTextView.visibility = View.GONE
                    optionsMenu?.findItem(R.id.destination_settings)?.setVisible(true)
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(false)
                        setDisplayShowHomeEnabled(false)
                    }
                    return@OnDestinationChangedListener
                }

                R.id.destination_spread,
                R.id.destination_spread_meaning -> {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    val skipTextView = findViewById<TextView>(R.id.toolbar_title)
                    // Uses the name of a TarotSpread passed under the "spread" argument; if that
                    // argument is absent or of another type, it falls back to the destination
                    // label.
                    skipTextView.text = arguments?.get("spread").let { it as? TarotSpread }?.name ?: destination.label
                    skipTextView.visibility = View.VISIBLE
                    optionsMenu?.findItem(R.id.destination_settings)?.setVisible(true)
                }

                R.id.destination_settings -> {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    val skipTextView = findViewById<TextView>(R.id.toolbar_title)
                    skipTextView.text = destination.label
                    skipTextView.visibility = View.VISIBLE
                    // The settings item is hidden while on settings, so it cannot open the screen
                    // that is already shown.
                    optionsMenu?.findItem(R.id.destination_settings)?.setVisible(false)
                }

                else -> {
                    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    val skipTextView = findViewById<TextView>(R.id.toolbar_title)
                    skipTextView.text = destination.label
                    skipTextView.visibility = View.VISIBLE
                    optionsMenu?.findItem(R.id.destination_settings)?.setVisible(true)
                }
            }
            // Reached only by the spread, spread meaning, settings and fallback branches, which
            // all show the up arrow.
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

    /**
     * Passes the rectangle and round star drawables with weights 0.75 and 0.25, at 15 particles
     * per second, into the star frame.
     */
    private fun startStarAnimation() {
        lifecycleScope.launch {
            val layoutStars = findViewById<FrameLayout>(R.id.layout_stars)
            val drawablesWithWeights = mapOf(
                resources.getDrawable(R.drawable.star_rectangle, null) to 0.75f,
                resources.getDrawable(R.drawable.star_round, null) to 0.25f
            )
            layoutStars.launchParticles(
                particlesPerSecond = 15,
                contentDrawablesWithWeights = drawablesWithWeights
            )
        }
    }

    /**
     * Routes the toolbar up button through back handling, so it follows the same dispatcher
     * callback registered in onCreate.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRateUsResult(rated: Boolean) {
        // Marks the prompt completed whatever the value of rated, so the check in onCreate stops
        // offering it again.
        rateUsState.isRateUsCompleted = true
        Toast.makeText(this, getString(R.string.rate_us_completed), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        musicPlayer.play(Music.BACKGROUND, playInLoop = true)
        supportActionBar?.apply {
            show()
            setDisplayShowTitleEnabled(false)
        }
        // Tries the nav controller first, then the superclass's up handling, and finishes only if
        // both return false. It calls super rather than this class's onSupportNavigateUp, because
        // that override calls onBackPressed and would loop back into this callback.
        onBackPressedDispatcher.addCallback(this) {
            if (!navController.navigateUp() && !super@MainActivity.onSupportNavigateUp()) finish()
        }
        navController.addOnDestinationChangedListener(onDestinationChanged)

        // Defers the animation until the frame has been laid out and has a size; the listener
        // removes itself so it runs only once.
        findViewById<FrameLayout>(R.id.layout_stars).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<FrameLayout>(R.id.layout_stars).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    startStarAnimation()
                }
            }
        )

        // The remote flag must be on and the prompt not yet completed. The tag check skips
        // counting when a dialog already exists, for example after recreation. If the rating
        // points include 3, the third counted launch shows the dialog after a 3000 ms delay.
        if (remoteConfig.getBoolean(RateUsBoolean.IS_SHOW) && !rateUsState.isRateUsCompleted) {
            if (supportFragmentManager.findFragmentByTag("RateUsDialog") == null) {
                rateUsState.launchCount += 1
                if (RateUsDialog.getRatingPoints().contains(rateUsState.launchCount)) {
                    // Launched in lifecycleScope, so the pending delay is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        delay(3000)
                        RateUsDialog().show(supportFragmentManager, "RateUsDialog")
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so the destination listener can toggle the settings item later.
        optionsMenu = menu
        menuInflater.inflate(R.menu.settings_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.destination_settings) {
            // Logs only for the settings item. NavigationUI then navigates to the destination
            // whose id matches the item id.
            analytics.logEvent(Event.Settings.OPENED)
        }
        return NavigationUI.onNavDestinationSelected(item, navController) ||
        super.onOptionsItemSelected(item)
    }
}
