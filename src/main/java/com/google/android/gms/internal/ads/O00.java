/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.google.android.gms.internal.ads;

public final class O00 {
}
