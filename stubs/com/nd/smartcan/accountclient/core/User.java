package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import standin.Directory;

/**
 * Stand-in for the UC account SDK's user, over the stand-in directory.
 */
public class User {
    private final JsonNode mUser;

    public User(JsonNode user) {
        mUser = user;
    }

    public long getUid() {
        return mUser.path("uid").asLong();
    }

    public String getNickName() {
        return mUser.path("nick_name").asText(null);
    }

    public String getNickNameShort() {
        return mUser.path("nick_name_short").asText(null);
    }

    public String getNickNameFull() {
        return mUser.path("nick_name_full").asText(null);
    }

    public Organization getOrganization() {
        return new Organization(Directory.getDefault().org(mUser.path("org_id").asLong()));
    }

    /** The user's organization fields: real names, org_user_code, org_name, gender, node_id, node_name. */
    public Map<String, Object> getOrgExInfo() {
        Map<String, Object> exInfo = OrgNode.map(mUser.path("ext_info"));
        for (String key : new String[]{"real_name", "real_name_short", "real_name_full", "org_user_code", "gender", "node_id"}) {
            if (mUser.has(key)) {
                exInfo.put(key, mUser.path(key).asText());
            }
        }
        JsonNode node = Directory.getDefault().node(mUser.path("org_id").asLong(), mUser.path("node_id").asLong());
        exInfo.put("node_name", node == null ? null : node.path("node_name").asText());
        exInfo.put("org_name", getOrganization().getOrgName());
        return exInfo;
    }

    public Map<String, Object> getAdditionalProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("country_code", mUser.path("country_code").asText("+86"));
        return properties;
    }
}
