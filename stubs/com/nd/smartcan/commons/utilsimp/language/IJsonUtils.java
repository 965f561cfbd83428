package com.nd.smartcan.commons.utilsimp.language;

/**
 * Stand-in for the MAF base library's JSON helper interface. The project only assembles it, so the stand-in declares no member.
 */
public interface IJsonUtils {
}
