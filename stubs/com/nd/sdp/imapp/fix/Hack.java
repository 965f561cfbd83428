package com.nd.sdp.imapp.fix;

/**
 * Stand-in for the hot-fix library's Hack class: classes only name it (Hack.class) in blocks that
 * never run, so it has no members.
 */
public final class Hack {
    private Hack() {
    }
}
