package com.nd.smartcan.commons.utilsimp.helper;

import com.nd.smartcan.commons.utilsimp.helper.IMafFileUtil;

/**
 * Stand-in for the MAF base library's file helper implementation.
 */
public class MafFileUtilImp implements IMafFileUtil {
}
