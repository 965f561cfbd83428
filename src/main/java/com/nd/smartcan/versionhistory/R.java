package com.nd.smartcan.versionhistory;

public final class R
{
    public final static class array
    {
        public static final int error_code_message = 0x7f0a0016;
        public static final int error_code_string = 0x7f0a0017;
        public static final int status_code_values = 0x7f0a0019;
    }
}
