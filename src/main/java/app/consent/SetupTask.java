/*
 * Dispatches on kind over two untyped slots. Kind 0 reports a consent failure to a listener. Kind
 * 1 puts first into the g of second. Kind 2 loads HTML. Kind 3 forwards a cache info event. Kind 4
 * places the ad choices view and the main media in a native ad view. Kind 5 registers a debug
 * session or follows it up. Any other kind schedules a work item. Kind 4 holds most of the logic:
 * it looks for an icon container, reuses or builds the badge view, places it, and then fills the
 * first media container it finds. Each case returns right after its work.
 */
package app.consent;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Du;
import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.J5;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.ON;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.nP;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.x5;

import java.util.ArrayList;
import java.util.Map;

import app.checks.Checks;
import app.client.ClientSingletons;
import app.client.FlagRegistry;
import app.debug.DebugSession;
import app.events.ConsentEvents;
import app.layout.ContainerFrame;
import app.logging.LogTags;
import app.media.ViewAttachListener;
import app.render.ContainerTask;
import app.runtime.AdsGlobals;
import app.scheduling.WorkTimeTracker;
import app.strings.TextHelper;
import app.ads.AdLog;
import app.util.DisplayUtils;
import app.work.WorkItem;
import app.wrapper.ObjectHandle;
import app.wrapper.ObjectHandles;

/**
 * Runs one of several jobs chosen by kind; the four-argument constructor takes second before
 * first, and ignores its boolean.
 */
public final class SetupTask implements Runnable {
  /**
   * What each slot holds depends on kind, and every case casts to the type it expects, so a
   * mismatched kind fails with ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final int kind;


  public SetupTask(final int kind, final Object first, final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  public SetupTask(final Object second, final Object first, int kind, boolean ignored) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((ConsentEvents.FailureListener) first).onFailure(((ConsentFailure) second).toError());
        return;
      case 1:
        // The put may block; if it is interrupted, the thread's interrupt flag is restored and the
        // item is not retried.
        try {
          ((x5) second).g.put(((J5) first));
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        return;
      case 2:
        ((Gf) first).f.f.loadData(((String) second), "text/html", "UTF-8");
        return;
      case 3: {
        int n = fm.B;
        Map inner = (Map) second;

        ((ql) first).b("onGcacheInfoEvent", inner);
        return;
      }
      case 4: {
        final qu owner = (qu) first;
        ju adConfig = owner.c;
        Du nativeView = (Du) second;
        ViewGroup iconView = null;

        // Look for an icon container among the known asset keys.
        if (adConfig.e() || adConfig.d()) {
          String[] iconKeys = {"1098", "3011"};
          for (int i = 0; i < 2; i++) {
            View candidate = nativeView.Y2(iconKeys[i]);
            if (candidate != null && candidate instanceof ViewGroup) {
              iconView = (ViewGroup) candidate;
              break;
            }
          }
        }

        Context ctx = nativeView.d().getContext();

        // -2 is WRAP_CONTENT for width and height; this params object goes to whichever badge view
        // ends up being used.
        RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams(-2, -2);
        fu assets = owner.d;

        View adChoicesView;
        View localCopy;
        // The field is read under the assets lock, and only the local copy is tested after that.
        synchronized (assets) {
          localCopy = assets.d;
        }
        if (localCopy != null) {
          adChoicesView = assets.F();
          Xc style = owner.i;

          // Layout rules from the style apply only when no icon container was found, because an
          // icon container holds the view by itself.
          if (style != null && iconView == null) {
            qu.b(rel, style.j);
            adChoicesView.setLayoutParams(rel);
            iconView = null;
          }

        } else if (!(assets.L() instanceof Sc)) {
          // With no reused view and no badge info of type Sc, there is nothing to place.
          adChoicesView = null;
        } else {
          Sc badgeInfo = (Sc) assets.L();


          if (iconView == null) {
            qu.b(rel, badgeInfo.m);
            iconView = null;
          }

          // Builds a new badge: a rounded background in the badge color, an optional label, and
          // then an image.
          Tc badgeView = new Tc(ctx);


          Checks.checkNotNull(badgeInfo);
          ShapeDrawable background =
              new ShapeDrawable(new RoundRectShape(Tc.g, null, null));
          background.getPaint().setColor(badgeInfo.i);
          badgeView.setLayoutParams(rel);
          badgeView.setBackground(background);

          RelativeLayout.LayoutParams imageRel = new RelativeLayout.LayoutParams(-2, -2);

          String labelText = badgeInfo.f;
          // A null or empty label skips the label, so the image gets no rule placing it after one.
          if (!TextUtils.isEmpty(labelText)) {
            RelativeLayout.LayoutParams labelRel = new RelativeLayout.LayoutParams(-2, -2);
            TextView labelView = new TextView(ctx);
            labelView.setLayoutParams(labelRel);
            labelView.setId(1195835393);
            labelView.setTypeface(Typeface.DEFAULT);
            labelView.setText(labelText);
            labelView.setTextColor(badgeInfo.j);
            labelView.setTextSize(badgeInfo.k);
            DisplayUtils dimensionMapper = ClientSingletons.instance.dimensions;
            // Start and end padding are each 4 converted to pixels, once through the context and
            // once through its display metrics; top and bottom padding stay 0.
            int startPad = DisplayUtils.pixelsFromContext(ctx, 4);
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            int endPad = DisplayUtils.pixelsFromMetrics(metrics, 4);
            labelView.setPadding(startPad, 0, endPad, 0);
            badgeView.addView(labelView);
            // Rule 1 is RelativeLayout.RIGHT_OF, which puts the image to the right of the label.
            imageRel.addRule(1, labelView.getId());
          }

          ImageView badgeImage = new ImageView(ctx);
          badgeImage.setLayoutParams(imageRel);

          badgeImage.setId(1195835394);
          ArrayList images = badgeInfo.g;
          // More than one image becomes an animation with one frame per image, each lasting
          // badgeInfo.l; a frame that fails to load is logged and skipped. Exactly one image is
          // set directly. A null or empty list leaves the image blank.
          if (images != null && images.size() > 1) {
            badgeView.f = new AnimationDrawable();
            for (Vc frameImage : (ArrayList<Vc>) images) {
              try {
                Drawable icon = (Drawable) ObjectHandles.unwrap(frameImage.d());
                badgeView.f.addFrame(icon, badgeInfo.l);
              } catch (Exception e) {
                AdLog.errorWithThrowable("Error while getting drawable.", e);
              }
            }
            badgeImage.setBackground(badgeView.f);
          } else if (images != null && images.size() == 1) {
            try {
              Drawable icon = (Drawable) ObjectHandles.unwrap(((Vc) images.get(0)).d());
              badgeImage.setImageDrawable(icon);
            } catch (Exception e) {
              AdLog.errorWithThrowable("Error while getting drawable.", e);
            }
          }
          badgeView.addView(badgeImage);
          Gb p3 = Mb.p3;
          badgeView.setContentDescription((CharSequence) FlagRegistry.instance.flags.a(p3));
          adChoicesView = badgeView;
        }
        if (adChoicesView != null) {

          // Detaching from any current parent first avoids addView's IllegalStateException for a
          // child that already has a parent.
          if (adChoicesView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
          }

          // An icon container is emptied and then holds only the badge. Without one, the badge
          // goes into a frame sized -1 by -1 (MATCH_PARENT), which is added only if g() returns a
          // view group.
          if (iconView != null) {
            iconView.removeAllViews();
            iconView.addView(adChoicesView);
          } else {
            ContainerFrame wrapper = new ContainerFrame(nativeView.d().getContext());
            wrapper.setLayoutParams(
                new FrameLayout.LayoutParams(-1, -1));
            wrapper.addView(adChoicesView);

            ViewGroup g = nativeView.g();
            if (g != null) {
              g.addView(wrapper);
            }
          }
          nativeView.q4(adChoicesView,
              nativeView.k());
        }

        ON mediaKeys = pu.u;
        ViewGroup mediaContainer = null;
        // Scans the keys of pu.u in order and takes the first whose view is a ViewGroup;
        // mediaContainer stays null if none is.
        for (int i = 0; i < mediaKeys.i; i++) {
          View possible = nativeView.Y2((String) mediaKeys.get(i));
          if (possible instanceof ViewGroup) {
            mediaContainer = (ViewGroup) possible;

            break;
          }
        }

        // The ContainerTask goes to owner.h even when no container was found, in which case it
        // carries null.
        owner.h.execute(new ContainerTask(3, owner, mediaContainer));
        if (mediaContainer != null) {
          // If the check with true passes, a listener is attached to R() when it exists.
          // Otherwise, the flag and a second check with false choose between drawing the main
          // image and attaching a listener to P().
          if (owner.c(mediaContainer, true)) {
            if (assets.R() == null) {
              return;
            }
            assets.R().o1(new ViewAttachListener(nativeView, mediaContainer));
          } else {
            Cb attachListenerFlag = Mb.V8;
            // The image path runs when the flag is off or the check with false fails.
            if (!((Boolean) FlagRegistry.instance.flags.a(attachListenerFlag))
                || !owner.c(mediaContainer, false)) {
              // The container is emptied before any image is fetched, so a failure below leaves it
              // empty.
              mediaContainer.removeAllViews();
              Context imageContext = null;
              View view = nativeView.d();
              if (view != null) {
                imageContext = view.getContext();
              }
              if (imageContext != null) {
                fd nativeImage = owner.j.a();
                if (nativeImage != null) {
                  ObjectHandle mainImage;
                  try {
                    mainImage = nativeImage.f();
                    // A null handle or a RemoteException ends the task with no image added.
                    if (mainImage == null) {
                      return;
                    }
                  } catch (RemoteException e) {
                    AdLog.warn("Could not get main image drawable");
                    return;
                  }
                  Drawable k = (Drawable) ObjectHandles.unwrap(mainImage);
                  if (k != null) {
                    ImageView imageView = new ImageView(imageContext);
                    imageView.setImageDrawable(k);
                    ObjectHandle scaleHandle = nativeView.j();
                    ImageView.ScaleType scaleType;
                    // The scale type comes from the view only when it supplies a handle and flag
                    // v5 is on; otherwise qu.k is used.
                    if (scaleHandle == null) {
                      scaleType = qu.k;
                    } else {
                      Cb flag;
                      flag = Mb.v5;
                      if (((Boolean) FlagRegistry.instance.flags.a(flag))
                          .booleanValue()) {
                        scaleType = (ImageView.ScaleType) ObjectHandles.unwrap(scaleHandle);
                      } else {
                        scaleType = qu.k;
                      }
                    }
                    imageView.setScaleType(scaleType);
                    imageView.setLayoutParams(
                        new FrameLayout.LayoutParams(-1, -1));
                    mediaContainer.addView(imageView);
                  }
                  return;
                }
              }
              return;
            }

            if (assets.P() == null) {
              return;
            }
            assets.P().o1(new ViewAttachListener(nativeView, mediaContainer));
          }
        }
        return;
      }
      case 5: {
        final DebugSession session = (DebugSession) first;

        // An unregistered session is only registered. A registered one gets a kind-1 FollowUpTask,
        // run through second.
        if (!AdsGlobals.instance.debugRegistry.isRegistered(session.context, session.primaryId, session.secondaryId)) {
          AdsGlobals.instance.debugRegistry.register(session.context, session.primaryId, session.secondaryId);
          return;
        }


        final FollowUpTask task = new FollowUpTask(1, session);
        final nP nP1 = ((nP) second);
        nP1.execute(task);
        return;
      }
      default:
        // Logs the work item's id, then schedules the item on the tracker's work loop.
        LogTags.get().debug(WorkTimeTracker.TAG, TextHelper.concat("Scheduling work ", ((WorkItem) first).id));
        ((WorkTimeTracker) second).workLoop.schedule(((WorkItem) first));
        return;
    }
  }
}
