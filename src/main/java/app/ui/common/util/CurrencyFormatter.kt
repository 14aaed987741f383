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
            val currency = Currency.getInstance(currencyCode)
            numberFormat.currency = currency
            numberFormat.minimumFractionDigits = currency.defaultFractionDigits
            numberFormat.maximumFractionDigits = currency.defaultFractionDigits
        }
        return numberFormat.format(amount)
    }
}
