/*
 * Implements the app event DAO on Room: it inserts events, lists those flagged offline, empties
 * the table and clears the offline flag for chosen ids. Each operation is a Callable passed with
 * the caller's continuation to CoroutinesRoom.execute, which runs it as a suspending call and
 * resumes the caller with its result. Writes run inside an explicit transaction, so a thrown
 * exception rolls them back. The insert adapter and delete-all statement are built once in the
 * constructor and reused by every call.
 */
package com.galvedex.data.local.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.galvedex.data.models.entities.AppEvent;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppEventDao_Impl implements AppEventDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<AppEvent> __insertionAdapterOfAppEvent;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public AppEventDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfAppEvent = new EntityInsertionAdapter<AppEvent>(__db) {
			@Override
			public String createQuery() {
				// nullif turns an id of 0 into NULL so SQLite picks the next id, and any other id
				// goes through OR REPLACE, so inserting id 7 twice leaves one row 7 holding the
				// later values.
				return "INSERT OR REPLACE INTO `app_event` (`id`,`type`,`message`,`timestamp`,`is_offline`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, AppEvent value) {
				// Bind positions follow the column list in the query: id, type, message,
				// timestamp, is_offline.
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getType());
				if (value.getMessage() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getMessage());
				}
				stmt.bindLong(4, value.getTimestamp());
				final int _tmp;
				// true is stored as 1 and false as 0, the value getOfflineEvents filters on.
				_tmp = value.isOffline() ? 1 : 0;
				stmt.bindLong(5, _tmp);
			}
		};
		// Deletion adapter is built but never kept
		new EntityDeletionOrUpdateAdapter<AppEvent>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `app_event` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, AppEvent value) {
				stmt.bindLong(1, value.getId());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM app_event";
				return _query;
			}
		};
	}

	@Override
	public Object insert(final AppEvent event, Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				__db.beginTransaction();
				try {
					__insertionAdapterOfAppEvent.insert(event);
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
				}
			}
		}, cont);
	}

	@Override
	public Object getOfflineEvents(Continuation<? super List<AppEvent>> cont) {
		final String _sql = "SELECT * FROM app_event WHERE is_offline = 1";
		// No arguments are bound, and the pooled query is released in the callable's finally
		// block, so it serves one execution only.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return CoroutinesRoom.execute(__db, false, new Callable<List<AppEvent>>() {
			@Override
			public List<AppEvent> call() throws Exception {
				// The false flag takes the cursor as returned rather than a copy held in memory.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column positions are looked up once by name before the loop, and the lookup
					// throws if a column is missing.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
					final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
					// The list is sized to the row count, and with no offline rows it comes back
					// empty, not null.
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
						// Any non-zero value reads as true, though the WHERE clause only lets rows
						// holding 1 through.
						_tmpIsOffline = _tmp != 0;
						_item = new AppEvent(_tmpId,_tmpType,_tmpMessage,_tmpTimestamp,_tmpIsOffline);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, cont);
	}

	@Override
	public Object deleteAll(Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// acquire hands out the cached statement, and release after endTransaction returns
				// it for the next call.
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					__preparedStmtOfDeleteAll.release(_stmt);
				}
			}
		}, cont);
	}

	@Override
	public Object markAsSynced(final List<Long> ids, Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// The SQL is built per call because the number of placeholders follows the list
				// size: ids 3, 5, 9 give id IN (?,?,?) with 3, 5 and 9 bound to positions 1 to 3.
				final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				_stringBuilder.append("UPDATE app_event SET is_offline = 0 WHERE id IN (");
				final int _inputSize = ids.size();
				StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				final String _sql = _stringBuilder.toString();
				final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
				int _argIndex = 1;
				for (Long _item : ids) {
					// A null element binds NULL, which matches no id, so it updates nothing.
					if (_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindLong(_argIndex, _item);
					}
					_argIndex++;
				}
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
				}
			}
		}, cont);
	}
}
