/*
 * Singleton Function0 used as ChangeLanguageActivity's lazy list initializer. It turns
 * LanguageManager's supported-languages map into LanguageItems, taking keys as codes and values as
 * names. The entry whose key equals the current language is marked selected, and items follow the
 * map's iteration order. Each call to invoke builds new items.
 */
package com.galvedex.fooddriver.ui.changeLanguage;

import app.data.source.util.LanguageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LanguageListProvider extends Lambda<List<? extends LanguageItem>> implements Function0<List<? extends LanguageItem>> {
    public static final LanguageListProvider INSTANCE = new LanguageListProvider();

    LanguageListProvider() {
        super(0);
    }

    @Override
    public final List<LanguageItem> invoke() {
        Map<String, String> languages = LanguageManager.INSTANCE.getSupportedLanguages();
        // Sized to the map, so an empty map gives an empty list and the activity's search for a
        // selected item then throws.
        ArrayList items = new ArrayList(languages.size());
        for (Map.Entry<String, String> entry : languages.entrySet()) {
            // The current language is read again for each entry; if no key matches it, no item is
            // selected.
            items.add(new LanguageItem(entry.getKey(), entry.getValue(), Intrinsics.areEqual(entry.getKey(), LanguageManager.INSTANCE.getCurrentLanguage())));
        }
        return items;
    }
}
