package com.nd.smartcan.coreimp.restful;

/**
 * Stand-in for the MAF core library's request delegate interface. The project only assembles it, so the stand-in declares no member.
 */
public interface IRequestDelegateImpl {
}
