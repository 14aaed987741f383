package com.galvedex.fooddriver.ui.transactions;

import f.g.a.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that returns a new adapter on each invoke. The Lazy keeps a single one.
 */
final class AdapterProvider extends Lambda<d<f.g.a.k.a>> implements Function0<d<f.g.a.k.a>> {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    AdapterProvider() {
        super(0);
    }

    @Override
    public final d<f.g.a.k.a> invoke() {
        return new d<>();
    }
}
