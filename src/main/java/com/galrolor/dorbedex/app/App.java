/*
 * Holds one App, created lazily by the first getInstance call; until it is set, userLevel is 0,
 * which hides the users entry.
 */
package com.galrolor.dorbedex.app;

/**
 * The app-wide singleton. userLevel 1 marks a user who may see the users entry in the drawer;
 * every other value hides it.
 */
public final class App {
    private static App instance;
    public int userLevel;

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }
}
