/*
 * Function0 used for the About row. Kind 0 builds a list dialog of named options from a UiEnv. Any
 * other kind treats input as a Context and returns its shared preferences. For kind 0, the titles
 * shown and the EntryClickListener share one option list, so a title's position matches the entry
 * run when it is tapped. The privacy settings entry is added only while the consent manager
 * reports that privacy options are required.
 */
package app.main;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertController;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.ui.DialogBuilder;
import consent.ConsentManager;

/**
 * Shows the options dialog, or returns the environment preferences, picked by {@code kind}.
 */
public final class OptionsDialogAction extends Lambda implements Function0 {
    /** Which action this instance performs. */
    public final int kind;
    /** First context parameter. */
    public final Object input;

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        // The type of input depends on kind: a UiEnv for 0 and a Context otherwise. A mismatched
        // pair throws ClassCastException in the casts below.
        switch (this.kind) {
            case 0:
                UiEnv env = (UiEnv) input;
                Intrinsics.checkNotNullParameter(env, "env");

                Activity context = env.activity;
                Intrinsics.checkNotNullParameter(context, "context");

                NamedAction developerAppsAction;
                NamedAction shareAction;
                NamedAction fileAction;
                NamedAction refreshAction;

                String title_ = (context.getString(R.string.developer_apps_on_google_play));
                Intrinsics.checkNotNullExpressionValue(title_, "context.getString(R.stri\u2026oper_apps_on_google_play)");
                StoreLinkAction click_ = new StoreLinkAction(0, context);
                developerAppsAction = new NamedAction(context, title_, click_);

                PostActivityAction post_ = new PostActivityAction(env, context);
                shareAction = new NamedAction(context, R.string.privacy_policy, post_);

                OpenFileAction open_ = new OpenFileAction(0, context);
                fileAction = new NamedAction(context, R.string.licenses, open_);

                // The three fixed entries come first, in this order: developer apps, privacy
                // policy, licenses.
                NamedAction[] items_ = { developerAppsAction,
                        shareAction,
                        fileAction,
                };

                java.util.List<NamedAction> array_ = java.util.Arrays.asList(items_);
                // The list is copied into an ArrayList because Arrays.asList returns a fixed-size
                // list, and the optional entry is appended below.
                ArrayList<NamedAction> option_list_ = new ArrayList(array_);

                ConsentManager consent_ = env.consentManager;
                // The flag is read once, when the dialog is built, so the entries do not change
                // while it is open.
                if (consent_.privacyOptionsRequired.get()) {
                    FetchAction fetch = new FetchAction(env);
                    refreshAction = new NamedAction(context, R.string.privacy_settings, fetch);
                    option_list_.add(refreshAction);
                }

                // Because the argument is a Collection, this returns its size; the 10 applies only
                // to iterables that are not collections.
                int size_ = kotlin.collections.CollectionsKt.collectionSizeOrDefault(option_list_, 10);
                ArrayList<String> tag_list = new ArrayList<>(size_);
                for(NamedAction option : option_list_)
                {
                    tag_list.add(option.name);
                }
                String[] tag_arr = tag_list.toArray(new String[0]);

                DialogBuilder build_ = new DialogBuilder(context);

                build_.setTitle(R.string.about);
                // A String[] is a CharSequence[] by array covariance, so this cast cannot fail.
                CharSequence[] sequences = (CharSequence[]) tag_arr;
                EntryClickListener listener_ = new EntryClickListener(option_list_);
                AlertController.AlertParams params_ = build_.params;
                params_.mItems = sequences;
                params_.mOnClickListener = listener_;

                build_.setNegativeButton(R.string.cancel, new CancelDialogListener(0));
                build_.show();
                break;

            default:
                Context ctx = (Context) this.input;
                // The preferences file is named after the package plus a fixed suffix, and mode 0
                // is MODE_PRIVATE. For package a.b the file is a.b.ActivityEnvironment.
                return ctx.getSharedPreferences(ctx.getPackageName()+".ActivityEnvironment", 0);
        }
        // Only kind 0 reaches this return. The other branch returns the SharedPreferences itself,
        // so callers must know which kind they hold.
        return Unit.INSTANCE;
    }

    public OptionsDialogAction(int kind, Object input) {
        super(0);
        this.kind = kind;
        this.input = input;
    }
}
