/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 clears the AudioServiceController's
 * ItemInflater cache and then posts the payload Runnable to the controller's task queue. Any other
 * kind treats owner as a SavingService and payload as a finished SavingRequest. In that case it
 * closes out the request's progress notification if it is the current one, records the title in a
 * list capped at the three most recent, and reposts a summary notification listing them newest
 * first.
 */
package app.audio.tasks;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.database.ItemInflater;
import app.notification.ProgressNotification;
import app.saving.SavingRequest;

import com.galratec.musicplayer.audioservice.AudioServiceController;
import com.galratec.musicplayer.savingservice.SavingService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import com.galratec.musicplayer.R;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * kind selects the branch in run. owner and payload are untyped and are cast per branch, so
     * the caller must pass the matching types or the casts fail.
     */
    public NotificationTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int index = this.kind;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (index) {
            case 0: {
                AudioServiceController controller = (AudioServiceController) obj2;
                Runnable runnable = (Runnable) obj;
                ItemInflater inflater = controller.manager;
                // The cache is cleared before the Runnable is posted, so when the Runnable later
                // runs it starts from an empty cache.
                inflater.clearCache();
                controller.tasks.post(runnable);
                return;
            }
            default: {
                SavingService service = (SavingService) obj2;
                SavingRequest request = (SavingRequest) obj;
                ProgressNotification notification = service.progressNotification;
                // When notifications are disabled, the request is neither removed from the
                // progress notification nor added to the finished titles.
                if (notification.enabled) {
                    long currentId = notification.currentRequestId;
                    long requestId = request.id;
                    Context context = notification.service;
                    boolean hasMore = false;
                    // Only the request currently shown as progress is finalized. Its id is reset
                    // to 0, a last update carrying the title is posted under id 101, and that id
                    // is then cancelled at once.
                    if (currentId == requestId) {
                        notification.currentRequestId = 0;
                        NotificationCompat.Builder builder = notification.createBuilder();
                        builder.e = NotificationCompat.Builder.limitCharSequenceLength(request.getTitle());
                        builder.c(2, false);
                        builder.j = false;
                        builder.c(16, true);
                        builder.c(8, true);
                        builder.l = 0;
                        builder.m = 0;
                        builder.n = false;
                        new NotificationManagerCompat(context).notify(null, 101, builder.build());
                        new NotificationManagerCompat(context).b.cancel(null, 101);
                    }
                    Collection collection = (Collection) notification.finishedTitles;
                    String title = request.getTitle();
                    // A new list made of the old titles plus this one is built and assigned back;
                    // the stored list is not appended to in place.
                    ArrayList arrayList = new ArrayList(collection.size() + 1);
                    arrayList.addAll(collection);
                    arrayList.add(title);
                    notification.finishedTitles = arrayList;
                    // Example: finished titles [A, B, C] plus D give four entries, so hasMore is
                    // true and only [B, C, D] are kept.
                    if (arrayList.size() > 3) {
                        hasMore = true;
                    }
                    if (hasMore) {
                        List list = notification.finishedTitles;
                        int size = list.size();
                        List lastTitles;
                        if (3 >= size) {
                            lastTitles = kotlin.collections.CollectionsKt.toList((Iterable) list);
                        } else {
                            ArrayList arrayList2 = new ArrayList(3);
                            if (list instanceof RandomAccess) {
                                for (int i = size - 3; i < size; i++) {
                                    arrayList2.add(list.get(i));
                                }
                            } else {
                                ListIterator listIterator = list.listIterator(size - 3);
                                while (listIterator.hasNext()) {
                                    arrayList2.add(listIterator.next());
                                }
                            }
                            lastTitles = arrayList2;
                        }
                        notification.finishedTitles = lastTitles;
                    }
                    String string = context.getString(R.string.finished);
                    String text = request.getTitle();
                    // With more than one stored title, the text becomes the current title followed
                    // by " & " and the "more" string. A single title is shown alone.
                    if (notification.finishedTitles.size() > 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(text);
                        sb.append(" & ");
                        sb.append(context.getString(R.string.more));
                        text = sb.toString();
                    }
                    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                    List list2 = (List) notification.finishedTitles;
                    List titles;
                    // Stored titles are oldest first, so lists longer than one are copied and
                    // reversed to show newest first. For example, [B, C, D] is shown as D, C, B.
                    if (!(list2 instanceof Collection) || list2.size() > 1) {
                        titles = kotlin.collections.CollectionsKt.toMutableList(list2);
                        Collections.reverse(titles);
                    } else {
                        titles = kotlin.collections.CollectionsKt.toList(list2);
                    }
                    Iterator it = titles.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // Null titles are skipped and produce no inbox line.
                        if (str != null) {
                            style.b.add(NotificationCompat.Builder.limitCharSequenceLength(str));
                        }
                    }
                    // The ellipsis line appears only when this call dropped older titles because
                    // of the three-entry cap.
                    if (hasMore) {
                        style.b.add(NotificationCompat.Builder.limitCharSequenceLength("..."));
                    }
                    NotificationCompat.Builder summaryBuilder = notification.createBuilder();
                    summaryBuilder.e = NotificationCompat.Builder.limitCharSequenceLength(string);
                    summaryBuilder.f = NotificationCompat.Builder.limitCharSequenceLength(text);
                    summaryBuilder.j = true;
                    summaryBuilder.c(16, true);
                    summaryBuilder.c(8, true);
                    summaryBuilder.setStyle(style);
                    NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);
                    int previousId = notification.notificationId;
                    NotificationManager notificationManager = notificationManagerCompat.b;
                    // The summary from the previous call is cancelled under its tag and old id,
                    // and the new summary is posted after incrementing the id. For example, id 4
                    // cancels tag/4 and posts tag/5.
                    notificationManager.cancel("com.galratec.audio.reverse.music.audio.player.FINISHED", previousId);
                    String str2 = "com.galratec.audio.reverse.music.audio.player.FINISHED";
                    notificationManagerCompat.notify(str2, ++notification.notificationId, summaryBuilder.build());
                    return;
                }
                return;
            }
        }
    }
}
