package com.valtano.vrdriver1611;

/**
 * XML resource IDs, type byte 0x05. There are two entries, indices 0 and 1.
 */
public final class R$xml {


        public static final int accessory_filter=0x7f050000;
        public static final int device_filter=0x7f050001;
    }
