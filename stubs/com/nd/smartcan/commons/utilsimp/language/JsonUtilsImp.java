package com.nd.smartcan.commons.utilsimp.language;

import com.nd.smartcan.commons.utilsimp.language.IJsonUtils;

/**
 * Stand-in for the MAF base library's JSON helper implementation.
 */
public class JsonUtilsImp implements IJsonUtils {
}
