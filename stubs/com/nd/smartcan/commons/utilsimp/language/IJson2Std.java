package com.nd.smartcan.commons.utilsimp.language;

/**
 * Stand-in for the MAF base library's JSON-to-standard-object converter interface. The project only assembles it, so the stand-in declares no member.
 */
public interface IJson2Std {
}
