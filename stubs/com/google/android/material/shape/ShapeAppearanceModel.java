// Stand-in for Material Components' ShapeAppearanceModel (not served here): the code only passes
// it along, so it carries nothing.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
}
