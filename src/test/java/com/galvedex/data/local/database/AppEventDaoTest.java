/*
 * Builds a fresh in-memory Room database for each test, then inserts two offline events and marks
 * them synced one at a time. After each step it checks which rows getOfflineEvents still returns.
 * The DAO methods are suspend functions, so each call from Java is wrapped in runBlocking.
 */
package com.galvedex.data.local.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.galvedex.data.models.entities.AppEvent;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app_event table through AppDatabase and AppEventDao as the app builds them: events stored
 * offline read back as offline, and no longer once marked synced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppEventDaoTest {
    private AppDatabase database;
    private AppEventDao dao;

    @Before
    public void openDatabase() {
        // The database is in memory, so nothing carries over between tests and each test starts
        // with an empty app_event table.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        dao = database.appEventDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void offlineEventsReadBackUntilMarkedSynced() throws InterruptedException {
        // The lambda passes the continuation cont as the suspend function's last argument. The id
        // is given as 0, and the check below expects a stored id greater than 0.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insert(new AppEvent(0L, 2, "Network Connected", 1000L, true), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insert(new AppEvent(0L, 3, null, 2000L, true), cont));

        List<AppEvent> offline = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getOfflineEvents(cont));
        assertEquals(2, offline.size());
        // Type 2 is expected first and type 3 second, which matches the insertion order and the
        // timestamps 1000 then 2000.
        AppEvent first = offline.get(0);
        assertEquals(2, first.getType());
        assertEquals("Network Connected", first.getMessage());
        assertEquals(1000L, first.getTimestamp());
        assertTrue(first.isOffline());
        assertTrue(first.getId() > 0);
        assertEquals(3, offline.get(1).getType());
        assertEquals(null, offline.get(1).getMessage());

        // markAsSynced takes a list of ids; only the first event's id is passed, so one offline
        // row should remain.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.markAsSynced(Arrays.asList(first.getId()), cont));
        List<AppEvent> stillOffline = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getOfflineEvents(cont));
        assertEquals(1, stillOffline.size());
        // Comparing ids shows that the remaining row is the second event, not just that some row
        // is left.
        assertEquals(offline.get(1).getId(), stillOffline.get(0).getId());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.markAsSynced(Arrays.asList(offline.get(1).getId()), cont));
        List<AppEvent> none = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getOfflineEvents(cont));
        // Once both ids are marked, the query returns an empty list rather than null.
        assertTrue(none.isEmpty());
    }
}
