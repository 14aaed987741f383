package com.galvedex.data.local.database;

import androidx.room.i_2;
import androidx.room.n_2;
import androidx.room.v.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
	private volatile AppEventDao _appEventDao;

	@Override
	protected i_2 e() {
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new i_2(this, _shadowTablesMap, _viewTables, "app_event");
	}

	@Override
	protected e.q.a.c f(androidx.room.c config) {
		final n_2.a _openCallback = new n_2.a(1) {
			@Override
			public void a(e.q.a.b _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `app_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `message` TEXT, `timestamp` INTEGER NOT NULL, `is_offline` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// This identity hash must equal the first hash passed to the n_2 constructor
				// below; both literals have to change together.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5957e00fb5e7ef7a1c71608fd5afaf6')");
			}

			@Override
			public void b(e.q.a.b _db) {
				_db.execSQL("DROP TABLE IF EXISTS `app_event`");
				if (AppDatabase_Impl.this.h != null) {
					int _size = AppDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.h.get(_i).b(_db);
					}
				}
			}

			@Override
			protected void c(e.q.a.b _db) {
				if (AppDatabase_Impl.this.h != null) {
					int _size = AppDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.h.get(_i).a(_db);
					}
				}
			}

			@Override
			public void d(e.q.a.b _db) {
				AppDatabase_Impl.this.a_4 = _db;
				AppDatabase_Impl.this.o(_db);
				if (AppDatabase_Impl.this.h != null) {
					int _size = AppDatabase_Impl.this.h.size();
					for (int _i = 0; _i < _size; _i++) {
						AppDatabase_Impl.this.h.get(_i).c(_db);
					}
				}
			}

			@Override
			public void e(e.q.a.b _db) {
			}

			@Override
			public void f(e.q.a.b _db) {
				androidx.room.v.c.a(_db);
			}

			@Override
			protected n_2.b g(e.q.a.b _db) {
				final HashMap<String, f_2.a> _columnsApp_event = new HashMap<String, f_2.a>(5);
				// Each entry must mirror the column definition in the CREATE TABLE statement
				// above, or the comparison below fails.
				_columnsApp_event.put("id", new f_2.a("id", "INTEGER", true, 1, null, 1));
				_columnsApp_event.put("type", new f_2.a("type", "INTEGER", true, 0, null, 1));
				_columnsApp_event.put("message", new f_2.a("message", "TEXT", false, 0, null, 1));
				_columnsApp_event.put("timestamp", new f_2.a("timestamp", "INTEGER", true, 0, null, 1));
				_columnsApp_event.put("is_offline", new f_2.a("is_offline", "INTEGER", true, 0, null, 1));
				final HashSet<f_2.b> _foreignKeysApp_event = new HashSet<f_2.b>(0);
				final HashSet<f_2.d> _indicesApp_event = new HashSet<f_2.d>(0);
				final f_2 _infoApp_event = new f_2("app_event", _columnsApp_event, _foreignKeysApp_event, _indicesApp_event);
				final f_2 _existingApp_event = f_2.a(_db, "app_event");
				// Any difference between the expected table and the one read from the database
				// gives a failing result that carries both descriptions.
				if (!_infoApp_event.equals(_existingApp_event)) {
					return new n_2.b(false, "app_event(com.galvedex.data.models.entities.AppEvent).\n"
							+ " Expected:\n" + _infoApp_event + "\n"
							+ " Found:\n" + _existingApp_event);
				}
				return new n_2.b(true, null);
			}
		};
		final n_2 _openHelper = new n_2(config, _openCallback, "c5957e00fb5e7ef7a1c71608fd5afaf6", "4d90f2a82e1bb899ba2f0612332a816b");
		final e.q.a.c.b.a _sqliteConfigBuilder = e.q.a.c.b.a(config.b);
		_sqliteConfigBuilder.c(config.c);
		_sqliteConfigBuilder.b(_openHelper);
		final e.q.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
		final e.q.a.c _helper = config.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	public AppEventDao appEventDao() {
		// Double-checked lazy creation. The volatile field lets the unlocked read see a fully
		// built DAO, and the second check under the lock stops two threads from each creating an
		// instance.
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
