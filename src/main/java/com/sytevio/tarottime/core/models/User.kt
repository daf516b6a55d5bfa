/*
 * A user record pairing a username with a birthday date.
 */
package com.sytevio.tarottime.core.models

import org.threeten.bp.LocalDate

data class User(
        val username: String,
        val birthday: LocalDate
)
