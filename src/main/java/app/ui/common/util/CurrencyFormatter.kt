package app.ui.common.util

import java.text.NumberFormat
import java.util.Currency

/**
 * Formats money amounts for display, with the currency's symbol and fraction digits in the
 * default locale. Without a currency code the default locale's currency is used.
 */
object CurrencyFormatter {
    @JvmOverloads
    fun format(amount: Double, currencyCode: String? = null): String {
        val numberFormat = NumberFormat.getCurrencyInstance()
        if (currencyCode != null) {
            numberFormat.currency = Currency.getInstance(currencyCode)
        }
        return numberFormat.format(amount)
    }
}
