/*
 * Gives callers one place to read and write card records. Reads return the DAO's LiveData straight
 * away. Each write starts its own AsyncTask, which casts the DAO to FennoLioDaoImpl and drives
 * that class's public adapters inside a transaction. Because write methods return before the task
 * runs, callers see a change only through a LiveData refresh.
 */
package app.fennolio;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import b.u.a.f_2;

import com.telvavia.bizplay.db.FennoLioInfoDatabase;

public class FennoLioRepository {
    public FennoLioDao dao;

    /**
     * Uses the database singleton keyed on the application, so every repository instance shares
     * one connection and one DAO.
     */
    public FennoLioRepository(Application application) {
        FennoLioInfoDatabase dB = FennoLioInfoDatabase.getInstance(application);
        dao = dB.cardDao();
    }

    public LiveData<FennoLioInfo> findByCorpAndCardNo(String cardCorpCd, String cardNo) {
        // The cast ties this repository to FennoLioDaoImpl; any other FennoLioDao throws
        // ClassCastException here.
        return ((FennoLioDaoImpl) dao).findByCorpAndCardNo(cardCorpCd, cardNo);
    }

    /**
     * Returns at once; the delete happens later on the AsyncTask executor, and AsyncTask.execute
     * runs tasks one at a time in submission order.
     */
    public void delete(FennoLioInfo cardInfo) {
        new DeleteAsyncTask(dao).execute(cardInfo);
    }

    public void insert(FennoLioInfo cardInfo) {
        new InsertAsyncTask(dao).execute(cardInfo);
    }

    public void update(FennoLioInfo cardInfo) {
        new UpdateAsyncTask(dao).execute(cardInfo);
    }

    public static class DeleteAsyncTask extends AsyncTask<FennoLioInfo, Void, Void> {
        public FennoLioDao dao;

        public DeleteAsyncTask(FennoLioDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(FennoLioInfo... cardInfo) {
            // Only the first argument is used; extra entities are ignored, and an empty call
            // throws ArrayIndexOutOfBoundsException.
            FennoLioInfo info = cardInfo[0];
            FennoLioDaoImpl daoImpl = (FennoLioDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // from the adapter skips it, and the delete rolls back.
            daoImpl.__db.beginTransaction();
            try {
                daoImpl.__deletionAdapterOfFennoLioInfo.a(info);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    public static class UpdateAsyncTask extends AsyncTask<FennoLioInfo, Void, Void> {
        public FennoLioDao dao;

        public UpdateAsyncTask(FennoLioDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(FennoLioInfo... cardInfo) {
            // Only the first entity is updated, matched by its id.
            FennoLioInfo info = cardInfo[0];
            FennoLioDaoImpl daoImpl = (FennoLioDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            daoImpl.__db.beginTransaction();
            try {
                daoImpl.__updateAdapterOfFennoLioInfo.a(info);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    public static class InsertAsyncTask extends AsyncTask<FennoLioInfo, Void, Void> {
        public FennoLioDao dao;

        public InsertAsyncTask(FennoLioDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(FennoLioInfo... cardInfo) {
            FennoLioInfo info = cardInfo[0];
            FennoLioDaoImpl daoImpl = (FennoLioDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            daoImpl.__db.beginTransaction();
            try {
                b.s.c_2<FennoLioInfo> adapter = daoImpl.__insertionAdapterOfFennoLioInfo;
                f_2 stmt = adapter.a();
                try {
                    // This is the binder from FennoLioDaoImpl, so placeholders 1 to 9 are filled
                    // exactly as in the insert SQL; the row id returned by executeInsert is
                    // discarded.
                    adapter.a(stmt, info);
                    stmt.executeInsert();
                } catch (Throwable e) {
                    // After a failure the statement goes to adapter.a(stmt) before rethrowing;
                    // setTransactionSuccessful is then skipped, so the finally block rolls the
                    // insert back.
                    adapter.a(stmt);
                    throw e;
                }
                // hand the shared statement back to the adapter
                if (stmt == adapter.c) {
                    adapter.a.set(false);
                }
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            return null;
        }
    }
}
