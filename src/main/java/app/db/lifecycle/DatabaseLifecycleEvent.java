/*
 * Five database lifecycle events, from configure through open.
 */
package app.db.lifecycle;

public enum DatabaseLifecycleEvent {
   ON_CONFIGURE,
   ON_CREATE,
   ON_UPGRADE,
   ON_DOWNGRADE,
   ON_OPEN;

   private DatabaseLifecycleEvent() {
   }
}
