package com.nd.social3.org;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 节点信息
 */
public interface NodeInfo {

    /**
     * 组织节点
     */
    String TYPE_ORG = "ORG";

    /**
     * 部门节点
     */
    String TYPE_DEPT = "DEPT";

    /**
     * 节点id
     *
     * @return
     */
    long getNodeId();

    /**
     * 节点名称
     *
     * @return
     */
    String getNodeName();

    /**
     * 全拼
     */
    String getNodeNamePy();

    /**
     * 儿化音拼音
     */
    String getNodeNamePinyin();

    /**
     * 节点别名
     *
     * @return
     */
    String getNodeAlias();

    /**
     * 所属的组织机构id
     *
     * @return
     */
    long getInstId();

    /**
     * 父节点id
     *
     * @return
     */
    long getParentId();

    /**
     * {@link NodeInfoType}
     *
     * @return
     */
    String getTypeCode();

    /**
     * 节点的排序值
     *
     * @return
     */
    long getSeq();

    /**
     * 对象id
     *
     * @return
     */
    long getObjId();

    /**
     * Source retention only. Lint can flag getTypeCode values other than TYPE_ORG or TYPE_DEPT,
     * but nothing enforces this at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_ORG, TYPE_DEPT})
    @interface NodeInfoType {

    }
}
