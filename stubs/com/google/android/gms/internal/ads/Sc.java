// Stand-in for Google Mobile Ads internals (not served here): the ad-choices badge (shrunk name): m placement, i background colour, f label, j text colour,
// k text size, g images, l frame duration.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class Sc {
    public int m;
    public int i;
    public String f;
    public int j;
    public float k;
    public ArrayList<Vc> g = new ArrayList<>();
    public int l;
}
