/*
 * Checks that CurrencyFormatter.INSTANCE puts a currency's symbol before a grouped amount, and
 * that it falls back to the default locale's currency when no code is given.
 */
package app.ui.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

public class CurrencyFormatterTest {
    private Locale saved;

    @Before
    public void useUsLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatsAmountsWithTheirCurrency() {
        assertEquals("€1,234.50", CurrencyFormatter.INSTANCE.format(1234.5, "EUR"));
        // JPY amounts show no decimals, so 1234.0 becomes ¥1,234, while EUR keeps two, so 1234.5
        // becomes €1,234.50.
        assertEquals("¥1,234", CurrencyFormatter.INSTANCE.format(1234.0, "JPY"));
    }

    @Test
    public void withoutACurrencyCodeUsesTheLocalesCurrency() {
        assertEquals("$12.00", CurrencyFormatter.INSTANCE.format(12.0));
    }
}
