package com.valtano.vrdriver1611;

/**
 * Animation IDs. Type byte 0x04 marks them as animations within this package.
 */
public final class R$anim {


    public static final int progressbar_anim=0x7f040000;
}
