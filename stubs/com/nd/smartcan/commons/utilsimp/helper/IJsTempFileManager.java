package com.nd.smartcan.commons.utilsimp.helper;

/**
 * Stand-in for the MAF base library's temporary script file manager interface. The project only assembles it, so the stand-in declares no member.
 */
public interface IJsTempFileManager {
}
