package com.valtano.vrdriver1611;

public final class R {


}
