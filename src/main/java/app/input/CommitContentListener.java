/*
 * Turns content committed by an input method into a clip and hands it to the target view through
 * ContentViewHelper, reporting whether the view took all of it. The target object is cast to View
 * here and to ContentSource in get, so it must be both.
 */
package app.input;

import content.ContentInfo;
import content.ContentViewHelper;
import source.ContentSource;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import resolver.Resolver;

public final class CommitContentListener implements Resolver.Supplier {
    public final Object target;

    public CommitContentListener(Object target) {
        this.target = target;
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Flag 1 asks for read permission on the content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                // If permission cannot be granted, the commit is refused and the wrapping
                // connection falls back to its target.
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo obj = (InputContentInfo) inputContentInfo.impl.getInfo();
            Bundle bundle;
            if (opts == null) {
                bundle = new Bundle();
            } else {
                // Copying leaves the caller's bundle unchanged while the platform info is added
                // under the extras key.
                bundle = new Bundle(opts);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj);
            opts = bundle;
        }

        InputContentInfoCompat.Impl impl = inputContentInfo.impl;
        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));
        ContentInfo.Builder builder;
        // Both builder paths use the same clip and source value 2; the platform builder is used
        // from API 31 on.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfo.Api31Builder(clip, 2);
        } else {
            ContentInfo.CompatBuilder compatBuilder = new ContentInfo.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        // The extras carry the granted content info only when flag 1 was set on API 25 or later.
        builder.setExtras(opts);
        ContentInfo contentInfo = builder.build();

        // A null remainder means the view consumed all of the content.
        return ContentViewHelper.commitContent((View) this.target, contentInfo) == null;
    }

    @Override
    public Object get() {
        return ((ContentSource) target).get();
    }
}
