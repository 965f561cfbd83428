package com.nd.smartcan.coreimp.restful;

/**
 * Stand-in for the MAF core library's request delegate implementation.
 */
public class RequestDelegateImplImp implements IRequestDelegateImpl {
}
