package com.nd.social3.org.http;

public final class R
{
    public final static class id
    {
        public static final int org_lb_current_uid_update = 0x7f100023;
    }
}
