/*
 * Holds two constant int arrays as shared static data; callers depend on the values staying in
 * this order.
 */
package ui.attrs;

public abstract class ThemeAttrs {

    public static final int[] attrsPrimary = {2130969193, 2130969595};
    public static final int[] attrsSecondary = {
        16842931,
        2130969206,
        2130969207,
        2130969208,
        2130969253,
        2130969262,
        2130969263
    };
}
