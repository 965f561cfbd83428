package com.nd.smartcan.commons.utilsimp.helper;

/**
 * Stand-in for the MAF base library's file helper interface. The project only assembles it, so the stand-in declares no member.
 */
public interface IMafFileUtil {
}
