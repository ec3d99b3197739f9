package com.galrolor.dorbedex.Model;

/** An entry of Demo's slide list; nothing reads one yet. */
public final class Poster {
}
