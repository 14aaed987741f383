/*
 * Runs a TickTimer with a 1000 ms interval on Robolectric's paused main looper and records each
 * elapsedTime passed to onTick. The timer(stopAfter) helper calls stop() from inside onTick once
 * that many ticks are recorded. A stopAfter of 0 never matches once the first tick is added, so
 * that timer runs until the test stops it.
 */
package com.galvedex.fooddriver.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The timer behind the orders tab's minutes since pickup: one tick an interval, and stop() ends it. */
@RunWith(RobolectricTestRunner.class)
public class TickTimerTest {
    private final List<Long> ticks = new ArrayList<>();

    private TickTimer timer(int stopAfter) {
        return new TickTimer(1000) {
            @Override
            public void onTick(long elapsedTime) {
                ticks.add(elapsedTime);
                if (ticks.size() == stopAfter) stop();
            }
        };
    }

    @Test
    public void aSecondStartKeepsOneTickAnInterval() {
        TickTimer timer = timer(0);
        timer.start();
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Over 2000 ms the ticks come at 0, 1000 and 2000: one at start, then one per interval. A
        // second start adding its own ticks would give more entries.
        assertEquals(Arrays.asList(0L, 1000L, 2000L), ticks);
        timer.stop();
    }

    @Test
    public void stopFromOnTickEndsTheTimer() {
        timer(2).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // The second tick, at 1000, calls stop(), so idling on to 5000 ms adds nothing more.
        assertEquals(Arrays.asList(0L, 1000L), ticks);
    }
}
