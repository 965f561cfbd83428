package com.nd.smartcan.commons.utilsimp.language;

import com.nd.smartcan.commons.utilsimp.helper.IJsTempFileManager;

/**
 * Stand-in for the MAF base library's temporary script file manager implementation.
 */
public class JsTempFileManagerImp implements IJsTempFileManager {
}
