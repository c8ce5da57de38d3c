/*
 * Mutable holder for one AppDatabase reference, null until setDb is called.
 */
package app.db.lifecycle;

public final class DatabaseHolder {
   public AppDatabase db;

   public DatabaseHolder() {
      this.db = null;
   }

   public final AppDatabase getDb() {
      return this.db;
   }

   public final void setDb(AppDatabase _db) {
      this.db = _db;
   }
}
