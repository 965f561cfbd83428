package com.nd.smartcan.commons.utilsimp.language;

import com.nd.smartcan.commons.utilsimp.language.IJson2Std;

/**
 * Stand-in for the MAF base library's JSON-to-standard-object converter implementation.
 */
public class Json2StdImp implements IJson2Std {
}
