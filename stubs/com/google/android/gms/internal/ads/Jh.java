// Stand-in for Google Mobile Ads internals (not served here): the loaded native ad; the stand-in's
// holds plain placeholder content.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ads.MediaContent;
import r1.b_2;

public final class Jh extends b_2 {
    public boolean destroyed;

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return "Placeholder ad";
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Test Ad";
    }

    @Override
    public Image f() {
        return new Image(new ColorDrawable(Color.LTGRAY));
    }

    @Override
    public MediaContent g() {
        return new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    @Override
    public String i() {
        return null;
    }
}
