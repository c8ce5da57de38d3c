/*
 * Runs one prepared Room query against the bookmark database and turns the cursor into domain
 * objects, with the mapping chosen by the kind code fixed at construction. Kind 0 gives a list of
 * ItemA, 1 gives one DrawerMenuItems or null, 2 gives a list of NotificationItem, and any other
 * value gives one HomeData or null. Every branch opens a cursor with DBUtil.query, resolves column
 * indexes by name, and reads each nullable column behind an isNull check. It then closes the
 * cursor and releases the query in a finally block. Columns that hold nested objects as text are
 * decoded through converters and Json holders taken from the BookmarkDaoImpl.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dortanix.tgrthaber.data.local.BookmarkDatabase_Impl;
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems;
import com.dortanix.tgrthaber.domain.model.HomeData;
import com.dortanix.tgrthaber.domain.model.Image;
import com.dortanix.tgrthaber.domain.model.ItemA;
import com.dortanix.tgrthaber.domain.model.Link;
import com.dortanix.tgrthaber.domain.model.NotificationItem;
import com.dortanix.tgrthaber.domain.model.Widget;
import com.dortanix.tgrthaber.domain.model.Writer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;


public final class BookmarkQueryCallable implements Callable {

    // Selects the query: 0 bookmarks, 1 drawer menu, 2 notifications, otherwise home data.
    public final int kind;

    /**
     * The prepared statement to run; every call releases it in a finally block, so a second call
     * on the same instance would run a query that has already been released.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database the query runs on and the converters and Json holders used to
     * decode nested columns.
     */
    public final BookmarkDaoImpl database;


    /**
     * The kind is not validated: any value other than 0, 1 or 2 falls through to the home data
     * branch.
     */
    public BookmarkQueryCallable(BookmarkDaoImpl dao, RoomSQLiteQuery query, int kind) {

        this.kind = kind;

        this.database = dao;
        this.query = query;

    }


    @Override
    public final Object call(){
        switch (this.kind){
            case 0 -> {

                    // These locals are declared once and reassigned for each row; every column is
                    // written on every pass, so no value from an earlier row can reach a later
                    // ItemA.
                    String content;
                    String description;
                    String directLink;
                    Integer id;
                    String intro;
                    String label;
                    String mansetImageUrl;
                    Image image;
                    Integer releaseDate;
                    String seo;
                    String title;
                    String titleEntry;
                    String titleList;
                    String titleShort;
                    Integer updatedAt;
                    String introVideoFile;
                    String writer;
                    String icon;
                    String color;
                    Integer designType;
                    String hourMin;

                    BookmarkDaoImpl bookmarkDaoImpl;
                ArrayList itemList;

                   bookmarkDaoImpl = database;
                    BookmarkDatabase_Impl db = bookmarkDaoImpl.db;
                    RoomSQLiteQuery sq = this.query;
                    // Passing false means the returned cursor is used directly rather than copied,
                    // and null means the query cannot be cancelled, so the cursor must be closed
                    // by this method.
                    Cursor cur = DBUtil.query(db, sq, false, null);
                // The column lookups sit inside the try, so a missing column, which makes
                // getColumnIndexOrThrow throw, still closes the cursor and releases the query.
                try {
                        int cleanSpotlightIndex = CursorUtil.getColumnIndexOrThrow(cur, "clean_spotlight");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cur, "description");
                        int directLinkIndex = CursorUtil.getColumnIndexOrThrow(cur, "direct_link");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cur, "id");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cur, "image");
                        int introIndex = CursorUtil.getColumnIndexOrThrow(cur, "intro");
                        int labelIndex = CursorUtil.getColumnIndexOrThrow(cur, "label");
                        int mansetImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cur, "manset_image_url");
                        int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cur, "release_date");
                        int seoIndex = CursorUtil.getColumnIndexOrThrow(cur, "seo");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cur, "title");
                        int titleEntryIndex = CursorUtil.getColumnIndexOrThrow(cur, "title_entry");
                        int titleListIndex = CursorUtil.getColumnIndexOrThrow(cur, "title_list");
                        int titleShortIndex = CursorUtil.getColumnIndexOrThrow(cur, "title_short");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cur, "updated_at");
                        int introVideoFileIndex = CursorUtil.getColumnIndexOrThrow(cur, "intro_video_file");
                        int writerIndex = CursorUtil.getColumnIndexOrThrow(cur, "writer");
                        int iconIndex = CursorUtil.getColumnIndexOrThrow(cur, "icon");
                        int colorIndex = CursorUtil.getColumnIndexOrThrow(cur, "color");
                        int designTypeIndex = CursorUtil.getColumnIndexOrThrow(cur, "design_type");
                        int hourMinIndex = CursorUtil.getColumnIndexOrThrow(cur, "hour_min");
                        // Sizing the list by the row count avoids regrowth; a query with no rows
                        // gives an empty list rather than null.
                        itemList = new ArrayList(cur.getCount());


                        // moveToNext starts before the first row, so the loop visits every row
                        // once and does nothing on an empty result.
                        while(cur.moveToNext()) {
                            // The integer column becomes a three-state Boolean: SQL NULL stays
                            // null, 0 becomes false, and any other value becomes true, so both 1
                            // and 5 read as true.
                            Integer cleanSpotlightValue = cur.isNull(cleanSpotlightIndex) ? null : cur.getInt(cleanSpotlightIndex);
                            Boolean cleanSpotlight_ = cleanSpotlightValue == null ? null : (cleanSpotlightValue != 0);

                            if (cur.isNull(descriptionIndex)) {
                                description = null;
                            } else {
                                description = cur.getString(descriptionIndex);
                            }

                            if (cur.isNull(directLinkIndex)) {
                                directLink = null;
                            } else {
                                directLink = cur.getString(directLinkIndex);
                            }

                            if (cur.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = cur.getInt(idIndex);
                            }

                            // The image column holds the image as text, not a URL; it is read into
                            // content and then decoded on the next step.
                            if (cur.isNull(imageIndex)) {
                                content = null;
                            } else {
                                content = cur.getString(imageIndex);
                            }

                            // The converter is called for every row, including rows where the
                            // column was NULL, so what a null image turns into is decided by the
                            // converter, not here.
                            image = bookmarkDaoImpl.getImageConverter().fromString(content);

                            if (cur.isNull(introIndex)) {
                                intro = null;
                            } else {
                                intro = cur.getString(introIndex);
                            }

                            if (cur.isNull(labelIndex)) {
                                label = null;
                            } else {
                                label = cur.getString(labelIndex);
                            }

                            if (cur.isNull(mansetImageUrlIndex)) {

                                mansetImageUrl = null;

                            } else {

                                mansetImageUrl = cur.getString(mansetImageUrlIndex);

                            }

                            if (cur.isNull(releaseDateIndex)) {
                                releaseDate = null;
                            } else {

                                releaseDate = cur.getInt(releaseDateIndex);

                            }

                            if (cur.isNull(seoIndex)) {
                                seo = null;
                            } else {

                                seo = cur.getString(seoIndex);

                            }

                            if (cur.isNull(titleIndex)) {
                                title = null;
                            } else {

                                title = cur.getString(titleIndex);

                            }

                            if (cur.isNull(titleEntryIndex)) {

                                titleEntry = null;

                            } else {

                                titleEntry = cur.getString(titleEntryIndex);

                            }

                            if (cur.isNull(titleListIndex)) {

                                titleList = null;

                            } else {

                                titleList = cur.getString(titleListIndex);

                            }

                            if (cur.isNull(titleShortIndex)) {

                                titleShort = null;

                            } else {

                                titleShort = cur.getString(titleShortIndex);

                            }
                            if (cur.isNull(updatedAtIndex)) {

                                updatedAt = null;

                            } else {

                                updatedAt  = cur.getInt(updatedAtIndex);

                            }
                            if (cur.isNull(introVideoFileIndex)) {

                                introVideoFile = null;

                            } else {

                                introVideoFile = cur.getString(introVideoFileIndex);

                            }
                            if (cur.isNull(writerIndex)) {

                                writer = null;

                            } else {

                                writer = cur.getString(writerIndex);

                            }
                            // The writer text is decoded per row in the same way as the image, and
                            // a NULL column is also passed through to the converter.
                            Writer parsedWriter = bookmarkDaoImpl.getWriterConverter().fromString(writer);

                            if (cur.isNull(iconIndex)) {

                                icon = null;

                            } else {

                                icon = cur.getString(iconIndex);

                            }

                            if (cur.isNull(colorIndex)) {

                                color = null;

                            } else {

                                color = cur.getString(colorIndex);

                            }

                            if (cur.isNull(designTypeIndex)) {

                                designType = null;

                            } else {

                                designType = cur.getInt(designTypeIndex);

                            }

                            if (cur.isNull(hourMinIndex)) {

                                hourMin = null;

                            } else {

                                hourMin = cur.getString(hourMinIndex);

                            }

                            // ItemA takes its arguments by position and many are Strings, so
                            // swapping two of them here still compiles but silently puts a value
                            // in the wrong field; the order must follow the ItemA constructor.
                            itemList.add(new ItemA(cleanSpotlight_, description, directLink, id, image, intro, label, mansetImageUrl, releaseDate, seo, title, titleEntry, titleList, titleShort, updatedAt, introVideoFile, parsedWriter, icon, color, designType, hourMin));

                        }
                    } finally {
                        // Closing the cursor before releasing the query runs on both normal and
                        // exceptional exit.
                        cur.close();
                        sq.release();
                    }

                   // itemList is assigned inside the try before any row is read, so it is always
                   // set on normal exit.
                   return itemList;


                }
            case 1 ->{

                // The query is run before the try, so only failures after the cursor exists reach
                // the finally block.
                BookmarkDaoImpl bookmarkDaoImpl = database;
                BookmarkDatabase_Impl db = bookmarkDaoImpl.db;
                RoomSQLiteQuery sq = this.query;
                Cursor cur = DBUtil.query(db, sq, false, null);

                    String alias;
                    String blankPage;
                    String classes;
                    String colour;
                    Integer id;
                    String link;
                    String linksString;
                    List<Link> links;
                    String menuId;
                    String seo;
                    String title;
                    String updatedAt;
                    String socialAccountsString;
                    List<Link> socialAccounts;
                    String informationString;
                    List<Link> information;
                    // Starting from null makes a result with no rows return null instead of an
                    // object.
                    DrawerMenuItems drawerMenuItems = null;
                try {
                    int aliasIndex = CursorUtil.getColumnIndexOrThrow(cur, "alias");
                    int blankPageIndex = CursorUtil.getColumnIndexOrThrow(
                        cur, "blank_page"
                    );
                    int classesIndex = CursorUtil.getColumnIndexOrThrow(cur, "classes");
                    int colourIndex = CursorUtil.getColumnIndexOrThrow(
                       cur, "colour"
                    );
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cur, "id");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(
                       cur, "link"
                    );
                    int linksIndex = CursorUtil.getColumnIndexOrThrow(
                        cur, "links"
                    );
                    int menuIdIndex = CursorUtil.getColumnIndexOrThrow(
                        cur, "menu_id"
                    );
                    int seoIndex = CursorUtil.getColumnIndexOrThrow(
                       cur, "seo"
                    );
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(
                        cur, "title"
                    );
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(
                        cur, "updated_at"
                    );
                    int socialAccountsIndex = CursorUtil.getColumnIndexOrThrow(
                       cur, "social_accounts"
                    );
                    int informationIndex = CursorUtil.getColumnIndexOrThrow(
                       cur, "information"
                    );
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    if (cur.moveToFirst()) {
                        if (cur.isNull(aliasIndex)) {
                            alias = null;
                        } else {
                            alias = cur.getString(aliasIndex);
                        }
                        if (cur.isNull(blankPageIndex)) {
                            blankPage = null;
                        } else {
                            blankPage = cur.getString(blankPageIndex);
                        }
                        if (cur.isNull(classesIndex)) {
                            classes = null;
                        } else {
                            classes = cur.getString(classesIndex);
                        }
                        if (cur.isNull(colourIndex)) {
                            colour = null;
                        } else {
                            colour = cur.getString(colourIndex);
                        }

                        id = cur.isNull(idIndex) ? null : cur.getInt(idIndex);
                        if (cur.isNull(linkIndex)) {
                            link = null;
                        } else {
                            link = cur.getString(linkIndex);
                        }

                        if (cur.isNull(linksIndex)) {
                            linksString = null;
                        } else {
                            linksString = cur.getString(linksIndex);
                        }
                        // The links, social_accounts and information columns all store lists as
                        // text and all go through the same link converter; NULL text is passed on
                        // unchanged for the converter to handle.
                        links = bookmarkDaoImpl.getLinkConverter().toLinkList(linksString);

                        if (cur.isNull(menuIdIndex)) {
                            menuId = null;
                        } else {
                            menuId = cur.getString(menuIdIndex);
                        }

                        if (cur.isNull(seoIndex)) {
                            seo = null;
                        } else {
                            seo = cur.getString(seoIndex);
                        }

                        if (cur.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cur.getString(titleIndex);
                        }

                        if (cur.isNull(updatedAtIndex)) {
                            updatedAt = null;
                        } else {
                            updatedAt = cur.getString(updatedAtIndex);
                        }

                        if (cur.isNull(socialAccountsIndex)) {
                            socialAccountsString = null;
                        } else {
                            socialAccountsString = cur.getString(socialAccountsIndex);
                        }
                        socialAccounts = bookmarkDaoImpl.getLinkConverter().toLinkList(socialAccountsString);
                        if (cur.isNull(informationIndex)) {
                            informationString = null;
                        } else {
                            informationString = cur.getString(informationIndex);
                        }
                        information = bookmarkDaoImpl.getLinkConverter().toLinkList(informationString);

                        // DrawerMenuItems is built positionally from thirteen values, so the
                        // argument order must follow its constructor; three of the values are
                        // lists that have already been decoded.
                        drawerMenuItems = new DrawerMenuItems(alias, blankPage, classes, colour, id, link, links, menuId, seo, title, updatedAt, socialAccounts, information);
                    }

                } finally {
                        cur.close();
                        sq.release();
                 }
                    // Returns null when the cursor had no rows, otherwise the object built from
                    // the first row.
                    return drawerMenuItems;

            }

            case 2 -> {

                // This branch reads the database straight from the field, without the DAO local
                // the other branches use, because it needs no converters.
                BookmarkDatabase_Impl bookmarkDatabaseImpl = this.database.db;
                RoomSQLiteQuery sq = this.query;
                Cursor cur = DBUtil.query(bookmarkDatabaseImpl, sq, false, null);
                try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cur, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cur, "title");
                        int topicNameIndex = CursorUtil.getColumnIndexOrThrow(cur, "topic_name");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cur, "image");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cur, "status");
                        // The list starts empty for a query with no rows and is returned as is,
                        // never null.
                        ArrayList list = new ArrayList(cur.getCount());

                        while(cur.moveToNext()) {
                            Boolean status;
                            Integer id;
                            if (cur.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = cur.getInt(idIndex);
                            }

                            String title;
                            if (cur.isNull(titleIndex)) {
                                title = null;
                            } else {
                                title = cur.getString(titleIndex);
                            }

                            String topicName;
                            if (cur.isNull(topicNameIndex)) {
                                topicName = null;
                            } else {
                                topicName = cur.getString(topicNameIndex);
                            }

                            String image;
                            if (cur.isNull(imageIndex)) {
                                image = null;
                            } else {
                                image = cur.getString(imageIndex);
                            }

                            // The status column gets the same three-state mapping as
                            // clean_spotlight: NULL to null, 0 to false, anything else to true.
                            Integer statusValue = cur.isNull(statusIndex) ? null : cur.getInt(statusIndex);
                            if (statusValue == null) {
                                status = null;
                            } else {

                                status = (statusValue != 0);
                            }
                            list.add(
                                    (new NotificationItem(id, title, topicName, image, status))
                            );
                        }


                    // Returning from inside the try still runs the finally block, so the cursor is
                    // closed and the query released before the list reaches the caller.
                    return list;

                } finally {
                        cur.close();
                        sq.release();

                }

            }

            default -> {

                BookmarkDaoImpl bookmarkDaoImpl = this.database;
                BookmarkDatabase_Impl db = bookmarkDaoImpl.db;
                RoomSQLiteQuery sq = this.query;
                Cursor cur = DBUtil.query(db, sq, false, null);
                // Set in both arms of the moveToFirst check, so it is always assigned when the try
                // completes normally.
                HomeData homeData;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cur, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cur, "title");
                    int widgetsIndex = CursorUtil.getColumnIndexOrThrow(cur, "widgets");
                    int notificationItemsIndex = CursorUtil.getColumnIndexOrThrow(cur, "notification_items");
                    int homePageMastheadIndex = CursorUtil.getColumnIndexOrThrow(cur, "homePage_masthead");
                    int homepageSquareIndex = CursorUtil.getColumnIndexOrThrow(cur, "homepage_square");
                    int homepageStickyIndex = CursorUtil.getColumnIndexOrThrow(cur, "homepage_sticky");
                    // As with the drawer menu, only the first row is read, and an empty result
                    // yields null.
                    if (cur.moveToFirst()) {
                        Integer flagValue;
                        Boolean homepageSquare;
                        String title;
                        Integer id;
                        if (cur.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cur.getInt(idIndex);
                        }

                        if (cur.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cur.getString(titleIndex);
                        }

                        String widgetsJson;
                        if (cur.isNull(widgetsIndex)) {
                            widgetsJson = null;
                        } else {
                            widgetsJson = cur.getString(widgetsIndex);
                        }

                        // The widget list is stored as JSON text; null or empty text gives a null
                        // list without decoding, so "" gives null while "[]" gives an empty list.
                        WidgetJsonHolder widgetConverter = bookmarkDaoImpl.getWidgetJsonHolder();
                        List widgets;
                        if (widgetsJson != null && widgetsJson.length() != 0) {
                            Json json = widgetConverter.getJson();
                            json.getSerializersModule();
                            // The nullable wrapper lets the JSON literal null decode to a null
                            // list instead of failing; malformed JSON makes decodeFromString
                            // throw, and the finally block still closes the cursor.
                            widgets = json.decodeFromString(BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(Widget.Companion.serializer())),
                                    widgetsJson);
                        } else {
                            widgets = null;
                        }

                        String notificationItemsJson;
                        if (cur.isNull(notificationItemsIndex)) {
                            notificationItemsJson = null;
                        } else {
                            notificationItemsJson = cur.getString(notificationItemsIndex);
                        }

                        // Notification items use a plain list serializer with no nullable wrapper,
                        // so the stored text must be a JSON array; null or empty text still gives
                        // null.
                        NotificationJsonHolder notificationConverter = bookmarkDaoImpl.getNotificationJsonHolder();
                        List notificationItems = notificationItemsJson != null && notificationItemsJson.length() != 0
                                ? notificationConverter.getJson().decodeFromString(BuiltinSerializersKt.ListSerializer(NotificationItem.Companion.serializer()),
                                notificationItemsJson) : null;
                        // flagValue is reused for the masthead and square columns; each use
                        // reassigns it before reading, so the masthead value cannot leak into the
                        // square flag.
                        flagValue = cur.isNull(homePageMastheadIndex) ? null : cur.getInt(homePageMastheadIndex);
                        Boolean homePageMasthead;
                        if (flagValue == null) {
                            homePageMasthead = null;
                        } else {
                            homePageMasthead = flagValue != 0;
                        }

                        // Uses the same NULL, 0 and nonzero mapping as the masthead flag.
                        flagValue = cur.isNull(homepageSquareIndex) ? null : cur.getInt(homepageSquareIndex);
                        if (flagValue == null) {
                            homepageSquare = null;
                        } else {
                            homepageSquare = flagValue != 0;
                        }

                        // The sticky flag has its own temporary but follows the same mapping, so
                        // for example a stored 0 gives false and NULL gives null.
                        Integer stickyValue = cur.isNull(homepageStickyIndex) ? null : cur.getInt(homepageStickyIndex);
                        Boolean homepageSticky;
                        if (stickyValue == null) {
                            homepageSticky = null;
                        } else {
                            homepageSticky = stickyValue != 0;
                        }

                        // HomeData receives the decoded widget and notification lists, either of
                        // which can be null, together with the three three-state flags.
                        homeData = new HomeData(id, title, widgets, notificationItems, homePageMasthead, homepageSquare, homepageSticky);
                    } else {
                        homeData = null;
                    }
                } finally {
                    cur.close();
                    sq.release();

                }

                return homeData;
            }
        }

    }
}
