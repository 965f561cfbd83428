/*
 * Maps account-client records (User, Organization, OrgNode) into the component's internal bean
 * types. user2UserInfo pulls the known keys out of a copy of the user's org extra info, so only
 * unrecognised keys reach the result's extra map, and it builds one node item from the node id and
 * name found there. Both node conversions take an order value from their extra info and copy that
 * map whole. The list helpers apply the single-item conversions element by element, and the
 * private safe* helpers tolerate a null map and unparsable numbers.
 */
package com.nd.social3.org.internal;

import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodeItem;
import com.nd.social3.org.internal.bean.NodeInfoInternal;
import com.nd.social3.org.internal.bean.NodeItemInternal;
import com.nd.social3.org.internal.bean.UserInfoInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Converter {

    private Converter() {

    }

    static UserInfoInternal user2UserInfo(final User user) throws DaoException {
        if (null == user) {
            return null;
        }

        // extra
        Map<String, Object> extInfos = new HashMap<>(user.getOrgExInfo());
        // Each key is removed from the copy, not just read, so it does not appear again in the
        // extra info handed to UserInfoInternal, and the user's own map is not modified.
        String realName = (String) safeRemove(extInfos, "real_name");
        String realNameShort = (String) safeRemove(extInfos, "real_name_short");
        String realNameFull = (String) safeRemove(extInfos, "real_name_full");
        // Joins the code and the org name with "@", so 1001 and Dev give "1001@Dev"; a missing key
        // is concatenated as the text null.
        String orgUserCode = safeRemove(extInfos, "org_user_code")
                + "@" + safeRemove(extInfos, "org_name");
        // The country code comes from the additional properties through safeGet, so nothing is
        // removed here.
        String countryCode = (String) safeGet(user.getAdditionalProperties(), "country_code");
        Object genderObject = safeRemove(extInfos, "gender");
        int gender;
        if (genderObject == null) {
            //没有设置的时候赋值undefined
            gender = 0;
        } else {
            // A value whose text is not an integer, such as "x" or a Double 1.0 rendered as "1.0",
            // falls back to 0.
            gender = safeParseInteger(genderObject, 0);
        }

        Object nodeIdObject = safeRemove(extInfos, "node_id");
        long nodeId;
        // Zero covers a missing, unparsable or literal 0 node_id, and in each case the
        // organization id is used instead: node_id "abc" with org id 7 gives 7.
        if (safeParseLong(nodeIdObject) == 0) {
            nodeId = user.getOrganization().getOrgId();
        } else {
            nodeId = safeParseLong(nodeIdObject);
        }
        //--make fake nodeinfo --//start
        String nodeName = (String) safeRemove(extInfos, "node_name");
        // The same id fills both id arguments and the user default seq is used, so the list always
        // holds exactly this one item.
        NodeItemInternal nodeItem =
                new NodeItemInternal(nodeId, nodeName, nodeId, OrgConst.DEFAULT_USER_SEQ);
        List<NodeItem> nodeItems = new ArrayList<>();
        nodeItems.add(nodeItem);
        //--make fake nodeinfo --//end

        return new UserInfoInternal(user.getUid(), realName, realNameShort, realNameFull,
                user.getNickName(), user.getNickNameShort(), user.getNickNameFull(), orgUserCode, countryCode,
                null, null, null, null, null, null, gender, nodeItems, extInfos);
    }

    /**
     * seq comes from an Integer "seq", otherwise from an Integer "order", otherwise from
     * OrgConst.DEFAULT_NODE_SEQ; a Long or String value under either key is ignored.
     */
    static NodeInfoInternal organization2NodeInfo(final Organization org) {

        String nodePath = (String) safeGet(org.getOrgExinfo(), "org_full_name");
        Map<String, Object> extInfos = new HashMap<>();
        int seq = OrgConst.DEFAULT_NODE_SEQ;
        if (org.getOrgExinfo() != null) {
            Map<String, Object> exInfo = org.getOrgExinfo();
            // The whole extra map is copied, including org_full_name, seq and order, whereas
            // user2UserInfo strips the keys it reads.
            extInfos.putAll(exInfo);
            Object seqOld = exInfo.get("seq");
            if (seqOld instanceof Integer) {
                seq = (int) seqOld;
            } else {
                Object order = exInfo.get("order");
                if (order instanceof Integer) {
                    seq = (int) order;
                }
            }
        }

        return new NodeInfoInternal(org.getOrgId(), 0, 0, org.getOrgId(),
                nodePath, org.getOrgName(), NodeInfo.TYPE_ORG, null, null, extInfos, seq);
    }

    static NodeInfoInternal orgNode2NodeInfo(final OrgNode orgNode) {
        String nodeAlias = (String) safeGet(orgNode.getAdditionalProperties(), "node_name_short");
        String nodePath = (String) safeGet(orgNode.getAdditionalProperties(), "node_name_full");
        int seq = OrgConst.DEFAULT_NODE_SEQ;
        if (orgNode.getNodeExInfo() != null) {
            Object seqOld = orgNode.getNodeExInfo().get("seq");
            if (seqOld instanceof Integer) {
                seq = (int) seqOld;
            } else {
                Object order = orgNode.getNodeExInfo().get("order");
                if (order instanceof Integer) {
                    seq = (int) order;
                }
            }
        }

        Map<String, Object> extInfos = new HashMap<>();
        if (orgNode.getNodeExInfo() != null) {
            extInfos.putAll(orgNode.getNodeExInfo());
        }

        // A parent id of 0 or below is replaced by the organization id, so parent 0 in org 5 gives
        // parent 5.
        long parentId = orgNode.getParentId() > 0 ? orgNode.getParentId() : orgNode.getOrgId();
        return new NodeInfoInternal(orgNode.getNodeId(), 0, parentId, orgNode.getNodeId(),
                orgNode.getNodeName(), null, NodeInfo.TYPE_DEPT, nodeAlias, nodePath, extInfos, seq);
    }

    /**
     * A null user in the list gives a null entry, because user2UserInfo returns null for it.
     */
    static List<UserInfoInternal> users2UserInfos(final List<User> users) throws DaoException {

        List<UserInfoInternal> userInfos = new ArrayList<>();

        for (User user : users) {
            userInfos.add(user2UserInfo(user));
        }

        return userInfos;
    }

    static List<NodeInfoInternal> orgNodes2NodeInfos(final List<OrgNode> nodes) {
        List<NodeInfoInternal> newNodes = new ArrayList<>();
        for (OrgNode node : nodes) {
            newNodes.add(orgNode2NodeInfo(node));
        }
        return newNodes;
    }

    private static Object safeGet(final Map<String, Object> extra, String column) {
        return null == extra ? null : extra.get(column);
    }

    private static Object safeRemove(final Map<String, Object> extra, String column) {
        return null == extra ? null : extra.remove(column);
    }

    /**
     * Parses the String.valueOf form of the value, so Integer 42 gives 42, while "abc", null or
     * Double 3.0 (rendered "3.0") give 0.
     */
    private static long safeParseLong(Object str) {
        long value = 0;
        try {
            if (str != null) {
                value = Long.parseLong(String.valueOf(str));
            }

        } catch (NumberFormatException ignored) {

        }
        return value;
    }

    /**
     * Works like safeParseLong, except that the fallback is the caller's default instead of 0.
     */
    private static int safeParseInteger(Object str, int def) {
        int value = def;
        try {
            if (str != null) {
                value = Integer.parseInt(String.valueOf(str));
            }

        } catch (NumberFormatException ignored) {

        }
        return value;
    }
}
