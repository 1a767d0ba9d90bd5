package com.brimero.brimero;

/**
 * Menu IDs use type 0x0F: 2131689472 is 0x7F0F0000, index 0.
 */
public final class R$menu {
    public static final int menu_main = 2131689472;
    
    public R$menu() {
        super();
    }
}
