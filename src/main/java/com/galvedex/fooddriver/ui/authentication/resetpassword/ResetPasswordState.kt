package com.galvedex.fooddriver.ui.authentication.resetpassword

/**
 * The class is sealed, so the nested classes are the only states.
 */
sealed class ResetPasswordState {

    /**
     * Idle and Done are single instances and compare by identity.
     */
    object Idle : ResetPasswordState()

    object Done : ResetPasswordState()

    /**
     * Instances compare by value. Counting(3) equals any other Counting(3), and both hash to 3.
     */
    data class Counting(val value: Int) : ResetPasswordState()
}
