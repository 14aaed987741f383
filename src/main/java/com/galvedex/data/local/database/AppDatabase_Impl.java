/*
 * Supplies the concrete database behind AppDatabase: it builds the SQLite open helper that
 * creates, validates and drops the app_event table, tracks changes to that table and hands out a
 * single cached DAO. The delegate built in createOpenHelper receives create, open and migration
 * events from the platform helper through RoomOpenHelper. On open, the database is recorded on the
 * base class, invalidation tracking starts and registered callbacks are told, in that order.
 */
package com.galvedex.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
	private volatile AppEventDao _appEventDao;

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Both maps are empty because the schema has no full-text shadow tables and no views, so
		// only app_event is watched for changes.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_event");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The 1 is the schema version, which RoomOpenHelper compares with the version stored in
		// the file to decide whether migrations must run.
		final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// SQLite assigns id when a row is inserted with id NULL, message is the only
				// nullable column, and is_offline holds a boolean as 0 or 1.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `app_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `message` TEXT, `timestamp` INTEGER NOT NULL, `is_offline` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// This identity hash must equal the first hash passed to the RoomOpenHelper constructor
				// below; both literals have to change together.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5957e00fb5e7ef7a1c71608fd5afaf6')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// Runs when data is discarded instead of migrated, and once the table is gone each
				// registered callback hears of the destructive migration.
				_db.execSQL("DROP TABLE IF EXISTS `app_event`");
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int _size = AppDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int _size = AppDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				AppDatabase_Impl.this.mDatabase = _db;
				AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int _size = AppDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsApp_event = new HashMap<String, TableInfo.Column>(5);
				// The arguments are name, SQL type, not-null flag, primary-key position (1 for id,
				// 0 for the rest), default value and an origin marker, and each must match what
				// createAllTables produces or validation fails.
				_columnsApp_event.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsApp_event.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
				_columnsApp_event.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
				_columnsApp_event.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
				_columnsApp_event.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysApp_event = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesApp_event = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoApp_event = new TableInfo("app_event", _columnsApp_event, _foreignKeysApp_event, _indicesApp_event);
				// Reads the live table layout from the file, and equality compares columns,
				// foreign keys and indices, so a missing table or an extra column both count as a
				// mismatch.
				final TableInfo _existingApp_event = TableInfo.read(_db, "app_event");
				// A false result makes the open fail with this message, which prints the expected
				// layout next to the found one.
				if (!_infoApp_event.equals(_existingApp_event)) {
					return new RoomOpenHelper.ValidationResult(false, "app_event(com.galvedex.data.models.entities.AppEvent).\n"
							+ " Expected:\n" + _infoApp_event + "\n"
							+ " Found:\n" + _existingApp_event);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		};
		// RoomOpenHelper checks the hash stored in room_master_table against these strings when
		// the file is opened.
		final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "c5957e00fb5e7ef7a1c71608fd5afaf6", "4d90f2a82e1bb899ba2f0612332a816b");
		final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
		_sqliteConfigBuilder.name(config.name);
		_sqliteConfigBuilder.callback(_openHelper);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
			// the change back.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `app_event`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
		}
	}

	@Override
	public AppEventDao appEventDao() {
		// The volatile read lets later callers skip the lock, and the second null check under the
		// lock keeps two racing threads from each building a DAO.
		if (_appEventDao != null) {
			return _appEventDao;
		} else {
			synchronized(this) {
				if(_appEventDao == null) {
					_appEventDao = new AppEventDao_Impl(this);
				}
				return _appEventDao;
			}
		}
	}
}
