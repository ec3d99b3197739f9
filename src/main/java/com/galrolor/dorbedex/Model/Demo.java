/*
 * A static-block singleton whose getSlideList hands every caller the same Poster list, which
 * starts empty, so additions made anywhere are visible everywhere.
 */
package com.galrolor.dorbedex.Model;

import java.util.ArrayList;

public final class Demo {

    public static final Demo INSTANCE;
    private static final ArrayList<Poster> slideList;
    public static final int $stable = 8;

    private Demo() {
    }

    public final ArrayList<Poster> getSlideList() {
        return slideList;
    }

    static {
        Demo demo = new Demo();
        INSTANCE = demo;
        slideList = new ArrayList<>();
    }
}
