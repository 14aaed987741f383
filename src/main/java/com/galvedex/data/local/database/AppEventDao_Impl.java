package com.galvedex.data.local.database;

import android.database.Cursor;

import androidx.room.d;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o_2;
import androidx.room.r;
import androidx.room.v.c;

import com.galvedex.data.models.entities.AppEvent;

import e.q.a.f_2;

import j.s;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppEventDao_Impl implements AppEventDao {
	private final l_2 __db;

	private final e_2<AppEvent> __insertionAdapterOfAppEvent;

	private final r __preparedStmtOfDeleteAll;

	public AppEventDao_Impl(l_2 __db) {
		this.__db = __db;
		this.__insertionAdapterOfAppEvent = new e_2<AppEvent>(__db) {
			@Override
			public String d() {
				// nullif turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id;
				// an existing nonzero id has its row replaced through OR REPLACE.
				return "INSERT OR REPLACE INTO `app_event` (`id`,`type`,`message`,`timestamp`,`is_offline`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void g(f_2 stmt, AppEvent value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getType());
				// message is the only nullable column, so it alone needs a null check.
				if (value.getMessage() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getMessage());
				}
				stmt.bindLong(4, value.getTimestamp());
				final int _tmp;
				// Booleans are stored as 1 or 0, which matches the is_offline = 1 filter in
				// getOfflineEvents.
				_tmp = value.isOffline() ? 1 : 0;
				stmt.bindLong(5, _tmp);
			}
		};
		// Deletion adapter is built but never kept
		new d<AppEvent>(__db) {
			@Override
			public String d() {
				return "DELETE FROM `app_event` WHERE `id` = ?";
			}
		};
		this.__preparedStmtOfDeleteAll = new r(__db) {
			@Override
			public String d() {
				final String _query = "DELETE FROM app_event";
				return _query;
			}
		};
	}

	@Override
	public Object insert(final AppEvent event, j.v.d<? super s> cont) {
		return androidx.room.a.a(__db, true, new Callable<s>() {
			@Override
			public s call() throws Exception {
				__db.c();
				try {
					__insertionAdapterOfAppEvent.h(event);
					// This is reached only when the insert did not throw; the call in finally runs
					// on every path.
					__db.t();
					return s.a;
				} finally {
					__db.g();
				}
			}
		}, cont);
	}

	@Override
	public Object getOfflineEvents(j.v.d<? super List<AppEvent>> cont) {
		final String _sql = "SELECT * FROM app_event WHERE is_offline = 1";
		final o_2 _statement = o_2.h(_sql, 0);
		return androidx.room.a.a(__db, false, new Callable<List<AppEvent>>() {
			@Override
			public List<AppEvent> call() throws Exception {
				final Cursor _cursor = c.b(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = androidx.room.v.b.b(_cursor, "id");
					final int _cursorIndexOfType = androidx.room.v.b.b(_cursor, "type");
					final int _cursorIndexOfMessage = androidx.room.v.b.b(_cursor, "message");
					final int _cursorIndexOfTimestamp = androidx.room.v.b.b(_cursor, "timestamp");
					final int _cursorIndexOfIsOffline = androidx.room.v.b.b(_cursor, "is_offline");
					// The list is pre-sized to the row count; no rows yields an empty list, never
					// null.
					final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final AppEvent _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						final String _tmpMessage;
						_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
						final long _tmpTimestamp;
						_tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
						final boolean _tmpIsOffline;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfIsOffline);
						// Any nonzero stored value reads back as true.
						_tmpIsOffline = _tmp != 0;
						_item = new AppEvent(_tmpId,_tmpType,_tmpMessage,_tmpTimestamp,_tmpIsOffline);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Closing in finally keeps the cursor from leaking if building an AppEvent
					// throws.
					_cursor.close();
					_statement.k();
				}
			}
		}, cont);
	}

	@Override
	public Object deleteAll(j.v.d<? super s> cont) {
		return androidx.room.a.a(__db, true, new Callable<s>() {
			@Override
			public s call() throws Exception {
				// The statement taken here is handed back at the end of finally, even if the
				// delete throws.
				final f_2 _stmt = __preparedStmtOfDeleteAll.a();
				__db.c();
				try {
					_stmt.executeUpdateDelete();
					__db.t();
					return s.a;
				} finally {
					__db.g();
					__preparedStmtOfDeleteAll.f(_stmt);
				}
			}
		}, cont);
	}

	@Override
	public Object markAsSynced(final List<Long> ids, j.v.d<? super s> cont) {
		return androidx.room.a.a(__db, true, new Callable<s>() {
			@Override
			public s call() throws Exception {
				final StringBuilder _stringBuilder = androidx.room.v.e_2.b();
				_stringBuilder.append("UPDATE app_event SET is_offline = 0 WHERE id IN (");
				final int _inputSize = ids.size();
				// The placeholder count must equal ids.size(), because the loop below binds
				// indexes 1 through ids.size(); three ids bind 1 to 3.
				androidx.room.v.e_2.a(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				final String _sql = _stringBuilder.toString();
				final f_2 _stmt = __db.d(_sql);
				int _argIndex = 1;
				for (Long _item : ids) {
					// A null id binds NULL, and id IN (NULL) is never true, so that entry updates
					// no row.
					if (_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindLong(_argIndex, _item);
					}
					_argIndex++;
				}
				__db.c();
				try {
					_stmt.executeUpdateDelete();
					__db.t();
					return s.a;
				} finally {
					__db.g();
				}
			}
		}, cont);
	}
}
