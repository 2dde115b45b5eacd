package com.valtano.vrdriver1611;

/**
 * This class is empty, and no ID in these classes uses type byte 0x01.
 */
public final class R$attr {
    }
