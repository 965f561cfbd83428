package com.nd.smartcan.frame;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final class array {
        public static final int error_code_message=0x7f0a0016;
        public static final int error_code_string=0x7f0a0017;
        public static final int status_code_values=0x7f0a0019;

        public array() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
