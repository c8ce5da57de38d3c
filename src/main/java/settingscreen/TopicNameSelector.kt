/*
 * Function object that maps a notification to its topic name. CleanupEffect uses it as the
 * joinToString transform.
 */
package settingscreen

import com.dortanix.tgrthaber.domain.model.NotificationItem

object TopicNameSelector : (NotificationItem) -> CharSequence {
    override fun invoke(notification: NotificationItem): CharSequence {
        return notification.topic_name.toString() // Konu adını döndürür
    }
}
