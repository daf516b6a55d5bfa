/*
 * Helpers that turn HTML strings into styled text and read colours without a theme.
 */
package shared.coroutines

import android.content.res.Resources
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

/**
 * Legacy mode separates block elements such as paragraphs with two newlines.
 */
fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Resources.getColorCompat(@ColorRes id: Int): Int = ResourcesCompat.getColor(this, id, null)
