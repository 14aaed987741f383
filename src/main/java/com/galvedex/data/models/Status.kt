package com.galvedex.data.models

/**
 * Closed set of states: the sealed class limits subclasses to the three nested singletons
 * below.
 */
sealed class Status {
    object LOADING : Status()

    object ERROR : Status()

    object SUCCESS : Status()
}
