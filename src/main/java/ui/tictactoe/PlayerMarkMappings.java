/*
 * Maps PlayerMark ordinals to switch case numbers: X to 1, O to 2, NONE to 3, and any other
 * constant to 0.
 */
package ui.tictactoe;

import state.PlayerMark;

public abstract class PlayerMarkMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlayerMark.values().length];
        // Each assignment is guarded on its own, so a missing constant leaves only its own slot at
        // 0.
        try {
            mapping[PlayerMark.X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerMark.O.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerMark.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
