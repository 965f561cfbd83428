package com.nd.social3.org.internal;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    public static final class id {
        public id() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int org_db_get_biz_uid = 2131755034;
        public static final int org_db_get_nodes = 2131755036;
        public static final int org_db_set_biz_uid = 2131755042;
        public static final int org_db_get_node = 2131755035;
        public static final int org_db_get_parent_nodes = 2131755037;
        public static final int org_db_get_user_info = 2131755038;
        public static final int org_db_get_user_info_count = 2131755039;
        public static final int org_db_get_user_infos = 2131755040;
        public static final int org_db_get_user_infos_by_uids = 2131755041;
        public static final int org_lb_current_uid_update = 2131755043;
    }
}
