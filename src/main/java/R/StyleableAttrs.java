/*
 * Holds five constant int arrays of attribute ids, one per kind of styled component. Each array
 * mixes ids with a 0x0101 prefix and ids with a 0x7f prefix, and the toolbar and icon arrays begin
 * with the same id.
 */
package R;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public abstract class StyleableAttrs {
    public static final int[] attrsToolbar = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f040032,
      0x7f04026a
    };
    public static final int[] attrsSearch = {
      0x7f040204, 0x7f040205, 0x7f040206, 0x7f040207,
      0x7f040208, 0x7f040209, 0x7f04020a
    };
    public static final int[] attrsSwipe = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f040202, 0x7f04020b, 0x7f04020c,
      0x7f04020d, 0x7f0404bb
    };
    public static final int[] attrsText = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] attrsIcon = {
      0x010101a5, 0x01010514
    };
}
