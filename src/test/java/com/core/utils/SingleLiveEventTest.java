/*
 * Uses a hand-made LifecycleOwner to check that SingleLiveEvent hands a value once to an active
 * observer, keeps it from an observer added later, and still delivers later values.
 */
package com.core.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveEventTest {
    /**
     * The registry starts RESUMED, so observers on it are active at once; the test moves it to
     * DESTROYED directly through the registry field.
     */
    private static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void valueReachesItsObserverOnceAndNotAgainAfterReobserving() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        Owner screen = new Owner();
        List<String> received = new ArrayList<>();
        // The list records every delivery in order, so comparing it checks both which values
        // arrived and how many times.
        event.observe(screen, received::add);

        event.setValue("done");
        assertEquals(Collections.singletonList("done"), received);

        // The screen is recreated (e.g. rotated) and observes again: the old value is not replayed.
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        Owner recreated = new Owner();
        List<String> receivedAfter = new ArrayList<>();
        event.observe(recreated, receivedAfter::add);
        // Plain LiveData would hand its stored value to a new active observer, so this empty list
        // is what sets SingleLiveEvent apart.
        assertEquals(Collections.emptyList(), receivedAfter);

        // A new value reaches the new observer, once.
        event.setValue("again");
        assertEquals(Collections.singletonList("again"), receivedAfter);
        // LiveData drops observers whose owner is DESTROYED, so "again" never reaches the first
        // list.
        assertEquals(Arrays.asList("done"), received);
    }
}
