package com.brimero.brimero;

/**
 * The single raw entry: 2131099648 is 0x7F060000, type 0x06, index 0.
 */
public final class R$raw {
    public static final int beep = 2131099648;
}
