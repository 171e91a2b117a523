/*
 * Stores and reads TokenEntity rows of the `tokens` table through a Room database, implementing
 * TokenDao. Insert, delete, update and updateImagePaths take a Continuation and hand their work to
 * CoroutinesRoom.execute, each wrapping its statement in begin, mark-successful and end
 * transaction calls so a failure rolls back. getById and nextSecuenciaPorPais bind their arguments
 * into a pooled RoomSQLiteQuery, run it once and release it. getAll returns a Flow that re-runs
 * its query whenever `tokens` is invalidated. The adapters and the shared update statement are
 * built once in the constructor and reused by every call on this instance.
 */
package gt.luisalbizures.numis.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gt.luisalbizures.numis.data.local.entity.TokenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TokenDao_Impl implements TokenDao {
  /**
   * Database every adapter, statement and query below runs against; it also supplies the
   * transaction calls used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds the 17 columns of a TokenEntity into one INSERT statement that is reused for every
   * insert.
   */
  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  /**
   * Deletes by id alone; the other fields of the passed entity play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TokenEntity> __deletionAdapterOfTokenEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TokenEntity> __updateAdapterOfTokenEntity;

  /**
   * Single compiled statement shared across updateImagePaths calls; each acquire must be paired
   * with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImagePaths;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid, while any
        // other id is inserted as given. OR ABORT makes a constraint conflict, such as an id
        // already present, fail the statement and throw instead of replacing the row.
        return "INSERT OR ABORT INTO `tokens` (`id`,`codigo`,`paisCodigo`,`tipo`,`secuencia`,`descripcion`,`material`,`valorNumis`,`valorFacial`,`fechaEmision`,`estado`,`conservacionCodigo`,`fechaAdquisicion`,`comentarios`,`imagen1Path`,`imagen2Path`,`creadoEn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TokenEntity entity) {
        // Placeholder numbers follow the column list of the INSERT text, so adding or reordering a
        // column means changing both together.
        statement.bindLong(1, entity.getId());
        // Only columns 12, 15 and 16 get a null branch; every other String is passed straight to
        // bindString.
        statement.bindString(2, entity.getCodigo());
        statement.bindString(3, entity.getPaisCodigo());
        statement.bindLong(4, entity.getTipo());
        statement.bindLong(5, entity.getSecuencia());
        statement.bindString(6, entity.getDescripcion());
        statement.bindString(7, entity.getMaterial());
        statement.bindDouble(8, entity.getValorNumis());
        statement.bindString(9, entity.getValorFacial());
        statement.bindString(10, entity.getFechaEmision());
        statement.bindString(11, entity.getEstado());
        // A null conservacionCodigo is stored as SQL NULL, and the read paths map NULL back to
        // null.
        if (entity.getConservacionCodigo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getConservacionCodigo());
        }
        statement.bindString(13, entity.getFechaAdquisicion());
        statement.bindString(14, entity.getComentarios());
        if (entity.getImagen1Path() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImagen1Path());
        }
        if (entity.getImagen2Path() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getImagen2Path());
        }
        statement.bindString(17, entity.getCreadoEn());
      }
    };
    this.__deletionAdapterOfTokenEntity = new EntityDeletionOrUpdateAdapter<TokenEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tokens` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TokenEntity entity) {
        // If no row has this id, nothing is deleted and no error is raised.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTokenEntity = new EntityDeletionOrUpdateAdapter<TokenEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list repeats the INSERT column order, and placeholder 18 feeds the WHERE clause.
        return "UPDATE OR ABORT `tokens` SET `id` = ?,`codigo` = ?,`paisCodigo` = ?,`tipo` = ?,`secuencia` = ?,`descripcion` = ?,`material` = ?,`valorNumis` = ?,`valorFacial` = ?,`fechaEmision` = ?,`estado` = ?,`conservacionCodigo` = ?,`fechaAdquisicion` = ?,`comentarios` = ?,`imagen1Path` = ?,`imagen2Path` = ?,`creadoEn` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TokenEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCodigo());
        statement.bindString(3, entity.getPaisCodigo());
        statement.bindLong(4, entity.getTipo());
        statement.bindLong(5, entity.getSecuencia());
        statement.bindString(6, entity.getDescripcion());
        statement.bindString(7, entity.getMaterial());
        statement.bindDouble(8, entity.getValorNumis());
        statement.bindString(9, entity.getValorFacial());
        statement.bindString(10, entity.getFechaEmision());
        statement.bindString(11, entity.getEstado());
        if (entity.getConservacionCodigo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getConservacionCodigo());
        }
        statement.bindString(13, entity.getFechaAdquisicion());
        statement.bindString(14, entity.getComentarios());
        if (entity.getImagen1Path() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImagen1Path());
        }
        if (entity.getImagen2Path() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getImagen2Path());
        }
        statement.bindString(17, entity.getCreadoEn());
        // The same id feeds both SET `id` and WHERE, so an update never moves a row to another
        // key. An entity whose id matches no row changes nothing.
        statement.bindLong(18, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateImagePaths = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the two image path columns are written, which leaves the rest of the row untouched
        // without reading it first.
        final String _query = "UPDATE tokens SET imagen1Path = ?, imagen2Path = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TokenEntity token, final Continuation<? super Long> continuation) {
    // The true argument marks the work as transactional. The Callable runs off the caller's thread
    // and its result resumes the continuation, which is why the method returns Object.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached, so a throwing insert leaves the table unchanged.
        __db.beginTransaction();
        try {
          // For an entity with id 0, the returned id is the rowid SQLite chose; otherwise it is
          // the id that was supplied.
          final Long _result = __insertionAdapterOfTokenEntity.insertAndReturnId(token);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final TokenEntity token, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE bound by the deletion adapter; how many rows it removed is not
          // passed back.
          __deletionAdapterOfTokenEntity.handle(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TokenEntity token, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the full-row UPDATE; the changed-row count is dropped, so callers cannot
          // tell if any row matched.
          __updateAdapterOfTokenEntity.handle(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateImagePaths(final long id, final String imagen1Path,
      final String imagen2Path, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts; the statement must go back to the
        // pool in the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePaths.acquire();
        int _argIndex = 1;
        // Passing null clears the stored path to SQL NULL rather than leaving the old value in
        // place.
        if (imagen1Path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imagen1Path);
        }
        _argIndex = 2;
        if (imagen2Path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imagen2Path);
        }
        _argIndex = 3;
        // The id fills the third placeholder, the WHERE clause; an id with no row updates nothing.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The count of updated rows returned here is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits outside the transaction's finally so the shared statement is handed back
          // even when begin, execute or commit throws.
          __preparedStmtOfUpdateImagePaths.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<TokenEntity>> getAll() {
    // Sorted by country code, then tipo, then secuencia.
    final String _sql = "SELECT * FROM tokens ORDER BY paisCodigo ASC, tipo ASC, secuencia ASC";
    // No placeholders, so zero arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read does not run inside a transaction, and the table array names what the
    // Flow watches, so any write to `tokens` through this database re-emits the whole list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tokens"}, new Callable<List<TokenEntity>>() {
      @Override
      public List<TokenEntity> call() throws Exception {
        // Each emission opens a fresh cursor on the same statement, which is why the statement
        // outlives this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
          final int _cursorIndexOfPaisCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "paisCodigo");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "secuencia");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfValorNumis = CursorUtil.getColumnIndexOrThrow(_cursor, "valorNumis");
          final int _cursorIndexOfValorFacial = CursorUtil.getColumnIndexOrThrow(_cursor, "valorFacial");
          final int _cursorIndexOfFechaEmision = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaEmision");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfConservacionCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "conservacionCodigo");
          final int _cursorIndexOfFechaAdquisicion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaAdquisicion");
          final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
          final int _cursorIndexOfImagen1Path = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen1Path");
          final int _cursorIndexOfImagen2Path = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen2Path");
          final int _cursorIndexOfCreadoEn = CursorUtil.getColumnIndexOrThrow(_cursor, "creadoEn");
          // The list is sized from the cursor's row count, and an empty table gives an empty list
          // rather than null.
          final List<TokenEntity> _result = new ArrayList<TokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCodigo;
            _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
            final String _tmpPaisCodigo;
            _tmpPaisCodigo = _cursor.getString(_cursorIndexOfPaisCodigo);
            final int _tmpTipo;
            _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
            final long _tmpSecuencia;
            _tmpSecuencia = _cursor.getLong(_cursorIndexOfSecuencia);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final String _tmpMaterial;
            _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            final double _tmpValorNumis;
            _tmpValorNumis = _cursor.getDouble(_cursorIndexOfValorNumis);
            final String _tmpValorFacial;
            _tmpValorFacial = _cursor.getString(_cursorIndexOfValorFacial);
            final String _tmpFechaEmision;
            _tmpFechaEmision = _cursor.getString(_cursorIndexOfFechaEmision);
            final String _tmpEstado;
            _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            final String _tmpConservacionCodigo;
            // Nullable columns are tested with isNull first; the other columns are read directly.
            if (_cursor.isNull(_cursorIndexOfConservacionCodigo)) {
              _tmpConservacionCodigo = null;
            } else {
              _tmpConservacionCodigo = _cursor.getString(_cursorIndexOfConservacionCodigo);
            }
            final String _tmpFechaAdquisicion;
            _tmpFechaAdquisicion = _cursor.getString(_cursorIndexOfFechaAdquisicion);
            final String _tmpComentarios;
            _tmpComentarios = _cursor.getString(_cursorIndexOfComentarios);
            final String _tmpImagen1Path;
            if (_cursor.isNull(_cursorIndexOfImagen1Path)) {
              _tmpImagen1Path = null;
            } else {
              _tmpImagen1Path = _cursor.getString(_cursorIndexOfImagen1Path);
            }
            final String _tmpImagen2Path;
            if (_cursor.isNull(_cursorIndexOfImagen2Path)) {
              _tmpImagen2Path = null;
            } else {
              _tmpImagen2Path = _cursor.getString(_cursorIndexOfImagen2Path);
            }
            final String _tmpCreadoEn;
            _tmpCreadoEn = _cursor.getString(_cursorIndexOfCreadoEn);
            // Constructor arguments follow the same 17-column order used by the INSERT and UPDATE
            // binders.
            _item = new TokenEntity(_tmpId,_tmpCodigo,_tmpPaisCodigo,_tmpTipo,_tmpSecuencia,_tmpDescripcion,_tmpMaterial,_tmpValorNumis,_tmpValorFacial,_tmpFechaEmision,_tmpEstado,_tmpConservacionCodigo,_tmpFechaAdquisicion,_tmpComentarios,_tmpImagen1Path,_tmpImagen2Path,_tmpCreadoEn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the query can re-run on every emission, the pooled statement is only released when
      // this Callable is finalized, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final long id, final Continuation<? super TokenEntity> continuation) {
    final String _sql = "SELECT * FROM tokens WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets cancelling the coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TokenEntity>() {
      @Override
      public TokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
          final int _cursorIndexOfPaisCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "paisCodigo");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfSecuencia = CursorUtil.getColumnIndexOrThrow(_cursor, "secuencia");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfValorNumis = CursorUtil.getColumnIndexOrThrow(_cursor, "valorNumis");
          final int _cursorIndexOfValorFacial = CursorUtil.getColumnIndexOrThrow(_cursor, "valorFacial");
          final int _cursorIndexOfFechaEmision = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaEmision");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfConservacionCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "conservacionCodigo");
          final int _cursorIndexOfFechaAdquisicion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaAdquisicion");
          final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
          final int _cursorIndexOfImagen1Path = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen1Path");
          final int _cursorIndexOfImagen2Path = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen2Path");
          final int _cursorIndexOfCreadoEn = CursorUtil.getColumnIndexOrThrow(_cursor, "creadoEn");
          final TokenEntity _result;
          // Only the first row is read; when no row matches, the result is null instead of an
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCodigo;
            _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
            final String _tmpPaisCodigo;
            _tmpPaisCodigo = _cursor.getString(_cursorIndexOfPaisCodigo);
            final int _tmpTipo;
            _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
            final long _tmpSecuencia;
            _tmpSecuencia = _cursor.getLong(_cursorIndexOfSecuencia);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final String _tmpMaterial;
            _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
            final double _tmpValorNumis;
            _tmpValorNumis = _cursor.getDouble(_cursorIndexOfValorNumis);
            final String _tmpValorFacial;
            _tmpValorFacial = _cursor.getString(_cursorIndexOfValorFacial);
            final String _tmpFechaEmision;
            _tmpFechaEmision = _cursor.getString(_cursorIndexOfFechaEmision);
            final String _tmpEstado;
            _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            final String _tmpConservacionCodigo;
            if (_cursor.isNull(_cursorIndexOfConservacionCodigo)) {
              _tmpConservacionCodigo = null;
            } else {
              _tmpConservacionCodigo = _cursor.getString(_cursorIndexOfConservacionCodigo);
            }
            final String _tmpFechaAdquisicion;
            _tmpFechaAdquisicion = _cursor.getString(_cursorIndexOfFechaAdquisicion);
            final String _tmpComentarios;
            _tmpComentarios = _cursor.getString(_cursorIndexOfComentarios);
            final String _tmpImagen1Path;
            if (_cursor.isNull(_cursorIndexOfImagen1Path)) {
              _tmpImagen1Path = null;
            } else {
              _tmpImagen1Path = _cursor.getString(_cursorIndexOfImagen1Path);
            }
            final String _tmpImagen2Path;
            if (_cursor.isNull(_cursorIndexOfImagen2Path)) {
              _tmpImagen2Path = null;
            } else {
              _tmpImagen2Path = _cursor.getString(_cursorIndexOfImagen2Path);
            }
            final String _tmpCreadoEn;
            _tmpCreadoEn = _cursor.getString(_cursorIndexOfCreadoEn);
            _result = new TokenEntity(_tmpId,_tmpCodigo,_tmpPaisCodigo,_tmpTipo,_tmpSecuencia,_tmpDescripcion,_tmpMaterial,_tmpValorNumis,_tmpValorFacial,_tmpFechaEmision,_tmpEstado,_tmpConservacionCodigo,_tmpFechaAdquisicion,_tmpComentarios,_tmpImagen1Path,_tmpImagen2Path,_tmpCreadoEn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement goes back to the pool together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object nextSecuenciaPorPais(final String paisCodigo,
      final Continuation<? super Long> continuation) {
    // An aggregate without GROUP BY yields one row even when nothing matches, so a country with no
    // tokens gets NULL from MAX, COALESCE makes it 0, and the result is 1. With secuencia values
    // 1, 2 and 5 the result is 6, so gaps are not reused.
    final String _sql = "SELECT COALESCE(MAX(secuencia), 0) + 1 FROM tokens WHERE paisCodigo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paisCodigo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The aggregate row always exists, so the 0L branch is a fallback for an empty cursor.
          if (_cursor.moveToFirst()) {
            final long _tmp;
            // The query selects one unnamed expression, so it is read by position 0, not by name.
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * An empty list means no type converters take part; every column maps directly to a long, int,
   * double or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
