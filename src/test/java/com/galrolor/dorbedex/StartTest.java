/*
 * Drives the app's startup under Robolectric against a BackendServer that is started fresh before
 * each test and stopped after it. StartHost.run(3) returns the created activities, which the
 * asserts read in start order. The test then searches the home window's view tree for a
 * RecyclerView whose ProductListAdapter has at least one row.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.shop.ProductListAdapter;
import backend.BackendServer;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import host.StartHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher activity runs its 3 s startup chain against the backend and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    BackendServer server;

    /**
     * A new server per test keeps data from one test out of the next, and down stops it even when
     * the test fails.
     */
    @Before public void up() throws Exception { server = BackendServer.start(); }
    @After public void down() { server.stop(); }

    /**
     * Depth-first walk: a RecyclerView is also a ViewGroup, so its own children are searched too
     * and nested lists are collected as well.
     */
    static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void splashOpensHomeWithTheBackendsProducts() throws Exception {
        List<Activity> screens = StartHost.run(3);
        assertEquals(SpaleshScreen.class, screens.get(0).getClass());
        assertEquals(Profile2Activity.class, screens.get(1).getClass());
        // Checked after the class checks, so an extra screen beyond home also fails; fewer than
        // two would already have thrown at get(1).
        assertEquals(2, screens.size());
        List<RecyclerView> found = new ArrayList<>();
        // Starting at the decor view finds lists inside any fragment or included layout, not only
        // the content view.
        lists(screens.get(1).getWindow().getDecorView(), found);
        // the home rows are filled with the backend's products
        assertTrue(found.stream().anyMatch(r -> r.getAdapter() instanceof ProductListAdapter && r.getAdapter().getItemCount() > 0));
    }
}
