/*
 * Performs one write to the bookmark table inside a Room transaction and returns Unit.INSTANCE.
 * Kind 0 deletes an ItemA through the DAO's shared statement, binding the item's id, and any other
 * kind inserts the item through the DAO's insert adapter.
 */
package app.bookmark.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortanix.tgrthaber.domain.model.ItemA;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookmarkWriteCallable implements Callable {

   // 0 deletes the bookmark by id, any other value inserts it.
   public final int kind;

   public final BookmarkDaoImpl database;
   public final ItemA item;

   public BookmarkWriteCallable(BookmarkDaoImpl dao, ItemA item, int kind) {

      this.kind = kind;

      this.database = dao;
      this.item = item;

   }


   @Override
   public final Object call(){
      switch (this.kind){

         case 0 -> {

            RoomDatabase activity = database.db;
            activity.beginTransaction();

            try {

               SharedSQLiteStatement sharedStatement = database.sharedStatement;
               ItemA item = this.item;
               // The shared statement is borrowed from the DAO and handed back in the inner
               // finally block, so it is returned even when execute throws.
               SupportSQLiteStatement statement = sharedStatement.acquire();

               try {
                  if (item.getId() == null) {
                     statement.bindNull(1);
                  } else {
                     // The Integer id is narrowed to its int value and then widened to the long
                     // that bindLong takes, so an id of 42 binds as 42L.
                     statement.bindLong(1, item.getId().intValue());
                  }

                  statement.execute();
               } finally {
                  sharedStatement.release(statement);
               }

               // The transaction is marked successful only after execute returns; if it throws,
               // endTransaction in the finally block rolls the delete back.
               activity.setTransactionSuccessful();
               return Unit.INSTANCE;

            } finally {

               activity.endTransaction();
            }
         }

         default -> {

            RoomDatabase activity = database.db;
            activity.beginTransaction();
            try {
               database.insertAdapter_ItemA.insert(this.item);
               // The insert is likewise committed only when insert returns without throwing.
               activity.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               activity.endTransaction();
            }
         }

      }
   }
}
